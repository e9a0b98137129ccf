/*
 * Receives the Filter chosen in the sort dialog when its apply branch runs.
 */
package app.dialogs;

import com.zalvifen.fileviewer.reader.data.model.Filter;

public interface FilterListener {
    void onFilterSelected(Filter filter);
}
