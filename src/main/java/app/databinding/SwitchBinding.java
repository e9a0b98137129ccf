/*
 * Holds a ConstraintLayout root with an AppCompatImageView and a SwitchCompat toggle supplied by
 * the caller. getRoot() returns the root, and the class does no inflation or null checks.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchBinding implements ViewBinding {
    public final AppCompatImageView iconView;
    public final ConstraintLayout root;
    public final SwitchCompat toggle;

    public SwitchBinding(ConstraintLayout root, AppCompatImageView iconView, SwitchCompat toggle) {
        this.root = root;
        this.iconView = iconView;
        this.toggle = toggle;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
