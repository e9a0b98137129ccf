/*
 * Reacts to tab selection in one of two modes chosen by kind. With kind 0 the target is the
 * snapshot activity, and tab positions 0, 1 and 2 switch the editor between its select, crop and
 * erase tool groups, showing one group, hiding the other two and setting the crop view's overlay
 * and erase mode. Any other kind treats the target as a ViewPager and moves it to the selected
 * tab's page. Unselect and reselect events are ignored.
 */
package app.share;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity;

import views.ViewUtils;

import com.google.android.material.tabs.TabLayout;

public final class SnapModeTabListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    /**
     * Held as KeyEvent.Callback, which both an Activity and a View implement; onTabSelected casts
     * it by kind, so a kind that does not match the target's real type throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public SnapModeTabListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // tabs.TabListener
    public final void onTabUnselected(TabLayout.Tab tabItem) {
    }

    @Override // tabs.TabListener
    public final void onTabSelected(TabLayout.Tab tabItem) {
        switch (this.kind) {
            case 0:
                // target is a SnapDocActivity: switch between the select, crop and erase groups
                Integer valueOf = tabItem != null ? Integer.valueOf(tabItem.getPosition()) : null;
                // Select tab: the crop overlay is shown again, the current bitmap is set again
                // when there is one, and the overlay is reset before the select group is shown.
                if (valueOf != null && valueOf.intValue() == 0) {
                    SnapDocActivity snapDocActivity = (SnapDocActivity) this.target;
                    snapDocActivity.getBinding().cropImageView.setShowCropOverlay(true);
                    Bitmap currentImage = snapDocActivity.getBinding().cropImageView.getCurrentImage();
                    if (currentImage != null) {
                        snapDocActivity.getBinding().cropImageView.setImageBitmap(currentImage);
                    }
                    snapDocActivity.getBinding().cropImageView.cropOverlay.reset();
                    LinearLayout linearLayout = snapDocActivity.getBinding().lnGroupSelect;
                    ViewUtils.show(linearLayout);
                    LinearLayout linearLayout2 = snapDocActivity.getBinding().lnGroupCrop;
                    ViewUtils.hide(linearLayout2);
                    LinearLayout linearLayout3 = snapDocActivity.getBinding().lnGroupErase;
                    ViewUtils.hide(linearLayout3);
                    return;
                } else if (valueOf != null && valueOf.intValue() == 1) {
                    SnapDocActivity snapDocActivity2 = (SnapDocActivity) this.target;
                    snapDocActivity2.getBinding().cropImageView.setShowCropOverlay(false);
                    LinearLayout linearLayout4 = snapDocActivity2.getBinding().lnGroupSelect;
                    ViewUtils.hide(linearLayout4);
                    LinearLayout linearLayout5 = snapDocActivity2.getBinding().lnGroupCrop;
                    ViewUtils.show(linearLayout5);
                    LinearLayout linearLayout6 = snapDocActivity2.getBinding().lnGroupErase;
                    ViewUtils.hide(linearLayout6);
                    // Crop and erase tabs both hide the overlay; they differ in which group is
                    // shown and in the erase flag, false here and true on tab 2.
                    snapDocActivity2.getBinding().cropImageView.setModeErase(false);
                    return;
                } else if (valueOf == null || valueOf.intValue() != 2) {
                    return;
                } else {
                    SnapDocActivity snapDocActivity3 = (SnapDocActivity) this.target;
                    snapDocActivity3.getBinding().cropImageView.setShowCropOverlay(false);
                    LinearLayout linearLayout7 = snapDocActivity3.getBinding().lnGroupSelect;
                    ViewUtils.hide(linearLayout7);
                    LinearLayout linearLayout8 = snapDocActivity3.getBinding().lnGroupCrop;
                    ViewUtils.hide(linearLayout8);
                    LinearLayout linearLayout9 = snapDocActivity3.getBinding().lnGroupErase;
                    ViewUtils.show(linearLayout9);
                    snapDocActivity3.getBinding().cropImageView.setModeErase(true);
                    return;
                }
            default:
                ((ViewPager) this.target).setCurrentItem(tabItem.getPosition());
                return;
        }
    }

    @Override // tabs.TabListener
    public final void onTabReselected(TabLayout.Tab tabItem) {
    }
}
