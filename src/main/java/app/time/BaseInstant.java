/*
 * Overrides toString only to return the text AbstractInstant formats.
 */
package app.time;

import org.joda.convert.ToString;

public abstract class BaseInstant extends AbstractInstant {

    @ToString
    @Override
    public String toString() {
        return super.toString();
    }
}
