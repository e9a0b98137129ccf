@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("CommonUtilsKt")

package app.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.Base64
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.UninitializedPropertyAccessException
import kotlin.coroutines.coroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.flow.internal.AbortFlowException
import android.view.View
import androidx.room.RoomDatabase
import com.google.common.collect.ImmutableSet
import com.google.common.collect.UnmodifiableIterator
import com.tom_roush.pdfbox.cos.COSDictionary
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.pdmodel.ResourceCache
import com.tom_roush.pdfbox.pdmodel.font.PDFont
import com.tom_roush.pdfbox.pdmodel.font.PDMMType1Font
import com.tom_roush.pdfbox.pdmodel.font.PDTrueTypeFont
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font
import com.tom_roush.pdfbox.pdmodel.font.PDType1CFont
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.font.PDType3Font
import dagger.hilt.EntryPoints
import dagger.hilt.android.flags.FragmentGetContextFix
import app.di.AppComponentImpl
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.collections.EmptySet
import kotlin.collections.mapCapacity
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.internal.handleUncaughtCoroutineException

@JvmField
var decimalFormat: DecimalFormat? = null

/** Name of the class these top-level functions compile into; its frames are located and trimmed from stack traces. */
private val ownClassName: String = object {}.javaClass.enclosingClass.name

@Throws(IOException::class)
fun createFont(dict: COSDictionary, container: ResourceCache): PDFont {
    // A missing Type entry defaults to the expected type, and a wrong one is only logged. Parsing
    // continues either way.
    val type = dict.getDictionaryObject(COSName.TYPE) as? COSName ?: COSName.FONT
    if (COSName.FONT != type) {
        Log.e("PdfBox-Android", "Expected 'Font' dictionary but found '" + type.name + "'")
    }
    val subType = dict.getCOSName(COSName.SUBTYPE)

    if (COSName.TYPE1 == subType) {
        val fontDescriptor = dict.getDictionaryObject(COSName.FONT_DESC)
        // A descriptor holding this key selects y_2, whether the subtype is E5 or C3.
        return if (fontDescriptor is COSDictionary && fontDescriptor.containsKey(COSName.FONT_FILE3)) {
            PDType1CFont(dict)
        } else PDType1Font(dict)
    } else if (COSName.MM_TYPE1 == subType) {
        val fontDescriptor = dict.getDictionaryObject(COSName.FONT_DESC)
        return if (fontDescriptor is COSDictionary && fontDescriptor.containsKey(COSName.FONT_FILE3)) {
            PDType1CFont(dict)
        } else PDMMType1Font(dict)
    }

    if (COSName.TRUE_TYPE == subType) {
        return PDTrueTypeFont(dict)
    } else if (COSName.TYPE3 == subType) {
        return PDType3Font(dict, container)
    } else if (COSName.TYPE0 == subType) {
        return PDType0Font(dict)
    } else if (COSName.CID_FONT_TYPE0 == subType) {
        throw IllegalArgumentException("Type 0 descendant font not allowed")
    } else if (COSName.CID_FONT_TYPE2 == subType) {
        throw IllegalArgumentException("Type 2 descendant font not allowed")
    }
    // An unrecognised subtype is logged and then handled with z_2.
    Log.w("PdfBox-Android", "Invalid font subtype '" + subType + "'")
    return PDType1Font(dict)
}

/** 构建通用的 `NullPointerException` 消息内容 */
/** The null check that Kotlin emits for an expression, under the name the Java callers use. */
fun checkNotNullExpressionValue(value: Any?, expression: String) = kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression)

