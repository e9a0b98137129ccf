package split;

import app.ranges.RangeType;

/** One row of the split tool's mode list (item_split): its title, description, mode and selection. */
public final class SplitOption {
    public final String title;
    public final String content;
    public final RangeType type;
    public boolean selected;

    public SplitOption(String title, String content, RangeType type, boolean selected) {
        this.title = title;
        this.content = content;
        this.type = type;
        this.selected = selected;
    }
}
