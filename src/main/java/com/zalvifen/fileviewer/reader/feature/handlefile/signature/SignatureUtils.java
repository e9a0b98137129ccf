/*
 * save makes the folder through prepare, then writes SignatureView.toData as JSON to a new file
 * named after the current milliseconds. load reads such a file back into SignatureData.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.os.Environment;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/** Saved signatures: JSON files of SignatureData in Documents/SignatureData_Ex. */
public final class SignatureUtils {
    private SignatureUtils() {
    }

    public static File getFolder() {
        // The folder lives under the shared public Documents directory, not in app storage.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/SignatureData_Ex");
    }

    /** Makes the folder the signatures are saved in. */
    public static void prepare() {
        File folder = getFolder();
        if (!folder.exists()) {
            // The result of mkdirs is not checked; if the folder is still missing, the FileWriter
            // in save throws an IOException.
            folder.mkdirs();
        }
    }

    /** Saves the drawing as a new file and returns it. */
    public static File save(SignatureView signatureView) throws IOException {
        prepare();
        File file = new File(getFolder(), "Signature_" + System.currentTimeMillis() + ".json");
        // Try-with-resources closes the writer, flushing the JSON, before the file is returned.
        try (Writer writer = new FileWriter(file)) {
            new Gson().toJson(signatureView.toData(), writer);
        }
        return file;
    }

    public static SignatureData load(File file) throws IOException {
        try (Reader reader = new FileReader(file)) {
            SignatureData data = new Gson().fromJson(reader, new SignatureUtils$1().getType());
            // Gson returns null for an empty file, and that becomes an IOException, so callers
            // deal with a single failure type.
            if (data == null) {
                throw new IOException("Empty signature file: " + file);
            }
            return data;
        }
    }
}
