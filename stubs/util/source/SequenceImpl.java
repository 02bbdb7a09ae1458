// Stand-in for a kotlin Sequence implementation, used only by the util/sequence/* code; compile-only, no job reaches it.
package util.source;

import util.sequence.Sequence;

public abstract class SequenceImpl implements Sequence {
}
