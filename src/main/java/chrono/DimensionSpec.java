/*
 * Empty type; Chronology.getDimensionSpec returns null instead of an instance.
 */
package chrono;

public class DimensionSpec {
}
