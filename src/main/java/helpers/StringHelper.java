package helpers;

import java.util.regex.Pattern;

/**
 * Splits the configured lists held in one text column ("a|b|c"), the separator the sibling
 * breaking-news ids use.
 */
public abstract class StringHelper {

    public static String[] split(String value) {
        // Quoted because | is a regex metacharacter. Trailing empty items are dropped, so "a|b|"
        // gives [a, b].
        return value.split(Pattern.quote("|"));
    }
}
