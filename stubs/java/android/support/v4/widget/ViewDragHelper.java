package android.support.v4.widget;

/**
 * Stand-in for the support library's ViewDragHelper. Only the type is needed: the drawers here
 * are opened by openDrawer(View), not dragged, so DrawerLayout holds no drag helpers.
 */
public class ViewDragHelper {
}
