/*
 * Calls block once with the stored receiver under the given CoroutineContext. It returns either
 * block's direct result or, on a second resume, the value block suspended for. state tracks 0 (not
 * started), 1 (running) and 2 (done), and a resume after done throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextReceiverCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: (Any?, Continuation<Any?>) -> Any?,
    val receiver: Any?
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
        // this is passed as the continuation, so a suspension inside block resumes here.
        return block.invoke(receiver, this)
    }
}
