/*
 * Exposes a fixed set of long and string flag values through static getters that all read one
 * FlagValues object. The singleton INSTANCE builds a FlagsImpl in its constructor and wraps it
 * with Providers.ofInstance and then Providers.memoize. Every getter therefore runs
 * INSTANCE.get(), which calls delegate.get(), casts the result to FlagValues and invokes the
 * accessor of the same name. Since INSTANCE is created during class initialization, the first
 * static getter call triggers that setup.
 */
package app.flags;

public final class FlagsHolder implements ValueSupplier {
    /**
     * Static getters always go through this instance; constructing another FlagsHolder builds a
     * separate FlagsImpl and delegate that those getters never read.
     */
    public static final FlagsHolder INSTANCE = new FlagsHolder();
    public final ValueSupplier delegate;

    public FlagsHolder() {
        // The FlagsImpl lives only inside the supplier chain built below, so getters see exactly
        // what its accessors return.
        FlagsImpl flags = new FlagsImpl();
        // ofInstance wraps the existing object and memoize wraps that supplier; delegate.get() is
        // the call every static getter ends up making.
        delegate = Providers.memoize(Providers.ofInstance(flags));
    }

    /**
     * Each long getter through getLongFlagE follows this pattern, so a ClassCastException or
     * NullPointerException from get() surfaces in all of them alike.
     */
    public static long getLongFlag1() {
        return INSTANCE.get().longFlag1();
    }

    public static long getLongFlag2() {
        return INSTANCE.get().longFlag2();
    }

    public static long getLongFlag3() {
        return INSTANCE.get().longFlag3();
    }

    public static long getLongFlag4() {
        return INSTANCE.get().longFlag4();
    }

    public static long getLongFlag5() {
        return INSTANCE.get().longFlag5();
    }

    public static long getLongFlag6() {
        return INSTANCE.get().longFlag6();
    }

    public static long getLongFlag7() {
        return INSTANCE.get().longFlag7();
    }

    public static long getLongFlag8() {
        return INSTANCE.get().longFlag8();
    }

    /**
     * String getters pass the accessor's result through unchanged, including null if FlagValues
     * returns null.
     */
    public static String getStringFlag1() {
        return INSTANCE.get().stringFlag1();
    }

    public static String getStringFlag2() {
        return INSTANCE.get().stringFlag2();
    }

    public static String getStringFlag3() {
        return INSTANCE.get().stringFlag3();
    }

    /**
     * Numbering resumes from getLongFlag8 after the three string getters; each getter still maps
     * only to the identically named accessor.
     */
    public static long getLongFlag9() {
        return INSTANCE.get().longFlag9();
    }

    public static long getLongFlag10() {
        return INSTANCE.get().longFlag10();
    }

    public static long getLongFlag11() {
        return INSTANCE.get().longFlag11();
    }

    public static long getLongFlag12() {
        return INSTANCE.get().longFlag12();
    }

    public static long getLongFlag13() {
        return INSTANCE.get().longFlag13();
    }

    public static long getLongFlag14() {
        return INSTANCE.get().longFlag14();
    }

    public static long getLongFlag15() {
        return INSTANCE.get().longFlag15();
    }

    public static long getLongFlag16() {
        return INSTANCE.get().longFlag16();
    }

    public static long getLongFlag17() {
        return INSTANCE.get().longFlag17();
    }

    public static long getLongFlag18() {
        return INSTANCE.get().longFlag18();
    }

    public static long getLongFlag19() {
        return INSTANCE.get().longFlag19();
    }

    public static long getLongFlag20() {
        return INSTANCE.get().longFlag20();
    }

    public static long getLongFlag21() {
        return INSTANCE.get().longFlag21();
    }

    public static long getLongFlag22() {
        return INSTANCE.get().longFlag22();
    }

    public static long getLongFlag23() {
        return INSTANCE.get().longFlag23();
    }

    public static long getLongFlag24() {
        return INSTANCE.get().longFlag24();
    }

    public static long getLongFlag25() {
        return INSTANCE.get().longFlag25();
    }

    public static long getLongFlag26() {
        return INSTANCE.get().longFlag26();
    }

    public static long getLongFlag27() {
        return INSTANCE.get().longFlag27();
    }

    public static long getLongFlag28() {
        return INSTANCE.get().longFlag28();
    }

    public static long getLongFlag29() {
        return INSTANCE.get().longFlag29();
    }

    public static long getLongFlag30() {
        return INSTANCE.get().longFlag30();
    }

    public static long getLongFlag31() {
        return INSTANCE.get().longFlag31();
    }

    public static long getLongFlag32() {
        return INSTANCE.get().longFlag32();
    }

    public static long getLongFlag33() {
        return INSTANCE.get().longFlag33();
    }

    /**
     * The lettered long getters read longFlagB, longFlagC and longFlagE; there is no A or D long
     * getter in this class.
     */
    public static long getLongFlagB() {
        return INSTANCE.get().longFlagB();
    }

    public static long getLongFlagC() {
        return INSTANCE.get().longFlagC();
    }

    public static long getLongFlagE() {
        return INSTANCE.get().longFlagE();
    }

    /**
     * stringFlagA is the only lettered string accessor read here.
     */
    public static String getStringFlagA() {
        return INSTANCE.get().stringFlagA();
    }

    /**
     * Satisfies ValueSupplier by casting delegate's result to FlagValues: another type throws
     * ClassCastException, while a null result passes the cast but makes every static getter throw
     * NullPointerException.
     */
    @Override
    public final FlagValues get() {
        return (FlagValues) delegate.get();
    }
}
