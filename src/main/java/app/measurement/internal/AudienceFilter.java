/*
 * Evaluates audience filter conditions against string and numeric values and returns a
 * three-valued result, where null means the condition is incomplete, malformed or of an unhandled
 * mode. String conditions come from Settings through evaluateStringFilter, which upper-cases the
 * operand and item list before delegating to matchString. Numeric conditions come from ClientInfo,
 * whose getPlatform value selects the comparison in evaluateNumber. evaluateStringNumeric,
 * evaluateDouble and evaluateLong convert their input to BigDecimal and choose the equality
 * tolerance. applyNegation then inverts any non-null result and leaves null as is.
 */
package app.measurement.internal;

import app.compat.SdkVisibility;
import app.flags.ClientInfo;
import app.flags.Settings;
import app.service.util.Preconditions;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {
    public Long cachedMinValue;
    public Long cachedMaxValue;
    public Boolean cachedResult;
    public Boolean cachedNegatedResult;
    public final String filterName;
    public final int filterType;

    public abstract int getFilterType();
    public abstract boolean isNegated();
    public abstract boolean isDynamic();

    /**
     * Text that ConditionChecker rejects, or that BigDecimal cannot parse, gives null; accepted
     * text is compared exactly, with zero tolerance.
     */
    public static Boolean evaluateStringNumeric(String value, ClientInfo settings) {
        if (!ConditionChecker.isNumeric(value)) {
            return null;
        }

        try {
            return evaluateNumber(new BigDecimal(value), settings, 0.0);
        } catch (NumberFormatException nfe) {
            return null;
        }
    }

    /**
     * matchMode selects the test: 2 is a regex, 3 a prefix, 4 a suffix, 5 a substring, 6 equality
     * and 7 membership in set, and any other mode yields null. Mode 7 needs a non-empty set; every
     * other mode needs a non-null operand.
     */
    public static Boolean matchString(String value, int matchMode, boolean negated, String operand, List set, String regex, AppConfig client) {
        if (matchMode == 7) {
            if (set == null || set.isEmpty()) {
                return null;
            }
        } else if (operand == null) {
            return null;
        }

        // When negated is false, value is upper-cased to match the operand and items that
        // evaluateStringFilter upper-cased, which makes the comparison case-insensitive. Mode 2
        // skips this step because its pattern flags handle case.
        if (!negated && 2 != matchMode) {
            value = value.toUpperCase(Locale.ENGLISH);
        }

        Boolean result;
        switch (matchMode - 1) {
            case 5:
                result = Boolean.valueOf(value.equals(operand));
                break;
            case 6:
                result = set == null ? null : Boolean.valueOf(set.contains(value));
                break;
            case 1:
                // Mode 2 must match the whole value, not just a substring, and the pattern ignores
                // case when negated is false.
                if (regex == null) {
                    result = null;
                } else {
                    // Flags 66 = CASE_INSENSITIVE | UNICODE_CASE
                    int flags = true != negated ? 66 : 0;

                    try {
                        Pattern pattern = Pattern.compile(regex, flags);
                        Matcher matcher = pattern.matcher(value);
                        result = matcher.matches();
                    } catch (PatternSyntaxException e) {
                        // An invalid pattern is logged when a logger is given and yields null
                        // instead of throwing.
                        if (client != null) {
                            client.warn().logWithValue("Invalid regular expression in REGEXP audience filter. expression", regex);
                        }
                        result = null;
                    }
                }
                break;
            case 2:
                result = value.startsWith(operand);
                break;
            case 3:
                result = value.endsWith(operand);
                break;
            case 4:
                result = value.contains(operand);
                break;
            default:
                result = null;
        }

        return result;
    }

    @SdkVisibility
    public static Boolean evaluateStringFilter(String string, Settings config, AppConfig client) {
        Preconditions.checkNotNull(config);
        if (string == null) {
            return null;
        } else if (config.hasMode() && config.getMode() != 1) {
            if (config.getMode() == 7) {
                if (config.getItemsCount() == 0) {
                    return null;
                }
            } else if (!config.hasName()) {
                return null;
            }

            int match = config.getMode();
            boolean negated = config.isEnabled();
            String operand = null;
            // The name is upper-cased only for case-insensitive modes. Mode 2 keeps it because it
            // is a pattern, and mode 7 keeps it because it compares against the items instead.
            String name = !negated && match != 2 && match != 7 ? config.getName().toUpperCase(Locale.ENGLISH) : config.getName();
            List set = null;
            if (config.getItemsCount() != 0) {
                List list = config.getItemsList();
                if (negated) {
                    set = list;
                } else {
                    // Items are copied into a new upper-cased read-only list and the list from
                    // config is left as it is; for example ["ab", "Cd"] becomes ["AB", "CD"].
                    ArrayList tmp = new ArrayList(list.size());
                    Iterator iter = list.iterator();

                    while(iter.hasNext()) {
                        String str = (String)iter.next();
                        tmp.add(str.toUpperCase(Locale.ENGLISH));
                    }
                    set = Collections.unmodifiableList(tmp);
                }
            }

            // For mode 2 the name also serves as the regex, passed in matchString's regex
            // position.
            if (match == 2) {
                operand = name;
            }

            return matchString(string, match, negated, name, set, operand, client);
        } else {
            return null;
        }
    }

    @SdkVisibility
    public static Boolean evaluateNumber(BigDecimal value, ClientInfo config, double epsilon) {
        Preconditions.checkNotNull(config);
        Boolean result;
        // Every mode needs a package name, and mode 1 is rejected outright. After that, mode 5
        // needs the platform and debuggable fields, and every other mode needs the app version.
        if (!config.hasPackageName()) {
            result = null;
        } else if (config.getPlatform() == 1) {
            result = null;
        } else {
            int platform;
            BigDecimal od;
            BigDecimal os;
            BigDecimal maxValue;
            if (config.getPlatform() == 5) {
                if (!config.hasPlatform() || !config.hasDebuggable()) {
                    return null;
                }
            } else if (!config.hasAppVersion()) {
                return null;
            }

            platform = config.getPlatform();
            // Mode 5 is a range with lower and upper bounds; the others compare against a single value.
            if (config.getPlatform() == 5) {
                if (!ConditionChecker.isNumeric(config.getAppVersion()) || !ConditionChecker.isNumeric(config.getAppName())) {
                    return null;
                }

                try {
                    od = new BigDecimal(config.getAppVersion());
                    maxValue = new BigDecimal(config.getAppName());
                    os = null;
                } catch (NumberFormatException nfe) {
                    return null;
                }
            } else {
                // Modes other than 5 parse the package name as their single operand.
                if (!ConditionChecker.isNumeric(config.getPackageName())) {
                    return null;
                }

                try {
                    os = new BigDecimal(config.getPackageName());
                    od = null;
                    maxValue = null;
                } catch (NumberFormatException nfe) {
                    return null;
                }
            }

            if (config.getPlatform() == 5) {
                if (od == null) {
                    return null;
                }
            } else if (os == null) {
                return null;
            }

            boolean foo = true;
            // Mode 2 is true only when value is strictly below the operand, and mode 3 only when
            // it is strictly above. Mode 5 checks an inclusive range, and any mode above 5 yields
            // null.
            switch (platform - 1) {
                case 1:
                    if (os == null) {
                        return null;
                    }

                    foo = value.compareTo(os) >= 0 ? false : foo;
                    return foo;
                case 2:
                    if (os == null) {
                        return null;
                    }

                    foo = value.compareTo(os) <= 0 ? false : foo;
                    return foo;
                case 3:
                    if (os == null) {
                        return null;
                    } else if (epsilon != 0.0) {
                        // With a tolerance, mode 4 accepts values strictly within twice epsilon of
                        // the operand. With operand 10 and epsilon 0.5, it accepts 9 < value < 11,
                        // so 9 and 11 themselves fail.
                        BigDecimal delta = (new BigDecimal(epsilon)).multiply(new BigDecimal(2));
                        BigDecimal minDiff = os.subtract(delta);
                        BigDecimal maxDiff = os.add(delta);
                        result = value.compareTo(minDiff) <= 0 ? false : (value.compareTo(maxDiff) >= 0 ? false : foo);
                        return result;
                    } else {
                        // Without tolerance, equality uses compareTo, so 1.0 and 1.00 count as
                        // equal even though their scale differs.
                        foo = value.compareTo(os) != 0 ? false : foo;
                        result = foo;
                        return result;
                    }
                case 4:
                    if (od == null) {
                        return null;
                    }

                    // With bounds 1 and 5, the values 1, 3 and 5 pass, while 0.9 and 5.1 fail.
                    foo = !(value.compareTo(od) < 0) && !(value.compareTo(maxValue) > 0);
                    return foo;
                default:
                    result = null;
            }
        }

        return result;
    }

    public static Boolean evaluateDouble(double value, ClientInfo config) {
        try {
            // The tolerance is one ulp of the value, so a double one step away from the operand
            // still counts as equal. NaN and infinities make BigDecimal throw, which yields null.
            return evaluateNumber(new BigDecimal(value), config, Math.ulp(value));
        } catch (NumberFormatException nfe) {
            return null;
        }
    }

    public static Boolean evaluateLong(long value, ClientInfo config) {
        try {
            return evaluateNumber(new BigDecimal(value), config, 0.0);
        } catch (NumberFormatException nfe) {
            return null;
        }
    }

    @SdkVisibility
    public static Boolean applyNegation(Boolean result, boolean negated) {
        // Null passes through unchanged; otherwise the result is flipped when negated is true, so
        // true with negated true gives false.
        return result == null ? null : result.booleanValue() != negated;
    }

    public AudienceFilter(String filterName, int filterType) {
        this.filterName = filterName;
        this.filterType = filterType;
    }
}
