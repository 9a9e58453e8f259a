package braroza.ultimate.android.l.theme.fragment.afollestad.silk.items;

/**
 * An item a SilkAdapter holds; it declares no methods.
 */
public interface SilkItem {
}
