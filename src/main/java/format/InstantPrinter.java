/*
 * Formats a ReadableInstant by converting its milliseconds to an Instant. It places that Instant
 * in the zone named by its chronology and appends the result to a StringBuilder. getPrinter
 * returns the same object.
 */
package format;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import chrono.ReadableInstant;

/**
 * Prints an instant as ISO-8601 text in its chronology's zone, for example
 * 2020-01-01T00:00:00.000Z.
 */
public class InstantPrinter {
    public static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSSXXXXX");

    public InstantPrinter getPrinter() {
        return this;
    }

    public int estimateLength() {
        // Fits an offset with minutes: "2020-01-01T00:00:00.000" is 23 characters, and "+05:30"
        // brings it to 29.
        return 29;
    }

    public void printTo(StringBuilder builder, ReadableInstant instant) throws IOException {
        // ZoneId.of throws a DateTimeException when the zone id is not recognised.
        ZoneId zone = ZoneId.of(instant.getChronology().zone);
        builder.append(ISO.format(Instant.ofEpochMilli(instant.getMillis()).atZone(zone)));
    }
}
