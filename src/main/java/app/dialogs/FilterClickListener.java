/*
 * Click handler for the sort dialog whose caseIndex picks one action. Index 0 closes; 1 to 3 set
 * the filter type to favorite time, file name or time; 4 and 5 set ascending or descending order.
 * Any other value hands the filter to the dialog's FilterListener, when set, and closes. Type and
 * order change independently on the dialog's Filter object, and each change refreshes the radio
 * buttons so the shown choice matches it.
 */
package app.dialogs;

import android.view.View;

import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.data.model.Filter;

public final class FilterClickListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * The dialog whose filter and listener every branch uses.
     */
    public final SortDialogFragment dialog;

    public FilterClickListener(SortDialogFragment sortDialogFragment, int i) {
        this.caseIndex = i;
        this.dialog = sortDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int which = this.caseIndex;
        SortDialogFragment sortDialogFragment = this.dialog;
        switch (which) {
            case 0:
                int flagClose = SortDialogFragment.DEFAULT_FLAG4;
                CommonUtilsKt.checkNotNullParameter(sortDialogFragment, "this$0");
                // Closes without calling the listener; changes already made to filter stay on that
                // object.
                sortDialogFragment.dismiss();
                return;
            case 1:
                int flagFavorite = SortDialogFragment.DEFAULT_FLAG4;
                CommonUtilsKt.checkNotNullParameter(sortDialogFragment, "this$0");
                Filter favoriteFilter = sortDialogFragment.filter;
                // filter must be set before any button is tapped; an unset filter ends in an
                // exception naming filter.
                if (favoriteFilter != null) {
                    // Only the type changes and the order is kept, e.g. file name descending
                    // becomes favorite time descending.
                    favoriteFilter.setType(Filter.Type.FAVORITE_TIME);
                    sortDialogFragment.updateRadioButtons();
                    return;
                } else {
                    CommonUtilsKt.throwUninitializedProperty("filter");
                    throw null;
                }
            case 2:
                int flagName = SortDialogFragment.DEFAULT_FLAG4;
                CommonUtilsKt.checkNotNullParameter(sortDialogFragment, "this$0");
                Filter nameFilter = sortDialogFragment.filter;
                if (nameFilter != null) {
                    nameFilter.setType(Filter.Type.FILE_NAME);
                    sortDialogFragment.updateRadioButtons();
                    return;
                } else {
                    CommonUtilsKt.throwUninitializedProperty("filter");
                    throw null;
                }
            case 3:
                int flagTime = SortDialogFragment.DEFAULT_FLAG4;
                CommonUtilsKt.checkNotNullParameter(sortDialogFragment, "this$0");
                Filter timeFilter = sortDialogFragment.filter;
                if (timeFilter != null) {
                    timeFilter.setType(Filter.Type.TIME);
                    sortDialogFragment.updateRadioButtons();
                    return;
                } else {
                    CommonUtilsKt.throwUninitializedProperty("filter");
                    throw null;
                }
            case 4:
                int flagAsc = SortDialogFragment.DEFAULT_FLAG4;
                CommonUtilsKt.checkNotNullParameter(sortDialogFragment, "this$0");
                Filter ascFilter = sortDialogFragment.filter;
                if (ascFilter != null) {
                    // Only the order changes and the type is kept.
                    ascFilter.setSort(Filter.Sort.ASC);
                    sortDialogFragment.updateRadioButtons();
                    return;
                } else {
                    CommonUtilsKt.throwUninitializedProperty("filter");
                    throw null;
                }
            case 5:
                int flagDes = SortDialogFragment.DEFAULT_FLAG4;
                CommonUtilsKt.checkNotNullParameter(sortDialogFragment, "this$0");
                Filter desFilter = sortDialogFragment.filter;
                if (desFilter != null) {
                    desFilter.setSort(Filter.Sort.DES);
                    sortDialogFragment.updateRadioButtons();
                    return;
                } else {
                    CommonUtilsKt.throwUninitializedProperty("filter");
                    throw null;
                }
            default:
                int flagApply = SortDialogFragment.DEFAULT_FLAG4;
                CommonUtilsKt.checkNotNullParameter(sortDialogFragment, "this$0");
                FilterListener filterListener = sortDialogFragment.listener;
                // With no listener the choice is dropped, but the dialog still closes.
                if (filterListener != null) {
                    Filter applyFilter = sortDialogFragment.filter;
                    // An unset filter fails here even when a listener is present.
                    if (applyFilter != null) {
                        filterListener.onFilterSelected(applyFilter);
                    } else {
                        CommonUtilsKt.throwUninitializedProperty("filter");
                        throw null;
                    }
                }
                sortDialogFragment.dismiss();
                return;
        }
    }
}
