/*
 * Collects top-level helpers used by the app's screens: unit conversion, keyboard control, checks
 * for whether a file is a PDF or has an outside viewer, rating and sharing the app, launching the
 * ML Kit document scanner, showing dialog fragments according to the host's lifecycle state, and
 * opening documents. Opening flows from openDocFile or openDocumentWithOptions into
 * showInterstitialThenOpen. That function hands an OpenDocumentTask to InterstitialManager, so the
 * document opens through its callback.
 */
@file:JvmName("DocumentUtils")

package app.launch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.zalvifen.fileviewer.reader.common.AppActivity
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.artifex.sonui.editor.BaseActivity
import com.artifex.sonui.editor.Utilities
import com.documentreader.documentviewer.office.R
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning

import app.documents.DocTypes
import app.favorite.ActionCallback
import app.dialogs.ConvertFailListener
import app.dialogs.RewardAdDialog
import app.context.AppContextHolder

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Arrays
import java.util.Locale

/**
 * Converts density-independent pixels to pixels for the screen's metrics and truncates toward
 * zero; at density 1.5, 3dp gives 4.5 and returns 4.
 */
fun dpToPx(context: Context, dp: Float): Int {
    val metrics = context.resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, metrics
    ).toInt()
}

fun Context.hideKeyboard(editText: EditText) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(editText.windowToken, 0)
}

/**
 * Returns true as soon as any listed extension resolves to an activity that can view the file, or
 * at once when the list is empty; it returns false only after every extension fails.
 */
fun hasExternalViewer(context: Context, file: File, mimeTypes: ArrayList<String>): Boolean {
    if (mimeTypes.isEmpty()) return true
    for (item in mimeTypes) {
        // Extensions that MimeTypeMap does not know fall back to the wildcard type, so they still
        // get a resolve attempt.
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(item) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
        var str: String? = null
        var uri: Uri?
        try {
            // If the file lies outside the FileProvider's configured paths, getUriForFile throws
            // and the intent is resolved with no data URI.
            uri = FileProvider.getUriForFile(context, "com.documentreader.documentviewer.office.provider", file)
        } catch (e: IllegalArgumentException) {
            uri = null
        }
        intent.setDataAndType(uri, type)
        val resolve = context.packageManager.resolveActivity(intent, 65536)
        if (resolve != null && resolve.activityInfo != null) {
            str = resolve.activityInfo.packageName
        }
        // A match whose package is android, compared case-insensitively, counts as no viewer.
        if (str != null && str.isNotEmpty() && str.lowercase(Locale.ROOT) != "android") {
            return true
        }
    }
    return false
}

fun isPdfFile(file: File): Boolean {
    // A missing file is reported as not a PDF without opening a stream.
    if (!file.exists()) {
        return false
    }
    return try {
        // The stream is closed by use; an IOException is printed and yields false.
        FileInputStream(file).use { fileInputStream ->
            val buffer = ByteArray(4)
            fileInputStream.read(buffer, 0, 4)
            // PDF files start with "%PDF"
            Arrays.equals(buffer, byteArrayOf(0x25, 0x50, 0x44, 0x46))
        }
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}

fun rateApp(context: Context) {
    val prefs = context.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)
    val uri = "market://details?id=${context.packageName}".toUri()
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
    }
    // The rated flag is written only after the store app accepts the intent; the web fallback
    // leaves it unset.
    try {
        context.startActivity(intent)
        AppContextHolder.prefs().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE).edit()
            .putBoolean("rate_app", true).apply()
    } catch (e: ActivityNotFoundException) {
        // Without a store app, the same listing is opened in whatever handles the web URL.
        val webLink = "http://play.google.com/store/apps/details?id=${context.packageName}"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webLink)))
    }
}

fun startDocumentScan(activity: AppActivity<*>, scannerMlLauncher: ActivityResultLauncher<IntentSenderRequest>) {
    val options = GmsDocumentScannerOptions.Builder()
        .setGalleryImportAllowed(true)
        .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_JPEG)
        .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
        .build()
    val scanner = GmsDocumentScanning.getClient(options)
    // The scan intent is requested asynchronously; on success the sender is launched through the
    // given launcher, which receives the scan result, and a failure is shown as a toast with the
    // exception message.
    scanner.getStartScanIntent(activity).addOnSuccessListener { intentSender ->
        scannerMlLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    }.addOnFailureListener { e: Exception ->
        Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
    }
}

