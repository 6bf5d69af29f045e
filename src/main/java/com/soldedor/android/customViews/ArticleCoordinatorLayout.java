/*
 * Coordinator layout that stops claiming move and up events once the view with id post_prev_title
 * has been translated to or above a threshold of span_100 pixels, leaving those events to its
 * children; every other case falls back to the normal interception.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.soldedor.android.R;
import com.soldedor.android.utils.Utils;

public class ArticleCoordinatorLayout extends CoordinatorLayout {


	private float threshold;

	public ArticleCoordinatorLayout(Context context) {
		super(context);
		init();
	}

	public ArticleCoordinatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ArticleCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();

		// Looked up on every event, so the layout must contain a view with this id.
		final View view = findViewById(R.id.post_prev_title);
		final float translationY = view.getTranslationY();

		if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
			 if(translationY <= threshold) {
				return false;
			}
		}

		return super.onInterceptTouchEvent(ev);
	}

	private void init() {
		threshold = Utils.getPixelSize(getContext(), R.dimen.span_100);
	}

}
