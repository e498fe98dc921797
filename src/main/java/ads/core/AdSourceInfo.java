package ads.core;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.os.Bundle;

import ads.banner.AdErrorParcel;
import ads.banner.AdResponseData;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Read-through view of one AdResponseData: every getter reads its fields, and getCredentials
 * returns that response's own Bundle.
 */
public final class AdSourceInfo {
    public final AdResponseData adResponse;

    @Nullable2
    public final AdError adError;

    /**
     * 获取失败的报错信息
     * 获取失败返回pull fail的信息，如果获取成功，返回null
     * */
    @Nullable2
    public AdError getAdError() {
        return adError;
    }

    /**
     * adResponse must be non-null here; null handling lives in create(). The error is converted
     * once, at construction.
     */
    public AdSourceInfo(AdResponseData adResponse) {
        this.adResponse = adResponse;
        // Set up ad error.
        AdErrorParcel adErrorParcel = adResponse.adErrorParcel;
        adError = adErrorParcel == null ? null : adErrorParcel.toAdError();
    }

    /**
     * Generate the ad source response info.
     */
    @Nullable2
    public static AdSourceInfo create(@Nullable2 AdResponseData adResponse) {
        // A null response gives null rather than an empty info object.
        return adResponse != null ? new AdSourceInfo(adResponse) : null;
    }

    /**
     * Returns the name of the adapter.
     */
    @NonNull
    public String getAdapterName() {
        return adResponse.adapterName;
    }

    /**
     * Returns the name of the ad source.
     */
    @NonNull
    public String getAdSourceName() {
        return adResponse.adSourceName;
    }

    /**
     * Returns the id of the ad source.
     */
    @NonNull
    public String getAdSourceId() {
        return adResponse.adSourceId;
    }

    /**
     * Returns the name of this source configuration.
     */
    @NonNull
    public String getAdSourceInstanceName() {
        return adResponse.adSourceInstanceName;
    }

    /**
     * Returns the id of this source configuration.
     */
    @NonNull
    public String getAdSourceInstanceId() {
        return adResponse.adSourceInstanceId;
    }

    /**
     * Returns the latency of the ad load request.
     */
    public long getLatency() {
        return adResponse.latency;
    }

    /**
     * Returns the credentials of the ad source.
     */
    @NonNull
    public Bundle getCredentials() {
        return adResponse.credentials;
    }

    /**
     * Returns the ad info as JSON with the keys "Adapter", "Latency", "Ad Source Name",
     * "Ad Source ID", "Ad Source Instance Name", "Ad Source Instance ID", "Credentials"
     * and "Ad Error".
     */
    @NonNull
    public final JSONObject toJson() throws JSONException {
        JSONObject infoObj = new JSONObject();
        infoObj.put("Adapter", adResponse.adapterName);
        infoObj.put("Latency", adResponse.latency);
        // A missing value is written as the string "null" rather than left out, so the JSON always
        // has every key.
        if (getAdSourceName() == null) {
            infoObj.put("Ad Source Name", "null");
        }
        else {
            infoObj.put("Ad Source Name", getAdSourceName());
        }
        if (getAdSourceId() == null) {
            infoObj.put("Ad Source ID", "null");
        }
        else {
            infoObj.put("Ad Source ID", getAdSourceId());
        }
        if (getAdSourceInstanceName() == null) {
            infoObj.put("Ad Source Instance Name", "null");
        }
        else {
            infoObj.put("Ad Source Instance Name", getAdSourceInstanceName());
        }
        if (getAdSourceInstanceId() == null) {
            infoObj.put("Ad Source Instance ID", "null");
        }
        else {
            infoObj.put("Ad Source Instance ID", getAdSourceInstanceId());
        }
        // Each credential goes into a nested object under its own key; an empty Bundle gives an
        // empty object.
        JSONObject credentialsObj = new JSONObject();
        Set<String> keys = adResponse.credentials.keySet();
        for (String key : keys) {
            credentialsObj.put(key, adResponse.credentials.get(key));
        }
        infoObj.put("Credentials", credentialsObj);

        // Set up ad error.
        if (adError == null) {
            infoObj.put("Ad Error", "null");
        }
        else {
            infoObj.put("Ad Error", adError.toJson());
        }
        return infoObj;
    }

    /**
     * Returns toJson() formatted with an indent of 2, or an error message if that fails.
     */
    @Override
    public @NonNull String toString() {
        // Never throws: a JSONException becomes a fixed message.
        String output;
        try {
            output = toJson().toString(2);
        } catch (JSONException e) {
            output = "Error forming toString output.";
        }
        return output;
    }

}
