package app.loader;

/** One page of the PDF being split: its index and the path of its rendered image (null until rendered). */
public final class SplitPageItem {
    public final int index;
    public final String path;

    public SplitPageItem() {
        this(-1, null);
    }

    public SplitPageItem(int index, String path) {
        this.index = index;
        this.path = path;
    }
}
