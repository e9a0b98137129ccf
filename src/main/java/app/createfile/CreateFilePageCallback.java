package app.createfile;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvifen.fileviewer.reader.feature.handlefile.create.CreateFileActivity;

/**
 * Keeps the create screen's tab headers in step with a swipe of its pager: page 0 is the new-file
 * tab, page 1 the template tab.
 */
public final class CreateFilePageCallback extends ViewPager2.OnPageChangeCallback {
    public final CreateFileActivity activity;

    public CreateFilePageCallback(CreateFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        if (position == 0) {
            activity.showNewFileTab();
        } else {
            activity.showTemplateTab();
        }
    }
}
