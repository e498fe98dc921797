/*
 * Wraps a Bundle of event parameters as a parcelable, iterable object. Typed getters read straight
 * from the wrapped Bundle, and iteration is delegated to PropertyKeyIterator. writeToParcel
 * serializes a copy of the Bundle as field 2, which EventParamsCreator reads back.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import app.safeparcel.AbstractSafeParcelable;
import app.safeparcel.SafeParcelWriter;
import app.safeparcel.SafeParcelable;

/**
 * Parcelable holder for the parameters of an event.
 */
@SafeParcelable.Class(creator = "EventParamsCreator")
@SafeParcelable.Reserved(1)
public final class EventParams extends AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<EventParams> CREATOR = new EventParamsCreator();

    @SafeParcelable.Field(id = 2, getter = "z")
    public final Bundle params;

    @SafeParcelable.Constructor
    public EventParams(@SafeParcelable.Param(id = 2) Bundle params) {
        this.params = params;
    }

    public final Object getObject(String key) {
        return this.params.get(key);
    }

    public final String getString(String key) {
        return this.params.getString(key);
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so an unset key and a stored zero look the same
     * here; getDouble likewise gives 0.0.
     */
    public final Long getLong(String key) {
        return this.params.getLong(key);
    }

    public final Double getDouble(String key) {
        return this.params.getDouble(key);
    }

    @Override
    public final Iterator<String> iterator() {
        return new PropertyKeyIterator(this);
    }

    @Override
    public final String toString() {
        return this.params.toString();
    }

    public final int size() {
        return this.params.size();
    }

    /**
     * The new Bundle copies the mappings, so callers can add or remove keys without touching
     * params. writeToParcel also goes through this copy.
     */
    public final Bundle copyBundle() {
        return new Bundle(this.params);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 2, copyBundle(), false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    /**
     * Unlike copyBundle, this returns the live Bundle itself.
     */
    public static Bundle getBundle(EventParams eventParams) {
        return eventParams.params;
    }

    /** The parameter's value; null when unset. */
    public final Object get(String key) {
        return getObject(key);
    }
}
