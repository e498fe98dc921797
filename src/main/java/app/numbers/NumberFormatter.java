/*
 * Turns integers into text in several numbering styles: Roman numerals, repeated letters, English
 * ordinals and words, heavenly stems and earthly branches, and two Chinese digit sets.
 * formatByStyle picks a converter by style code. renderWord builds a label from a LineInfo,
 * replacing each placeholder char 0-8 with a number taken from the matching Section entry. Only
 * constant tables are held, and one instance is shared through getInstance.
 */
package app.numbers;

import app.config.Options;

/**
 * 数字格式化器：将阿拉伯数字转换成字符编号
 */
public class NumberFormatter {

    /**
     * Paired by index with ROMAN_VALUES, largest first, with subtractive pairs such as cm and iv
     * included so that a greedy walk yields standard numerals.
     */
    public static final String[] ROMAN_SYMBOLS = { "m", "cm", "d", "cd", "c", "xc", "l", "xl", "x", "ix", "v", "iv", "i" };
    public static final char[] ALPHABET = new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
    public static final char[] CHINESE_FORMAL_DIGITS = new char[]{'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};
    public static final char[] CHINESE_FORMAL_UNITS = new char[]{'拾', '佰', '仟', '萬'};
    public static final char[] CHINESE_SMALL_DIGITS = new char[]{'〇', '一', '二', '三', '四', '五', '六', '七', '八', '九', '十'};
    public static final char[] CHINESE_SMALL_UNITS = new char[]{'十', '百', '千', '万'};
    public static final String[] HEAVENLY_STEMS = new String[]{"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] EARTHLY_BRANCHES = new String[]{"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final int[] ROMAN_VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };

    public static NumberFormatter INSTANCE = new NumberFormatter();

    public static NumberFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * Greedy conversion that subtracts each value while it fits and appends its symbol; e.g. 1994
     * becomes m (994 left), cm (94), xc (4), iv (0), giving mcmxciv.
     */
    public String toRoman(int i) {
        // Zero and negative input return "i", the same text as 1.
        if (i <= 0) {
            return ROMAN_SYMBOLS[ROMAN_SYMBOLS.length - 1];
        }
        StringBuilder result = new StringBuilder();
        for (int idx = 0; idx < ROMAN_SYMBOLS.length; idx++) {
            String symbol = ROMAN_SYMBOLS[idx];
            int value = ROMAN_VALUES[idx];
            while (i >= value) {
                i -= value;
                result.append(symbol);
            }
        }
        return result.toString();
    }

    public final String scaleName(String str) {
        String[] components = new String[] { "", "thousand", "million", "billion", null };
        return components[Integer.parseInt(str)];
    }

    /**
     * Copies the word's symbols, replacing each char 0-8 with a formatted number from that section
     * entry; a null word or null symbols give an empty string. Placeholders below i have their
     * number lowered by one.
     */
    public String renderWord(Section section, LineInfo word, Options options, int i) {
        if (word == null || word.getSymbols() == null) {
            return "";
        }

        char[] chars = word.getSymbols();
        StringBuffer buffer = new StringBuffer();
        int length = chars.length;
        for (int j = 0; j < length; j++) {
            char ch = chars[j];
            // characters 0-8 are placeholders for the numbers of the section's entries
            if (ch >= 0 && ch < 9) {
                // The placeholder must be below the length of the section's words array, since
                // getWord returns null past the end.
                LineInfo entry = section.getWord(ch);
                int count;
                // Mode 1 starts from the entry's ordinal and any other mode from its depth; the
                // entry's count is added in both cases.
                if (options.mode == 1) {
                    count = entry.getOrdinal() + entry.getCount();
                } else {
                    count = entry.getDepth() + entry.getCount();
                }
                // The decrement applies only when the sum exceeds count, so the result never drops
                // below count: count 2 with ordinal 3 gives 5, then 4 if ch < i; with ordinal 0
                // the sum 2 equals count and stays 2.
                if (ch < i && count > entry.getCount()) {
                    count--;
                }
                buffer.append(formatByStyle(count, entry.getWidth()));
            } else {
                buffer.append(ch);
            }
        }
        if (word.getKind() == 1) {
            buffer.append(" ");
        }
        return buffer.toString();
    }

    /**
     * Spells an int in English by splitting its decimal digits into groups of three from the
     * right, naming each group with hundredsToWords plus its scale word, then capitalizing. E.g.
     * 1234 reverses to "4321", pads to "432100", yields groups "234" and "001", and gives "One
     * thousand two hundred thirty-four".
     */
    public String toWords(int i) {
        String english;
        String reversed = reverse(String.valueOf(i));
        String str = "";
        String[] temp = new String[5];

        // pad the reversed digits to whole groups of three
        int j = reversed.length() % 3;
        switch (j) {
            case 1: {
                reversed = reversed + "00";
                break;
            }
            case 2: {
                reversed = reversed + "0";
                break;
            }
        }

        int upper = reversed.length() / 3 - 1;
        for (int idx = 0; idx <= upper; idx++) {

            String component = reversed.substring(idx * 3, (idx * 3) + 3);
            component = reverse(component);

            temp[idx] = component;

            String group = temp[idx];
            if (!group.equals("000")) {
                if (idx != 0) {
                    english = hundredsToWords(temp[idx]) + " " + scaleName(String.valueOf(idx)) + " ";
                    str = english + str;
                } else {
                    str = hundredsToWords(temp[idx]);
                }
            } else {
                english = hundredsToWords(temp[idx]);
                str = english + str;
            }

        }
        // Zero leaves str empty, and capitalize turns that into "0".
        str = capitalize(str);
        return str;
    }

    /**
     * Writes 1 to 99999 with small Chinese digits, each non-zero digit followed by its place unit;
     * values outside that range return the zero digit, and 1-9 map straight to a single digit.
     */
    public String toChineseNumeral(int i) {

        if (i <= 0 || i > 99999) {
            return String.valueOf(CHINESE_SMALL_DIGITS[0]);
        }
        if (i <= 9) {
            return String.valueOf(CHINESE_SMALL_DIGITS[i]);
        }
        String arabic = String.valueOf(i);
        StringBuilder buffer = new StringBuilder();
        int digitCount = arabic.length();
        boolean lastDigitPresent = false;
        for (int pos = 0; pos < digitCount; pos++) {
            int digit = arabic.charAt(pos) - 48;
            if (digit > 0) {
                buffer.append(CHINESE_SMALL_DIGITS[digit]);
                // unitIndex is the digit's place minus two: in a five-digit number the first digit
                // gets 3 (万), the fourth gets 0 (十), and the last gets no unit.
                int unitIndex = (digitCount - pos) - 2;
                if (unitIndex >= 0) {
                    buffer.append(CHINESE_SMALL_UNITS[unitIndex]);
                }
                lastDigitPresent = true;
                continue;
            }
            // A run of inner zeros writes a single zero digit, and a zero in the last place writes
            // none; e.g. 1005 gives 一千〇五.
            if (lastDigitPresent && pos != digitCount - 1) {
                buffer.append(CHINESE_SMALL_DIGITS[0]);
                lastDigitPresent = false;
            }
        }
        // Drops a zero left by a run of zeros that reaches the end; e.g. 1200 would otherwise end
        // in 一千二百〇.
        if (buffer.charAt(buffer.length() - 1) == CHINESE_SMALL_DIGITS[0]) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        // Numbers 10-19 drop the leading one, so 15 gives 十五 rather than 一十五.
        if (i >= 10 && i < 20 && buffer.charAt(0) == CHINESE_SMALL_DIGITS[1]) {
            buffer.deleteCharAt(0);
        }
        return buffer.toString();
    }

    /**
     * Maps 1-26 to a-z. Above that it repeats one letter, chosen by i mod 26 (with 0 meaning z),
     * (i-1)/26+1 times: 28 gives "bb", 52 gives "zz" and 780 gives thirty z's. Anything outside
     * 1..780 returns "a".
     */
    public String toLetters(int i) {
        if (i <= 0 || i > 780) {
            return String.valueOf(ALPHABET[0]);
        }

        if (i <= 26) {
            return String.valueOf(ALPHABET[i - 1]);
        } else {
            StringBuilder buffer = new StringBuilder();
            int letterCount = (i - 1) / 26 + 1;
            int remainder = i % 26;
            if (remainder == 0) {
                remainder = 26;
            }

            for (int idx = 0; idx < letterCount; idx++) {
                buffer.append(ALPHABET[remainder - 1]);
            }

            return buffer.toString();
        }
    }

    /**
     * Same digit-and-unit walk as toChineseNumeral with the formal tables, but 10-19 keep their
     * leading one, so 15 gives 壹拾伍.
     */
    public String toChineseFormal(int i) {
        if (i <= 0 || i > 99999) {
            return String.valueOf(CHINESE_FORMAL_DIGITS[0]);
        }

        else {
            if (i <= 9) {
                return String.valueOf(CHINESE_FORMAL_DIGITS[i]);
            }

            String arabic = String.valueOf(i);
            StringBuilder buffer = new StringBuilder();
            int digitCount = arabic.length();
            boolean lastDigitPresent = false;
            for (int pos = 0; pos < digitCount; pos++) {
                int digit = arabic.charAt(pos) - 48;
                if (digit > 0) {
                    buffer.append(CHINESE_FORMAL_DIGITS[digit]);
                    int unitIndex = (digitCount - pos) - 2;
                    if (unitIndex >= 0) {
                        buffer.append(CHINESE_FORMAL_UNITS[unitIndex]);
                    }
                    lastDigitPresent = true;
                } else if (lastDigitPresent && pos != digitCount - 1) {
                    buffer.append(CHINESE_FORMAL_DIGITS[0]);
                    lastDigitPresent = false;
                }
            }
            if (buffer.charAt(buffer.length() - 1) == CHINESE_FORMAL_DIGITS[0]) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            return buffer.toString();
        }
    }

    /**
     * Style codes: 1 and 2 give upper and lower Roman, 3 and 4 upper and lower letters, 5 an
     * English ordinal, 6 English words, 22 two-digit zero padding, 30 stems, 31 branches, 38
     * formal Chinese and 39 small Chinese; every other code yields plain decimal.
     */
    public String formatByStyle(int i, int style) {
        switch (style) {
            case 1: {
                return toRoman(i).toUpperCase();
            }
            case 2: {
                return toRoman(i);
            }
            case 3: {
                return toLetters(i).toUpperCase();
            }
            case 4: {
                return toLetters(i);
            }
            case 5: {
                return toOrdinal(i);
            }
            case 6: {
                return toWords(i);
            }
            default: {
                String temp = "";
                switch (style) {
                    case 22: {
                        temp = i < 10 ? "0" : "";
                        return temp + String.valueOf(i);
                    }
                    case 30: {
                        // i must be at least 1 here because it indexes the table at i - 1; values
                        // past the end of the table fall back to decimal.
                        return i <= 10 ? HEAVENLY_STEMS[i - 1] : String.valueOf(i);
                    }
                    case 31: {
                        return i <= 12 ? EARTHLY_BRANCHES[i - 1] : String.valueOf(i);
                    }
                    case 38: {
                        return toChineseFormal(i);
                    }
                    case 39: {
                        return toChineseNumeral(i);
                    }
                }
                return String.valueOf(i);
            }
        }
    }

    /**
     * The 11-13 test on the last two digits runs first, so 12 and 112 get "th" while 22 gets "nd";
     * every other ending defaults to "th".
     */
    public String toOrdinal(int i) {
        int lastDigit = i % 10;
        int lastTwoDigits = i % 100;
        String suffix = "th";

        if (lastTwoDigits >= 11 && lastTwoDigits <= 13) {
            suffix = "th";
        }
        else if (lastDigit == 1) {
            suffix = "st";
        }
        else if (lastDigit == 2) {
            suffix = "nd";
        }
        else if (lastDigit == 3) {
            suffix = "rd";
        }
        return String.valueOf(i) + suffix;

    }

    public final String reverse(String str) {
        int length = str.length();
        String[] tempStack = new String[str.length()];
        for (int idx = 0; idx < length; idx++) {
            tempStack[idx] = str.substring(idx, idx + 1);
        }
        String result = "";
        for (int idx = length - 1; idx >= 0; idx--) {
            result = result + tempStack[idx];
        }
        return result;
    }

    /**
     * Upper-cases the first character; an empty string returns "0", which is how toWords renders
     * zero.
     */
    public String capitalize(String str) {
        String result = String.valueOf(0);
        if (!str.equals("")) {
            result = Character.toUpperCase(str.charAt(0)) + str.substring(1);
        }
        return result;
    }

    /**
     * Takes exactly three digit characters. A leading 0 defers to tensToWords, and a round hundred
     * omits the tail, so "300" gives "three hundred" and "305" gives "three hundred five".
     */
    public final String hundredsToWords(String digits) {
        String result;
        if (digits.substring(0, 1).equals("0")) {
            result = tensToWords(digits);
        } else {
            if (digits.substring(1, 3).equals("00")) {
                result = hundredsDigitName(digits) + " hundred";
            } else {
                result = hundredsDigitName(digits) + " hundred " + tensToWords(digits);
            }
        }
        return result;
    }

    /**
     * Reads the middle digit of the three-digit string: 0 gives the units word, 1 gives a teen
     * word from the last two digits, and anything else gives a tens word joined by a hyphen to any
     * non-zero unit, e.g. "047" gives "forty-seven".
     */
    public final String tensToWords(String twoDigits) {
        String result;
        if (twoDigits.substring(1, 2).equals("0")) {
            result = unitsName(twoDigits);
        } else if (twoDigits.substring(1, 2).equals("1")) {
            result = teenName(twoDigits);
        } else {
            if (twoDigits.substring(2, 3).equals("0")) {
                result = tensName(twoDigits);
            } else {
                result = tensName(twoDigits) + "-" + unitsName(twoDigits);
            }
        }
        return result;
    }

    public final String tensName(String tensDigits) {
        String[] names = new String[] {
                null, "ten", "twenty", "thirty", "forty", "fifty", "sixty", "seventy",
                "eighty", "ninety"
        };
        return names[Integer.parseInt(tensDigits.substring(1, 2))];
    }

    public final String teenName(String teenDigits) {
        String[] words = new String[] { null, null, null, null, null, null, null, null, null, null,
                "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen",
                "eighteen", "nineteen"
        };
        return words[Integer.parseInt(teenDigits.substring(1, 3))];
    }

    public final String hundredsDigitName(String hundredsDigits) {
        String[] digitWords = new String[] {
                "", "one", "two", "three", "four", "five", "six", "seven", "eight",
                "nine"
        };
        return digitWords[Integer.parseInt(hundredsDigits.substring(0, 1))];
    }

    public final String unitsName(String fullDigits) {
        String[] digitWords = new String[] {
                "", "one", "two", "three", "four", "five", "six", "seven", "eight",
                "nine"
        };
        return digitWords[Integer.parseInt(fullDigits.substring(2, 3))];
    }

}
