package android.databinding;

/**
 * The component that a data-binding build generates for an app. This app's layouts use only static
 * binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
