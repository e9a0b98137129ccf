/*
 * Binds a tool information screen: feature and content texts, a convert button and the shared
 * search toolbar, whose inner views sit in the nested SearchToolbarBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/fragment_tool_info.xml (written by the resources helper). */
public final class FragmentToolInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnConvert;
    /**
     * A binding for an included layout rather than a View, so its widgets are reached through this
     * field.
     */
    public final SearchToolbarBinding toolbar;
    public final TextView tvContent;
    public final TextView tvFeature;

    /**
     * tvContent and tvFeature are both TextViews, as is btnConvert, so swapping any of them
     * compiles without error.
     */
    public FragmentToolInfoBinding(ConstraintLayout rootView, TextView btnConvert, SearchToolbarBinding toolbar, TextView tvContent, TextView tvFeature) {
        this.rootView = rootView;
        this.btnConvert = btnConvert;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvFeature = tvFeature;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
