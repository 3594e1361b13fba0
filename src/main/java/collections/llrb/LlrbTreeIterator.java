/*
 * Walks a left-leaning red-black tree in key order, forward or reversed, using an explicit stack
 * instead of recursion. The constructor descends from the root to the first key at or past
 * startKey, pushing each node still to be visited. Each next() pops a node and pushes the nearer
 * edge of its next subtree, so the stack top is always the next entry. Removal is not supported.
 */
package collections.llrb;

import com.google.firebase.database.collection.LLRBNode;
import com.google.firebase.database.collection.g_2;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

@SuppressWarnings("all")
public final class LlrbTreeIterator<K, V> implements Iterator<Map.Entry<K, V>> {

    private final ArrayDeque<g_2<K, V>> nodeStack = new ArrayDeque<>();

    private final boolean isReverse;

    /**
     * Forward iteration starting at 3 in a tree with root 4: 4 > 3 is pushed, then left to 2; 2 <
     * 3 moves right to 3, which equals the start and is pushed. The stack then yields 3 and then
     * 4. A null startKey forces comparison 1, which pushes the whole leftmost (or rightmost)
     * spine.
     */
    public LlrbTreeIterator(LLRBNode<K, V> node, K startKey, Comparator<K> comparator, boolean isReverse) {
        int comparison;
        this.isReverse = isReverse;
        while (!node.isEmpty()) {
            if (startKey != null) {
                if (isReverse) {
                    comparison = comparator.compare(startKey, node.getKey());
                } else {
                    comparison = comparator.compare(node.getKey(), startKey);
                }
            } else {
                comparison = 1;
            }
            // A negative comparison means this key comes before the start, so it is skipped and
            // the walk continues on the side holding later keys.
            if (comparison < 0) {
                if (isReverse) {
                    node = node.getLeft();
                } else {
                    node = node.getRight();
                }
            } else if (comparison == 0) {
                // An exact match is the first entry, and every ancestor that follows it is already
                // on the stack.
                this.nodeStack.push((g_2<K, V>) node);
                return;
            } else {
                this.nodeStack.push((g_2<K, V>) node);
                if (isReverse) {
                    node = node.getRight();
                } else {
                    node = node.getLeft();
                }
            }
        }
    }
    @Override
    public Map.Entry<K, V> next() {
        try {
            g_2<K, V> node = this.nodeStack.pop();
            // The entry is a fresh copy of the key and value taken before the stack changes.
            java.util.AbstractMap.SimpleEntry<K, V> simpleEntry = new java.util.AbstractMap.SimpleEntry<>(node.getKey(), node.getValue());
            if (this.isReverse) {
                LLRBNode<K, V> left = node.getLeft();
                while (!left.isEmpty()) {
                    this.nodeStack.push((g_2<K, V>) left);
                    left = left.getRight();
                }
            } else {
                // In-order successor: the right subtree's nodes are pushed down its left spine, so
                // its smallest key ends up on top.
                LLRBNode<K, V> right = node.getRight();
                while (!right.isEmpty()) {
                    this.nodeStack.push((g_2<K, V>) right);
                    right = right.getLeft();
                }
            }
            return simpleEntry;
        } catch (EmptyStackException e) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public boolean hasNext() {
        return this.nodeStack.size() > 0;
    }

    @Override
    public void remove() {
        // The tree is treated as immutable, so removal always throws.
        throw new UnsupportedOperationException("remove called on immutable collection");
    }
}
