// Stand-in for the document engine (com.artifex.sonui.editor), which is not served. The slideshow
// of the presentation open in the current document view: it shows one slide's text at a time
// (layout "sodk_editor_slideshow" when the app has one, with the text in slide_text) and moves to
// the next slide on a tap; pageCurrent is the slide showing.
package com.artifex.sonui.editor;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SlideShowActivityS extends BaseActivity {
    public static final String START_PAGE_EXTRA = "START_PAGE";

    public int pageCurrent;
    protected TextView slideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageCurrent = getIntent().getIntExtra(START_PAGE_EXTRA, 0);
        int layout = NUIDocViewS.layoutId(this, "sodk_editor_slideshow");
        if (layout != 0) {
            setContentView(layout);
            int id = getResources().getIdentifier("slide_text", "id", getPackageName());
            View view = id == 0 ? null : findViewById(id);
            if (view instanceof TextView) slideView = (TextView) view;
        }
        if (slideView == null) {
            FrameLayout frame = new FrameLayout(this);
            slideView = new TextView(this);
            frame.addView(slideView);
            if (layout == 0) setContentView(frame);
            else ((FrameLayout) findViewById(android.R.id.content)).addView(frame);
        }
        slideView.setOnClickListener(v -> showSlide(pageCurrent + 1));
        showSlide(pageCurrent);
    }

    protected void showSlide(int page) {
        NUIDocViewS view = NUIDocViewS.currentNUIDocView();
        int count = view != null ? view.getPageCount() : 0;
        if (count == 0) return;
        pageCurrent = Math.max(0, Math.min(page, count - 1));
        slideView.setText(view.getSession().doc.getPageText(pageCurrent));
    }
}
