// Stand-in for an obfuscated name of Play services' connection-state interface of GoogleApiClientImpl
// (each state of a connecting client implements it); no served artifact holds it under this name.
// The tree's api.client copies only hold and compare states, so it has no members.
package com.google.android.gms.common.api.internal;

public interface o00Oo0_2 {
}
