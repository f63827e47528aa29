package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components, not served by Maven
 * Central): the members the project calls. It holds the sheet's state, its heights (peek height, half-expanded ratio,
 * expanded offset) and its callbacks, and places the sheet's top in its CoordinatorLayout by the state. A state change takes
 * effect at once (no dragging, no settling animation, no saved state): the view moves and the callbacks run before
 * setState returns.
 */
public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
	public static final int STATE_EXPANDED = 3;
	public static final int STATE_COLLAPSED = 4;
	public static final int STATE_HIDDEN = 5;
	public static final int STATE_HALF_EXPANDED = 6;

	private int state = STATE_COLLAPSED;
	private int peekHeight;
	private float halfExpandedRatio = 0.5F;
	private int expandedOffset;
	private boolean hideable, skipCollapsed, fitToContents = true;
	private final List<BottomSheetCallback> callbacks = new ArrayList<>();
	/** The view last laid out under this behavior. */
	private V view;

	/** This stand-in has no touch dragging: accepted, changes nothing. */
	public void setDraggable(boolean draggable) {
	}

	/** True: expanded shows the whole sheet above the bottom; false: expanded puts the sheet's top at the expanded offset. */
	public void setFitToContents(boolean fitToContents) {
		this.fitToContents = fitToContents;
	}

	/** This stand-in saves no state: accepted, changes nothing. */
	public void setSaveFlags(int flags) {
	}

	public void setPeekHeight(int peekHeight) {
		this.peekHeight = Math.max(0, peekHeight);
	}

	public int getPeekHeight() {
		return peekHeight;
	}

	public void setHalfExpandedRatio(float ratio) {
		if (ratio <= 0 || ratio >= 1) {
			throw new IllegalArgumentException("ratio must be a float value between 0 and 1");
		}
		halfExpandedRatio = ratio;
	}

	public float getHalfExpandedRatio() {
		return halfExpandedRatio;
	}

	public void setExpandedOffset(int offset) {
		if (offset < 0) {
			throw new IllegalArgumentException("offset must be greater than or equal to 0");
		}
		expandedOffset = offset;
	}

	public void setHideable(boolean hideable) {
		this.hideable = hideable;
	}

	public boolean isHideable() {
		return hideable;
	}

	/** True: collapsing goes on to hidden when the sheet may hide. */
	public void setSkipCollapsed(boolean skipCollapsed) {
		this.skipCollapsed = skipCollapsed;
	}

	public int getState() {
		return state;
	}

	/** Moves the sheet to a state; hidden is refused while the sheet may not hide. */
	public void setState(int newState) {
		if (newState == STATE_COLLAPSED && skipCollapsed && hideable) {
			newState = STATE_HIDDEN;
		}
		if (newState == state || (newState == STATE_HIDDEN && !hideable)) {
			return;
		}
		state = newState;
		boolean place = view != null && view.getParent() instanceof View && view.isLaidOut();
		if (place) {
			view.offsetTopAndBottom(getTop(state, ((View) view.getParent()).getHeight(), view.getHeight()) - view.getTop());
		}
		for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
			callback.onStateChanged(view, state);
			if (place) {
				callback.onSlide(view, getSlideOffset());
			}
		}
	}

	public void addBottomSheetCallback(BottomSheetCallback callback) {
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	@Override
	public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
		view = child;
		CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
		int gauche = parent.getPaddingLeft() + lp.leftMargin;
		int haut = getTop(state, parent.getHeight(), child.getMeasuredHeight());
		child.layout(gauche, haut, gauche + child.getMeasuredWidth(), haut + child.getMeasuredHeight());
		return true;
	}

	/** The top of a sheet of this height in a parent of this height, in a state. */
	private int getTop(int etat, int hauteurParent, int hauteurVue) {
		switch (etat) {
			case STATE_EXPANDED:
				return fitToContents ? Math.max(0, hauteurParent - hauteurVue) : expandedOffset;
			case STATE_HALF_EXPANDED:
				return Math.round(hauteurParent * (1 - halfExpandedRatio));
			case STATE_HIDDEN:
				return hauteurParent;
			default:
				return hauteurParent - peekHeight;
		}
	}

	/** -1 hidden, 0 collapsed, 1 expanded, in proportion between. */
	private float getSlideOffset() {
		int hauteur = ((View) view.getParent()).getHeight();
		int replie = getTop(STATE_COLLAPSED, hauteur, view.getHeight()), etendu = getTop(STATE_EXPANDED, hauteur, view.getHeight());
		int haut = view.getTop();
		if (haut > replie) {
			return hauteur == replie ? -1 : (float) (replie - haut) / (hauteur - replie);
		}
		return replie == etendu ? 1 : (float) (replie - haut) / (replie - etendu);
	}

	/** Told of the sheet's state changes and moves. */
	public abstract static class BottomSheetCallback {
		public abstract void onStateChanged(View bottomSheet, int newState);

		public abstract void onSlide(View bottomSheet, float slideOffset);
	}
}
