/*
 * Parses a response stream into a SignalJsonResponse. It then sets that object's signalJson to a
 * JSON rendering of the bundle held by the q00 it was built with, and returns the result wrapped
 * by v03.OooO0oo as an f13.
 */
package app.ads.signal;

import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.c03;
import com.google.android.gms.internal.ads.f13;
import com.google.android.gms.internal.ads.q00;
import com.google.android.gms.internal.ads.v03;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import ads.banner.AdsInitHelper;

import org.json.JSONException;

public final class SignalStreamParser implements c03 {
  
  public final q00 response;
  
  public SignalStreamParser(q00 response) {
    this.response = response;
  }
  
  @Override
  public final f13 OooO00o(Object inputStream) throws IOException {
    // The input must be an InputStream; SignalTransformer supplies whatever its transformer step
    // produces.
    InputStream responseJsonStream = (InputStream) inputStream;
    // InputStreamReader without a charset uses the platform default, and the reader is not closed
    // here; malformed JSON surfaces as IOException from this call.
    SignalJsonResponse responseSignalJson = new SignalJsonResponse(
            new JsonReader(new InputStreamReader(responseJsonStream))
    );

    // Serialize the request bundle as JSON, falling back to an empty object
    Bundle bundle = response.o0o00oOO;
    try {
        responseSignalJson.signalJson = AdsInitHelper.getInstance().bundleToJson(bundle).toString();
    }catch (JSONException e){
        responseSignalJson.signalJson = "{}";
    }
    return v03.OooO0oo(responseSignalJson);
  }
}
