/*
 * Supplies either an activity's default view model factory or its view model store as a
 * no-argument function object, picking by the parity of tag. invoke sends even tags from 0 to 28
 * to getDefaultFactory and odd tags from 1 to 27, plus any tag outside 0 to 28, to getStore. Each
 * getter reads the matching property from the held activity, passes it with a label to
 * checkNotNullExpressionValue and returns it. Inside each getter every case and the default make
 * the same call, so only invoke's switch decides which result comes back.
 */
package app.detail.handlers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.util.CommonUtilsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Returns the activity's default view model factory or its view model store, chosen by tag.
public final class ActivityViewModelLambda extends Lambda<Object> implements Function0<Object> {

    /**
     * Source of both the factory and the store; fixed at construction, and both getters read it
     * again on each call.
     */
    public final ComponentActivity activity;

    /**
     * Chooses the result in invoke: even 0 to 28 yields the factory, odd 1 to 27 the store, and
     * any other value, such as 29 or -2, the store through invoke's default.
     */
    public final int tag;

    /**
     * index is stored as tag without checking; every int maps to one of the two results through
     * invoke.
     */
    public ActivityViewModelLambda(ComponentActivity activity, int index) {
        // Arity 0 given to the Kotlin Lambda base matches Function0, whose invoke takes no
        // arguments.
        super(0);
        tag = index;
        this.activity = activity;

    }

    /**
     * Lists only even tags, but its default also returns the factory, so calling it directly with
     * an odd tag such as 3 still gives the factory.
     */
    public final ViewModelProvider.Factory getDefaultFactory() {
        switch (tag) {
            case 0: {
                // Reads the activity's default factory; the label passed next names this source
                // expression for checkNotNullExpressionValue.
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 2: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 4: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 6: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 8: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 10: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 12: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 14: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 16: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 18: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 20: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 22: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 24: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 26: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }

            // Reached for odd tags and for even tags above 26 or below 0; invoke routes tag 28
            // here, as this switch has no case 28.
            default: {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();

                CommonUtilsKt.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");


                return factory;
            }
        }
    }

    /**
     * Mirrors getDefaultFactory for odd tags; its default also returns the store, so a direct call
     * with an even tag still yields the store, not the factory.
     */
    public final ViewModelStore getStore() {
        switch (tag) {
            case 1: {
                // Reads the activity's view model store, labelled for the check in the same way as
                // the factory.
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 3: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 5: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 7: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 9: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 11: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 13: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 15: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 17: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 19: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 21: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 23: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 25: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
            case 27: {
                ViewModelStore store = activity.getViewModelStore();
                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }

            // Serves invoke's fallback: tags above 28 or below 0 end here, as does any direct call
            // with an even tag.
            default: {
                ViewModelStore store = activity.getViewModelStore();

                CommonUtilsKt.checkNotNullExpressionValue(store, "viewModelStore");

                return store;
            }

        }

    }

    /**
     * Implements Function0.invoke, returning Object from the generic base; a caller must cast to
     * ViewModelProvider.Factory or ViewModelStore according to the tag it was built with.
     */
    @Override
    public final Object invoke() {

        // Every case and the default assign o before break, so the null start never reaches the
        // return.
        Object o = null;
        switch (tag) {
            // Cases alternate by parity: an even tag takes the factory branch and the next odd tag
            // the store branch.
            case 0:
                o = getDefaultFactory();
                break;

            case 1:
                o = getStore();
                break;

            case 2:
                o = getDefaultFactory();
                break;

            case 3:
                o = getStore();
                break;

            case 4:
                o = getDefaultFactory();
                break;
            case 5:
                o = getStore();
                break;

            case 6:
                o = getDefaultFactory();
                break;

            case 7:
                o = getStore();
                break;

            case 8:
                o = getDefaultFactory();
                break;

            case 9:
                o = getStore();
                break;

            case 10:
                o = getDefaultFactory();
                break;

            case 11:
                o = getStore();
                break;

            case 12:

                o = getDefaultFactory();
                break;

            case 13:

                o = getStore();
                break;

            case 14:
                o = getDefaultFactory();
                break;

            case 15:
                o = getStore();
                break;

            case 16:
                o = getDefaultFactory();
                break;

            case 17:
                o = getStore();
                break;

            case 18:
                o = getDefaultFactory();
                break;

            case 19:
                o = getStore();
                break;

            case 20:
                o = getDefaultFactory();
                break;

            case 21:
                o = getStore();
                break;

            case 22:
                o = getDefaultFactory();
                break;

            case 23:
                o = getStore();
                break;

            case 24:
                o = getDefaultFactory();
                break;

            case 25:
                o = getStore();
                break;

            case 26:
                o = getDefaultFactory();
                break;

            case 27:
                o = getStore();
                break;

            // 28 is the last even tag with a case here; getDefaultFactory answers it from its own
            // default branch.
            case 28:
                o = getDefaultFactory();
                break;

            // Anything not in 0 to 28 goes to the store; tag 30, for example, though even, returns
            // the store, while tag 28 returns the factory.
            default:
                o = getStore();
                break;
        }

        // Returns the one object the chosen getter produced, with no further wrapping.
        return o;
    }
}
