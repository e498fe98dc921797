/*
 * Accumulates audience filter results for one app in two bit sets, a map from filter id to the
 * largest timestamp seen and a map from filter id to a list of seen values. A state either starts
 * empty and marked initial, or starts from stored bit sets, maps and a snapshot. Callers fold each
 * AudienceFilter in with merge and then serialize with toProto. merge reads the
 * UNIQUE_FILTER_VALUES setting for appId through context. toProto sorts the value lists in place,
 * so it changes the state it reads.
 */
package app.measurement.internal;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.collection.ArrayMap;
import annotation.NonNull;
import app.flags.ConditionRule;
import app.flags.ConditionRuleBuilder;
import app.flags.EventParamValues;
import app.flags.EventParamValuesBuilder;
import app.flags.FeatureFlags;
import app.flags.FilterSnapshot;
import app.flags.FilterSnapshotBuilder;
import app.flags.IntervalConfig;
import app.flags.IntervalConfigBuilder;

/**
 * A class used for tracking the accumulated state of a filter.
 */
public final class FilterState {

  /**
   * Only merge reads this, to look up the UNIQUE_FILTER_VALUES setting for appId.
   */
  public final MetricsHelper context;

  /**
   * The application the item belongs to.
   */
  public String appId;

  /**
   * The state of each filter.
   */
  public BitSet flagValues;

  /**
   * The set state of each filter.
   */
  public BitSet flagsSet;

  /**
   * Maps filter id -> largest timestamp seen across results.
   */
  public Map eventTimestamps;

  /**
   * Maps filter id -> values seen across results.
   */
  public Map eventParams;

  /**
   * Whether this state was constructed without a previous state.
   */
  public boolean initial;

  /**
   * The previous snapshot, or null.
   */
  public FilterSnapshot snapshot;

  /**
   * Constructs a state machine with initial state.
   */
  public FilterState(MetricsHelper context, String appId, FilterStateMarker flag) {
    this.context = context;
    this.appId = appId;
    // An empty state reports inclusive true in toProto, while the restoring constructor sets
    // false.
    this.initial = true;
    this.flagValues = new BitSet();
    this.flagsSet = new BitSet();
    this.eventTimestamps = new ArrayMap<>();
    this.eventParams = new ArrayMap<>();
  }

  /**
   * Constructs a state machine with a previous state.
   */
  public FilterState(MetricsHelper context, String appId, FilterSnapshot snapshot,
      BitSet flagValues, BitSet flagsSet, Map eventTimestamps, Map eventParams, FilterStateMarker flag) {
    this.context = context;
    this.appId = appId;
    // The bit sets and the timestamp map are kept by reference, so merge changes the caller's
    // objects; the value map is rebuilt below.
    this.flagValues = flagValues;
    this.flagsSet = flagsSet;
    this.eventTimestamps = eventTimestamps;
    this.eventParams = new ArrayMap<>();
    // Each stored value becomes the only element of a new list under the same Integer key, e.g.
    // {3: 42} turns into {3: [42]}; a key that is not an Integer fails the cast.
    Iterator paramIterator = ((Map) eventParams).keySet().iterator();
    while (paramIterator.hasNext()) {
      Integer key = (Integer) paramIterator.next();
      List list = new ArrayList();
      list.add(((Map) eventParams).get(key));
      this.eventParams.put(key, list);
    }
    this.initial = false;
    this.snapshot = snapshot;
  }

