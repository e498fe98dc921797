/*
 * Carries an integer error code and a message, both set once in the constructor and read back
 * through getters. ErrorCode groups the codes as int constants.
 */
package consent;

import androidx.annotation.RecentlyNonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, @RecentlyNonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @RecentlyNonNull
    public String getMessage() {
        return message;
    }

        /**
         * Source retention keeps this annotation out of class files, so nothing checks codes at
         * runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ErrorCode {
        int ERROR_CODE_1 = 1;
        int ERROR_CODE_2 = 2;
        int ERROR_CODE_3 = 3;
        int ERROR_CODE_4 = 4;
    }
}
