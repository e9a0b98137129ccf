/*
 * Turns encoded private keys into key objects by testing the algorithm identifier branch by
 * branch, decodes PDF image samples into Android bitmaps, and carries helpers for flows, segment
 * markers, map builders and a lazily filled factory. The bitmap path starts in toBitmap, which
 * checks sizes and picks a decoder, then runs into decodeBitmap1Bit or decodeBitmapRaw;
 * getDecodeArray supplies the decode range both for that choice and for the 1-bit colours. The two
 * first-element helpers share one pattern: a result holder starts at a marker value, a collector
 * fills it and aborts, and the caller checks whether the marker was replaced. getFactory and
 * defaultFactory share one top-level field that is filled on first use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Library internals that stood in CommonUtilsKt.kt beside the app's helpers. Nothing of the app
// calls them, and they can't compile against the served libraries: decodePrivateKey needs
// BouncyCastle PQC classes that bcprov 1.72 no longer has (qTESLA, McEliece CCA2) and writes
// private fields; the image readers call PDColorSpace members that pdfbox-android lacks; getFactory
// reaches FontMappers' private default; the flow, segment and set-builder helpers reach private
// members of kotlinx.coroutines and the Kotlin stdlib. This file stays out of the build.

package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.flow.internal.AbortFlowException
/**
 * Filled on the first call to getFactory and kept for later calls; any non-null value already here
 * is what getFactory returns.
 */
@JvmField
var defaultFactory: jj.j_2? = null

