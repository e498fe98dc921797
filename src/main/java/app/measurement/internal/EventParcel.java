/*
 * Holds one event as a parcelable record of name, params, origin and timestamp, with fields that
 * are final after construction. EventParcelCreator does the parcel reading and writing, matching
 * each field by the ids 2 to 5 that appear on both the fields and the constructor parameters. The
 * second constructor re-stamps an existing event, keeping its other fields.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;
import parcel.ParcelSchema;
import text.FieldFormatter;
import app.service.util.Preconditions;

@ParcelSchema.ClassAnnotation(
        creator = "EventParcelCreator"
)
@ParcelSchema.VersionAnnotation(1)
public final class EventParcel extends AbstractParcel {
    /**
     * Android finds this static CREATOR field by name when it rebuilds an EventParcel from a
     * Parcel.
     */
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    @ParcelSchema.FieldAnnotation(
            id = 2
    )
    public final String name;
    @ParcelSchema.FieldAnnotation(
            id = 3
    )
    public final EventParams params;
    @ParcelSchema.FieldAnnotation(
            id = 4
    )
    public final String origin;
    @ParcelSchema.FieldAnnotation(
            id = 5
    )
    public final long timestamp;

    /**
     * Each parameter id must equal the id of the field it fills, so the creator can pass values
     * read from a parcel back in the right order.
     */
    @ParcelSchema.ConstructorAnnotation
    public EventParcel(@ParcelSchema.ParamAnnotation(
            id = 2
    ) String name,
                       @ParcelSchema.ParamAnnotation(
                               id = 3
                       ) EventParams params,
                       @ParcelSchema.ParamAnnotation(
                               id = 4
                       ) String origin,
                       @ParcelSchema.ParamAnnotation(
                               id = 5
                       ) long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    /**
     * Copies name, params and origin by reference, so both events share the same EventParams
     * object; only the timestamp differs.
     */
    public EventParcel(EventParcel event, long timestamp) {
        // A null event fails here, before any field is read.
        Preconditions.checkNotNull(event);
        this.name = event.name;
        this.params = event.params;
        this.origin = event.origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        final String origin = this.origin;
        String name = this.name;
        final String paramsText = String.valueOf(this.params);
        // The timestamp is not included; a null params prints as "null" through String.valueOf.
        return FieldFormatter.format("origin=",
                origin,
                ",name=",
                name,
                ",params=").append(paramsText).toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writing is delegated so the parcel layout is defined in one place, next to the code that
        // reads it.
        EventParcelCreator.writeToParcel(this, out, flags);
    }
}
