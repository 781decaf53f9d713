/*
 * Identifies a calendar system by its zone string: equality needs the same runtime class and an
 * equal zone, and the hash uses the zone alone. The field accessors return static DateTimeField
 * objects that every Chronology shares, whatever its zone. withUtc always returns the shared UTC
 * instance.
 */
package chronology;

import app.fields.DurationField;
import app.fields.TextSpec;

import chrono.DateTimeField;
import chrono.DimensionSpec;
import chrono.FieldSource;

import java.io.Serializable;

/**
 * A calendar system in one time zone. It hands out one DateTimeField per field, and carries no
 * text or duration defaults of its own: those getters return null unless a subclass supplies them.
 */
public class Chronology implements Serializable {
    /**
     * Because equals compares class and zone, new Chronology("UTC") equals this instance, and a
     * deserialized copy of it does too.
     */
    public static final Chronology UTC = new Chronology("UTC");

    public static final DateTimeField YEAR = new DateTimeField("year");
    public static final DateTimeField MONTH_OF_YEAR = new DateTimeField("monthOfYear");
    public static final DateTimeField DAY_OF_MONTH = new DateTimeField("dayOfMonth");

    public final String zone;

    /**
     * zone is not checked: a null zone makes hashCode throw NullPointerException, and equals
     * throws too when the other chronology has the null zone.
     */
    public Chronology(String zone) {
        this.zone = zone;
    }

    /**
     * Ignores this chronology's zone and class: a BaseDefaults, or any other subclass, gets back
     * the plain UTC Chronology, whose getters return null.
     */
    public Chronology withUtc() {
        return UTC;
    }

    /**
     * Every chronology returns the same YEAR object, so year() of a UTC chronology and of another
     * zone are identical.
     */
    public FieldSource year() {
        return YEAR;
    }

    public FieldSource monthOfYear() {
        return MONTH_OF_YEAR;
    }

    public FieldSource dayOfMonth() {
        return DAY_OF_MONTH;
    }

    public DimensionSpec getDimensionSpec() {
        return null;
    }

    public TextSpec getFormat() {
        return null;
    }

    public TextSpec getLabel() {
        return null;
    }

    public TextSpec getFill() {
        return null;
    }

    public TextSpec getStroke() {
        return null;
    }

    public TextSpec getShadow() {
        return null;
    }

    public TextSpec getGlyph() {
        return null;
    }

    public TextSpec getHeader() {
        return null;
    }

    public TextSpec getFooter() {
        return null;
    }

    public TextSpec getBorder() {
        return null;
    }

    public TextSpec getPadding() {
        return null;
    }

    public TextSpec getMargin() {
        return null;
    }

    public TextSpec getOffset() {
        return null;
    }

    public DurationField getWidth() {
        return null;
    }

    public DurationField getHeight() {
        return null;
    }

    public DurationField getDepth() {
        return null;
    }

    public DurationField getRadius() {
        return null;
    }

    public DurationField getInset() {
        return null;
    }

    public DurationField getOutset() {
        return null;
    }

    public DurationField getScale() {
        return null;
    }

    public DurationField getRatio() {
        return null;
    }

    public DurationField getAngle() {
        return null;
    }

    public DurationField getOpacity() {
        return null;
    }

    public DurationField getTint() {
        return null;
    }

    public DurationField getBlur() {
        return null;
    }

    public DurationField getSkew() {
        return null;
    }

    public DurationField getWeight() {
        return null;
    }

    public DurationField getTrack() {
        return null;
    }

    public DurationField getLeading() {
        return null;
    }

    public DurationField getKerning() {
        return null;
    }

    public DurationField getIndent() {
        return null;
    }

    public DurationField getGap() {
        return null;
    }

    public DurationField getStretch() {
        return null;
    }

    public DurationField getBias() {
        return null;
    }

    public DurationField getSteps() {
        return null;
    }

    public DurationField getLimit() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        // Example: new Chronology("UTC") against Chronology.UTC gives true; new BaseDefaults()
        // against Chronology.UTC gives false, because getClass differs even though both zones are
        // "UTC". The instanceof test makes null give false.
        return other instanceof Chronology && other.getClass() == getClass() && ((Chronology) other).zone.equals(zone);
    }

    @Override
    public int hashCode() {
        return zone.hashCode();
    }
}
