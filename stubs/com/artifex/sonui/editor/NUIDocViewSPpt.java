// Stand-in for the document engine (com.artifex.sonui.editor), which is not served. The view of a
// presentation: it can start the slideshow (the app's activity that extends SlideShowActivityS,
// found in the app's manifest) at the current slide.
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class NUIDocViewSPpt extends NUIDocViewS {
    public NUIDocViewSPpt(Context context) {
        super(context);
    }

    public void onClickSlideshow() {
        Intent intent = new Intent(activity, slideShowActivityClass(activity));
        intent.putExtra(SlideShowActivityS.START_PAGE_EXTRA, currentPage);
        activity.startActivity(intent);
    }

    static Class<?> slideShowActivityClass(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    try {
                        Class<?> type = Class.forName(activity.name);
                        if (SlideShowActivityS.class.isAssignableFrom(type)) return type;
                    } catch (ClassNotFoundException ignored) {
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return SlideShowActivityS.class;
    }
}
