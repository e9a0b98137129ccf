/*
 * Abstract IOException whose cause is itself an IOException, returned by both a and getCause;
 * getMessage reports the cause's message as its own.
 */
package com.dropbox.core.d;

import java.io.IOException;

public abstract class a$d extends IOException {
   public a$d(IOException cause) {
      super(cause);
   }

   public final IOException a() {
      return (IOException)super.getCause();
   }

   public final IOException getCause() {
      return this.a();
   }

   public final String getMessage() {
      Throwable cause = super.getCause();
      String message = cause == null ? null : cause.getMessage();
      // A null cause and a cause without a message both give an empty string, never null.
      if (message == null) {
         message = "";
      }

      return message;
   }
}
