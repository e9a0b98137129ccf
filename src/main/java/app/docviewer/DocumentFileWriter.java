/*
 * Takes the byte array passed to invoke, names a new file for it in the app's internal files
 * directory, stores that file as the owner view model's output file, and passes the bytes and the
 * stored callback to the owner's saveBytes.
 */
package app.docviewer;

import app.context.AppContextHolder;

import com.zalvifen.fileviewer.reader.App;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.io.File;

import app.util.CommonUtilsKt;

public  final class DocumentFileWriter implements Function1 {
    public final int mode;
    public final DocumentViewModel owner;
    public final Function1 callback;
    
    public DocumentFileWriter(DocumentViewModel owner, Function1 callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        // Only the file extension depends on mode: 0 gives .docx, while 1 and every other value
        // give .pdf; apart from that the three branches do the same steps.
        switch (mode) {
            default:
                byte[] bytes = (byte[])obj;
                // These checks cover the owner and callback from the constructor, not the incoming
                // bytes; an argument that is not a byte[] fails the cast just above with
                // ClassCastException.
                CommonUtilsKt.checkNotNullParameter(this.owner, "this$0");
                CommonUtilsKt.checkNotNullParameter(this.callback, "$result");
                App sb = App.instance;
                File file = new File(AppContextHolder.getContext().getFilesDir().getAbsolutePath());
                // The directory is created only when missing; mkdir makes just the last path
                // element and its boolean result is ignored.
                if (!file.exists()) {
                    file.mkdir();
                }
                // The name is the current time in milliseconds, e.g. 1700000000000.pdf; outputFile
                // is assigned before saveBytes is called, so the owner already holds the target
                // path when it receives the bytes.
                this.owner.outputFile = new File(file, System.currentTimeMillis() + ".pdf");
                this.owner.saveBytes(bytes, this.callback);
                break;
            case 1:
                bytes = (byte[])obj;
                CommonUtilsKt.checkNotNullParameter(this.owner, "this$0");
                CommonUtilsKt.checkNotNullParameter(this.callback, "$result");
                App sb1 = App.instance;
                File file1 = new File(AppContextHolder.getContext().getFilesDir().getAbsolutePath());
                if (!file1.exists()) {
                    file1.mkdir();
                }
                this.owner.outputFile = new File(file1, System.currentTimeMillis() + ".pdf");
                this.owner.saveBytes(bytes, this.callback);
                break;
            case 0:
                bytes = (byte[])obj;
                CommonUtilsKt.checkNotNullParameter(this.owner, "this$0");
                CommonUtilsKt.checkNotNullParameter(this.callback, "$result");
                App sb2 = App.instance;
                File file2 = new File(AppContextHolder.getContext().getFilesDir().getAbsolutePath());
                if (!file2.exists()) {
                    file2.mkdir();
                }
                this.owner.outputFile = new File(file2, System.currentTimeMillis() + ".docx");
                this.owner.saveBytes(bytes, this.callback);
                break;
        }
        // Returns Unit in every mode; nothing about the save comes back from invoke itself.
        return result;
    }
}
