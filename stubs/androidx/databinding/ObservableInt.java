// Stands in for the androidx data-binding runtime, which no registry here serves.
package androidx.databinding;

/** An int that notifies its callbacks when it changes. */
public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
