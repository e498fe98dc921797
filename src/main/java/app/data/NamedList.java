/*
 * Immutable value pairing a name with a list of strings, whose implementation AutoValue generates.
 */
package app.data;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class NamedList {

  public static NamedList create(String name, List<String> items) {
    return new AutoValue_NamedList(name, items);
  }

  public abstract String getName();

  public abstract List<String> getItems();
}
