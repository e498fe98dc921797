/*
 * Writes and rebuilds an EventParcel in the SafeParcel format. writeToParcel wraps four
 * field-numbered values in an object header; createFromParcel reads field headers until that
 * object's end and picks each value by its field id. Any field it never meets stays null or 0. The
 * ids on both sides must match.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * {@link Parcelable.Creator} for {@link EventParcel}: fields 2 name, 3 params, 4 origin, 5
 * timestamp, as EventParcel's schema numbers them.
 */
public final class EventParcelCreator implements Parcelable.Creator<EventParcel> {

    public static void writeToParcel(EventParcel event, Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        // With the last argument false, a null value writes no field at all, so the reader keeps
        // null for it.
        SafeParcelWriter.writeString(out, 2, event.name, false);
        SafeParcelWriter.writeParcelable(out, 3, event.params, flags, false);
        SafeParcelWriter.writeString(out, 4, event.origin, false);
        SafeParcelWriter.writeLong(out, 5, event.timestamp);
        // Fills in the object's size, which validateObjectHeader later reads to find where the
        // object ends.
        SafeParcelWriter.finishObjectHeader(out, header);
    }

    @Override
    public final EventParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        EventParams params = null;
        String origin = null;
        long timestamp = 0L;
        // Fields may come in any order; ids not listed here are skipped, so extra fields still
        // parse.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    params = SafeParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
                    break;
                case 4:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ended anywhere but the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EventParcel(name, params, origin, timestamp);
    }

    @Override
    public final EventParcel[] newArray(int size) {
        return new EventParcel[size];
    }
}
