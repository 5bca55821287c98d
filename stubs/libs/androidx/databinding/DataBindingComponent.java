// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served): only the members this app calls.
package androidx.databinding;

/**
 * Holder of the binding-adapter instances of an app's layouts. This app's layouts use no instance
 * binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
