/*
 * Captures the SignatureData type in a TypeToken subclass so Gson can use it.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import com.google.gson.reflect.TypeToken;

class SignatureUtils$1 extends TypeToken<SignatureData> {
   public SignatureUtils$1() {
   }
}
