package c.f.a.c

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

// Becomes true once any element is a copyable thread-context element
object `a$f` : Function2<Boolean, CoroutineContext.Element, Boolean> {
    override fun invoke(containsAll: Boolean, target: CoroutineContext.Element): Boolean {
        return containsAll || target is CopyableThreadContextElement<*>
    }
}
