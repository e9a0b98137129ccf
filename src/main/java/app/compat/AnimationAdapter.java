/*
 * Abstract BaseAnimationListener subtype that adds no members of its own.
 */
package app.compat;

public abstract class AnimationAdapter extends BaseAnimationListener {

}
