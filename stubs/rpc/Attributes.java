// Stand-in for gRPC's Attributes, used only by AdHolder fragments; compile-only, no job reaches it.
package rpc;

public class Attributes {
    public static Attributes EMPTY;
}
