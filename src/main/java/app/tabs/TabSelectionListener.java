package app.tabs;

import android.view.View;

import app.util.CommonUtilsKt;

import tablayout.TabItem;
import tablayout.TabListener;

import tabview.TabContentView;

/**
 * Passes tab selection changes to the tab's custom view when that view is a TabContentView. Tabs
 * with any other custom view, or none, are ignored.
 */
public final class TabSelectionListener implements TabListener {
    @Override
    public final void onReset() {
    }

    @Override
    public final void onTabSelected(TabItem tab) {
        CommonUtilsKt.checkNotNullParameter(tab, "tab");
        View v = tab.customView;

        TabContentView contentView;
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
    public final void onTabUnselected(TabItem tab) {
        // Unlike onTabSelected, tab is read without a null check.
        View v = tab.customView;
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
