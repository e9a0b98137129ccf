package app.dialog.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.filetools.ToolFile;
import app.pickfile.SelectFileFragment;
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity;

/**
 * The common type of the screens' companions (app.ui.adapters.IntentFactory is the one kind), with
 * the static builders of the tools' screens that callers reach through it.
 */
public abstract class Companion {
    /** The companion's screen for the file at path, with the given type or colour (IntentFactory). */
    public abstract Intent createIntent(Context context, int type, String path);

    /**
     * The tools screen, opened on the given tool. mask: Kotlin's default-argument bits; bit 2 leaves
     * the tool out (the tool list).
     */
    public static Intent newToolIntent(Context context, ToolFile toolFile, int mask) {
        return ToolFileActivity.newToolIntent(context, (mask & 2) != 0 ? null : toolFile);
    }

    /** The file selection for a tool, in the given start case (0: from the tool list). */
    public static Fragment newSelectFileFragment(ToolFile toolFile, int caseStart) {
        SelectFileFragment fragment = new SelectFileFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(NavigationArgs.KEY_TOOL_FILE, toolFile);
        arguments.putInt(NavigationArgs.KEY_CASE_START, caseStart);
        fragment.setArguments(arguments);
        return fragment;
    }
}
