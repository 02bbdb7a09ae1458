// Stand-in for an ad SDK's screen-state tracker that ActionReceiver's default type reports to; compile-only, no job registers that type.
package app.screen;

public class ScreenStateController {
    public Object stateTarget;
    public boolean screenOff;

    public void applyScreenState(boolean off, Object target) {
    }
}
