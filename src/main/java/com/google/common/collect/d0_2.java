/*
 * Multimap from keys to value sets, with a custom serialized form. writeObject writes the default
 * fields, then the comparator or null, the key count and, for each key, the key, its value count
 * and its values. readObject reads that layout back, validates every count, rebuilds each value
 * set (sorted when a comparator is present) and the map through a v_2 builder. It then assigns the
 * final fields reflectively through the y_2 and c0_2 setters: map, total value count and set b.
 */
package com.google.common.collect;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

public class d0_2 extends z_2 {
   private static final long serialVersionUID = 0L;
   public final transient b0_2 b;

   /**
    * b is chosen by comparator, using the shared r0_2.j when none is given and g0_2.l(comparator)
    * otherwise; readObject repeats the same choice.
    */
   public d0_2(q0_2 map, int expectedSize, Comparator comparator) {
      super(map);
      b0_2 keySet;
      if (comparator == null) {
         int unusedSeed = b0_2.c;
         keySet = r0_2.j;
      } else {
         keySet = g0_2.l(comparator);
      }

      this.b = keySet;
   }

   // Rebuilds the map from the stream and restores the final fields reflectively.
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      // Default fields come first, then the custom layout, in the same order writeObject wrote it.
      stream.defaultReadObject();
      Comparator comparator = (Comparator)stream.readObject();
      int keyCount = stream.readInt();
      // A negative key count means a corrupt stream and fails with InvalidObjectException.
      if (keyCount >= 0) {
         v_2 builder = new v_2(4);
         int totalValues = 0;

         for(int keyIndex = 0; keyIndex < keyCount; ++keyIndex) {
            Object key = stream.readObject();
            int valueCount = stream.readInt();
            // Every key must carry at least one value; zero or negative counts are rejected.
            if (valueCount > 0) {
               o_2 valuesBuilder;
               // With a comparator, values go into a sorted e0_2 builder, otherwise into a plain
               // o_2.
               if (comparator == null) {
                  valuesBuilder = new o_2();
               } else {
                  valuesBuilder = new e0_2(comparator);
               }

               for(int valueIndex = 0; valueIndex < valueCount; ++valueIndex) {
                  valuesBuilder.I(stream.readObject());
               }

               AbstractCollection values = valuesBuilder.J();
               // A built set smaller than the count read means a value was repeated for this key;
               // for example, values x, y, x give size 2 against a count of 3.
               if (values.size() != valueCount) {
                  String keyText = String.valueOf(key);
                  StringBuilder message = new StringBuilder(keyText.length() + 40);
                  message.append("Duplicate key-value pairs exist for key ");
                  message.append(keyText);
                  throw new InvalidObjectException(message.toString());
               }

               builder.b(key, values);
               totalValues += valueCount;
            } else {
               StringBuilder message = new StringBuilder(31);
               message.append("Invalid value count ");
               message.append(valueCount);
               throw new InvalidObjectException(message.toString());
            }
         }

         q0_2 map;
         try {
            // Builder failures are rethrown as InvalidObjectException with the original exception
            // kept as the cause.
            map = builder.a();
         } catch (IllegalArgumentException e) {
            IllegalArgumentException cause = e;
            InvalidObjectException wrapped = new InvalidObjectException(e.getMessage());
            wrapped.initCause(cause);
            throw wrapped;
         }

         // The fields are final, so they are set reflectively after construction; an access
         // failure is unexpected and becomes an AssertionError.
         t0_2 mapSetter = y_2.a;

         try {
            mapSetter.a.set(this, map);
         } catch (IllegalAccessException e) {
            throw new AssertionError(e);
         }

         t0_2 sizeSetter = y_2.b;

         // The size field gets the total values over all keys; for example, keys with 2 and 3
         // values give 5.
         try {
            sizeSetter.a.set(this, totalValues);
         } catch (IllegalAccessException e) {
            throw new AssertionError(e);
         }

         t0_2 keySetSetter = c0_2.a;
         b0_2 keySet;
         if (comparator == null) {
            int unusedSeed = b0_2.c;
            keySet = r0_2.j;
         } else {
            keySet = g0_2.l(comparator);
         }

         try {
            keySetSetter.a.set(this, keySet);
         } catch (IllegalAccessException e) {
            throw new AssertionError(e);
         }
      } else {
         StringBuilder message = new StringBuilder(29);
         message.append("Invalid key count ");
         message.append(keyCount);
         throw new InvalidObjectException(message.toString());
      }
   }

   private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.defaultWriteObject();
      b0_2 keySet = this.b;
      Object comparator = null;
      // Only a g0_2 set carries a comparator; otherwise null is written, and readObject takes that
      // to mean unsorted value sets.
      if (keySet instanceof g0_2) {
         comparator = ((g0_2)keySet).d;
      }

      stream.writeObject(comparator);
      // The map's f field is written here and read back by readObject as the key count.
      stream.writeInt(((q0_2)this.a).f);
      Iterator entries = ((Map)this.a).entrySet().iterator();

      while(entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         stream.writeObject(entry.getKey());
         int valueCount = ((Collection)entry.getValue()).size();
         // Each value collection is prefixed by its size, so readObject knows how many values
         // follow.
         stream.writeInt(valueCount);
         Iterator values = ((Collection)entry.getValue()).iterator();

         while(values.hasNext()) {
            Object value = values.next();
            stream.writeObject(value);
         }
      }

   }
}
