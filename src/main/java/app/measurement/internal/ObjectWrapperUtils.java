package app.measurement.internal;

import app.fragment.ObjectWrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A listener wrapped for a binder call to the measurement service. */
public final class ObjectWrapperUtils {
    public final IObjectWrapper wrapper;

    public ObjectWrapperUtils(Object listener) {
        this.wrapper = ObjectWrapper.wrap(listener);
    }

    /** The wrapped listener. */
    public final Object unwrap() {
        return ObjectWrapper.unwrap(wrapper);
    }
}
