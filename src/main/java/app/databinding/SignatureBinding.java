/*
 * Holds a RelativeLayout root with a title TextView, a FrameLayout, a SignatureView, a SeekBar, a
 * divider view and a nested SearchToolbarBinding. The constructor stores what it is given, and
 * getRoot() returns the RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureView;

import androidx.viewbinding.ViewBinding;

public final class SignatureBinding implements ViewBinding {

    public final FrameLayout frame;
    public final View divider;
    public final SearchToolbarBinding toolbarBinding;
    public final SeekBar seekBar;
    public final SignatureView signatureView;
    public final TextView titleView;
    public final RelativeLayout root;

    /**
     * No argument is checked for null. Every field is final, so these references are fixed for the
     * binding's lifetime.
     */
    public SignatureBinding(RelativeLayout root, TextView titleView, FrameLayout frame, SignatureView signatureView, SeekBar seekBar, View divider, SearchToolbarBinding toolbarBinding) {
        this.root = root;
        this.titleView = titleView;
        this.frame = frame;
        this.signatureView = signatureView;
        this.seekBar = seekBar;
        this.divider = divider;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