fun shareApp(activity: AppActivity<*>) {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        val textToShare = activity.getString(
            R.string.description_share_app_s, activity.getString(R.string.app_name), activity.getString(
                R.string.description_share_app_link_s, "com.documentreader.documentviewer.office"
            )
        )
        intent.putExtra(Intent.EXTRA_TEXT, textToShare)
        // Any exception while building or starting the chooser is printed and otherwise ignored.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun AppActivity<*>.launchInActivityScope(fragment: DialogFragment) {
    // The dialog is shown only once the activity reaches the resumed state, so a call made while
    // it is stopped waits instead of committing then.
    lifecycleScope.launchWhenResumed {
        fragment.show(supportFragmentManager, fragment::class.java.simpleName)
    }
}

fun BaseActivity.showDialogSafely(fragment: DialogFragment) {
    // When the fragment manager may still change state the normal show is used; otherwise the
    // dialog is added in a transaction committed allowing state loss.
    if (canChangeFragmentManagerState()) {
        fragment.show(supportFragmentManager, fragment::class.java.simpleName)
    } else {
        supportFragmentManager.beginTransaction()
            .add(fragment, fragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }
}

fun postToView(context: Context, editText: EditText) {
    try {
        // Focus and the soft keyboard are requested on the view's message queue rather than
        // immediately; any exception while posting is ignored.
        editText.post {
            editText.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    } catch (e: Exception) {
    }
}

fun Context.showToast(messageRes: Int) {
    Toast.makeText(
        this, getString(messageRes), Toast.LENGTH_SHORT
    ).show()
}

fun Activity.showInterstitialThenOpen(
    data: Uri,
    page: Int,
    isEditing: Boolean,
    reopenDocs: Boolean,
    isSaveChange: Boolean,
    openBySaf: Boolean,
    typeOfDocument: Int,
    docFile: DocFile?,
    isShowAd: Boolean,
) {
    // The document opens only through the callback handed to InterstitialManager, and isShowAd
    // decides whether an ad may come first; OpenDocumentTask takes reopenDocs before isEditing.
    InterstitialManager.INSTANCE.show(this, ActionCallback({ OpenDocumentTask(
                this,
                reopenDocs,
                isEditing,
                docFile,
                openBySaf,
                data,
                page,
                isSaveChange,
                typeOfDocument
            ).run() }, 0), isShowAd)
}

fun Activity.openDocFile(
    docFile: DocFile,
    typeOfDocument: Int = R.color.primary1,
    isShowAd: Boolean = false,
) {
    Utilities.hideKeyboard(this)
    val docType = File(docFile.file)
    // The caller's colour is the fallback; among DocTypes whose extensions include this file's,
    // the last match wins.
    var documentColor = typeOfDocument
    DocTypes.allTypes.forEach { type ->
        if (type.extensionFile.contains(
                docType.extension
            )
        ) {
            documentColor = type.colorBackgroundId
        }
    }
    // The favorite flag is passed on in the isSaveChange position.
    val docsSave = docFile.isFavorite
    if (!docType.exists()) {
        showToast(R.string.title_file_not_exists_s)
    } else {
        // Existing files are opened by a file URI at page 0, not editing, not reopened and not
        // through the storage access framework.
        val uri = Uri.fromFile(docType)
        showInterstitialThenOpen(
            uri,
            0,
            false,
            false,
            docsSave,
            false,
            documentColor,
            docFile,
            isShowAd,
        )
    }
}

fun openDocumentWithOptions(
    activity: FragmentActivity,
    uri: Uri,
    page: Int = 0,
    isEditing: Boolean = false,
    reopenDocs: Boolean = false,
    openBySaf: Boolean = false,
    typeOfDocument: Int = R.color.primary1,
    docFile: DocFile? = null,
    isShowAd: Boolean = false,
) {
    // Always passes false for isSaveChange and forwards the other options unchanged.
    activity.showInterstitialThenOpen(
        uri,
        page,
        isEditing,
        reopenDocs,
        false,
        openBySaf,
        typeOfDocument,
        docFile,
        isShowAd,
    )
}

/**
 * The reward gate (scan quality 4 for an unpaid user): the reward dialog, whose listener is the screen that acts once
 * the reward is earned or the user has paid. The ad unit is RewardInterManager's own.
 */
fun showRewardDialog(activity: AppActivity<*>, adUnitId: String) {
    val dialog = RewardAdDialog()
    // An activity that does not implement ConvertFailListener leaves the listener null.
    dialog.listener = activity as? ConvertFailListener
    activity.launchInActivityScope(dialog)
}
