/*
 * Answers every flag FlagValues declares with a constant: each long getter returns 0 and each
 * string getter the empty string, so no flag here reads a stored or remote value. The class keeps
 * no fields, so every instance answers alike and one can be shared between threads without
 * locking.
 */
package app.flags;

/** The flags FlagsHolder reads, answering their defaults: no default is named, so 0 and the empty string. */
public final class FlagsImpl implements FlagValues {
    /**
     * A caller using one of these longs as a limit, count or interval gets 0; nothing
     * distinguishes an unset flag from one set to zero.
     */
    @Override
    public long longFlag1() {
        return 0L;
    }

    @Override
    public long longFlag2() {
        return 0L;
    }

    @Override
    public long longFlag3() {
        return 0L;
    }

    @Override
    public long longFlag4() {
        return 0L;
    }

    @Override
    public long longFlag5() {
        return 0L;
    }

    @Override
    public long longFlag6() {
        return 0L;
    }

    @Override
    public long longFlag7() {
        return 0L;
    }

    @Override
    public long longFlag8() {
        return 0L;
    }

    @Override
    public long longFlag9() {
        return 0L;
    }

    @Override
    public long longFlag10() {
        return 0L;
    }

    @Override
    public long longFlag11() {
        return 0L;
    }

    @Override
    public long longFlag12() {
        return 0L;
    }

    @Override
    public long longFlag13() {
        return 0L;
    }

    @Override
    public long longFlag14() {
        return 0L;
    }

    @Override
    public long longFlag15() {
        return 0L;
    }

    @Override
    public long longFlag16() {
        return 0L;
    }

    @Override
    public long longFlag17() {
        return 0L;
    }

    @Override
    public long longFlag18() {
        return 0L;
    }

    @Override
    public long longFlag19() {
        return 0L;
    }

    @Override
    public long longFlag20() {
        return 0L;
    }

    @Override
    public long longFlag21() {
        return 0L;
    }

    @Override
    public long longFlag22() {
        return 0L;
    }

    @Override
    public long longFlag23() {
        return 0L;
    }

    @Override
    public long longFlag24() {
        return 0L;
    }

    @Override
    public long longFlag25() {
        return 0L;
    }

    @Override
    public long longFlag26() {
        return 0L;
    }

    @Override
    public long longFlag27() {
        return 0L;
    }

    @Override
    public long longFlag28() {
        return 0L;
    }

    @Override
    public long longFlag29() {
        return 0L;
    }

    @Override
    public long longFlag30() {
        return 0L;
    }

    @Override
    public long longFlag31() {
        return 0L;
    }

    @Override
    public long longFlag32() {
        return 0L;
    }

    @Override
    public long longFlag33() {
        return 0L;
    }

    /**
     * The string flags answer the empty string rather than null, so a caller can call String
     * methods on the result without a null check.
     */
    @Override
    public String stringFlag1() {
        return "";
    }

    @Override
    public String stringFlag2() {
        return "";
    }

    @Override
    public String stringFlag3() {
        return "";
    }

    /**
     * stringFlagA and the three lettered long flags below follow the same rule as the numbered
     * ones.
     */
    @Override
    public String stringFlagA() {
        return "";
    }

    @Override
    public long longFlagB() {
        return 0L;
    }

    @Override
    public long longFlagC() {
        return 0L;
    }

    /**
     * Changing a default means editing the constant here; this class consults no other source.
     */
    @Override
    public long longFlagE() {
        return 0L;
    }

}