fun buildNullMessage(parameterName: String): String {
    val stack = Thread.currentThread().stackTrace
    val className = ownClassName

    // 找到本类的第一个调用帧
    var candidateIndex = 0
    // The first frames come from Thread.getStackTrace itself, so skip ahead to the first frame of
    // this file's class.
    while (!stack[candidateIndex].className.equals(className)) {
        candidateIndex++
    }
    // 跳过本类的所有调用帧
    while (stack[candidateIndex].className.equals(className)) {
        candidateIndex++
    }

    // 提取实际调用者的方法信息
    val target = stack[candidateIndex]

    return buildString {
        append("Parameter specified as non-null is null: method ").append(target.className)
                .append(".").append(target.methodName)
                .append(", parameter ").append(parameterName)
    }
}

fun <T : RoomDatabase> databaseBuilder(
    context: Context,
    klass: Class<T>,
    name: String?
): RoomDatabase.Builder<T> {
    require(!name.isNullOrBlank()) { "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder" }
    return RoomDatabase.Builder(context, klass, name)
}

fun debounce(flow: Flow<Any?>, timeoutMillis: Long): Flow<Any?> =
        when {
            // Negative timeouts are rejected, and zero returns the flow unchanged.
            timeoutMillis < 0 -> throw IllegalArgumentException("Debounce timeout should not be negative")
            timeoutMillis == 0L -> flow
            else -> {
                val timeout = { _: Any? -> timeoutMillis }
                flow.debounce(timeout)
            }
        }

fun getFromApplication(context: Context, type: Class<*>): Any? {
    val applicationContext = context.applicationContext
    val application: Application
    if (applicationContext is Application) {
        application = applicationContext
    } else {
        var current: Context? = applicationContext
        // This walks the baseContext chain until it reaches an Application. A context that is not
        // a ContextWrapper ends the search with IllegalStateException.
        do {
            if (current !is ContextWrapper) {
                throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
            }
            current = current.baseContext
        } while (current !is Application)
        application = current as Application
    }
    return EntryPoints.get(application, type)
}

fun CoroutineContext.Element.getElement(key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (areEqual(this.key, key)) this else null
}

/**
 * 返回应用各签名的 SHA1 摘要（Base64 编码），以 ":" 分隔；出错时返回空字符串。
 */
fun Context.getSignatureHash(): String {
    try {
        val signatures = packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES,
        )
            .signatures

        val hexString = StringBuilder()
        val digest = MessageDigest.getInstance("SHA1")
        // The one digest is reused: digest() resets it, so each signature is hashed on its own.
        for (signature in signatures) {
            digest.update(signature.toByteArray())
            hexString.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT))
            hexString.append(":")
        }

        // This removes the trailing ":". When there are no signatures, the result stays empty.
        if (hexString.isNotEmpty()) {
            hexString.setLength(hexString.length - 1)
        }
        return hexString.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        return ""
    } catch (e: NoSuchAlgorithmException) {
        return ""
    }
}


/**
 * Passes [exception] to the handler registered in [context]; when there is none, or the handler throws,
 * falls back to [com.facebook.appevents.g_2.o].
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Invoke registered exception handlers first
    try {
        // If the handler throws the exception it was given, that exception goes to the fallback
        // unchanged. Any other throwable is wrapped first.
        val handler = context.get(CoroutineExceptionHandler.Key) as CoroutineExceptionHandler?
        if (handler != null) {
            (handler as CoroutineExceptionHandler).handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        val ex = if (exception !== t) RuntimeException("Exception while trying to handle coroutine exception", t).apply { this.addSuppressed(exception) } else exception
        handleUncaughtCoroutineException(context, ex)
        return
    }
    // If a handler is not present in the context, fallback
    handleUncaughtCoroutineException(context, exception)
}

fun hashSetOf(vararg elements: Any?): HashSet<Any?> {
    val set = HashSet<Any?>(mapCapacity(elements.size))
    set.addAll(elements)
    return set
}

// The value of Hilt's @DisableFragmentGetContextFix flag: true means the fix is disabled, so a
// detached fragment's getContext keeps returning its wrapper.
fun Context.isFragmentGetContextFixEnabled(): Boolean {
    getFromApplication(this, FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java) as FragmentGetContextFix.FragmentGetContextFixEntryPoint as AppComponentImpl
    val flags = ImmutableSet.of<Boolean>()
    // At most one binding is allowed. With none, the value is true: the fix stays disabled.
    checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    if (flags.isEmpty()) {
        return true
    }
    return (flags.iterator() as UnmodifiableIterator).next() as Boolean
}

/**
 * Returns if there is a surrogate pair starting at the given index.
 *
 * @param index index of the high surrogate to check
 * @param text input text
 * @return true if a surrogate pair is detected
 */
