/*
 * Frame layout whose height follows a width:height ratio given as a string such as 16:9, from the
 * aspectRatio XML attribute or setAspectRatio, defaulting to 1:1. When the width is exact the
 * height is derived from it directly; otherwise the children are measured as a frame layout would
 * to find the needed width, and the height is derived from that. Both sizes are then passed to the
 * normal frame layout measurement as exact sizes.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.soldedor.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Creats a var for a frame layout in the shape of an aspect ratio without the need of measurement tricks
 *
 * END => width takes up parent, height is shrunk by ratio
 */
public class AspectRatioFrameLayout extends FrameLayout {
	/**
	 * Accepts unsigned decimals on both sides, such as 16:9 or 2.35:1; signs, spaces and extra
	 * colons fail the whole match.
	 */
	private static final String ASPECT_RATIO_REGEX = "^([0-9]+\\.?[0-9]*):([0-9]+\\.?[0-9]*)$";

	private static final Pattern aspectRatioPattern = Pattern.compile(ASPECT_RATIO_REGEX);

	private String aspectRatio = "1:1";
	private float aspectWidth = 1;
	private float aspectHeight = 1;

	/**
	 * Without attributes the ratio stays at the 1:1 default.
	 */
	public AspectRatioFrameLayout(Context context) {
		super(context);
	}

	public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		parseAttrs(attrs);
	}

	public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		parseAttrs(attrs);
	}

	public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		parseAttrs(attrs);
	}

	private void parseAttrs(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout);
		String ar;
		try {
			// The string is read before recycle releases the array; an unset attribute leaves it
			// null, which isValidAspectRatio rejects.
			ar = a.getString(R.styleable.AspectRatioFrameLayout_aspectRatio);
		} finally {
			a.recycle();
		}
		if (isValidAspectRatio(ar)) {
			parseAspectRatio(ar);
		}

	}

	private boolean isValidAspectRatio(String aspectRatio) {
		return (aspectRatio != null && aspectRatio.matches(ASPECT_RATIO_REGEX));
	}

	private boolean parseAspectRatio(String aspectRatio) {
		Matcher aspectRatioMatcher = aspectRatioPattern.matcher(aspectRatio);

		if (aspectRatioMatcher.find()) {
			float aspectWidth = -1;
			// The -1 sentinels survive only if parsing throws, and the check below then rejects
			// the string and keeps the old ratio.
			float aspectHeight = -1;
			try {
				aspectWidth = Float.parseFloat(aspectRatioMatcher.group(1));
				aspectHeight = Float.parseFloat(aspectRatioMatcher.group(2));
			} catch (Exception e) {
				Log.e("OOPS", e.getMessage());
			}

			if (aspectWidth > -1 && aspectHeight > -1) {
				this.aspectRatio = aspectRatio;
				this.aspectWidth = aspectWidth;
				this.aspectHeight = aspectHeight;
				return true;
			}
		}
		return false;
	}

	public void setAspectRatio(String aspectRatio) {
		// Layout is requested only for an accepted ratio; an invalid string leaves the previous
		// one in place.
		if (parseAspectRatio(aspectRatio)) {
			requestLayout();
		}
	}

	public String getAspectRatio() {
		return aspectRatio;
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY) {
			// Example: an exact width of 1080 with 16:9 gives a height of 1080*9/16 = 607.5,
			// rounded to 608.
			int aspectHeightMeasureSpec =
					MeasureSpec.makeMeasureSpec(Math.round((MeasureSpec.getSize(widthMeasureSpec) * aspectHeight / aspectWidth)), MeasureSpec.EXACTLY);
			super.onMeasure(widthMeasureSpec, aspectHeightMeasureSpec);
		} else {
			int count;

			final boolean measureMatchParentChildren = getMeasureAllChildren();

			List<View> matchParentChildren = new ArrayList<>();

			count = getChildCount();

			final Drawable foreground = getForeground();

			int maxWidth = 0;
			int maxHeight = 0;
			int childState = 0;

			View child;
			LayoutParams lp;
			for (int i = 0; i < count; i++) {
				child = getChildAt(i);
				// GONE children are skipped unless measureAllChildren is set.
				if (measureMatchParentChildren || !isHidden(child)) {
					measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

					lp = (LayoutParams) child.getLayoutParams();
					maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
					maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
					childState = combineMeasuredStates(childState, child.getMeasuredState());

					if (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT) {
						matchParentChildren.add(child);
					}
				}
			}

			// Account for padding and compute view dimensions
			int padL = getPaddingLeft();
			int padR = getPaddingRight();

			// Foreground padding wins over smaller view padding on each side.
			if (foreground != null) {
				Rect pad = new Rect();
				if (foreground.getPadding(pad)) {
					padL = Math.max(padL, pad.left);
					padR = Math.max(padR, pad.right);
				}
			}

			// Check against our minimum width
			maxWidth = Math.max(maxWidth + padL + padR, getSuggestedMinimumWidth());
			if (foreground != null) {
				maxWidth = Math.max(maxWidth, foreground.getMinimumWidth());
			}

			int w = maxWidth;
			// Example: a widest child of 400 with 10 px padding on each side gives w = 420, and a
			// 4:3 ratio gives h = 315.
			int h = Math.round(w * aspectHeight / aspectWidth);

			//set var dims by ratio
			int aspectHeightMeasureSpec =
					MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
			int aspectWidthMeasureSpec =
					MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);

			super.onMeasure(aspectWidthMeasureSpec, aspectHeightMeasureSpec);
		}
	}

	/**
	 * Whether the given MeasureSpec is not of mode EXACTLY
	 */
	private boolean needsMeasure(int measureSpec) {
		return MeasureSpec.getMode(measureSpec) != MeasureSpec.EXACTLY;
	}

	private boolean isHidden(View child) {
		return child.getVisibility() == GONE;
	}
}
