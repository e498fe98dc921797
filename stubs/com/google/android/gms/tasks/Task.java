// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), not the real library: only
// tasks that are already complete, as the Remote Config stand-in hands out.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