fun isSurrogatePairAt(
        index: Int,
        text: String,
): Boolean {
    // The check index <= length - 2 keeps index + 1 in bounds. Then the first char must be a high
    // surrogate (D800–DBFF) and the second a low surrogate (DC00–DFFF).
    return index >= 0 && index <= text.length - 2 && text[index].code in 0xD800..0xDBFF && text[index + 1].code in 0xDC00..0xDFFF
}

/**
 * Returns if there is a surrogate pair starting at the given index.
 *
 * @param index index of the high surrogate to check
 * @param chars input characters
 * @return true if a surrogate pair is detected
 */
fun isSurrogatePairInChars(
        index: Int,
        chars: CharArray,
): Boolean {
    return index >= 0 && index <= chars.size - 2 && chars[index].code in 0xD800..0xDBFF && chars[index + 1].code in 0xDC00..0xDFFF
}

/**
 * Creates a lazy value for [initializer] with the implementation matching the given thread-safety [mode].
 */
fun createLazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> {
    return when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }
}

/**
 * Removes the context element with the given key from this context.
 */
fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext = when {
    areEqual(this.key, key) -> EmptyCoroutineContext
    else -> this
}

/**
 * Parse [this] String as a [Int] number and return the result or default value if
 * [this] string is not a valid representation of a number.
 */
fun String.parseIntOrDefault(defValue: Int): Int {
    // Parsing as Long lets out-of-range values clamp instead of falling back. For example,
    // "3000000000" gives Int.MAX_VALUE, "-5" gives 0, and "abc" gives defValue. Strings beyond
    // Long range also give defValue.
    return this.toLongOrNull()?.let {
        if (it > Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else if (it < 0) {
            0
        } else {
            it.toInt()
        }
    } ?: defValue
}

/**
 * Creates a channel for the given [capacity] and [onBufferOverflow].
 * Bit 1 of [defaultsMask] resets the capacity to 0, bit 2 resets the overflow strategy to SUSPEND.
 */
fun createChannel(
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    defaultsMask: Int,
): BufferedChannel<Any?> {
    var capacity = capacity
    var onBufferOverflow = onBufferOverflow
    // Bit 1 forces capacity 0 and bit 2 forces SUSPEND. Both are applied before the capacity is
    // matched below.
    if ((defaultsMask and 1) != 0) {
        capacity = 0
    }
    if ((defaultsMask and 2) != 0) {
        onBufferOverflow = BufferOverflow.SUSPEND
    }
    return when (capacity) {
        -2 -> when (onBufferOverflow) {
            BufferOverflow.SUSPEND -> BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY, null)
            else -> ConflatedBufferedChannel(1, onBufferOverflow, null)
        }
        -1 -> {
            // As the message says, -1 is the conflated capacity. It becomes a one-slot channel
            // that drops the oldest element.
            require(onBufferOverflow == BufferOverflow.SUSPEND) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
            ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null)
        }
        // Capacity 0 with a non-suspending overflow strategy becomes a one-slot buffer with that
        // strategy.
        0 -> when (onBufferOverflow) {
            BufferOverflow.SUSPEND -> BufferedChannel(0, null)
            else -> ConflatedBufferedChannel(1, onBufferOverflow, null)
        }
        // For Int.MAX_VALUE, onBufferOverflow is ignored.
        Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE, null)
        else -> when (onBufferOverflow) {
            BufferOverflow.SUSPEND -> BufferedChannel(capacity, null)
            else -> ConflatedBufferedChannel(capacity, onBufferOverflow, null)
        }
    }
}

