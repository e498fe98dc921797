/*
 * Exposes event accessors to the scripting runtime. call maps a method name to a numeric code,
 * then each case checks the argument count with Conversions.checkArity, evaluates arguments
 * through the given Scope2, and reads or writes the event held by
 * measurementApi.getSubscription(). Values cross between script and Java through
 * ValueConverter.fromObject and Conversions.toObject, and names not matched here fall through to
 * MapObject's own call.
 */
package app.flags;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventApi extends MapObject {
    public final MeasurementApi measurementApi;

    public EventApi(MeasurementApi measurementApi) {
        this.measurementApi = measurementApi;
    }

    @Override
    public final Value call(String str, Scope2 scope2, List list) {
        int method;
        // The codes only link this switch to the next one and are not in name order, so adding a
        // method needs a new code in both switches.
        switch (str) {
            case "getEventName":
                method = 0;
                break;
            case "getTimestamp":
                method = 3;
                break;
            case "getParamValue":
                method = 1;
                break;
            case "getParams":
                method = 2;
                break;
            case "setParamValue":
                method = 5;
                break;
            case "setEventName":
                method = 4;
                break;
            default:
                method = -1;
                break;
        }
        switch (method) {
            case 0: {
                Conversions.checkArity("getEventName", 0, list);
                DisposableSubscription disposableSubscription = this.measurementApi.getSubscription();
                return new StringValue(disposableSubscription.getEventName());
            }
            case 1: {
                Conversions.checkArity("getParamValue", 1, list);
                // The single argument is evaluated first, then read as a string key with asString.
                String asString = scope2.evaluate((Value) list.get(0)).asString();
                return ValueConverter.fromObject(this.measurementApi.getSubscription().getParamValue(asString));
            }
            case 2: {
                Conversions.checkArity("getParams", 0, list);
                // Builds a fresh MapObject with each parameter converted by
                // ValueConverter.fromObject, so writes to the returned map do not reach the
                // event's parameters.
                Map params = this.measurementApi.getSubscription().getParams();
                MapObject mapObject = new MapObject();
                for (String key : (Set<String>) params.keySet()) {
                    mapObject.put(key, ValueConverter.fromObject(params.get(key)));
                }
                return mapObject;
            }
            case 3: {
                Conversions.checkArity("getTimestamp", 0, list);
                DisposableSubscription disposableSubscription = this.measurementApi.getSubscription();
                return new NumberValue((double) disposableSubscription.getTimestamp());
            }
            case 4: {
                Conversions.checkArity("setEventName", 1, list);
                Value evaluate = scope2.evaluate((Value) list.get(0));
                // Undefined and null are rejected before any change, so a failed call leaves the
                // event name untouched; any other value is stored in its asString form and echoed
                // back.
                if (Value.UNDEFINED.equals(evaluate) || Value.NULL.equals(evaluate)) {
                    throw new IllegalArgumentException("Illegal event name");
                }
                this.measurementApi.getSubscription().setEventName(evaluate.asString());
                return new StringValue(evaluate.asString());
            }
            case 5: {
                Conversions.checkArity("setParamValue", 2, list);
                String asString = scope2.evaluate((Value) list.get(0)).asString();
                Value evaluate = scope2.evaluate((Value) list.get(1));
                this.measurementApi.getSubscription().setParamValue(asString, Conversions.toObject(evaluate));
                // Returns the evaluated value itself, not the converted object that was stored.
                return evaluate;
            }
            default:
                return super.call(str, scope2, list);
        }
    }
}
