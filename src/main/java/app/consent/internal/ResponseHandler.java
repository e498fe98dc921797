/*
 * Maps the response code to a status or a zzj error, replaces the store's key set with the
 * response keys, then runs a write or clear action for each setting before returning the
 * ConsentState.
 */
package app.consent.internal;

import com.google.android.gms.internal.consent_sdk.zzj;

import java.util.HashSet;

/**
 * Turns a consent server response into a {@link ConsentState} and applies the storage
 * actions listed in the response.
 */
public final class ResponseHandler {

	public final ConsentStore consentStore;
	public final ConsentResponse response;
	public int status = 0;

	public final ConsentState buildResult() throws zzj {
		if (response.code == 0) {
			throw new NullPointerException();
		}
		// Codes are shifted by one. For example, code 5 gives case 4 and status 2, codes 2 to 4
		// give status 3, and code 8 is a publisher misconfiguration. Code 1 and any unlisted code
		// become a generic server error.
		switch (response.code - 1) {
		case 1:
		case 2:
		case 3:
			this.status = 3;
			break;
		case 4:
			this.status = 2;
			break;
		case 5:
			this.status = 1;
			break;
		case 6:
			// String.valueOf turns a null detail into "null", so the bare message is used only
			// when detail is empty.
			throw new zzj(1, String.valueOf(response.detail).length() != 0 ? "Invalid response from server: ".concat(String.valueOf(response.detail)) : new String("Invalid response from server: "));
		case 7:
			throw new zzj(3, String.valueOf(response.detail).length() != 0 ? "Publisher misconfiguration: ".concat(String.valueOf(response.detail)) : new String("Publisher misconfiguration: "));
		default:
			throw new zzj(1, "Invalid response from server.");
		}
		
		KeyValue keyValue = response.value == null ? null : new KeyValue(response.name, response.value);
		// Keys and actions take effect while the loop runs, so a setting with version 0 throws
		// after earlier settings were already written or cleared.
		ConsentStore.getThird(consentStore).setKeys(new HashSet<>(response.keys));
		for (ConsentSettings consent : response.settings) {
			if (consent.version == 0) {
				throw new NullPointerException();
			}
			String str;
			
			switch (consent.version - 1) {
			case 1:
				str = "write";
				break;
			case 2:
				str = "clear";
				break;
			default:
				str = null;
			}
			
			if (str != null) {
				ConsentStore.getFirst(consentStore).apply(str, consent.name, ConsentStore.getSecond(consentStore));
			}
		}
		
		return new ConsentState(status, keyValue, null);
	}

	public ResponseHandler(ConsentStore consentLoader, ConsentResponse consentResponse) {
		this.consentStore = consentLoader;
		this.response = consentResponse;
	}

}