fun permitsRequestBody(method: String): Boolean {
    // Every method that takes a body also permits one. OPTIONS, DELETE, PROPFIND, MKCOL and LOCK
    // only permit it.
    return hasRequestBody(method) || method == "OPTIONS" || method == "DELETE" || method == "PROPFIND" ||
            method == "MKCOL" || method == "LOCK"
}

fun createJob(): JobImpl {
    return JobImpl(null)
}

/**
 * Reads into [dst] until it is full or the stream ends; returns the number of bytes read.
 */
@Throws(IOException::class)
fun InputStream.readFullyInto(dst: ByteArray): Long {
    var remaining = dst.size
    while (remaining > 0) {
        // read may return fewer bytes than asked, so keep writing after the bytes already filled.
        // The result is smaller than dst.size only when the stream ends.
        val bytesRead = read(dst, dst.size - remaining, remaining)
        if (bytesRead < 0) {
            break
        }
        remaining -= bytesRead
    }
    return (dst.size - remaining).toLong()
}

/**
 * Checks if the [length] elements starting at [startIndex] are equal to the
 * corresponding elements of the [other] list in the same order.
 */
fun Array<Any?>.matchesElements(startIndex: Int, length: Int, other: List<*>): Boolean {
    val n = other.size
    // Lengths must match before any element is compared.
    if (length != n) return false
    for (i in 0 until length) {
        if (!areEqual(this[startIndex + i], other[i])) return false
    }
    return true
}

fun Any?.unwrapException(): Any? {
    return when (this) {
        is CompletedExceptionally -> createFailure(this.cause)
        else -> this
    }
}

/** 渲染数组，使用 [startIndex] 作为起始偏移和 [size] 作为元素数量。 */
fun Array<Any?>.arrayToString(startIndex: Int, size: Int, collectionText: Collection<*>): String {
    // The initial capacity allows for the brackets and about three characters per element.
    val sb = StringBuilder(2 + 3 * size)
    sb.append('[')
    for (i in 0 until size) {
        if (i > 0) sb.append(", ")
        this[startIndex + i].let { element ->
            if (element === collectionText) sb.append("(this Collection)") else sb.append(element)
        }
    }
    sb.append(']')
    return sb.toString()
}

fun hasRequestBody(method: String): Boolean {
    return method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
            method == "REPORT"
}

fun areEqual(
    obj1: Any?,
    obj2: Any?
): Boolean = obj1 == obj2

fun Array<Any?>.fillWithNull(fromIndex: Int, toIndex: Int) {
    for (i in fromIndex until toIndex) this[i] = null
}

fun arrayOfNulls(capacity: Int): Array<Any?> {
    require(capacity >= 0) { "capacity must be non-negative." }
    return kotlin.arrayOfNulls<Any?>(capacity)
}

fun trimStackTrace(
    skipFqn: String,
    exception: RuntimeException,
) {
    val stackTrace = exception.stackTrace
    val size = stackTrace.size
    var foundFqnIndex = -1
    for (i in 0 until size) {
        if (skipFqn == stackTrace[i].className) {
            foundFqnIndex = i
        }
    }
    // foundFqnIndex holds the last frame matching skipFqn. Adding one drops that frame and
    // everything above it. When nothing matches, -1 becomes 0 and the whole trace is kept.
    foundFqnIndex++

    exception.stackTrace = Arrays.copyOfRange(stackTrace, foundFqnIndex, size)
}

/**
 * 返回一个新的只读的 [Set]，包含指定的 [elements]。
 *
 * 返回的集合保留元素的迭代顺序。
 *
 */
