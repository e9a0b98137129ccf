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

import androidx.emoji2.text.q_2;

import animated.AnimatedSource;

import attrs.AttrResolver;

import bitmap.BitmapFileEncoder;
import bitmap.CompositeDecoder;
import bitmap.Downscaler;
import bitmap.ExifHeaderParser;
import bitmap.FrameBitmapDecoder;
import bitmap.FrameDecoder;
import bitmap.HeaderParser;
import bitmap.IdentityDecoder;
import bitmap.PlatformDecoder;
import bitmap.SamplingDecoder;

import bytes.BitmapBytesTranscoder;

import codec.CodecFactory;

import color.ColorTools;

import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;
import com.zalvifen.fileviewer.reader.data.model.UserData;
import com.zalvifen.fileviewer.reader.manipulation.customview.scrollbar.FileScrollBar;
import com.bumptech.glide.i_2;
import com.google.android.gms.ads.AdError;

import compat.ContextColors;

import component.ComponentBuilder;
import component.ComponentSpec;
import component.Requirement;

import componentfactory.ValueFactory;

import decode.Decoder;

import drawable.AnimatedDrawableDecoder;
import drawable.UriDrawableDecoder;

import drawableloader.DrawableLoaderFactory;

import experiments.FeatureFlags;

import gif.GifBufferDecoder;
import gif.GifImage;
import gif.GifStreamDecoder;

import gifdecode.FrameSource;

import handlers.MultiHandler;
import handlers.ResourceHandler;

import headers.HeaderParserRegistry;

import insets.BarController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

import loaderfactories.IndexedFactory;

import mediastore.MediaStoreLoaderFactory;

import modelloader.ContextFileLoaderFactory;
import modelloader.ContextStreamLoaderFactory;
import modelloader.FileLoaderFactory;
import modelloader.RemoteUrl;
import modelloader.ResourceIdLoaderFactory;

import modules.ModuleSupport;

import pool.BitmapRecycler;
import pool.BufferPool;

import provider.ProviderLoaderFactory;

import settings.AppSettings;

import shared.SharedInstance;

import support.CompatHolder;
import support.VersionComponentFactory;
import support.VersionInfo;

import text.TextFormat;

import transcode.BytesTranscoder;
import transcode.EncoderAdapter;

import unit.UnitFactory;

import uriloader.UriLoaderFactory;

import app.util.CommonUtilsKt;

import version.VersionReader;

import viewsupport.ViewSupport;

/**
 * Holds only static helpers and shared static state; nothing here needs an instance.
 */
public abstract class AppUtils {
    public static final SharedInstance sharedLock = new SharedInstance();
    public static long totalCount;
    public static int loadVersion = 1;
    public static boolean isLoading;
    public static long lastLoadTime;
    public static long timeoutMillis = 5_000L;

    /**
     * Null-safe equality. Two nulls are equal, a null never equals a non-null, and equals is
     * called only when obj1 is non-null.
     */
    public static boolean objectEquals(Object obj1, Object obj2) {
        return (obj1 == obj2) || (obj1 != null && obj1.equals(obj2));
    }

    /**
     * The message is built before the check runs, so callers should pass a cheap string rather
     * than a formatted one.
     */
    public static void checkArgument(String message, boolean expression) {
        if (!expression)
            throw new IllegalArgumentException(message);
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result scales with screen density. For
     * example, 10 dp at density 2.0 gives 20.0 px. The float is not rounded.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(1, (float) dp, context.getResources().getDisplayMetrics());
    }

