// Stand-in for TouchImageView (com.github.MikeOrtiz:TouchImageView, not on the served registry): an
// ImageView that zooms by pinch and double tap, and pans and flings while zoomed. Its gesture
// listeners are the app's own merged copies (app.pageview2.PageGestureListener / PageScaleListener),
// which reach the members below.
package com.ortiz.touchview;

public enum ImageActionState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
