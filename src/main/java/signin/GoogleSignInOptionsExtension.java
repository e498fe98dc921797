package signin;

import Annotations.NonNull;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.signin.SignInExtension;

import annotation.PublicApi;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

/**
 * Container for an extension to GoogleSignInOptions: a version, a type id and
 * a parameter bundle, written as a SafeParcelable.
 */
@SafeParcelable.ClassAnnotation(creator = "GoogleSignInOptionsExtensionCreator")
public class GoogleSignInOptionsExtension extends AbstractSafeParcelable {

  /**
   * Parcelable needs this field to rebuild instances. It reads fields by the same ids 1 to 3 that
   * writeToParcel writes.
   */
  @NonNull
  public static final Parcelable.Creator<GoogleSignInOptionsExtension> CREATOR = new GoogleSignInOptionsExtensionCreator();
  @SafeParcelable.FieldAnnotation(getter = "getType", id = 2)
  public int type;
  @SafeParcelable.FieldAnnotation(getter = "getBundle", id = 3)
  public Bundle bundle;

  /**
   * This is field id 1. The SignInExtension constructor always passes 1.
   */
  @SafeParcelable.FieldIdAnnotation(id = 1)
  public final int version;

  @SafeParcelable.ConstructorAnnotation
  public GoogleSignInOptionsExtension(
      @SafeParcelable.ParamAnnotation(id = 1) int version,
      @SafeParcelable.ParamAnnotation(id = 2) int type,
      @SafeParcelable.ParamAnnotation(id = 3) Bundle bundle) {
    this.version = version;
    this.type = type;
    this.bundle = bundle;
  }

  /**
   * Creates a SignInOptionsExtension from an {@link SignInExtension}.
   *
   * @param extension extension providing the type id and parameter bundle
   */
  public GoogleSignInOptionsExtension(@NonNull SignInExtension extension) {
    // Only the type id and the extras come from the extension. The version is fixed at 1.
    this(1, extension.getExtensionType(), extension.getExtras());
  }

  /** Returns the type id of the extension. */
  @PublicApi
  public int getType() {
    return type;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel parcel, int flags) {
    // The header begun here is closed by finishObjectHeader. The field ids written between them
    // must match the cases in GoogleSignInOptionsExtensionCreator.
    int begin = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.version);
    SafeParcelWriter.writeInt(parcel, 2, this.getType());
    SafeParcelWriter.writeBundle(parcel, 3, this.bundle, false);
    SafeParcelWriter.finishObjectHeader(parcel, begin);
  }
}
