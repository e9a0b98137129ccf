// Stand-in for the document engine (com.artifex.sonui.editor), which is not served: its text field.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;

public class SOEditText extends androidx.appcompat.widget.AppCompatEditText {
    public SOEditText(Context context) { super(context); }

    public SOEditText(Context context, AttributeSet attrs) { super(context, attrs); }

    public SOEditText(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
