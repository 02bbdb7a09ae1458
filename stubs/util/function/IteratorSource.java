// Stand-in for kotlin's iterator-builder block, used only by the util/sequence/* fragments; compile-only, no job reaches it.
package util.function;

public interface IteratorSource {
}
