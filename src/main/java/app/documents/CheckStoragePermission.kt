/*
 * Checks storage access and, when it is granted and no load is marked as running, loads images
 * with MediaImageLoader on the IO dispatcher and publishes them to DocScanner's live data, setting
 * the status to 1 before and 2 after.
 */
package app.documents

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import permission.StoragePermissions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckStoragePermission(private val context: Context, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        // Below API 30 every permission in StoragePermissions must be granted (0 is
        // PackageManager.PERMISSION_GRANTED); from 30 on all-files access is required instead.
        val isGranted = if (Build.VERSION.SDK_INT < 30) {
            StoragePermissions.PERMISSIONS.all { ContextCompat.checkSelfPermission(context, it) == 0 }
        } else {
            Environment.isExternalStorageManager()
        }
        if (!isGranted) {
            return
        }

        // The images' own loading state and list: ImagePickActivity observes resultStatus as 1/2 and readyLiveData as the
        // images.
        val liveStatus = DocScanner.resultStatus
        val value = liveStatus.value as Int?
        if (value == null || value != 1) {
            val resultList = DocScanner.readyLiveData
            // Scan only when the result list is still unset or empty
            val shouldScan = (resultList.value as? ArrayList<*>)?.isEmpty() == true ||
                resultList.value == null
            if (shouldScan) {
                liveStatus.postValue(1)
                (resultList.value as? ArrayList<*>)?.clear()
                val stats = withContext(
                    Dispatchers.IO,
                    MediaImageLoader(null) as suspend CoroutineScope.() -> Any?
                )
                resultList.postValue(stats)
                liveStatus.postValue(2)
            }
        }
    }
}
