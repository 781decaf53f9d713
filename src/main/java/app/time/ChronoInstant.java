package app.time;


import java.io.Serializable;

import chronology.Chronology;

public abstract class ChronoInstant extends BaseInstant implements Serializable {
    /**
     * volatile, so a write from one thread is seen by later reads on another.
     */
    public volatile long millis;
    public volatile Chronology chronology;

    public ChronoInstant(long millis, Chronology chronology) {
        this.chronology = chronology;
        this.millis = millis;
        // At the two long extremes, the chronology is always replaced by its UTC form; a null
        // chronology there throws.
        if (this.millis == Long.MIN_VALUE || this.millis == Long.MAX_VALUE) {
            this.chronology = this.chronology.withUtc();
        }
    }


    /**
     * The chronology to use.
     *
     * @return the chronology to use
     */
    @Override
    public Chronology getChronology() {
        return chronology;
    }

    /**
     * Gets the millisecond instant.
     *
     * @return the millisecond instant
     */
    @Override
    public long getMillis() {
        return millis;
    }
}
