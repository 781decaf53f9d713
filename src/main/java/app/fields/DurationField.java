/*
 * A named duration slot with an availability flag; UNAVAILABLE is the shared instance that
 * BaseDefaults returns for every duration getter.
 */
package app.fields;

public class DurationField {
    public static final DurationField UNAVAILABLE = new DurationField("unavailable", false);

    public final String name;
    public final boolean available;

    public DurationField(String name, boolean available) {
        this.name = name;
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
