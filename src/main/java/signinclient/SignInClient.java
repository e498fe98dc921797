package signinclient;

import com.google.android.gms.common.api.Api;

import signin2.SignInCallbacks;

/**
 * The client that signs the user in for a GoogleApiClient's APIs: connected first, then asked to sign
 * in, with the result handed to the given callbacks.
 */
public interface SignInClient extends Api.Client {
    /** Connects the client to the sign-in service. */
    void connect();

    /** Signs in; the response goes to the callbacks. */
    void signIn(SignInCallbacks callbacks);
}
