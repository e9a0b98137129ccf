/*
 * Steps a wheel's scroll animation one message at a time. Each message advances the Scroller,
 * passes the change in position to the wheel host, and reposts itself with the same code until the
 * Scroller finishes.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.zalvifen.fileviewer.reader.manipulation.customview.wheelview.WheelViewS;
import host.WheelHost;

import java.util.Iterator;

public final class ScrollHandler extends Handler {

    public final WheelScroller scroller;

    public ScrollHandler(WheelScroller wheelScroller) {
        this.scroller = wheelScroller;
    }

    @Override
    public final void handleMessage(Message message) {
        WheelScroller wheelScroller = this.scroller;
        wheelScroller.scroller.computeScrollOffset();
        int n = wheelScroller.scroller.getCurrY();
        // The host gets the step since the previous message, not the absolute position; moving
        // from y 40 to y 55 passes -15.
        int n3 = wheelScroller.lastY - n;
        wheelScroller.lastY = n;
        WheelHost wheelHost = wheelScroller.owner;
        if (n3 != 0) {
            wheelHost.onScroll(n3);
        }
        // Within one pixel of the target the animation is stopped, so the loop ends without
        // waiting out the full duration.
        if (Math.abs(n - wheelScroller.scroller.getFinalY()) < 1) {
            wheelScroller.scroller.getFinalY();
            wheelScroller.scroller.forceFinished(true);
        }
        // message 0 drives the scroll, message 1 follows the final alignment
        if (!wheelScroller.scroller.isFinished()) {
            wheelScroller.handler.sendEmptyMessage(message.what);
        } else if (message.what == 0) {
            wheelScroller.finishScroll();
        } else if (wheelScroller.isScrolling) {
            WheelViewS wheelView = (WheelViewS) wheelHost.view;
            if (wheelView.scrollingPerformed) {
                Iterator iterator = wheelView.scrollingListeners.iterator();
                while (iterator.hasNext()) {
                    ((OnWheelChangedListener) iterator.next()).onChanged(wheelView);
                }
                ((WheelViewS) wheelHost.view).scrollingPerformed = false;
            }
            WheelViewS wheelView2 = (WheelViewS) wheelHost.view;
            wheelView2.scrollingOffset = 0;
            wheelView2.invalidate();
            wheelScroller.isScrolling = false;
        }
    }
}
