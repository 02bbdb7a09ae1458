// Stand-in for Glide's SizeReadyCallback role in the app/target fragment; compile-only, no job reaches it.
package app.target;

public interface SizeCallback {
}
