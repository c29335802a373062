// Stands in for the androidx data-binding runtime, which no registry here serves.
package androidx.databinding;

/** Holds the binding adapters of a layout; the app's bindings only pass it along. */
public interface DataBindingComponent {
}
