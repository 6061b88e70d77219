package androidx.databinding;

/**
 * The app's binding component; none of its layouts uses an instance binding adapter, so it has
 * no members.
 */
public interface DataBindingComponent {
}
