package ads;

/** The ad manager that the settings screen has injected; it calls none of its members, so it holds none. */
public final class AdManager {
}
