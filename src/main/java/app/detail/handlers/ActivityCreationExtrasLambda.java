/*
 * Supplies an activity's default view model creation extras as a no-argument function object.
 * invoke dispatches on tag to getCreationExtras, which reads getDefaultViewModelCreationExtras
 * from the held activity, passes the value with a label to checkNotNullExpressionValue and returns
 * it. Every branch in both switches, including default, makes the same call, so the result is the
 * same for any tag, negative or above 15. Nothing is cached here: each invoke calls the activity
 * getter again.
 */
package app.detail.handlers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.util.CommonUtilsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Returns the activity's default view model creation extras.
public final class ActivityCreationExtrasLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Activity whose extras are read on every call; set once in the constructor and never
     * replaced.
     */
    public final ComponentActivity activity;
    /**
     * Selects a branch in invoke and in getCreationExtras; values 0 to 15 have their own cases and
     * any other int, negative included, falls to default, with the same result either way.
     */
    public final int tag;

    /**
     * Any int is accepted as index, since every tag reaches the same call.
     */
    public ActivityCreationExtrasLambda(ComponentActivity activity, int index) {
        // Arity 0 given to the Kotlin Lambda base matches Function0, whose invoke takes no
        // arguments.
        super(0);
        tag = index;
        this.activity = activity;
    }

    /**
     * Public and typed, so a caller that needs CreationExtras directly can use it instead of the
     * Object returned by invoke.
     */
    public final CreationExtras getCreationExtras() {
        switch (tag) {
            case 0: {
                // Reads the extras from the activity; the string passed next is a label naming
                // this source expression for checkNotNullExpressionValue.
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                // The same reference that was passed to the check is returned.
                return value;
            }
            case 1: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 2: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 3: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 4: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 5: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 6: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 7: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 8: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 9: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 10: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 11: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 12: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 13: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 14: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }
            case 15: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }

            // Tags outside 0 to 15, for example 16 or -1, land here and get the same extras as
            // case 0.
            default: {
                CreationExtras value = activity.getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullExpressionValue(value, "this.defaultViewModelCreationExtras");
                return value;
            }

        }
    }

    /**
     * Implements Function0.invoke; the Object return type comes from the generic Lambda<Object>
     * base, so a caller needing CreationExtras must cast the result.
     */
    @Override
    public final Object invoke() {

        // The null start is overwritten on every path, since each case and the default assign
        // before break.
        Object obj = null;
        switch (tag) {
            case 0:
                obj = getCreationExtras();
                break;
            case 1:
                obj = getCreationExtras();
                break;
            case 2:
                obj = getCreationExtras();
                break;

            case 3:

                obj = getCreationExtras();
                break;
            case 4:
                obj = getCreationExtras();
                break;

            case 5:
                obj = getCreationExtras();
                break;

            case 6:
                obj = getCreationExtras();
                break;

            case 7:
                obj = getCreationExtras();
                break;

            case 8:
                obj = getCreationExtras();
                break;

            case 9:
                obj = getCreationExtras();
                break;

            case 10:
                obj = getCreationExtras();
                break;

            case 11:
                obj = getCreationExtras();
                break;

            case 12:
                obj = getCreationExtras();
                break;

            case 13:
                obj = getCreationExtras();
                break;

            case 14:
                obj = getCreationExtras();
                break;

            case 15:
                obj = getCreationExtras();
                break;
            default:
                obj = getCreationExtras();
                break;
        }
        // Returns whatever getCreationExtras produced; for tag 7, say, case 7 calls it and the
        // extras come back as read from the activity.
        return obj;
    }
}
