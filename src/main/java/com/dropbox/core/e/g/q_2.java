/*
 * Exception for a failed 2/files/get_metadata request; f.a builds its message from the user
 * message, error and route, and a null error value is then rejected.
 */
package com.dropbox.core.e.g;

import com.dropbox.core.f;

import com.dropbox.core.files.request.GetMetadataError;

import messages.UserMessage;

public class q_2 extends f {
   public q_2(UserMessage userMessage, GetMetadataError errorValue) {
      super(f.a(userMessage, errorValue, "2/files/get_metadata"));
      if (errorValue == null) {
         throw new NullPointerException("errorValue");
      }
   }
}
