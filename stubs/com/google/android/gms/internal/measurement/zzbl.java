// Stand-in for an obfuscated enum of Play services' measurement library: the operators of the
// client-side rule interpreter, of which the tree names these. No served artifact holds it under
// this name.
package com.google.android.gms.internal.measurement;

public enum zzbl {
    AND,
    BITWISE_AND,
    BITWISE_LEFT_SHIFT,
    BITWISE_NOT,
    BITWISE_OR,
    BITWISE_RIGHT_SHIFT,
    BITWISE_UNSIGNED_RIGHT_SHIFT,
    BITWISE_XOR,
    EQUALS,
    GREATER_THAN,
    GREATER_THAN_EQUALS,
    IDENTITY_EQUALS,
    IDENTITY_NOT_EQUALS,
    LESS_THAN,
    LESS_THAN_EQUALS,
    NOT,
    NOT_EQUALS,
    OR
}
