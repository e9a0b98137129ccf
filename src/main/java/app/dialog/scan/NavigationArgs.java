package app.dialog.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.filetools.ToolFile;

/** The intents and arguments that open the tools' screens (see FragmentNavigator.navigate). */
public final class NavigationArgs {
    /** The document that the tools screen acts on (a DocFile; ToolFileActivity reads it). */
    public static final String KEY_DOC_FILE = "bundle_doc_file";
    /** MultiImageFragment's folder of images and the name its output is saved under. */
    public static final String KEY_IMAGE_FILE = "bundle_image_file";
    public static final String KEY_NAME_FILE = "bundle_name_file";
    /** ToolInfoFragment's tool and its start case. */
    public static final String KEY_TOOL_FILE = ToolFileActivity.EXTRA_TOOL_FILE;
    public static final String KEY_CASE_START = "bundle_case_start";

    private NavigationArgs() {
    }

    /**
     * The tools screen for one document (the options sheet's "convert"): the tool list, trimmed to
     * the tools for the document's type. mask: Kotlin's default-argument bits, nothing left out here.
     */
    public static Intent toolFileIntent(Context context, DocFile docFile, int mask) {
        Intent intent = ToolFileActivity.newToolIntent(context, null);
        if (docFile != null) {
            intent.putExtra(KEY_DOC_FILE, docFile);
        }
        return intent;
    }

    /** The images in the folder at path, saved under name. */
    public static Bundle imageViewerArgs(String path, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE_FILE, path);
        bundle.putString(KEY_NAME_FILE, name);
        return bundle;
    }

    /** The tool's information screen, in the given start case (0: from the tool list). */
    public static Bundle toolArgs(ToolFile toolFile, int caseStart) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_TOOL_FILE, toolFile);
        bundle.putInt(KEY_CASE_START, caseStart);
        return bundle;
    }
}
