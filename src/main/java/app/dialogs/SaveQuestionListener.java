package app.dialogs;

/**
 * The screen that SaveQuestionDialog answers (the editor): it saves, or discards and closes.
 */
public interface SaveQuestionListener {
}
