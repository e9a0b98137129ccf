/*
 * Adapts values for a downstream collector in one of two modes chosen by kind. With kind 0 it
 * unwraps DataStore State objects, forwarding their data and throwing the stored exception for
 * read-failure and final states. Any other kind treats the value as a search string and emits the
 * DocScanner files whose names contain it, ignoring case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import app.documents.DocScanner
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class StoreReader(
    private val upstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so in this mode any value that isn't a State throws
                // ClassCastException.
                val result = value as State<*>
                when (result) {
                    is ReadException -> throw result.readException

                    is Final -> throw result.finalException

                    is Data -> upstream.emit(result.value)

                    is UnInitialized -> throw IllegalStateException(
                        "This is a bug in DataStore. " +
                        "Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884" +
                        "&template=1466542",
                    )
                }
            }

            else -> {
                val images = value as String
                // An empty query matches everything, so the full DocScanner.files list is emitted
                // unfiltered.
                val list = if (images.isNotEmpty()) {
                    DocScanner.files.filter { docFile ->
                        val fileName = docFile.fileName.lowercase(Locale.ROOT)
                        val query   = images.lowercase(Locale.ROOT)
                        fileName.contains(query)
                    }
                } else DocScanner.files
                upstream.emit(list)
            }
        }
    }
}
