/*
 * Converts between JSON strings and either java.util.Date or java.sql.Date, and the final mode
 * field, chosen at construction, picks the type. Both modes parse with Gson's ISO8601Utils and map
 * JSON null to Java null. Mode 0 writes a full UTC timestamp with milliseconds, while other modes
 * write java.sql.Date's own text.
 */
package app.json.adapters;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ISO 8601 date type adapter: mode 0 handles java.util.Date, any other mode java.sql.Date.
 */
public final class Iso8601DateAdapter extends TypeAdapter<Object> {

  public final int mode;

  public Iso8601DateAdapter(int mode) {
    this.mode = mode;
  }

  /** Writes the value zero-padded to the given number of digits. */
  private static void padInt(StringBuilder buffer, int value, int length) {
    String strValue = Integer.toString(value);
    for (int i = length - strValue.length(); i > 0; i--) {
      buffer.append('0');
    }
    buffer.append(strValue);
  }

  @Override public Object read(JsonReader in) throws IOException {
    if (this.mode == 0) {
      // In this mode both ParseException and an IllegalArgumentException raised while reading
      // become JsonParseException.
      try {
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          return null;
        }
        String date = in.nextString();
        try {
          return ISO8601Utils.parse(date, new ParsePosition(0));
        } catch (ParseException e) {
          throw new JsonParseException(e);
        }
      } catch (IllegalArgumentException ex) {
        throw new JsonParseException(ex);
      }
    }
    // A date-only string parses to midnight UTC, and the full instant is kept in the
    // java.sql.Date's milliseconds.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String date = in.nextString();
    try {
      return new java.sql.Date(ISO8601Utils.parse(date, new ParsePosition(0)).getTime());
    } catch (ParseException e) {
      throw new JsonParseException(e);
    }
  }

  @Override public void write(JsonWriter out, Object value) throws IOException {
    if (this.mode == 0) {
      Date date = (Date) value;
      if (date == null) {
        out.nullValue();
        return;
      }

      // Formatting uses UTC, whose offset is zero, so the text ends in Z and the capacity below
      // comes to 24.
      TimeZone timeZone = TimeZone.getTimeZone("UTC");
      Calendar calendar = new GregorianCalendar(timeZone, Locale.US);
      calendar.setTime(date);
      // "yyyy-MM-ddThh:mm:ss.sss" followed by "Z" or "+hh:mm"
      int capacity = (timeZone.getRawOffset() == 0 ? 1 : 6) + 23;
      StringBuilder formatted = new StringBuilder(capacity);
      padInt(formatted, calendar.get(Calendar.YEAR), 4);
      formatted.append('-');
      // Calendar.MONTH counts from zero, hence the plus one.
      padInt(formatted, calendar.get(Calendar.MONTH) + 1, 2);
      formatted.append('-');
      padInt(formatted, calendar.get(Calendar.DAY_OF_MONTH), 2);
      formatted.append('T');
      padInt(formatted, calendar.get(Calendar.HOUR_OF_DAY), 2);
      formatted.append(':');
      padInt(formatted, calendar.get(Calendar.MINUTE), 2);
      formatted.append(':');
      padInt(formatted, calendar.get(Calendar.SECOND), 2);
      formatted.append('.');
      padInt(formatted, calendar.get(Calendar.MILLISECOND), 3);
      int offset = timeZone.getOffset(calendar.getTimeInMillis());
      if (offset != 0) {
        int offsetMinutes = offset / 60000;
        int hours = Math.abs(offsetMinutes / 60);
        int minutes = Math.abs(offsetMinutes % 60);
        formatted.append(offset >= 0 ? '+' : '-');
        padInt(formatted, hours, 2);
        formatted.append(':');
        padInt(formatted, minutes, 2);
      } else {
        formatted.append('Z');
      }
      out.value(formatted.toString());
      return;
    }
    java.sql.Date date = (java.sql.Date) value;
    if (date == null) {
      out.nullValue();
    } else {
      // java.sql.Date.toString gives year-month-day in the JVM's default time zone, so any time of
      // day is dropped on the way out.
      out.value(date.toString());
    }
  }
}
