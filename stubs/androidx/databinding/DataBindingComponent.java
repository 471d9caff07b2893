/* Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served): the app declares no binding-adapter instances, so it has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
