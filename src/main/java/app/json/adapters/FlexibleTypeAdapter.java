/*
 * Gathers several Gson type adapters into one class, where the mode field picks how read, write
 * and toString behave and the untyped fields val and aux carry each mode's collaborators. The
 * constructors fix the mode: LocalDate text (0), a list of DateFormat candidates (1), collections
 * (2), an enum name table (5) and arrays wrapped as SimpleIterable (7). Modes 3, 4 and 6 can only
 * come from the three-argument constructor, whose caller supplies val and aux. Each mode casts val
 * and aux to the types it expects, so a mismatched pair fails with ClassCastException on first
 * use.
 */
package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;

import com.google.gson.internal.PreJava9DateFormatProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.security.AccessController;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;


import org.threeten.bp.LocalDate;

import io.gsonfire.util.SimpleIterable;

/**
 * Type adapter whose behaviour depends on its mode: 0 instants, 1 dates in several formats,
 * 2 collections, 3 timestamps, 4 type-checked delegation, 5 enums, 6 enums with a fallback,
 * any other mode arrays of values.
 */
public final class FlexibleTypeAdapter extends TypeAdapter<Object> {

  /**
   * Per mode, val and aux hold: 0 formatter and registry; 1 date class and a List of DateFormat; 2
   * element adapter and ObjectConstructor; 3 a Date adapter in val; 4 a Class in val; 5
   * name-to-enum and enum-to-name maps; 6 an adapter in val and the default constant in aux; 7
   * Gson and element Type. In mode 4 aux holds the delegate adapter.
   */
  public int mode;
  public final Object val;
  public final Object aux;

  /**
   * Only java.util.Date, Timestamp and java.sql.Date are allowed because mode 1 read can build
   * only those three, and its last branch throws AssertionError for anything else.
   */
  public static void checkDateType(Class dateType) {
    if (dateType != Date.class &&
            dateType != java.sql.Date.class &&
            dateType != Timestamp.class) {
      throw new IllegalArgumentException("Date type must be one of "
              + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + dateType);
    }
  }

  /**
   * Mind the argument order: the first argument becomes aux and the second becomes val, so for
   * mode 4 the caller passes the delegate adapter first and the Class second.
   */
  public FlexibleTypeAdapter(Object factory, Object val2, int mode) {
    super();
    this.mode = mode;
    this.aux = factory;
    this.val = val2;
  }

