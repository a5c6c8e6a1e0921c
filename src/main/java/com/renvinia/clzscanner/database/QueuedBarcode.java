package com.renvinia.clzscanner.database;

import com.renvinia.clzscanner.main.ConnectQueue;
import com.renvinia.clzscanner.util.JsonUtil;

import org.json.JSONObject;

public abstract class QueuedBarcode {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        /**
         * A response code of 9 gives NO_RESULTS, and so does a missing response or code. A code of
         * 11 gives INVALID_BARCODE. Any other code gives MULTIPLE_RESULTS when multipleresults is
         * true, else SINGLE_RESULT.
         */
        public final LookupStatus getLookupStatusForJson(JSONObject root) {
            JsonUtil.Companion jsonUtil = JsonUtil.Companion;
            JSONObject response = jsonUtil.getJsonObject(root, "response");
            Integer code = response != null ? jsonUtil.getInt(response, "code") : null;
            // A missing code is treated as 9, so a reply without a response object counts as no
            // results.
            int responseCode = code != null ? code : 9;

            if (responseCode == 9) {
                return LookupStatus.NO_RESULTS;
            } else if (responseCode == 11) {
                return LookupStatus.INVALID_BARCODE;
            } else if (Boolean.TRUE.equals(jsonUtil.getBoolean(root, "multipleresults"))) {
                return LookupStatus.MULTIPLE_RESULTS;
            } else {
                return LookupStatus.SINGLE_RESULT;
            }
        }

        public final String getThumbUrlFromJson(JSONObject root) {
            String thumb = JsonUtil.Companion.getString(root, "thumb");
            // This never returns null; a missing thumb becomes an empty string.
            return thumb == null ? "" : thumb;
        }
    }

    public abstract long getId();

    public abstract String getBarcodeString();

    public abstract void setBarcodeString(String barcodeString);

    public abstract LookupStatus getLookupStatus();

    public abstract void setLookupStatus(LookupStatus lookupStatus);

    public abstract String getThumbUrl();

    public abstract void setThumbUrl(String thumbUrl);

    public abstract int getSyncId();

    public abstract void setSyncId(int syncId);

    public abstract boolean isDirty();

    public abstract void setDirty(boolean dirty);

    public abstract Integer getUsn();

    public abstract void setUsn(Integer usn);

    public abstract long getDateCreated();

    public abstract void setDateCreated(long dateCreated);

    public abstract String thumbImageSubdirectory();

    public abstract ConnectQueue correspondingConnectApp();

    /**
     * This always sets SINGLE_RESULT regardless of the reply's response code. The only field read
     * from root is thumb.
     */
    public void updateWithLookupJson(JSONObject root) {
        setLookupStatus(LookupStatus.SINGLE_RESULT);
        setThumbUrl(Companion.getThumbUrlFromJson(root));
    }
}
