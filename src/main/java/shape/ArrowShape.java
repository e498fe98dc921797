package shape;

/**
 * The end of a connector line: its head style (MS-ODRAW line ends: 0 none, 1 triangle, 2 stealth,
 * 3 diamond, 4 oval, 5 open).
 */
public class ArrowShape {

    private final byte headStyle;

    public ArrowShape(byte headStyle) {
        this.headStyle = headStyle;
    }

    public byte getHeadStyle() {
        return headStyle;
    }
}
