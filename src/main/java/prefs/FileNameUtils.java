/*
 * Static helpers with no state of their own. Several boolean-preference readers all forward to
 * getBoolean, which opens the named file on the context held by AppContextHolder. Two inflation
 * entry points check the parent for null and then inflate with its context. The rest are small
 * string builders, and each alias returns exactly what the method it calls returns.
 */
package prefs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import app.context.AppContextHolder;

/**
 * String and file-name helpers, the readers of the app's boolean preferences, and item-view
 * inflation for the list adapters.
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /** Reads a boolean from the named preference file of the application context. */
    public static boolean getBoolean(String fileName, int mode, String key, boolean defValue) {
        // AppContextHolder must already hold a context; defValue is returned when the key is
        // absent.
        return AppContextHolder.getContext().getSharedPreferences(fileName, mode).getBoolean(key, defValue);
    }

    public static boolean getPrefBoolean(String fileName, int mode, String key, boolean defValue) {
        return getBoolean(fileName, mode, key, defValue);
    }

    public static boolean getPreferenceBoolean(String fileName, int mode, String key, boolean defValue) {
        return getBoolean(fileName, mode, key, defValue);
    }

    public static boolean readBoolean(String fileName, int mode, String key, boolean defValue) {
        return getBoolean(fileName, mode, key, defValue);
    }

    public static boolean readBooleanPref(String fileName, int mode, String key, boolean defValue) {
        return getBoolean(fileName, mode, key, defValue);
    }

    /** Inflates layout into root's context; parentName names the checked argument. */
    public static View inflate(ViewGroup parent, String parentName, int layout, ViewGroup root, boolean attach) {
        // Fails early with a message naming the argument, rather than inside getContext().
        if (parent == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parentName);
        }
        // The inflater comes from the parent's context, while root and attach decide the layout
        // params and whether the view is added; with attach true, LayoutInflater returns root
        // rather than the new view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static View inflateLayout(ViewGroup parent, String parentName, int layout, ViewGroup root, boolean attach) {
        return inflate(parent, parentName, layout, root, attach);
    }

    /** The file's extension, the text after the last dot of its name, or "". */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // For report.pdf this gives pdf, for archive.tar.gz only gz, and for .hidden it gives
        // hidden; a name without a dot gives an empty result.
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String concat(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String appendIntWithSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder builderWith(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static StringBuilder concatToBuilder(String first, String second) {
        return builderWith(first, second);
    }

    public static StringBuilder builderOf(String text) {
        // String.valueOf turns a null text into the word null rather than throwing.
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder toBuilder(String text) {
        return builderOf(text);
    }
}
