/*
 * Abstract base for targets that makes the lifecycle onDestroy callback a final no-op.
 */
package app.target;

public abstract class BaseTarget implements Target {

    public final void onDestroy()
    {
    }
}
