/*
 * An immutable record of app metadata that crosses process boundaries as a safe parcel.
 * writeToParcel emits each field under a numbered id, and AppMetadataCreator reads those ids back
 * and calls the annotated constructor. The other constructor is for building instances in-process:
 * it checks packageName, turns an empty name into null and sets some fields itself. Both
 * constructors also fill the trailing alias fields from the same arguments, so the values agree
 * whichever way an instance was made. Those alias fields are never written to the parcel; a
 * receiving process gets them only because its constructor recomputes them.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import annotation.Nullable;
import app.service.util.Preconditions;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

import java.util.List;

@SafeParcelable.ClassAnnotation(creator = "AppMetadataCreator")
@SafeParcelable.Versions({1, 17, 20})
public final class AppMetadata extends AbstractSafeParcelable {
    // The Android Parcelable machinery finds this static field by name when it rebuilds instances,
    // and it hands the work to AppMetadataCreator.
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator();

    // Non-empty only when the first constructor built the instance. The parcel constructor takes
    // whatever was read, so a parcel without id 2 gives null.
    @Nullable
    @SafeParcelable.FieldAnnotation(id = 2)
    public final String packageName;
    // The first constructor stores an empty name as null, but the parcel constructor keeps
    // whatever string arrives.
    @Nullable
    @SafeParcelable.FieldAnnotation(id = 3)
    public final String name;
    @Nullable
    @SafeParcelable.FieldAnnotation(id = 4)
    public final String versionName;
    @SafeParcelable.FieldAnnotation(id = 5)
    @Nullable
    public final String source;
    @SafeParcelable.FieldAnnotation(id = 6)
    public final long createdAt;
    @SafeParcelable.FieldAnnotation(id = 7)
    public final long updatedAt;
    @SafeParcelable.FieldAnnotation(id = 8)
    @Nullable
    public final String checksum;
    // The creator starts this at true, so a parcel that omits id 9 reads back as enabled.
    @SafeParcelable.FieldAnnotation(defaultValue = "true", id = 9)
    public final boolean enabled;
    @SafeParcelable.FieldAnnotation(id = 10)
    public final boolean visible;
    // The default Integer.MIN_VALUE widens to -2147483648L, which is the creator's starting value.
    // A parcel without id 11 therefore reads back as that value, not as 0.
    @SafeParcelable.FieldAnnotation(defaultValueUnchecked = "Integer.MIN_VALUE", id = 11)
    public final long maxAge;
    @Nullable
    @SafeParcelable.FieldAnnotation(id = 12)
    public final String locale;
    @Deprecated
    @SafeParcelable.FieldAnnotation(id = 13)
    public final long legacyId;
    @SafeParcelable.FieldAnnotation(id = 14)
    public final long sequence;
    @SafeParcelable.FieldAnnotation(id = 15)
    public final int count;
    // Like enabled, the creator starts this at true when id 16 is absent.
    @SafeParcelable.FieldAnnotation(defaultValue = "true", id = 16)
    public final boolean active;
    @SafeParcelable.FieldAnnotation(id = 18)
    public final boolean pinned;
    @SafeParcelable.FieldAnnotation(id = 19)
    @Nullable
    public final String label;
    // Boxed so it can hold null as well as true or false. The creator starts it at null, so a
    // parcel without id 21 keeps it null.
    @SafeParcelable.FieldAnnotation(id = 21)
    @Nullable
    public final Boolean optional;
    @SafeParcelable.FieldAnnotation(id = 22)
    public final long deadline;
    // A raw List, but it is written with writeStringList and rebuilt as an ArrayList of String, so
    // its elements are expected to be strings.
    @Nullable
    @SafeParcelable.FieldAnnotation(id = 23)
    public final List tags;
    @Nullable
    @SafeParcelable.FieldAnnotation(id = 24)
    public final String category;
    // The creator starts this at an empty string, so a parcel without id 25 yields "" rather than
    // null; the same holds for author and id 26.
    @SafeParcelable.FieldAnnotation(defaultValue = "", id = 25)
    public final String description;
    @SafeParcelable.FieldAnnotation(defaultValue = "", id = 26)
    public final String author;
    @Nullable
    @SafeParcelable.FieldAnnotation(id = 27)
    public final String signature;

    // Builds an instance in-process. The parameter order differs from the parcel constructor: here
    // maxAge is fourth and source fifth, while there maxAge is tenth. Positional callers must
    // therefore follow this exact signature.
    public AppMetadata(@Nullable String packageName, @Nullable String name, @Nullable String versionName, long maxAge, @Nullable String source, long createdAt, long updatedAt, @Nullable String checksum, boolean enabled, boolean visible, @Nullable String locale, long legacyId, long sequence, int count, boolean active, boolean pinned, @Nullable String label, @Nullable Boolean optional, long deadline, @Nullable List tags, @Nullable String category, String description, String author, @Nullable String signature) {
        // Rejects a null or empty package name before anything is stored, so an instance built
        // here always has a usable packageName.
        Preconditions.checkNotEmptyString(packageName);
        this.packageName = packageName;
        // An empty name is stored as null; ids 13 and 24 are not taken from the arguments.
        this.name = true != TextUtils.isEmpty(name) ? name : null;
        this.versionName = versionName;
        this.maxAge = maxAge;
        this.source = source;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.checksum = checksum;
        this.enabled = enabled;
        this.visible = visible;
        this.locale = locale;
        this.legacyId = 0L;
        this.sequence = sequence;
        this.count = count;
        this.active = active;
        this.pinned = pinned;
        this.label = label;
        this.optional = optional;
        this.deadline = deadline;
        this.tags = tags;
        this.category = null;
        this.description = description;
        this.author = author;
        this.signature = signature;
        // gmpAppId takes the raw name argument, not the normalised field. With name "" it holds ""
        // while name holds null.
        this.gmpAppId = name;
        this.timestampOffset = maxAge;
        this.token = versionName;
        this.appType = count;
        this.storeName = category;
        this.enabledFlagValue = pinned;
        // Derived rather than passed in: a sequence of 0 gives false, and 5 or -1 gives true.
        this.sequenceFlag = sequence != 0L;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position marks where the size is patched in by finishObjectHeader. The two
        // calls must stay paired around all the field writes, because the reader's
        // validateObjectHeader relies on that size to find the end.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Each id here must match the FieldAnnotation id and the creator's switch case. Write
        // order is free because the reader dispatches on id, but changing an id sends the value to
        // the wrong field.
        SafeParcelWriter.writeString(parcel, 2, this.packageName, false);
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        SafeParcelWriter.writeString(parcel, 4, this.versionName, false);
        SafeParcelWriter.writeString(parcel, 5, this.source, false);
        SafeParcelWriter.writeLong(parcel, 6, this.createdAt);
        SafeParcelWriter.writeLong(parcel, 7, this.updatedAt);
        SafeParcelWriter.writeString(parcel, 8, this.checksum, false);
        SafeParcelWriter.writeBoolean(parcel, 9, this.enabled);
        SafeParcelWriter.writeBoolean(parcel, 10, this.visible);
        SafeParcelWriter.writeLong(parcel, 11, this.maxAge);
        SafeParcelWriter.writeString(parcel, 12, this.locale, false);
        SafeParcelWriter.writeLong(parcel, 13, this.legacyId);
        SafeParcelWriter.writeLong(parcel, 14, this.sequence);
        SafeParcelWriter.writeInt(parcel, 15, this.count);
        SafeParcelWriter.writeBoolean(parcel, 16, this.active);
        SafeParcelWriter.writeBoolean(parcel, 18, this.pinned);
        SafeParcelWriter.writeString(parcel, 19, this.label, false);
        SafeParcelWriter.writeBooleanObject(parcel, 21, this.optional, false);
        SafeParcelWriter.writeLong(parcel, 22, this.deadline);
        SafeParcelWriter.writeStringList(parcel, 23, this.tags, false);
        SafeParcelWriter.writeString(parcel, 24, this.category, false);
        SafeParcelWriter.writeString(parcel, 25, this.description, false);
        SafeParcelWriter.writeString(parcel, 26, this.author, false);
        SafeParcelWriter.writeString(parcel, 27, this.signature, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    // The constructor the creator calls. It stores every read value unchanged, including legacyId
    // and category, and performs no checks.
    @SafeParcelable.ConstructorAnnotation
    public AppMetadata(@Nullable @SafeParcelable.ParamAnnotation(id = 2) String packageName, @Nullable @SafeParcelable.ParamAnnotation(id = 3) String name, @Nullable @SafeParcelable.ParamAnnotation(id = 4) String versionName, @Nullable @SafeParcelable.ParamAnnotation(id = 5) String source, @SafeParcelable.ParamAnnotation(id = 6) long createdAt, @SafeParcelable.ParamAnnotation(id = 7) long updatedAt, @Nullable @SafeParcelable.ParamAnnotation(id = 8) String checksum, @SafeParcelable.ParamAnnotation(id = 9) boolean enabled, @SafeParcelable.ParamAnnotation(id = 10) boolean visible, @SafeParcelable.ParamAnnotation(id = 11) long maxAge, @Nullable @SafeParcelable.ParamAnnotation(id = 12) String locale, @SafeParcelable.ParamAnnotation(id = 13) long legacyId, @SafeParcelable.ParamAnnotation(id = 14) long sequence, @SafeParcelable.ParamAnnotation(id = 15) int count,
            @SafeParcelable.ParamAnnotation(id = 16) boolean active,
            @SafeParcelable.ParamAnnotation(id = 18) boolean pinned, @Nullable @SafeParcelable.ParamAnnotation(id = 19) String label, @Nullable @SafeParcelable.ParamAnnotation(id = 21) Boolean optional, @SafeParcelable.ParamAnnotation(id = 22) long deadline, @Nullable @SafeParcelable.ParamAnnotation(id = 23) List tags, @Nullable @SafeParcelable.ParamAnnotation(id = 24) String category, @SafeParcelable.ParamAnnotation(id = 25) String description, @SafeParcelable.ParamAnnotation(id = 26) String author, @SafeParcelable.ParamAnnotation(id = 27) String signature) {
        this.packageName = packageName;
        this.name = name;
        this.versionName = versionName;
        this.maxAge = maxAge;
        this.source = source;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.checksum = checksum;
        this.enabled = enabled;
        this.visible = visible;
        this.locale = locale;
        this.legacyId = legacyId;
        this.sequence = sequence;
        this.count = count;
        this.active = active;
        this.pinned = pinned;
        this.label = label;
        this.optional = optional;
        this.deadline = deadline;
        this.tags = tags;
        this.category = category;
        this.description = description;
        this.author = author;
        this.signature = signature;
        // Repeats the alias assignments of the first constructor, so an instance read from a
        // parcel carries the same derived values as the one that was written.
        this.gmpAppId = name;
        this.timestampOffset = maxAge;
        this.token = versionName;
        this.appType = count;
        this.storeName = category;
        this.enabledFlagValue = pinned;
        this.sequenceFlag = sequence != 0L;
    }

    // The fields under the names the upload controller reads them by; each is the field its
    // constructor call fills from the same value.
    /** The GMP app id (name). */
    public final String gmpAppId;
    /** The app version code (maxAge). */
    public final long timestampOffset;
    /** The app version name (versionName). */
    public final String token;
    /** The app type, 0 installed or 1 (count). */
    public final int appType;
    /** The app store (category). */
    public final String storeName;
    /** Whether the advertising id may be collected (pinned). */
    public final boolean enabledFlagValue;
    /** Whether collection was deferred (a non-zero sequence). */
    public final boolean sequenceFlag;
}
