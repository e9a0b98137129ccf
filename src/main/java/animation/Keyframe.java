/*
 * Holds one animation segment: start and end values, the frame where it starts, an optional end
 * frame, and the interpolators that shape the change, plus optional path control points. With a
 * composition attached, getStartProgress and getEndProgress turn frames into a share of the
 * composition's frame range and cache the results in fields. Without one, the segment always spans
 * 0 to 1. isStatic reports a keyframe that has no interpolator at all.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.AnimationComposition;
import value.AnimationValue;

public class Keyframe {
    public final AnimationComposition composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator startInterpolator;

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;
    public final float startFrame;

    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public Float endFrame;

    public float cachedStartValue = -3987645.8f;
    public float cachedEndValue = -3987645.8f;
    public int cachedStartFrame = 784923401;
    public int cachedEndFrame = 784923401;
    // Float.MIN_VALUE marks a progress that has not been computed yet
    public float cachedStartProgress = Float.MIN_VALUE;
    public float cachedEndProgress = Float.MIN_VALUE;


    /**
     * A constant keyframe: the same value at both ends and no interpolators. With no composition,
     * progress is 0 to 1 whatever the frames hold.
     */
    public Keyframe(Object startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.startInterpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }


    public Keyframe(AnimationValue startValue, AnimationValue endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }


    public Keyframe(AnimationComposition composition, Object startValue, Object endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * endFrame is left null here, which makes getEndProgress return 1. This keyframe therefore
     * runs to the end of its composition.
     */
    public Keyframe(AnimationComposition composition, Object startValue, Object endValue,
                    Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }


    public Keyframe(AnimationComposition composition, PointF startValue, PointF endValue,
             Interpolator startInterpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        // Example: with a composition spanning frames 0 to 60 and startFrame 15, the result is (15
        // - 0) / (60 - 0) = 0.25. If the composition's start and end frames are equal, the float
        // division yields infinity or NaN, and that value is cached as is.
        if (cachedStartProgress == Float.MIN_VALUE) {
            cachedStartProgress = (startFrame - composition.startFrame)
                    / (composition.endFrame - composition.startFrame);
        }
        return cachedStartProgress;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (cachedEndProgress == Float.MIN_VALUE) {
            // A null endFrame means the segment lasts to the end, so its progress is 1.
            if (endFrame == null) {
                cachedEndProgress = 1f;
            } else {
                // The end progress is built on the start progress. Calling the getter fills that
                // cache first if needed.
                float startProgress = getStartProgress();
                // Continuing the example, an endFrame of 45 gives (45 - 15) / 60 + 0.25 = 0.75.
                cachedEndProgress = (endFrame - startFrame)
                        / (composition.endFrame - composition.startFrame) + startProgress;
            }
        }
        return cachedEndProgress;
    }

    /**
     * This is true only when all three interpolators are null. The single-value and
     * two-AnimationValue constructors always produce such keyframes.
     */
    public final boolean isStatic() {
        return startInterpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        // The string omits the x and y interpolators and the path control points, so two keyframes
        // that differ only there print the same.
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + startInterpolator +
                '}';
    }
}
