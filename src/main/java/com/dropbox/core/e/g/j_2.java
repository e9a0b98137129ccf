/*
 * Exception for a failed 2/files/download request; f.a builds its message from the user message,
 * error and route, and a null error is then rejected.
 */
package com.dropbox.core.e.g;

import com.dropbox.core.f;

import com.dropbox.core.files.request.DownloadError;

import messages.UserMessage;

public class j_2 extends f {
   public j_2(UserMessage userMessage, DownloadError errorValue) {
      super(f.a(userMessage, errorValue, "2/files/download"));
      if (errorValue == null) {
         throw new NullPointerException("errorValue");
      }
   }
}
