// Stand-in for the document engine (com.artifex.sonui.editor), which is not served: its toolbar button.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;

public class ToolbarButton extends androidx.appcompat.widget.AppCompatButton {
    public ToolbarButton(Context context) { super(context); }

    public ToolbarButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public ToolbarButton(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
