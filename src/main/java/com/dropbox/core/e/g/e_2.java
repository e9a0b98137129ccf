/*
 * Exception for a failed 2/files/delete request; f.a builds its message from the user message,
 * error and route, and a null error is then rejected.
 */
package com.dropbox.core.e.g;

import com.dropbox.core.f;

import com.dropbox.core.files.request.DeleteError;

import messages.UserMessage;

public class e_2 extends f {
   public e_2(UserMessage userMessage, DeleteError errorValue) {
      super(f.a(userMessage, errorValue, "2/files/delete"));
      if (errorValue == null) {
         throw new NullPointerException("errorValue");
      }
   }
}
