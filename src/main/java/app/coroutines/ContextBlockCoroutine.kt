/*
 * Uses the same run-once, three-step continuation as BlockCoroutine, but extends ContinuationImpl
 * with an explicit CoroutineContext, so block runs under that context. state moves 0, 1, 2, and a
 * resume after 2 throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextBlockCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: (Continuation<Any?>) -> Any?
) : ContinuationImpl(completion, context) {
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            state = 2
            result.throwOnFailure()
            return result.getOrThrow()
        }
        state = 1
        result.throwOnFailure()
        // Passing this lets block suspend; its later resume comes back here with state 1 and
        // returns that value to completion.
        return block.invoke(this)
    }
}
