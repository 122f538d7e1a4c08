package androidx.databinding;

/**
 * The data-binding component of this module. Every binding adapter is static, so it declares no
 * getters.
 */
public interface DataBindingComponent {
}
