/*
 * Stateless helper with a private constructor; open is its only entry point.
 */
package app.concurrent;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.documentreader.documentviewer.office.R;

import app.filebrowser.ConvertFolderFragment;

/** Opens the folder screen (ConvertFolderFragment, args from IntentFactory.create) over an activity's R.id.frContainer. */
public final class ScreenLauncher {
    private ScreenLauncher() {
    }

    public static void open(FragmentActivity activity, Bundle args) {
        ConvertFolderFragment fragment = new ConvertFolderFragment();
        fragment.setArguments(args);
        // add, rather than replace, keeps the current fragment underneath, and
        // addToBackStack(null) makes back remove the folder screen. commit runs asynchronously, so
        // the fragment is not yet attached when open returns.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frContainer, fragment).addToBackStack(null).commit();
    }
}
