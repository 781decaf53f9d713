/*
 * Extends the raw Comparable, so compareTo accepts any Object with no type check.
 */
package chrono;

import chronology.Chronology;

public interface ReadableInstant extends Comparable {

    long getMillis();

    Chronology getChronology();
}
