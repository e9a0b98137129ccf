package app.adstate;

/** A native ad request's state and, once LOADED, its ad. */
public final class AdResource {
    public final AdStatus status;
    public final Object value;

    public AdResource(AdStatus status, Object value) {
        this.status = status;
        this.value = value;
    }

    @Override
    public final String toString() {
        return "AdResource(status=" + status + ", value=" + value + ")";
    }
}
