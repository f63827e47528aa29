package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (androidx, not served by Maven Central): the members the
 * project calls. It fills the room it is given and stacks its children at their margins, as a FrameLayout would; a child
 * whose layout parameters carry a Behavior is placed by that behavior instead.
 */
public class CoordinatorLayout extends ViewGroup {

	public CoordinatorLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int largeur = 0, hauteur = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View enfant = getChildAt(i);
			if (enfant.getVisibility() != GONE) {
				measureChildWithMargins(enfant, widthSpec, 0, heightSpec, 0);
				largeur = Math.max(largeur, enfant.getMeasuredWidth());
				hauteur = Math.max(hauteur, enfant.getMeasuredHeight());
			}
		}
		// Unbounded (in a scrolling parent), it takes its tallest child; otherwise all the room it is given.
		setMeasuredDimension(MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? largeur : MeasureSpec.getSize(widthSpec),
				MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? hauteur : MeasureSpec.getSize(heightSpec));
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View enfant = getChildAt(i);
			LayoutParams lp = (LayoutParams) enfant.getLayoutParams();
			if (enfant.getVisibility() == GONE || (lp.behavior != null && ((Behavior) lp.behavior).onLayoutChild(this, enfant, getLayoutDirection()))) {
				continue;
			}
			int gauche = getPaddingLeft() + lp.leftMargin, haut = getPaddingTop() + lp.topMargin;
			enfant.layout(gauche, haut, gauche + enfant.getMeasuredWidth(), haut + enfant.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
	}

	/** A child's size and margins, and the behavior that places it. */
	public static class LayoutParams extends ViewGroup.MarginLayoutParams {
		Behavior<?> behavior;

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(ViewGroup.MarginLayoutParams source) {
			super(source);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		public void setBehavior(Behavior behavior) {
			this.behavior = behavior;
		}
	}

	/** Places a child of a CoordinatorLayout. */
	public abstract static class Behavior<V extends View> {
		/** Lays the child out and returns true, or returns false to leave it to the CoordinatorLayout. */
		public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
			return false;
		}
	}
}
