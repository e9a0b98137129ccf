/*
 * Reads lines from a stream through an 8192-byte buffer. pos and end mark the unread part of buf,
 * and each readLine consumes one line ending in a line feed, with any carriage return before it
 * dropped. A line that runs past the buffered bytes is gathered into a LineOutputStream across
 * further reads. readLine and close lock on the stream, and close sets buf to null, which later
 * readLine calls reject.
 */
package app.diskcache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LineReader implements Closeable {
    public final InputStream in;
    public final Charset charset;
    public byte[] buf;
    public int pos;
    public int end;


    public LineReader(FileInputStream fileInputStream, Charset charset) {
        if (charset == null) {
            // Throwing null raises NullPointerException for a null charset.
            throw null;
        } else if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.in = fileInputStream;
            this.charset = charset;
            this.buf = new byte[8192];
        }
    }

    public final String readLine() throws IOException {
        // Locking on the stream keeps readLine and close from interleaving.
        synchronized (this.in) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            } else {
                // Refills only when all buffered bytes are consumed; end of stream at that point
                // throws EOFException.
                if (this.pos >= this.end) {
                    final InputStream in = this.in;
                    final byte[] buf = this.buf;
                    final int read = in.read(buf, 0, buf.length);
                    if (read == -1) {
                        throw new EOFException();
                    }
                    this.pos = 0;
                    this.end = read;
                }

                for (int i = this.pos; i != this.end; ++i) {
                    if (this.buf[i] == 10) {
                        int lineEnd;
                        // The i != pos guard stops the check from looking at a byte before the
                        // line's start; for "ab\r\n" the line is "ab".
                        if (i != this.pos && this.buf[i - 1] == 13) {
                            lineEnd = i - 1;
                        } else {
                            lineEnd = i;
                        }
                        final String s = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                        // Moves past the line feed so the next call starts on the following line.
                        this.pos = i + 1;
                        return s;
                    }
                }

                // The line continues past the buffered data: collect it across reads.
                final LineOutputStream out = new LineOutputStream(this, this.end - this.pos + 80);
                while (true) {
                    out.write(this.buf, this.pos, this.end - this.pos);
                    // If the read below throws, end stays -1 so the next readLine refills instead
                    // of reusing stale bytes.
                    this.end = -1;
                    final InputStream in2 = this.in;
                    final byte[] buf2 = this.buf;
                    final int read2 = in2.read(buf2, 0, buf2.length);
                    if (read2 == -1) {
                        // End of stream in the middle of a line throws, and the bytes gathered so
                        // far are discarded.
                        throw new EOFException();
                    }
                    this.pos = 0;
                    this.end = read2;

                    for (int j = 0; j != this.end; ++j) {
                        if (this.buf[j] == 10) {
                            // pos is 0 here, so this skips an empty write when the line feed is
                            // the first byte read.
                            if (j != this.pos) {
                                out.write(this.buf, this.pos, j - this.pos);
                            }
                            this.pos = j + 1;
                            return out.toString();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.in) {
            // A second close does nothing because buf is already null.
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }
}
