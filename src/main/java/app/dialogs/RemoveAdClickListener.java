/*
 * Kotlin function object used as the click action of the remove-ad sheet. classId 0 dismisses the
 * sheet and starts the lifetime subscription screen; any other value only dismisses it.
 */
package app.dialogs;

import kotlin.Unit;

import android.content.Context;

import app.ui.adapters.IntentFactory;
import kotlin.jvm.functions.Function1;
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;

public final class RemoveAdClickListener implements Function1 {

    public final int classId;
    public final RemoveAdDialogFragment fragment;

    public RemoveAdClickListener(RemoveAdDialogFragment removeAdDialogFragment, int i) {
        this.classId = i;
        this.fragment = removeAdDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RemoveAdDialogFragment fragment = this.fragment;
        switch (classId) {
            case 0: {
                fragment.dismiss();
                IntentFactory companion = LifeTimeSubscriptionActivity.Companion;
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
