package api.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import annotation.PublicApi;

import annotations.NonNull;

import api.batch.Releasable;
import com.google.android.gms.common.api.Result;

/**
 * A result that wraps a DataHolder object together with a Status.
 */
@PublicApi
public abstract class DataHolderResult implements Result, Releasable {
    @NonNull
    @PublicApi
    public final Status status;
    @NonNull
    @PublicApi
    public final DataHolder dataHolder;

    /**
     * Constructs a DataHolderResult from the given data and status.
     *
     * @param dataHolder The data object wrapped by this result.
     * @param status     The status that describes the success or failure code of
     *                   this result.
     */
    @PublicApi
    public DataHolderResult(@NonNull DataHolder dataHolder, @NonNull Status status) {
        this.status = status;
        this.dataHolder = dataHolder;
    }

    /**
     * An alternate constructor that builds the Status object from the status
     * code of the data holder.
     */
    @PublicApi
    public DataHolderResult(@NonNull DataHolder dataHolder) {
        // The status code is taken from the DataHolder itself, so status and data cannot disagree.
        this(dataHolder, new Status(dataHolder.getStatusCode()));
    }

    @PublicApi
    @NonNull
    @Override
    public Status getStatus() {
        return status;
    }

    @PublicApi
    @Override
    public void release() {
        // Closes the wrapped DataHolder. A null dataHolder is skipped instead of throwing, so
        // release is harmless even when the holder was never supplied.
        if (dataHolder != null) {
            dataHolder.close();
        }
    }
}
