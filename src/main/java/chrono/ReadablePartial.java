/*
 * Valid indexes run from 0 to size() - 1; PartialImpl fixes size at 3.
 */
package chrono;

import chronology.Chronology;

public interface ReadablePartial {

    int size();

    int getValue(int index);

    DateTimeField getFieldAt(int index);

    Chronology getChronology();
}
