/*
 * Binds the file-selection screen: a tab strip and a ViewPager2 for the file pages, a chip group,
 * a convert button, an upgrade panel, a replace-original row with its checkbox and the search
 * toolbar's own binding. The constructor stores each argument once, except that the checkbox is
 * stored under two names.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/** View binding for layout/fragment_select_file.xml (written by the resources helper). */
public final class FragmentSelectFileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnConvert;
    public final TextView btnUpgrade;
    public final CheckBox cbReplace;
    /** cbReplace under the name ActionClickListener 21 reads (the replace-original row toggles it). */
    public final CheckBox selectAllCheckBox;
    public final ChipGroup chipGroup;
    public final ConstraintLayout cslUpgrade;
    /**
     * frShadow is typed as a plain View, so only View methods apply to it without a cast.
     */
    public final View frShadow;
    public final RelativeLayout lnReplaceOrigin;
    public final TabLayout tabSelector;
    /**
     * The toolbar is an included layout's binding rather than a View; its widgets are one field
     * further in.
     */
    public final SearchToolbarBinding toolbar;
    public final TextView tvContentUpgrade;
    public final ViewPager2 vpData;

    /**
     * Takes the root plus eleven views. selectAllCheckBox has no parameter of its own and is
     * filled from cbReplace.
     */
    public FragmentSelectFileBinding(ConstraintLayout rootView, TextView btnConvert, TextView btnUpgrade, CheckBox cbReplace, ChipGroup chipGroup, ConstraintLayout cslUpgrade, View frShadow, RelativeLayout lnReplaceOrigin, TabLayout tabSelector, SearchToolbarBinding toolbar, TextView tvContentUpgrade, ViewPager2 vpData) {
        this.rootView = rootView;
        this.btnConvert = btnConvert;
        this.btnUpgrade = btnUpgrade;
        this.cbReplace = cbReplace;
        // Stores the very same CheckBox under a second name, so changing its state through
        // selectAllCheckBox or through cbReplace acts on one widget. This binding has no separate
        // select-all box.
        this.selectAllCheckBox = cbReplace;
        this.chipGroup = chipGroup;
        this.cslUpgrade = cslUpgrade;
        this.frShadow = frShadow;
        this.lnReplaceOrigin = lnReplaceOrigin;
        this.tabSelector = tabSelector;
        this.toolbar = toolbar;
        this.tvContentUpgrade = tvContentUpgrade;
        this.vpData = vpData;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
