/*
 * Maps integer response codes to named outcomes such as maintenance, login results, token
 * generation and barcode addition. Each constant keeps its code, and the lookup scans the
 * constants to turn a received code back into one; the static method and the Companion instance
 * give the same result.
 */
package com.renvinia.clzscanner.account;

public enum ServerResponse {
    RESPONSE_CUSTOM_INTERNAL(-1),
    SERVER_MAINTENANCE(0),
    INVALID_JSON(1),
    INVALID_LOGIN(2),
    SUCCESSFUL_LOGIN(3),
    ACCESS_TOKEN_GENERATED(4),
    NO_ACCESS_TOKEN_GENERATED(5),
    INVALID_ACCESS_TOKEN(6),
    BARCODES_ADDED(7),

    RESPONSE_UNKNOWN(999);

    public static final Companion Companion = new Companion();

    /**
     * Static shortcut that forwards to the shared Companion instance, so callers can look up a
     * code without going through the Companion field.
     */
    public static ServerResponse serverResponseForCode(int code) { return Companion.serverResponseForCode(code); }

    private final int code;

    ServerResponse(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }

    public static final class Companion {
        private Companion() {}

        // Falls back to RESPONSE_UNKNOWN for codes without a matching constant.
        public final ServerResponse serverResponseForCode(int code) {
            // Linear scan in declaration order: code 4 returns ACCESS_TOKEN_GENERATED, -1 returns
            // RESPONSE_CUSTOM_INTERNAL, and 999 matches RESPONSE_UNKNOWN directly, while 8 or -2
            // match nothing and fall through.
            for (ServerResponse response : ServerResponse.values()) {
                if (response.getCode() == code) {
                    return response;
                }
            }
            return ServerResponse.RESPONSE_UNKNOWN;
        }
    }
}
