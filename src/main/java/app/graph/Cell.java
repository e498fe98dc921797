/*
 * Plain mutable record of two ints, a byte kind and a short weight; every field is public, so
 * callers can skip the getters and setters.
 */
package app.graph;

public class Cell {
    public int first;
    public int second;
    public byte kind;
    public short weight;

    public int getFirst() {
        return first;
    }

    public byte getKind() {
        return kind;
    }

    public int getSecond() {
        return second;
    }

    public short getWeight() {
        return weight;
    }

    public void setKind(byte b) {
        this.kind = b;
    }

    public void setFirst(int i) {
        this.first = i;
    }

    public void setSecond(int i) {
        this.second = i;
    }

    public void setWeight(short s) {
        this.weight = s;
    }
}
