/*
 * Holds eleven string constants, "3001" through "3011", each equal to the digits in its own name;
 * nothing here maps a code to a meaning.
 */
package app.ads.codes;

import Annotations.NonNull;

public class ErrorCodes {


    /**
     * Fields are declared out of numeric order, which has no effect on lookups by name.
     */
    @NonNull
    public static final String CODE_3009 = "3009";


    @NonNull
    public static final String CODE_3001 = "3001";


    @NonNull
    public static final String CODE_3002 = "3002";


    @NonNull
    public static final String CODE_3003 = "3003";


    @NonNull
    public static final String CODE_3004 = "3004";


    @NonNull
    public static final String CODE_3006 = "3006";


    @NonNull
    public static final String CODE_3005 = "3005";


    @NonNull
    public static final String CODE_3007 = "3007";


    @NonNull
    public static final String CODE_3008 = "3008";


    @NonNull
    public static final String CODE_3010 = "3010";

    @NonNull
    public static final String CODE_3011 = "3011";
}
