/*
 * Base result of a server call: whether the error was fatal, a ServerResponse, a message and the
 * raw JSON, all final. Subclasses reuse the copy constructor to take over these four fields and
 * add their own payload.
 */
package com.renvinia.clzscanner.util;

import kotlin.jvm.internal.Intrinsics;

import com.renvinia.clzscanner.account.ServerResponse;

import org.json.JSONObject;

public class CLZResponse {
   private final boolean fatalError;
   private final String message;
   private final ServerResponse response;
   private final JSONObject responseJson;

   /**
    * response and message must not be null; responseJson is not checked and may be null.
    */
   public CLZResponse(boolean fatalError, ServerResponse response, String message, JSONObject responseJson) {
      Intrinsics.checkNotNullParameter(response, "response");
      Intrinsics.checkNotNullParameter(message, "message");
      this.fatalError = fatalError;
      this.response = response;
      this.message = message;
      this.responseJson = responseJson;
   }

   /**
    * Copies the four references, so the copy and the original share the same ServerResponse and
    * JSONObject.
    */
   public CLZResponse(CLZResponse clzResponse) {
      this(clzResponse.fatalError, clzResponse.response, clzResponse.message, clzResponse.responseJson);
   }

   public final boolean getFatalError() {
      return this.fatalError;
   }

   public final String getMessage() {
      return this.message;
   }

   public final ServerResponse getResponse() {
      return this.response;
   }

   public final JSONObject getResponseJson() {
      return this.responseJson;
   }
}
