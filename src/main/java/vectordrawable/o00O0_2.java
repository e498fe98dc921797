/*
 * Builds four sorted attribute-id arrays once, for the vector, clip-path, group and path tags, and
 * reports where each android attribute sits in its array. A caller obtains a TypedArray with one
 * of the array getters and then reads values at the positions the int getters return. Those
 * positions only line up because both steps use the very same sorted array. The index getters
 * search the arrays again on every call rather than caching the result.
 */
package vectordrawable;

import java.util.Arrays;

/**
 * The attribute arrays a vector drawable's tags are read with (vector, clip-path, group, path), built
 * from the android attributes the parser names, sorted as obtainAttributes needs, and each attribute's
 * index in its array. OooO00o is the one instance.
 */
public final class o00O0_2 {

    /**
     * Built when the class loads, so the four arrays are sorted once and every caller shares them
     * through this field.
     */
    public static final o00O0_2 OooO00o = new o00O0_2();

    /**
     * The order written here does not matter, because after sorting an attribute's position
     * follows its id value. Callers must therefore use the index getters rather than the argument
     * order.
     */
    private final int[] vector = sorted(android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight);
    private final int[] clipPath = sorted(android.R.attr.name, android.R.attr.pathData);
    private final int[] group = sorted(android.R.attr.name, android.R.attr.rotation, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.translateX, android.R.attr.translateY);
    private final int[] path = sorted(android.R.attr.name, android.R.attr.pathData, android.R.attr.fillColor, android.R.attr.fillAlpha, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeColor, android.R.attr.strokeAlpha, android.R.attr.strokeWidth, android.R.attr.trimPathEnd, android.R.attr.trimPathStart, android.R.attr.trimPathOffset, android.R.attr.fillType);

    /**
     * Sorts a clone of the varargs array into ascending id order. The result is both the array
     * handed out for obtaining attributes and the array that indexOf searches.
     */
    private static int[] sorted(int... attrs) {
        int[] copy = attrs.clone();
        Arrays.sort(copy);
        return copy;
    }

    /**
     * Binary search only works on an array that sorted() has ordered. Every attribute asked for
     * below is present in the array it is searched in, so the result is never negative. An id
     * missing from the array would instead give -(insertion point) - 1.
     */
    private static int indexOf(int[] array, int attr) {
        return Arrays.binarySearch(array, attr);
    }

    /**
     * Returns the field itself, not a copy. Writing into it would unsort the shared array and
     * shift every index the vector getters report.
     */
    public int[] Oooo00o() {
        return vector;
    }

    /**
     * Gives the position of tint in the sorted vector array. The other vector getters below differ
     * only in the attribute they look up.
     */
    public int Oooo000() {
        return indexOf(vector, android.R.attr.tint);
    }

    public int OooOOOO() {
        return indexOf(vector, android.R.attr.height);
    }

    public int Oooo0OO() {
        return indexOf(vector, android.R.attr.width);
    }

    public int OooO0O0() {
        return indexOf(vector, android.R.attr.autoMirrored);
    }

    public int Oooo00O() {
        return indexOf(vector, android.R.attr.tintMode);
    }

    public int Oooo0O0() {
        return indexOf(vector, android.R.attr.viewportWidth);
    }

    public int Oooo0() {
        return indexOf(vector, android.R.attr.viewportHeight);
    }

    /**
     * The clip-path array holds just two ids, so its two index getters return 0 and 1, in
     * whichever order the two ids compare.
     */
    public int[] OooO0OO() {
        return clipPath;
    }

    public int OooO0Oo() {
        return indexOf(clipPath, android.R.attr.name);
    }

    public int OooO0o0() {
        return indexOf(clipPath, android.R.attr.pathData);
    }

    /**
     * Eight distinct ids, so the eight group getters below return a permutation of 0 to 7.
     */
    public int[] OooO0o() {
        return group;
    }

    public int OooO0oO() {
        return indexOf(group, android.R.attr.name);
    }

    public int OooOO0() {
        return indexOf(group, android.R.attr.rotation);
    }

    public int OooO0oo() {
        return indexOf(group, android.R.attr.pivotX);
    }

    public int OooO() {
        return indexOf(group, android.R.attr.pivotY);
    }

    public int OooOO0O() {
        return indexOf(group, android.R.attr.scaleX);
    }

    public int OooOO0o() {
        return indexOf(group, android.R.attr.scaleY);
    }

    public int OooOOO0() {
        return indexOf(group, android.R.attr.translateX);
    }

    public int OooOOO() {
        return indexOf(group, android.R.attr.translateY);
    }

    /**
     * Fourteen distinct ids, and each of the fourteen path getters below returns a different index
     * from 0 to 13.
     */
    public int[] OooOOo0() {
        return path;
    }

    public int OooOo00() {
        return indexOf(path, android.R.attr.name);
    }

    public int OooOo0() {
        return indexOf(path, android.R.attr.pathData);
    }

    public int OooOOoo() {
        return indexOf(path, android.R.attr.fillColor);
    }

    public int OooOOo() {
        return indexOf(path, android.R.attr.fillAlpha);
    }

    public int OooOo() {
        return indexOf(path, android.R.attr.strokeLineCap);
    }

    public int OooOoO0() {
        return indexOf(path, android.R.attr.strokeLineJoin);
    }

    public int OooOoO() {
        return indexOf(path, android.R.attr.strokeMiterLimit);
    }

    public int OooOo0o() {
        return indexOf(path, android.R.attr.strokeColor);
    }

    public int OooOo0O() {
        return indexOf(path, android.R.attr.strokeAlpha);
    }

    public int OooOoOO() {
        return indexOf(path, android.R.attr.strokeWidth);
    }

    public int OooOoo0() {
        return indexOf(path, android.R.attr.trimPathEnd);
    }

    public int OooOooo() {
        return indexOf(path, android.R.attr.trimPathStart);
    }

    public int OooOooO() {
        return indexOf(path, android.R.attr.trimPathOffset);
    }

    public int OooOoo() {
        return indexOf(path, android.R.attr.fillType);
    }
}
