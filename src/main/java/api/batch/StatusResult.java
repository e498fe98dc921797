/*
 * Result pairing a non-null Status with a boolean flag, equal and hashed by both fields.
 */
package api.batch;

import com.google.android.gms.common.api.Result;

import Annotations.NonNull;
import Annotations.Nullable2;

import com.google.android.gms.common.api.Status;

import annotation.PublicApi;

import app.service.util.ExposedApi;
import app.service.util.Preconditions;

@PublicApi
public class StatusResult implements Result {

    public final Status status;
    public final boolean ok;

    @PublicApi
    @ExposedApi
    public StatusResult(@NonNull Status status, boolean ok) {
        // A null status fails here, so equals and hashCode can use the status without null checks.
        this.status = Preconditions.checkNotNullWithMessage(status, "Status must not be null");
        this.ok = ok;
    }


    @Override
    @PublicApi
    public final boolean equals(@Nullable2 Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        // Subclass instances pass this check too. Because equals is final, they are compared by
        // the same two fields.
        if (!(object instanceof StatusResult)) {
            return false;
        }
        StatusResult other = (StatusResult)object;
        if (!this.status.equals(other.status) || this.ok != other.ok) return false;

        return true;
    }

    @Override
    @PublicApi
    public final int hashCode() {
        // Folds from 17 with multiplier 31: (17*31 + status hash)*31 + flag. For example, a status
        // hash of 0 with true gives 527*31+1 = 16338.
        return 31 * (527 + this.status.hashCode()) + (this.ok ? 1 : 0);
    }

    @Override
    @PublicApi
    @NonNull
    public Status getStatus() {
        return status;
    }

    @PublicApi
    public boolean getOk() {
        return ok;
    }
}
