/*
 * Holds a LinearLayout root with an AppCompatImageView and a TextView passed to the constructor.
 * The references are stored as given, without checks, and getRoot() returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class LinearImageTextBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final TextView textView;
    public final LinearLayout root;

    public LinearImageTextBinding(LinearLayout root, AppCompatImageView imageView, TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
