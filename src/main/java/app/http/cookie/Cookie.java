/*
 * Holds one HTTP cookie as immutable fields, together with helpers that parse its parts.
 * parseExpires walks a date string token by token, using findTokenEnd both to skip delimiters and
 * to find where each token ends. It fills hour, minute, second, day, month and year from four
 * shared patterns, then converts them to epoch milliseconds in the IoUtils.UTC zone. parseDomain
 * trims and canonicalizes a domain value. equals, hashCode and toString are all built from the
 * same nine fields.
 */
package app.http.cookie;

import app.net.util2.IoUtils;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import app.sdk.core.common.base.date.ThreadLocalDateFormat;
import com.x.q.NativeStringDecoder;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Cookie {

    /**
     * parseExpires switches among these patterns on a single Matcher with usePattern, and each
     * match is confined to the current token's region.
     */
    public static final Pattern YEAR_PATTERN = Pattern.compile(Base64XorKt.decodeText(new byte[]{}, 64));
    public static final Pattern MONTH_PATTERN =
            Pattern.compile(NativeStringDecoder.decodeString(new byte[]{}, 74));
    public static final Pattern DAY_OF_MONTH_PATTERN =
            Pattern.compile(Base64XorKt.decodeText(new byte[]{}, 170));
    public static final Pattern TIME_PATTERN =
            Pattern.compile(Base64XorKt.decodeText(new byte[]{}, 235));
    public final String name;

    public final String value;

    public final long expiresAt;

    public final String domain;

    public final String path;

    public final boolean secure;

    public final boolean httpOnly;

    public final boolean persistent;

    public final boolean hostOnly;

    /**
     * In this parameter list hostOnly comes before persistent, unlike the field order. Swapping
     * the two boolean arguments still compiles.
     */
    public Cookie(String name, String value, long expiresAt, String domain, String path,  boolean secure, boolean httpOnly,
                  boolean hostOnly, boolean persistent) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.httpOnly = httpOnly;
        this.hostOnly = hostOnly;
        this.persistent = persistent;

    }

    /**
     * Returns epoch milliseconds. A missing or out-of-range part raises IllegalArgumentException
     * instead of falling back to a default.
     */
    public static long parseExpires(String input, int pos, int limit) {

        // Skips leading delimiters so that pos lands on the first token.
        pos = findTokenEnd(input, pos, limit, false);

        int hour = -1;
        int minute = -1;
        int second = -1;
        int dayOfMonth = -1;
        int month = -1;
        int year = -1;

        Matcher matcher = TIME_PATTERN.matcher(input);

        while (pos < limit) {
            // end is the first delimiter after the token. Searching from pos + 1 is fine because
            // pos already sits on a token character.
            int end = findTokenEnd(input, pos + 1, limit, true);
            matcher.region(pos, end);

            // Each field is filled only by the first token that matches it. The tests run time,
            // day, month, then year, so this order decides which field a token fills when more
            // than one pattern fits.
            if (hour == -1 && matcher.usePattern(TIME_PATTERN).matches()) {

                hour = Integer.parseInt(matcher.group(1));
                minute = Integer.parseInt(matcher.group(2));
                second = Integer.parseInt(matcher.group(3));

            } else if (dayOfMonth == -1 && matcher.usePattern(DAY_OF_MONTH_PATTERN).matches()) {

                dayOfMonth = Integer.parseInt(matcher.group(1));

            } else if (month == -1 && matcher.usePattern(MONTH_PATTERN).matches()) {

                String monthString = matcher.group(1).toLowerCase(Locale.US);
                String patternAbbr = MONTH_PATTERN.pattern();
                // The month is the position of the lowercased match inside the month pattern's own
                // source text, divided by four. For example, a match found at offset 8 gives month
                // 2.
                month = patternAbbr.indexOf(monthString) / 4;

            } else if (year == -1 && matcher.usePattern(YEAR_PATTERN).matches()) {

                year = Integer.parseInt(matcher.group(1));
            }

            pos = findTokenEnd(input, end + 1, limit, false);
        }

        // Two-digit years are widened: 99 becomes 1999, 15 becomes 2015 and 69 becomes 2069. A
        // missing year stays -1 and fails the 1601 check below.
        if (year >= 70 && year <= 99) {
            year += 1900;
        }

        if (year >= 0 && year <= 69) {
            year += 2000;
        }

        if (year < 1601) throw new IllegalArgumentException();
        if (month == -1) throw new IllegalArgumentException();
        if (dayOfMonth < 1 || dayOfMonth > 31) throw new IllegalArgumentException();
        if (hour < 0 || hour > 23) throw new IllegalArgumentException();
        if (minute < 0 || minute > 59) throw new IllegalArgumentException();
        if (second < 0 || second > 59) throw new IllegalArgumentException();

        Calendar calendar = new GregorianCalendar(IoUtils.UTC);
        // With lenient off, getTimeInMillis throws IllegalArgumentException for an impossible
        // date, such as day 31 of a 30-day month. The range checks above do not catch that case.
        calendar.setLenient(false);
        // Calendar counts months from zero, so the derived month is shifted down by one.
        calendar.set(year, month - 1, dayOfMonth, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }


    /**
     * A token character is a control character other than tab, any character from 0x7f up, an
     * ASCII letter or digit, or a colon; everything else is a delimiter. With exclusive false the
     * method returns the first token character at or after pos; with exclusive true it returns the
     * first delimiter. For example, "Oct 2015" from 0 with exclusive true returns 3. It returns
     * limit when nothing is found.
     */
    public static int findTokenEnd(String input, int pos, int limit, boolean exclusive) {
        for (int i = pos; i < limit; i++) {
            char c = input.charAt(i);
            boolean match = ((c < 0x20 && c != '\t') || c >= 0x7f)
                    || (c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z')
                    || c == ':';

            if (exclusive == !match) {
                return i;
            }
        }
        return limit;
    }


    public static String parseDomain(String domainValue) {
        // Rejects a value with this suffix. When the value starts with the prefix it removes
        // exactly one leading character, then canonicalizes the rest.
        if (domainValue.endsWith(NativeStringDecoder.decodeString(new byte[]{}, 98))) throw new IllegalArgumentException();
        if (domainValue.startsWith(Base64XorKt.decodeText(new byte[]{}, 123))) domainValue = domainValue.substring(1);
        String domain = IoUtils.canonicalizeHost(domainValue);
        // A null result from canonicalizeHost is turned into IllegalArgumentException, so callers
        // never get a null domain.
        if (domain == null) throw new IllegalArgumentException();
        return domain;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Cookie)) return false;
        Cookie that = (Cookie) other;
        // Keep this field list in step with hashCode so that equal cookies always hash equally.
        return that.name.equals(name)
                && that.value.equals(value)
                && that.domain.equals(domain)
                && that.path.equals(path)
                && that.expiresAt == expiresAt
                && that.secure == secure
                && that.httpOnly == httpOnly
                && that.persistent == persistent
                && that.hostOnly == hostOnly;
    }

    @Override
    public int hashCode() {
        int result = 527;
        result = TextHelper.hashStringCombine(name, result, 31);
        result = TextHelper.hashStringCombine(value, result, 31);
        result = TextHelper.hashStringCombine(domain, result, 31);
        result = TextHelper.hashStringCombine(path, result, 31);
        // expiresAt is added rather than multiplied in, after XOR folds its high 32 bits onto the
        // low 32.
        result += (int) (expiresAt ^ (expiresAt >>> 32));
        // The flags map true to 0 and false to 1; any fixed mapping keeps hashCode consistent with
        // equals.
        result = 31 * result + (secure ? 0 : 1);
        result = 31 * result + (httpOnly ? 0 : 1);
        result = 31 * result + (persistent ? 0 : 1);
        result = 31 * result + (hostOnly ? 0 : 1);
        return result;
    }

    @Override public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(name).append('=').append(value);

        if (persistent) {
            // Long.MIN_VALUE gets its own fixed text instead of a formatted date.
            if (expiresAt == Long.MIN_VALUE) {
                result.append(NativeStringDecoder.decodeString(new byte[]{}, 54));
            } else {
                // FORMAT.get() returns a formatter owned by the current thread, so one shared
                // formatter is never used by two threads at once.
                result.append(Base64XorKt.decodeText(new byte[]{}, 150)).append(ThreadLocalDateFormat.FORMAT.get().format(new Date(expiresAt)));
            }
        }

        // The domain is written only for cookies that are not host-only. The path is always
        // written, and each flag is appended only when it is true.
        if (!hostOnly) {
            result.append(NativeStringDecoder.decodeString(new byte[]{}, 120)).append(domain);
        }
        result.append(NativeStringDecoder.decodeString(new byte[]{}, 190)).append(path);
        if (secure) result.append(Base64XorKt.decodeText(new byte[]{}, 228));
        if (httpOnly) result.append(Base64XorKt.decodeText(new byte[]{}, 80));

        return result.toString();
    }

}
