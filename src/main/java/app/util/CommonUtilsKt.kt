@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

@JvmField
var defaultFactory: jj.j_2? = null

@JvmField
var decimalFormat: DecimalFormat? = null

/** Name of the class these top-level functions compile into; its frames are located and trimmed from stack traces. */
private val ownClassName: String = object {}.javaClass.enclosingClass.name

@Throws(IOException::class)
fun createFont(dict: ui.d_2, container: oe.c_2): jj.r_2 {
    // A missing Type entry defaults to the expected type, and a wrong one is only logged. Parsing
    // continues either way.
    val type = dict.p0(ui.j_2.C5) as? ui.j_2 ?: ui.j_2.Z1
    if (ui.j_2.Z1 != type) {
        Log.e("PdfBox-Android", "Expected 'Font' dictionary but found '" + type.b + "'")
    }
    val subType = dict.l0(ui.j_2.o5)

    if (ui.j_2.E5 == subType) {
        val fontDescriptor = dict.p0(ui.j_2.b2)
        // A descriptor holding this key selects y_2, whether the subtype is E5 or C3.
        return if (fontDescriptor is ui.d_2 && fontDescriptor.f0(ui.j_2.f2)) {
            jj.y_2(dict)
        } else jj.z_2(dict)
    } else if (ui.j_2.C3 == subType) {
        val fontDescriptor = dict.p0(ui.j_2.b2)
        return if (fontDescriptor is ui.d_2 && fontDescriptor.f0(ui.j_2.f2)) {
            jj.y_2(dict)
        } else jj.u_2(dict)
    }

    if (ui.j_2.A5 == subType) {
        return jj.w_2(dict)
    } else if (ui.j_2.F5 == subType) {
        return jj.a0_2(dict, container)
    } else if (ui.j_2.D5 == subType) {
        return jj.x_2(dict)
    } else if (ui.j_2.E0 == subType) {
        throw IllegalArgumentException("Type 0 descendant font not allowed")
    } else if (ui.j_2.F0 == subType) {
        throw IllegalArgumentException("Type 2 descendant font not allowed")
    }
    // An unrecognised subtype is logged and then handled with z_2.
    Log.w("PdfBox-Android", "Invalid font subtype '" + subType + "'")
    return jj.z_2(dict)
}

