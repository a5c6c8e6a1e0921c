/*
 * Reads elements of a JSONArray. getElement returns one element and rethrows any failure
 * unchecked. iterator() covers the index range 0 until length and maps each index to its element
 * through an ElementGetter, wrapping the mapped result in an ObjectIterator.
 */
package com.renvinia.clzscanner.util;

import J3.ElementGetter;
import J3.IndexRange;

import O.ObjectIterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import f4.MappingSequence;

import java.util.Iterator;

import kotlin.ranges.RangesKt;

import org.json.JSONArray;

public final class JsonUtilKt {
   public static Object getElement(JSONArray array, int index) {
      return readElement(array, index);
   }

   public static final <T> Iterator<T> iterator(JSONArray array) {
      Intrinsics.checkNotNullParameter(array, "<this>");
      // Half-open range 0..length-1; an empty array gives an empty range and an iterator with no
      // elements.
      IntRange range = RangesKt.until(0, array.length());
      Intrinsics.checkNotNullParameter(range, "<this>");
      IndexRange indices = new IndexRange(0, range);
      ElementGetter getter = new ElementGetter(4, array);
      MappingSequence elements = new MappingSequence(1, getter, indices);
      return new ObjectIterator(elements);
   }

   private static final Object readElement(JSONArray array, int index) {
      try {
         // JSONArray.get throws the checked JSONException for an index out of range.
         return array.get(index);
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword only satisfies the compiler, and callers
         // see the original exception.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
