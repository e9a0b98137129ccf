package app.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.documents.MenuOption;

import app.util.CommonUtilsKt;

import app.group.CheckGroup;
import app.widget.CheckedChangeCallback;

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
                Chip chip = (Chip) data;
                if (chip.j != null) {
                    CheckedChangeCallback presenter = (CheckedChangeCallback) chip.j;
                    if (isChecked) {
                        // Listeners on the group are notified only when check reports a change.
                        if (((CheckGroup) presenter.group).check(chip)) {
                            ((CheckGroup) presenter.group).notifyCheckedChanged();
                        }
                    } else {
                        CheckGroup group = (CheckGroup) presenter.group;
                        // Unchecking respects the group's strictSelection, which can refuse the
                        // change.
                        if (group.uncheck(chip, group.strictSelection)) {
                            ((CheckGroup) presenter.group).notifyCheckedChanged();
                        }
                    }
                }
                // The chip's own listener always runs, after any group update, even without a
                // group callback.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
                break;
        }
    }
}