@Throws(IOException::class)
fun decodePrivateKey(privateKeyInfo: vm.b_2): ga.m_2 {
    val algOid = privateKeyInfo.b.a
    val rootId = km.a_2.d.a
    val algId = algOid.a
    // identifiers below the root identifier form their own branch
    val isBranch = algId.length > rootId.length && algId[rootId.length] == '.' && algId.startsWith(rootId)
    val algIdentifier = privateKeyInfo.b
    if (isBranch) {
        val keyOctets = jm.s_2.u(privateKeyInfo.k())
        val parameterSet = co.d_2.i[algIdentifier.a] as Int
        return zn.a_2(parameterSet, keyOctets.a)
    }

    if (algOid.q(km.a_2.a)) {
        val keyEnc = jm.s_2.u(privateKeyInfo.k()).a
        val params = co.d_2.f(vn.h_2.j(algIdentifier.b))
        return bo.a_2(keyEnc, params)
    }

    if (algOid.q(km.a_2.g)) {
        val keyEnc = jm.s_2.u(privateKeyInfo.k()).a
        // Bytes are paired little-endian, low byte first. For example, 0x34, 0x12 give 0x1234. An
        // odd trailing byte is dropped.
        val count = keyEnc.size / 2
        val values = ShortArray(count)
        for (i in 0 until count) {
            val low = keyEnc[2 * i].toInt() and 0xff
            values[i] = (((keyEnc[2 * i + 1].toInt() and 0xff) shl 8) or low).toShort()
        }
        return yn.a_2(values)
    }

    if (algOid.q(vm.a_2.v)) {
        val keyEnc = jm.s_2.u(privateKeyInfo.k()).a
        val header = com.bumptech.glide.d_2.d(0, keyEnc)
        val publicKeyData = privateKeyInfo.e
        if (header == 1) {
            if (publicKeyData != null) {
                val pubKeyEnc = publicKeyData.x()
                val priKeyEnc = com.facebook.appevents.i_2.n(4, keyEnc.size, keyEnc)
                val pubKeyEnc0 = com.facebook.appevents.i_2.n(4, pubKeyEnc.size, pubKeyEnc)
                val privateKey = wn.h_2.d(priKeyEnc)
                privateKey.l = wn.i_2.a(pubKeyEnc0)
                return privateKey
            }
            return wn.h_2.d(com.facebook.appevents.i_2.n(4, keyEnc.size, keyEnc))
        }
        if (publicKeyData != null) {
            val pubKeyEnc = publicKeyData.x()
            val privateKey = wn.b_2.a(com.facebook.appevents.i_2.n(4, keyEnc.size, keyEnc))
            wn.c_2.a(pubKeyEnc)
            return privateKey
        }
        return wn.b_2.a(com.facebook.appevents.i_2.n(4, keyEnc.size, keyEnc))
    }

    if (algOid.q(km.a_2.b)) {
        val algParams = vn.i_2.j(algIdentifier.b)
        val treeDigest = algParams.c.a
        val primitive = privateKeyInfo.k()
        val encoded: Any? = primitive
        val fields = when {
            encoded is vn.m_2 -> encoded
            primitive != null -> vn.m_2(jm.x_2.w(primitive))
            else -> null
        }
        try {
            val builder = yh.o_2(do_.t_2(algParams.b, co.d_2.b(treeDigest)))
            // If the key octets could not be turned into fields, this throws a
            // NullPointerException before anything is built.
            val index = fields!!.b
            val bdsState = fields.h
            builder.a = index
            builder.d = com.facebook.appevents.g_2.c(com.facebook.appevents.i_2.e(fields.c))
            builder.e = com.facebook.appevents.g_2.c(com.facebook.appevents.i_2.e(fields.d))
            builder.f = com.facebook.appevents.g_2.c(com.facebook.appevents.i_2.e(fields.e))
            builder.g = com.facebook.appevents.g_2.c(com.facebook.appevents.i_2.e(fields.f))
            if (fields.a != 0) {
                builder.b = fields.g
            }
            if (com.facebook.appevents.i_2.e(bdsState) != null) {
                val bds = com.facebook.appevents.g_2.j(
                    com.facebook.appevents.i_2.e(bdsState),
                    do_.a_2::class.java
                ) as do_.a_2
                builder.h = do_.a_2(bds, treeDigest)
            }
            return do_.u_2(builder)
        } catch (e: ClassNotFoundException) {
            throw IOException("ClassNotFoundException processing BDS state: " + e.message)
        }
    }

    if (algOid.q(vn.e_2.g)) {
        val algParams = vn.j_2.j(algIdentifier.b)
        val treeDigest = algParams.d.a
        try {
            val primitive = privateKeyInfo.k()
            val encoded: Any? = primitive
            val fields = when {
                encoded is vn.k_2 -> encoded
                primitive != null -> vn.k_2(jm.x_2.w(primitive))
                else -> null
            }
            val height = algParams.b
            val builder = do_.p_2(do_.o_2(height, algParams.c, co.d_2.b(treeDigest)))
            val index = fields!!.b
            val bdsState = fields.h
            builder.b = index
            builder.d = com.facebook.appevents.g_2.c(com.facebook.appevents.i_2.e(fields.d))
            builder.e = com.facebook.appevents.g_2.c(com.facebook.appevents.i_2.e(fields.e))
            builder.f = com.facebook.appevents.g_2.c(com.facebook.appevents.i_2.e(fields.f))
            builder.g = com.facebook.appevents.g_2.c(com.facebook.appevents.i_2.e(fields.g))
            if (fields.a != 0) {
                builder.c = fields.c
            }
            if (com.facebook.appevents.i_2.e(bdsState) != null) {
                val state = com.facebook.appevents.g_2.j(
                    com.facebook.appevents.i_2.e(bdsState),
                    do_.b_2::class.java
                ) as do_.b_2
                val rebuilt = do_.b_2(state.b)
                // Each retained entry is rebuilt with treeDigest before it goes into the new
                // state.
                val retained = state.a
                @Suppress("UNCHECKED_CAST")
                for (key in retained.keys as Set<Int>) {
                    val bds = retained[key] as do_.a_2
                    rebuilt.a.put(key, do_.a_2(bds, treeDigest))
                }
                if (rebuilt.b == 0L) {
                    // A zero counter in the rebuilt state is replaced with (1 shl height) - 1. For
                    // example, height 10 gives 1023.
                    builder.h = do_.b_2(rebuilt, (1L shl height) - 1L)
                } else {
                    builder.h = rebuilt
                }
            }
            return do_.q_2(builder)
        } catch (e: ClassNotFoundException) {
            throw IOException("ClassNotFoundException processing BDS state: " + e.message)
        }
    }

    if (!algOid.q(vn.e_2.c)) {
        // Any identifier not matched above is rejected here.
        throw RuntimeException("algorithm identifier in private key not recognised")
    }
    val primitive = privateKeyInfo.k()
    val encoded: Any? = primitive
    val fields = when {
        encoded is vn.a_2 -> encoded
        primitive != null -> vn.a_2(jm.x_2.w(primitive))
        else -> null
    }
    return xn.b_2(
        fields!!.a,
        fields.b,
        no.b_2(fields.c),
        no.e_2(no.b_2(fields.c), fields.d),
        no.d_2(fields.e),
        co.d_2.c(fields.f.a),
    )
}

