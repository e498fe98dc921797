package app.service.util;

/**
 * A result on its way to a client: holds the client and the value and hands the value to
 * deliverResult, or calls onDeliveryFailed once the value has been cleared.
 */
public abstract class ReaderStore {
    public final BaseServiceClient client;
    private Object value;

    public ReaderStore(BaseServiceClient client, Object value) {
        this.client = client;
        this.value = value;
    }

    public abstract void deliverResult(Object result);

    public abstract void onDeliveryFailed();

    /** Delivers the value held, or reports a failed delivery when there is none. */
    public final void deliver() {
        Object current;
        synchronized (this) {
            current = this.value;
        }
        if (current == null) {
            onDeliveryFailed();
        } else {
            deliverResult(current);
        }
    }

    /** Drops the value, so a later delivery fails. */
    public final void clear() {
        synchronized (this) {
            this.value = null;
        }
    }
}
