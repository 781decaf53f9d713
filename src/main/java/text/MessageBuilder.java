/*
 * Joins three strings in order with no separator; a null part appears as "null".
 */
package text;

public final class MessageBuilder {

    public static String build(String a, String b, String c) {
        return a + b + c;
    }
}