/**
 * Tests the identifier against each known one in turn and returns from the first branch that
 * matches. An identifier that matches none ends in a RuntimeException. A ClassNotFoundException
 * raised while restoring saved tree state becomes an IOException.
 */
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
        // The parameter set is indexed by the full identifier string; the cast to Int throws when
        // that entry is null.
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
        // The octets are read as little-endian 16-bit values: bytes 0x34, 0x12 give 0x1234. An odd
        // trailing byte is dropped because count rounds down, so 5 bytes give 2 values.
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
        // A header of 1 takes the wn.h_2 form, and any other value takes the wn.b_2 form. In each
        // form the public key data is used only when the key info carries it.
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
        // fields takes the primitive as is when it already has the expected type, and otherwise
        // builds one from it. A null primitive leaves fields null, and the !! below then throws
        // NullPointerException.
        val encoded: Any? = primitive
        val fields = when {
            encoded is vn.m_2 -> encoded
            primitive != null -> vn.m_2(jm.x_2.w(primitive))
            else -> null
        }
        try {
            val builder = yh.o_2(do_.t_2(algParams.b, co.d_2.b(treeDigest)))
            val index = fields!!.b
            val bdsState = fields.h
            builder.a = index
            builder.d = com.facebook.appevents.g_2.c(com.facebook.appevents.i_2.e(fields.c))
            builder.e = com.facebook.appevents.g_2.c(com.facebook.appevents.i_2.e(fields.d))
            builder.f = com.facebook.appevents.g_2.c(com.facebook.appevents.i_2.e(fields.e))
            builder.g = com.facebook.appevents.g_2.c(com.facebook.appevents.i_2.e(fields.f))
            // builder.b is set only when fields.a is non-zero; otherwise the builder keeps its own
            // value.
            if (fields.a != 0) {
                builder.b = fields.g
            }
            // Saved tree state is restored only when present. It is converted to the requested
            // class and rebuilt with treeDigest, and a ClassNotFoundException in this step is
            // reported as an IOException.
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
                // Each retained entry is copied into the new state under the same key, rebuilt
                // with treeDigest.
                val rebuilt = do_.b_2(state.b)
                val retained = state.a
                @Suppress("UNCHECKED_CAST")
                for (key in retained.keys as Set<Int>) {
                    val bds = retained[key] as do_.a_2
                    rebuilt.a.put(key, do_.a_2(bds, treeDigest))
                }
                // When rebuilt.b is 0, the state is rebuilt again with (1L shl height) - 1L, so
                // height 10 gives 1023. Otherwise the copied state is used as is.
                if (rebuilt.b == 0L) {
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

    // This identifier is the last one accepted; any identifier not matched by now throws here.
    if (!algOid.q(vn.e_2.c)) {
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

/**
 * Wraps this flow in [yl.f], unless it is a [yl.w0_2] or already a [yl.f] built with the default arguments.
 */
fun yl.g_2.makeSafe(): yl.g_2 =
        this as? yl.w0_2
        ?: (if (this is yl.f && this.b === a2.a_2.m && this.c === y1.r_2.h) this else yl.f(this))

/**
 * The holder starts at a marker value, so an empty flow can be told apart from one whose first
 * element is null. The collector stores the first element and aborts. An AbortFlowException owned
 * by any other collector is passed on, not swallowed.
 */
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
    if (value === hm.u_2.i) {
        throw NoSuchElementException("Expected at least one element")
    }
    return value
}

/**
 * Works like first, but the collector stores the first element that p accepts. The exception comes
 * both from an empty flow and from one where nothing matched.
 */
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

/**
 * Unpacks one bit per pixel into an ALPHA_8 bitmap, using one output byte per sampled pixel, and
 * returns what colorSpace.i makes of the filled bitmap.
 */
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
        // bisSub.a, set during the image.d call, picks the read geometry. When true, scaledWidth
        // by scaledHeight pixels are read from the origin with step 1. When false, the full image
        // width is read and the source region and subsampling are applied here.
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
        // Rows are padded to whole bytes: a width of 10 gives 10 / 8 = 1, plus 1 for the
        // remainder, so 2 bytes.
        var rowBytes = inputWidth / 8
        if (inputWidth % 8 > 0) {
            rowBytes++
        }
        // With an increasing decode range, a 0 bit becomes 0 and a 1 bit becomes 0xFF (-1 as a
        // byte); a reversed range swaps the two.
        val color0 = if (decode[0] < decode[1]) 0 else -1
        val color1 = if (decode[0] < decode[1]) -1 else 0
        val zerosAndOnes = ByteArray(rowBytes)
        var outIdx = 0
        // Rows before startY are still read so the stream advances. Only rows from startY with y %
        // step == 0 are written, so step 2 from row 0 writes rows 0, 2, 4.
        for (y in 0 until startY + scanHeight) {
            val read = stream.readFullyInto(zerosAndOnes).toInt()

            // subsampling Y
            if (y >= startY && y % step <= 0) {
                var n = 0
                var x = 0
                while (x < rowBytes && x < read) {
                    val bitBase = zerosAndOnes[x].toInt()
                    var lookup = 128
                    var bit = 0
                    // Bits are taken most significant first, with the mask going 128, 64, ..., 1.
                    // n counts pixels across the row and stops at startX + scanWidth, so padding
                    // bits at the row's end are never written.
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
                // A short read on a written row stops decoding; rows not reached keep the values
                // copied in from the blank bitmap.
                if (read != rowBytes) {
                    Log.w("PdfBox-Android", "premature EOF, image will be incomplete")
                    break
                }
            }
        }
        (buf as Buffer).rewind()
        // The rewind before this resets the position that copyPixelsToBuffer advanced, so the
        // pixels are read back from the start.
        bim.copyPixelsFromBuffer(buf)
        return colorSpace.i(bim)
    } finally {
        // The stream is closed even when decoding throws; iis stays null if image.d fails, and
        // nothing is closed then.
        iis?.close()
    }
}

/**
 * Decodes the samples with decodeRawImage and, unless the read already starts at the origin with
 * the requested size, crops the result with Bitmap.createBitmap.
 */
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
            // The offsets are in source pixels but the decoded bitmap is subsampled, so they are
            // divided by step: a left edge of 10 with step 4 becomes 2.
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
        // Runs on both the return and the throw paths, so the stream from image.d is always
        // released.
        iis.closeQuietly()
    }
}

/**
 * Uses the image's decode array when its size is twice image.u().g(); for example, 3 needs 6
 * entries. For an image where k() is true, its first two numbers are used when both lie in 0..1.
 * Otherwise the colour space's default from b() is returned.
 */
