/*
 * Runs the slide show from SlideShowActivityS. When the user leaves, it reports the page being
 * shown: back presses post a CloseSlideEvent carrying pageCurrent on the shared event bus, then
 * finish.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.slide;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.artifex.sonui.editor.SlideShowActivityS;
import com.documentreader.documentviewer.office.R;

import app.nativead.DispatchLambda;

import app.eventbus.EventBusHolder;

import events.CloseSlideEvent;

import views.ViewUtils;

public final class SlideActivity extends SlideShowActivityS {

    @Override
    public final void onBackPressed() {
        // The event is posted before finish, so listeners get the page number while the activity
        // is still finishing.
        EventBusHolder.getInstance().post(new CloseSlideEvent(pageCurrent));
        finish();
    }

    public static final int START_PAGE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception thrown while finding or wiring the back button is caught and ignored, so
        // onCreate still completes.
        try{
            FrameLayout backButton = findViewById(R.id.ivBack);
            ViewUtils.setClickAction(backButton, new DispatchLambda(this,13));
        }catch (Exception e){

        }

    }

}
