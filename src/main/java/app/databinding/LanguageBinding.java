/*
 * Binds the language-change screen: a back frame, a done button, a RecyclerView for the list and a
 * shimmer ad container, on a ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding for layout/activity_language_change.xml (written by the resources helper). */
public final class LanguageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout btnBack;
    public final TextView btnDone;
    /**
     * A ShimmerFrameLayout, which animates a moving highlight over its children while its shimmer
     * runs.
     */
    public final ShimmerFrameLayout layoutAds;
    public final RecyclerView recSetting;

    /**
     * Each argument is stored unchanged, and all references are final once the constructor
     * returns.
     */
    public LanguageBinding(ConstraintLayout rootView, FrameLayout btnBack, TextView btnDone, ShimmerFrameLayout layoutAds, RecyclerView recSetting) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.layoutAds = layoutAds;
        this.recSetting = recSetting;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
