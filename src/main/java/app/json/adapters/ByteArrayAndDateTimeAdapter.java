/*
 * Converts between JSON strings and either byte arrays or OffsetDateTime values, and the mode
 * field chooses the conversion in both read and write. Mode 0 decodes Base64 by hand, accepting
 * both alphabets and skipping whitespace and trailing padding, and it encodes with okio's
 * ByteString. Other modes parse and format through the DateTimeFormatter held in context. In both
 * modes JSON null maps to Java null and back.
 */
package app.json.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.format.DateTimeFormatter;

import java.io.IOException;

import okio.ByteString;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.jdk8.Jdk8Methods;

/**
 * Mode 0 reads and writes byte arrays as Base64, any other mode reads and writes
 * {@link DateTimeValue} with a formatter.
 */
public final class ByteArrayAndDateTimeAdapter extends TypeAdapter<Object> {

    /**
     * Set by the constructors to 0 for byte arrays or 1 for date-times; read and write treat any
     * value other than 0 like 1.
     */
    public int mode;
    /**
     * Holds the registry in mode 0 and, in mode 1, the DateTimeFormatter that read and write cast
     * it to.
     */
    public final Object context;

    /**
     * TypeAdapter for Byte Array.
     *
     * @param registry
     */
    public ByteArrayAndDateTimeAdapter(AdapterRegistry registry) {
        mode = 0;
        context = registry;
    }

    /**
     * TypeAdapter for DateTimeValue with the default formatter.
     */
    public ByteArrayAndDateTimeAdapter() {
        this(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * TypeAdapter for DateTimeValue.
     *
     * @param formatter
     */
    public ByteArrayAndDateTimeAdapter(DateTimeFormatter formatter) {
        mode = 1;
        context = formatter;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        switch (mode) {
            case 0: {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                String decode = in.nextString();
                if (decode == null) {
                    throw new IllegalArgumentException("base64 == null");
                }
                // Ignore trailing padding and whitespace.
                int limit = decode.length();
                // Only the end of the string is stripped, so input made only of padding or
                // whitespace ends with limit 0 and decodes to an empty array.
                while (limit > 0) {
                    char last = decode.charAt(limit - 1);
                    if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                        break;
                    }
                    limit--;
                }
                // Both the standard and the URL-safe Base64 alphabet are accepted.
                byte[] out = new byte[(int) (limit * 6L / 8L)];
                int outCount = 0;
                int inCount = 0;
                int word = 0;
                boolean valid = true;
                for (int pos = 0; pos < limit; pos++) {
                    char c = decode.charAt(pos);
                    int bits;
                    // These are the standard Base64 values: A-Z map to 0-25, a-z to 26-51 and
                    // digits to 52-61, so 'a' (97) minus 71 is 26 and '0' (48) plus 4 is 52.
                    if (c >= 'A' && c <= 'Z') {
                        bits = c - 65;
                    } else if (c >= 'a' && c <= 'z') {
                        bits = c - 71;
                    } else if (c >= '0' && c <= '9') {
                        bits = c + 4;
                    } else if (c == '+' || c == '-') {
                        bits = 62;
                    } else if (c == '/' || c == '_') {
                        bits = 63;
                    } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                        continue;
                    } else {
                        // Any other character, including an '=' before the end, marks the whole
                        // input invalid, and read then returns null instead of throwing.
                        valid = false;
                        break;
                    }
                    // Each symbol shifts six new bits into word, and after every fourth symbol its
                    // low 24 bits hold three whole bytes; older bits beyond those 24 are dropped
                    // by the byte casts.
                    word = (byte) bits | word << 6;
                    inCount++;
                    if (inCount % 4 == 0) {
                        out[outCount++] = (byte) (word >> 16);
                        out[outCount++] = (byte) (word >> 8);
                        out[outCount++] = (byte) word;
                    }
                }
                byte[] decoded;
                int remainder = inCount % 4;
                // A single leftover symbol carries only six bits, which is not enough for a byte,
                // so that length is rejected like a bad character.
                if (!valid || remainder == 1) {
                    decoded = null;
                } else {
                    // Two leftover symbols give 12 bits and one byte, and three give 18 bits and
                    // two bytes; for example, symbols 19, 22 and 4 leave word 79236, shifted
                    // 5071104, which yields bytes 77 and 97.
                    if (remainder == 2) {
                        out[outCount++] = (byte) (word << 12 >> 16);
                    } else if (remainder == 3) {
                        int shifted = word << 6;
                        out[outCount++] = (byte) (shifted >> 16);
                        out[outCount++] = (byte) (shifted >> 8);
                    }
                    // A copy is made only when whitespace or a short final group left the first
                    // estimate too large.
                    if (outCount == out.length) {
                        decoded = out;
                    } else {
                        decoded = new byte[outCount];
                        System.arraycopy(out, 0, decoded, 0, outCount);
                    }
                }
                return decoded != null ? ByteString.of(decoded).toByteArray() : null;
            }
            default: {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                String text = in.nextString();
                // ISO_OFFSET_DATE_TIME expects an offset in +HH:MM form or Z, so this exact
                // "+0000" suffix is rewritten to Z before parsing; no other offset form is
                // rewritten.
                String normalized = text.endsWith("+0000") ? text.substring(0, text.length() - 5) + "Z" : text;
                DateTimeFormatter formatter = (DateTimeFormatter) context;
                Jdk8Methods.requireNonNull(formatter, "formatter");
                // A parse failure surfaces as the formatter's DateTimeParseException rather than
                // as a Gson exception.
                return (OffsetDateTime) formatter.parse(normalized, OffsetDateTime.FROM);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        switch (mode) {
            case 0: {
                byte[] bytes = (byte[]) value;
                if (bytes == null) {
                    out.nullValue();
                    return;
                }
                // Encodes with the standard alphabet and padding, which the decoder above reads
                // back.
                out.value(ByteString.of(bytes).base64());
                return;
            }
            default: {
                OffsetDateTime dateTime = (OffsetDateTime) value;
                if (dateTime == null) {
                    out.nullValue();
                    return;
                }
                // Uses the same formatter as reading, so the default ISO formatter writes a zero
                // offset as Z.
                out.value(((DateTimeFormatter) context).format(dateTime));
                return;
            }
        }
    }
}
