/*
 * Single-method interface that decides whether a non-null input satisfies a condition.
 */
package app.compat;

import Annotations.NonNull;

import annotation.PublicApi;

@PublicApi
public interface Predicate<T> {
  @PublicApi
  boolean apply(@NonNull T input);

}
