/*
 * Builds, once when the class loads, a table from LoadState ordinals to the numbers 1, 2 and 3
 * used by switches over those states.
 */
package app.handlers;

public abstract class LoadStateMapping {
    // Maps LoadStatus ordinals to switch case labels.
    public static final int[] $SwitchMap$app$handlers$LoadStatus;

    static {
        // Slots for states not listed below stay 0, which no switch case matches.
        int[] ordinals = new int[LoadState.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[LoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadState.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$handlers$LoadStatus = ordinals;
    }
}
