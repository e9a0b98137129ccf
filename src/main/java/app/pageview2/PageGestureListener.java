/*
 * Routes single-finger gestures to one of several widget kinds, picked by mode. Mode 0 scrolls,
 * flings and taps a PdfPageView. Mode 2 handles double-tap zoom, flings and clicks on a
 * TouchImageView. Mode 1, and any mode other than 0 and 2 in onFling, flings a WheelScroller. The
 * target is cast inside each callback, so the mode must match the object given; the two-argument
 * constructor leaves that pairing to the caller. Page scrolling and flinging are held off for 200
 * ms after lastScaleEndTime, which PageScaleListener stamps when a pinch ends.
 */
package app.pageview2;

import android.os.Handler;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.ortiz.touchview.TouchImageView;

import app.wheel.WheelScroller;
import com.ortiz.touchview.ImageActionState;

public final class PageGestureListener extends GestureDetector.SimpleOnGestureListener {
   /**
    * Cast to PdfPageView, TouchImageView or WheelScroller in each callback according to mode, so a
    * wrong pairing fails with ClassCastException at the first gesture.
    */
   public final Object target;
   public int mode;

   public PageGestureListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   public PageGestureListener(TouchImageView touchImageView) {
      this.mode = 2;
      this.target = touchImageView;
   }

   public PageGestureListener(PdfPageView pdfPageView) {
      this.mode = 0;
      this.target = pdfPageView;
   }

   @Override
   public boolean onDoubleTap(MotionEvent e) {
      switch (this.mode) {
         case 0:
            return super.onDoubleTap(e);
         case 2:
            TouchImageView v = (TouchImageView)this.target;
            boolean consumed = false;
            // The client listener sees the double tap first. The zoom below still runs whenever
            // the view is idle, whatever that listener returned.
            if (v.doubleTapListener != null) {
               consumed = v.doubleTapListener.onDoubleTap(e);
            }

            if (v.imageActionState == ImageActionState.NONE) {
               // Toggles between the two limits: exactly minScale goes to maxScale, and any other
               // zoom goes to minScale. Example: min 1, max 3 and current 1.5 zoom out to 1.
               float targetZoom = v.currentZoom == v.minScale ? v.maxScale : v.minScale;
               v.postOnAnimation(new TouchImageView.DoubleTapZoom(v, targetZoom, e.getX(), e.getY(), false));
               consumed = true;
            }

            return consumed;
         default:
            return super.onDoubleTap(e);
      }
   }

   @Override
   public boolean onDoubleTapEvent(MotionEvent e) {
      switch (this.mode) {
         case 0:
            return super.onDoubleTapEvent(e);
         case 2:
            TouchImageView v = (TouchImageView)this.target;
            return v.doubleTapListener != null ? v.doubleTapListener.onDoubleTapEvent(e) : false;
         default:
            return super.onDoubleTapEvent(e);
      }
   }

   @Override
   public boolean onDown(MotionEvent e) {
      if (this.mode == 0) {
         PdfPageView v = (PdfPageView)this.target;
         // A touch stops any running fling at once so the content halts under the finger.
         v.scroller.forceFinished(true);
         v.postInvalidateOnAnimation();
         return true;
      } else {
         return super.onDown(e);
      }
   }

