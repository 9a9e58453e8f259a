package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActionBarDrawerToggle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the support library's DrawerLayout. The first child is the content; the later
 * children with layout_gravity start or end are drawers kept hidden until opened. An open
 * drawer lies over the content with its shadow at its inner edge, and a tap on the content
 * closes it.
 */
public class DrawerLayout extends FrameLayout {
    /** Shadow drawn at the right edge of the left drawer. */
    public Drawable mShadowLeft;
    /** Shadow drawn at the left edge of the right drawer. */
    public Drawable mShadowRight;
    private ActionBarDrawerToggle listener;
    private final Set<View> opening = new HashSet<View>();

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(ActionBarDrawerToggle listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 1; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                getChildAt(i).setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Opens the drawer. As the library's opening animation does, it comes on screen on the next
     * turn of the main loop, so isDrawerVisible(View) still answers false right after this call.
     */
    public void openDrawer(final View drawer) {
        // No drawer check here; the library throws IllegalArgumentException for a view that is not
        // a drawer.
        if (drawer.getVisibility() == VISIBLE || !opening.add(drawer)) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (opening.remove(drawer)) {
                    drawer.setVisibility(VISIBLE);
                    invalidate();
                    if (listener != null) {
                        // The offset jumps straight to 1 here, and to 0 on close; the library
                        // reports each step of the slide.
                        listener.onDrawerSlide(drawer, 1);
                        listener.onDrawerOpened(drawer);
                    }
                }
            }
        });
    }

    /** Closes the drawer. */
    public void closeDrawer(View drawer) {
        opening.remove(drawer);
        if (drawer.getVisibility() != VISIBLE) {
            return;
        }
        // Hidden at once, so isDrawerVisible is false right away; the library slides the drawer
        // out first.
        drawer.setVisibility(INVISIBLE);
        invalidate();
        if (listener != null) {
            listener.onDrawerSlide(drawer, 0);
            listener.onDrawerClosed(drawer);
        }
    }

    /** The drawer on the gravity's side, or null. */
    public View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 1; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == side) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int side(View drawer) {
        int gravity = ((LayoutParams) drawer.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        return indexOfChild(child) > 0 && (side(child) == Gravity.LEFT || side(child) == Gravity.RIGHT);
    }

    /** Whether the drawer is open. */
    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Whether the drawer is on screen. */
    public static boolean isDrawerVisible(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** The gravity's name, for messages. */
    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    private View openDrawer() {
        for (int i = 1; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i)) && isDrawerOpen(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static boolean outside(View drawer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        return x < drawer.getLeft() || x >= drawer.getRight() || y < drawer.getTop() || y >= drawer.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View drawer = openDrawer();
        if (drawer != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return outside(drawer, event);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View drawer = openDrawer();
        if (drawer == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && outside(drawer, event)) {
            closeDrawer(drawer);
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 1; i < getChildCount(); i++) {
            View drawer = getChildAt(i);
            boolean left = side(drawer) == Gravity.LEFT;
            Drawable shadow = left ? mShadowLeft : mShadowRight;
            if (shadow == null || !isDrawer(drawer) || !isDrawerOpen(drawer)) {
                continue;
            }
            int width = shadow.getIntrinsicWidth();
            int x = left ? drawer.getRight() : drawer.getLeft() - width;
            shadow.setBounds(x, drawer.getTop(), x + width, drawer.getBottom());
            shadow.draw(canvas);
        }
    }
}
