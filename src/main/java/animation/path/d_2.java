/*
 * Holds nine final references set once by the constructor: one b_2, one e_2, two g8.c_2 and five
 * a_2. It implements i4.b_2, and its a(...) ignores the drawable, composition and layer and
 * returns null for every input.
 */
package animation.path;

import b4.j_2;
import b4.x_2;

public final class d_2 implements i4.b_2 {
    public final b_2 a;
    public final e_2 b;
    public final g8.c_2 c;
    public final a_2 d;
    public final g8.c_2 e;
    public final a_2 h;
    public final a_2 i;
    public final a_2 f;
    public final a_2 g;

    public d_2(b_2 a, e_2 b, g8.c_2 c, a_2 d, g8.c_2 e, a_2 h, a_2 i, a_2 f, a_2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.h = h;
        this.i = i;
        this.f = f;
        this.g = g;
    }

    @Override
    public final d4.d_2 a(x_2 lottieDrawable, j_2 composition, j4.c_2 baseLayer) {
        return null;
    }
}
