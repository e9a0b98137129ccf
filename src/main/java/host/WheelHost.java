package host;

import com.zalvifen.fileviewer.reader.manipulation.customview.wheelview.WheelViewS;

/** The wheel a WheelScroller scrolls: scroll distances go to its view. */
public final class WheelHost {
    public final Object view;

    public WheelHost(WheelViewS view) {
        this.view = view;
    }

    public final void onScroll(int distance) {
        ((WheelViewS) this.view).doScroll(distance);
    }
}
