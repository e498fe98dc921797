/*
 * Represents an ad error as an integer code, a message, a domain and an optional nested cause. It
 * can render the error three ways: as a JSON object that nests the whole cause chain, as an
 * AdErrorParcel that keeps only one level of cause, or as indented JSON text from toString.
 */
package ads.core;

import Annotations.NonNull;
import Annotations.Nullable2;

import ads.banner.AdErrorParcel;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError {

    @NonNull
    public static final String UNDEFINED_DOMAIN =  "undefined";

    public final int code;
    @NonNull
    public final String message;
    @NonNull
    public final String domain;
    @Nullable2
    public final AdError cause;

    /**
     * Delegates to the four-argument constructor with a null cause, so this error ends its chain.
     */
    public AdError(int code, @NonNull String mesage, @NonNull  String domain) {
        this(code, mesage, domain, null);
    }

    //Json
    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Domain", domain);
        // A missing cause is written as the string "null" rather than a JSON null, so the Cause
        // key is always present. A present cause recurses, so every level of the chain is
        // serialized.
        if (cause == null) {
            json.put("Cause", "null");
        } else {
            json.put("Cause", cause.toJson());
        }
        return json;
    }

    //Parcel
    @NonNull
    public final AdErrorParcel toParcel() {
        // Only the direct cause is copied, and its own cause is passed as null, so a chain A, B, C
        // parcels as A holding B.
        AdErrorParcel causeParcel = cause == null ? null
                : new AdErrorParcel(cause.code,cause.message, cause.domain, null, null);
        return new AdErrorParcel(code,message, domain, causeParcel, null);
    }


    @NonNull
    @Override
    public  String toString() {
        String error;
        try {
            error = toJson().toString(2);
        } catch (JSONException e) {
            error = "Error forming toString output.";
        }
        return error;
    }

    public AdError(int code, @NonNull String mesage, @NonNull  String domain,@Nullable2 AdError cause) {
        this.code = code;
        this.message = mesage;
        this.domain = domain;
        this.cause =  cause;
    }

    @Nullable2
    public AdError getCause() {
        return cause;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getDomain() {
        return domain;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
