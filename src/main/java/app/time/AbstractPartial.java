package app.time;

import common.ObjectUtils;

import chrono.DateTimeField;
import chrono.FieldSource;
import chrono.PartialImpl;
import chrono.ReadablePartial;

import chronology.Chronology;

/**
 * Base implementation of {@link ReadablePartial} for partials with three
 * fields taken from the chronology.
 */
public abstract class AbstractPartial
        implements ReadablePartial, Comparable {

    @Override
    public DateTimeField getFieldAt(int indx) {
        // Every subclass is assumed to be a PartialImpl, and any other type throws
        // ClassCastException. Indexes 0, 1 and 2 map to year, month and day.
        Chronology c = ((PartialImpl)this).chronology;
        FieldSource source;
        switch (indx) {
            case 0:
                source = c.year();
                break;
            case 1:
                source = c.monthOfYear();
                break;
            case 2:
                source = c.dayOfMonth();
                break;
            default:
                throw new IndexOutOfBoundsException("Invalid index: " + indx);
        }
        return source.getField();
    }

    /**
     * Compares this partial with another returning true if the chronology and
     * field values are equal.
     *
     * @param partial  an object to check against
     * @return true if fields and values are equal
     */
    @Override
    public boolean equals(Object partial) {
        if (this == partial) {
            return true;
        }
        if (partial instanceof ReadablePartial == false) {
            return false;
        }
        ReadablePartial other = (ReadablePartial) partial;
        if (3 != other.size()) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            // Fields are compared by identity, not equals, and the other partial must have exactly
            // three.
            if (this.getValue(i) != other.getValue(i) || this.getFieldAt(i) != other.getFieldAt(i)) {
                return false;
            }
        }
        return ObjectUtils.areEqual(((PartialImpl)this).chronology, other.getChronology());
    }


    /**
     * Gets a hash code for the partial that is compatible with the
     * equals method.
     *
     * @return suitable hash code
     */
    @Override
    public int hashCode() {
        int total = 157;
        for (int i = 0; i < 3; i++) {
            // Starts at 157 and folds in each value and field hash with multiplier 23, wrapping on
            // overflow; year 2020 gives 3611 + 2020 = 5631 after the first step.
            total = 23 * total + this.getValue(i);
            total = 23 * total + getFieldAt(i).hashCode();
        }
        // Chronology is added last, so the hash covers the same parts that equals compares.
        return total + ((PartialImpl)this).chronology.hashCode();
    }

}
