/*
 * Minimal lazy sequence contract: anything that can hand out an Iterator.
 */
package util.sequence;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
