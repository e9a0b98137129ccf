// Stand-in for the document engine (com.artifex.sonui.editor), which is not served: its label.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;

public class SOTextView extends androidx.appcompat.widget.AppCompatTextView {
    public SOTextView(Context context) { super(context); }

    public SOTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    public SOTextView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
