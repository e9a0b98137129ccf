/*
 * Handles back presses by closing an open search first and otherwise running the back action it
 * was given.
 */
package app.handlers;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends OnBackPressedCallback {
    public final Function0 onBack;
    public final ToolbarController owner;

    public BackPressCallback(ToolbarController toolbarController, Function0 backListener) {
        // Passing true makes the callback enabled from the start, so it receives back presses as
        // soon as it is registered.
        super(true);
        this.owner = toolbarController;
        this.onBack = backListener;
    }

    @Override
    public final void handleOnBackPressed() {
        ToolbarController toolbarController = this.owner;
        boolean searchVisible = toolbarController.isSearchVisible();
        boolean hideSearch = false;
        // A search that was shown from the start is not treated as closable, so in that case back
        // goes straight to onBack.
        if (searchVisible && !toolbarController.showSearchOnStart) {
            hideSearch = true;
        }
        if (hideSearch) {
            // 8 is View.GONE, so the search view is removed from the layout.
            toolbarController.setSearchVisibility(8);
        } else {
            this.onBack.invoke();
        }
    }
}
