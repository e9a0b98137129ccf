/*
 * Routes a click on a FileActionAdapter row to one of that adapter's listeners, using the DocFile
 * and position captured when this listener was created. Type 0 calls clickListener.onItemClick,
 * and any other type calls menuListener.onItemAction, which also receives the clicked view.
 */
package app.files.adapter;

import android.view.View;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

public final class ItemClickListener implements View.OnClickListener {
    // 0: item click, otherwise: "more" menu click
    public final int type;
    public final DocFile file;
    public final FileActionAdapter owner;
    public final int position;

    public ItemClickListener(FileActionAdapter fileActionAdapter, DocFile docFile, int i, int i2) {
        this.type = i2;
        this.owner = fileActionAdapter;
        this.file = docFile;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FileActionAdapter adapter = this.owner;
                DocFile data = this.file;
                int index = this.position;
                // The position passed here is the one captured when the row was bound; it is not
                // read again at click time.
                adapter.clickListener.onItemClick(data, index);
                return;
            default:
                FileActionAdapter menuAdapter = this.owner;
                DocFile menuData = this.file;
                int menuIndex = this.position;
                Integer valueOf = Integer.valueOf(menuIndex);
                menuAdapter.menuListener.onItemAction(menuData, valueOf, view);
                return;
        }
    }
}
