package app.nativead;

import androidx.lifecycle.j0_2;

import app.util.k0_2;

public final class ObserverAdapter implements j0_2, ml.f {
    public final int kind;
    public final ll.l_2 target;

    public ObserverAdapter(int kind, ll.l_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object value) {
        this.target.g(value);
    }

    /**
     * Equality and hash depend only on target, so adapters wrapping the same target are equal
     * whatever their kind.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof j0_2) || !(other instanceof ml.f)) {
            return false;
        }

        ll.l_2 thisTarget = this.target;
        ll.l_2 otherTarget = ((ObserverAdapter) (ml.f) other).target;
        return k0_2.e(thisTarget, otherTarget);
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

}
