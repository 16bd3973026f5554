package androidx.databinding;

/**
 * The binding component type that the data-binding runtime and the app's bindings name: the app
 * has no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
