/*
 * Wraps an okio Sink so that a StreamRequestBody in its wrapping mode can pass writes through
 * while recording the body's content length. Write, flush, close and timeout calls all go straight
 * to the delegate, and only write does extra work.
 */
package app.json.adapters;

import com.google.common.base.Preconditions;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

  /**
   * Sink that forwards everything to a delegate and looks up the owner's content length
   * on the first write.
   */
 public final class CountingSink implements Sink {

    /**
     * Stays zero until the first write stores the owner's contentLength; if that stored length is
     * itself zero, the lookup repeats on later writes.
     */
    public long totalBytes;
    public final Sink sink;
    public final StreamRequestBody owner;

    public CountingSink(StreamRequestBody countableRequest, Sink delegate) {
      this.owner = countableRequest;
      this.sink = delegate;
      this.totalBytes = 0L;
    }

@Override
public void close() throws IOException {
closeUnderlying();
}

@Override
public Timeout timeout() {
return sink.timeout();
}

public final void closeUnderlying() throws IOException {
sink.close();
}

@Override
public void write(Buffer source, long byteCount) throws IOException {
    // Bytes are forwarded before the bookkeeping, so a failing contentLength call or a null owner
    // payload raises only after this chunk has reached the delegate.
    sink.write(source, byteCount);
    long totalBytes = this.totalBytes;
    StreamRequestBody owner = this.owner;
    if (totalBytes == 0L) {
      this.totalBytes = owner.contentLength();
    }
    Preconditions.checkNotNull(owner.payload);
}

@Override
public void flush() throws IOException {
   flushUnderlying();
}

public final void flushUnderlying() throws IOException {
sink.flush();
}

@Override
public String toString() {
      return describe();
    }

public final String describe() {
return CountingSink.class.getSimpleName() + "(" + sink.toString() + ")";
}
}
