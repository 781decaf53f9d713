/*
 * Fixes the size at 3, so indexes 0 to 2 are valid, and stores the chronology without a check, so
 * a null one is returned as given.
 */
package chrono;

import app.time.AbstractPartial;

import chronology.Chronology;

/**
 * A partial of year, month and day in the given chronology.
 */
public abstract class PartialImpl extends AbstractPartial {
    public final Chronology chronology;

    public PartialImpl(Chronology chronology) {
        this.chronology = chronology;
    }

    @Override
    public int size() {
        return 3;
    }

    @Override
    public Chronology getChronology() {
        return chronology;
    }
}
