/*
 * Each DateTimeField is its own FieldSource: getField returns this, so Chronology's accessors can
 * hand back the static field directly.
 */
package chrono;

/**
 * One field of a chronology, such as the year. Each chronology hands out a single instance per
 * field, so fields compare by identity.
 */
public final class DateTimeField implements FieldSource {
    public final String name;

    public DateTimeField(String name) {
        this.name = name;
    }

    @Override
    public DateTimeField getField() {
        return this;
    }
}
