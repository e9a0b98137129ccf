/*
 * Read-only list iterator over indexes 0 to a-1 that fetches each element through the abstract
 * b(index). Cursor b sits between elements: next reads at b and then advances, while previous
 * steps back and then reads. add and set always throw UnsupportedOperationException through a and
 * c.
 */
package com.google.common.collect;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class a_2 extends y0_2 implements ListIterator {
   public final int a;
   public int b;

   public a_2(int size, int position) {
      // The starting position is validated against size by IndexChecks before any field is set.
      checks.IndexChecks.checkPositionIndex(position, size);
      this.a = size;
      this.b = position;
   }

   public final void a(Object element) {
      throw new UnsupportedOperationException();
   }

   public final void c(Object element) {
      throw new UnsupportedOperationException();
   }

   public final void add(Object element) {
      this.a(element);
      // Unreachable, because a throws UnsupportedOperationException first.
      throw null;
   }

   /**
    * Supplies the element at an index from 0 to a-1.
    */
   public abstract Object b(int index);

   public final boolean hasNext() {
      boolean result;
      if (this.b < this.a) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean hasPrevious() {
      boolean result;
      if (this.b > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final Object next() {
      if (this.hasNext()) {
         // Post-increment: with b = 2, the element at index 2 is returned and the cursor moves to
         // 3.
         int index = this.b++;
         return this.b(index);
      } else {
         throw new NoSuchElementException();
      }
   }

   public final int nextIndex() {
      return this.b;
   }

   public final Object previous() {
      if (this.hasPrevious()) {
         // The cursor moves first: from b = 3, previous returns index 2 and leaves b at 2, so a
         // following next returns the same element again.
         int index = this.b - 1;
         this.b = index;
         return this.b(index);
      } else {
         throw new NoSuchElementException();
      }
   }

   public final int previousIndex() {
      return this.b - 1;
   }

   public final void set(Object element) {
      this.c(element);
      // Unreachable, because c throws UnsupportedOperationException first.
      throw null;
   }
}