fun setOf(vararg elements: Any?): Set<Any?> {
    return when (elements.size) {
        // No elements gives a shared empty set and one element a singleton. Larger inputs use a
        // LinkedHashSet to keep their order.
        0 -> EmptySet
        1 -> Collections.singleton(elements[0])
        else -> {
            val set = LinkedHashSet<Any?>(mapCapacity(elements.size))
            set.addAll(elements)
            set
        }
    }
}

/**
 * 将滑块位置换算为按 [tickInterval] 取整的值，保留至多两位小数。
 */
fun roundSliderValue(fvp: View, tickInterval: Float, sliderEnd: Float): Float {
    // The formatter is created on first call. Locale.ENGLISH with a '.' separator keeps the output
    // parseable by toFloat on any device locale.
    if (decimalFormat == null) {
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = '.'
        decimalFormat = DecimalFormat("#.##", symbols)
    }

    val df: NumberFormat = decimalFormat!!
    // Worked example: sliderEnd 150, left 50 and width 200 give 0.5. A tickInterval of 0.25 rounds
    // this to 0.5, and a tag of 3 yields 3 - (1 - 0.5) = 2.5.
    val value = df.format(((sliderEnd - fvp.left) / fvp.width).toDouble()).toFloat()
    val tickValue: Float = Math.round(value / tickInterval) * tickInterval
    return df.format(
        ((fvp.tag as Int) - (1.0f - tickValue)).toDouble(),
    )
        .toFloat()
}

/**
 * Skips [byteNum] bytes, stopping early when the stream skips nothing.
 */
@Throws(IOException::class)
fun InputStream.skipFully(byteNum: Int) {
    var bytesToSkip = byteNum
    while (bytesToSkip > 0) {
        val skipBytes = bytesToSkip.toLong()
        val skipResult = skip(skipBytes)
        // skip may return 0 before the end of the stream. The loop then stops, so fewer than
        // byteNum bytes may have been skipped.
        if (skipResult <= 0) {
            break
        }
        bytesToSkip = (skipBytes - skipResult).toInt()
    }
}

/**
 * Function processes all elements in a String between [startIndex] and [stopChars] characters and skips them.
 * @param startIndex the start index for skipping elements.
 * @param stopChars matching characters (if any of one from the String is matched) on which function completes
 * @return position of the first character at or after [startIndex] that is one of [stopChars], or the length.
 * Example:
 * input values: skipUntilAny(myHeader, 2, ";, ")
 * input structure: Content-type: text/plain; charset=utf-8
 *
 */
fun String.skipUntilAnyOf(startIndex: Int, stopChars: String): Int {
    var currentStartIndex = startIndex
    while (currentStartIndex < length) {
        if (!stopChars.contains(this[currentStartIndex])) {
            currentStartIndex++
        } else {
            break
        }
    }
    return currentStartIndex
}

fun checkArgument(b: Boolean) {
    if (!b) throw IllegalArgumentException()
}

/**
 * Function processes all whitespace characters (spaces and tabs) in a String starting from specified index
 * @param startIndex the start index for skipping whitespaces.
 * @return position of the character after [startIndex] which is neither a space nor a tab.
 * Example:
 * input values: skipWhitespaceValues(myHeader, 0)
 * input structure: text/plain; charset=utf-8
 */
fun String.skipWhitespace(startIndex: Int): Int {
    var currentStartIndex = startIndex
    while (currentStartIndex < length) {
        val currentChar = this[currentStartIndex]
        // Only spaces and tabs are skipped. Other whitespace stops the scan.
        if (currentChar == ' ' || currentChar == '\t') {
            currentStartIndex++
        } else {
            break
        }
    }
    return currentStartIndex
}

fun Any?.checkNotNullState(lazyMessage: String) {
    if (this == null) {
        val e2 = IllegalStateException("$lazyMessage must not be null")
        // Removing this file's frames makes the trace start at the caller that passed the null.
        trimStackTrace(skipFqn = ownClassName, exception = e2)
        throw e2
    }
}