@Throws(IOException::class)
fun getDecodeArray(image: pj.a_2): FloatArray {
    var decodeFloats: FloatArray? = null
    val decode: ui.a_2? = image.Z()
    if (decode != null) {
        val paletteSize = image.u().g()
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
    // Zero sizes are rejected before any decoder allocates a bitmap or buffer from them.
    if (scaledWidth <= 0 || scaledHeight <= 0 || image.width <= 0 || image.height <= 0) {
        throw IOException("image width and height must be positive")
    }

    try {
        if (bitsPerComponent == 1 && alpha == null && compNum == 1) {
            // The 1-bit decoder writes every sampled column and row, ceil(n / subsampling) of each
            return decodeBitmap1Bit(
                image = image,
                sourceRegion = sourceRegion,
                subsampling = subsampling,
                scaledWidth = ceil(sourceRegion.width().toDouble() / subsampling).toInt(),
                scaledHeight = ceil(sourceRegion.height().toDouble() / subsampling).toInt()
            )
        }
        val defaultDecode = image.u().b()
        val decode = getDecodeArray(image)
        // A jpg with no subsampling is decoded whole by BitmapFactory from image.c0(), which use
        // closes. BitmapFactory returns null for data it cannot decode, which is why the result is
        // nullable.
        if (image.d0() != null && image.d0() == "jpg" && subsampling == 1) {
            return image.c0().use { BitmapFactory.decodeStream(it) }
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
            // Every other layout is logged and still sent through the raw decoder, so its output
            // may not match the samples.
            return decodeBitmapRaw(
                image = image,
                sourceRegion = sourceRegion,
                subsampling = subsampling,
                scaledWidth = scaledWidth,
                scaledHeight = scaledHeight
            )
        }
    } catch (e: NegativeArraySizeException) {
        // A negative size computed from bad image dimensions reaches callers as an IOException,
        // the one failure type they declare.
        throw IOException(e)
    }
}

/**
 * Performs type checking and unchecked casting.
 */
fun Any?.castSegment(): am.t_2 = when {
    // The same marker tested by isSentinel means no segment and raises IllegalStateException
    // through error; any other value is cast, and a wrong type throws ClassCastException.
    this === com.bumptech.glide.d_2.i -> error("Does not contain segment")
    else -> this as am.t_2
}

/**
 * The first call stores jj.k_2.a in defaultFactory; later calls return the stored value, including
 * one assigned to the field directly.
 */
fun getFactory(): jj.g_2 {
    if (defaultFactory == null) {
        defaultFactory = jj.k_2.a
    }
    return defaultFactory!!
}

fun Any?.isSentinel(): Boolean {
    return this === com.bumptech.glide.d_2.i
}

/** 冻结构建器的底层映射；为空时返回共享的空实例 [bl.k_2.b]，否则返回 [builder] 本身。 */
fun buildMap(builder: bl.k_2): bl.k_2 {
    val backing = builder.a
    backing.b()
    backing.m = true
    return if (backing.i <= 0) bl.k_2.b else builder
}

/**
 * Collects this flow into [destination]. Returns the exception thrown upstream, or null when the flow
 * completed; exceptions thrown by [destination] itself, or matching the cancellation cause of the current
 * job, are rethrown.
 */
suspend fun yl.g_2.collectWithin(destination: yl.h_2): Throwable? {
    // fromDownstream.a is read only after a failure. If it equals the caught exception, that
    // exception is rethrown unchanged at the end.
    val fromDownstream = ml.r_2()
    try {
        b(yl.t_2(destination, fromDownstream))
    } catch (e: Throwable) {
        val downstreamError = fromDownstream.a as Throwable?
        if (!(downstreamError != null && areEqual(downstreamError, e))) {
            var isCancellationCause = false
            val job = coroutineContext[na.b_2.f] as vl.a1_2?
            if (job != null) {
                val jobImpl = job as vl.i1_2
                val state = jobImpl.O()
                // The job's cancellation cause is compared only while its state is a vl.t_2, or a
                // vl.g1_2 whose d() is true. A match rethrows e unchanged.
                if (state is vl.t_2 || (state is vl.g1_2 && state.d())) {
                    isCancellationCause = areEqual(jobImpl.I(), e)
                }
            }
            if (!isCancellationCause) {
                // With no recorded downstream error, the upstream exception is returned as the
                // result instead of being thrown.
                if (downstreamError == null) {
                    return e
                }
                // When both exceptions exist, a CancellationException gives way to the downstream
                // error, which is thrown after n_2.c(downstreamError, e). Any other e is thrown
                // itself after n_2.c(e, downstreamError).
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

