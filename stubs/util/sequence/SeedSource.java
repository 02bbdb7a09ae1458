// Stand-in for kotlin's generateSequence seed function, used only by the util/sequence/* code; compile-only, no job reaches it.
package util.sequence;

public interface SeedSource {
}
