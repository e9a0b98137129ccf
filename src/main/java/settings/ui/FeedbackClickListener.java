package settings.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.documentreader.documentviewer.office.R;
import com.zalvifen.fileviewer.reader.feature.setting.FeedbackActivity;

import databinding.ActivityFeedbackUsBinding;

/**
 * Clicks of the feedback screen: kind 0 submits (a mail with the chosen type and the text),
 * any other kind opens the type spinner.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int kind;

    public FeedbackClickListener(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActivityFeedbackUsBinding binding = (ActivityFeedbackUsBinding) activity.getBinding();
        if (kind != 0) {
            binding.spinner.performClick();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + ": " + activity.getFeedbackType());
        intent.putExtra(Intent.EXTRA_TEXT, binding.edtInput.getText().toString());
        // The thanks dialog shows when the screen resumes after the mail app.
        activity.setSendFeedback(true);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.setSendFeedback(false);
            Toast.makeText(activity, R.string.feedback_no_mail_app, Toast.LENGTH_SHORT).show();
        }
    }
}
