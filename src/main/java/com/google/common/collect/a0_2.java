/*
 * Serialized form of a set, storing only its elements; readResolve returns the shared empty
 * r0_2.j, a single-element w0_2, or a deduplicated set from b0_2.j.
 */
package com.google.common.collect;

import java.io.Serializable;

public final class a0_2 implements Serializable {
   private static final long serialVersionUID = 0L;
   public final Object[] a;

   public a0_2(Object[] elements) {
      this.a = elements;
   }

   public Object readResolve() {
      Object[] elements = this.a;
      int length = elements.length;
      if (length != 0) {
         if (length != 1) {
            // b0_2.j rewrites its array in place, so it gets a copy and the stored array stays
            // unchanged.
            Object[] copy = (Object[])elements.clone();
            return b0_2.j(elements.length, copy);
         } else {
            Object only = elements[0];
            return new w0_2(only);
         }
      } else {
         return r0_2.j;
      }
   }
}
