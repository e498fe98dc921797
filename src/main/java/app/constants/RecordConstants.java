/*
 * Declares integer codes whose names carry their decimal value, so RECORD_13 is 0xD and
 * RECORD_536870915 is 0x20000003. The values fall into a small range from 0x0 to 0x1D and into
 * families that share a high byte, such as 0x10, 0x20, 0x30, 0x40, 0x50, 0x51 and 0x60, with a
 * small counter in the low bits. Declaration order is not numeric order, so a reader must search
 * by value.
 */
package app.constants;

public final class RecordConstants {
    /**
     * The small codes are interleaved out of order: RECORD_13 comes before RECORD_0, and RECORD_5
     * comes before RECORD_4.
     */
    public static final int RECORD_13 = 0xD;
    public static final int RECORD_0 = 0x0;
    public static final int RECORD_1 = 0x1;
    public static final int RECORD_2 = 0x2;
    public static final int RECORD_3 = 0x3;
    public static final int RECORD_5 = 0x5;
    public static final int RECORD_4 = 0x4;
    public static final int RECORD_6 = 0x6;
    public static final int RECORD_12 = 0xC;
    public static final int RECORD_14 = 0xE;
    public static final int RECORD_15 = 0xF;
    public static final int RECORD_16 = 0x10;
    public static final int RECORD_18 = 0x12;
    public static final int RECORD_17 = 0x11;
    public static final int RECORD_19 = 0x13;
    public static final int RECORD_20 = 0x14;
    public static final int RECORD_22 = 0x16;
    public static final int RECORD_21 = 0x15;
    public static final int RECORD_23 = 0x17;
    public static final int RECORD_28 = 0x1C;
    public static final int RECORD_25 = 0x19;
    public static final int RECORD_24 = 0x18;
    public static final int RECORD_26 = 0x1A;
    public static final int RECORD_27 = 0x1B;
    /**
     * The 0x10 family starts at 0x10000000, which is 1 shifted left 28 bits or 268435456. Its
     * members add a counter, so 0x1000000C is 268435456 + 12 = 268435468.
     */
    public static final int RECORD_268435456 = 0x10000000;
    public static final int RECORD_29 = 0x1D;
    public static final int RECORD_268435457 = 0x10000001;
    public static final int RECORD_268435459 = 0x10000003;
    public static final int RECORD_268435458 = 0x10000002;
    public static final int RECORD_268435460 = 0x10000004;
    public static final int RECORD_268435461 = 0x10000005;
    /**
     * A 0x20 family member appears inside the 0x10 run. Values 0x20000000 + n are named 536870912
     * + n, so this one is 536870915.
     */
    public static final int RECORD_536870915 = 0x20000003;
    public static final int RECORD_268435465 = 0x10000009;
    public static final int RECORD_268435462 = 0x10000006;
    public static final int RECORD_268435463 = 0x10000007;
    public static final int RECORD_268435464 = 0x10000008;
    public static final int RECORD_268435466 = 0x1000000A;
    public static final int RECORD_268435467 = 0x1000000B;
    public static final int RECORD_536870912 = 0x20000000;
    public static final int RECORD_268435468 = 0x1000000C;
    public static final int RECORD_536870913 = 0x20000001;
    public static final int RECORD_536870914 = 0x20000002;
    public static final int RECORD_536870919 = 0x20000007;
    public static final int RECORD_536870917 = 0x20000005;
    public static final int RECORD_536870916 = 0x20000004;
    public static final int RECORD_536870918 = 0x20000006;
    public static final int RECORD_536870920 = 0x20000008;
    public static final int RECORD_536870922 = 0x2000000A;
    public static final int RECORD_536870923 = 0x2000000B;
    public static final int RECORD_536870924 = 0x2000000C;
    public static final int RECORD_536870925 = 0x2000000D;
    public static final int RECORD_536870926 = 0x2000000E;
    public static final int RECORD_536870927 = 0x2000000F;
    public static final int RECORD_536870928 = 0x20000010;
    public static final int RECORD_536870929 = 0x20000011;
    public static final int RECORD_536870930 = 0x20000012;
    public static final int RECORD_536870931 = 0x20000013;
    public static final int RECORD_536870933 = 0x20000015;
    public static final int RECORD_536870932 = 0x20000014;
    public static final int RECORD_536870934 = 0x20000016;
    public static final int RECORD_536870935 = 0x20000017;
    /**
     * 0xF0000000 exceeds Integer.MAX_VALUE, so as a Java int it is -268435456, matching the M in
     * its name. Comparisons with < or > treat it as smaller than every other code here.
     */
    public static final int RECORD_M268435456 = 0xf0000000;
    /**
     * 0x50000003 is 5 × 268435456 + 3 = 1342177283. The 0x50 and 0x51 families differ only in the
     * second byte, so masking with 0xF0000000 cannot tell them apart but masking with 0xFF000000
     * can.
     */
    public static final int RECORD_1342177283 = 0x50000003;
    /**
     * 0x40000000 is 1 shifted left 30 bits, 1073741824, and its members add 1 to 5.
     */
    public static final int RECORD_1073741824 = 0x40000000;
    public static final int RECORD_805306375 = 0x30000007;
    public static final int RECORD_805306376 = 0x30000008;
    public static final int RECORD_805306377 = 0x30000009;
    public static final int RECORD_1073741826 = 0x40000002;
    public static final int RECORD_1073741825 = 0x40000001;
    public static final int RECORD_1073741827 = 0x40000003;
    public static final int RECORD_1073741828 = 0x40000004;
    public static final int RECORD_1073741829 = 0x40000005;
    public static final int RECORD_1342177281 = 0x50000001;
    public static final int RECORD_1342177282 = 0x50000002;
    /**
     * 0x51000003 = 0x51000000 + 3, where 0x51000000 = 1342177280 + 16777216 = 1358954496.
     */
    public static final int RECORD_1358954499 = 0x51000003;
    public static final int RECORD_1358954496 = 0x51000000;
    public static final int RECORD_1342177284 = 0x50000004;
    public static final int RECORD_1358954497 = 0x51000001;
    public static final int RECORD_1358954501 = 0x51000005;
    public static final int RECORD_1358954500 = 0x51000004;
    public static final int RECORD_1358954502 = 0x51000006;
    public static final int RECORD_1358954503 = 0x51000007;
    public static final int RECORD_1358954505 = 0x51000009;
    public static final int RECORD_1358954504 = 0x51000008;
    public static final int RECORD_1358954506 = 0x5100000A;
    public static final int RECORD_1342177280 = 0x50000000;
    public static final int RECORD_1358954510 = 0x5100000E;
    public static final int RECORD_1358954507 = 0x5100000B;
    public static final int RECORD_1358954508 = 0x5100000C;
    public static final int RECORD_1358954509 = 0x5100000D;
    public static final int RECORD_1342177286 = 0x50000006;
    /**
     * The 0x60 family holds the largest positive codes listed, up to 0x60000002 = 1610612738.
     */
    public static final int RECORD_1610612736 = 0x60000000;
    public static final int RECORD_1610612737 = 0x60000001;
    public static final int RECORD_1610612738 = 0x60000002;
    public static final int RECORD_1342177285 = 0x50000005;
    /**
     * The 0x07 family sits below the 0x10 family numerically: 0x07000000 is 7 × 16777216 =
     * 117440512.
     */
    public static final int RECORD_117440512 = 0x07000000;
    public static final int RECORD_117440513 = 0x07000001;
    public static final int RECORD_1358954498 = 0x51000002;
    public static final int RECORD_805306374 = 0x30000006;
    public static final int RECORD_536870921 = 0x20000009;
    public static final int RECORD_536870938 = 0x2000001A;
    public static final int RECORD_536870939 = 0x2000001B;
    public static final int RECORD_536870940 = 0x2000001C;
    public static final int RECORD_536870941 = 0x2000001D;
    /**
     * 0x2F000000 = 47 × 16777216 = 788529152, which lies between the 0x20 and 0x30 families, so a
     * check like value >>> 28 == 2 also matches it.
     */
    public static final int RECORD_788529152 = 0x2F000000;
    public static final int RECORD_536870944 = 0x20000020;
    public static final int RECORD_536870942 = 0x2000001E;
    public static final int RECORD_805306373 = 0x30000005;
    public static final int RECORD_805306371 = 0x30000003;
    public static final int RECORD_805306369 = 0x30000001;
    public static final int RECORD_805306370 = 0x30000002;
    public static final int RECORD_536870936 = 0x20000018;
    public static final int RECORD_788529153 = 0x2F000001;
    public static final int RECORD_788529154 = 0x2F000002;
    /**
     * 0x30000000 = 805306368, and its members 0x30000001 to 0x30000009 are spread across the file.
     */
    public static final int RECORD_805306368 = 0x30000000;
    public static final int RECORD_536870943 = 0x2000001F;
    public static final int RECORD_805306372 = 0x30000004;
    public static final int RECORD_536870937 = 0x20000019;

}
