/*
 * Declares five no-argument boolean checks for implementations to answer.
 */
package app.flags;

public interface BooleanFlags {

    boolean isEnabledA();

    boolean isEnabledB();

    boolean isEnabledC();

    boolean isEnabledD();

    boolean isEnabledE();
}
