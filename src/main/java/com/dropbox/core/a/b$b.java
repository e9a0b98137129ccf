/*
 * Checked exception pairing a descriptive message with the GeneralSecurityException that caused
 * it.
 */
package com.dropbox.core.a;

import java.security.GeneralSecurityException;

public final class b$b extends Exception {
   public b$b(String message, GeneralSecurityException cause) {
      super(message, cause);
   }
}