/**
 * Returns [stringTransform] followed by the string form of this value.
 */
fun Any?.concatToString(stringTransform: String) = "$stringTransform$this"

fun Any?.checkNotNull() {
    if (this == null) {
        val e2 =  NullPointerException()
        trimStackTrace(skipFqn = ownClassName, exception = e2)
        throw e2
    }
}

fun String.throwUninitializedProperty() {
    val e2 =  UninitializedPropertyAccessException("lateinit property $this has not been initialized")
    trimStackTrace(skipFqn = ownClassName, exception = e2)
    throw e2
}

fun Any?.throwIfNull(lazyMessage: String) {
    if (this == null) {
        val e2 = NullPointerException(lazyMessage)
        trimStackTrace(skipFqn = ownClassName, exception = e2)
        throw e2
    }
}

/**
 * Reads the complete content of this stream as a byte array.
 *
 * **Note** It is the caller's responsibility to close the input stream.
 *
 */
fun InputStream.readBytes(): ByteArray {
    val buffer = ByteArrayOutputStream()
    copyStream(buffer)
    return buffer.toByteArray()
}

fun Any?.checkNotNullWithName(msg: String) {
    if (this == null) {
        val e2 = NullPointerException("$msg must not be null")
        trimStackTrace(skipFqn = ownClassName, exception = e2)
        throw e2
    }
}

fun Any?.checkProvidesNonNull() {
    if (this == null) {
        // Unlike the checks above, this throw keeps the full stack trace.
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

fun Any?.checkNotNullParameter(paramName: String) {
    if (this == null) {
        val e2 =  NullPointerException(buildNullMessage(paramName))
        trimStackTrace(skipFqn = ownClassName, exception = e2)
        throw e2
    }
}

fun Any?.checkNotNullArgument(contentText: String) {
    if (this == null) {
        val e2 =  IllegalArgumentException(buildNullMessage(contentText))
        trimStackTrace(skipFqn = ownClassName, exception = e2)
        throw e2
    }
}

fun checkState(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
    if (!expression) {
        throw IllegalStateException(String.format(errorMessageTemplate, *errorMessageArgs))
    }
}

/**
 * Closes c, logging an IOException thrown while closing.
 *
 * @param tag     Name of the closed resource, used in the log message.
 * @param errorIn Initial error/exception.
 * @return Initial error/exception, or the close exception if there was none.
 */
fun closeWithError(
        c: Closeable,
        tag: String,
        errorIn: IOException?,
): IOException? {
    return try {
        c.close()
        errorIn
    } catch (e: IOException) {
        Log.w("PdfBox-Android", "Error closing " + tag, e)
        // The first error is kept. A close failure is returned only when there was none before.
        errorIn ?: e
    }
}

/**
 * Closes 'closeable', ignoring any IOException. Does nothing if 'closeable' is null.
 */
fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (rethrown: IOException) {
        // do nothing
    }
}

/** Returns `-1` if `this < other`, `0` if `this == other`, or `1` if `this > other`. */
fun Int.compareInts(other: Int): Int =
        if (this < other) -1 else if (this == other) 0 else 1

/** Combines the surrogate pair at [index] into its code point. */
fun String.codePointAtIndex(index: Int): Int {
    val high = this[index].code
    val low = this[index + 1].code

    // Decodes the pair arithmetically: (high - 0xD800) * 1024 + (low - 0xDC00) + 0x10000. For
    // example, high 0xD83D and low 0xDE00 give 61 * 1024 + 512 + 65536 = 128512 (0x1F600). Neither
    // char is checked, so call isSurrogatePairAt first; otherwise index + 1 may be out of bounds
    // or the result meaningless.
    return (high - 55296) * 1024 + low - 56320 + 65536
}

/** Combines the surrogate pair at [index] into its code point. */
fun CharArray.codePointAtChars(index: Int): Int {
    val high = this[index].code
    val low = this[index + 1].code

    // Same formula as codePointAtIndex. For example, 0xD83D followed by 0xDE00 yields 0x1F600. The
    // caller must ensure index + 1 is within the array and that both chars are surrogates.
    return (high - 55296) * 1024 + low - 56320 + 65536
}

/**
 * Copies all bytes from this stream to the given [out] stream.
 *
 * **Note** It is the caller's responsibility to close both of these resources.
 *
 */
fun InputStream.copyStream(out: OutputStream) {
    val buffer = ByteArray(4096)
    while (true) {
        val readBytes = read(buffer)

        // -1 marks the end of the stream. A 0 is written as an empty chunk and reading continues.
        if (readBytes == -1) break

        out.write(buffer, 0, readBytes)
    }
}

fun InputStream.copyToFile(out: FileOutputStream, byteNum: Int): Long {
    val buffer = ByteArray(byteNum)
    // byteNum only sets the buffer size. The stream is copied until it ends, and the total is
    // returned.
    var bytes = this.read(buffer)
    var bytesCopied: Long = 0
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes.toLong()
        bytes = this.read(buffer)
    }
    return bytesCopied
}

