/*
 * Integer scaling evaluated left to right: scale(250, 100, 3, 2) gives 2, 6, then 3.
 */
package app.listeners;

public final class ScaleUtils {

    public static int scale(int value, int sourceDivisor, int factor, int divisor) {
        return value / sourceDivisor * factor / divisor;
    }
}
