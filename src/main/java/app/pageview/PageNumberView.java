package app.pageview;

import android.content.Context;
import android.util.Log;

import app.pageindicator.PageIndicatorView;

/**
 * Page 0 is shown as 1; every other value, negatives included, is shown unchanged.
 */
public final class PageNumberView extends PageIndicatorView {
    @Override
    public void setPageNum(int i) {

    }

    public PageNumberView(Context context) {
        super(context);
    }

    public final void setPage(int i) {
        int n = (i == 0) ? 1 : i;
        this.pageText.setText(String.valueOf(n));
        Log.d("hehehe", "setPage: " + n);
    }
}
