/*
 * Message gathering an app id, a timestamp in microseconds, a name, an origin, flags and six
 * repeated lists; the record list holds SessionSettings. The static mutators act on a given
 * instance. setRecord copies an unmodifiable list before replacing one element, and clearPending
 * points the pending list back at the shared empty list. newBuilder starts from the registered
 * default instance. Presence bits exist for the timestamp (1) and the app id (2).
 */
package app.flags;

import java.util.List;
import java.util.Objects;

public final class MeasurementConfig extends GeneratedMessage implements MessageLiteOrBuilder {
   private int bitField0_;
   private boolean enabled;
   private String appId = "";
   private long timestampMicros;
   private ProtoList sourceList = GeneratedMessage.emptyProtobufList();
   private ProtoList recordList = GeneratedMessage.emptyProtobufList();
   private ProtoList pendingList = GeneratedMessage.emptyProtobufList();
   private String name = "";
   private ProtoList metadataList = GeneratedMessage.emptyProtobufList();
   private ProtoList batchList = GeneratedMessage.emptyProtobufList();
   private int flags;
   private String origin = "";
   private static final MeasurementConfig DEFAULT_INSTANCE;

    public static void setRecord(MeasurementConfig measurementConfig, int index, SessionSettings SessionSettings) {
        // Null is rejected before any copy, so a failed call leaves the list as it was. The index
        // must already exist because set replaces an element.
        Objects.requireNonNull(SessionSettings);
        ProtoList records = measurementConfig.recordList;
        if (!records.isModifiable()) {
            measurementConfig.recordList = GeneratedMessage.mutableCopy(records);
        }

        measurementConfig.recordList.set(index, SessionSettings);
    }

    public static MeasurementConfigBuilder newBuilder() {
      // The cast relies on createBuilder yielding a MeasurementConfigBuilder, the type that
      // dispatchMethod's builder case constructs.
      return (MeasurementConfigBuilder)DEFAULT_INSTANCE.createBuilder();
   }

    public static void clearPending(MeasurementConfig measurementConfig) {
        // Assigns the shared empty list rather than clearing the old list in place, so a list
        // handed out earlier by getPendingList keeps its contents.
        measurementConfig.pendingList = GeneratedMessage.emptyProtobufList();
    }

    // Answers the generated-message runtime's requests: initialization state, message info, new instance, builder, default instance.
    @Override
    public final Object dispatchMethod(int method, Object arg0, Object arg1) {
      // Subtracting one gives cases 0 to 5 for methods 1 to 6; method 5 hits case 4 and builds a
      // new MeasurementConfigBuilder.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         // The array is passed positionally to newMessageInfo, so reordering its entries changes
         // the description the runtime receives.
         Object[] objects = new Object[]{"", "", "", "", "", PairInfo.class, "", SessionSettings.class, "",
                 ContainerDefinition.class, "", "", "", MetadataItem.class, "", Wrapper.class, ""};
         return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new MeasurementConfig();
      case 4:
         return new MeasurementConfigBuilder((ResultCodeMap)null);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

    public final int getRecordCount() {
        return this.recordList.size();
    }

    public final int getMetadataCount() {
        return this.metadataList.size();
    }

    public final long getTimestampMicros() {
        return this.timestampMicros;
    }

    public final SessionSettings getRecord(int index) {
        return (SessionSettings)this.recordList.get(index);
    }

    public static MeasurementConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

    public static MeasurementConfig getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final List getPendingList() {
        return this.pendingList;
    }

    public final List getMetadataList() {
        return this.metadataList;
    }

    public final List getBatchList() {
        return this.batchList;
    }

    public final List getSourceList() {
        return this.sourceList;
    }

    public final boolean hasTimestampMicros() {
        return (1 & this.bitField0_) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasAppId() {
        return (2 & this.bitField0_) != 0;
    }

    static {
        MeasurementConfig defaultInstance = new MeasurementConfig();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(MeasurementConfig.class, defaultInstance);
   }
}
