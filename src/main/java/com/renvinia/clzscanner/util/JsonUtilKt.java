package com.renvinia.clzscanner.util;

import J3.ElementGetter;
import J3.IndexRange;

import O.ObjectIterator;

import kotlin.jvm.internal.Intrinsics;

import d4.IntRange;

import f4.MappingSequence;

import java.util.Iterator;

import m1.RangeUtils;

import org.json.JSONArray;

public final class JsonUtilKt {
   public static Object getElement(JSONArray $this_iterator, int it) {
      return iterator$lambda$0($this_iterator, it);
   }

   /**
    * Covers indices 0 until length(), so an empty array yields no elements. Elements are cast to T
    * unchecked, so a wrong type only fails at the caller.
    */
   public static final <T> Iterator<T> iterator(JSONArray $this$iterator) {
      Intrinsics.checkNotNullParameter($this$iterator, "<this>");
      IntRange range = RangeUtils.until(0, $this$iterator.length());
      Intrinsics.checkNotNullParameter(range, "<this>");
      IndexRange indices = new IndexRange(0, range);
      ElementGetter getter = new ElementGetter(4, $this$iterator);
      MappingSequence elements = new MappingSequence(1, getter, indices);
      return new ObjectIterator(elements);
   }

   private static final Object iterator$lambda$0(JSONArray $this_iterator, int it) {
      try {
         // JSONArray.get declares a checked JSONException; rethrowing it unwrapped keeps the
         // lambda free of a throws clause.
         return $this_iterator.get(it);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
