package com.melvonix.android.timeselfcare.framework.util;

import java.util.StringTokenizer;

//Case format enum, use it to convert strings to the corresponding case
public enum CaseFormat {
    // C++ variable naming convention, e.g. "lower_underscore".
    LOWER_UNDERSCORE,

    // Java and C++ constant naming convention, e.g. "UPPER_UNDERSCORE".
    UPPER_UNDERSCORE,

    // Hyphenated variable naming convention, e.g. "lower-hyphen".
    LOWER_HYPHEN,

    // Java variable naming convention, e.g. "lowerCamel".
    LOWER_CAMEL,

    // Java and C++ class naming convention, e.g. "UpperCamel".
    UPPER_CAMEL;

    public static class Ascii {
        public static boolean isUppercase(char c) {
            return c >= 'A' && c <= 'Z';
        }
    }

    /**
     * The camel formats have no delimiter and yield "". StringTokenizer then treats the whole
     * input as one token.
     */
    private String getDelimiter() {
        switch(this) {
            case LOWER_HYPHEN:
                return "-";

            case LOWER_UNDERSCORE:
            case UPPER_UNDERSCORE:
                return "_";
        }

        return "";
    }

    /**
     * Callers must pass a non-empty string because of substring(0, 1); to() ensures this.
     * Underscore formats pass through unchanged.
     */
    private String sanitizeInput(CaseFormat format, String str) {
        if (format == LOWER_HYPHEN) {
            return str.toLowerCase();
        }

        if (format == LOWER_CAMEL) {
            return String.format("%s%s", str.substring(0, 1).toLowerCase(), str.substring(1));
        }

        if (format == UPPER_CAMEL) {
            return String.format("%s%s", str.substring(0, 1).toUpperCase(), str.substring(1));
        }

        return str;
    }

    // Converts the specified {@code str} from this format to the target format {@code targetFormat}
    public final String to(CaseFormat targetFormat, String str) {
        if (str == null) return null;
        if (str.length() == 0) return "";

        StringBuilder sb = new StringBuilder();

        if (targetFormat == LOWER_UNDERSCORE || targetFormat == UPPER_UNDERSCORE) {
            String input = sanitizeInput(this, str);
            if (getDelimiter().length() > 0) {
                input = input.replace(getDelimiter(), targetFormat.getDelimiter());
            }
            char[] chars = input.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                // For camel sources, a delimiter goes before each ASCII uppercase letter except a
                // leading one. For example, "UpperCamel" becomes "upper_camel".
                if (Ascii.isUppercase(c) && sb.length() > 0 && getDelimiter().length() == 0) {
                    sb.append(targetFormat.getDelimiter());
                }
                sb.append(String.format("%c", Character.valueOf(c)).toLowerCase());
            }

            if (targetFormat == UPPER_UNDERSCORE) {
                return sb.toString().toUpperCase();
            }

            return sb.toString();
        }

        if (targetFormat == LOWER_HYPHEN) {
            return to(LOWER_UNDERSCORE, str).replace("_", "-");
        }

        // Split the input into words using this format's delimiter
        for (StringTokenizer st = new StringTokenizer(sanitizeInput(this, str), getDelimiter()); st.hasMoreTokens(); ) {
            String token = getDelimiter().length() > 0 ? st.nextToken().toLowerCase() : st.nextToken();
            // Append the token with its first letter capitalized
            sb.append(String.format("%s%s", token.substring(0, 1).toUpperCase(), token.substring(1)));
        }

        // LOWER_CAMEL lowers only the first letter of the joined words, so "LowerHyphen" becomes
        // "lowerHyphen".
        if (targetFormat == LOWER_CAMEL) {
            return String.format("%s%s", sb.toString().substring(0, 1).toLowerCase(), sb.toString().substring(1));
        }

        return sb.toString().trim();
    }
}
