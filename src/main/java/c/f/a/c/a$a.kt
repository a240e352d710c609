@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package c.f.a.c

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Starts a block with its receiver as a restricted continuation; label 0 runs the block, label 1 returns its resumed result
class `a$a`<P1, P2>(
    completion: Continuation<P2>,
    val block: (P1, Continuation<P2>) -> Any?,
    val receiver: P1
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                return block.invoke(receiver, this as Continuation<P2>)
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
