/*
 * Joins two possibly-null strings, putting the separator between them only when both have content.
 */
package com.renvinia.clzscanner.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class StringUtils {
    public static final Companion Companion = new Companion(null);

    public static String concatWithSeparator(String str1, String str2, String separator) { return Companion.concatWithSeparator(str1, str2, separator); }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Null is treated as "". For example ("a","b"," - ") gives "a - b", ("a",null,",") gives
         * "a", and (null,"") gives "". The separator must not be null, but its own content is
         * never checked.
         */
        public final String concatWithSeparator(String str1, String str2, String separator) {
            Intrinsics.checkNotNullParameter(separator, "separator");
            if (str1 == null) {
                str1 = "";
            }
            if (str2 == null) {
                str2 = "";
            }
            if (str1.length() > 0 && str2.length() > 0)
                return str1 + separator + str2;
            else if (str1.length() > 0)
                return str1;
            else if (str2.length() > 0)
                return str2;
            return "";
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
