package app.time;

import common.ObjectUtils;

import chrono.ReadableInstant;

import java.io.IOException;

import format.FormatterFactory;
import format.InstantPrinter;

import org.joda.convert.ToString;

/**
 * Base implementation of {@link ReadableInstant}, built on the millisecond
 * value and chronology supplied by the subclass.
 */
public abstract class AbstractInstant implements ReadableInstant {

    /**
     * Compares the millisecond values of this and the given instant.
     *
     * @param readableInstant  an readable instant to check against
     * @return negative value if this is less, 0 if equal, or positive value if greater
     */
    @Override
    public int compareTo(Object readableInstant) {
        if (this == readableInstant) {
            return 0;
        }
        // A non-ReadableInstant argument throws ClassCastException, and null throws
        // NullPointerException. Only millis are compared, so a result of 0 does not imply equals.
        ReadableInstant otherInstant = (ReadableInstant) readableInstant;
        long otherMillis = otherInstant.getMillis();
        long thisMillis = this.getMillis();
        if (thisMillis == otherMillis) {
            return 0;
        }
        // Returns -1 or 1 rather than the difference, since a long subtraction could overflow the
        // int result.
        return (thisMillis < otherMillis ? -1 : 1);
    }

    /**
     * Compares this object with the specified object for equality based
     * on the millisecond instant and the chronology.
     *
     * @param readableInstant  a readable instant to check against
     * @return true if the instant equals the specified instant
     */
    @Override
    public boolean equals(Object readableInstant) {
        if (this == readableInstant) {
            return true;
        }
        if (readableInstant instanceof ReadableInstant == false) {
            return false;
        }
        ReadableInstant otherInstant = (ReadableInstant) readableInstant;
        // Equal only when both the millis and the chronology match.
        return
            this.getMillis() == otherInstant.getMillis() &&
            ObjectUtils.areEqual(this.getChronology(), otherInstant.getChronology());
    }

    /**
     * Gets a suitable hash code for the instant.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        long instant = this.getMillis();
        // Folds the high and low 32 bits together; millis 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
        int hash = (int) (instant ^ (instant >>> 32));
        return hash + this.getChronology().hashCode();
    }

    @ToString
    @Override
    public String toString() {
        InstantPrinter printer = FormatterFactory.Defaults.PRINTER;
        // The builder is presized from the printer's estimate; the catch only guards the declared
        // IOException.
        StringBuilder builder = new StringBuilder(printer.getPrinter().estimateLength());
        try {
            printer.printTo(builder, this);
        } catch (IOException e) {
            // ignored, the partial text is returned
        }
        return builder.toString();
    }
}
