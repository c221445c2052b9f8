/*
 * Stand-in for the EnjoyAds ad SDK (an ad service that this machine cannot reach), with only the
 * members that the game's bridge calls. See README.
 */
package link.enjoy.sdk;

public class AdError {
    private final String message;
    private final int errorCode;

    AdError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