  @Override public Object read(JsonReader in) throws IOException {
    switch (this.mode) {
    case 0:
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        DateTimeFormatter formatter = (DateTimeFormatter) this.val;
        Jdk8Methods.requireNonNull(formatter, "formatter");
        // Formatter errors propagate as DateTimeParseException, and the registry stored in aux
        // plays no part in parsing.
        return (LocalDate) formatter.parse(text, LocalDate.FROM);
    case 1:
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String json = in.nextString();

        // Attempt to parse the json string to a Date.
        Date parsedDate;
        // DateFormat instances are not thread-safe, so trying the formats and the ISO fallback
        // runs under the list's lock, which is the same lock write takes.
        synchronized (this.aux) {
          boolean success = false;
          parsedDate = null;
          // Candidates are tried in list order and the first one that parses wins;
          // DateFormat.parse(String) may stop before the end of the text, so trailing characters
          // after a match are ignored.
          for (DateFormat format : (List<DateFormat>) this.aux) {
            try {
              parsedDate = format.parse(json);
              success = true;
              break;
            } catch (ParseException ignored) {}
          }
          if (!success) {
            try {
              // When no format in the list matches, ISO 8601 text is still accepted, and only a
              // failure here becomes a JsonSyntaxException carrying the input.
              parsedDate = ISO8601Utils.parse(json, new ParsePosition(0));
            } catch (ParseException e) {
              throw new JsonSyntaxException(json, e);
            }
          }
        }

        // Converts through epoch milliseconds into the class that the constructor checked.
        if (this.val == Date.class) {
          return parsedDate;
        } else if (this.val == Timestamp.class) {
          return new Timestamp(parsedDate.getTime());
        } else if (this.val == java.sql.Date.class) {
          return new java.sql.Date(parsedDate.getTime());
        } else {
          throw new AssertionError();
        }
        case 2:
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Each JSON array gets a new collection from the ObjectConstructor, and every element,
        // null included, is read by the element adapter.
        Collection collection = (Collection) ((ObjectConstructor) this.aux).construct();
        in.beginArray();
        while (in.hasNext()) {
            collection.add(((TypeAdapter) this.val).read(in));
        }
        in.endArray();
        return collection;
    case 3:
        // Reads through a Date adapter and copies its milliseconds into a Timestamp, so a JSON
        // null stays null.
        Date date = (Date) ((TypeAdapter) this.val).read(in);
        return date != null ? new Timestamp(date.getTime()) : null;
    case 4:
        Object object = ((TypeAdapter) this.aux).read(in);
        // Null passes through unchecked, while any other value must be an instance of the Class in
        // val, or a JsonSyntaxException names both classes.
        if (object == null || ((Class) this.val).isInstance(object)) {
            return object;
        }
        throw new JsonSyntaxException(new StringBuilder().append("Expected a ").append(((Class) this.val).getName()).append(" but was ").append(object.getClass().getName()).toString());
    case 5:
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Looks up the exact string, including SerializedName alternates, and an unknown name
        // returns null instead of failing.
        return (Enum) ((Map) this.val).get(in.nextString());
    case 6:
        Object object2 = ((TypeAdapter) this.val).read(in);
        // Null from the delegate, whether from JSON null or from an unrecognized name read by a
        // mode 5 delegate, becomes the default constant in aux.
        return object2 == null ? (Enum) this.aux : object2;
    default:
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        List<Object> list = new ArrayList<Object>();
        in.beginArray();
        while (in.hasNext()) {
            // Each element is decoded by the full Gson instance using the element Type in aux, so
            // the adapters registered there apply to nested values.
            list.add(((Gson) this.val).fromJson(in, (Type) this.aux));
        }
        in.endArray();
        return SimpleIterable.of(list);
    }
  }

