package app.concurrent;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.documentreader.documentviewer.office.R;
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity;

import app.dialog.scan.NavigationArgs;
import app.filebrowser.ConvertFolderFragment;
import app.pickfile.ToolInfoFragment;
import app.ui.adapters.IntentFactory;
import feature.multiimage.MultiImageFragment;

/**
 * Moves between the fragments of one screen (the tools screen, the converted-files browser): each
 * new fragment goes over R.id.frContainer of the host, and back returns to the one before.
 */
public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    /**
     * Opens the screen that the arguments are for: a converted folder (IntentFactory.folderArgs),
     * a folder of images (NavigationArgs.imageViewerArgs) or a tool (NavigationArgs.toolArgs).
     */
    public static void navigate(Fragment from, Bundle args) {
        Fragment destination;
        if (args.containsKey(IntentFactory.KEY_FOLDER_FILE)) {
            destination = new ConvertFolderFragment();
        } else if (args.containsKey(NavigationArgs.KEY_IMAGE_FILE)) {
            destination = new MultiImageFragment();
        } else if (args.containsKey(NavigationArgs.KEY_TOOL_FILE)) {
            destination = new ToolInfoFragment();
        } else {
            throw new IllegalArgumentException("no screen for the arguments " + args.keySet());
        }
        destination.setArguments(args);
        addFragment(from, destination);
    }

    /** Shows fragment over from (in from's container); back returns to from. */
    public static void addFragment(Fragment from, Fragment fragment) {
        from.getParentFragmentManager().beginTransaction().add(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    /** Shows fragment in place of the tools screen's current one; back returns to it. */
    public static void replaceFragment(ToolFileActivity activity, Fragment fragment) {
        activity.replaceFragment(fragment);
    }

    /** Closes fragment, back to the one under it. */
    public static void popFragment(Fragment fragment) {
        fragment.getParentFragmentManager().popBackStack();
    }

    /** Shows a dialog (or bottom sheet) over from. */
    public static void showDialog(Fragment from, DialogFragment dialog) {
        dialog.show(from.getChildFragmentManager(), dialog.getClass().getSimpleName());
    }
}
