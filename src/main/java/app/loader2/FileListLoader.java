/*
 * Loader for the FILE_LIST mode; all behavior comes from BaseLoader.
 */
package app.loader2;

import app.nativead.ListMode;

public final class FileListLoader extends BaseLoader {
    public FileListLoader() {
        super(ListMode.FILE_LIST);
    }
}
