/*
 * Gathers unrelated helpers around one class that acts as a Room auto-migration spec, an SQLite
 * open-helper factory and a list-preference summary provider. The instance methods parse Lottie
 * scale pairs, log profile-installer result codes and offer pass-through text-input hooks. The
 * companion binds SQL arguments, computes the next run time for scheduled work rows, rebuilds a
 * SavedStateHandle from a bundle, matches parenthesized words and fetches a URL. It also builds
 * dialog fragments whose arguments go into bundles. The only shared state is the mutable `current`
 * reference and two default instances.
 */
package app.support

import android.graphics.Path
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.os.bundleOf
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.SavedStateHandle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.work.BackoffPolicy
import app.dialogs.ConvertFailDialogFragment
import app.dialogs.DeleteFileDialog
import app.dialogs.ErrorDialogFragment
import app.dialogs.InformationDialog
import app.dialogs.JumpPageDialog
import app.dialogs.OptionBottomDialog
import app.documents.MenuOptions
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.documentreader.documentviewer.office.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.airbnb.lottie.network.DefaultLottieFetchResult
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.value.ScaleXY

/**
 * Shared callback implementations and dialog factories.
 */
open class AppCallbacks() :
    AutoMigrationSpec,
    SupportSQLiteOpenHelper.Factory,
    Preference.SummaryProvider<Preference> {

    /**
     * The argument is discarded, so this builds the same object as the no-argument constructor.
     */
    constructor(value: Any?) : this()

    /**
     * Does nothing by default; subclasses override it to react to recording state.
     */
    open fun onStateChanged(isRecording: Boolean) {}

    /**
     * Reads two numbers as percentages, either bare or wrapped in an array; for example [50, 200]
     * with scale 2 gives ScaleXY(1.0, 4.0).
     */
    @Throws(IOException::class)
    fun parse(reader: JsonReader, scale: Float): Any {
        // Only an array is opened and closed here; otherwise the two numbers are read straight
        // from the reader's current position.
        val canonicalize = reader.peek() == JsonReader.Token.BEGIN_ARRAY
        if (canonicalize) reader.beginArray()
        val x = reader.nextDouble().toFloat()
        val y = reader.nextDouble().toFloat()

        // Skip any further values
        while (reader.hasNext()) {
            // Elements past the first two are dropped so that endArray finds the array's end.
            reader.skipValue()
        }
        if (canonicalize) reader.endArray()

        // Values are percentages of the given scale
        return ScaleXY(x / 100.0f * scale, y / 100.0f * scale)
    }

    /**
     * Always rethrows, so corruption is never recovered here and no value is ever returned.
     */
    fun handleCorruption(ex: CorruptionException): Any = throw ex

    /**
     * Delegates to the framework factory; this class keeps no helper state of its own.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)

    // Alpha divided by the factor stored in the view's tag, if any
    open fun getTransitionAlpha(view: View): Float {
        // A tag that is not a Float makes this cast throw ClassCastException; a missing tag leaves
        // alpha unchanged.
        val tag = view.getTag(2131296806) as Float?
        val alpha = view.alpha
        // For example, alpha 0.5 with a tag of 2.0 gives 0.25.
        return if (tag != null) alpha / tag else alpha
    }

    /**
     * The preference must be a ListPreference, or the cast throws ClassCastException.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        // A null or empty entry shows the not_set string instead of a blank summary.
        return if (TextUtils.isEmpty(listPreference.entry)) {
            listPreference.context.getString(R.string.not_set)
        } else {
            listPreference.entry
        }
    }

    /**
     * Rows whose last_enqueue_time is 0 become -1, the value calculateNextRunTime treats as not
     * yet enqueued.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    fun j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps a result code to its name; 9 and any unlisted code log an empty message.
     */
    fun l(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data as the throwable, so data must be null
        // or a Throwable there.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    /**
     * These defaults pass the listener and connection through unchanged and report no spannable as
     * handled; subclasses override them.
     */
    open fun filterKeyListener(listener: KeyListener?): KeyListener? = listener
    open fun onPause() {}
    open fun isSpannableHandled(spannable: Spannable?): Boolean = false
    open fun wrapInputConnection(connection: InputConnection?, attrs: EditorInfo?): InputConnection? = connection

    companion object {
        /**
         * Nothing in this class assigns it, so it stays null until other code sets it.
         */
        var current: AppCallbacks? = null
        /**
         * NO_OP and EMPTY are separate instances with identical default behaviour, so they differ
         * by reference.
         */
        val NO_OP = AppCallbacks()
        val EMPTY = AppCallbacks()

        /**
         * Binds positional arguments in order, one bind call per element.
         */
        fun bindArguments(db: SupportSQLiteProgram, bindArgs: Array<out Any?>?) {
            // A null array binds nothing and leaves the program as it is.
            if (bindArgs == null) {
                return
            }
            for (i in bindArgs.indices) {
                val arg = bindArgs[i]
                // SQLite parameters are 1-based, so the first element binds at index 1.
                val index = 1 + i
                // Int, Short, Byte and Boolean widen to long (true is 1), Float widens to double,
                // and an unsupported type throws after the earlier arguments are already bound.
                when (arg) {
                    null -> db.bindNull(index)
                    is Long -> db.bindLong(index, arg)
                    is Double -> db.bindDouble(index, arg)
                    is String -> db.bindString(index, arg)
                    is ByteArray -> db.bindBlob(index, arg)
                    is Float -> db.bindDouble(index, arg.toDouble())
                    is Boolean -> db.bindLong(index, if (arg) 1L else 0L)
                    is Int -> db.bindLong(index, arg.toLong())
                    is Byte -> db.bindLong(index, arg.toLong())
                    is Short -> db.bindLong(index, arg.toLong())
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double," +
                                " Long, Int, Short, Byte, String",
                    )
                }
            }
        }

        /**
         * Returns the epoch millisecond at which the work may run next, checking a set linear step
         * first, then backoff, then periodic timing, then one-time work.
         */
        fun calculateNextRunTime(
            isBackedOff: Boolean,
            attemptCount: Int,
            backoffPolicy: BackoffPolicy,
            backoffDelay: Long,
            lastEnqueueTime: Long,
            minDelayMs: Int,
            isPeriodic: Boolean,
            intervalMs: Long,
            flexOffset: Long,
            flexDuration: Long,
            basicLinearStep: Long,
        ): Long {
            // A set step (not Long.MAX_VALUE) on periodic work wins; with lastEnqueueTime 1000,
            // step 500000 and a nonzero minDelayMs, the floor 901000 is returned.
            if (basicLinearStep != Long.MAX_VALUE && isPeriodic) {
                return if (minDelayMs == 0) {
                    basicLinearStep
                } else {
                    // Not earlier than 15 minutes after the last enqueue time
                    val alarmOffset = 900000L + lastEnqueueTime
                    if (basicLinearStep < alarmOffset) alarmOffset else basicLinearStep
                }
            }
            // Backed-off work ignores the periodic fields entirely.
            if (isBackedOff) {
                val delayWithBackOff: Long
                delayWithBackOff = if (backoffPolicy ===
                    BackoffPolicy.LINEAR
                ) {
                    // With backoffDelay 30000 and attemptCount 3, linear gives 90000.
                    attemptCount * backoffDelay
                } else {
                    // Exponential doubles per attempt after the first: 30000 scaled by 2^2 gives
                    // 120000.
                    Math.scalb(backoffDelay.toFloat(), attemptCount - 1).toLong()
                }
                // The backoff delay is capped at 5 hours
                return lastEnqueueTime + if (delayWithBackOff > 18000000L) {
                    18000000L
                } else {
                    delayWithBackOff
                }
            }
            if (isPeriodic) {
                // With minDelayMs 0 the next run is one full interval after the last enqueue;
                // otherwise it is one flex duration after it.
                var nextRunTimeBasic =
                    if (minDelayMs == 0) lastEnqueueTime + intervalMs else lastEnqueueTime + flexDuration
                if (flexOffset != flexDuration && minDelayMs == 0) {
                    // With interval 3600000, flexDuration 900000 and flexOffset 600000 from time
                    // 0, the result becomes 3900000.
                    nextRunTimeBasic += flexDuration - flexOffset
                }
                return nextRunTimeBasic
            }
            // -1 means the work has not been enqueued yet
            return if (lastEnqueueTime == -1L) {
                Long.MAX_VALUE
            } else {
                // One-time work runs intervalMs after its enqueue time.
                lastEnqueueTime + intervalMs
            }
        }

        fun createSavedStateHandle(restored: Bundle?, defaultState: Bundle?): SavedStateHandle = when {
            // Without a restored state the default state is used, or an empty handle
            restored == null -> {
                if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    // Every key of the default bundle is copied as is into a plain map.
                    val result = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        result[key] = defaultState.get(key)
                    }
                    SavedStateHandle(result)
                }
            }
            else -> {
                // The restored state holds parallel lists of keys and values
                val keyList = restored.getParcelableArrayList<Parcelable>("keys")
                val valueList = restored.getParcelableArrayList<Parcelable>(
                    "values",
                )
                // Missing lists or lists of unequal length cannot be paired, so the bundle is
                // rejected.
                if (keyList == null || valueList == null || keyList.size != valueList.size) {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                }
                // A LinkedHashMap keeps the keys in their saved order.
                val map: MutableMap<String, Any?> = LinkedHashMap()
                for (i in keyList.indices) {
                    // Each key must be a String, or this cast throws ClassCastException.
                    map[keyList[i] as String] = valueList[i]
                }
                SavedStateHandle(map)
            }
        }

        /**
         * Matches when text equals current, or when current is wrapped in exactly one outer pair
         * of parentheses whose trimmed inside equals text; "( abc )" matches "abc".
         */
        fun matchesParenthesized(current: String, text: String?): Boolean {
            // If current and text are the same, get back
            if (current == text) return true

            var noneUnPairedParentheses = true
            var unPairedParenthesesCount = 0

            if (current.isNotEmpty()) {
                // The count rises on '(' and falls on ')'; reaching 0 before the last character,
                // as in "(a)(b)", means there is no single outer pair.
                for (i in current.indices) {
                    val c = current[i]

                    if (i == 0 && c != '(') {
                        // There isn't '(' at the first character.
                        noneUnPairedParentheses = false
                        break
                    }

                    if (c == '(') {
                        unPairedParenthesesCount++
                    } else if (c == ')') {
                        unPairedParenthesesCount--

                        // A case when unpaired parentheses appears in the middle of word
                        if (unPairedParenthesesCount == 0 && i != current.length - 1) {
                            noneUnPairedParentheses = false
                            break
                        }
                    }
                }

                // false if there are not-closed unpaired parentheses
                noneUnPairedParentheses =
                    noneUnPairedParentheses && unPairedParenthesesCount == 0
            } else {
                // An empty current cannot be wrapped, so it only matches an identical text, which
                // the first check has already handled.
                noneUnPairedParentheses = false
            }

            if (!noneUnPairedParentheses) {
                return false
            }

            // Get words other than parentheses
            val wordWithoutParentheses = current.substring(1, current.length - 1)

            // Get back if core words are different
            return wordWithoutParentheses.trim().toString() == text
        }

        @Throws(IOException::class)
        fun fetchUrl(url: String): DefaultLottieFetchResult {
            // The connection is opened and connected at once; network failures surface as
            // IOException from connect.
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connect()
            return DefaultLottieFetchResult(conn)
        }

        /**
         * Builds a fresh Path per call, so callers may modify it freely.
         */
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            // Single straight segment
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        /**
         * Each factory makes a new fragment and stores its inputs in the argument bundle under
         * fixed keys.
         */
        fun newNumberFileFragment(number: Int) = DeleteFileDialog().apply {
            arguments = bundleOf(
                "number_file" to number,
            )
        }

        fun newDocFileFragment(docFile: DocFile?) = InformationDialog().apply {
            arguments = bundleOf(
                "arg_doc_file" to docFile,
            )
        }

        fun newPageCountFragment(pageCount: Int) = JumpPageDialog().apply {
            arguments = bundleOf(
                "arg_page_count" to pageCount,
            )
        }

        /**
         * The list is stored under bundle_list as passed, together with the file and its position.
         */
        fun newDocListFragment(docFile: DocFile, pos: Int, listMore: ArrayList<*>) =
            OptionBottomDialog().apply {
                arguments = bundleOf(
                    "docFile_bundle" to docFile,
                    "pos_bundle" to pos,
                    "bundle_list" to listMore,
                )
            }

        fun newErrorFragment(errorContent: String?) = ErrorDialogFragment().apply {
            arguments = bundleOf(
                "error_content" to errorContent,
            )
        }

        fun newMessageFragment(mess: String?): ConvertFailDialogFragment {
            ConvertFailDialogFragment.defaultInt
            return ConvertFailDialogFragment().apply {
                // finish_when_close is always false for dialogs built here.
                arguments = bundleOf(
                    "bundle_mess" to mess,
                    "finish_when_close" to false,
                )
            }
        }

        /**
         * Fills the option list from MenuOptions.getFileOptions before delegating to
         * newDocListFragment.
         */
        fun newDocFragmentDefault(docFile: DocFile, pos: Int): OptionBottomDialog {
            val listMore = MenuOptions.getFileOptions()
            return newDocListFragment(docFile, pos, listMore)
        }
    }
}