  @Override public void write(JsonWriter out, Object value) throws IOException {
    switch (this.mode) {
    case 0:
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(((DateTimeFormatter) this.val).format((LocalDate) value));
        return;
    case 1:

        Date date = (Date) value;
        if (date == null) {
          out.nullValue();
          return;
        }

        // Takes the same lock as read, and the US-locale format at index 0 makes the output
        // independent of the default locale.
        synchronized (((List) this.aux)) {
          // Write the date in the first format.
          String dateFormatAsString = ((DateFormat) ((List) this.aux).get(0)).format(date);
          out.value(dateFormatAsString);
          return;
        }
    case 2:
        Collection collection = (Collection) value;
        if (collection == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (Object object : collection) {
            ((TypeAdapter) this.val).write(out, object);
        }
        out.endArray();
        return;
    case 3:
        // Timestamp extends Date, so the Date adapter in val can be handed it unchanged.
        Timestamp timestamp = (Timestamp) value;
        ((TypeAdapter) this.val).write(out, timestamp);
        return;
    case 4:
        ((TypeAdapter) this.aux).write(out, value);
        return;
    case 5:
        Enum enumR = (Enum) value;
        // Passing null to JsonWriter.value(String) writes JSON null, which covers both a null
        // value and a constant missing from the map.
        out.value(enumR == null ? null : (String) ((Map) this.aux).get(enumR));
        return;
    case 6:
        ((TypeAdapter) this.val).write(out, value);
        return;
    default:
        SimpleIterable arrayValue = (SimpleIterable) value;
        if (arrayValue != null) {
            out.beginArray();
            // Each element is written with its runtime class rather than the element Type, so
            // subclasses keep their own fields.
            for (Object wrapper : arrayValue) {
                ((Gson) this.val).toJson(wrapper, wrapper.getClass(), out);
            }
            out.endArray();
            return;
        }
        out.nullValue();
        return;
    }
  }

  @Override public String toString() {
    switch (this.mode) {
      case 1:
        DateFormat defaultFormat = (DateFormat) ((List) this.aux).get(0);
        // Shows the pattern of the first format, the one write uses, when that format is a
        // SimpleDateFormat.
        if (defaultFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) defaultFormat).toPattern() + ")";
        } else {
            return "DefaultDateTypeAdapter(" + defaultFormat.getClass().getSimpleName() + ")";
        }
      default:
        return super.toString();
    }
  }

    public FlexibleTypeAdapter(Gson gson, Type mapType) {
	    super();
	    this.mode = 7;
	    this.val = (Object) gson;
	    this.aux = (Object) mapType;
  }

    public FlexibleTypeAdapter(Gson gson, Type type, TypeAdapter delegateAdapter, ObjectConstructor constructor) {
	    super();
	    this.mode = 2;
	    // The element adapter serializes each element, with the declared element type.
	    this.val = (Object) delegateAdapter;
	    this.aux = (Object) constructor;
	}

  public FlexibleTypeAdapter(Class dateType, int dateStyle, int timeStyle) {
      super();
      this.mode = 1;
      // The list order matters: US comes first because write uses entry 0, then the default-locale
      // format only when it differs, then on Java 9 or later the pre-Java 9 US format so text in
      // that older style still parses.
      this.aux = new ArrayList<>();
      checkDateType(dateType);
      this.val = dateType;
      ((ArrayList) this.aux).add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
      if (!Locale.getDefault().equals(Locale.US)) {
          ((ArrayList) this.aux).add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
      }
      if (JavaVersion.isJava9OrLater()) {
          ((ArrayList) this.aux).add(PreJava9DateFormatProvider.getUSDateTimeFormat(dateStyle, timeStyle));
      }
  }

  public FlexibleTypeAdapter(AdapterRegistry registry) {
    this(registry, DateTimeFormatter.ISO_LOCAL_DATE);
  }

  public FlexibleTypeAdapter(AdapterRegistry gson, DateTimeFormatter defaultTemporalFormatter) {
    this.mode = 0;
    // The registry is kept only as a back reference, and reading and writing use only the
    // formatter in val.
    this.aux = gson;
    this.val = defaultTemporalFormatter;
  }

  public FlexibleTypeAdapter(Class cls) {
      super();
      this.mode = 5;
      this.val = new HashMap();
      this.aux = new HashMap();
      try {
          // Walks the declared fields so the SerializedName annotation on each constant can be
          // read, and isEnumConstant skips ordinary fields such as the values array.
          for (Field constantField : cls.getDeclaredFields()) {
              if (constantField.isEnumConstant()) {
                  // The constants are public static fields, but setAccessible lets get succeed
                  // even when the enum class itself is not accessible from this package.
                  constantField.setAccessible(true);
                  Enum enm = (Enum) constantField.get(null);
                  String name = enm.name();
                  SerializedName annotation = (SerializedName) constantField.getAnnotation(SerializedName.class);
                  Map map;
                  if (annotation != null) {
                      // The annotation's value replaces the constant's name in both maps, while
                      // alternates go only into the name-to-constant map, so they are read but
                      // never written.
                      name = annotation.value();
                      String[] alternates = annotation.alternate();
                      for (String alternate : alternates) {
                          ((Map) this.val).put(alternate, enm);
                      }
                      map = (Map) this.val;
                  } else {
                      map = (Map) this.val;
                  }
                  // A later put under the same string overwrites an earlier one, so a name shared
                  // by two constants reads as whichever was processed last.
                  map.put(name, enm);
                  ((Map) this.aux).put(enm, name);
              }
          }
      } catch (IllegalAccessException e) {
          throw new AssertionError(e);
      }
  }
}
