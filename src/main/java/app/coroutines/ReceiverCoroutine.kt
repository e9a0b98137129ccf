/*
 * Receiver variant of BlockCoroutine that takes no CoroutineContext of its own, unlike
 * ContextReceiverCoroutine. It calls block with receiver and itself on the first resume, then
 * passes through the value of the second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class ReceiverCoroutine(
    val block: (Any?, Continuation<Any?>) -> Any?,
    val receiver: Any?,
    completion: Continuation<Any?>
) : RestrictedContinuationImpl(completion) {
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
        // state is set before block is called, so any resume from block takes the second branch.
        state = 1
        result.throwOnFailure()
        return block.invoke(receiver, this)
    }
}
