package consent;

/**
 * The error a failed form load reports.
 */
public class FormLoadError extends FormError {
    public FormLoadError(int errorCode, String message) {
        super(errorCode, message);
    }
}
