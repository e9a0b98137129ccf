/*
 * Pairs two a_2 parts and presents them as one e_2, where c() wraps the i_2 objects both parts
 * build into a q_2 and e() holds only when both parts agree.
 */
package animation.path;

import e4.i_2;
import e4.q_2;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements e_2 {
    public final a_2 a;
    public final a_2 b;

    public AnimatableSplitDimensionPathValue(a_2 a, a_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final e4.e_2 c() {
        // The casts hold because a_2.c() always returns a new i_2.
        return new q_2((i_2) this.a.c(), (i_2) this.b.c());
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean e() {
        // a.e() is tested first; when it is false, b.e() is never called.
        return this.a.e() && this.b.e();
    }
}
