// Stand-in for kotlinx.coroutines' LockFreeLinkedListNode, used only by TaskRunnable fragments; compile-only, no job reaches it.
package nodes;

public class Node {
}
