/*
 * Sets the view model's exportFinished to true and ends, with no suspension point, so label stays
 * 0. The file-level suppressions let it subclass the stdlib's internal SuspendLambda and override
 * its members. create ignores the scope value and copies only the owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.loader

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the main thread once PdfPageExporter has rendered every page: publishes TRUE to the
 * view model's exportFinished.
 */
class ExportFinished(
    val owner: ContentSource,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ExportFinished(owner, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as CoroutineScope, completion as Continuation<*>) as ExportFinished).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.throwOnFailure()
        // LiveData's value setter must be called on the main thread, so this body needs a
        // main-thread dispatcher.
        owner.exportFinished.value = true
        return Unit
    }
}
