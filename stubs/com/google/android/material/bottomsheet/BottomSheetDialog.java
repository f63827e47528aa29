package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (Material Components, not served by Maven
 * Central): the members the project calls. A modal dialog, without title, over the whole window, whose content sits in a sheet: the content
 * view goes into a container (white background, CoordinatorLayout.LayoutParams with a hideable, expanded
 * BottomSheetBehavior), the container into a CoordinatorLayout, which is the dialog's view.
 */
public class BottomSheetDialog extends Dialog {
	private final FrameLayout container;

	public BottomSheetDialog(Context context) {
		super(context);
		CoordinatorLayout coordinator = new CoordinatorLayout(getContext());
		container = new FrameLayout(getContext());
		container.setBackground(new ColorDrawable(Color.WHITE));
		BottomSheetBehavior<FrameLayout> behavior = new BottomSheetBehavior<>();
		behavior.setHideable(true);
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.setBehavior(behavior);
		coordinator.addView(container, lp);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(coordinator);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/** The view becomes the sheet's content. */
	@Override
	public void setContentView(View view) {
		container.removeAllViews();
		container.addView(view);
	}
}
