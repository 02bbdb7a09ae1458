// Stand-in for an IAB OMID enum switch map, used only by MultiDispatcher; compile-only, no job reaches it.
package viewstate;

public final class SwitchMaps {
    public static int[] deviceStatus;
}
