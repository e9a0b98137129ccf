/*
 * Static helpers used across the app: log-tag building and gated logging, color math and theme
 * color lookup, SharedPreferences shortcuts, touch hit-testing with an enlarged touch zone, a
 * hand-built Glide registry, and the rule for when to offer the ad-removal dialog. Most methods
 * stand alone. logError, logDebug and getLogTag build tags the same way, isTouchOnView hands each
 * axis to isPointInRange, and getUninterruptibly rethrows through rethrow$. isLightColor reuses a
 * per-thread scratch array. shouldShowRemoveAdDialog both reads and writes stored user data and
 * clears the interstitial pending flag, so it is not a pure query and repeated calls can give
 * different answers.
 */
package app.loader2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;
import androidx.core.view.WindowInsetsControllerCompat;
import app.settings.AppSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ByteBufferEncoder;
import com.bumptech.glide.load.model.ByteBufferFileLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.ResourceUriLoader;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder;
import com.bumptech.glide.load.resource.file.FileDecoder;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder;
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder;
import com.bumptech.glide.load.resource.gif.StreamGifDecoder;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder;
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.module.GlideModule;
import com.google.android.gms.ads.AdError;
import com.google.android.material.resources.MaterialAttributes;
import com.google.common.base.Strings;
import com.google.firebase.components.Component;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;
import com.zalvifen.fileviewer.reader.data.model.UserData;
import com.zalvifen.fileviewer.reader.manipulation.customview.scrollbar.FileScrollBar;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;
import app.util.CommonUtilsKt;

/**
 * Declared abstract and holding only static members, so it acts as a namespace and is never
 * instantiated directly.
 */
public abstract class AppUtils {
    public static final Object sharedLock = new Object();
    public static long totalCount;
    public static int loadVersion = 1;
    public static boolean isLoading;
    public static long lastLoadTime;
    public static long timeoutMillis = 5_000L;
    /** Scratch array for isLightColor, one per thread. */
    private static final ThreadLocal TEMP_XYZ = new ThreadLocal();

    /**
     * Null-tolerant equality: true for the same reference, including both null; false when only
     * obj1 is null; otherwise it delegates to obj1.equals(obj2), so an asymmetric equals makes
     * argument order matter.
     */
    public static boolean objectEquals(Object obj1, Object obj2) {
        return (obj1 == obj2) || (obj1 != null && obj1.equals(obj2));
    }

    /**
     * The message comes first and the parameter order differs from the usual check-then-message
     * style; it throws IllegalArgumentException only when expression is false.
     */
    public static void checkArgument(String message, boolean expression) {
        if (!expression)
            throw new IllegalArgumentException(message);
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times the display density, e.g.
     * 16 dp at density 2.0 gives 32.0; the value is not rounded, so callers needing whole pixels
     * must round it.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(1, (float) dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Prefixes the tag with "TRuntime." and trims it the same way getLogTag does, then logs only
     * if ERROR is enabled for that tag; e.g. tag "VeryLongComponentName" becomes
     * "TRuntime.VeryLongCompon" below API 26.
     */
    public static void logError(String tag, String msg, Exception e) {
        String logTag = "TRuntime." + tag;
        // Trimming must come before Log.isLoggable, which throws IllegalArgumentException for tags
        // longer than 23 characters on API 25 and below.
        if (Build.VERSION.SDK_INT < 26) {
            if (logTag.length() > 23) {
                logTag = logTag.substring(0, 23);
            }
        }
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, msg, e);
        }
    }

