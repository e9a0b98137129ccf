package hooks;

/**
 * Marks an object that holds an activity for a later callback (app.launch2.ActivityHolder).
 */
public interface ActivityHook {
}
