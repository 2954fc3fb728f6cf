package androidx.databinding;

/**
 * The component that DataBindingUtil hands to each binding. The app declares no instance binding
 * adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
