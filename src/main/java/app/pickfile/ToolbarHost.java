package app.pickfile;

/** Marks a fragment whose search toolbar (ToolbarController) its screen drives. */
public interface ToolbarHost {
}
