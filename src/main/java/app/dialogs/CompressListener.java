package app.dialogs;

/** Marks the host that CompressLoadingFragment reports to. */
public interface CompressListener {
}
