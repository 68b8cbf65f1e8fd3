// Stand-in for androidx.databinding.DataBindingComponent (databinding, not served).
package androidx.databinding;

public interface DataBindingComponent {
}
