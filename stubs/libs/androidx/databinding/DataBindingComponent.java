// Stand-in for androidx.databinding.DataBindingComponent, which Android's Gradle build generates:
// only the members this app calls (none; the generated interface is empty when no binding
// adapters are instance methods).
package androidx.databinding;

public interface DataBindingComponent {
}
