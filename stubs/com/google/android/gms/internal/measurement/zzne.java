// Stand-in for an obfuscated type of Play services' measurement library that the tree names only as
// the type of ProtoValue.getValue() (a field type of its shaded protobuf runtime). No served artifact
// holds it under this name.
package com.google.android.gms.internal.measurement;

public enum zzne {
}
