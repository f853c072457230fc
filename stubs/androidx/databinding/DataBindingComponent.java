// Stands in for the data-binding runtime library (androidx.databinding:databinding-runtime), which is not served.
package androidx.databinding;

/**
 * The component handed to bindings for instance binding adapters. This app's bindings use only
 * static adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
