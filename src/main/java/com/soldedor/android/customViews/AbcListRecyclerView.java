package com.soldedor.android.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

/**
 * Our spin on a recyclerview with optional sticky pin
 */
public class AbcListRecyclerView extends RecyclerView {

	public static final String SCROLL_TAG = "SCROLL_POSITION";

	/**
	 * This is read by init, which runs from every constructor. It also sets the mode of
	 * PostCardDecoration.
	 */
	private boolean IS_STICKY = false;

	public AbcListRecyclerView(Context context) {
		super(context);
		init(context);
	}

	public AbcListRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AbcListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		//disable having a fixed size
		setHasFixedSize(false);

		if(IS_STICKY) {
			//snap items to the top
			final GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.TOP);
			gravitySnapHelper.attachToRecyclerView(this);
		}

		//don't keep focus on the same item after layout
		setPreserveFocusAfterLayout(false);

		//add card decoration
		addItemDecoration(new PostCardDecoration(context, IS_STICKY));
	}

	/**
	 * The settling state is read before super because super may change the scroll state on
	 * ACTION_DOWN.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		//check to see if was already scrolling
		final boolean isScrolling = getScrollState() == RecyclerView.SCROLL_STATE_SETTLING;
		final boolean response = super.onInterceptTouchEvent(e);

		//finger going down while still settling
		if ((e.getActionMasked() == MotionEvent.ACTION_DOWN) && isScrolling) {
			//let the parent intercept again
			getParent().requestDisallowInterceptTouchEvent(false);

			// When a fling is stopped at either edge, the touch is not intercepted, so children
			// get the tap. Between the edges, the result from super stands.
			if(!canScrollVertically(-1) || !canScrollVertically(1)) {
				//stop the fling when already at beginning or end of scroll
				stopScroll();
				return false;
			}
		}
		return response;
	}
}
