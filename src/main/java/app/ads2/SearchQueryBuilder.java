package app.ads2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.n60;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import ads.banner.AdRequestInfo;
import ads.banner.AdRequestParcel;

/** Builds the query of a search ad from its request: keywords, publisher id, app version, targeting. */
public class SearchQueryBuilder {
    public final Context context;
    public final String adUnitId;
    public final Map<String, String> parameters = new TreeMap<>();
    public String query;
    public String host;
    public n60 adRequest;

    public SearchQueryBuilder(Context context, String adUnitId) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.adUnitId = adUnitId;
    }

    /** Takes the keywords as the query and the custom targeting as the parameters. */
    public void setRequest(AdRequestParcel parcel, n60 adRequest) {
        this.adRequest = adRequest;
        parameters.clear();
        query = null;
        AdRequestInfo request = parcel == null ? null : parcel.request;
        if (request == null) {
            return;
        }
        query = TextUtils.join(" ", request.getKeywords());
        Bundle targeting = request.getCustomTargeting();
        if (targeting != null) {
            for (String key : targeting.keySet()) {
                Object value = targeting.get(key);
                parameters.put(key, value == null ? null : String.valueOf(value));
            }
        }
    }

    public String getHost() {
        return host;
    }

    public String getQuery() {
        return query;
    }

    public String getPubId() {
        return adUnitId;
    }

    /** The app's version name, or null when the package manager does not know it. */
    public String getMappVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Map<String, String> getParameters() {
        return new LinkedHashMap<>(parameters);
    }
}
