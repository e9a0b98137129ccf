package app.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.documents.MenuOption;

import app.util.CommonUtilsKt;


public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object data;

    public CheckedListener(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Kind 0 treats data as a MenuOption. Any other kind treats it as a Chip.
        switch (kind) {
            case 0:
                MenuOption choice = (MenuOption) data;
                CommonUtilsKt.checkNotNullParameter(choice, "$data");

                // Mirrors the toggle into the option so its state outlives the view.
                choice.isCheck = isChecked;
                break;
            default:
                // Material's own chip-group listener was merged in here (private Chip internals that
                // can't be reached); no caller builds this kind.
                break;
        }
    }
}
