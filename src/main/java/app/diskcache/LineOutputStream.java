/*
 * Collects the bytes of a line that spans several reads in LineReader and decodes them with the
 * reader's charset.
 */
package app.diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineOutputStream extends ByteArrayOutputStream {
    public final LineReader reader;


    public LineOutputStream(LineReader lineReader, int size) {
        super(size);
        this.reader = lineReader;
    }

    @Override
    public final String toString() {
        int length = this.count;
        // Drop a trailing carriage return.
        if (length > 0) {
            byte[] buffer = this.buf;
            // LineReader writes the bytes before the line feed, which leaves a carriage return in
            // place; for "ab\r" the result is "ab".
            if (buffer[length - 1] == 13) {
                length--;
            }
        }
        try {
            return new String(this.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            // LineReader accepts only US-ASCII, so its name is always supported.
            throw new AssertionError(e);
        }
    }
}
