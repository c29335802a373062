// Stands in for the androidx data-binding runtime, which no registry here serves.
package androidx.databinding;

/** A value that notifies its callbacks when set to another object. */
public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** Notifies only when value is another object than the one held (compared by reference). */
    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
