/*
 * Rebuilds an AppMetadata from a parcel. It seeds one local per field with the annotated defaults,
 * then walks the field headers up to the object's end, storing each value by its id. Unknown ids
 * are skipped, and the end position is checked. Finally it passes all the values to the parcel
 * constructor.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AppMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data
        // stops, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String description = "";
        // author shares the same empty-string start as description, matching the defaults for ids
        // 25 and 26.
        String author = description;
        long createdAt = 0;
        long updatedAt = 0;
        long legacyId = 0;
        long sequence = 0;
        long deadline = 0;
        // Integer.MIN_VALUE as a long, matching the default annotated on maxAge for id 11.
        long maxAge = -2147483648L;
        String packageName = null;
        String name = null;
        String versionName = null;
        String source = null;
        String checksum = null;
        String locale = null;
        String label = null;
        String category = null;
        String signature = null;
        Boolean optional = null;
        ArrayList<String> tags = null;
        // enabled and active start true to match their annotated defaults. The other booleans
        // start false, and the numbers start at 0.
        boolean enabled = true;
        boolean visible = false;
        int count = 0;
        boolean active = true;
        boolean pinned = false;
        // Fields may come in any order. If an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each header packs the field id and its size. The read calls use the size to consume
            // exactly that field.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    versionName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    source = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    createdAt = SafeParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    updatedAt = SafeParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    checksum = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    maxAge = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    locale = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    legacyId = SafeParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    sequence = SafeParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    active = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    pinned = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 21:
                    optional = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 22:
                    deadline = SafeParcelReader.readLong(parcel, header);
                    break;
                case 23:
                    tags = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 24:
                    category = SafeParcelReader.createString(parcel, header);
                    break;
                case 25:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 26:
                    author = SafeParcelReader.createString(parcel, header);
                    break;
                case 27:
                    signature = SafeParcelReader.createString(parcel, header);
                    break;
                // Unlisted ids, such as 17 and 20, are skipped using the size in their header, so
                // a parcel with extra fields still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if the reads did not finish exactly at the end position, for example when a
        // field's size and its contents disagree.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order follows the parcel constructor, not the in-process one, so maxAge
        // goes in tenth.
        return new AppMetadata(packageName, name, versionName, source, createdAt, updatedAt, checksum, enabled, visible, maxAge, locale, legacyId, sequence, count, active, pinned, label, optional, deadline, tags, category, description, author, signature);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Gives Parcel a correctly typed array when it reads arrays of AppMetadata; the slots
        // start as null.
        return new AppMetadata[size];
    }
}
