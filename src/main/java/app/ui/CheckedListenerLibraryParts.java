// Left out of the build: Material's chip-group listener merged into CheckedListener's default kind (private Chip/ChipGroup internals), verbatim; no caller builds that kind.
package app.ui;

import app.group.CheckGroup;
import app.widget.CheckedChangeCallback;
final class CheckedListenerLibraryParts {
    /**
     * The group is updated first, then the chip's own listener stored in i is told, with the same
     * button and state.
     */
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked, Object data) {
                Chip chip = (Chip) data;
                if (chip.j != null) {
                    CheckedChangeCallback presenter = (CheckedChangeCallback) chip.j;
                    if (isChecked) {
                        // notifyCheckedChanged runs only when check returns true. If check or
                        // uncheck returns false, nothing is notified.
                        if (((CheckGroup) presenter.group).check(chip)) {
                            ((CheckGroup) presenter.group).notifyCheckedChanged();
                        }
                    } else {
                        CheckGroup group = (CheckGroup) presenter.group;
                        // Unchecking passes the group's strictSelection, and the group's answer
                        // decides whether a notification follows.
                        if (group.uncheck(chip, group.strictSelection)) {
                            ((CheckGroup) presenter.group).notifyCheckedChanged();
                        }
                    }
                }
                // This forwarding runs even when j is null, so the listener in i hears every
                // change.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
    }
}
