/*
 * A growable list of primitive floats backed by elements, of which only the first size slots hold
 * values. Each mutator calls ensureMutable first, so EMPTY, frozen in the static block, rejects
 * changes, and reads box values as Float. Single adds take a new capacity from Oooo0_2.OooO00o,
 * while addAll grows to exactly the needed length; insert, remove, removeRange and addAll bump
 * modCount.
 */
package app.flags;

import app.strings.QuadConcatenator;
import com.applovin.exoplayer2.b.Oooo0_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractProtoList implements RandomAccess, ProtoList, ProtoMutableList {
    public static final FloatArrayList EMPTY = new FloatArrayList(new float[0], 0);
    /**
     * Capacity may exceed size; slots from size onward are spare and are never read.
     */
    public float[] elements;
    public int size;

    public final void addFloat(float f) {
        ensureMutable();
        int i = this.size;
        float[] fArr = this.elements;
        if (i == fArr.length) {
            // When the array is full, a new one of the length Oooo0_2.OooO00o gives for the
            // current size receives the old contents, and then the value is written at index size.
            float[] fArr2 = new float[Oooo0_2.OooO00o(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.elements = fArr2;
        }
        float[] fArr3 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        fArr3[i2] = f;
    }

    public final String outOfBoundsMessage(int i) {
        return QuadConcatenator.concatMixed4("Index:", i, ", Size:", this.size);
    }

    /**
     * Valid indices for get, set and remove are 0 to size-1; add(int, Object) checks its own wider
     * range so that index size appends.
     */
    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        // The requested capacity must hold every current element. For size 5, a capacity of 5 or
        // more is copied with Arrays.copyOf, padded with zeros, and a capacity of 4 throws
        // IllegalArgumentException.
        if (i >= this.size) {
            return new FloatArrayList(Arrays.copyOf(this.elements, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final void add(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        float[] fArr;
        int i2 = this.size;
        float[] fArr2 = this.elements;
        // With spare room, the tail shifts right in place; otherwise the copy into the new array
        // leaves a one-slot gap at i. Inserting 9 at index 1 into [1, 2, 3] yields [1, 9, 2, 3]
        // either way.
        if (i2 < fArr2.length) {
            System.arraycopy(fArr2, i, fArr2, i + 1, i2 - i);
        } else {
            fArr = new float[Oooo0_2.OooO00o(i2, 3, 2, 1)];
            System.arraycopy(fArr2, 0, fArr, 0, i);
            System.arraycopy(this.elements, i, fArr, i + 1, this.size - i);
            this.elements = fArr;
        }
        this.elements[i] = floatValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        addFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        ProtoUtil.checkNotNull(collection);
        // Other collections go through the superclass addAll; another FloatArrayList is
        // bulk-copied in one arraycopy.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards the int sum size + added against overflow, throwing OutOfMemoryError rather than
        // wrapping negative; the array grows to exactly the combined size when needed.
        if (Integer.MAX_VALUE - i2 >= i) {
            i += i2;
            float[] fArr = this.elements;
            if (i > fArr.length) {
                this.elements = Arrays.copyOf(fArr, i);
            }
            System.arraycopy(floatArrayList.elements, 0, this.elements, this.size, floatArrayList.size);
            this.size = i;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public FloatArrayList() {
        this(new float[10], 0);
    }

    public FloatArrayList(float[] fArr, int i) {
        this.elements = fArr;
        this.size = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] fArr = floatArrayList.elements;
        for (int i = 0; i < this.size; i++) {
            // Compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f, matching
            // hashCode. indexOf uses == instead, so it never finds NaN and treats -0.0f as 0.0f.
            if (Float.floatToIntBits(this.elements[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Float.valueOf(this.elements[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Uses the same 31-multiplier scheme as List.hashCode over the float bits: [1.0f]
            // gives 31 + 1065353216 = 1065353247.
            i = (i * 31) + Float.floatToIntBits(this.elements[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (this.elements[i] == floatValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        float[] fArr = this.elements;
        float f = fArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; the vacated slot keeps its old value but lies
        // beyond size.
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // Only to < from is checked here. The tail from to onward slides down to from, so removing
        // [1, 3) from [a, b, c, d] leaves [a, d].
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        float[] fArr = this.elements;
        System.arraycopy(fArr, i2, fArr, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        ensureIndexInRange(i);
        float[] fArr = this.elements;
        Float valueOf = Float.valueOf(fArr[i]);
        fArr[i] = floatValue;
        return valueOf;
    }

    @Override
    public final int size() {
        return this.size;
    }

    static {
        EMPTY.makeImmutable();
    }
}
