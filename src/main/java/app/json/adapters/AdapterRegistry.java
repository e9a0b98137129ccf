/*
 * Builds one Gson instance whose date, date-time and byte-array handling comes from this package's
 * adapters. The constructor first creates the adapter fields and hands this registry to the
 * adapters that keep a back reference. It then registers factories and finally one adapter per
 * type on a GsonBuilder, and calls create. The Date and java.sql.Date adapters differ only in
 * their mode number, while the two ByteArrayAndDateTimeAdapter fields split into Base64 and offset
 * date-time handling according to which constructor builds them. Callers use the gson field, and
 * the adapter fields stay public so the same instances can also be reached directly.
 */
package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.gsonfire.gson.HooksTypeAdapterFactory;
import io.gsonfire.gson.WrapTypeAdapterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import io.gsonfire.ClassConfig;

import io.gsonfire.gson.SimpleIterableTypeAdapterFactory;
import io.gsonfire.gson.EnumDefaultValueTypeAdapterFactory;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.LocalDate;

public final class AdapterRegistry {
  
  /**
   * Mode 1 parses ISO 8601 text into java.sql.Date and writes it back as date text, while mode 0
   * on the next line writes java.util.Date as a full UTC timestamp.
   */
  public final Iso8601DateAdapter sqlDateAdapter = new Iso8601DateAdapter(1);
  public final Iso8601DateAdapter dateAdapter = new Iso8601DateAdapter(0);
  public final FlexibleTypeAdapter customDateAdapter;
  public final ByteArrayAndDateTimeAdapter dateTimeAdapter;
  public final ByteArrayAndDateTimeAdapter byteArrayAdapter;
  public final Gson gson;

  @SuppressWarnings("unchecked")
  public AdapterRegistry() {
	  // This constructor selects mode 0 with ISO_LOCAL_DATE, so LocalDate values travel as plain
	  // year-month-day text.
	  this.customDateAdapter = new FlexibleTypeAdapter(this);
	  // The no-argument constructor selects mode 1 with ISO_OFFSET_DATE_TIME for OffsetDateTime,
	  // and the registry constructor on the next line selects mode 0 for Base64 byte arrays.
	  this.dateTimeAdapter = new ByteArrayAndDateTimeAdapter();
	  this.byteArrayAdapter = new ByteArrayAndDateTimeAdapter(this);
	  Map<Class<?>, ClassConfig> classInfoMap = new HashMap<Class<?>, ClassConfig>();
      Map<Class<?>, Class<?>> typeMap = new HashMap<>();
      List<Class<?>> reflectiveAdapters = new ArrayList<Class<?>>();
      List<Class<?>> reflectiveSerializers = new ArrayList<Class<?>>();
      Map<Class<?>, Class<?>> reflectiveBuilders = new ConcurrentHashMap<Class<?>, Class<?>>();
      Map<Class<?>, Class<?>> reflectiveAdaptersOf = new ConcurrentHashMap<Class<?>, Class<?>>();
      Map<Class<?>, Enum<?>> enumerationsOf = new HashMap<Class<?>, Enum<?>>();
      TimeZone timeZone = TimeZone.getDefault();
      Set<Class<?>> disabledSerialization = Collections.newSetFromMap(new ConcurrentHashMap<Class<?>, Boolean>());
      GsonBuilder builder = new GsonBuilder();
      Iterator<Class<?>> iterator = reflectiveAdapters.iterator();
      while (iterator.hasNext()) {
    	  ClassConfig classInfo = (ClassConfig) classInfoMap.get((Class<?>) iterator.next());
    	  builder.registerTypeAdapterFactory(new HooksTypeAdapterFactory(classInfo));
      }
      for (Map.Entry<Class<?>, Enum<?>> entry : enumerationsOf.entrySet()) {
          builder.registerTypeAdapterFactory(new EnumDefaultValueTypeAdapterFactory((Class) entry.getKey(), (Enum) entry.getValue()));
      }

      builder.registerTypeAdapterFactory(new SimpleIterableTypeAdapterFactory());
      builder.registerTypeAdapterFactory(new WrapTypeAdapterFactory((Map) typeMap));

      builder.registerTypeAdapter(Date.class, dateAdapter);
      builder.registerTypeAdapter(java.sql.Date.class, sqlDateAdapter);
      builder.registerTypeAdapter(OffsetDateTime.class, dateTimeAdapter);
      builder.registerTypeAdapter(LocalDate.class, customDateAdapter);
      builder.registerTypeAdapter(byte[].class, byteArrayAdapter);

      gson = builder.create();
  }

}
