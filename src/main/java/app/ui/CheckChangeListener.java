/*
 * One checked-change listener serves three kinds of control, chosen by the kind code given at
 * construction, and target and owner are cast to match that kind. Kinds 0 and 1 flip the setting's
 * switchOn flag and pass the updated setting to the owning adapter's listener. Any other kind
 * recolors a filter chip in the file-picker fragment.
 */
package app.ui;

import android.widget.CompoundButton;

import com.documentreader.documentviewer.office.R;
import com.google.android.material.chip.Chip;

import app.util.CommonUtilsKt;
import androidx.core.content.ContextCompat;

import app.pickfile.SelectFileFragment;
import ui.settings.SettingsAdapter;
import settings.ui.SettingContent;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Chooses the branch: 0 for an ItemAdapter setting row, 1 for a SettingsAdapter row, and any
   * other value for a SelectFileFragment chip. If target or owner does not match the kind, the
   * first change throws ClassCastException.
   */
  public final int kind;
  public final Object target;
  public final Object owner;

  public CheckChangeListener(int kind, Object target, Object owner) {
    this.kind = kind;
    this.target = target;
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    int kind = this.kind;
    Object owner = this.owner;
    Object target = this.target;
    switch (kind) {
      case 0:
        SettingContent settingContent = (SettingContent) target;
        ItemAdapter switchItemAdapter = (ItemAdapter) owner;
        CommonUtilsKt.checkNotNullParameter(settingContent, "$data");
        CommonUtilsKt.checkNotNullParameter(switchItemAdapter, "this$0");
        // The flag is toggled rather than copied from isChecked, so switchOn matches the switch
        // only while each checked change fires this listener exactly once. For example, switchOn
        // false plus one user tap gives true.
        settingContent.switchOn ^= true;
        // The adapter's listener receives the data object after it has been updated.
        switchItemAdapter.listener.invoke(settingContent);
        return;
      case 1:
        SettingContent settingContent2 = (SettingContent) target;
        SettingsAdapter settingsAdapter = (SettingsAdapter) owner;
        CommonUtilsKt.checkNotNullParameter(settingContent2, "$data");
        CommonUtilsKt.checkNotNullParameter(settingsAdapter, "this$0");
        settingContent2.switchOn ^= true;
        settingsAdapter.listener.invoke(settingContent2);
        return;
      default:
        // In this branch target is the chip that changed and owner is the fragment that supplies
        // the context for the color lookup.
        Chip chip = (Chip) target;
        SelectFileFragment selectFileFragment = (SelectFileFragment) owner;
        int startTab = SelectFileFragment.START_TAB;
        CommonUtilsKt.checkNotNullParameter(chip, "$c");
        CommonUtilsKt.checkNotNullParameter(selectFileFragment, "this$0");
        // Checked chips use primary1, unchecked ones light_description (white text reads). requireContext throws if
        // the fragment is no longer attached.
        if (isChecked) {
          chip.setChipBackgroundColor(ContextCompat.getColorStateList(
              selectFileFragment.requireContext(), R.color.primary1));
          return;
        } else {
          chip.setChipBackgroundColor(ContextCompat.getColorStateList(
              selectFileFragment.requireContext(), R.color.light_description));
          return;
        }
    }
  }
}