    /**
     * Same tag rule as logError; the format string takes exactly one argument and is only applied
     * when DEBUG is enabled for the tag, so disabled debug logs do no formatting work.
     */
    public static void logDebug(String tag, String format, Object arg) {
        String logTag = "TRuntime." + tag;
        if (Build.VERSION.SDK_INT < 26) {
            if (logTag.length() > 23) {
                logTag = logTag.substring(0, 23);
            }
        }
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    // Before API 26 log tags are limited to 23 characters.
    public static String getLogTag(String tag) {
        if (Build.VERSION.SDK_INT < 26) {
            String logTag = "TRuntime.".concat(tag);
            return logTag.length() > 23 ? logTag.substring(0, 23) : logTag;
        }
        return "TRuntime.".concat(tag);
    }

    /**
     * Scales the foreground's own alpha by alphaFraction and draws the result over
     * backgroundColor; e.g. foreground alpha 200 with fraction 0.5 is composited at alpha 100. A
     * fraction above 1 can push alpha past 255, which setAlphaComponent rejects with
     * IllegalArgumentException.
     */
    public static int applyAlpha(float alphaFraction, int backgroundColor, int foregroundColor) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foregroundColor, Math.round(((float) Color.alpha(foregroundColor)) * alphaFraction)), backgroundColor);
    }

    /**
     * Throws NullPointerException with a fixed message; it returns nothing, so it cannot be used
     * inline to pass the checked value on.
     */
    public static void requireNonNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Wraps Firebase's LibraryVersionComponent.create, which uses the first argument as the
     * library name and the second as the version string the component reports.
     */
    public static Component buildComponent(String logTag, String msg) {
        // A set component of the one fixed version (LibraryVersion is package-private).
        return LibraryVersionComponent.create(logTag, msg);
    }

    public static Component createLoaderComponent(String logTag, LibraryVersionComponent.VersionExtractor<Context> versionReader) {
        // Requires Context: the version is read from it when the component is built.
        return LibraryVersionComponent.fromContext(logTag, versionReader);
    }


    /**
     * Returns false whenever the user setting is off or the user is premium. Otherwise it consumes
     * InterstitialManager.pendingShow, so each pending interstitial allows at most one check, even
     * when that check then declines.
     */
    public static boolean shouldShowRemoveAdDialog() {
        boolean shouldShow;
        UserData userData = AppSettings.getUserData();
        if (!userData.isShowDialogRemoveAd() || AppSettings.isPremium()) {
            return false;
        }
        if (InterstitialManager.pendingShow) {
            // The flag is cleared before the daily limit is checked, so a request blocked by that
            // limit is dropped rather than retried on the next call.
            InterstitialManager.pendingShow = false;
            // at most once a day
            if (System.currentTimeMillis() - userData.getLastTimeShowRemoveAdDialog() <= 86400000) {
                return false;
            }
            // && binds tighter than ||: a first-open session needs more than two interstitials,
            // any other session more than one. E.g. first open with count 2 gives false and count
            // 3 gives true, while a later session with count 2 gives true.
            if (userData.isFirstOpenApp() && userData.getCountInterShow() > 2 || !userData.isFirstOpenApp() && userData.getCountInterShow() > 1) {
                shouldShow = true;
            } else {
                shouldShow = false;
            }
            if (shouldShow) {
                // The time is stamped and saved only when the dialog will show, which is what the
                // daily limit above measures against.
                userData.setLastTimeShowRemoveAdDialog(System.currentTimeMillis());
                AppSettings.saveUserData(userData);
            }
            return shouldShow;
        }
        return false;
    }

    /**
     * Treats a color as light when its relative luminance is above half; alpha is ignored and 0
     * returns false at once. White gives Y = 100, i.e. 1.0, so true; mid grey 0xFF808080
     * linearizes to about 0.216 per channel, giving Y near 21.6 and false.
     */
    public static boolean isLightColor(int color) {
        if (color == 0)
            return false;
        ThreadLocal threadLocal = TEMP_XYZ;
        double[] outXyz = (double[]) threadLocal.get();
        if (outXyz == null) {
            outXyz = new double[3];
            threadLocal.set(outXyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // Undoes the sRGB transfer curve for each channel: values below 0.04045 use the linear
        // segment (divide by 12.92), larger ones the 2.4 power curve, giving linear light in 0..1.
        double redLinear = ((double) red) / 255.0d;
        if (redLinear < 0.04045d) {
            redLinear /= 12.92d;
        } else {
            redLinear = Math.pow((redLinear + 0.055d) / 1.055d, 2.4d);
        }
        double greenLinear = ((double) green) / 255.0d;
        if (greenLinear < 0.04045d) {
            greenLinear /= 12.92d;
        } else {
            greenLinear = Math.pow((greenLinear + 0.055d) / 1.055d, 2.4d);
        }
        double blueLinear = ((double) blue) / 255.0d;
        if (blueLinear < 0.04045d) {
            blueLinear /= 12.92d;
        } else {
            blueLinear = Math.pow((blueLinear + 0.055d) / 1.055d, 2.4d);
        }
        // Standard sRGB (D65) to XYZ matrix scaled to 0..100; index 1 holds the luminance Y used
        // below.
        outXyz[0] = (((blueLinear * 0.1805d) + ((redLinear * 0.4124d) + (greenLinear * 0.3576d))) * 100.0d);
        outXyz[1] = (((blueLinear * 0.0722d) + ((redLinear * 0.2126d) + (greenLinear * 0.7152d))) * 100.0d);
        outXyz[2] = (((blueLinear * 0.9505d) + ((redLinear * 0.0193d) + (greenLinear * 0.1192d))) * 100.0d);
        // Y is rescaled to 0..1 and compared strictly, so a luminance of exactly 0.5 counts as
        // dark.
        if (outXyz[1] / 100.0d > 0.5d)
            return true;
        return false;
    }

    /**
     * Passing true asks for dark status-bar icons, suited to a light bar background; a new
     * controller is created for each call and not kept.
     */
    public static void setLightStatusBars(Window window, boolean lightStatusBars) {
        WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(window, window.getDecorView());
        wic.setAppearanceLightStatusBars(lightStatusBars);
    }

    /**
     * Returns null, meaning keep the base font, below API 31, when the adjustment is undefined
     * (Integer.MAX_VALUE) or zero, or when baseFont is null. Otherwise the weight is the base
     * weight plus the adjustment clamped to 1..1000, e.g. 400 + 300 = 700, and italic is kept.
     */
    public static Typeface adjustTypefaceWeight(Configuration config, Typeface baseFont) {
        if (Build.VERSION.SDK_INT < 31 || config.fontWeightAdjustment == Integer.MAX_VALUE || config.fontWeightAdjustment == 0 || baseFont == null) {
            return null;
        }
        return Typeface.create(baseFont, MathUtils.clamp(config.fontWeightAdjustment + baseFont.getWeight(), 1, 1000), baseFont.isItalic());
    }

    /**
     * Missing keys read as false, so a missing key and a stored false look the same.
     */
    public static boolean getBooleanPref(SharedPreferences sharedPref, String key) {
        CommonUtilsKt.checkNotNullParameter(sharedPref, "<this>");
        return sharedPref.getBoolean(key, false);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    public static final void putBooleanPref(SharedPreferences sharedPref, String key, boolean value) {
        CommonUtilsKt.checkNotNullParameter(sharedPref, "<this>");
        sharedPref.edit().putBoolean(key, value).apply();
    }

    /**
     * Missing keys read as 0, indistinguishable from a stored 0.
     */
    public static long getLongPref(SharedPreferences sharedPref, String key) {
        CommonUtilsKt.checkNotNullParameter(sharedPref, "<this>");
        return sharedPref.getLong(key, 0L);
    }

    /**
     * Written with apply(), like putBooleanPref, so the disk write is asynchronous.
     */
    public static final void putLongPref(SharedPreferences sharedPref, String key, long value) {
        CommonUtilsKt.checkNotNullParameter(sharedPref, "<this>");
        sharedPref.edit().putLong(key, value).apply();
    }

    /**
     * A missing key yields the default given here rather than null; the following check guards the
     * non-null return.
     */
    public static String getStringPref(SharedPreferences sharedPref, String key) {
        CommonUtilsKt.checkNotNullParameter(sharedPref, "<this>");
        String string = sharedPref.getString(key, "");
        CommonUtilsKt.checkNotNull(string);
        return string;
    }

    /**
     * Unlike the other setters, the key comes before the preferences object, so callers must pass
     * arguments in this order.
     */
    public static final void putStringPref(String key, SharedPreferences sharedPref, String value) {
        CommonUtilsKt.checkNotNullParameter(sharedPref, "<this>");
        sharedPref.edit().putString(key, value).apply();
    }

    /**
     * Builds a Glide Registry by hand from the same kinds of parts Glide registers by default:
     * header parsers, encoders, resource decoders, model loaders and transcoders. It then lets
     * each GlideModule in modules add its own. Order matters: append puts an entry after earlier
     * ones for the same types, and within a bucket Glide tries entries in that order, so earlier
     * decoders and loaders win when several can handle the data.
     */
    public static Registry createGlideRegistry(Glide glide, List modules) {
        BitmapPool bitmapPool = glide.getBitmapPool();
        Context glideContext = glide.getContext();
        Context applicationContext = glideContext.getApplicationContext();
        // GlideBuilder.EnableImageDecoderForBitmaps: Glide keeps its experiments private, and this
        // app never enables that one.
        boolean imageDecoderForBitmaps = false;
        Registry registry = new Registry();
        // Header parsers are registered first because the decoders built below receive the
        // registry's parser list; on API 27+ an ExifInterface-based parser joins the default one.
        DefaultImageHeaderParser headerParser = new DefaultImageHeaderParser();
        registry.register(headerParser);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 27) {
            registry.register(new ExifInterfaceImageHeaderParser());
        }
        Resources resources = applicationContext.getResources();
        List imageHeaderParsers = registry.getImageHeaderParsers();
        ArrayPool arrayPool = glide.getArrayPool();
        ByteBufferGifDecoder byteBufferGifDecoder = new ByteBufferGifDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool);
        ResourceDecoder parcelFrameDecoder = VideoDecoder.parcel(bitmapPool);
        // One Downsampler is shared by the stream, ByteBuffer and ParcelFileDescriptor bitmap
        // decoders, so they all size and pool bitmaps the same way.
        Downsampler downscaler = new Downsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        ResourceDecoder byteBufferBitmapDecoder;
        ResourceDecoder streamBitmapDecoder;
        // imageDecoderForBitmaps is false, so the else branch always runs and bitmaps decode
        // through the Downsampler.
        if (sdk >= 28 && imageDecoderForBitmaps) {
            streamBitmapDecoder = new InputStreamBitmapImageDecoderResourceDecoder();
            byteBufferBitmapDecoder = new ByteBufferBitmapImageDecoderResourceDecoder();
        } else {
            byteBufferBitmapDecoder = new ByteBufferBitmapDecoder(downscaler);
            streamBitmapDecoder = new StreamBitmapDecoder(downscaler, arrayPool);
        }
        // On API 28+ the platform animated-image decoders are appended to the Animation bucket
        // ahead of the GIF decoders below, so they are tried first for streams and buffers.
        if (sdk >= 28) {
            registry.append("Animation", InputStream.class, Drawable.class, AnimatedImageDecoder.streamDecoder(imageHeaderParsers, arrayPool));
            registry.append("Animation", ByteBuffer.class, Drawable.class, AnimatedImageDecoder.byteBufferDecoder(imageHeaderParsers, arrayPool));
        }
        ResourceDrawableDecoder uriDrawableDecoder = new ResourceDrawableDecoder(applicationContext);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder();
        GifDrawableBytesTranscoder gifBytesTranscoder = new GifDrawableBytesTranscoder();
        ContentResolver contentResolver = applicationContext.getContentResolver();
        registry.append(ByteBuffer.class, new ByteBufferEncoder());
        registry.append(InputStream.class, new StreamEncoder(arrayPool));
        registry.append("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder);
        registry.append("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        String fingerprint = Build.FINGERPRINT;
        // Robolectric reports this fingerprint; in that test environment ParcelFileDescriptor
        // image decoding is left out here, and so is its rewinder below.
        if (!"robolectric".equals(fingerprint)) {
            registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new ParcelFileDescriptorBitmapDecoder(downscaler));
        }
        registry.append("Bitmap", AssetFileDescriptor.class, Bitmap.class, VideoDecoder.asset(bitmapPool));
        // The video-frame decoder comes after the Downsampler-based one, so a ParcelFileDescriptor
        // is read as a video frame only when the image decoder cannot handle or decode it.
        registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, parcelFrameDecoder);
        // The unit factory passes a model through unchanged; it is registered for Bitmap,
        // GifDecoder, File, Uri and Drawable so data that is already in final form needs no
        // loading.
        UnitModelLoader.Factory unitFactory = UnitModelLoader.Factory.getInstance();
        registry.append(Bitmap.class, Bitmap.class, unitFactory);
        registry.append("Bitmap", Bitmap.class, Bitmap.class, new UnitBitmapDecoder());
        registry.append(Bitmap.class, bitmapEncoder);
        // Each BitmapDrawable decoder wraps the matching Bitmap decoder with the app's Resources,
        // so a data type decodes the same way whether a Bitmap or a BitmapDrawable is requested.
        registry.append("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, byteBufferBitmapDecoder));
        registry.append("BitmapDrawable", InputStream.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, streamBitmapDecoder));
        registry.append("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, parcelFrameDecoder));
        registry.append(BitmapDrawable.class, new BitmapDrawableEncoder(bitmapPool, bitmapEncoder));
        // StreamGifDecoder reads the stream into a buffer and hands it to the shared ByteBuffer
        // GIF decoder created above.
        registry.append("Animation", InputStream.class, GifDrawable.class, new StreamGifDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool));
        registry.append("Animation", ByteBuffer.class, GifDrawable.class, byteBufferGifDecoder);
        registry.append(GifDrawable.class, new GifDrawableEncoder());
        registry.append(GifDecoder.class, GifDecoder.class, unitFactory);
        registry.append("Bitmap", GifDecoder.class, Bitmap.class, new GifFrameResourceDecoder(bitmapPool));
        // legacy_append is a bucket tried after the named ones, so these Uri decoders act as
        // fallbacks.
        registry.append("legacy_append", Uri.class, Drawable.class, uriDrawableDecoder);
        registry.append("legacy_append", Uri.class, Bitmap.class, new ResourceBitmapDecoder(uriDrawableDecoder, bitmapPool));
        // Rewinders let Glide reset a data source between decoder attempts; ByteBuffer and
        // InputStream always get one, ParcelFileDescriptor only outside Robolectric.
        registry.register(new ByteBufferRewinder.Factory());
        registry.append(File.class, ByteBuffer.class, new ByteBufferFileLoader.Factory());
        registry.append(File.class, InputStream.class, new FileLoader.StreamFactory());
        registry.append("legacy_append", File.class, File.class, new FileDecoder());
        registry.append(File.class, ParcelFileDescriptor.class, new FileLoader.FileDescriptorFactory());
        registry.append(File.class, File.class, unitFactory);
        registry.register(new InputStreamRewinder.Factory(arrayPool));
        if (!"robolectric".equals(fingerprint)) {
            registry.register(new ParcelFileDescriptorRewinder.Factory());
        }
        // Resource ids reach Glide either boxed or as the primitive int class, so each resource
        // loader is registered under both Integer.class and int.class.
        ModelLoaderFactory resourceStreamFactory = DirectResourceLoader.inputStreamFactory(applicationContext);
        ModelLoaderFactory resourceFileFactory = DirectResourceLoader.assetFileDescriptorFactory(applicationContext);
        ModelLoaderFactory resourceDrawableFactory = DirectResourceLoader.drawableFactory(applicationContext);
        Class<Integer> intClass = int.class;
        registry.append(intClass, InputStream.class, resourceStreamFactory);
        registry.append(Integer.class, InputStream.class, resourceStreamFactory);
        registry.append(intClass, AssetFileDescriptor.class, resourceFileFactory);
        registry.append(Integer.class, AssetFileDescriptor.class, resourceFileFactory);
        registry.append(intClass, Drawable.class, resourceDrawableFactory);
        registry.append(Integer.class, Drawable.class, resourceDrawableFactory);
        registry.append(Uri.class, InputStream.class, ResourceUriLoader.newStreamFactory(applicationContext));
        registry.append(Uri.class, AssetFileDescriptor.class, ResourceUriLoader.newAssetFileDescriptorFactory(applicationContext));
        ResourceLoader.UriFactory resourceUriFactory = new ResourceLoader.UriFactory(resources);
        ResourceLoader.AssetFileDescriptorFactory resourceDescriptorFactory = new ResourceLoader.AssetFileDescriptorFactory(resources);
        ResourceLoader.StreamFactory resourceInputFactory = new ResourceLoader.StreamFactory(resources);
        registry.append(Integer.class, Uri.class, resourceUriFactory);
        registry.append(intClass, Uri.class, resourceUriFactory);
        registry.append(Integer.class, AssetFileDescriptor.class, resourceDescriptorFactory);
        registry.append(intClass, AssetFileDescriptor.class, resourceDescriptorFactory);
        registry.append(Integer.class, InputStream.class, resourceInputFactory);
        registry.append(intClass, InputStream.class, resourceInputFactory);
        // Several loaders accept the same String or Uri model; Glide keeps only those that report
        // they handle the given model, and data: URLs are matched first here.
        registry.append(String.class, InputStream.class, new DataUrlLoader.StreamFactory());
        registry.append(Uri.class, InputStream.class, new DataUrlLoader.StreamFactory());
        registry.append(String.class, InputStream.class, new StringLoader.StreamFactory());
        registry.append(String.class, ParcelFileDescriptor.class, new StringLoader.FileDescriptorFactory());
        registry.append(String.class, AssetFileDescriptor.class, new StringLoader.AssetFileDescriptorFactory());
        registry.append(Uri.class, InputStream.class, new AssetUriLoader.StreamFactory(applicationContext.getAssets()));
        registry.append(Uri.class, AssetFileDescriptor.class, new AssetUriLoader.FileDescriptorFactory(applicationContext.getAssets()));
        registry.append(Uri.class, InputStream.class, new MediaStoreImageThumbLoader.Factory(applicationContext));
        registry.append(Uri.class, InputStream.class, new MediaStoreVideoThumbLoader.Factory(applicationContext));
        // The scoped-storage MediaStore loaders exist only on API 29+ and are placed before the
        // generic ContentResolver loaders.
        if (sdk >= 29) {
            registry.append(Uri.class, InputStream.class, new QMediaStoreUriLoader.InputStreamFactory(applicationContext));
            registry.append(Uri.class, ParcelFileDescriptor.class, new QMediaStoreUriLoader.FileDescriptorFactory(applicationContext));
        }
        registry.append(Uri.class, InputStream.class, new UriLoader.StreamFactory(contentResolver));
        registry.append(Uri.class, ParcelFileDescriptor.class, new UriLoader.FileDescriptorFactory(contentResolver));
        registry.append(Uri.class, AssetFileDescriptor.class, new UriLoader.AssetFileDescriptorFactory(contentResolver));
        registry.append(Uri.class, InputStream.class, new UrlUriLoader.StreamFactory());
        registry.append(URL.class, InputStream.class, new UrlLoader.StreamFactory());
        registry.append(Uri.class, File.class, new MediaStoreFileLoader.Factory(applicationContext));
        // Network fetching is keyed on GlideUrl; String and Uri models reach it through the
        // StringLoader and UrlUriLoader factories above, which convert the model first.
        registry.append(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        Class byteArrayClass = byte[].class;
        registry.append(byteArrayClass, ByteBuffer.class, new ByteArrayLoader.ByteBufferFactory());
        registry.append(byteArrayClass, InputStream.class, new ByteArrayLoader.StreamFactory());
        registry.append(Uri.class, Uri.class, unitFactory);
        registry.append(Drawable.class, Drawable.class, unitFactory);
        registry.append("legacy_append", Drawable.class, Drawable.class, new UnitDrawableDecoder());
        // Transcoders turn decoded resources into the requested type; the Drawable-to-bytes
        // transcoder reuses the Bitmap and GIF transcoders depending on which drawable it
        // receives.
        registry.register(Bitmap.class, BitmapDrawable.class, new BitmapDrawableTranscoder(resources));
        registry.register(Bitmap.class, byteArrayClass, bitmapBytesTranscoder);
        DrawableBytesTranscoder drawableBytesTranscoder = new DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder);
        registry.register(Drawable.class, byteArrayClass, drawableBytesTranscoder);
        registry.register(GifDrawable.class, byteArrayClass, gifBytesTranscoder);
        // ByteBuffer video frames are a legacy_append fallback, tried after the image decoders in
        // the named buckets.
        ResourceDecoder byteBufferFrameDecoder = VideoDecoder.byteBuffer(bitmapPool);
        registry.append("legacy_append", ByteBuffer.class, Bitmap.class, byteBufferFrameDecoder);
        registry.append("legacy_append", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, byteBufferFrameDecoder));
        // Modules run last, so whatever they append, prepend or replace acts on top of the
        // defaults registered above.
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            ((GlideModule) iterator.next()).registerComponents(applicationContext, glide, registry);
        }
        return registry;
    }

    /**
     * Both helpers wrap an error code and message in an AdError whose domain is a fixed string;
     * only that domain differs between them.
     */
    public static AdError createMediationAdError(int errorCode, String errorMessage) {
        return new AdError(errorCode, errorMessage, "com.google.ads.mediation.pangle");
    }

    public static AdError createPangleAdError(int errorCode, String errorMessage) {
        return new AdError(errorCode, errorMessage, "com.pangle.ads");
    }

    /**
     * Resolves a theme attribute through the view's context and throws, naming the view's class,
     * if the theme lacks it. A resourceId of 0 means data holds a literal color; otherwise the
     * color is loaded from the referenced resource through ContextCompat.
     */
    public static int resolveViewColor(int colorAttr, View view) {
        Context context = view.getContext();
        TypedValue typedValue = MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), colorAttr, view.getClass().getCanonicalName());
        int resId = typedValue.resourceId;
        return resId != 0 ? ContextCompat.getColor(context, resId) : typedValue.data;
    }

    /**
     * Same lookup as resolveViewColor, but the attribute comes first and a missing attribute
     * returns defaultForReturn instead of throwing.
     */
    public static int resolveColor(int colorToFind, Context context, int defaultForReturn) {
        TypedValue typedValue = MaterialAttributes.resolve(context, colorToFind);
        if (typedValue != null) {
            int resId = typedValue.resourceId;
            if (resId != 0) {
                return ContextCompat.getColor(context, resId);
            }
            return typedValue.data;
        }
        return defaultForReturn;
    }

    /**
     * Reads an already completed future without losing interrupts. A future that is not done gives
     * IllegalStateException at once. get() is retried after each InterruptedException, and the
     * interrupt is restored on the thread before returning or throwing.
     */
    public static Object getUninterruptibly(Future future) {
        boolean interrupted;
        try {
            interrupted = false;
            if (future.isDone()) {
                while (true) {
                    Object result;
                    try {
                        result = future.get();
                    } catch (InterruptedException unused) {
                        interrupted = true;
                        continue;
                    } catch (Throwable th) {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        throw th;
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    return result;
                }
            } else {
                throw new IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future));
            }
        } catch (Throwable th2) {
            // Any Throwable, including checked ones such as ExecutionException, passes through
            // rethrow$ unwrapped, so callers see the original exception type.
            throw rethrow$(th2);
        }
    }

    public static boolean isRtl(View view) {
        // 1 is View.LAYOUT_DIRECTION_RTL.
        return view.getLayoutDirection() == 1;
    }

    /**
     * A null uri returns false; any content Uri whose authority is exactly "media" counts,
     * whatever its path.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Hit-tests a touch given in parentView coordinates against a child, enlarging small children
     * to zoneSize on each axis. The child's edges are shifted by the parent's scroll so both are
     * in visible coordinates, and the touch hits only if both x and y fall inside.
     */
    public static boolean isTouchOnView(FileScrollBar parentView, View view, float x, float y, int zoneSize) {
        CommonUtilsKt.checkNotNullParameter(parentView, "parentView");
        CommonUtilsKt.checkNotNullParameter(view, "view");
        int scrollX = parentView.getScrollX();
        int scrollY = parentView.getScrollY();
        return isPointInRange(view.getLeft() - scrollX, view.getRight() - scrollX, parentView.getWidth(), x, zoneSize) && isPointInRange(view.getTop() - scrollY, view.getBottom() - scrollY, parentView.getHeight(), y, zoneSize);
    }

    // A range shorter than zoneSize is widened around its center to zoneSize, kept inside the container.
    public static boolean isPointInRange(int startPos, int endPos, int containerSize, float pos, int zoneSize) {
        // Ranges are half-open. E.g. start 100, end 120, zone 48, container 130: size 20 widens by
        // 14 on each side to 86..134, which overruns 130, so the zone shifts to 82..130; pos 82
        // hits and pos 130 misses.
        int size = endPos - startPos;
        if (size >= zoneSize)
            return pos >= (float) startPos && pos < (float) endPos;
        startPos -= (zoneSize - size) / 2;
        if (startPos < 0)
            startPos = 0;
        endPos = startPos + zoneSize;
        if (endPos > containerSize) {
            endPos = containerSize;
            startPos = containerSize - zoneSize;
            // When the container is narrower than zoneSize, the zone becomes the whole container,
            // 0..containerSize.
            if (startPos < 0)
                startPos = 0;
        }
        return pos >= (float) startPos && pos < (float) endPos;
    }

    /**
     * Maps the integer codes 3, 5, 9, 14, 15 and 16 to PorterDuff modes; any other code, negative
     * ones included, returns defaultValue as given.
     */
    public static PorterDuff.Mode toPorterDuffMode(int mode, PorterDuff.Mode defaultValue) {
        switch (mode) {
            case 16:
                return PorterDuff.Mode.ADD;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
        }
        switch (mode) {
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 3:
                return PorterDuff.Mode.SRC_OVER;
        }
        return defaultValue;
    }

    /**
     * Throws e as-is: the cast to T is erased at runtime, so a checked exception escapes without
     * being declared or wrapped. It never returns; the RuntimeException return type only lets
     * callers write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T) e;
    }
}
