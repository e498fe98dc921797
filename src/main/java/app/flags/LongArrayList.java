/*
 * Growable list of primitive longs kept in a backing array with a separate size, boxing values
 * only at the List interface. Every mutator calls ensureMutable before changing anything, and
 * size-changing operations increment modCount. Reads go through checkIndex, whose message comes
 * from outOfBoundsMessage.
 */
package app.flags;

import app.strings.QuadConcatenator;

import com.applovin.exoplayer2.b.Oooo0_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends AbstractProtoList implements RandomAccess, LongList, PrimitiveList {
    /**
     * Shared empty list over a zero-length array. The static block makes it immutable, so it must
     * not be used as a list to add to.
     */
    public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0);
    /**
     * Only the first size entries are elements, and the array length is the current capacity.
     */
    public long[] values;
    public int size;

    static {
        EMPTY.makeImmutable();
    }

    /**
     * Starts with room for 10 elements and none in use.
     */
    public LongArrayList() {
        this(new long[10], 0);
    }

    /**
     * Uses the given array itself as storage, so size must not exceed values.length.
     */
    public LongArrayList(long[] values, int size) {
        this.values = values;
        this.size = size;
    }

    /**
     * Valid indexes run from 0 to size - 1, so with size 3, index 3 throws.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        int currentSize = this.size;
        return QuadConcatenator.concatMixed4("Index:", i, ", Size:", currentSize);
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Long.valueOf(this.values[i]);
    }

    public final void addLong(long value) {
        ensureMutable();
        int count = this.size;
        long[] array = this.values;
        // When the array is full, a larger array sized by Oooo0_2.OooO00o is allocated and the
        // existing elements are copied over before appending.
        if (count == array.length) {
            long[] grown = new long[Oooo0_2.OooO00o(count, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, count);
            this.values = grown;
        }
        // Reads values again because the growth branch may have replaced the array.
        long[] target = this.values;
        int index = this.size;
        this.size = index + 1;
        target[index] = value;
    }

    /**
     * Copies the elements into a new list whose array has length i. With size 3 and i 5, the copy
     * has capacity 5 and size 3, while an i below the size throws IllegalArgumentException.
     */
    @Override
    public final LongList withCapacity(int i) {
        if (i >= this.size) {
            return new LongArrayList(Arrays.copyOf(this.values, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final long getLong(int i) {
        checkIndex(i);
        return this.values[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Long)) {
            return -1;
        }
        // Only Long arguments can match, so an Integer with the same numeric value returns -1. The
        // linear scan returns the first matching index.
        long target = ((Long) obj).longValue();
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (this.values[i] == target) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        long[] array = this.values;
        long removed = array[i];
        int count = this.size;
        // Removing an element before the last shifts the tail left by one. With size 5, removing
        // index 1 copies 3 elements from index 2 to index 1, while removing the last element only
        // shrinks size.
        if (i < count - 1) {
            System.arraycopy(array, i + 1, array, i, (count - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Long.valueOf(removed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other list types fall back to the superclass comparison. Two LongArrayLists compare size
        // and then each element, ignoring spare capacity.
        if (!(obj instanceof LongArrayList)) {
            return super.equals(obj);
        }
        LongArrayList other = (LongArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        long[] otherValues = other.values;
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier formula of List.hashCode starting at 1, with ProtoUtil.hashLong
        // supplying each element's hash.
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            hash = hash * 31 + ProtoUtil.hashLong(this.values[i]);
        }
        return hash;
    }

    /**
     * The index may equal size, which appends. The value is unboxed before ensureMutable, so a
     * non-Long argument throws ClassCastException first.
     */
    @Override
    public final void add(int i, Object obj) {
        int count;
        long value = ((Long) obj).longValue();
        ensureMutable();
        if (i < 0 || i > (count = this.size)) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        long[] array = this.values;
        // If there is room, the tail moves right in place. Otherwise a larger array is built by
        // copying the head and the tail around a gap at i. With size 4, capacity 4 and i 1, index
        // 0 keeps its place and indexes 1 to 3 land at 2 to 4.
        if (count < array.length) {
            System.arraycopy(array, i, array, i + 1, count - i);
        } else {
            long[] grown = new long[Oooo0_2.OooO00o(count, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, i);
            System.arraycopy(this.values, i, grown, i + 1, this.size - i);
            this.values = grown;
        }
        this.values[i] = value;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        ProtoUtil.checkNotNull(collection);
        // Collections other than LongArrayList are handled by the superclass, and an empty
        // LongArrayList returns false without touching modCount.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList other = (LongArrayList) collection;
        int added = other.size;
        if (added == 0) {
            return false;
        }
        int count = this.size;
        // Guards the int sum: with size 2147483640 and 10 to add, only 7 slots remain, so it
        // throws OutOfMemoryError.
        if (2147483647 - count < added) {
            throw new OutOfMemoryError();
        }
        int newSize = count + added;
        long[] array = this.values;
        // Grows to exactly the new size, with no spare capacity.
        if (newSize > array.length) {
            this.values = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(other.values, 0, this.values, this.size, other.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    /**
     * Replaces the value in place and returns the old one. modCount stays unchanged because size
     * does not change.
     */
    @Override
    public final Object set(int i, Object obj) {
        long value = ((Long) obj).longValue();
        ensureMutable();
        checkIndex(i);
        long[] array = this.values;
        long previous = array[i];
        array[i] = value;
        return Long.valueOf(previous);
    }

    /**
     * Moves elements from i2 onward down to i. With size 6, removing [1, 3) copies 3 elements from
     * index 3 to index 1, leaving size 4.
     */
    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        long[] array = this.values;
        System.arraycopy(array, i2, array, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    public static LongArrayList emptyList() {
        return EMPTY;
    }

    /**
     * Appends through addLong, so growth and the mutability check happen there.
     */
    @Override
    public final boolean add(Object obj) {
        addLong(((Long) obj).longValue());
        return true;
    }
}
