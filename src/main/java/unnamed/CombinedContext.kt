/*
 * Stores a coroutine context as a left-leaning chain: each node pairs a left context with one
 * element, and the innermost left is a single element. fold visits elements from innermost to
 * outermost, while get searches from outermost to innermost, so the most recently added element
 * for a key is the one found. minusKey removes one key and never wraps EmptyCoroutineContext,
 * which keeps the single-element invariant that size and containsAll depend on. Equality is
 * set-like: same element count and every element present.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val left: CoroutineContext,
    val element: Element
) : CoroutineContext, Serializable {

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        // The left side is folded first, so elements come out in insertion order; for [A, B, C]
        // the operation sees A, then B, then C.
        return operation(left.fold(initial, operation), element)
    }

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next: CoroutineContext = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The end of the chain is a single element (or another context), which answers the
                // lookup itself.
                return next[key]
            }
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // The key was absent, so this same instance is returned and no node is allocated.
            newLeft === left -> this
            // Dropping the only left element leaves the bare element, not a node with an empty
            // left; removing A from [A, B] returns B.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the first node already holds two elements; for [A, B, C] the loop
        // adds one step and returns 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The cast relies on the innermost left always being a single Element.
                return contains(next as Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext
                && other.size() == size()
                && other.containsAll(this)
    }

    override fun hashCode(): Int {
        // Recursively this is the sum of all element hashes, independent of order, matching the
        // set-like equals.
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        // For [A, B] the fold yields "A, B", then brackets are added.
        return "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
    }
}
