/*
 * Holds the shared field setter for d0_2's final field b, which d0_2.readObject uses to restore
 * that field.
 */
package com.google.common.collect;

import app.coroutines2.ViewFinder;

public abstract class c0_2 {
   public static final t0_2 a;

   static {
      t0_2 setter = ViewFinder.fieldSetter(d0_2.class, "b");
      a = setter;
   }
}
