/*
 * Wraps one animation so that the parent keeps the child's view transition open until the
 * animation finishes or stops being drawn, then calls endViewTransition. The constructor posts
 * this object as a Runnable on the parent. Each drawn frame, through getTransformation, sets
 * pendingRestart, and each run either reposts itself or ends the transition.
 */
package app.compat;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

/**
 * Animation set that ends the child's view transition in its parent once the animation is over.
 */
public final class ViewTransitionAnimation extends AnimationSet implements Runnable {
    public final View view;
    public boolean ended;
    public boolean pendingRestart;
    public final int mode;
    public final ViewGroup parent;
    public boolean started;

    public ViewTransitionAnimation(Animation animation, ViewGroup parent,
                            View child) {
        super(false);
        // Starts true so that the first posted run reposts instead of ending the transition before
        // any frame is drawn.
        pendingRestart = true;
        mode = 1;
        this.parent = parent;
        this.view = child;
        addAnimation(animation);
        // Starts the run loop that eventually ends the transition.
        parent.post(this);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation t) {
        switch (mode) {
            case 1:
                // Each drawn frame sets pendingRestart again, telling the next run that the
                // animation is still being drawn.
                pendingRestart = true;
                if (started) {
                    // Once the wrapped animation has finished, this keeps requesting frames until
                    // run has ended the transition, then returns false.
                    return !ended;
                }
                // super returns false on the frame where the wrapped animation ends; started then
                // marks it finished, and the parent and this object go to
                // SubscriptionDialogListener.scheduleEnd.
                if (!super.getTransformation(currentTime, t)) {
                    started = true;
                    SubscriptionDialogListener.scheduleEnd(parent, this);
                }
                return true;
            default:
                    started = true;
                    if (ended) {
                        return !pendingRestart;
                    }
                    if (!super.getTransformation(currentTime, t)) {
                        ended = true;
                        SubscriptionDialogListener.schedule(parent, this);
                    }
                    return true;
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 1:
                // Trace: a frame sets pendingRestart to true, and this run clears it and reposts.
                // If the next run finds it still false, no frame was drawn in between, so the
                // transition ends even though the animation never finished.
                if (!started && pendingRestart) {
                    pendingRestart = false;
                    parent.post(this);
                } else {
                    // Reached once the animation has finished or stopped drawing; setting ended
                    // makes getTransformation return false.
                    parent.endViewTransition(view);
                    ended = true;
                }
                break;
            default:
                if (!ended && started) {
                    started = false;
                    parent.post(this);
                } else {
                    parent.endViewTransition(view);
                    pendingRestart = true;
                }
                break;
        }
    }

    /**
     * Same steps as the two-argument overload, with the scale passed through to the wrapped set.
     */
    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation,
                                     float scale) {
        switch (mode) {
            case 1:
                pendingRestart = true;
                if (started) {
                    return !ended;
                }
                if (!super.getTransformation(currentTime, outTransformation, scale)) {
                    started = true;
                    SubscriptionDialogListener.scheduleEnd(parent, this);
                }
                return true;
            default:
                started = true;
                if (ended) {
                    return !pendingRestart;
                }
                if (!super.getTransformation(currentTime, outTransformation, scale)) {
                    ended = true;
                    SubscriptionDialogListener.schedule(parent, this);
                }
                return true;
        }
    }
}
