package unnamed;

import android.content.Context;

/**
 * Thrown by Driver.toContentValues when a field is not valid. The code tells the editor which
 * field it concerns, the message resource what to show.
 */
public class DriverValidationException extends Exception {
    private final int errorCode;
    private final int messageResId;

    public DriverValidationException(int errorCode, int messageResId) {
        this.errorCode = errorCode;
        this.messageResId = messageResId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String resolveMessage(Context context) {
        return context.getString(messageResId);
    }
}
