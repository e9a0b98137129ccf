package app.dialogs;

import android.content.Context;

import app.core.UnitValue;
import app.dialog.scan.Companion;
import app.functions.ActionListener;
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;

/**
 * classId 0 dismisses and opens the lifetime subscription screen; any other value only dismisses.
 * Both paths return the Unit instance that ActionListener expects.
 */
public final class RemoveAdClickListener implements ActionListener {

    public final int classId;
    public final RemoveAdDialogFragment fragment;

    public RemoveAdClickListener(RemoveAdDialogFragment removeAdDialogFragment, int i) {
        this.classId = i;
        this.fragment = removeAdDialogFragment;
    }

    @Override
    public final Object onAction(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        RemoveAdDialogFragment fragment = this.fragment;
        switch (classId) {
            case 0: {
                fragment.dismiss();
                Companion companion = LifeTimeSubscriptionActivity.Companion;
                Context context = fragment.requireContext();
                fragment.startActivity(companion.newIntent(context));
                return unit;
            }
            default: {
                fragment.dismiss();
                return unit;
            }
        }
    }

}