    public static void logError(String tag, String msg, Exception e) {
        String logTag = "TRuntime." + tag;
        // Before API 26, Log.isLoggable throws for tags longer than 23 characters, so the prefixed
        // tag is cut before the check.
        if (Build.VERSION.SDK_INT < 26) {
            if (logTag.length() > 23) {
                logTag = logTag.substring(0, 23);
            }
        }
        // Logging happens only when the tag is enabled at ERROR level.
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, msg, e);
        }
    }

    /**
     * The format string is applied only after the loggable check, so disabled debug logging does
     * no formatting work.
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
            // "TRuntime." takes 9 of the 23 characters, so only the first 14 characters of tag
            // survive on older devices.
            return logTag.length() > 23 ? logTag.substring(0, 23) : logTag;
        }
        return "TRuntime.".concat(tag);
    }

    /**
     * Scales the foreground's own alpha by alphaFraction, then hands the result and
     * backgroundColor to ColorTools.composite. For example, an opaque foreground with fraction 0.5
     * gets alpha round(127.5) = 128.
     */
    public static int applyAlpha(float alphaFraction, int backgroundColor, int foregroundColor) {
        return ColorTools.composite(ColorTools.withAlpha(foregroundColor, Math.round(((float) Color.alpha(foregroundColor)) * alphaFraction)), backgroundColor);
    }

    public static void requireNonNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * This component yields one fixed VersionInfo made from the two strings. It declares no
     * requirements.
     */
    public static ComponentSpec buildComponent(String logTag, String msg) {
        VersionInfo versionInfo = new VersionInfo(logTag, msg);
        ComponentBuilder builder = ComponentSpec.builder(VersionInfo.class);
        builder.type = 1;
        builder.factory = new ValueFactory(versionInfo, 1);
        return builder.build();
    }

    /**
     * Unlike buildComponent, this declares Context as required, so the container must supply a
     * Context before VersionComponentFactory can build the VersionInfo.
     */
    public static ComponentSpec createLoaderComponent(String logTag, VersionReader versionReader) {
        ComponentBuilder builder = ComponentSpec.builder(VersionInfo.class);
        builder.type = 1;
        builder.add(Requirement.required(Context.class));
        builder.factory = new VersionComponentFactory(logTag, versionReader, 0);
        return builder.build();
    }


    public static boolean shouldShowRemoveAdDialog() {
        boolean shouldShow;
        UserData userData = AppSettings.getUserData();
        // If the dialog is switched off or the user is premium, the method returns false and
        // leaves the pending flag untouched.
        if (!userData.isShowDialogRemoveAd() || AppSettings.isPremium()) {
            return false;
        }
        // The pending flag is consumed on every check that gets this far, even when the day limit
        // or the count rule then returns false. A later call needs a new interstitial to set it
        // again.
        if (InterstitialManager.pendingShow) {
            InterstitialManager.pendingShow = false;
            // at most once a day
            if (System.currentTimeMillis() - userData.getLastTimeShowRemoveAdDialog() <= 86400000) {
                return false;
            }
            // && binds tighter than ||. This means a first-open session needs more than 2
            // interstitials shown, and a later session needs more than 1.
            if (userData.isFirstOpenApp() && userData.getCountInterShow() > 2 || !userData.isFirstOpenApp() && userData.getCountInterShow() > 1) {
                shouldShow = true;
            } else {
                shouldShow = false;
            }
            if (shouldShow) {
                // The timestamp is saved only when the dialog will show, so a refused check does
                // not restart the one-day window.
                userData.setLastTimeShowRemoveAdDialog(System.currentTimeMillis());
                AppSettings.saveUserData(userData);
            }
            return shouldShow;
        }
        return false;
    }

    /**
     * Converts sRGB to CIE XYZ and calls the color light when luminance Y is above 50 on a 0–100
     * scale. Color 0 returns false at once. Alpha is otherwise ignored.
     */
    public static boolean isLightColor(int color) {
        if (color == 0)
            return false;
        // A per-thread scratch array from ColorTools is reused instead of allocating one; after
        // this method it holds X, Y, Z.
        ThreadLocal threadLocal = ColorTools.tempArray;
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
        // This is sRGB gamma decoding: small values use the linear segment and the rest use the
        // 2.4 power curve. For example, 255 gives 1.0 and 128 gives about 0.216.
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
        outXyz[0] = (((blueLinear * 0.1805d) + ((redLinear * 0.4124d) + (greenLinear * 0.3576d))) * 100.0d);
        outXyz[1] = (((blueLinear * 0.0722d) + ((redLinear * 0.2126d) + (greenLinear * 0.7152d))) * 100.0d);
        outXyz[2] = (((blueLinear * 0.9505d) + ((redLinear * 0.0193d) + (greenLinear * 0.1192d))) * 100.0d);
        // White gives Y = 100 and returns true. Grey 128,128,128 gives Y ≈ 21.6 and returns false.
        if (outXyz[1] / 100.0d > 0.5d)
            return true;
        return false;
    }

    /**
     * Passing true asks for dark status bar icons, for use over a light background.
     */
    public static void setLightStatusBars(Window window, boolean lightStatusBars) {
        CompatHolder wic = new CompatHolder(window, window.getDecorView());
        ((BarController) wic.impl).setLightStatusBars(lightStatusBars);
    }

    /**
     * Returns null, not baseFont, when nothing applies: below API 31, an undefined adjustment
     * (Integer.MAX_VALUE), a zero adjustment, or a null font. Callers must keep their current font
     * on null.
     */
    public static Typeface adjustTypefaceWeight(Configuration config, Typeface baseFont) {
        if (Build.VERSION.SDK_INT < 31 || config.fontWeightAdjustment == Integer.MAX_VALUE || config.fontWeightAdjustment == 0 || baseFont == null) {
            return null;
        }
        // For example, weight 400 with adjustment 300 asks for 700. The sum goes through d_2.f
        // together with 1 and 1000, the weight range Typeface.create accepts.
        return Typeface.create(baseFont, com.bumptech.glide.d_2.f(config.fontWeightAdjustment + baseFont.getWeight(), 1, 1000), baseFont.isItalic());
    }

    public static boolean getBooleanPref(SharedPreferences sharedPref, String key) {
        CommonUtilsKt.checkNotNullParameter(sharedPref, "<this>");
        // A missing key reads as false.
        return sharedPref.getBoolean(key, false);
    }

    public static final void putBooleanPref(SharedPreferences sharedPref, String key, boolean value) {
        CommonUtilsKt.checkNotNullParameter(sharedPref, "<this>");
        // apply() makes the value visible in memory at once but writes to disk asynchronously.
        sharedPref.edit().putBoolean(key, value).apply();
    }

    public static long getLongPref(SharedPreferences sharedPref, String key) {
        CommonUtilsKt.checkNotNullParameter(sharedPref, "<this>");
        // A missing key reads as 0.
        return sharedPref.getLong(key, 0L);
    }

    public static final void putLongPref(SharedPreferences sharedPref, String key, long value) {
        CommonUtilsKt.checkNotNullParameter(sharedPref, "<this>");
        sharedPref.edit().putLong(key, value).apply();
    }

    public static String getStringPref(SharedPreferences sharedPref, String key) {
        CommonUtilsKt.checkNotNullParameter(sharedPref, "<this>");
        // A missing key reads as an empty string, so this never returns null.
        String string = sharedPref.getString(key, "");
        CommonUtilsKt.checkNotNull(string);
        return string;
    }

    /**
     * Unlike the other put helpers, the key comes before the preferences object here.
     */
    public static final void putStringPref(String key, SharedPreferences sharedPref, String value) {
        CommonUtilsKt.checkNotNullParameter(sharedPref, "<this>");
        sharedPref.edit().putString(key, value).apply();
    }

    /**
     * Builds the Glide registry of header parsers, decoders, encoders, model loaders and
     * transcoders. Keep the calls in this order: several entries register the same source and
     * target types (for example Uri to InputStream), and reordering them can change which entry
     * handles a load.
     */
    public static i_2 createGlideRegistry(com.bumptech.glide.b_2 glide, List modules) {
        BitmapRecycler bitmapPool = glide.a;
        com.bumptech.glide.f glideContext = glide.c;
        Context applicationContext = glideContext.getApplicationContext();
        FeatureFlags experiments = glideContext.h;
        i_2 registry = new i_2();
        HeaderParser headerParser = new HeaderParser();
        HeaderParserRegistry parserRegistry = registry.g;
        // The parser list is changed under its own monitor; any code reading it should hold the
        // same lock.
        synchronized (parserRegistry) {
            parserRegistry.parsers.add(headerParser);
        }
        int sdk = Build.VERSION.SDK_INT;
        // Below API 27 only the basic HeaderParser is registered.
        if (sdk >= 27) {
            registry.j(new ExifHeaderParser());
        }
        Resources resources = applicationContext.getResources();
        List imageHeaderParsers = registry.f();
        BufferPool arrayPool = glide.d;
        GifBufferDecoder byteBufferGifDecoder = new GifBufferDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool);
        FrameDecoder parcelFrameDecoder = new FrameDecoder(bitmapPool, new IndexedFactory(14));
        Downscaler downscaler = new Downscaler(registry.f(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        Decoder byteBufferBitmapDecoder;
        Decoder streamBitmapDecoder;
        // The platform decoders are used only on API 28+ when c_2 is present in the feature flags.
        // Otherwise, both the stream and buffer bitmap paths share one Downscaler.
        if (sdk >= 28 && experiments.flags.containsKey(com.bumptech.glide.c_2.class)) {
            streamBitmapDecoder = new PlatformDecoder(1);
            byteBufferBitmapDecoder = new PlatformDecoder(0);
        } else {
            byteBufferBitmapDecoder = new SamplingDecoder(downscaler, 0);
            streamBitmapDecoder = new CompositeDecoder(2, downscaler, arrayPool);
        }
        if (sdk >= 28) {
            registry.a(new AnimatedDrawableDecoder(new AnimatedSource(imageHeaderParsers, arrayPool), 1), InputStream.class, Drawable.class, "Animation");
            registry.a(new AnimatedDrawableDecoder(new AnimatedSource(imageHeaderParsers, arrayPool), 0), ByteBuffer.class, Drawable.class, "Animation");
        }
        UriDrawableDecoder uriDrawableDecoder = new UriDrawableDecoder(applicationContext);
        BitmapFileEncoder bitmapEncoder = new BitmapFileEncoder(arrayPool);
        BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder(5);
        CodecFactory gifBytesTranscoder = new CodecFactory(15);
        ContentResolver contentResolver = applicationContext.getContentResolver();
        registry.b(ByteBuffer.class, new IndexedFactory(7));
        registry.b(InputStream.class, new MultiHandler(arrayPool, 18));
        registry.a(byteBufferBitmapDecoder, ByteBuffer.class, Bitmap.class, "Bitmap");
        registry.a(streamBitmapDecoder, InputStream.class, Bitmap.class, "Bitmap");
        String fingerprint = Build.FINGERPRINT;
        // Robolectric test runs report the fingerprint "robolectric", and this
        // ParcelFileDescriptor decoder is left out there.
        if (!"robolectric".equals(fingerprint)) {
            registry.a(new SamplingDecoder(downscaler, 1), ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
        }
        registry.a(new FrameDecoder(bitmapPool, new CodecFactory()), AssetFileDescriptor.class, Bitmap.class, "Bitmap");
        registry.a(parcelFrameDecoder, ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
        UnitFactory unitFactory = UnitFactory.INSTANCE;
        registry.d(Bitmap.class, Bitmap.class, unitFactory);
        registry.a(new IdentityDecoder(0), Bitmap.class, Bitmap.class, "Bitmap");
        registry.c(Bitmap.class, bitmapEncoder);
        registry.a(new CompositeDecoder(resources, byteBufferBitmapDecoder), ByteBuffer.class, BitmapDrawable.class, "BitmapDrawable");
        registry.a(new CompositeDecoder(resources, streamBitmapDecoder), InputStream.class, BitmapDrawable.class, "BitmapDrawable");
        registry.a(new CompositeDecoder(resources, parcelFrameDecoder), ParcelFileDescriptor.class, BitmapDrawable.class, "BitmapDrawable");
        registry.c(BitmapDrawable.class, new EncoderAdapter(7, bitmapPool, bitmapEncoder));
        registry.a(new GifStreamDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool), InputStream.class, GifImage.class, "Animation");
        registry.a(byteBufferGifDecoder, ByteBuffer.class, GifImage.class, "Animation");
        registry.c(GifImage.class, new IndexedFactory(15));
        registry.d(FrameSource.class, FrameSource.class, unitFactory);
        registry.a(new FrameBitmapDecoder(bitmapPool), FrameSource.class, Bitmap.class, "Bitmap");
        registry.a(uriDrawableDecoder, Uri.class, Drawable.class, "legacy_append");
        registry.a(new CompositeDecoder(1, uriDrawableDecoder, bitmapPool), Uri.class, Bitmap.class, "legacy_append");
        registry.i(new com.bumptech.glide.load.data.h_2(2));
        registry.d(File.class, ByteBuffer.class, new CodecFactory(7));
        registry.d(File.class, InputStream.class, new FileLoaderFactory(1));
        registry.a(new IdentityDecoder(2), File.class, File.class, "legacy_append");
        registry.d(File.class, ParcelFileDescriptor.class, new FileLoaderFactory(0));
        registry.d(File.class, File.class, unitFactory);
        registry.i(new com.bumptech.glide.load.data.m_2(arrayPool));
        // Uses the same test-environment check as the ParcelFileDescriptor decoder above.
        if (!"robolectric".equals(fingerprint)) {
            registry.i(new com.bumptech.glide.load.data.h_2(1));
        }
        ResourceIdLoaderFactory resourceStreamFactory = new ResourceIdLoaderFactory(applicationContext);
        q_2 resourceFileFactory = new q_2(applicationContext, 1);
        DrawableLoaderFactory resourceDrawableFactory = new DrawableLoaderFactory(applicationContext);
        // Each resource-id loader is registered for both int.class and Integer.class, so a
        // primitive or a boxed model class matches.
        Class<Integer> intClass = int.class;
        registry.d(intClass, InputStream.class, resourceStreamFactory);
        registry.d(Integer.class, InputStream.class, resourceStreamFactory);
        registry.d(intClass, AssetFileDescriptor.class, resourceFileFactory);
        registry.d(Integer.class, AssetFileDescriptor.class, resourceFileFactory);
        registry.d(intClass, Drawable.class, resourceDrawableFactory);
        registry.d(Integer.class, Drawable.class, resourceDrawableFactory);
        registry.d(Uri.class, InputStream.class, new ContextStreamLoaderFactory(applicationContext, 0));
        registry.d(Uri.class, AssetFileDescriptor.class, new ContextFileLoaderFactory(applicationContext, 1));
        UriLoaderFactory resourceUriFactory = new UriLoaderFactory(resources, 17);
        ResourceHandler resourceDescriptorFactory = new ResourceHandler(resources, 15);
        ProviderLoaderFactory resourceInputFactory = new ProviderLoaderFactory(resources, 14);
        registry.d(Integer.class, Uri.class, resourceUriFactory);
        registry.d(intClass, Uri.class, resourceUriFactory);
        registry.d(Integer.class, AssetFileDescriptor.class, resourceDescriptorFactory);
        registry.d(intClass, AssetFileDescriptor.class, resourceDescriptorFactory);
        registry.d(Integer.class, InputStream.class, resourceInputFactory);
        registry.d(intClass, InputStream.class, resourceInputFactory);
        registry.d(String.class, InputStream.class, new MultiHandler(17));
        registry.d(Uri.class, InputStream.class, new MultiHandler(17));
        registry.d(String.class, InputStream.class, new CodecFactory(10));
        registry.d(String.class, ParcelFileDescriptor.class, new IndexedFactory(10));
        registry.d(String.class, AssetFileDescriptor.class, new CodecFactory(9));
        registry.d(Uri.class, InputStream.class, new ProviderLoaderFactory(applicationContext.getAssets(), 13));
        registry.d(Uri.class, AssetFileDescriptor.class, new ResourceHandler(applicationContext.getAssets(), 14));
        registry.d(Uri.class, InputStream.class, new ContextStreamLoaderFactory(applicationContext, 1));
        registry.d(Uri.class, InputStream.class, new MultiHandler(applicationContext, 19));
        // The media-store loaders are registered only on API 29+, and before the general
        // ContentResolver loaders that follow.
        if (sdk >= 29) {
            registry.d(Uri.class, InputStream.class, new MediaStoreLoaderFactory(applicationContext, 1));
            registry.d(Uri.class, ParcelFileDescriptor.class, new MediaStoreLoaderFactory(applicationContext, 0));
        }
        registry.d(Uri.class, InputStream.class, new UriLoaderFactory(contentResolver, 18));
        registry.d(Uri.class, ParcelFileDescriptor.class, new ProviderLoaderFactory(contentResolver, 15));
        registry.d(Uri.class, AssetFileDescriptor.class, new ResourceHandler(contentResolver, 16));
        registry.d(Uri.class, InputStream.class, new IndexedFactory(11));
        registry.d(URL.class, InputStream.class, new CodecFactory(11));
        registry.d(Uri.class, File.class, new ContextFileLoaderFactory(applicationContext, 0));
        registry.d(RemoteUrl.class, InputStream.class, new CompatHolder(15));
        Class byteArrayClass = byte[].class;
        registry.d(byteArrayClass, ByteBuffer.class, new IndexedFactory(6));
        registry.d(byteArrayClass, InputStream.class, new CodecFactory(6));
        registry.d(Uri.class, Uri.class, unitFactory);
        registry.d(Drawable.class, Drawable.class, unitFactory);
        registry.a(new IdentityDecoder(1), Drawable.class, Drawable.class, "legacy_append");
        registry.k(Bitmap.class, BitmapDrawable.class, new MultiHandler(resources));
        registry.k(Bitmap.class, byteArrayClass, bitmapBytesTranscoder);
        BytesTranscoder drawableBytesTranscoder = new BytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 24, 0);
        registry.k(Drawable.class, byteArrayClass, drawableBytesTranscoder);
        registry.k(GifImage.class, byteArrayClass, gifBytesTranscoder);
        FrameDecoder byteBufferFrameDecoder = new FrameDecoder(bitmapPool, new IndexedFactory(13));
        registry.a(byteBufferFrameDecoder, ByteBuffer.class, Bitmap.class, "legacy_append");
        registry.a(new CompositeDecoder(resources, byteBufferFrameDecoder), ByteBuffer.class, BitmapDrawable.class, "legacy_append");
        // When the modules list is empty, the registry is returned exactly as built above.
        Iterator iterator = modules.iterator();
        if (iterator.hasNext()) {
            ModuleSupport.cast(iterator.next());
            throw null;
        }
        return registry;
    }

    /**
     * This and the next helper differ only in the domain string attached to the AdError.
     */
    public static AdError createMediationAdError(int errorCode, String errorMessage) {
        return new AdError(errorCode, errorMessage, "com.google.ads.mediation.pangle");
    }

    public static AdError createPangleAdError(int errorCode, String errorMessage) {
        return new AdError(errorCode, errorMessage, "com.pangle.ads");
    }

    /**
     * A color-resource reference is read through the context; a literal color comes from data.
     * Unlike resolveColor, an unresolvable attribute goes to resolveOrThrow along with the view's
     * class name.
     */
    public static int resolveViewColor(int colorAttr, View view) {
        Context context = view.getContext();
        TypedValue typedValue = AttrResolver.resolveOrThrow(view.getContext(), colorAttr, view.getClass().getCanonicalName());
        int resId = typedValue.resourceId;
        return resId != 0 ? ContextColors.getColor(context, resId) : typedValue.data;
    }

    /**
     * defaultForReturn is used only when the attribute does not resolve. A resolved literal color
     * of 0 is returned as 0.
     */
    public static int resolveColor(int colorToFind, Context context, int defaultForReturn) {
        TypedValue typedValue = AttrResolver.resolve(context, colorToFind);
        if (typedValue != null) {
            int resId = typedValue.resourceId;
            if (resId != 0) {
                return ContextColors.getColor(context, resId);
            }
            return typedValue.data;
        }
        return defaultForReturn;
    }

    /**
     * The future must already be done, or IllegalStateException is thrown. An interrupt during get
     * is absorbed and get is retried, and the thread's interrupt flag is restored before returning
     * or throwing.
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
                throw new IllegalStateException(TextFormat.format("Future was expected to be done: %s", future));
            }
        } catch (Throwable th2) {
            // Any throwable, including a checked ExecutionException from get, is rethrown as-is
            // without being wrapped.
            throw rethrow$(th2);
        }
    }

    public static boolean isRtl(View view) {
        WeakHashMap weakHashMap = ViewSupport.viewStates;
        // Direction 1 is View.LAYOUT_DIRECTION_RTL.
        return view.getLayoutDirection() == 1;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * x and y are in parentView coordinates. The child bounds are shifted by the parent's scroll
     * so both sit in the same space, and each axis gets its own widened range.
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
        int size = endPos - startPos;
        // Start is inclusive and end is exclusive.
        if (size >= zoneSize)
            return pos >= (float) startPos && pos < (float) endPos;
        // For example, start 100, end 110 and zone 40 widen to 85..125.
        startPos -= (zoneSize - size) / 2;
        if (startPos < 0)
            startPos = 0;
        endPos = startPos + zoneSize;
        // Near the far edge, the zone is pinned to end at containerSize; a 120 container gives
        // 80..120. A container smaller than zoneSize counts as a whole.
        if (endPos > containerSize) {
            endPos = containerSize;
            startPos = containerSize - zoneSize;
            if (startPos < 0)
                startPos = 0;
        }
        return pos >= (float) startPos && pos < (float) endPos;
    }

    /**
     * Maps the integer tint-mode values from Android attributes: 3 src_over, 5 src_in, 9 src_atop,
     * 14 multiply, 15 screen, 16 add. Any other value returns defaultValue.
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
     * The cast to T is erased, so e is thrown unchanged, checked or not. The RuntimeException
     * return type only lets callers write "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T) e;
    }
}
