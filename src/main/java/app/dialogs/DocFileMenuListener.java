package app.dialogs;

/**
 * The screen that JumpPageDialog jumps in (the viewer): GoToPageClickListener moves its page.
 */
public interface DocFileMenuListener {
}
