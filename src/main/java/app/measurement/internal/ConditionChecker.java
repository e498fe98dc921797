package app.measurement.internal;

import android.text.TextUtils;

import app.flags.AbstractBuilder;
import app.service.util.Preconditions;
import app.flags.EventBatch;
import app.flags.EventBundle;
import app.flags.EventBundleBuilder;
import app.flags.GeneratedMessage;
import app.flags.ProtoRecord;
import app.flags.ProtoRecordBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import proto.EventWrapper;
import proto.RawEvent;
import proto.UserPropertyBuilder;

/**
 * Checks and helpers of the upload controller and the audience filters: which events may be
 * stored, the parameters and user properties of the upload messages, their bytes, hashes and
 * compression.
 */
public final class ConditionChecker extends InitializableDelegate {
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");

    /** The component and the controller, under the names the controller reaches them by. */
    public final AppContextHolder2 appContext;
    public final AppContextHolder2 context;
    public final UploadController controller;
    public final UploadController service;

    public ConditionChecker(UploadController controller) {
        super(controller);
        this.appContext = controller.getContext2();
        this.context = controller.getContext2();
        this.controller = controller;
        this.service = controller;
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /** True for a plain decimal number (an optional sign, digits, an optional fraction); false for null. */
    public static boolean isNumeric(String value) {
        return value != null && NUMBER.matcher(value).matches();
    }

    // Which events may be stored.

    /** An event can be stored for an app that has an app identity and when it has a name. */
    public static boolean matches(EventParcel event, AppMetadata metadata) {
        Preconditions.checkNotNull(event);
        Preconditions.checkNotNull(metadata);
        return !TextUtils.isEmpty(event.name) && UploadController.hasAppIdentity(metadata);
    }

    public static boolean checkConditions(EventParcel event, AppMetadata metadata) {
        return matches(event, metadata);
    }

    /** Whether the time lies less than the interval before now (and is set at all). */
    public final boolean isWithinLimit(long time, long interval) {
        return time != 0L && interval > 0L
                && Math.abs(controller.getScheduler().currentTimeMillis() - time) < interval;
    }

    // Parameters of events.

    /** The event's first parameter of that name; null when it has none. */
    public static ProtoRecord findParam(EventWrapper event, String name) {
        for (Object param : event.getParamsList()) {
            if (name.equals(((ProtoRecord) param).getName())) {
                return (ProtoRecord) param;
            }
        }
        return null;
    }

    /** The value of the event's parameter of that name (text, long or double); null when unset. */
    public static Object getParamValue(EventWrapper event, String name) {
        ProtoRecord param = findParam(event, name);
        if (param == null) {
            return null;
        }
        if (param.hasTextValue()) {
            return param.getTextValue();
        }
        if (param.hasLongValue()) {
            return param.getLongValue();
        }
        if (param.hasDoubleValue()) {
            return param.getDoubleValue();
        }
        return null;
    }

    /** Sets the long parameter of that name on the event: replaced when present, else added. */
    public static void setLongParam(RawEvent event, String name, long value) {
        ProtoRecordBuilder param = ProtoRecord.newBuilder();
        param.setName(name);
        param.setLongValue(value);
        ProtoRecord record = (ProtoRecord) param.build();
        for (int i = 0; i < event.getParamCount(); i++) {
            if (name.equals(event.getParam(i).getName())) {
                event.setParam(i, record);
                return;
            }
        }
        event.addParam(record);
    }

    public static void setLong(RawEvent event, String name, long value) {
        setLongParam(event, name, value);
    }

    public static void setLong(RawEvent event, String name, Long value) {
        setLongParam(event, name, value.longValue());
    }

    /** The index of the bundle's parameter of that name; -1 when it has none. */
    public static int findParamIndex(EventBundleBuilder bundle, String name) {
        List params = bundle.getParamsList();
        for (int i = 0; i < params.size(); i++) {
            if (name.equals(((ProtoRecord) params.get(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    // User properties of bundles.

    /** The index of the bundle's user property of that name; -1 when it has none. */
    public static int findUserPropertyIndex(EventBundleBuilder bundle, String name) {
        for (int i = 0; i < bundle.getUserPropertiesCount(); i++) {
            if (name.equals(bundle.getUserProperty(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfUserProperty(EventBundleBuilder bundle, String name) {
        return findUserPropertyIndex(bundle, name);
    }

    /** Sets a String, Long or Double value on the property; any other value is logged and left out. */
    public final void fillUserPropertyValue(UserPropertyBuilder builder, Object value) {
        Preconditions.checkNotNull(value);
        if (value instanceof String) {
            builder.setStringValue((String) value);
        } else if (value instanceof Long) {
            builder.setLongValue(((Long) value).longValue());
        } else if (value instanceof Double) {
            builder.setDoubleValue((Double) value);
        } else {
            appContext.getLogger().error().log("Ignoring invalid (type) user attribute value", value);
        }
    }

    // Messages and bytes.

    /** The raw event as its upload message: name, time, previous time and parameters. */
    public final EventWrapper serialize(EventRecord record) {
        RawEvent event = EventWrapper.newBuilder();
        event.setName(record.name);
        event.setTimestamp(record.timestamp);
        event.setPreviousTimestamp(record.previousTimestamp);
        for (String key : record.params) {
            Object value = record.params.getObject(key);
            if (value == null) {
                continue;
            }
            ProtoRecordBuilder param = ProtoRecord.newBuilder();
            param.setName(key);
            if (value instanceof Long) {
                param.setLongValue((Long) value);
            } else if (value instanceof String) {
                param.setTextValue((String) value);
            } else if (value instanceof Double) {
                param.setDoubleValue((Double) value);
            } else {
                continue;
            }
            event.addParam(param);
        }
        return (EventWrapper) event.build();
    }

    /** Reads the bytes into the builder's message; throws IOException on bytes of another shape. */
    public static AbstractBuilder mergeFrom(AbstractBuilder builder, byte[] bytes) throws IOException {
        GeneratedMessage.readInto(builder.buildPartial(), bytes);
        return builder;
    }

    /** The bytes gzipped. */
    public final byte[] compress(byte[] bytes) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(bytes);
            gzip.close();
            out.close();
            return out.toByteArray();
        } catch (IOException e) {
            appContext.getLogger().error().log("Failed to gzip content", e);
            throw e;
        }
    }

    /** The first eight bytes of the bytes' MD5 digest, as a long. */
    public final long computeFingerprint(byte[] bytes) {
        Preconditions.checkNotNull(bytes);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(bytes);
            long value = 0L;
            for (int i = 0; i < 8; i++) {
                value = (value << 8) | (hash[i] & 0xFFL);
            }
            return value;
        } catch (NoSuchAlgorithmException e) {
            appContext.getLogger().error().log("Failed to get MD5");
            return 0L;
        }
    }

    public final long computeHash(byte[] bytes) {
        return computeFingerprint(bytes);
    }

    /** The batch as text for the log: per bundle its app and its events' names and times. */
    public final String toLogString(EventBatch batch) {
        StringBuilder text = new StringBuilder("\nbatch {\n");
        for (Object item : batch.getItemsList()) {
            EventBundle bundle = (EventBundle) item;
            text.append(" bundle {\n  app_id: ").append(bundle.getAppId()).append('\n');
            for (int i = 0; i < bundle.getEventsCount(); i++) {
                EventWrapper event = bundle.getEvent(i);
                text.append("  event { name: ").append(event.getName()).append(", timestamp: ")
                        .append(event.getTimestamp()).append(", params: ").append(event.getParamCount()).append(" }\n");
            }
            text.append(" }\n");
        }
        return text.append("}\n").toString();
    }

    /** The bit set packed into longs, 64 bits a long, lowest bit first. */
    public static java.util.List<Long> toLongs(java.util.BitSet bits) {
        long[] words = bits.toLongArray();
        java.util.List<Long> longs = new java.util.ArrayList<>(words.length);
        for (long word : words) {
            longs.add(word);
        }
        return longs;
    }
}
