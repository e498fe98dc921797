/*
 * Base for named script objects that hold a mutable map of named Values and can be called with a
 * scope and arguments. Equality and hashing use only the name, while property reads go through the
 * map and return Value.UNDEFINED for missing keys. Subclasses supply call(Scope2, List), and
 * method calls by name go to ObjectFunctions, except toString.
 */
package app.flags;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class PropertyObject implements Value, PropertyHolder {
    public final String name;
    /**
     * Raw map from property name to Value. It never holds a null value, because put removes the
     * key instead.
     */
    public final Map properties = new HashMap();

    public PropertyObject(String str) {
        this.name = str;
    }

    public abstract Value call(Scope2 scope, List list);

    @Override
    public final Boolean toBoolean() {
        return Boolean.valueOf(true);
    }

    @Override
    public Value copy() {
        // Returns the same instance, so every copy shares one property map.
        return this;
    }

    @Override
    public final void put(String str, Value propertyObject) {
        // Storing null deletes the property, so has() reports false afterwards.
        if (propertyObject == null) {
            this.properties.remove(str);
        } else {
            this.properties.put(str, propertyObject);
        }
    }

    @Override
    public final Value get(String str) {
        if (this.properties.containsKey(str)) {
            return (Value) this.properties.get(str);
        }
        return Value.UNDEFINED;
    }

    @Override
    public final boolean has(String str) {
        return this.properties.containsKey(str);
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final String asString() {
        return this.name;
    }

    @Override
    public final Iterator iterator() {
        return ObjectFunctions.iterate(this.properties);
    }

    @Override
    public final Value call(String str, Scope2 scope, List list) {
        // toString is answered here with the name and never reaches ObjectFunctions.invoke.
        if ("toString".equals(str)) {
            return new StringValue(this.name);
        }
        return ObjectFunctions.invoke(this, new StringValue(str), scope, list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertyObject)) {
            return false;
        }
        PropertyObject propertyObject = (PropertyObject) obj;
        String str = this.name;
        // An object with a null name equals only itself, so two distinct objects whose names are
        // both null compare unequal.
        if (str != null) {
            return str.equals(propertyObject.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        return str != null ? str.hashCode() : 0;
    }

    public final String getName() {
        return this.name;
    }
}
