// Stand-in for the Polyv live SDK's play error: its type and message.
package com.easefun.polyvsdk.live.video;

/**
 * Holds a play error's type, coded 1 to 8, and its message.
 */
public class PolyvLivePlayErrorReason {
    public enum ErrorType {
        LIVE_PLAY_ERROR(1), LIVE_CID_NOT_EQUAL(2), LIVE_UID_NOT_EQUAL(3), START_ERROR(4),
        CHANNEL_NULL(5), NETWORK_DENIED(6), RESTRICT_NULL(7), RESTRICT_ERROR(8);

        private final int code;

        ErrorType(int code) { this.code = code; }

        public int getCode() { return code; }
    }

    private final ErrorType type;
    private final String errorMsg;

    public PolyvLivePlayErrorReason(ErrorType type, String errorMsg) {
        this.type = type;
        this.errorMsg = errorMsg;
    }

    public ErrorType getType() { return type; }

    public String getErrorMsg() { return errorMsg; }
}
