package consent;

/**
 * The two callbacks of a form load, each on its own.
 */
public final class FormLoadCallbacks {
    private FormLoadCallbacks() {
    }

    public interface SuccessListener {
        void onFormLoaded(LoadedForm form);
    }

    public interface FailureListener {
        void onFormLoadFailed(FormLoadError error);
    }
}
