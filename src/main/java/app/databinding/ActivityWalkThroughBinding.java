/*
 * Bundles a screen's root ConstraintLayout with one ViewPager and three TextViews. The constructor
 * only stores them and getRoot hands back the root as a ConstraintLayout, so callers must supply
 * views they have already found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/** View binding for layout/activity_walk_thought.xml (written by the resources helper). */
public final class ActivityWalkThroughBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ViewPager viewPager;
    public final TextView btnSkip;
    public final TextView btnNext;
    public final TextView btnStart;

    public ActivityWalkThroughBinding(ConstraintLayout rootView, ViewPager viewPager, TextView btnSkip, TextView btnNext, TextView btnStart) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.btnSkip = btnSkip;
        this.btnNext = btnNext;
        this.btnStart = btnStart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
