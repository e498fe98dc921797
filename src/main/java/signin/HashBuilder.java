/*
 * Builds a hash code by folding values in call order. Each step multiplies the running total by
 * PRIME and adds the value's hash.
 */
package signin;

import Annotations.NonNull;
import Annotations.Nullable2;

import annotation.PublicApi;

import app.compat.SdkVisibility;

@PublicApi
public class HashBuilder {
    @SdkVisibility
    public static int PRIME = 31;
    public int result = 1;

    @PublicApi
    @NonNull
    public HashBuilder append(@Nullable2 Object object) {
        // Null counts as 0. Starting from 1, append(null) then appendBoolean(true) gives 31*31+1 =
        // 962.
        this.result = PRIME * result + (object == null ? 0 : object.hashCode());
        return this;
    }

    @NonNull
    public final HashBuilder appendBoolean(boolean value) {
        this.result = PRIME * result + (value ? 1 : 0);
        return this;
    }

    @PublicApi
    public int getHash() {
        return this.result;
    }
}
