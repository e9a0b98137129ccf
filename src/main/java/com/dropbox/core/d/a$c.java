/*
 * An a$d subclass built with no cause, so its getMessage returns an empty string.
 */
package com.dropbox.core.d;

public final class a$c extends a$d {
   protected a$c() {
      super(null);
   }
}
