/*
 * Describes a message that reports its field set, metadata and serialized size and can write
 * itself to a ProtoWriter.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzje;

import java.io.IOException;

public interface ProtoMessage extends MessageLiteOrBuilder {
    FieldSet getFieldSet();

    zzje getMetadata();

    int getSerializedSize();

    void writeTo(ProtoWriter protoWriter) throws IOException;
}
