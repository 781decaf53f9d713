/*
 * Holds one shared InstantPrinter, which is built when Defaults is first used.
 */
package format;

public final class FormatterFactory {

    public static final class Defaults {
        public static final InstantPrinter PRINTER = new InstantPrinter();
    }
}
