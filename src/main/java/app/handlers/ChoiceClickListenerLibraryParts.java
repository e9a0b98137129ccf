// Library internals moved verbatim out of ChoiceClickListener (Material Snackbar's private action click, an unknown list library's row click): no app caller builds these kinds; stays out of the build.
package app.handlers;

import android.view.View;

import app.list.ItemClickHandler;
import app.list.ItemViewHolder;
import app.messagebar.MessageBar;
import app.util.CommonUtilsKt;

/**
 * Holds two untyped fields whose meaning depends on the variant passed to onClick, so callers must
 * fill them with the pair that variant expects.
 */
final class ChoiceClickListenerLibraryParts {
    Object $onClickListener;
    Object second;

    /**
     * Variant 6 reads the fields as a message bar and its action listener; every other variant
     * reads them as a row holder and its click handler.
     */
    void onClick(int variant, View view) {
        switch (variant) {
            case 6:
                MessageBar messageBar = (MessageBar) this.$onClickListener;
                View.OnClickListener onClickListener = (View.OnClickListener) this.second;
                int[] buttonStyleAttr = MessageBar.BUTTON_STYLE_ATTR;
                messageBar.getClass();
                onClickListener.onClick(view);
                // The bar is dismissed with event code 1 only after the action's own listener has
                // run.
                messageBar.dismissWithEvent(1);
                return;
            default:
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.$onClickListener;
                ItemClickHandler itemClickHandler = (ItemClickHandler) this.second;
                // Both fields are checked for null before the row position is read.
                CommonUtilsKt.checkNotNullParameter(itemViewHolder, "$this_apply");
                CommonUtilsKt.checkNotNullParameter(itemClickHandler, "this$0");
                Integer position = Integer.valueOf(itemViewHolder.getBindingAdapterPosition());
                // A position of -1 becomes null, so no click is reported; a position of 3 reaches
                // onItemClick(3).
                if (!(position.intValue() != -1)) {
                    position = null;
                }
                if (position != null) {
                    itemClickHandler.onItemClick(position);
                    return;
                }
                return;
        }
    }
}
