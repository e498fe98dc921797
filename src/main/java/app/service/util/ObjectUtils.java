/*
 * Static helpers for null-tolerant equality, hashing and building toString text. bundleEquals
 * compares two Bundles key by key through objectEquals, and hashAll delegates to Arrays.hashCode.
 * ToStringHelper collects "name=value" strings and renders them as SimpleName{a=1, b=2}. The
 * constructor throws, so the class cannot be instantiated.
 */
package app.service.util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import annotation.PublicApi;

import nullness.NonNull;
import nullness.Nullable;

import wrapper.FragmentWrapper;

@PublicApi
public final class ObjectUtils {
	@PublicApi
	public static boolean bundleEquals(@NonNull Bundle paramBundle1, @NonNull Bundle paramBundle2) {
		// If either bundle is null, the result is true only when both are null.
		if(paramBundle1 != null && paramBundle2 != null) {
			if(paramBundle1.size() != paramBundle2.size()) {
				return false;
			} else {
				Set set1 = paramBundle1.keySet();
				// Equal sizes together with containment mean the key sets are identical, so only
				// the values remain to compare.
				if(!set1.containsAll(paramBundle2.keySet())) {
					return false;
				} else {
					Iterator iterator = set1.iterator();
					String temp;
					Object obj1;
					// The loop stops at the first key whose values differ. An exhausted iterator
					// means every value matched.
					do {
						if(!iterator.hasNext()) {
							return true;
						}

						temp = (String)iterator.next();
						obj1 = paramBundle1.get(temp);

					} while(objectEquals(obj1, paramBundle2.get(temp)));

					return false;
				}
			}
		} else {
			return paramBundle1 == paramBundle2;
		}
	}

	public ObjectUtils() {
		throw new AssertionError("Uninstantiable");
	}

	@PublicApi
	public static boolean objectEquals(@Nullable Object object, @Nullable Object other) {
		// Identical references, including two nulls, are equal. A null first argument against a
		// non-null second is unequal. Otherwise the first object's equals decides.
		if(object != other) {
			if(object == null) {
				return false;
			}

			if (!object.equals(other)) {
				return false;
			}
		}

		return true;
	}

	@PublicApi
	public static int hashAll(@NonNull Object ... elements) {
		// For a single element x the result is 31 + x.hashCode(), and a null element counts as 0.
		return Arrays.hashCode(elements);
	}

	@NonNull@PublicApi
	public static ToStringHelper toStringHelper(@NonNull Object object) {
			return new ToStringHelper(object, (EmptyHolder)null);
	}

	@PublicApi
	public final static class ToStringHelper {
		public final List values;
		public final Object instance;

		public ToStringHelper(@NonNull Object instance, EmptyHolder holder) {
			Preconditions.checkNotNull(instance);
			this.instance = instance;
			this.values = new ArrayList();
		}

		@FragmentWrapper
		@NonNull@PublicApi
		public ToStringHelper add(@NonNull String name, @Nullable Object value) {
			List list = values;
			Preconditions.checkNotNull(name);
			// The value goes through string concatenation, so a null value is rendered as "null".
			list.add(name + "=" + value);
			return this;
		}

		@Override
		@NonNull@PublicApi
		public String toString() {
			// Example: on an ApiKey, add("a", 1).add("b", null) produces "ApiKey{a=1, b=null}".
			StringBuilder stringBuilder = new StringBuilder(100);
			stringBuilder.append(this.instance.getClass().getSimpleName());
			stringBuilder.append('{');
			int size = values.size();

			for(int index = 0; index < size; ++index) {
				stringBuilder.append((String)values.get(index));
				// No separator is written after the last entry.
				if(index < size - 1) {
					stringBuilder.append(", ");
				}
			}

			stringBuilder.append('}');
			return stringBuilder.toString();
		}
	}
}
