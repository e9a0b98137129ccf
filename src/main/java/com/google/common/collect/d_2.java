/*
 * Base whose equality, hash code and string form all delegate to field a of the z_2 it is cast to;
 * equals only accepts other d_2 instances.
 */
package com.google.common.collect;

public abstract class d_2 {
   public final boolean equals(Object other) {
      boolean result;
      if (other == this) {
         result = true;
      } else if (other instanceof d_2) {
         z_2 self = (z_2)this;
         d_2 otherView = (d_2)other;
         result = self.a.equals(((z_2)otherView).a);
      } else {
         result = false;
      }

      return result;
   }

   public final int hashCode() {
      return ((z_2)this).a.hashCode();
   }

   public final String toString() {
      return ((z_2)this).a.toString();
   }
}
