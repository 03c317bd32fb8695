package androidx.databinding;

/**
 * Empty: every binding adapter of this app is static, so no component supplies any.
 */
public interface DataBindingComponent {
}
