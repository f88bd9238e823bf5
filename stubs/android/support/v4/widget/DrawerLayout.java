// Stand-in for the support library's DrawerLayout: a FrameLayout whose children laid out at the
// left or right edge (layout_gravity start, left, end or right) are drawers, shown when open and
// gone when closed. Drawers start closed.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public interface DrawerListener {
		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);
	}

	private DrawerListener listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++)
			if (edge(getChildAt(i)) == Gravity.LEFT || edge(getChildAt(i)) == Gravity.RIGHT)
				getChildAt(i).setVisibility(GONE);
	}

	public void setDrawerListener(DrawerListener listener) {
		this.listener = listener;
	}

	/** the edge a child is laid out at, Gravity.LEFT or RIGHT for a drawer */
	private int edge(View child) {
		int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
		return gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0
				: Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
	}

	/** the drawer at the given edge */
	public View drawer(int gravity) {
		for (int i = 0; i < getChildCount(); i++)
			if (edge(getChildAt(i)) == Gravity.getAbsoluteGravity(gravity, getLayoutDirection()))
				return getChildAt(i);
		return null;
	}

	public void openDrawer(int gravity) {
		View drawer = drawer(gravity);
		if (!isDrawerOpen(drawer)) {
			drawer.setVisibility(VISIBLE);
			if (listener != null)
				listener.onDrawerOpened(drawer);
		}
	}

	public void closeDrawer(View drawer) {
		if (isDrawerOpen(drawer)) {
			drawer.setVisibility(GONE);
			if (listener != null)
				listener.onDrawerClosed(drawer);
		}
	}

	public boolean isDrawerOpen(View drawer) {
		return drawer.getVisibility() == VISIBLE;
	}
}
