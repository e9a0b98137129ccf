/*
 * Exception for a failed 2/files/upload_session/append_v2 request; f.a builds its message from the
 * user message, error and route, and the error is kept in a.
 */
package com.dropbox.core.e.g;

import com.dropbox.core.f;

import com.dropbox.core.files.request.UploadSessionAppendError;

import messages.UserMessage;

public class aq extends f {
   /**
    * Set only after the null check passes, so it is never null on a constructed instance.
    */
   public final UploadSessionAppendError a;

   public aq(UserMessage userMessage, UploadSessionAppendError errorValue) {
      super(f.a(userMessage, errorValue, "2/files/upload_session/append_v2"));
      if (errorValue == null) {
         throw new NullPointerException("errorValue");
      } else {
         this.a = errorValue;
      }
   }
}
