package braroza.ultimate.android.l.theme.fragment.afollestad.silk.views.list;

/**
 * Listener that can be set on a SilkListView; it declares no methods.
 */
public interface SilkScrollListener {
}
