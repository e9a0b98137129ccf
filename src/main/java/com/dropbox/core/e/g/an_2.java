/*
 * Exception for a failed 2/files/upload_session/finish request; f.a builds its message from the
 * user message, error and route, and the error is kept in a.
 */
package com.dropbox.core.e.g;

import com.dropbox.core.f;

import com.dropbox.core.files.request.UploadSessionFinishError;

import messages.UserMessage;

public class an_2 extends f {
   /**
    * Set only after the null check passes, so it is never null on a constructed instance.
    */
   public final UploadSessionFinishError a;

   public an_2(UserMessage userMessage, UploadSessionFinishError errorValue) {
      super(f.a(userMessage, errorValue, "2/files/upload_session/finish"));
      if (errorValue == null) {
         throw new NullPointerException("errorValue");
      } else {
         this.a = errorValue;
      }
   }
}
