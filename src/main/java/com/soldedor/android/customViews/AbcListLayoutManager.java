/*
 * Lays out a list and, in overlap mode, restyles every child after each vertical scroll offset so
 * an item that scrolls above a pin line stays visually held there while it fades and shrinks and
 * the next item slides over it. The mode starts as MODE_NORMAL and is changed with setMode or
 * setModeOverlap. topOffset is read from resources by init during construction and sets both the
 * pin line and the downward shift of items that are not pinned.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldedor.android.R;

/**
 * Our spin on a LinearLayoutManager with overlapping items
 */
public class AbcListLayoutManager extends LinearLayoutManager {

	public static final int MODE_NORMAL = 0;
	public static final int MODE_OVERLAP = 1;
	
	/**
	 * Floors for a pinned item's fade and shrink; scale only bottoms out once the item is pushed
	 * up by a full previous-item height.
	 */
	private static final float MIN_ALPHA = 0.05f;
	private static final float MIN_SCALE = 0.9f;

	private Context context;
	private int mode = MODE_NORMAL;
	private int topOffset;

	public AbcListLayoutManager(Context context) {
		super(context);
		init(context);
	}

	public AbcListLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
		init(context);
	}

	public AbcListLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	@Override
	public void offsetChildrenVertical(int dy) {
		super.offsetChildrenVertical(dy);
		//pin view top
		if (isOverlapMode()) {
			final int childCount = getChildCount();
			for (int i = 0; i < childCount; ++i) {
				final View previousView = (i > 0) ? getChildAt(i - 1) : null;
				final View currentView = getChildAt(i);
				pinTop(currentView, previousView);
			}
		}
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		if (mode == MODE_NORMAL || mode == MODE_OVERLAP) {
			this.mode = mode;
		}
	}

	public void setModeOverlap(boolean isOverlap) {
		this.mode = (isOverlap) ? MODE_OVERLAP : MODE_NORMAL;
	}

	private void init(Context context) {
		this.context = context;
		topOffset = context.getResources().getDimensionPixelSize(R.dimen.span_6);
	}

	private void pinTop(View currentView, View previousView) {
		if (currentView == null) {
			return;
		}
		final int itemTopDecorationHeight = getTopDecorationHeight(currentView);
		final int currentViewHeight = getDecoratedMeasuredHeight(currentView);
		final float viewToDimHeight = (previousView == null) ? currentViewHeight : getDecoratedMeasuredHeight(previousView);
		final int top = getDecoratedTop(currentView);
		final int bottom = getDecoratedBottom(currentView);
		final int pinLine = topOffset - itemTopDecorationHeight;
		// Items that have not crossed the pin line are still shifted down by topOffset, at full
		// size and opacity.
		int translation = topOffset;
		float alpha = 1;
		float scale = 1;
		//check to pin item or not
		if (top < pinLine && bottom > 0) {
			// Example: topOffset 30 and a top decoration of 10 give a pin line of 20; a top of -40
			// gives dif 60, which translates the view back to the pin line, and a previous item
			// 200 tall gives alpha 0.7 and scale 0.97.
			final int dif = ((top - pinLine) * -1);
			translation = dif;
			alpha = 1 - Math.abs(dif / viewToDimHeight);
			scale = 1 - (float) 0.1 * (Math.abs(dif / viewToDimHeight));
			if (alpha < MIN_ALPHA) {
				alpha = MIN_ALPHA;
			}
			if (scale < MIN_SCALE) {
				scale = MIN_SCALE;
			}
			currentView.setPivotY(pinLine);
		}

		//set dimens
		currentView.setScaleX(scale);
        currentView.setScaleY(scale);

		//set alpha
		currentView.setAlpha(alpha);

		currentView.setTranslationY(translation);
	}


	private boolean isOverlapMode() {
		return MODE_OVERLAP == mode;
	}

	private boolean isNormalMode() {
		return MODE_NORMAL == mode;
	}
}
