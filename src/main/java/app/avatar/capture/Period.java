/*
 * Holds a years, months and days period plus the parts for reading ISO-8601 style text such as
 * "P1Y2M3W4D". PATTERN splits an overall sign and each unit into groups. parseUnit turns one
 * group's index range into an int scaled by a unit multiplier. Negative indices, as a Matcher
 * reports for a group that did not take part, give 0. Digits accumulate as a negative number, so
 * Integer.MIN_VALUE can be read without overflow.
 */
package app.avatar.capture;

import java.util.regex.Pattern;

public class Period {

    /**
     * The total number of years of the period.
     */
    public final int years;

    /**
     * A constant for a period of zero.
     */
    public static final Period ZERO = new Period(0, 0, 0);
    /**
     * The total number of months of the period.
     */
    public final int months;
    /**
     * The total number of days of the period.
     */
    public final int days;

    /**
     * Parses the signed decimal number in text[start, end) and multiplies it by multiplier.
     * Returns 0 when start or end is negative.
     */
    public static int parseUnit(CharSequence text, int start, int end, int multiplier) {
        if (start >= 0 && end >= 0) {
            if (start < 0 || start > end || end > text.length()) {
                throw new IndexOutOfBoundsException();
            }
            // For unsigned or plus-signed input, limit is -Integer.MAX_VALUE. A leading minus
            // widens it to MIN_VALUE, because the magnitude is built negated.
            int limit = -2147483647;
            if (start >= end) {
                throw new NumberFormatException("For input string: \"\"");
            } else {
                int result = 0;
                boolean negative;
                int pos;
                char ch = text.charAt(start);
                if (ch < '0') {
                    if (ch == '-') {
                        limit = Integer.MIN_VALUE;
                        negative = true;
                    } else {
                        if (ch != '+') {
                            throw new NumberFormatException("Error at index " + (start - start) + " in: \"" + text.subSequence(start, end) + '"');
                        }

                        negative = false;
                    }

                    pos = start + 1;
                    // A lone sign with no digits after it is rejected.
                    if (pos == end) {
                        throw new NumberFormatException("Error at index " + (pos - start) + " in: \"" + text.subSequence(start, end) + '"');
                    }
                } else {
                    negative = false;
                    pos = start;
                }

                // limitDiv, here -214748364 or -214748364 for MIN_VALUE, lets the loop reject a
                // multiply by ten that would pass the limit before doing it.
                for (int limitDiv = limit / 10; pos < end; ++pos) {
                    int digit = Character.digit(text.charAt(pos), 10);
                    // Character.digit accepts any Unicode decimal digit, not only ASCII. Any other
                    // character throws with its offset from start.
                    if (digit >= 0 && result >= limitDiv) {
                        int shifted = result * 10;
                        // Unsigned "2147483648" ends with result -214748364, shifted -2147483640
                        // and limit plus 8 equal to -2147483639, so it throws. With a minus sign
                        // the limit is MIN_VALUE and -2147483648 is accepted.
                        if (shifted < limit + digit) {
                            throw new NumberFormatException("Error at index " + (pos - start) + " in: \"" + text.subSequence(start, end) + '"');
                        }

                        result = shifted - digit;
                    } else {
                        throw new NumberFormatException("Error at index " + (pos - start) + " in: \"" + text.subSequence(start, end) + '"');
                    }
                }

                try {
                    // The sign is restored here. "-12" with multiplier 7 builds -12 and returns
                    // -84. A product that overflows int, such as 400000000 times 7, becomes an
                    // IllegalArgumentException.
                    return Math.multiplyExact(negative ? result : -result, multiplier);
                } catch (ArithmeticException arithmeticException) {
                    throw new IllegalArgumentException("Text cannot be parsed to a Period: " + text, arithmeticException);
                }
            }
        } else {
            return 0;
        }
    }
    public Period(int years, int months, int days) {
        this.years = years;
        this.months = months;
        this.days = days;
    }

    /**
     * The pattern for parsing.
     */
    public static final Pattern PATTERN = Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?", Pattern.CASE_INSENSITIVE);
}
