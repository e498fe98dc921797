/*
 * Parcelable user attribute whose value sits in one of three nullable slots: long, double or
 * string. The annotated eight-argument constructor rebuilds it from a parcel through
 * UserAttributeParcelable. The value constructor sorts a Java value into the right slot with type
 * 2, and the record constructor forwards to that one. getValue reads the slots back in a fixed
 * order, and writeToParcel hands the fields to the same parcelable helper for writing.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.annotation.Nullable2;
import app.service.util.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "UserAttributeParcelCreator")
public final class UserAttributeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR =
            new UserAttributeParcelable();
    @SafeParcelable.Field(id = 1)
    public final int type;

    @SafeParcelable.Field(id = 2)
    public final String name;

    @SafeParcelable.Field(id = 3)
    public final long timestamp;

    @Nullable2
    @SafeParcelable.Field(id = 4)
    public final Long longValue;

    @Nullable2
    @SafeParcelable.Field(id = 6)
    public final String stringValue;
    @SafeParcelable.Field(id = 7)
    public final String origin;

    @Nullable2
    @SafeParcelable.Field(id = 8)
    public final Double doubleValue;

    @SafeParcelable.Constructor
    public UserAttributeParcel(@SafeParcelable.Param(id = 1) int type,
                        @SafeParcelable.Param(id = 2) String name,
                        @SafeParcelable.Param(id = 3) long timestamp,
                        @Nullable2 @SafeParcelable.Param(id = 4) Long longValue,
                        @SafeParcelable.Param(id = 5) Float floatValue,
                        @Nullable2 @SafeParcelable.Param(id = 6) String stringValue,
                        @SafeParcelable.Param(id = 7) String origin,
                        @Nullable2 @SafeParcelable.Param(id = 8) Double doubleValue) {

        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Type 1 carries its value in the float slot.
        if (type == 1) {
            // The float is widened to double and the double argument is dropped; for example, type
            // 1 with float 1.5 gives doubleValue 1.5, and a null float gives null.
            this.doubleValue = floatValue != null ? floatValue.doubleValue() : null;
        } else {
            // Any other type takes the double argument and ignores the float.
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * Passes the record's appId in the name position, with its creation timestamp, value and
     * origin, through the value constructor.
     */
    public UserAttributeParcel(UserPropertyRecord userPropertyRecord) {
        this(userPropertyRecord.appId, userPropertyRecord.creationTimestamp,
                userPropertyRecord.value, userPropertyRecord.origin);
    }

    public UserAttributeParcel(String name, long timestamp, @Nullable2 Object value, String origin) {
        Preconditions.checkNotEmptyString(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // A non-null value fills exactly one slot and null fills none; for example, Long 5 sets
        // longValue to 5, while an Integer or Float throws.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    @Nullable2
    public final Object getValue() {
        // When several slots are set, as the parcel constructor allows, long wins over double,
        // which wins over string; if all are null, the result is null.
        if (longValue != null) {
            return longValue;
        }
        if (doubleValue != null) {
            return doubleValue;
        }
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        UserAttributeParcelable.writeUserAttribute(this, dest, flags);
    }
}
