package c.f.a.c

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

// Adds each element to the context, using a child copy of copyable thread-context elements
object `a$d` : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        return acc.plus(if (element is CopyableThreadContextElement<*>) element.copyForChild() else element)
    }
}
