package com.google.common.collect;

import java.util.Comparator;

public final class e0_2 extends o_2 {
   public final Comparator h;

   public e0_2(Comparator comparator) {
      this.h = comparator;
   }

   public final void I(Object element) {
      super.I(element);
   }

   /**
    * f_3 is reset to the built set's size, replacing the count of elements added, and g is set.
    */
   public final b0_2 J() {
      Object[] elements = this.e;
      s0_2 sorted = g0_2.k(this.f_3, this.h, elements);
      this.f_3 = sorted.size();
      this.g = true;
      return sorted;
   }
}
