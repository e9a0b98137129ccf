/*
 * Dispatches Hilt's context-available callback for five document screens by kind. It casts the
 * held activity to its Hilt_ base and acts once, guarded by that base's injected flag. Kinds 2, 3
 * and 4 only build the generated component. Kind 13 and any other kind cast the component to
 * ActivityComponentImpl, reach the app-level AppComponentImpl through singletonComponent and take
 * sharedPref from its sharedPrefsProvider.
 */
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalvifen.fileviewer.reader.feature.handlefile.create.Hilt_CreateFileActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.edit.Hilt_EditDocumentActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.hiddenvault.Hilt_BlockFolderActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.Hilt_ViewDocumentActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.HWPDocumentViewerActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.Hilt_HWPDocumentViewerActivity;

import app.di.ActivityComponentImpl;
import app.di.AppComponentImpl;
import prefs.SharedPrefs;

/**
 * Hilt's context-available hook of the document screens: once the activity has a context, its
 * @Inject fields are filled from the app component, once. The kind names the activity
 * (2 create file, 3 editor, 4 hidden vault, 13 viewer, 14 HWP viewer).
 */
public final class ContextReadyListener implements OnContextAvailableListener {
    /**
     * Typed as Object so one class covers all five screens; a mismatch between kind and activity
     * type surfaces as a ClassCastException at the cast.
     */
    public final Object activity;
    public final int kind;

    public ContextReadyListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Every kind other than 2, 3, 4 or 13 goes to default and is treated as the HWP viewer.
        switch (kind) {
            case 2: {
                Hilt_CreateFileActivity hilt = (Hilt_CreateFileActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            case 3: {
                Hilt_EditDocumentActivity hilt = (Hilt_EditDocumentActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            case 4: {
                Hilt_BlockFolderActivity hilt = (Hilt_BlockFolderActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            case 13: {
                Hilt_ViewDocumentActivity hilt = (Hilt_ViewDocumentActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    // The activity component only exposes the app graph as singletonComponent; the
                    // preferences come from that graph's provider, not from the activity graph.
                    AppComponentImpl app = ((ActivityComponentImpl) hilt.generatedComponent()).singletonComponent;
                    hilt.sharedPref = (SharedPrefs) app.sharedPrefsProvider.get();
                }
                return;
            }
            default: {
                Hilt_HWPDocumentViewerActivity hilt = (Hilt_HWPDocumentViewerActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    // Same path as kind 13; the extra cast to HWPDocumentViewerActivity is what
                    // reaches its sharedPref field.
                    AppComponentImpl app = ((ActivityComponentImpl) hilt.generatedComponent()).singletonComponent;
                    ((HWPDocumentViewerActivity) hilt).sharedPref = (SharedPrefs) app.sharedPrefsProvider.get();
                }
            }
        }
    }
}
