/*
 * Adapts a function that takes a continuation into a continuation that runs it once and delivers
 * its result. block tracks progress: 0 before start, 1 after the function is called, 2 after its
 * suspended result arrives. Any resume after 2 throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Runs the block on the first resume and passes the result of the second resume through.
class BlockCoroutine(
    val state: (Continuation<Any?>) -> Any?,
    completion: Continuation<Any?>
) : RestrictedContinuationImpl(completion) {
    var block = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (block != 0) {
            if (block != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            block = 2
            result.throwOnFailure()
            return result.getOrThrow()
        }
        block = 1
        result.throwOnFailure()
        return state.invoke(this)
    }
}
