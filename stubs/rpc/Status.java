// Stand-in for gRPC's Status, used only by AdHolder fragments; compile-only, no job reaches it.
package rpc;

public class Status {
}