/**
 * Returns content of an unencoded stream image as a Bitmap.
 *
 * @param rawInput raw, unfiltered input stream
 * @param width image width
 * @param colorComponents number of color components
 * @param subsampling the subsampling factor, 1 means no subsampling
 * @return content of this image as an Android bitmap
 */
fun decodeRawImage(
    rawInput: InputStream,
    width: Int,
    colorComponents: Int,
    subsampling: Int
): Bitmap {
    var bytes: ByteArray = rawInput.readBytes()
    // Height is taken from the byte count. For example, 300 bytes with 3 components and width 10
    // gives 10 rows. Leftover bytes are ignored, and width 0 or colorComponents 0 throws
    // ArithmeticException.
    val height = bytes.size / colorComponents / width

    if (colorComponents == 1)
    {
        // bitmap expects data as 4 byte RGBA
        val pixelCount = width * height
        val rgb = ByteArray(pixelCount * 4)
        for (i in pixelCount - 1 downTo 0)
        {
            rgb[i * 4 + 3] = -1
            for (j in 0..2)
            {
                rgb[i * 4 + j] = bytes[i]
            }
        }
        bytes = rgb
    }else if (colorComponents == 3) {
        // bitmap expects data as 4 byte RGBA
        val pixelCount = width * height
        val rgba = ByteArray(pixelCount * 4)
        for (i in pixelCount - 1 downTo 0)
        {
            // -1 is 0xFF, so every pixel is fully opaque.
            rgba[i * 4 + 3] = -1
            rgba[i * 4] = bytes[i * 3]
            rgba[i * 4 + 1] = bytes[i * 3 + 1]
            rgba[i * 4 + 2] = bytes[i * 3 + 2]
        }
        bytes = rgba
    }

    val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)


    // Any component count other than 1 or 3 passes the bytes through as read. The buffer must hold
    // width * height * 4 bytes for copyPixelsFromBuffer.
    val buffer = ByteBuffer.wrap(bytes)

    bm.copyPixelsFromBuffer(buffer)

    if (subsampling > 1)
    {
        // The division floors. For example, width 101 with subsampling 2 scales to 50.
        return Bitmap.createScaledBitmap(bm, width / subsampling, height / subsampling, true)
    }

    return bm
}

/** SnapResultActivity's names for checkNotNullExpressionValue and throwUninitializedProperty, and the purchase screens'. */
fun checkNotNullValue(value: Any?, expression: String) = checkNotNullExpressionValue(value, expression)

fun throwUninitialized(propertyName: String) = propertyName.throwUninitializedProperty()

fun throwUninitializedPropertyAccessException(propertyName: String) = propertyName.throwUninitializedProperty()
