/*
 * Fills every text and duration getter of Chronology with a non-null sentinel, so a caller holding
 * a BaseDefaults can test isSupported or isAvailable where the base Chronology would need a null
 * check. It adds no state, and its zone is always UTC.
 */
package app.model;

import app.fields.DurationField;
import app.fields.TextSpec;

import chronology.Chronology;

/**
 * The last fallback of AbstractDefaults: every text default is the unsupported TextSpec and every
 * duration default the unavailable DurationField.
 */
public class BaseDefaults extends Chronology {

    /**
     * Although the zone is "UTC", Chronology.equals also compares classes, so new
     * BaseDefaults().equals(Chronology.UTC) is false even though both hash to "UTC".hashCode().
     * withUtc is not overridden and returns the plain Chronology.UTC, whose getters return null
     * again.
     */
    public BaseDefaults() {
        super("UTC");
    }

    @Override
    public TextSpec getFormat() {
        // All twelve text getters return the same UNSUPPORTED instance, so comparing results with
        // == cannot tell which getter produced them.
        return TextSpec.UNSUPPORTED;
    }

    @Override
    public TextSpec getLabel() {
        return TextSpec.UNSUPPORTED;
    }

    @Override
    public TextSpec getFill() {
        return TextSpec.UNSUPPORTED;
    }

    @Override
    public TextSpec getStroke() {
        return TextSpec.UNSUPPORTED;
    }

    @Override
    public TextSpec getShadow() {
        return TextSpec.UNSUPPORTED;
    }

    @Override
    public TextSpec getGlyph() {
        return TextSpec.UNSUPPORTED;
    }

    @Override
    public TextSpec getHeader() {
        return TextSpec.UNSUPPORTED;
    }

    @Override
    public TextSpec getFooter() {
        return TextSpec.UNSUPPORTED;
    }

    @Override
    public TextSpec getBorder() {
        return TextSpec.UNSUPPORTED;
    }

    @Override
    public TextSpec getPadding() {
        return TextSpec.UNSUPPORTED;
    }

    @Override
    public TextSpec getMargin() {
        return TextSpec.UNSUPPORTED;
    }

    @Override
    public TextSpec getOffset() {
        return TextSpec.UNSUPPORTED;
    }

    @Override
    public DurationField getWidth() {
        // All twenty-three duration getters share DurationField.UNAVAILABLE, and isAvailable() is
        // false on each.
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getHeight() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getDepth() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getRadius() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getInset() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getOutset() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getScale() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getRatio() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getAngle() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getOpacity() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getTint() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getBlur() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getSkew() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getWeight() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getTrack() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getLeading() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getKerning() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getIndent() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getGap() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getStretch() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getBias() {
        return DurationField.UNAVAILABLE;
    }

    @Override
    public DurationField getSteps() {
        return DurationField.UNAVAILABLE;
    }

    /**
     * getDimensionSpec is not overridden, so it still returns null from Chronology; it is the one
     * getter here without a sentinel.
     */
    @Override
    public DurationField getLimit() {
        return DurationField.UNAVAILABLE;
    }

}
