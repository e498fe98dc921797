/*
 * Carries an IntentSender, an optional Intent and two int values as a Parcelable so they can be
 * passed inside a Bundle or Intent. Instances come from the public constructor, from the nested
 * builder, or from a Parcel through CREATOR. writeToParcel and the Parcel constructor must use the
 * same field order. Every field is final, so a built instance never changes.
 */
package androidx.activity.result;

import annotation.MaybeNull;
import annotation.NeverNull;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class Oooo000_2 implements Parcelable {
    @MaybeNull
    public final Intent o0o00oOo;
    public final int o0o00oo0;

    @NeverNull
    public final IntentSender o0o00oOO;
    public final int o0o00oo;

    public static final class OooO0O0_2 {
        public Intent OooO0O0;
        public int OooO0OO;
        public int OooO0Oo;

        public IntentSender OooO00o;

        public OooO0O0_2(@NeverNull IntentSender sender) {
            this.OooO00o = sender;
        }

        @NeverNull
        public Oooo000_2 OooO00o() {
            // Fields the caller never set keep their defaults: the Intent stays null and both ints
            // stay 0 unless OooO0O0 and OooO0OO were called first.
            return new Oooo000_2(this.OooO00o, this.OooO0O0, this.OooO0OO, this.OooO0Oo);
        }

        @NeverNull
        public OooO0O0_2 OooO0O0(@MaybeNull Intent intent) {
            this.OooO0O0 = intent;
            return this;
        }

        @NeverNull
        public OooO0O0_2 OooO0OO(int i, int i2) {
            // The first argument is stored in OooO0Oo and the second in OooO0OO, and OooO00o
            // passes them on crossed. So OooO0OO(4, 7) yields an instance whose OooO0OO() returns
            // 4 and whose OooO0O0() returns 7.
            this.OooO0Oo = i;
            this.OooO0OO = i2;
            return this;
        }

        public OooO0O0_2(@NeverNull PendingIntent pendingIntent) {
            // Keeps only the sender behind the PendingIntent; a null pendingIntent throws
            // NullPointerException here.
            this(pendingIntent.getIntentSender());
        }
    }

    @MaybeNull
    public Intent OooO00o() {
        return this.o0o00oOo;
    }

    public int OooO0O0() {
        return this.o0o00oo0;
    }

    @NeverNull
    public IntentSender OooO0Oo() {
        return this.o0o00oOO;
    }

    public Oooo000_2(@NeverNull IntentSender intentSender, @MaybeNull Intent intent, int i, int i2) {
        this.o0o00oOO = intentSender;
        this.o0o00oOo = intent;
        this.o0o00oo0 = i;
        this.o0o00oo = i2;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents such as file descriptors are declared.
        return 0;
    }

    @Override
    public void writeToParcel(@NeverNull Parcel parcel, int i) {
        // Writes in the order sender, Intent, o0o00oo0, o0o00oo. The Parcel constructor reads in
        // exactly this order, so reordering either side scrambles the restored fields.
        parcel.writeParcelable(this.o0o00oOO, i);
        parcel.writeParcelable(this.o0o00oOo, i);
        parcel.writeInt(this.o0o00oo0);
        parcel.writeInt(this.o0o00oo);
    }

    @NeverNull
    public static final Parcelable.Creator<Oooo000_2> CREATOR = new Parcelable.Creator<Oooo000_2>() {
        @Override
        public Oooo000_2 createFromParcel(Parcel parcel) {
            return new Oooo000_2(parcel);
        }

        @Override
        public Oooo000_2[] newArray(int i) {
            return new Oooo000_2[i];
        }
    };

    /**
     * Each readParcelable uses the class loader of the expected framework type, and a null Intent
     * that was written earlier reads back as null.
     */
    public Oooo000_2(@NeverNull Parcel parcel) {
        this.o0o00oOO = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
        this.o0o00oOo = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        this.o0o00oo0 = parcel.readInt();
        this.o0o00oo = parcel.readInt();
    }

    public int OooO0OO() {
        return this.o0o00oo;
    }
}
