/*
 * Supplies an okhttp RequestBody in one of three forms, chosen by mode and carried in the untyped
 * mediaType and payload fields. Mode 0 wraps another RequestBody stored in mediaType and streams
 * it through a CountingSink, which reads contentLength and payload back from this object. Mode 1
 * sends a ByteString payload with a MediaType, and other modes stream a File payload.
 * contentLength, contentType and writeTo all branch on the same mode, so the fields must hold the
 * types that mode casts them to.
 */
package app.json.adapters;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Source;
import okio.Timeout;

import com.squareup.okhttp.internal.Util;

/**
 * Request body that wraps another body (mode 0), sends a ByteString (mode 1) or sends a file
 * (any other mode).
 */
public final class StreamRequestBody extends RequestBody {
      public final int mode;
      /** MIME type of the request body, or the wrapped body in mode 0 */
      public final Object mediaType;
      public final Object payload;

      public StreamRequestBody(Object mediaType, Object payload, int mode) {
          this.mode = mode;
          this.mediaType = mediaType;
          this.payload = payload;
      }

      @Override
      public long contentLength() throws IOException {
        int mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                // Defers to the wrapped body, so the reported length is whatever that body
                // reports.
                return ((RequestBody) mediaType).contentLength();
            case 1:
                return ((ByteString) payload).size();
            default:
                // File.length returns 0 for a missing file, and writeTo then fails when it opens
                // that file.
                return ((File) payload).length();
        }
      }

      @Override public MediaType contentType() {
        int mode = this.mode;
        Object mediaType = this.mediaType;
        switch (mode) {
            case 0:
                return ((RequestBody) mediaType).contentType();
            case 1:
                return (MediaType) mediaType;
            default:
                return (MediaType) mediaType;
        }
      }

      @Override
      public void writeTo(BufferedSink sink) throws IOException {
          int mode = this.mode;
          Object payload = this.payload;
          switch (mode) {
              case 0: {
                  // The CountingSink reads this body's contentLength and checks payload on its
                  // first write, so in mode 0 payload must be non-null even though nothing is sent
                  // from it.
                  CountingSink countingSink = new CountingSink(this, sink);
                  BufferedSink bufferedSink = Okio.buffer(countingSink);
                  ((RequestBody) mediaType).writeTo(bufferedSink);
                  // Flushing pushes bytes still held in the okio buffer through to sink; the
                  // buffer is not closed, because closing it would close the caller's sink.
                  bufferedSink.flush();
                  return;
              }
              case 1: {
                  sink.write((ByteString) payload);
                  return;
              }
              default: {
                  Source source = null;
                  try {
                      File file = (File) payload;
                      if (file == null) {
                          throw new IllegalArgumentException("file == null");
                      }
                      FileInputStream stream = new FileInputStream(file);
                      Timeout timeout = new Timeout();
                      source = Okio.source(stream);
                      sink.writeAll(source);
                  } finally {
                      // Runs even when opening or copying fails, and closing the source also
                      // closes the file stream it wraps.
                      Util.closeQuietly(source);
                  }
                  return;
              }
          }
      }
  }
