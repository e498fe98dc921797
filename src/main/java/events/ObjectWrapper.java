package events;

import java.util.concurrent.Executor;

/**
 * Takes subscriptions to the events of one payload type: each event published later is handed to the
 * subscription's handler on the subscription's executor.
 */
public interface ObjectWrapper {
    <T> void subscribe(Class<T> type, Executor executor, Handler<? super T> handler);

    /** Handles one event. */
    interface Handler<T> {
        void handle(Event<T> event);
    }

    /** An event and its payload. */
    final class Event<T> {
        private final T payload;

        public Event(T payload) {
            this.payload = payload;
        }

        /** The event's payload. */
        public T bridge_cf_active_flags() {
            return payload;
        }
    }
}
