package api.batch;

import com.google.android.gms.common.api.Result;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.os.Bundle;

import java.util.Iterator;

import annotation.PublicApi;

import data.AbstractBuffer;
import data.Buffer;

/**
 * Every Buffer method forwards to the held result. Closing or releasing through the wrapper acts
 * on that same result.
 */
@PublicApi
public class ResultBufferWrapper<T, R extends AbstractBuffer<T> & Result> extends ResultHolder<R> implements Buffer<T> {

    @PublicApi
    public ResultBufferWrapper() { }

    @PublicApi
    public ResultBufferWrapper(@NonNull R r) {
        super(r);
    }

    @Override
    @NonNull
    public final Iterator<T> singleIterator() {
        return ((AbstractBuffer) this.getResult()).singleIterator();
    }

    @Override
    public final void close() {
        ((AbstractBuffer) this.getResult()).close();
    }

    @Override
    @NonNull
    public final T get(int n) {
        return (T) ((AbstractBuffer) this.getResult()).get(n);
    }

    @Override
    public final int getCount() {
        return ((AbstractBuffer) this.getResult()).getCount();
    }

    @Override
    public final boolean isClosed() {
        return ((AbstractBuffer) this.getResult()).isClosed();
    }

    @Override
    @NonNull
    public final Iterator<T> iterator() {
        return ((AbstractBuffer) this.getResult()).iterator();
    }

    @Override
    @Nullable2
    public final Bundle getMetadata() {
        return ((AbstractBuffer) this.getResult()).getMetadata();
    }

    @Override
    public final void release() {
        ((AbstractBuffer) this.getResult()).release();
    }
}
