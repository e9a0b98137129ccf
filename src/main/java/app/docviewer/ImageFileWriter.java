/*
 * Serves as a callback for two kinds of result, chosen by which constructor built it. Mode 0
 * receives a list of bitmaps, writes each one as a numbered PNG into the given directory and
 * reports the directory path, or null when the list is empty. Mode 1 receives a success flag,
 * forwards it to the callback and deletes the output file when the flag is false. Both paths hide
 * the owner's loading indicator.
 */
package app.docviewer;

import android.graphics.Bitmap;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import app.util.CommonUtilsKt;

import app.tool.ToolFileClickHandler;

public final class ImageFileWriter implements Function1 {
    public final int mode;
    public final Function1 callback;
    public final File file;
    public final DocumentViewModel owner;
    
    /**
     * Sets mode 1, for a boolean result and an output file; only the argument order tells this
     * constructor apart from the next one, which takes the same three types and sets mode 0.
     */
    public ImageFileWriter(DocumentViewModel owner, ToolFileClickHandler callback, File file) {
        this.mode = 1;
        this.owner = owner;
        this.callback = callback;
        this.file = file;
    }

    public ImageFileWriter(ToolFileClickHandler callback, File file, DocumentViewModel owner) {
        this.mode = 0;
        this.callback = callback;
        this.file = file;
        this.owner = owner;
    }
   
    @Override
    public final Object invoke(Object input) {
        Unit result = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                ArrayList bitmaps = (ArrayList) input;
                CommonUtilsKt.checkNotNullParameter(this.callback, "$result");
                CommonUtilsKt.checkNotNullParameter(this.file, "$cacheDir");
                CommonUtilsKt.checkNotNullParameter(this.owner, "this$0");
                CommonUtilsKt.checkNotNullParameter(bitmaps, "list");
                boolean isObject = true;
                if (bitmaps.size() <= 0) {
                    isObject = false;
                }
                if (isObject) {
                    Iterator iterator = bitmaps.iterator();
                    int x = 0;
                    while(iterator.hasNext()) {
                        Object next = iterator.next();
                        // x is the zero-based position and also names the file, so three bitmaps
                        // become 0.png, 1.png and 2.png; the negative check can only trip if the
                        // count wraps past Integer.MAX_VALUE.
                        int nextIndex = x + 1;
                        if (x < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Bitmap bitmap = (Bitmap) next;
                        // Each bitmap is written in its own try, so a failed write is printed and
                        // the loop goes on, and the callback still gets the directory path
                        // afterwards; FileOutputStream overwrites any file already holding that
                        // index.
                        try {
                            File pngFile = new File(this.file.getAbsolutePath(), x + ".png");
                            FileOutputStream stream = new FileOutputStream(pngFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.close();
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                        x = nextIndex;
                    }
                    this.callback.invoke(this.file.getPath());
                } else {
                    this.callback.invoke(null);
                }
                // In this mode loading is hidden after the callback runs, whereas mode 1 hides it
                // before.
                this.owner.hideLoading();
                break;
            }
            default: {
                boolean flag = ((Boolean) input).booleanValue();
                String sb = "this$0";
                CommonUtilsKt.checkNotNullParameter(this.owner, sb);
                sb = "$result";
                CommonUtilsKt.checkNotNullParameter(this.callback, sb);
                sb = "$output";
                CommonUtilsKt.checkNotNullParameter(this.file, sb);
                this.owner.hideLoading();
                this.callback.invoke(Boolean.valueOf(flag));
                // A false flag deletes the output file once the callback has been told, and true
                // keeps it.
                if (!flag) {
                    this.file.delete();
                }
                break;
            }
        }
        return result;
    }
}
