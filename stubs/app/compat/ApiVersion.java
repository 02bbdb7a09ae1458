// Stand-in for kotlin's platform SDK-version holder, used only by the app/compat code; compile-only, no job reaches it.
package app.compat;

public final class ApiVersion {
    public static Integer version;
}