   @Override
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      Handler handler;
      switch (this.mode) {
         case 0: {
            boolean flung = false;
            if (e2.getPointerCount() <= 1) {
               PdfPageView v = (PdfPageView)this.target;
               // Only one-finger flings at least 200 ms after a pinch ended are taken, so lifting
               // the fingers from a pinch does not throw the page.
               if (SystemClock.elapsedRealtime() - v.lastScaleEndTime >= 200L) {
                  OverScroller scroller = v.scroller;
                  scroller.abortAnimation();
                  View view = v.contentView;
                  // Velocities are negated because scroll offsets run opposite to finger motion,
                  // and doubled after truncating to int: velocityX 1500.7 gives -3000. The fling
                  // stays within 0..maxScroll on each axis.
                  scroller.fling(view.getScrollX(), view.getScrollY(), (int)(-velocityX) * 2, (int)(-velocityY) * 2, 0, PdfPageView.maxScrollX(v), 0, PdfPageView.maxScrollY(v));
                  v.postInvalidateOnAnimation();
                  flung = true;
               }
            }

            return flung;
         }
         case 1: {
            WheelScroller wheelScroller = (WheelScroller)this.target;
            // The wheel fling starts at 0 with lastY reset to match, and its vertical range is the
            // whole int range; pending handler messages 0 and 1 are cleared before a single 0 is
            // sent.
            wheelScroller.lastY = 0;
            wheelScroller.scroller.fling(0, 0, 0, (int)(-velocityY), 0, 0, -2147483647, Integer.MAX_VALUE);
            handler = wheelScroller.handler;
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.sendEmptyMessage(0);
            return true;
         }
         case 2: {
            TouchImageView touchView = (TouchImageView)this.target;
            TouchImageView.Fling flingTask = touchView.fling;
            // Cancel the previous fling task so at most one is posted.
            if (flingTask != null) {
               flingTask.cancel();
            }

            flingTask = new TouchImageView.Fling(touchView, (int)velocityX, (int)velocityY);
            touchView.fling = flingTask;
            touchView.postOnAnimation(flingTask);
            // The superclass returns false even though a fling was started.
            return super.onFling(e1, e2, velocityX, velocityY);
         }
         default: {
            WheelScroller pickerScroller = (WheelScroller)this.target;
            pickerScroller.lastY = 0;
            pickerScroller.scroller.fling(0, 0, 0, (int)(-velocityY), 0, 0, -2147483647, Integer.MAX_VALUE);
            handler = pickerScroller.handler;
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.sendEmptyMessage(0);
            return true;
         }
      }
   }

   @Override
   public void onLongPress(MotionEvent e) {
      switch (this.mode) {
         case 0:
            super.onLongPress(e);
            // A long press goes through the same tap handling as a single tap, with the flag set
            // to true.
            PdfPageView.handleTap((PdfPageView)this.target, e, true);
            break;
         case 2:
            TouchImageView v = (TouchImageView)this.target;
            v.performLongClick();
            break;
         default:
            super.onLongPress(e);
            break;
      }

   }

   @Override
   public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      switch (this.mode) {
         case 0:
            PdfPageView v = (PdfPageView)this.target;
            // With skipping enabled, one scroll event after skipNextScroll was set is swallowed,
            // the flag is cleared and false is returned.
            if (v.scrollSkipEnabled && v.skipNextScroll) {
               v.skipNextScroll = false;
            } else if (e2.getPointerCount() <= 1 && SystemClock.elapsedRealtime() - v.lastScaleEndTime >= 200L) {
               View view = v.contentView;
               // distance is the last position minus the current one, so adding it to the scroll
               // offset moves the content with the finger. Example: scrollX 100 and distanceX 12.6
               // scroll to 113.
               v.scrollToPosition(view.getScrollX() + Math.round(distanceX), view.getScrollY() + Math.round(distanceY));
               return true;
            }

            return false;
         case 1:
         // Modes 1 and 3 claim scrolls without acting on them.
         case 3:
            return true;
         case 2:
            return super.onScroll(e1, e2, distanceX, distanceY);
         default:
            return super.onScroll(e1, e2, distanceX, distanceY);
      }
   }

   @Override
   public boolean onSingleTapConfirmed(MotionEvent e) {
      switch (this.mode) {
         case 0:
            return super.onSingleTapConfirmed(e);
         case 2:
            TouchImageView v = (TouchImageView)this.target;
            // Without a client listener, a confirmed single tap becomes a normal click.
            return v.doubleTapListener != null ? v.doubleTapListener.onSingleTapConfirmed(e) : v.performClick();
         default:
            return super.onSingleTapConfirmed(e);
      }
   }

   @Override
   public boolean onSingleTapUp(MotionEvent e) {
      switch (this.mode) {
         case 0:
            // The tap is handled on finger up without waiting for double-tap confirmation, and is
            // always reported as consumed.
            super.onSingleTapUp(e);
            PdfPageView v = (PdfPageView)this.target;
            PdfPageView.handleTap(v, e, false);
            return true;
         case 2:
            return super.onSingleTapUp(e);
         default:
            return super.onSingleTapUp(e);
      }
   }
}
