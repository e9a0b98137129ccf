/*
 * Acts as the row-body tap handler that DocFileAdapter passes to ViewUtils.setOnClick as a
 * Function1 taking the tapped view. For an existing file it forwards the DocFile and the position
 * captured at bind time to the adapter's onFileActionClick. Otherwise it shows a short "file not
 * exists" toast. It returns Unit either way.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.context.AppContextHolder;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.io.File;

public final class LayoutDetailClickListener implements Function1<Object, Object> {
    public final File file;
    public final DocFileAdapter adapter;
    public final DocFile docFile;
    public final int position;

    public LayoutDetailClickListener(File file, DocFileAdapter docFileAdapter, DocFile docFile, int position) {
        this.file = file;
        this.adapter = docFileAdapter;
        this.docFile = docFile;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a View; a different type fails this cast with ClassCastException.
        View view = (View) obj;
        File file = this.file;
        DocFileAdapter adapter = this.adapter;
        DocFile data = this.docFile;
        // Existence is checked at tap time, since the file may have been removed after binding.
        if (file.exists()) {
            adapter.onFileActionClick.invoke(data, Integer.valueOf(this.position));
        } else {
            App app = App.instance;
            Toast.makeText(AppContextHolder.get(), R.string.title_file_not_exists_s, 0).show();
        }
        return Unit.INSTANCE;
    }
}
