/*
 * Holds one RewardAdDialog reference, set once at construction.
 */
package app.dialogs;

public final class DialogHolder {
   public final RewardAdDialog dialog;

   public DialogHolder(RewardAdDialog dialog) {
      this.dialog = dialog;
   }
}
