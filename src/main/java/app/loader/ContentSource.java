package app.loader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.documentreader.documentviewer.office.R;
import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.filetools.SplitPdfFile;
import app.ranges.RangeType;
import app.ui2.LoadingViewModel;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import model.PageRange;
import prefs.SharedPrefs;
import split.SplitOption;

/**
 * View model of the split tool: the source PDF (docFile, its password), its pages rendered to the
 * temp folder (SplitPreparer, PdfPageExporter), the chosen split options, the output folder written
 * by SplitRunner, and the preview rows of the written files.
 */
public final class ContentSource extends LoadingViewModel {
    public final SharedPrefs sharedPrefs;
    public DocFile docFile;
    public String password;
    public File sourceFile;
    public File tempFolder;
    public File outputFolder;
    public int pageCount;
    public List<SplitPageItem> pageItems = new ArrayList<>();
    /** Paths of the rendered pages, in page order. */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    /** Each page as it is rendered. */
    public final MutableLiveData<SplitPageItem> pageLiveData = new MutableLiveData<>();
    /** TRUE once every page is rendered (ExportFinished). */
    public final MutableLiveData<Boolean> exportFinished = new MutableLiveData<>(Boolean.FALSE);
    public final ArrayList<SplitPdfFile> previewItems = new ArrayList<>();
    public SplitOption selectedSplit;
    public final SplitOptions splitOptions = new SplitOptions();
    /** Receives the split result (TRUE on success). */
    public Function1 onComplete;

    /** What to split: the mode, its page ranges, the pages per file, the ranges to remove. */
    public static final class SplitOptions {
        public RangeType mode = RangeType.CUSTOM_RANGE;
        public ArrayList<PageRange> ranges = new ArrayList<>();
        public String pagesPerFile = "";
        public ArrayList<PageRange> removeRanges = new ArrayList<>();
    }

    public ContentSource(SharedPrefs sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    public final File getOutputFile() {
        return this.outputFolder;
    }

    /** Runs before the split: shows loading until DeleteFileCoroutine hides it. */
    public final void prepare() {
        showLoading();
        this.previewItems.clear();
    }

    /** True when there is a range and every range lies within 1..pageCount with start <= end. */
    public final boolean hasValidRanges(List<PageRange> ranges) {
        if (ranges.isEmpty()) {
            return false;
        }
        for (PageRange range : ranges) {
            if (range.start < 1 || range.end < range.start || range.end > this.pageCount) {
                return false;
            }
        }
        return true;
    }

    /** Renders the open page on white into a new bitmap and closes the page. */
    public final Bitmap renderPage(PdfRenderer.Page page, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bitmap;
    }

    /**
     * Fills previewItems with one row per file SplitRunner wrote (same names and order), each with
     * the rendered images of its pages.
     */
    public final void buildPreview() {
        this.previewItems.clear();
        String base = FilesKt.getNameWithoutExtension(this.sourceFile);
        String ext = FilesKt.getExtension(this.sourceFile);
        switch (this.splitOptions.mode) {
            case CUSTOM_RANGE:
                for (PageRange range : this.splitOptions.ranges) {
                    addPreview(base + "_" + range.start + "-" + range.end + "." + ext, range.start - 1, range.end - 1, null);
                }
                break;
            case FIXED_RANGE: {
                int per = Integer.parseInt(this.splitOptions.pagesPerFile);
                for (int group = 0; group * per < this.pageCount; group++) {
                    addPreview(base + "_" + group + "." + ext, group * per, Math.min(this.pageCount, (group + 1) * per) - 1, null);
                }
                break;
            }
            case DELETE_PAGE:
                addPreview(base + "__remove." + ext, 0, this.pageCount - 1, this.splitOptions.removeRanges);
                break;
            default:
                for (int page = 0; page < this.pageCount; page++) {
                    addPreview(page + "_" + base + "." + ext, page, page, null);
                }
                break;
        }
    }

    private void addPreview(String name, int first, int last, List<PageRange> removed) {
        ArrayList<Image> images = new ArrayList<>();
        for (int page = first; page <= last && page < this.imagePaths.size(); page++) {
            boolean skip = false;
            if (removed != null) {
                for (PageRange range : removed) {
                    skip |= page >= range.start - 1 && page <= range.end - 1;
                }
            }
            if (!skip) {
                String path = this.imagePaths.get(page);
                images.add(new Image(page, path, Uri.fromFile(new File(path)), false, false, 0));
            }
        }
        File file = new File(this.outputFolder, name);
        this.previewItems.add(new SplitPdfFile(R.drawable.icon_main_pdf, file.getName(), images.size(), images, false));
    }
}
