/*
 * Static table indexed by MethodKind ordinal for a seven-slot enum. Each slot holds a case number
 * from 1 to 7.
 */
package app.flags;

// Lookup table from ordinal to switch case index.
public final class ResultCodeMap
{

    public static final int ORDINAL_MAP[];

    static 
    {
        // Calling values() loads MethodKind before the table is filled.
        MethodKind.values();
        ORDINAL_MAP = new int[7];
        try
        {
            // Fills the table entry by entry; for example, ordinal 0 maps to 6 and ordinal 3 maps
            // to 1.
            ORDINAL_MAP[3] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            ORDINAL_MAP[4] = 2;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            ORDINAL_MAP[2] = 3;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            ORDINAL_MAP[5] = 4;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            ORDINAL_MAP[6] = 5;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            ORDINAL_MAP[0] = 6;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            ORDINAL_MAP[1] = 7;
        }
        catch(NoSuchFieldError e) { }
    }
}
