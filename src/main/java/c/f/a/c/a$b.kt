/*
 * Wraps a two-argument suspending block as a continuation tied to the given context, so it can be
 * started with a completion. The first resume runs the block. If the block suspends, the later
 * resume delivers its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package c.f.a.c

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Starts a block with its receiver in the given context; label 0 runs the block, label 1 returns its resumed result
class `a$b`<P1, P2>(
    completion: Continuation<P2>,
    context: CoroutineContext,
    val block: (P1, Continuation<P2>) -> Any?,
    val receiver: P1
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // Rethrows a failure passed in at start before the block runs.
                result.getOrThrow()
                return block.invoke(receiver, this as Continuation<P2>)
            }
            1 -> {
                // Moving to label 2 makes any further resume throw.
                label = 2
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
