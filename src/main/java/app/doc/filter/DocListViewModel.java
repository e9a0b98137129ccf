/*
 * Holds the state of one document list screen. The integer under the saved-state key
 * "bundle_id_screen" picks the title, the icon background, the empty-state text and colour, and
 * the extension list for that screen. The filter comes from shared preferences. The files list and
 * selectedFile start empty; FileSearchCoroutine fills them later, reading screenType and writing
 * filter back.
 */
package app.doc.filter;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;

import com.zalvifen.fileviewer.reader.data.model.Filter;
import com.documentreader.documentviewer.office.R;

import app.ui2.LoadingViewModel;
import app.documents.DocTypes;
import prefs.SharedPrefs;
import app.util.CommonUtilsKt;

import java.io.File;
import java.util.ArrayList;

public final class DocListViewModel extends LoadingViewModel {
    /**
     * Set by the search to the first file of the sorted result. It stays null until a search
     * returns at least one match.
     */
    public File selectedFile;
    public final SharedPrefs sharedPref;
    /**
     * Screen code mapped to a DocTypes constant below: 0 ALL, 1 WORD, 2 EXCEL, 3 PDF, 4 PPT, 5
     * TXT, 7 FAVORITE, 11 HWP. Any other value falls to SCREENSHOT.
     */
    public final int screenType;
    /**
     * Result list shared with the search coroutine, which clears and refills this same instance
     * rather than replacing it.
     */
    public final ArrayList files;
    /**
     * Starts as the generic "no files" text; most screen types replace it with their own.
     */
    public int emptyTitleRes;
    public int emptyColorRes;
    public final MutableLiveData scrollOffset;
    public Filter filter;
    public ArrayList docFiles;
    public final int titleRes;
    public final int iconRes;

    public DocListViewModel(SharedPrefs sharedPrefs, SavedStateHandle savedStateHandle) {
        super(null);
        CommonUtilsKt.checkNotNullParameter(sharedPrefs, "sharedPref");
        CommonUtilsKt.checkNotNullParameter(savedStateHandle, "saveState");
        this.sharedPref = sharedPrefs;
        Integer screenId = (Integer) savedStateHandle.get("bundle_id_screen");
        // A missing key gives 0, the ALL screen.
        this.screenType = screenId != null ? screenId : 0;
        this.files = new ArrayList();
        this.emptyTitleRes = R.string.no_file_founds;
        this.emptyColorRes = R.color.white;
        this.scrollOffset = new MutableLiveData();
        Filter filter = sharedPrefs.getFilter();
        // With no saved filter a default Filter is used, so filter is not null once construction
        // ends.
        this.filter = filter == null ? new Filter() : filter;
        this.docFiles = new ArrayList();
        int iconRes;
        // Every branch sets titleRes and the local iconRes, so both final fields are assigned
        // exactly once. docFiles stays an empty list for code 7 and for the fallback branch.
        if (this.screenType == 0) {
            this.titleRes = R.string.sodk_editor_all;
            iconRes = DocTypes.ALL.getColorBackgroundId();
            this.docFiles = DocTypes.ALL.getExtensionFile();
        } else if (this.screenType == 3) {
            this.emptyTitleRes = R.string.title_no_file_pdf_s;
            this.titleRes = R.string.pdf_file_s;
            iconRes = DocTypes.PDF.getColorBackgroundId();
            this.docFiles = DocTypes.PDF.getExtensionFile();
        } else if (this.screenType == 1) {
            this.emptyTitleRes = R.string.title_no_file_word_s;
            this.titleRes = R.string.word_file_s;
            iconRes = DocTypes.WORD.getColorBackgroundId();
            this.docFiles = DocTypes.WORD.getExtensionFile();
        } else if (this.screenType == 2) {
            this.emptyTitleRes = R.string.title_no_file_excel_s;
            this.titleRes = R.string.excel_file_s;
            iconRes = DocTypes.EXCEL.getColorBackgroundId();
            this.docFiles = DocTypes.EXCEL.getExtensionFile();
        } else if (this.screenType == 4) {
            this.emptyTitleRes = R.string.title_no_file_pp_s;
            this.titleRes = R.string.pp_file_s;
            iconRes = DocTypes.PPT.getColorBackgroundId();
            this.docFiles = DocTypes.PPT.getExtensionFile();
        } else if (this.screenType == 5) {
            this.emptyTitleRes = R.string.title_no_file_txt_s;
            iconRes = DocTypes.TXT.getColorBackgroundId();
            this.titleRes = R.string.text_file_s;
            this.docFiles = DocTypes.TXT.getExtensionFile();
        } else if (this.screenType == 11) {
            this.emptyTitleRes = R.string.title_no_file_hwp_s;
            iconRes = DocTypes.HWP.getColorBackgroundId();
            // Sets the same white the field already holds.
            this.emptyColorRes = R.color.white;
            this.titleRes = R.string.hwp_file_s;
            this.docFiles = DocTypes.HWP.getExtensionFile();
        } else if (this.screenType == 7) {
            this.emptyTitleRes = R.string.title_no_file_bookmark_s;
            // Favourites is the only screen whose empty state uses black.
            this.emptyColorRes = R.color.black;
            iconRes = DocTypes.FAVORITE.getColorBackgroundId();
            this.titleRes = R.string.bookmark;
        } else {
            iconRes = DocTypes.SCREENSHOT.getColorBackgroundId();
            this.titleRes = R.string.screenshot;
        }

        this.iconRes = iconRes;
    }
}
