/*
 * Runs one search pass for a document list screen as a coroutine body. It picks the source files
 * for the view model's screen type, then stores and saves the new filter. It refills the shared
 * files list with the files whose names contain the search text, sorts that list by the filter's
 * type and direction, and records the first entry as selectedFile. invoke builds a fresh instance
 * through create and runs its body straight through.
 */
package app.doc.filter;

import com.zalvifen.fileviewer.reader.data.model.Filter;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import app.font.ItemComparator;
import kotlin.coroutines.Continuation;
import app.documents.DocTypes;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlin.Unit;
import app.util.CommonUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class FileSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model whose files, filter and selectedFile this pass rewrites.
     */
    public final DocListViewModel this$0;
    /**
     * Filter requested for this pass; it replaces the view model's filter before sorting.
     */
    public final Filter $filter;

    public FileSearchCoroutine(DocListViewModel docListViewModel, Filter filter, Continuation continuation) {
        super(2, continuation);
        this.this$0 = docListViewModel;
        this.$filter = filter;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create binds a new instance to the given continuation. The value from invokeSuspend is
        // dropped and Unit returned.
        FileSearchCoroutine fileSearchCoroutine = (FileSearchCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        fileSearchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileSearchCoroutine(this.this$0, this.$filter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Filter filter = this.$filter;
        // Rethrows a failed resumption result before any state is touched.
        ResultKt.throwOnFailure(obj);
        DocListViewModel docListViewModel = this.this$0;
        int i = docListViewModel.screenType;
        // Same code-to-type mapping as the view model constructor; unknown codes read the
        // screenshot files.
        Iterable files = i == 0 ? DocTypes.ALL.getFiles() : i == 3 ? DocTypes.PDF.getFiles() : i == 1 ? DocTypes.WORD.getFiles() : i == 2 ? DocTypes.EXCEL.getFiles() : i == 4 ? DocTypes.PPT.getFiles() : i == 5 ? DocTypes.TXT.getFiles() : i == 7 ? DocTypes.FAVORITE.getFiles() : i == 11 ? DocTypes.HWP.getFiles() : DocTypes.SCREENSHOT.getFiles();
        try {
            // The filter must be on the view model before sorting, because the switch below reads
            // docListViewModel.filter, not the local. If storing or saving throws, the list is
            // left untouched and loading ends.
            CommonUtilsKt.checkNotNullParameter(filter, "<set-?>");
            docListViewModel.filter = filter;
            docListViewModel.sharedPref.saveFilter(filter);
        } catch (Exception e) {
            docListViewModel.hideLoading();
            return Unit.INSTANCE;
        }
        ArrayList arrayList = docListViewModel.files;
        try {
            // Cleared in place so anyone holding this list sees the new contents.
            arrayList.clear();
            ArrayList matches = new ArrayList();
            for (Object next : files) {
                DocFile docFile = (DocFile) next;
                // Case-insensitive substring match in the root locale. For example, search "Rep"
                // matches "annual_report.pdf". An empty search text matches every file.
                String lowerCase = docFile.getFileName().toLowerCase(Locale.ROOT);
                CommonUtilsKt.checkNotNullWithName(lowerCase, "toLowerCase(...)");
                // The search text is lowered again for each file; the result is the same every
                // time.
                String search = filter.getTextSearch().toLowerCase(Locale.ROOT);
                CommonUtilsKt.checkNotNullWithName(search, "toLowerCase(...)");
                if (StringsKt.contains(lowerCase, search, false)) {
                    matches.add(next);
                }
            }
            arrayList.addAll(matches);
            Filter.Type type = docListViewModel.filter.getType();
            switch (type) {
                // Name sort uses case-insensitive order. Mode 0 is ascending, and mode 1 swaps the
                // operands to give descending.
                case FILE_NAME: {
                    if (docListViewModel.filter.getSort() == Filter.Sort.ASC) {
                        Comparator nameComparator = StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                        CollectionsKt.sortWith(arrayList, new SortComparator(nameComparator, 0));
                        break;
                    }
                    Comparator nameComparator = StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                    CollectionsKt.sortWith(arrayList, new SortComparator(nameComparator, 1));
                    break;
                }
                case TIME:
                    if (docListViewModel.filter.getSort() == Filter.Sort.ASC) {
                        // Lists with zero or one item are left as they are.
                        if (arrayList.size() > 1) {
                            // The ItemComparator mode is 5 or 7 for TIME and 6 or 8 for
                            // FAVORITE_TIME, ascending first. Their meaning lives in that class.
                            CollectionsKt.sortWith(arrayList, new ItemComparator(5));
                        }
                        break;
                    }
                    if (arrayList.size() > 1) {
                        CollectionsKt.sortWith(arrayList, new ItemComparator(7));
                    }
                    break;
                case FAVORITE_TIME:
                    if (docListViewModel.filter.getSort() == Filter.Sort.ASC) {
                        if (arrayList.size() > 1) {
                            CollectionsKt.sortWith(arrayList, new ItemComparator(6));
                        }
                        break;
                    }
                    if (arrayList.size() > 1) {
                        CollectionsKt.sortWith(arrayList, new ItemComparator(8));
                    }
                    break;
                // The throw is caught below, leaving the filtered list unsorted.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // selectedFile changes only when there is a result. An empty result keeps the previous
            // selection.
            DocFile firstFile = (DocFile) CollectionsKt.firstOrNull(arrayList);
            if (firstFile != null) {
                docListViewModel.selectedFile = new File(firstFile.getFile());
            }
        } catch (Exception e) {
            // A failure while filtering or sorting keeps what is in the list so far.
        }
        // Reached after both a normal finish and a caught failure in the list work.
        docListViewModel.hideLoading();
        return Unit.INSTANCE;
    }
}
