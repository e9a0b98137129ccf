/*
 * Base for immutable sets built from arrays. g sizes a power-of-two open-addressing table. j
 * deduplicates the input and returns the shared empty r0_2.j, a single-element w0_2, or an r0_2
 * holding the elements, their hash sum, the table, the mask and the count. equals accepts any Set
 * of the same size that this set contains, and serialization goes through a0_2.
 */
package com.google.common.collect;

import app.coroutines2.ViewFinder;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class b0_2 extends n_2 implements Set {
   public static final int c;
   public transient t_2 b;

   static {
      c = 0;
   }

   // Picks a power-of-two table size that keeps the load factor at or below 0.7.
   public static int g(int size) {
      boolean withinLimit = true;
      int atLeastTwo = Math.max(size, 2);
      // For example, size 5 starts at highestOneBit(4) << 1 = 8, and 8 * 0.7 = 5.6 >= 5, so 8 is
      // returned; size 8 starts at 8, but 5.6 < 8, so it grows to 16.
      if (atLeastTwo < 751619276) {
         int tableSize;
         for(tableSize = Integer.highestOneBit(atLeastTwo - 1) << 1; (double)tableSize * 0.7D < (double)atLeastTwo; tableSize <<= 1) {
         }

         return tableSize;
      } else {
         // Larger inputs get the maximum table of 2^30 slots, and sizes of 2^30 or more are
         // rejected.
         if (atLeastTwo >= 1073741824) {
            withinLimit = false;
         }

         if (!withinLimit) {
            throw new IllegalArgumentException("collection too large");
         } else {
            return 1073741824;
         }
      }
   }

   // Deduplicates the first count elements in place and builds the matching set.
   public static b0_2 j(int count, Object... elements) {
      // Zero elements give the shared empty set and one element gives a w0_2.
      if (count != 0) {
         if (count != 1) {
            int tableSize = g(count);
            Object[] table = new Object[tableSize];
            int mask = tableSize - 1;
            int hashSum = 0;
            int uniqueCount = 0;

            for(int index = 0; index < count; ++index) {
               Object element = elements[index];
               // Null elements are rejected, and the message gives their index.
               if (element == null) {
                  StringBuilder message = new StringBuilder(20);
                  message.append("at index ");
                  message.append(index);
                  throw new NullPointerException(message.toString());
               }

               int hash = element.hashCode();

               // Linear probing from the spread hash, wrapping with the mask; the table is sized
               // above the count, so an empty slot is always reached.
               for(int probe = ViewFinder.spreadHash(hash); ; ++probe) {
                  int slot = probe & mask;
                  Object existing = table[slot];
                  if (existing == null) {
                     // Unique elements are compacted to the front in first-seen order, and hashSum
                     // adds only their hashes, which matches the Set hash code as a sum of element
                     // hashes.
                     elements[uniqueCount] = element;
                     table[slot] = element;
                     hashSum += hash;
                     ++uniqueCount;
                     break;
                  }

                  // An equal element already in the table is a duplicate and is skipped.
                  if (existing.equals(element)) {
                     break;
                  }
               }
            }

            // Tail slots left over from skipped duplicates are cleared.
            Arrays.fill(elements, uniqueCount, count, (Object)null);
            if (uniqueCount == 1) {
               Object only = elements[0];
               Objects.requireNonNull(only);
               return new w0_2(only);
            } else if (g(uniqueCount) < tableSize / 2) {
               return j(uniqueCount, elements);
            } else {
               int length = elements.length;
               boolean shrink;
               // The array is trimmed only if under three quarters of it is used; for length 8 the
               // limit is 4 + 2 = 6, so 5 unique elements are copied into a length-5 array.
               if (uniqueCount < (length >> 1) + (length >> 2)) {
                  shrink = true;
               } else {
                  shrink = false;
               }

               if (shrink) {
                  elements = Arrays.copyOf(elements, uniqueCount);
               }

               return new r0_2(elements, hashSum, table, mask, uniqueCount);
            }
         } else {
            Object only = elements[0];
            Objects.requireNonNull(only);
            return new w0_2(only);
         }
      } else {
         return r0_2.j;
      }
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }

      // Two r0_2 sets with different hash codes cannot be equal.
      if (other instanceof b0_2 && this instanceof r0_2) {
         if (other instanceof r0_2 && this.hashCode() != other.hashCode()) {
            return false;
         }
      }

      if (this != other) {
         if (other instanceof Set) {
            Set otherSet = (Set)other;

            try {
               // Equal sizes plus containment mean equality; a NullPointerException or
               // ClassCastException from containsAll counts as not equal.
               if (this.size() == otherSet.size() && this.containsAll(otherSet)) {
                  return true;
               }
            } catch (NullPointerException | ClassCastException e) {
            }
         }

         return false;
      }

      return true;
   }

   public int hashCode() {
      return ViewFinder.hashCodeOf(this);
   }

   /**
    * Serialization writes an a0_2 holding the elements, which readResolve turns back into a set.
    */
   Object writeReplace() {
      return new a0_2(this.toArray());
   }
}
