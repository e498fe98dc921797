package app.service.util;

/** Base of the dialog redirects (see DialogRedirect). */
public abstract class OutlineAdapter extends DialogRedirect {
}
