/*
 * Writes and reads a sequence of tagged values. Each value is one type byte (0 empty, 1 double, 2
 * string, 4 boolean, 16 error) followed by a payload. The payload is eight bytes for every type
 * but strings, whose encoding HighlightBinding handles. sizeOf and totalSize compute the written
 * length, and readValue decodes the same tags that writeValue emits.
 */
package app.biff;

import app.io.BackgroundParser;
import app.io.EmptyViewBinding;
import app.io.HighlightBinding;

public final class ValueSerializer {
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_DOUBLE = 1;
    public static final int TYPE_STRING = 2;
    public static final int TYPE_BOOLEAN = 4;
    public static final int SIZE_FLAG = 1;
    public static final int TYPE_ERROR = 16;
    public static final int PAD_NONE = 0;
    public static final Object NULL_VALUE = null;

    public static void writeAll(EmptyViewBinding out, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            writeValue(out, values[i]);
        }
    }

    /**
     * Null, booleans and error codes all write their payload as a long, so a boolean true is tag 4
     * then 1L. Any other type, such as Integer, throws IllegalStateException.
     */
    public static void writeValue(EmptyViewBinding out, Object value) {
        if (value == null) {
            out.writeByte(0);
            out.writeLong(0L);
        } else if (value instanceof Boolean) {
            Boolean b = (Boolean)value;
            out.writeByte(4);
            out.writeLong(b.booleanValue() ? 1L : 0L);
        } else if (value instanceof Double) {
            Double dbl = (Double) value;
            out.writeByte(1);
            out.writeDouble(dbl.doubleValue());
        } else if (value instanceof String) {
            String str = (String) value;
            out.writeByte(2);
            HighlightBinding.writeString(out, str);
        } else if (value instanceof ErrorValue) {
            ErrorValue ev = (ErrorValue) value;
            out.writeByte(16);
            out.writeLong(ev.getCode());
        } else {
            throw new IllegalStateException(""+("Unexpected value type (" + value.getClass().getName() + "'"));
        }
    }

    public static int sizeOf(Object value) {
        if (value == null) {
            return 8;
        }
        // Matches exact classes rather than using instanceof, so any type not listed, including an
        // ErrorValue subclass, falls through to the String cast and can throw ClassCastException.
        Class clazz = value.getClass();
        if (clazz == Boolean.class) {
            return 8;
        }
        if (clazz == Double.class) {
            return 8;
        }
        if (clazz == ErrorValue.class) {
            return 8;
        }
        return HighlightBinding.stringSize((String) value);
    }

    public static int totalSize(Object[] values) {
        // One tag byte per value plus each payload: {null, 2.0} gives 2 + 8 + 8 = 18.
        int result = values.length * 1;
        for (int i = 0; i < values.length; i++) {
            result += sizeOf(values[i]);
        }
        return result;
    }

    public static Object readValue(BackgroundParser in) {
        int grbit = in.readByte();
        switch (grbit) {
        case TYPE_EMPTY:
            in.readLong();
            return NULL_VALUE;
        case TYPE_DOUBLE:
            return new Double(in.readDouble());
        case TYPE_STRING:
            return HighlightBinding.readString(in);
        case TYPE_BOOLEAN:
            return readBoolean(in);
        case TYPE_ERROR:
            // The eight-byte payload is consumed as two unsigned shorts and an int so the stream
            // stays aligned, but only the first 16-bit field becomes the code.
            int errCode = in.readUShort();
            in.readUShort();
            in.readInt();
            return ErrorValue.fromCode(errCode);
        }
        throw new RuntimeException(""+("Unknown grbit value (" + grbit + ")"));
    }

    public static Object[] readValues(BackgroundParser in, int nValues) {
        Object[] result = new Object[nValues];
        for (int i = 0; i < result.length; i++) {
            result[i] = readValue(in);
        }
        return result;
    }

    public static Object readBoolean(BackgroundParser in) {
        // Only the low byte of the long decides the result, so 0x100 reads as false; any low byte
        // other than 0 or 1 throws.
        int typ = (byte) in.readLong();
        switch (typ) {
        case PAD_NONE:
            return Boolean.FALSE;
        case SIZE_FLAG:
            return Boolean.TRUE;
        }
        throw new RuntimeException(new StringBuilder().append("unexpected boolean encoding (").append(typ).append(")").toString());
    }
}