/** 构建通用的 `NullPointerException` 消息内容 */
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

fun databaseBuilder(
    context: Context,
    klass: Class<*>,
    name: String?
): v2.v_2 {
    require(!tl.l_2.P(name)) { "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder" }
    return v2.v_2(context, klass, name)
}

fun debounce(flow: yl.i0_2, timeoutMillis: Long): yl.g_2 =
        when {
            // Negative timeouts are rejected, and zero returns the flow unchanged.
            timeoutMillis < 0 -> throw IllegalArgumentException("Debounce timeout should not be negative")
            timeoutMillis == 0L -> flow
            else -> {
                val timeout = yl.j_2(timeoutMillis)
                q3.g_2(yl.o_2(timeout, flow, null), 3)
            }
        }

/**
 * Wraps this flow in [yl.f], unless it is a [yl.w0_2] or already a [yl.f] built with the default arguments.
 */
fun yl.g_2.makeSafe(): yl.g_2 =
        this as? yl.w0_2
        ?: (if (this is yl.f && this.b === a2.a_2.m && this.c === y1.r_2.h) this else yl.f(this))

suspend fun yl.g_2.first(): Any? {
    val result = ml.r_2()
    result.a = hm.u_2.i
    val collector = yl.y_2(result)
    try {
        b(collector)
    } catch (e: AbortFlowException) {
        // only the abort raised by this collector ends the collection normally
        if (e.owner !== collector) throw e
    }
    val value = result.a
    // A sentinel marks "no value", so a null first element can still be returned.
    if (value === hm.u_2.i) {
        throw NoSuchElementException("Expected at least one element")
    }
    return value
}

suspend fun zl.c0_2.firstMatching(p: yl.d0_2): Any? {
    val result = ml.r_2()
    result.a = hm.u_2.i
    val collector = yl.a0_2(p, result)
    try {
        zl.c0_2.m(this, collector)
    } catch (e: AbortFlowException) {
        if (e.owner !== collector) throw e
    }
    val value = result.a
    if (value === hm.u_2.i) {
        throw NoSuchElementException("Expected at least one element matching the predicate $p")
    }
    return value
}

