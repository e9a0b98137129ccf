package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import factories.FactoryWrapper;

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

import reflection.ClassInfo;

import rf.a_2;
import rf.r_2;

import time.DateTimeValue;
import time.InstantValue;

/**
 * Owns the adapter instances and the Gson instance built from the builder that received them.
 */
public final class AdapterRegistry {
  
  public final Iso8601DateAdapter sqlDateAdapter = new Iso8601DateAdapter(1);
  public final Iso8601DateAdapter dateAdapter = new Iso8601DateAdapter(0);
  public final FlexibleTypeAdapter customDateAdapter;
  public final ByteArrayAndDateTimeAdapter dateTimeAdapter;
  public final ByteArrayAndDateTimeAdapter byteArrayAdapter;
  public final Gson gson;

  @SuppressWarnings("unchecked")
  public AdapterRegistry() {
	  // Passes this before the remaining fields are set. The adapter constructors only store it.
	  this.customDateAdapter = new FlexibleTypeAdapter(this);
	  this.dateTimeAdapter = new ByteArrayAndDateTimeAdapter();
	  this.byteArrayAdapter = new ByteArrayAndDateTimeAdapter(this);
	  Map<Class<?>, ClassInfo> classInfoMap = new HashMap<Class<?>, ClassInfo>();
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
    	  ClassInfo classInfo = (ClassInfo) classInfoMap.get((Class<?>) iterator.next());
    	  builder.e.add(new FactoryWrapper(classInfo, 0));
      }
      for (Map.Entry<Class<?>, Enum<?>> entry : enumerationsOf.entrySet()) {
          builder.e.add(new r_2(1, (Class) entry.getKey(), (Enum) entry.getValue()));
      }

      builder.e.add(new a_2(7));
      builder.e.add(new FactoryWrapper(typeMap, 1));

      builder.b(dateAdapter, Date.class);
      builder.b(sqlDateAdapter, java.sql.Date.class);
      builder.b(dateTimeAdapter, DateTimeValue.class);
      builder.b(customDateAdapter, InstantValue.class);
      builder.b(byteArrayAdapter, byte[].class);

      // Built once. Every adapter above is shared by all uses of this Gson.
      gson = builder.create();
  }

}
