/*
 * Abstract Animation.AnimationListener that leaves all three callbacks to subclasses.
 */
package app.compat;

import android.view.animation.Animation;

public abstract class BaseAnimationListener implements Animation.AnimationListener {

}
