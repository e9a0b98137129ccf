/*
 * Exception for a failed 2/files/move request; f.a builds its message from the user message, the
 * error and the route, and a null error is then rejected.
 */
package com.dropbox.core.e.g;

import com.dropbox.core.f;

import com.dropbox.core.files.request.MoveError;

import messages.UserMessage;

public class ad_2 extends f {
   public ad_2(UserMessage userMessage, MoveError errorValue) {
      super(f.a(userMessage, errorValue, "2/files/move"));
      if (errorValue == null) {
         throw new NullPointerException("errorValue");
      }
   }
}
