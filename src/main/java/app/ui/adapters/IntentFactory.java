package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalvifen.fileviewer.reader.feature.handlefile.hiddenvault.BlockFolderActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.HWPDocumentViewerActivity;
import com.zalvifen.fileviewer.reader.feature.language.LanguageActivity;
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity;
import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.ScannedPdfsActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.SearchScannedPdfActivity;
import com.zalvifen.fileviewer.reader.feature.snap.SnapResultActivity;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;

import app.filemodel.FileRecord;
import app.filetools.FolderFile;
import app.filetools.ToolFile;

/**
 * Builds the intents and arguments that open the app's screens. An instance is a screen's
 * companion: {@link #kind} says which screen its instance methods open (0 the hidden-vault
 * folders, 1 the scan viewer, 4 the scanned PDFs, 5 the scanned-PDF search, 9 the signature pad, 10 the HWP viewer, 13 the
 * premium screen, 16 the snap result, 25 the splash).
 */
public final class IntentFactory extends app.dialog.scan.Companion {
    public static final String KEY_ROLE_START_FILE = "role_start_file";
    public static final String KEY_TYPE = "bundle_type";
    public static final String KEY_CACHE_IMAGE_SCAN = "bundle_cache_image_scan";
    public static final String KEY_ADD_MORE = "bundle_add_more";
    public static final String KEY_COLOR = "color_id";
    public static final String KEY_PATH_SAVE = "path_save";
    public static final String KEY_FOLDER_FILE = "bundle_folder_file";
    public static final String KEY_START_APP = "is_start_app";
    public static final String KEY_FILE = "file";

    public final int kind;

    public IntentFactory(int kind, int unused) {
        this.kind = kind;
    }

    private Class<?> target() {
        switch (kind) {
            case 0:
                return BlockFolderActivity.class;
            case 1:
                return ViewFileScanActivity.class;
            case 4:
                return ScannedPdfsActivity.class;
            case 5:
                return SearchScannedPdfActivity.class;
            case 9:
                return SignatureActivity.class;
            case 10:
                return HWPDocumentViewerActivity.class;
            case 13:
                return LifeTimeSubscriptionActivity.class;
            case 16:
                return SnapResultActivity.class;
            case 25:
                return SplashMainActivity.class;
            default:
                throw new IllegalStateException("no screen for kind " + kind);
        }
    }

    /** Opens this companion's screen. */
    public Intent newIntent(Context context) {
        return new Intent(context, target());
    }

    /** Opens this companion's screen (the name the scanned PDFs' search button uses). */
    public Intent createIntent(Context context) {
        return newIntent(context);
    }

    /** newIntent under the name the settings and signature screens call (LifeTimeSubscriptionActivity, SignatureActivity). */
    public Intent intent(Context context) {
        return newIntent(context);
    }

    /** The HWP viewer for the file at path. */
    public Intent newIntent(Context context, String path) {
        Intent intent = new Intent(context, target());
        intent.putExtra(KEY_FILE, path);
        return intent;
    }

    /**
     * The scan viewer for the images cached in path, of the given type; for the snap result the
     * int is the colour (see createResultIntent).
     */
    public Intent newIntent(Context context, int type, String path) {
        if (kind == 16) {
            return createResultIntent(context, type, path);
        }
        Intent intent = new Intent(context, target());
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_CACHE_IMAGE_SCAN, path);
        return intent;
    }

    public Intent createIntent(Context context, int type, String path) {
        return newIntent(context, type, path);
    }

    /** The snap result for the saved file at path, shown in the given colour. */
    public Intent createResultIntent(Context context, int colorRes, String path) {
        Intent intent = new Intent(context, target());
        intent.putExtra(KEY_COLOR, colorRes);
        intent.putExtra(KEY_PATH_SAVE, path);
        return intent;
    }

    /** The image picker; addMore returns the picked images to the caller instead of opening the viewer. */
    public static Intent createIntent(Context context, boolean addMore) {
        Intent intent = new Intent(context, ImagePickActivity.class);
        intent.putExtra(KEY_ADD_MORE, addMore);
        return intent;
    }

    public static Intent createImagePickIntent(Context context, boolean addMore) {
        return createIntent(context, addMore);
    }

    /** The language screen; isStartApp when it is part of the first start, data the document to open after. */
    public static Intent languageIntent(Context context, boolean isStartApp, Uri data) {
        Intent intent = new Intent(context, LanguageActivity.class);
        intent.putExtra(KEY_START_APP, isStartApp);
        intent.setData(data);
        return intent;
    }

    /** The tools screen, opening toolFile when given; mask bit 2 leaves it out (Kotlin's default argument). */
    public static Intent toolFileIntent(Context context, ToolFile toolFile, int mask) {
        if ((mask & 2) != 0) {
            toolFile = null;
        }
        return ToolFileActivity.newToolIntent(context, toolFile);
    }

    /** The main screen, opening uri when given, with the start role (-1 for none); a new task, as the other first screens. */
    public static Intent createUriIntent(Context context, Uri uri, int roleStartFile) {
        Intent intent = new Intent(context, MainDocumentActivity.class);
        intent.setFlags(268468224); // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        if (uri != null) {
            intent.setData(uri);
        }
        intent.putExtra(KEY_ROLE_START_FILE, roleStartFile);
        return intent;
    }

    /** As createUriIntent; mask bit 2 leaves out the uri, bit 4 the role (Kotlin's default arguments). */
    public static Intent createIntent(Context context, Uri uri, int roleStartFile, int mask) {
        if ((mask & 2) != 0) {
            uri = null;
        }
        if ((mask & 4) != 0) {
            roleStartFile = -1;
        }
        return createUriIntent(context, uri, roleStartFile);
    }

    /** The arguments of the converted-folder screen. */
    public static Bundle folderArgs(FolderFile folderFile) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_FOLDER_FILE, folderFile);
        return bundle;
    }

    public static Bundle create(FolderFile folderFile) {
        return folderArgs(folderFile);
    }

    /** The list record of a document file. */
    public static FileRecord toFileRecord(DocFile docFile) {
        File file = new File(docFile.getFile());
        return new FileRecord(file.getPath(), file.length(), file.isDirectory());
    }

    public static FileRecord fromDocFile(DocFile docFile) {
        return toFileRecord(docFile);
    }
}
