package consent;

/**
 * A consent form whose load has succeeded, ready to be shown.
 */
public interface LoadedForm extends ConsentForm {
}
