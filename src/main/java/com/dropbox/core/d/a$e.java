/*
 * Another a$d subclass built with no cause, so its getMessage returns an empty string.
 */
package com.dropbox.core.d;

public final class a$e extends a$d {
   protected a$e() {
      super(null);
   }
}
