/*
 * Reads typed values from a JSONObject, returning null instead of throwing when the key is missing
 * or the value cannot be read as the requested type. Each getter calls the matching org.json
 * getter and turns a JSONException into null. Static forwarders delegate to a shared Companion.
 * Results are nullable boxed types, so callers must null-check before unboxing Integer, Long or
 * Boolean, or they get a NullPointerException.
 */
package com.renvinia.clzscanner.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
   public static final Companion Companion = new Companion(null);

   public static JSONArray getJsonArray(JSONObject obj, String tag) { return Companion.getJsonArray(obj, tag); }

   public static JSONObject getJsonObject(JSONObject obj, String tag) { return Companion.getJsonObject(obj, tag); }

   public static String getString(JSONObject obj, String tag) { return Companion.getString(obj, tag); }

   public static Integer getInt(JSONObject obj, String tag) { return Companion.getInt(obj, tag); }

   public static Long getLong(JSONObject obj, String tag) { return Companion.getLong(obj, tag); }

   public static Boolean getBoolean(JSONObject obj, String tag) { return Companion.getBoolean(obj, tag); }

   public static final class Companion {
      private Companion() {
      }

      /**
       * A missing key or a non-array value both give null, so the two cases look the same to the
       * caller.
       */
      public final JSONArray getJsonArray(JSONObject obj, String tag) {
         Intrinsics.checkNotNullParameter(obj, "obj");
         Intrinsics.checkNotNullParameter(tag, "tag");

         JSONArray result;
         try {
            result = obj.getJSONArray(tag);
         } catch (JSONException e) {
            return null;
         }

         return result;
      }

      /**
       * Null when the key is absent or its value is not an object.
       */
      public final JSONObject getJsonObject(JSONObject obj, String tag) {
         Intrinsics.checkNotNullParameter(obj, "obj");
         Intrinsics.checkNotNullParameter(tag, "tag");

         JSONObject result;
         try {
            result = obj.getJSONObject(tag);
         } catch (JSONException e) {
            return null;
         }

         return result;
      }

      /**
       * org.json may coerce a non-string value to its string form, so a number here can come back
       * as text.
       */
      public final String getString(JSONObject obj, String tag) {
         Intrinsics.checkNotNullParameter(obj, "obj");
         Intrinsics.checkNotNullParameter(tag, "tag");

         String result;
         try {
            result = obj.getString(tag);
         } catch (JSONException e) {
            return null;
         }

         return result;
      }

      /**
       * org.json coerces where it can, so a numeric string such as "12" gives 12; anything it
       * cannot read gives null.
       */
      public final Integer getInt(JSONObject obj, String tag) {
         Intrinsics.checkNotNullParameter(obj, "obj");
         Intrinsics.checkNotNullParameter(tag, "tag");

         Integer result;
         try {
            result = obj.getInt(tag);
         } catch (JSONException e) {
            return null;
         }

         return result;
      }

      /**
       * Same coercion and null fallback as getInt, for 64-bit values.
       */
      public final Long getLong(JSONObject obj, String tag) {
         Intrinsics.checkNotNullParameter(obj, "obj");
         Intrinsics.checkNotNullParameter(tag, "tag");

         Long result;
         try {
            result = obj.getLong(tag);
         } catch (JSONException e) {
            return null;
         }

         return result;
      }

      /**
       * Null when the key is missing or the value cannot be read as a boolean.
       */
      public final Boolean getBoolean(JSONObject obj, String tag) {
         Intrinsics.checkNotNullParameter(obj, "obj");
         Intrinsics.checkNotNullParameter(tag, "tag");

         Boolean result;
         try {
            result = obj.getBoolean(tag);
         } catch (JSONException e) {
            return null;
         }

         return result;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
