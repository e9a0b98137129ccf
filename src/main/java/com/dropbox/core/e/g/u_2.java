/*
 * Exception for a failed 2/files/list_folder request; f.a builds its message from the user
 * message, error and route, and a null error value is then rejected.
 */
package com.dropbox.core.e.g;

import com.dropbox.core.f;

import com.dropbox.core.files.request.ListFolderError;

import messages.UserMessage;

public class u_2 extends f {
   public u_2(UserMessage userMessage, ListFolderError errorValue) {
      super(f.a(userMessage, errorValue, "2/files/list_folder"));
      if (errorValue == null) {
         throw new NullPointerException("errorValue");
      }
   }
}