@Throws(IOException::class)
fun decodeBitmap1Bit(
    image: pj.a_2,
    sourceRegion: Rect,
    subsampling: Int,
    scaledWidth: Int,
    scaledHeight: Int): Bitmap {

    val colorSpace = image.u()
    val decode = getDecodeArray(image)

    val bim = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ALPHA_8)
    // The buffer is sized from the bitmap's rowBytes, and it starts with the bitmap's current
    // pixels.
    val buf = ByteBuffer.allocate(bim.rowBytes * scaledHeight)
    bim.copyPixelsToBuffer(buf)

    val bisSub = vi.i_2(0)
    var iis: InputStream? = null
    try {
        val stream = image.d(bisSub)
        iis = stream
        val inputWidth: Int
        val startX: Int
        val startY: Int
        val step: Int
        val scanWidth: Int
        val scanHeight: Int
        // When the flag set by image.d is true, the stream already holds the scaled size, so no
        // clipping or row/column stepping is applied.
        if (bisSub.a) {
            inputWidth = scaledWidth
            startX = 0
            startY = 0
            step = 1
            scanWidth = scaledWidth
            scanHeight = scaledHeight
        } else {
            inputWidth = image.width
            startX = sourceRegion.left
            startY = sourceRegion.top
            step = subsampling
            scanWidth = sourceRegion.width()
            scanHeight = sourceRegion.height()
        }

        val output = buf.array()
        // Each source row is padded to a whole byte. For example, width 10 needs 2 bytes per row.
        var rowBytes = inputWidth / 8
        if (inputWidth % 8 > 0) {
            rowBytes++
        }
        // With an ascending decode array, a 0 bit becomes 0x00 and a 1 bit becomes 0xFF (-1). A
        // descending array swaps the two.
        val color0 = if (decode[0] < decode[1]) 0 else -1
        val color1 = if (decode[0] < decode[1]) -1 else 0
        val zerosAndOnes = ByteArray(rowBytes)
        var outIdx = 0
        // Rows above startY are still read, so the stream advances to the first wanted row.
        for (y in 0 until startY + scanHeight) {
            val read = stream.readFullyInto(zerosAndOnes).toInt()

            // subsampling Y
            if (y >= startY && y % step <= 0) {
                var n = 0
                var x = 0
                while (x < rowBytes && x < read) {
                    val bitBase = zerosAndOnes[x].toInt()
                    // The mask starts at 128, so bits are taken most significant first.
                    var lookup = 128
                    var bit = 0
                    // Stopping at startX + scanWidth leaves the row's padding bits unused.
                    while (bit < 8 && n < startX + scanWidth) {
                        val b = bitBase and lookup
                        lookup = lookup shr 1

                        // user clip X
                        if (n >= startX && n % step == 0) {
                            output[outIdx++] = if (b == 0) color0.toByte() else color1.toByte()
                        }
                        n++
                        bit++
                    }
                    x++
                }
                // After a short read the loop stops. Bytes not yet written keep the contents
                // copied out of the bitmap at allocation.
                if (read != rowBytes) {
                    Log.w("PdfBox-Android", "premature EOF, image will be incomplete")
                    break
                }
            }
        }
        (buf as Buffer).rewind()
        bim.copyPixelsFromBuffer(buf)
        return colorSpace.i(bim)
    } finally {
        iis?.close()
    }
}

