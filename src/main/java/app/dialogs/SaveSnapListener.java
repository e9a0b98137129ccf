package app.dialogs;

/** The screen SaveSnapDialog saves for (SnapDocActivity). */
public interface SaveSnapListener {
}
