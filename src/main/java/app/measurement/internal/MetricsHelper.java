package app.measurement.internal;

import app.flags.ProtoRecord;
import app.flags.ProtoRecordBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import proto.EventWrapper;

/** Sums up a bundle: how often each event name occurs between its first and last time. */
public final class MetricsHelper extends InitializableDelegate {
    public MetricsHelper(UploadController controller) {
        super(controller);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /** One record per event name (in order of first occurrence) holding its count in the span. */
    public final List computeSessionInfo(String appId, List events, List userProperties, long minTimestamp, long maxTimestamp) {
        Map<String, Long> counts = new LinkedHashMap<>();
        for (Object item : events) {
            EventWrapper event = (EventWrapper) item;
            if (event.getTimestamp() >= minTimestamp && event.getTimestamp() <= maxTimestamp) {
                counts.merge(event.getName(), 1L, Long::sum);
            }
        }
        List<ProtoRecord> records = new ArrayList<>();
        for (Map.Entry<String, Long> entry : counts.entrySet()) {
            ProtoRecordBuilder builder = ProtoRecord.newBuilder();
            builder.setName(entry.getKey());
            builder.setLongValue(entry.getValue());
            records.add((ProtoRecord) builder.build());
        }
        return records;
    }
}
