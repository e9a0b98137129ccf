/*
 * Turns pinch gestures into zoom or crop resizing for a target picked by mode: 0 zooms a
 * PdfPageView, 1 zooms a TouchImageView, and 2 or any other mode reshapes a CropOverlayViewS crop
 * window. For the page view, begin fixes the zoom focus, each scale step applies the incremental
 * factor, and end commits the zoom. End also stamps lastScaleEndTime for PageGestureListener's 200
 * ms scroll guard and refreshes the selected annotation. The image view is put in ZOOM state for
 * the gesture and brought back inside its limits afterwards.
 */
package app.pageview2;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.ortiz.touchview.TouchImageView;
import com.theartofdev.edmodo.cropper.CropOverlayViewS;

import crop.CropWindowLimits;
import com.ortiz.touchview.ImageActionState;

public final class PageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
   public final View target;
   public int mode;

   public PageScaleListener(int mode, View target) {
      this.mode = mode;
      this.target = target;
   }

   public PageScaleListener(TouchImageView imageView) {
      this.mode = 1;
      this.target = imageView;
   }

   public PageScaleListener(PdfPageView view) {
      this.mode = 0;
      this.target = view;
   }

   public PageScaleListener(CropOverlayViewS overlayView) {
      this.mode = 2;
      this.target = overlayView;
   }

   @Override
   public boolean onScale(ScaleGestureDetector detector) {
      switch (this.mode) {
         case 0: {
            PdfPageView v = (PdfPageView)this.target;
            // getScaleFactor is relative to the previous event, so zoomBy receives a step, not a
            // total.
            v.zoomBy(detector.getScaleFactor());
            return true;
         }
         case 1: {
            TouchImageView v = (TouchImageView)this.target;
            double scale = (double)detector.getScaleFactor();
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            v.scaleImage(scale, focusX, focusY, true);
            return true;
         }
         default: {
            CropOverlayViewS cropOverlayViewS = (CropOverlayViewS)this.target;
            RectF rectF = cropOverlayViewS.cropWindowHandler.getRect();
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            // The crop window becomes a box centred on the focus with the fingers' current spans.
            // Example: focus (200, 300) and spans 100 by 80 give left 150, top 260, right 250,
            // bottom 340.
            float spanY = detector.getCurrentSpanY() / 2.0F;
            float spanX = detector.getCurrentSpanX() / 2.0F;
            float rectTop = focusY - spanY;
            float rectLeft = focusX - spanX;
            float rectRight = focusX + spanX;
            float rectBottom = focusY + spanY;
            CropWindowLimits limits = cropOverlayViewS.cropWindowHandler;
            // Accepted only when it has positive width, lies at or right of and below 0, and stays
            // within the smaller of the crop maximum and the scaled view maximum; otherwise the
            // old window stays. True is returned either way, so the next factor is measured from
            // this event.
            if (rectLeft < rectRight && rectTop <= rectBottom && rectLeft >= 0.0F && rectRight <= Math.min(limits.maxCropWidth, limits.maxWidth / limits.widthScale) && rectTop >= 0.0F && rectBottom <= Math.min(limits.maxCropHeight, limits.maxHeight / limits.heightScale)) {
               rectF.set(rectLeft, rectTop, rectRight, rectBottom);
               limits.edges.set(rectF);
               cropOverlayViewS.invalidate();
            }
            return true;
         }
      }
   }

   @Override
   public boolean onScaleBegin(ScaleGestureDetector detector) {
      switch (this.mode) {
         case 0:
            PdfPageView v = (PdfPageView)this.target;
            v.startZoom(detector.getFocusX(), detector.getFocusY());
            return true;
         case 1:
            ((TouchImageView)this.target).setState(ImageActionState.ZOOM);
            return true;
         case 2:
            return super.onScaleBegin(detector);
         default:
            return super.onScaleBegin(detector);
      }
   }

   @Override
   public void onScaleEnd(ScaleGestureDetector detector) {
      switch (this.mode) {
         case 0:
            PdfPageView view = (PdfPageView)this.target;
            view.lastScaleEndTime = SystemClock.elapsedRealtime();
            view.endZoom();
            SignatureAnnotation annotation = view.selectedAnnotation;
            // The selected annotation is refreshed for the new zoom only when a selection view
            // exists.
            if (annotation != null && view.selectionView != null) {
               view.refreshAnnotation(annotation);
            }
            break;
         case 1:
            super.onScaleEnd(detector);
            TouchImageView touchView = (TouchImageView)this.target;
            touchView.setState(ImageActionState.NONE);
            float zoomed = touchView.currentZoom;
            boolean needsAnimation = false;
            float targetZoom = zoomed;
            // scaleImage may overshoot the limits during the pinch; past them, animate back about
            // the view centre. Example: max 3 and zoom 3.4 animate to 3.
            if (zoomed > touchView.maxScale) {
               targetZoom = touchView.maxScale;
               needsAnimation = true;
            } else if (zoomed < touchView.minScale) {
               targetZoom = touchView.minScale;
               needsAnimation = true;
            }

            if (needsAnimation) {
               touchView.postOnAnimation(new TouchImageView.DoubleTapZoom(touchView, targetZoom, touchView.viewWidth / 2, touchView.viewHeight / 2, true));
            }
            break;
         default:
            super.onScaleEnd(detector);
      }

   }
}
