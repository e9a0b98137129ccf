/*
 * Serialized form of a sorted set that holds comparator a and element array b. readResolve
 * rebuilds the set by copying the elements into a buffer of at least four slots and sorting them
 * with g0_2.k.
 */
package com.google.common.collect;

import app.coroutines2.ViewFinder;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

public final class f0_2 implements Serializable {
   private static final long serialVersionUID = 0L;
   public final Comparator a;
   public final Object[] b;

   public f0_2(Comparator comparator, Object[] elements) {
      this.a = comparator;
      this.b = elements;
   }

   public Object readResolve() {
      ViewFinder.checkNonNegative(4, "initialCapacity");
      Object[] buffer = new Object[4];
      int start = 0;
      // A null comparator fails here with NullPointerException.
      Comparator comparator = (Comparator)Objects.requireNonNull(this.a);
      Object[] elements = this.b;
      int length = elements.length;
      // The elements are checked for nulls before they are copied.
      ViewFinder.checkElementsNotNull(length, elements);
      int size = start + length;
      // The buffer grows only when there are more than four elements; six elements, for example,
      // expand it to the size CapacityMath computes.
      if (4 < size) {
         buffer = Arrays.copyOf(buffer, sizing.CapacityMath.expandedCapacity(4, size));
      }

      System.arraycopy(elements, start, buffer, start, length);
      s0_2 sorted = g0_2.k(size, comparator, buffer);
      sorted.size();
      return sorted;
   }
}
