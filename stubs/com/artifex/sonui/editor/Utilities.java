// Stand-in for the document engine (com.artifex.sonui.editor), which is not served: its static
// helpers (keyboard, messages, the password and name prompts, document types, the settings store).
package com.artifex.sonui.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.artifex.solib.FileExtensions;
import com.artifex.solib.SOPersistentStorage;

import java.util.Arrays;
import java.util.List;

public class Utilities {
    private static SOPersistentStorage persistentStorage;

    static final List<String> WORD = Arrays.asList("doc", "docx", "dotx", "rtf", "odt");
    static final List<String> EXCEL = Arrays.asList("xls", "xlsx", "xltx", "csv", "ods");
    static final List<String> POWERPOINT = Arrays.asList("ppt", "pptx", "potx", "ppsx", "odp");
    static final List<String> OTHER = Arrays.asList("pdf", "txt", "xml", "html", "htm", "json", "log", "md",
            "jpg", "jpeg", "png", "gif", "bmp", "webp");

    /** The app's answer to a password prompt. */
    public interface passwordDialogListener {
        void onOK(String password);

        void onCancel();
    }

    /** Asks for a document's password; the listener gets what the user typed, or the cancel. */
    public static void passwordDialog(Activity activity, passwordDialogListener listener) {
        textDialog(activity, R.appId("string", "sodk_editor_password_for_document"), "", true, listener);
    }

    /** A prompt with one line of text (starting as text), OK and Cancel; the listener gets the typed text. */
    static void textDialog(Activity activity, int title, String text, boolean password, passwordDialogListener listener) {
        if (activity == null || activity.isFinishing()) return;
        EditText input = new EditText(activity);
        input.setId(R.appId("id", "sodk_editor_text_input"));
        input.setSingleLine(true);
        input.setInputType(password ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
        input.setText(text);
        new AlertDialog.Builder(activity).setTitle(title).setView(input).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onOK(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel())
                .show();
    }

    public static void setPersistentStorage(SOPersistentStorage storage) {
        persistentStorage = storage;
    }

    public static Object getPreferencesObject(Context context, String name) {
        if (persistentStorage != null) return persistentStorage.getStorageObject(context, name);
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getStringPreference(Object storage, String key, String defaultValue) {
        if (persistentStorage != null) return persistentStorage.getStringPreference(storage, key, defaultValue);
        return ((SharedPreferences) storage).getString(key, defaultValue);
    }

    public static void setStringPreference(Object storage, String key, String value) {
        if (persistentStorage != null) persistentStorage.setStringPreference(storage, key, value);
        else ((SharedPreferences) storage).edit().putString(key, value).apply();
    }

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null) hideKeyboard(context, focus);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void showMessage(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static boolean isDocTypeSupported(Context context, String name) {
        String ext = FileExtensions.getExtension(name);
        return WORD.contains(ext) || EXCEL.contains(ext) || POWERPOINT.contains(ext) || OTHER.contains(ext);
    }

    public static int colorForDocType(Context context, String name) {
        return colorForDocExt(context, FileExtensions.getExtension(name));
    }

    /** The engine's header colour for a document type. */
    public static int colorForDocExt(Context context, String ext) {
        ext = ext == null ? "" : ext.toLowerCase(java.util.Locale.ROOT);
        if (WORD.contains(ext)) return 0xFF2B579A;
        if (EXCEL.contains(ext)) return 0xFF217346;
        if (POWERPOINT.contains(ext)) return 0xFFD24726;
        if (ext.equals("pdf")) return 0xFFE2574C;
        return 0xFF5F6368;
    }

    public static int iconForDocType(String name) {
        return iconForDocExt(FileExtensions.getExtension(name));
    }

    /** The app's drawable for the type (sodk_editor_icon_word, _excel, _powerpoint, _pdf, _other), 0 if none. */
    public static int iconForDocExt(String ext) {
        ext = ext == null ? "" : ext.toLowerCase(java.util.Locale.ROOT);
        String kind = WORD.contains(ext) ? "word" : EXCEL.contains(ext) ? "excel"
                : POWERPOINT.contains(ext) ? "powerpoint" : ext.equals("pdf") ? "pdf" : "other";
        return R.appId("drawable", "sodk_editor_icon_" + kind);
    }
}
