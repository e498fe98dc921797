package app.flags;

/** What the rule interpreter's event object reads: the event being processed. */
public interface MeasurementApi {
    DisposableSubscription getSubscription();
}
