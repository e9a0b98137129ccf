/*
 * Drives a wheel's scrolling from touch and from code. Finger moves go straight to the wheel host,
 * while scrolls started by code and the final snap to an item run as Scroller animations that
 * ScrollHandler steps through. isScrolling, together with the view's scrollingPerformed flag,
 * marks one scroll session: it opens here with onChanging and closes in ScrollHandler with
 * onChanged.
 */
package app.wheel;

import android.content.Context;
import android.view.GestureDetector;
import android.widget.Scroller;

import com.zalvifen.fileviewer.reader.manipulation.customview.wheelview.WheelViewS;
import app.pageview2.PageGestureListener;
import host.WheelHost;

import java.util.Iterator;

public final class WheelScroller {

    /**
     * The last Scroller y that ScrollHandler read; it is reset to 0 whenever an animation starts
     * from 0.
     */
    public int lastY;
    public float lastTouchedY;

    public float flingVelocity;

    public boolean isScrolling;

    public final ScrollHandler handler;

    public final GestureDetector gestureDetector;

    public Scroller scroller;

    public final WheelHost owner;

    public final Context context;

    public WheelScroller(Context context, WheelHost wheelHost) {
        PageGestureListener pageGestureListener = new PageGestureListener(this, 1);
        this.handler = new ScrollHandler(this);
        this.gestureDetector = new GestureDetector(context, pageGestureListener);
        this.gestureDetector.setIsLongpressEnabled(false);
        this.scroller = new Scroller(context);
        this.owner = wheelHost;
        this.context = context;
    }

    public final void scrollBy(int n) {
        // Any running animation is stopped and lastY is reset, so the first step of the new
        // animation is measured from y 0.
        this.scroller.forceFinished(true);
        this.lastY = 0;
        // Animates n pixels over 400 ms; with n = 30 the host's steps add up to -30, because
        // ScrollHandler passes lastY minus the current y.
        this.scroller.startScroll(0, 0, 0, n, 400);
        ScrollHandler scrollHandler = this.handler;
        scrollHandler.removeMessages(0);
        scrollHandler.removeMessages(1);
        scrollHandler.sendEmptyMessage(0);
        this.notifyScrollStarted();
    }

    public final void finishScroll() {
        WheelHost wheelHost = this.owner;
        // align the wheel when it stopped between two items
        if (Math.abs(((WheelViewS) wheelHost.view).scrollingOffset) > 1) {
            WheelViewS wheelView = (WheelViewS) wheelHost.view;
            wheelView.scroller.scrollBy(wheelView.scrollingOffset);
        }
        ScrollHandler scrollHandler = this.handler;
        scrollHandler.removeMessages(0);
        scrollHandler.removeMessages(1);
        // Code 1 is posted even when no alignment scroll started, so ScrollHandler still runs the
        // end-of-session step.
        scrollHandler.sendEmptyMessage(1);
    }

    public final void notifyScrollStarted() {
        // Only the first call in a session notifies listeners; later calls, one per finger move,
        // do nothing until ScrollHandler clears isScrolling.
        if (!this.isScrolling) {
            this.isScrolling = true;
            WheelViewS wheelView = (WheelViewS) this.owner.view;
            wheelView.scrollingPerformed = true;
            Iterator iterator = wheelView.scrollingListeners.iterator();
            while (iterator.hasNext()) {
                ((OnWheelChangedListener) iterator.next()).onChanging(wheelView);
            }
        }
    }

    /** A finger on the wheel: moves turn it, a fling is the gesture listener's, lifting settles it. */
    public final boolean onTouchEvent(android.view.MotionEvent event) {
        switch (event.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
                this.lastTouchedY = event.getY();
                this.scroller.forceFinished(true);
                this.handler.removeMessages(0);
                this.handler.removeMessages(1);
                break;
            case android.view.MotionEvent.ACTION_MOVE: {
                // Moves are passed on as the raw change in y since the previous event, so a move
                // from 100 to 112 scrolls by 12.
                int distance = (int) (event.getY() - this.lastTouchedY);
                if (distance != 0) {
                    notifyScrollStarted();
                    this.owner.onScroll(distance);
                    this.lastTouchedY = event.getY();
                }
                break;
            }
            default:
                break;
        }
        // finishScroll runs only when the detector did not handle the up event, and the method
        // always reports the event as consumed.
        if (!this.gestureDetector.onTouchEvent(event) && event.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
            finishScroll();
        }
        return true;
    }
}
