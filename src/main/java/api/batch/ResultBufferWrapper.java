/*
 * Response wrapper whose result is both a data buffer and a Result, exposing that buffer through
 * the DataBuffer interface. Every buffer method forwards unchanged to the wrapped result, so
 * iterating, closing or releasing the wrapper acts directly on the underlying buffer and shares
 * its state.
 */
package api.batch;

import com.google.android.gms.common.api.Result;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.os.Bundle;

import java.util.Iterator;

import annotation.PublicApi;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataBuffer;

@PublicApi
public class ResultBufferWrapper<T, R extends AbstractDataBuffer<T> & Result> extends Response<R> implements DataBuffer<T> {

    /**
     * With this constructor no result is supplied, so the buffer methods have nothing to forward
     * to until one is present.
     */
    @PublicApi
    public ResultBufferWrapper() { }

    @PublicApi
    public ResultBufferWrapper(@NonNull R r) {
        super(r);
    }

    @Override
    @NonNull
    public final Iterator<T> singleRefIterator() {
        // The raw cast lets each call reach the buffer methods of the generic result type.
        return ((AbstractDataBuffer) this.getResult()).singleRefIterator();
    }

    @Override
    public final void close() {
        ((AbstractDataBuffer) this.getResult()).close();
    }

    @Override
    @NonNull
    public final T get(int n) {
        // The index is passed straight through, so range checks are those of the wrapped buffer.
        return (T) ((AbstractDataBuffer) this.getResult()).get(n);
    }

    @Override
    public final int getCount() {
        // The count comes from the live buffer, not from a copy made at construction.
        return ((AbstractDataBuffer) this.getResult()).getCount();
    }

    @Override
    public final boolean isClosed() {
        return ((AbstractDataBuffer) this.getResult()).isClosed();
    }

    @Override
    @NonNull
    public final Iterator<T> iterator() {
        return ((AbstractDataBuffer) this.getResult()).iterator();
    }

    @Override
    @Nullable2
    public final Bundle getMetadata() {
        return ((AbstractDataBuffer) this.getResult()).getMetadata();
    }

    @Override
    public final void release() {
        ((AbstractDataBuffer) this.getResult()).release();
    }
}