@Throws(IOException::class)
fun decodeBitmapRaw(
    image: pj.a_2,
    sourceRegion: Rect,
    subsampling: Int,
    scaledWidth: Int,
    scaledHeight: Int
): Bitmap {

    var skipPixels = 0
    val bisRgb = vi.i_2(0)
    val iis = image.d(bisRgb)
    return try {
        val inputWidth: Int
        val srcWidth: Int
        val srcHeight: Int
        var skipRows: Int
        val step: Int
        if (bisRgb.a) {
            inputWidth = scaledWidth
            srcWidth = inputWidth
            srcHeight = scaledHeight
            skipRows = 0
            step = 1
        } else {
            inputWidth = image.width
            skipPixels = sourceRegion.left
            skipRows = sourceRegion.top
            srcWidth = sourceRegion.width()
            srcHeight = sourceRegion.height()
            step = subsampling
        }
        val compNum = image.u().g()

        // use common non-clipping case
        if (skipPixels == 0 && skipRows == 0 && srcWidth == scaledWidth && srcHeight == scaledHeight) {
            decodeRawImage(iis, inputWidth, compNum, step)
        } else {
            val bim = decodeRawImage(iis, inputWidth, compNum, step)
            // Offsets are divided by step because decodeRawImage has already shrunk the image. For
            // example, left 10 with step 4 becomes 2.
            if (step > 1) {
                skipPixels /= step
                skipRows /= step
            }
            // user clipping
            Bitmap.createBitmap(
                bim,
                skipPixels,
                skipRows,
                scaledWidth,
                scaledHeight
            )
        }
    } finally {
        iis.closeQuietly()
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
    return g1.m_2.m(type, application)
}

fun cl.h_2.getElement(key: cl.i_2): cl.h_2? {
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


@Throws(IOException::class)
fun getDecodeArray(image: pj.a_2): FloatArray {
    var decodeFloats: FloatArray? = null
    val decode: ui.a_2? = image.Z()
    if (decode != null) {
        val paletteSize = image.u().g()
        // The decode array must have two entries per component. For example, 3 components need 6
        // entries.
        if (decode.size() == 2 * paletteSize) {
            decodeFloats = decode.m0()
        } else {
            // special case: single decode array for indexed images, affecting all components
            if (image.k() && decode.size() >= 2 && decode.g0(0) is ui.l_2 && decode.g0(1) is ui.l_2) {
                val lower = (decode.g0(0) as ui.l_2).e0()
                val upper = (decode.g0(1) as ui.l_2).e0()
                if (lower >= 0 && lower <= 1 && upper >= 0 && upper <= 1) {
                    Log.w(
                        "PdfBox-Android",
                        "decode array $decode not compatible with color space, using the first two entries"
                    )
                    return floatArrayOf(lower, upper)
                }
            }
            Log.e("PdfBox-Android", "decode array $decode not compatible with color space, using default")
        }
    }
    if (decodeFloats == null) {
        val colorSpace = image.u()
        image.T()
        return colorSpace.b()
    }
    return decodeFloats
}

/**
 * Returns the content of this image as a bitmap.
 *
 * @param image The PDImage to read from
 * @param subsampling   the subsampling factor, 1 means no subsampling.
 * @param alpha optional array; when present the 1-bit and 8-bit paths are not taken
 * @return the content of this image as an Android bitmap
 * @throws IOException If there is an error reading the data.
 */
@Throws(IOException::class)
fun toBitmap(image: pj.a_2, subsampling: Int, alpha: ui.a_2?): Bitmap? {
    if (image.isEmpty()) {
        throw IOException("Image stream is empty")
    }

    val sourceRegion = Rect(0, 0, image.width, image.height)
    val compNum = image.u().g()

    // subsampling
    val scaledWidth = ceil((sourceRegion.width() / subsampling).toDouble()).toInt()
    val scaledHeight = ceil((sourceRegion.height() / subsampling).toDouble()).toInt()

    val bitsPerComponent = image.T()
    if (scaledWidth <= 0 || scaledHeight <= 0 || image.width <= 0 || image.height <= 0) {
        throw IOException("image width and height must be positive")
    }

    try {
        // The 1-bit path only applies to single-component images with no alpha.
        if (bitsPerComponent == 1 && alpha == null && compNum == 1) {
            return decodeBitmap1Bit(
                image = image,
                sourceRegion = sourceRegion,
                subsampling = subsampling,
                scaledWidth = scaledWidth,
                scaledHeight = scaledHeight
            )
        }
        val defaultDecode = image.u().b()
        val decode = getDecodeArray(image)
        // A JPEG with no subsampling is handed to BitmapFactory as a stream, without clipping.
        if (image.d0() != null && image.d0() == "jpg" && subsampling == 1) {
            return BitmapFactory.decodeStream(image.c0())
        } else if (bitsPerComponent == 8 && alpha == null && Arrays.equals(decode, defaultDecode)) {
            return decodeBitmapRaw(
                image = image,
                sourceRegion = sourceRegion,
                subsampling = subsampling,
                scaledWidth = scaledWidth,
                scaledHeight = scaledHeight
            )
        } else {
            // 1/2/4/16 bit or color key masking or decode array:
            Log.e("PdfBox-Android", "Trying to create other-bit image not supported")
            return decodeBitmapRaw(
                image = image,
                sourceRegion = sourceRegion,
                subsampling = subsampling,
                scaledWidth = scaledWidth,
                scaledHeight = scaledHeight
            )
        }
    } catch (e: NegativeArraySizeException) {
        throw IOException(e)
    }
}

/**
 * Performs type checking and unchecked casting.
 */
fun Any?.castSegment(): am.t_2 = when {
    this === com.bumptech.glide.d_2.i -> error("Does not contain segment")
    else -> this as am.t_2
}

/**
 * Passes [exception] to the handler registered in [context]; when there is none, or the handler throws,
 * falls back to [com.facebook.appevents.g_2.o].
 */
fun handleCoroutineException(context: cl.j_2, exception: Throwable) {
    // Invoke registered exception handlers first
    try {
        // If the handler throws the exception it was given, that exception goes to the fallback
        // unchanged. Any other throwable is wrapped first.
        val handler = context.k(ka.g_2.c) as vl.x_2?
        if (handler != null) {
            (handler as wl.b_2).i(context, exception)
            return
        }
    } catch (t: Throwable) {
        val ex = if (exception !== t) RuntimeException("Exception while trying to handle coroutine exception", t).apply { com.facebook.appevents.n_2.c(this, exception) } else exception
        com.facebook.appevents.g_2.o(context, ex)
        return
    }
    // If a handler is not present in the context, fallback
    com.facebook.appevents.g_2.o(context, exception)
}

fun hashSetOf(vararg elements: Any?): HashSet<Any?> {
    val set = HashSet<Any?>(com.facebook.appevents.n_2.q(elements.size))
    al.k_2.D(set, elements)
    return set
}

fun getFactory(): jj.g_2 {
    if (defaultFactory == null) {
        defaultFactory = jj.k_2.a
    }
    return defaultFactory!!
}

fun Any?.isSentinel(): Boolean {
    return this === com.bumptech.glide.d_2.i
}

fun Context.isFragmentGetContextFixEnabled(): Boolean {
    getFromApplication(this, ik.a_2::class.java) as ik.a_2 as p4.i_2
    com.google.common.collect.b0_2.c
    val flags = com.google.common.collect.r0_2.j
    // At most one binding is allowed. With none, the fix defaults to enabled.
    checkState(flags.h <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    if (flags.isEmpty()) {
        return true
    }
    return (flags.f_4() as com.google.common.collect.a_2).next() as Boolean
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
fun createLazy(mode: zk.f, initializer: b2.d_2): zk.d_2 {
    return when (mode) {
        zk.f.SYNCHRONIZED -> zk.j_2(initializer)
        zk.f.PUBLICATION -> zk.i_2(initializer)
        zk.f.NONE -> zk.l_2(initializer)
    }
}

/**
 * Removes the context element with the given key from this context.
 */
fun cl.h_2.minusKey(key: cl.i_2): cl.j_2 = when {
    areEqual(this.key, key) -> cl.k_2.a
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
    onBufferOverflow: xl.a_2,
    defaultsMask: Int,
): xl.h_2 {
    var capacity = capacity
    var onBufferOverflow = onBufferOverflow
    // Bit 1 forces capacity 0 and bit 2 forces SUSPEND. Both are applied before the capacity is
    // matched below.
    if ((defaultsMask and 1) != 0) {
        capacity = 0
    }
    if ((defaultsMask and 2) != 0) {
        onBufferOverflow = xl.a_2.SUSPEND
    }
    return when (capacity) {
        -2 -> when (onBufferOverflow) {
            xl.a_2.SUSPEND -> xl.h_2(xl.k_2.b, null)
            else -> xl.q_2(1, onBufferOverflow, null)
        }
        -1 -> {
            // As the message says, -1 is the conflated capacity. It becomes a one-slot channel
            // that drops the oldest element.
            require(onBufferOverflow == xl.a_2.SUSPEND) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
            xl.q_2(1, xl.a_2.DROP_OLDEST, null)
        }
        // Capacity 0 with a non-suspending overflow strategy becomes a one-slot buffer with that
        // strategy.
        0 -> when (onBufferOverflow) {
            xl.a_2.SUSPEND -> xl.h_2(0, null)
            else -> xl.q_2(1, onBufferOverflow, null)
        }
        // For Int.MAX_VALUE, onBufferOverflow is ignored.
        Int.MAX_VALUE -> xl.h_2(Int.MAX_VALUE, null)
        else -> when (onBufferOverflow) {
            xl.a_2.SUSPEND -> xl.h_2(capacity, null)
            else -> xl.q_2(capacity, onBufferOverflow, null)
        }
    }
}

fun permitsRequestBody(method: String): Boolean {
    // Every method that takes a body also permits one. OPTIONS, DELETE, PROPFIND, MKCOL and LOCK
    // only permit it.
    return hasRequestBody(method) || method == "OPTIONS" || method == "DELETE" || method == "PROPFIND" ||
            method == "MKCOL" || method == "LOCK"
}

fun createJob(): vl.r1_2 {
    return vl.r1_2(null)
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
        is vl.t_2 -> g1.m_2.j(this.a)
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

/** 冻结构建器的底层映射；为空时返回共享的空实例 [bl.k_2.b]，否则返回 [builder] 本身。 */
fun buildMap(builder: bl.k_2): bl.k_2 {
    val backing = builder.a
    backing.b()
    backing.m = true
    return if (backing.i <= 0) bl.k_2.b else builder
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
        0 -> al.t_2.a
        1 -> Collections.singleton(elements[0])
        else -> {
            val set = LinkedHashSet<Any?>(com.facebook.appevents.n_2.q(elements.size))
            al.k_2.D(set, elements)
            set
        }
    }
}

/**
 * 将滑块位置换算为按 [tickInterval] 取整的值，保留至多两位小数。
 */
fun roundSliderValue(fvp: fk.c_2, tickInterval: Float, sliderEnd: Float): Float {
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
 * Collects this flow into [destination]. Returns the exception thrown upstream, or null when the flow
 * completed; exceptions thrown by [destination] itself, or matching the cancellation cause of the current
 * job, are rethrown.
 */
suspend fun yl.g_2.collectWithin(destination: yl.h_2): Throwable? {
    val fromDownstream = ml.r_2()
    try {
        b(yl.t_2(destination, fromDownstream))
    } catch (e: Throwable) {
        // Exceptions thrown by destination are recorded by the wrapping collector. If the caught
        // exception is that same one, it is rethrown unchanged.
        val downstreamError = fromDownstream.a as Throwable?
        if (!(downstreamError != null && areEqual(downstreamError, e))) {
            var isCancellationCause = false
            val job = coroutineContext[na.b_2.f] as vl.a1_2?
            if (job != null) {
                val jobImpl = job as vl.i1_2
                val state = jobImpl.O()
                // If the current job is already cancelling and e is its cancellation cause, e is
                // rethrown.
                if (state is vl.t_2 || (state is vl.g1_2 && state.d())) {
                    isCancellationCause = areEqual(jobImpl.I(), e)
                }
            }
            if (!isCancellationCause) {
                if (downstreamError == null) {
                    // No downstream error means e came from upstream, so it is returned instead of
                    // thrown.
                    return e
                }
                // An upstream cancellation yields to the downstream error, which is thrown
                // instead.
                if (e is CancellationException) {
                    com.facebook.appevents.n_2.c(downstreamError, e)
                    throw downstreamError
                }
                com.facebook.appevents.n_2.c(e, downstreamError)
                throw e
            }
        }
        throw e
    }
    return null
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
            rgb[i * 4 + 3] = bytes[i]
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
