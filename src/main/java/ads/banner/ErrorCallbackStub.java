/*
 * Base error callback that ignores every AdErrorParcel unless a subclass overrides onError.
 */
package ads.banner;

public abstract class ErrorCallbackStub {
    public void onError(AdErrorParcel error) {
    }
}
