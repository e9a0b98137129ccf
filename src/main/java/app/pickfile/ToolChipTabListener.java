/*
 * Listener object tied to a SelectFileFragment. It forwards chip-group selection changes to that
 * fragment and names each pager tab from the fragment's title list.
 */
package app.pickfile;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayout;


import app.util.CommonUtilsKt;

public final class ToolChipTabListener implements ChipGroup.OnCheckedStateChangeListener, TabLayoutMediator.TabConfigurationStrategy {

   public final SelectFileFragment owner;

   public ToolChipTabListener(SelectFileFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(ChipGroup group, List list) {
      int startTab = SelectFileFragment.START_TAB;
      SelectFileFragment owner = this.owner;
      CommonUtilsKt.checkNotNullParameter(owner, "this$0");
      CommonUtilsKt.checkNotNullParameter(group, "group");
      // Passes the group and its checked ids straight to the owner, which decides the selected
      // types.
      owner.updateSelectedTypes(group, list);
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      int startTab = SelectFileFragment.START_TAB;
      SelectFileFragment owner = this.owner;
      CommonUtilsKt.checkNotNullParameter(owner, "this$0");
      ArrayList tabTitles = owner.tabTitles;
      // Titles are looked up by tab position, so the list needs at least as many entries as there
      // are tabs, or get throws IndexOutOfBoundsException. A null list is reported as an
      // uninitialized property and ends in a thrown exception.
      if (tabTitles != null) {
         tab.setText((CharSequence) tabTitles.get(position));
      } else {
         CommonUtilsKt.throwUninitializedProperty("nameTabs");
         throw null;
      }
   }
}
