package tabview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab's custom view: its selected state (and so its state-list colours) follows the tab.
 */
public class TabContentView extends AppCompatTextView {
    public TabContentView(Context context) {
        super(context);
    }

    public TabContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onSelected() {
        setSelected(true);
    }

    public void onUnselected() {
        setSelected(false);
    }
}
