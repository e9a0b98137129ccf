/*
 * Collects the views of a scan option bottom sheet: a LinearLayoutCompat row, a scan text, a
 * FrameLayout and a ShimmerFrameLayout, under a LinearLayoutCompat root. The root and btnCreate
 * share a type, so the root must come from getRoot, not from btnCreate.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding for layout/dialog_bottom_scan_option.xml (written by the resources helper). */
public final class ScanOptionDialogBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final LinearLayoutCompat btnCreate;
    public final AppCompatTextView btnScan;
    public final FrameLayout iv1;
    /**
     * A ShimmerFrameLayout from the Facebook shimmer library; its animation is started and stopped
     * through that library's own methods, which this binding never calls.
     */
    public final ShimmerFrameLayout layoutAds;

    /**
     * Stores arguments as given; rootView and btnCreate are both LinearLayoutCompat, so swapping
     * them compiles but misassigns both.
     */
    public ScanOptionDialogBinding(LinearLayoutCompat rootView, LinearLayoutCompat btnCreate, AppCompatTextView btnScan, FrameLayout iv1, ShimmerFrameLayout layoutAds) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.btnScan = btnScan;
        this.iv1 = iv1;
        this.layoutAds = layoutAds;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
