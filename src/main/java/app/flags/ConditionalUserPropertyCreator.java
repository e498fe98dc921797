/*
 * Parcelable.Creator that rebuilds InitializationParams from a SafeParcel-encoded Parcel. It reads
 * field headers one by one and stores each known id from 1 to 8 in a local. Unknown ids are
 * skipped, and fields that are absent keep 0, false or null.
 */
package app.flags;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConditionalUserPropertyCreator
    implements Parcelable.Creator
{

    public ConditionalUserPropertyCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The returned value is used as the end position of the object, and the loop stops once
        // dataPosition reaches it.
        int startObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        long creationTimestamp = 0L;
        long timeToLive = 0L;
        String triggerEventName = null;
        String triggerTimeout = null;
        boolean active = false;
        String name = null;
        Bundle extras = null;
        String tag = null;
        do
        {
            if(parcel.dataPosition() >= startObjectHeader)
            {
                // Checks that reading finished exactly at the object's end before building the
                // result, so a truncated or overrun field fails here.
                SafeParcelReader.ensureAtEnd(parcel, startObjectHeader);
                // Field ids map to constructor arguments in order: 1 and 2 are longs, 3 is the
                // boolean, 4 to 6 and 8 are strings, and 7 is a Bundle.
                return new InitializationParams(creationTimestamp, timeToLive, active, triggerEventName, triggerTimeout, name, extras, tag);
            }
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header))
            {
            default:
                // Skipping by the header's size keeps the parcel aligned when newer senders add
                // fields this reader does not know.
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 1:
                creationTimestamp = SafeParcelReader.readLong(parcel, header);
                break;

            case 2:
                timeToLive = SafeParcelReader.readLong(parcel, header);
                break;

            case 3:
                active = SafeParcelReader.readBoolean(parcel, header);
                break;

            case 4:
                triggerEventName = SafeParcelReader.createString(parcel, header);
                break;

            case 5:
                triggerTimeout = SafeParcelReader.createString(parcel, header);
                break;

            case 6:
                name = SafeParcelReader.createString(parcel, header);
                break;

            case 7:
                extras = SafeParcelReader.createBundle(parcel, header);
                break;

            case 8:
                tag = SafeParcelReader.createString(parcel, header);
                break;
            }
        } while(true);
    }

    @Override
    public final Object[] newArray(int i)
    {
        // Lets Parcel allocate a typed InitializationParams array of the requested length when
        // unparceling arrays.
        return new InitializationParams[i];
    }
}
