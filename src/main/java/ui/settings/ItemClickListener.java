/*
 * Forwards a click on a settings row to the adapter's listener function, passing the row's
 * SettingContent. Both index values take the same path: null checks on the adapter and the item,
 * then one call to adapter.listener.
 */
package ui.settings;

import android.view.View;

import settings.ui.SettingContent;
import app.util.CommonUtilsKt;

public final class ItemClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsAdapter adapter;
    public final SettingContent item;

    @Override
    public final void onClick(View view) {
        int selected = this.index;
        SettingContent setting = this.item;
        SettingsAdapter adapter = this.adapter;
        switch (selected) {
            case 0:
                CommonUtilsKt.checkNotNullParameter(adapter, "this$0");
                CommonUtilsKt.checkNotNullParameter(setting, "$data");
                adapter.listener.invoke(setting);
                return;
            default:
                CommonUtilsKt.checkNotNullParameter(adapter, "this$0");
                CommonUtilsKt.checkNotNullParameter(setting, "$data");
                adapter.listener.invoke(setting);
                return;
        }
    }

    /**
     * The adapter passes 0 for drawer rows and 1 for button rows; the value only picks a switch
     * case.
     */
    public ItemClickListener(SettingsAdapter adapter, SettingContent item, int i) {
        this.index = i;
        this.adapter = adapter;
        this.item = item;
    }
}
