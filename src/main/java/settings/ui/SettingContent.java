package settings.ui;

/**
 * One row of the settings list and the drawer: a title string, an optional icon, and for switch
 * rows the switch state. type picks the row layout (see SettingsAdapter).
 */
public final class SettingContent {
    /** Row layouts: 0 a header, 1 a switch (or plain) row, 2 an underline, 3 a feature button. */
    public enum Type {
        HEADER(0), ITEM(1), LINE(2), BUTTON(3);

        private final int i;

        Type(int i) {
            this.i = i;
        }

        public final int getI() {
            return i;
        }
    }

    public final Integer content;
    public final Integer image;
    public final boolean useSwitch;
    public boolean switchOn;
    public final boolean isNextScreen;
    public final Type type;
    /** Tints the icon for the dark theme. */
    public boolean useDarkMore;

    /**
     * Kotlin's default arguments: mask bit 16 leaves isNextScreen false, 32 makes the row an
     * ITEM.
     */
    public SettingContent(Integer content, Integer image, boolean useSwitch, boolean switchOn, boolean isNextScreen, Type type, int mask) {
        this.content = content;
        this.image = image;
        this.useSwitch = useSwitch;
        this.switchOn = switchOn;
        this.isNextScreen = (mask & 16) == 0 && isNextScreen;
        this.type = (mask & 32) != 0 || type == null ? Type.ITEM : type;
    }
}
