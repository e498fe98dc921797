package app.consent.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * A consent server response as {@link ResponseHandler} reads it: the response code (0 = none),
 * its detail text, the form's name and value, the names of the values the server writes, and the
 * storage actions.
 */
public final class ConsentResponse {
    public int code;
    public String detail;
    public String name;
    public String value;
    public List<String> keys = new ArrayList<>();
    public List<ConsentSettings> settings = new ArrayList<>();
}
