/*
 * Declares the flag getters that FlagsHolder reads: thirty-three numbered long flags, three
 * numbered string flags, and four lettered ones, three long and one string. FlagsImpl implements
 * all forty with constant answers.
 */
package app.flags;

/** The numbered flags that FlagsHolder reads; FlagsImpl answers them. */
public interface FlagValues {
    long longFlag1();

    long longFlag2();

    long longFlag3();

    long longFlag4();

    long longFlag5();

    long longFlag6();

    long longFlag7();

    long longFlag8();

    long longFlag9();

    long longFlag10();

    long longFlag11();

    long longFlag12();

    long longFlag13();

    long longFlag14();

    long longFlag15();

    long longFlag16();

    long longFlag17();

    long longFlag18();

    long longFlag19();

    long longFlag20();

    long longFlag21();

    long longFlag22();

    long longFlag23();

    long longFlag24();

    long longFlag25();

    long longFlag26();

    long longFlag27();

    long longFlag28();

    long longFlag29();

    long longFlag30();

    long longFlag31();

    long longFlag32();

    long longFlag33();

    /**
     * FlagsImpl answers each string flag with the empty string, never null.
     */
    String stringFlag1();

    String stringFlag2();

    String stringFlag3();

    long longFlagB();

    long longFlagC();

    long longFlagE();

    String stringFlagA();
}
