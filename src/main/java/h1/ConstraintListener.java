package h1;

public interface ConstraintListener<T> {

    void onChanged(T constraintState);
}
