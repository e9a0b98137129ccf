/*
 * Holds one public array of thirteen fixed integer ids, whose positions are set by its order.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] attrs = {16843071, 16843072, 2130968729, 2130968730, 2130968731, 2130968733, 2130968734, 2130968735, 2130968893, 2130968894, 2130968896, 2130968897, 2130968899};
}
