/*
 * Steps the base screens call: createBinding first, then initView, setupListeners and
 * setupObservers.
 */
package app.ui2;

import android.os.Bundle;

public interface BindingScreen {
    Object createBinding();

    void initView(Bundle savedInstanceState);

    void setupListeners();

    void setupObservers();
}
