// Stand-in for gRPC's Metadata, used only by AdHolder fragments; compile-only, no job reaches it.
package rpc;

public class Metadata {
}
