// Stand-in for the document engine (com.artifex.solib), which is not served; the code names this
// class only by its obfuscated name. File helpers of the engine.
package com.artifex.solib;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class a_2 {
    /**
     * Copies the asset at assetPath into a new file of the app's files folder (a new name each
     * time, keeping the asset's file name and extension) and returns that file's path.
     */
    public static String b(Context context, String assetPath) throws IOException {
        String name = new File(assetPath).getName();
        File dir = new File(context.getFilesDir(), "templates/" + System.currentTimeMillis());
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out = new File(dir, name);
        try (InputStream in = context.getAssets().open(assetPath); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
        }
        return out.getAbsolutePath();
    }
}
