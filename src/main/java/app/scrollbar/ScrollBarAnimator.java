/*
 * Contract for fading a scroll bar's track and thumb in and out and querying each one's
 * visibility.
 */
package app.scrollbar;

import android.view.View;

public interface ScrollBarAnimator {

	void fadeOut(View trackView, View thumbView);

	boolean isTrackVisible(View trackView);

	boolean isThumbVisible(View thumbView);

	void fadeIn(View trackView, View thumbView);
}
