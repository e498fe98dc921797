/*
 * Immutable holder of a name and a list of items, with equals, hashCode and toString built from
 * both; equals accepts any NamedList, comparing through its getters.
 */
package app.data;

import java.util.List;

/** What AutoValue generates for NamedList (its processor is not run here). */
final class AutoValue_NamedList extends NamedList {

    private final String name;
    private final List<String> items;

    /**
     * Both values are checked here, so equals and hashCode can use the fields without null checks.
     */
    AutoValue_NamedList(String name, List<String> items) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (items == null) {
            throw new NullPointerException("Null items");
        }
        // The list is stored as passed, not copied, so changing it later changes equals and
        // hashCode.
        this.items = items;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<String> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "NamedList{name=" + name + ", items=" + items + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NamedList)) {
            return false;
        }
        NamedList that = (NamedList) o;
        return name.equals(that.getName()) && items.equals(that.getItems());
    }

    @Override
    public int hashCode() {
        return (((1000003) ^ name.hashCode()) * 1000003) ^ items.hashCode();
    }
}
