package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Root is a `ConstraintLayout`, a `FrameLayout` or an `AppCompatTextView`, chosen by the variant. */
public final class SwitchableRootBinding implements ViewBinding {
    public final int variant;

    public final View Skeleton;

    public final View ItemVideoFolderAll;

    /** The names that the settings rows read: first is Skeleton (the root), second is ItemVideoFolderAll. */
    public final View first;

    public final View second;

    public SwitchableRootBinding(View Skeleton, View ItemVideoFolderAll, int variant) {
        this.variant = variant;
        this.Skeleton = Skeleton;
        this.ItemVideoFolderAll = ItemVideoFolderAll;
        this.first = Skeleton;
        this.second = ItemVideoFolderAll;
    }

    @Override
    public View getRoot() {
        // Variant 0 expects a ConstraintLayout, 1 a FrameLayout, and any other value an
        // AppCompatTextView; a mismatched Skeleton throws ClassCastException here, not at
        // construction.
        switch (variant) {
            case 0:
                return (ConstraintLayout) Skeleton;
            case 1:
                return (FrameLayout) Skeleton;
            default:
                return (AppCompatTextView) Skeleton;
        }
    }

}
