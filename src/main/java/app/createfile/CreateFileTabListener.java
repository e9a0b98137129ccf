/*
 * Click listener for the two tabs of the create-file screen: each instance keeps a fixed tab
 * position and, on click, asks the activity to show that tab and moves its view pager to the
 * matching page.
 */
package app.createfile;

import android.view.View;

import com.zalvifen.fileviewer.reader.feature.handlefile.create.CreateFileActivity;

import app.databinding.CreateFileBinding;

public final class CreateFileTabListener implements View.OnClickListener {

    public final int position;

    public final CreateFileActivity activity;

    public CreateFileTabListener(CreateFileActivity createFileActivity, int n) {
        this.position = n;
        this.activity = createFileActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.position;
        CreateFileActivity createFileActivity = this.activity;
        switch (n) {
            case 0: {
                createFileActivity.showNewFileTab();
                ((CreateFileBinding) createFileActivity.getBinding()).viewPager.setCurrentItem(0);
                break;
            }
            // Any position other than 0 counts as the template tab, which is page 1.
            default: {
                createFileActivity.showTemplateTab();
                ((CreateFileBinding) createFileActivity.getBinding()).viewPager.setCurrentItem(1);
            }
        }
    }
}
