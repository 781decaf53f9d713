/*
 * Single callback that hands its implementer a new constraint state of type T.
 */
package app.constraints;

public interface ConstraintListener<T> {

    void onChanged(T constraintState);
}
