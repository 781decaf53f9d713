/*
 * Yields a DateTimeField; Chronology's year, monthOfYear and dayOfMonth return one.
 */
package chrono;

public interface FieldSource {

    DateTimeField getField();
}
