/*
 * Cancel handler that takes the continuation's cancel cause from its job. For a reusable
 * continuation it tries to store that cause in the shared content slot of its
 * DispatchedContinuation. Otherwise it cancels the continuation with the cause.
 */
package app.coroutines2

import app.coroutines.DispatchedContinuation

class ResumeOnCancel(
    @JvmField val continuation: CancellableContinuation<*>
) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        // The cause passed to invoke is not used; the cause always comes from the job.
        val cancelCause = continuation.cancelCauseOf(job)
        if (continuation.isReusable()) {
            val dc = continuation.delegate as DispatchedContinuation<*>
            // A claimed reusable continuation keeps the cause for later; otherwise it is invalidated and cancelled now.
            while (true) {
                val expect = DispatchedContinuation.DISPATCHED_CONT_CONTENT.get(dc)
                // While the slot holds this exact marker object, a successful compare-and-set
                // stores the cause and returns, and a failed one re-reads the slot.
                if (expect == com.facebook.appevents.i_2.b) {
                    if (DispatchedContinuation.DISPATCHED_CONT_CONTENT.compareAndSet(dc, expect, cancelCause)) return
                    continue
                }
                // Any other non-Throwable content is swapped for null and falls through to
                // cancelWith. A Throwable already in the slot means a cause is stored, so nothing
                // more happens.
                if (expect !is Throwable) {
                    if (DispatchedContinuation.DISPATCHED_CONT_CONTENT.compareAndSet(dc, expect, null)) break
                    continue
                } else {
                    return
                }
            }
        }
        continuation.cancelWith(cancelCause)
        // Only non-reusable continuations are dispatched from here.
        if (!continuation.isReusable()) {
            continuation.resumeDispatch()
        }
    }
}
