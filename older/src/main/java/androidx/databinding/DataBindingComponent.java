// What the data binding compiler generates into an app that uses data binding (androidx.databinding.DataBindingComponent);
// the tree holds the rest of its output. The older app declares no binding adapters with instance methods, so the
// component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
