/*
 * Forwards tab selection changes to a tab's custom view when that view is a TabContentView. Tabs
 * with any other view, or no view, are ignored, and reselection does nothing.
 */
package app.tabs;

import android.view.View;

import app.util.CommonUtilsKt;

import com.google.android.material.tabs.TabLayout;

import tabview.TabContentView;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        CommonUtilsKt.checkNotNullParameter(tab, "tab");
        View v = tab.getCustomView();

        TabContentView contentView;
        // The instanceof test is also false for a tab without a custom view, so a null view is
        // skipped.
        if (v instanceof TabContentView) {
            contentView = (TabContentView) v;
        } else {
            contentView = null;
        }
        if (contentView != null) {
            contentView.onSelected();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        TabContentView contentView;
        if (v instanceof TabContentView) {
            contentView = (TabContentView) v;
        } else {
            contentView = null;
        }
        if (contentView != null) {
            contentView.onUnselected();
        }
    }
}
