// Stand-in for the class the data binding compiler generates into each app that uses data binding
// (androidx.databinding.DataBindingComponent): the older app declares no binding adapters with
// instance methods, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
