/*
 * Builder starting from PairInfo's shared default; the second constructor ignores its map
 * argument, which dynamicMethod passes as null.
 */
package app.flags;

public final class PairInfoBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public PairInfoBuilder() {
        super(PairInfo.getDefaultInstance());
    }

    public PairInfoBuilder(EnumSwitchMap map) {
        super(PairInfo.getDefaultInstance());
    }
}