  // Convert the state machine's filter values into a serializable
  // ConditionRule object.
  @NonNull
  public final ConditionRule toProto(int number) {
    ConditionRuleBuilder stateRule = ConditionRule.newBuilder();
    stateRule.setLimit(number);
    stateRule.setInclusive(this.initial);
    if (this.snapshot != null) {
      stateRule.setStart(this.snapshot);
    }
    FilterSnapshotBuilder flagEncoder = FilterSnapshot.newBuilder();
    flagEncoder.setFlagValues(ConditionChecker.toLongs(this.flagValues));
    flagEncoder.setFlagsSet(ConditionChecker.toLongs(this.flagsSet));
    List intervalProtos = null;
    if (this.eventTimestamps != null) {
      intervalProtos = new ArrayList(this.eventTimestamps.size());
      // Each timestamp entry becomes an IntervalConfig whose count is the filter id and whose
      // duration is the timestamp; entries with a null timestamp are skipped.
      for (Integer configId : (Set<Integer>) this.eventTimestamps.keySet()) {
        int configIdValue = configId.intValue();
        Long intervalTimestamp = (Long) this.eventTimestamps.get(configId);
        if (intervalTimestamp != null) {
          IntervalConfigBuilder intervalBuilder = IntervalConfig.newBuilder();
          intervalBuilder.setCount(configIdValue);
          intervalBuilder.setDuration(intervalTimestamp);
          intervalProtos.add((IntervalConfig) intervalBuilder.build());
        }
      }
    }
    if (intervalProtos != null) {
      flagEncoder.setEventTimestamps(intervalProtos);
    }
    List paramProtos;
    if (this.eventParams == null) {
      paramProtos = Collections.emptyList();
    } else {
      paramProtos = new ArrayList(this.eventParams.size());
      // Every filter id yields an entry, even one whose list is null and so carries no values.
      for (Integer configId : (Set<Integer>) this.eventParams.keySet()) {
        EventParamValuesBuilder flagsBuilder = EventParamValues.newBuilder();
        flagsBuilder.setFilterId(configId);
        List nonNegatedValues = (List) this.eventParams.get(configId);
        if (nonNegatedValues != null) {
          // The stored list itself is sorted, so the state's value order changes after this call.
          Collections.sort(nonNegatedValues);
          flagsBuilder.setValues(nonNegatedValues);
        }
        paramProtos.add((EventParamValues) flagsBuilder.build());
      }
    }
    flagEncoder.setEventParams(paramProtos);
    stateRule.setStartFromBuilder(flagEncoder);
    return (ConditionRule) stateRule.build();
  }

  // Merging a new filter result into the current state machine.
  public final void merge(@NonNull AudienceFilter filter) {
    // The filter type is the bit index and map key for every update below; a negative type makes
    // the BitSet updates throw.
    int filterId = filter.getFilterType();
    Boolean flag = filter.cachedResult;
    // A null cached result leaves the bit unchanged, and false clears it.
    if (flag != null) {
      this.flagsSet.set(filterId, flag.booleanValue());
    }
    Boolean selectBoolean = filter.cachedNegatedResult;
    if (selectBoolean != null) {
      this.flagValues.set(filterId, selectBoolean.booleanValue());
    }
    // Timestamps are divided by 1000 with integer division and kept only if larger than the stored
    // one, e.g. 5999 stores 5 and a later 4000 (4) leaves it at 5.
    if (filter.cachedMaxValue != null) {
      Long originValue = (Long)eventTimestamps.get(filterId);
      long value = filter.cachedMaxValue.longValue() / 1000;
      if (originValue == null || value > originValue.longValue()) {
        eventTimestamps.put(filterId, value);
      }
    }
    if (filter.cachedMinValue != null) {
      Long value;
      List values = (List) eventParams.get(filterId);
      if (values == null) {
        values = new ArrayList();
        eventParams.put(filterId, values);
      }

      // A dynamic filter discards earlier values, so the list ends with just this result's value.
      if (filter.isDynamic()) {
        values.clear();
      }

      FeatureFlags.ensureInitialized();
      // With UNIQUE_FILTER_VALUES on, a negated filter also discards earlier values.
      if (context.measurementCore.getConfigHelper().parseBooleanValue(appId, FlagDefinitions.UNIQUE_FILTER_VALUES)
          && filter.isNegated()) {
        values.clear();
      }

      FeatureFlags.ensureInitialized();
      // With the setting on, a value already in the list is not added again; with it off,
      // duplicates accumulate, e.g. 7000 then 7999 gives [7, 7].
      if (context.measurementCore.getConfigHelper().parseBooleanValue(appId, FlagDefinitions.UNIQUE_FILTER_VALUES)) {
        value = (long) filter.cachedMinValue / 1000;
        if (!values.contains(value)) {
          values.add(value);
        }
      } else {
        values.add((Long) filter.cachedMinValue / 1000);
      }
    }
  }

  /**
   * Returns the filter values of the given state.
   */
  public static BitSet flagValuesOf(FilterState state) {
    // Returns the live bit set, not a copy, so a caller's changes affect this state.
    return state.flagValues;
  }
}
