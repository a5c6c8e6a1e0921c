/*
 * Turns a list of strings into one newline-joined Spannable with a BulletSpan over each line, so a
 * TextView shows them as a bulleted list. The list form is converted to an array and passed to the
 * array form, which joins the text first and then walks the lines to place spans at running
 * offsets. The bullet gap is 16dp converted to pixels with the system display density.
 */
package com.renvinia.clzscanner.util;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;

import java.util.List;

/**
 * For adding bullet points to a list of strings
 */
public final class BulletSpanner {
   public static final Companion Companion = new Companion(null);

   public static Spannable addBulletSpansFromList(List<String> source) { return Companion.addBulletSpansFromList(source); }

   public static final class Companion {
      private Companion() {
      }

      public final Spannable addBulletSpans(String[] source) {
         Intrinsics.checkNotNullParameter(source, "source");
         StringBuilder builder = new StringBuilder();
         // A limit of -1 means no truncation, so the "..." marker is never added and every element
         // is joined.
         ArraysKt.joinTo(source, builder, "\n", "", "", -1, "...", null);
         String joinedText = builder.toString();
         SpannableStringBuilder spannable = new SpannableStringBuilder(joinedText);
         // Gap is 16dp in pixels; with densityDpi 320 this gives 32.
         int gapWidth = (int) DisplayUtils.Companion.convertDpToPixel(16.0F);
         int index = 0;
         int start = 0;

         // For ["ab","cde"] the joined text is "ab\ncde": the first span covers 0..3 ("ab\n") and
         // start becomes 3, then the second covers 3..6. An empty source yields empty text and no
         // spans.
         for (String line : source) {
            // every line but the last is followed by a newline that belongs to its span
            int newline = index < source.length - 1 ? 1 : 0;
            spannable.setSpan(new BulletSpan(gapWidth), start, line.length() + start + newline, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += line.length() + newline;
            index++;
         }

         return spannable;
      }

      public final Spannable addBulletSpansFromList(List<String> source) {
         Intrinsics.checkNotNullParameter(source, "source");
         // Converts to an array so both entry points share one span-building path.
         return this.addBulletSpans(source.toArray(new String[0]));
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
