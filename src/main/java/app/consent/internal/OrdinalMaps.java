/*
 * Holds two int lookup tables that static initializers fill with 1-based case numbers, each write
 * wrapped in a try that swallows NoSuchFieldError.
 */
package app.consent.internal;

/**
 * Ordinal lookup tables used by switch statements.
 */
public final class OrdinalMaps {
	/**
	 * Index i holds i + 1, so slots 0, 1 and 2 read 1, 2 and 3.
	 */
	public static final int[] ordinalMap3 = new int[3];
	static {
		try {
			ordinalMap3[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap3[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap3[2] = 3;
		} catch (NoSuchFieldError e) {
		}
	}
	/**
	 * The order is permuted: index 5 reads 1 and index 0 reads 8, and every slot gets a distinct
	 * value.
	 */
	public static final int[] ordinalMap8 = new int[8];
	static {
		try {
			ordinalMap8[5] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap8[4] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap8[1] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap8[2] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap8[3] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap8[6] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap8[7] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap8[0] = 8;
		} catch (NoSuchFieldError e) {
		}
	}
}
