/*
 * Stores a list in c0.c_2, passing 3, and builds a new i_2 from it on each c() call.
 */
package animation.path;

import e4.i_2;

import java.util.ArrayList;
import java.util.List;

public final class a_2 extends c0.c_2 {
    public a_2(ArrayList arrayList) {
        super(arrayList, 3);
    }

    @Override
    public final e4.e_2 c() {
        return new i_2((List) this.b);
    }
}
