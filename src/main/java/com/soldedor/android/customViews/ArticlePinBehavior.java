/*
 * Drives a two-stage pin animation for an ArticlePinLayout as a sibling AppBarLayout collapses.
 * Each dependency change turns the app bar's visible height into a progress from 0 (expanded) to 1
 * (collapsed); up to 0.4 the headline fades and the video frame slides up over it, after that the
 * video shrinks from full display width toward 45% while the headline moves beside it. Start and
 * end geometry is measured once by setProperties, after the headline has a height, and cached in
 * fields that each later step reads. Each change is applied at once and again one second later,
 * with any pending replay cancelled first.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.soldedor.android.R;
import com.soldedor.android.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;

public class ArticlePinBehavior extends CoordinatorLayout.Behavior<ArticlePinLayout> {
	public static final String TAG = "PINNER";

	/**
	 * Milliseconds before the same change is applied again.
	 */
	private static final int CALLBACK_DELAY = 1000;
	/**
	 * The two stage lengths split the 0..1 progress range: stage one covers 0 to 0.4, stage two
	 * the remaining 0.6.
	 */
	private static final float FIRST_STAGE_LENGTH = 0.4f;
	private static final float SECOND_STAGE_LENGTH = 0.6f;
	/**
	 * Pinned video width as a share of the display width, e.g. 1080 px gives 486 px.
	 */
	private static final float PINNED_VIDEO_WIDTH_RATIO = 0.45f;


	/**
	 * Set once setProperties has measured a headline height; until then each call measures again.
	 */
	private boolean initialised = false;

	//progress stats
	private float startToolbarHeight = 0;
	private float endToolbarHeight = 0;
	private float diffToolbarHeight = 0;

	//start stats
	private int startVideoHeight;
	private int startVideoWidth;
	private int startVideoTop;
	private int startTitleHeight;
	private int startTitleWidth;
	private int startTitleLeft; //always 0

	//end stats
	private int endVideoHeight;
	private int endVideoWidth;
	private int endVideoTop; //always 0
	private int endTitleHeight;
	private int endTitleWidth;
	private int endTitleLeft;

	//diff stats
	private int diffVideoHeight;
	private int diffVideoWidth;
	private int diffVideoTop;
	private int diffTitleHeight;
	private int diffTitleWidth;
	private int diffTitleLeft;

	private int titleRed;
	private int titleGreen;
	private int titleBlue;

	private int pinnedPadding = 0;
	private int unpinnedPadding = 0;


	private FrameLayout video;
	private TextView title;
	private ImageView closeBtn;

	private Handler handler;
	private Runnable handlerCallback;


	public ArticlePinBehavior() {
		super();
	}

	public ArticlePinBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}



	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, ArticlePinLayout child, View dependency) {
		return dependency instanceof AppBarLayout;
	}

	@Override
	public boolean onDependentViewChanged(final CoordinatorLayout parent, final ArticlePinLayout child, final View dependency) {
		Log.d(TAG, "---------------------------------------------------");

		//remove pending callback
		if(handler != null) {
			Log.d(TAG, "=== removing callback");
			// Cancels the replay posted by the previous change so only the latest one is pending.
			handler.removeMessages(0);
			handler.removeCallbacks(handlerCallback);
			handler = null;
			handlerCallback = null;
		}

		//handle threshold change
		boolean response = handleDependencyChange(parent, child, dependency);

		//run the change once more after a delay
		handler = new Handler();
		handlerCallback = new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "### callback happened");
				handleDependencyChange(parent, child, dependency);
			}
		};
		handler.postDelayed(handlerCallback, CALLBACK_DELAY);

		Log.d(TAG, "===================================================");

		// The immediate pass's result tells CoordinatorLayout whether the child changed; the
		// delayed replay's result is dropped.
		return response;
	}



	private boolean handleDependencyChange(final CoordinatorLayout parent, final ArticlePinLayout child, final View dependency) {
		//load start and end stats once
		initProperties(child, dependency);

		//get new progress
		startToolbarHeight = dependency.getHeight();
		diffToolbarHeight = startToolbarHeight - endToolbarHeight;
		// getY goes negative as the app bar scrolls up: a height of 600 at Y -300 gives a visible
		// height of 300, which is then held at no less than the end toolbar height.
		float currentToolbarHeight = startToolbarHeight + dependency.getY();
		if(currentToolbarHeight < endToolbarHeight) {
			currentToolbarHeight = endToolbarHeight;
		}

		//scrolling up is 1 progress, scrolling down is 0
		float progress = (startToolbarHeight - currentToolbarHeight) / diffToolbarHeight;

		// Example: start 600 and end 150 with 300 visible give (600-300)/450 = 0.667; a zero
		// height difference gives 0/0, which is NaN and is reset here.
		if(Float.isNaN(progress)) {
			progress = 0;
		}

		if(progress < 0) {
			progress = 0;
		} else if(progress > 1) {
			progress = 1;
		}

		//ensure start stats loaded by now
		if(startTitleHeight == 0) {
			// A zero start headline height means setProperties has not finished measuring, so
			// nothing is moved yet.
			Log.d(TAG, "dropping "+Float.isNaN(progress)+" "+startTitleHeight);
			return false;
		}

		Log.d(TAG, "progress: "+progress);

		int nextVideoTop = startVideoTop;

		float stageLength = 0;
		float stageProgress = 0;

		// Video width shrinks linearly over the whole range: 1080 wide with a 594 difference at
		// progress 0.667 gives 684; the height then comes from Utils.get16by9Height.
		int nextVideoW = startVideoWidth - Math.round(diffVideoWidth * progress);
		int nextVideoH = Utils.get16by9Height(nextVideoW);

		child.setVisibility(View.VISIBLE);

		if (progress <= FIRST_STAGE_LENGTH) {
			//calc stage particular stat
			stageLength = FIRST_STAGE_LENGTH;
			// Example: progress 0.2 gives stageProgress 0.5, so the headline is at half alpha and,
			// with a 200 px headline, the video top moves from 200 to 100.
			stageProgress = progress / stageLength;
			Log.d(TAG, "1 stageProgress: "+stageProgress);

			//fade out title
			setTitleAlpha(1 - stageProgress);

			//fix dims
			setTitleDims(startTitleWidth, startTitleHeight);

			//move title back to start
			setTitleLeft(startTitleLeft);

			//set unpinned title
			setUnpinnedTitle();

			//move video with title
			nextVideoTop -= (int) Math.floor(diffVideoTop * stageProgress);
			setVideoTop(nextVideoTop);

			closeBtn.setVisibility(View.GONE);

		} else {
			stageLength = SECOND_STAGE_LENGTH;
			// Example: progress 0.7 gives stageProgress 0.5; diffTitleLeft is minus the pinned
			// video width, so with 486 the headline's left becomes 243, and its width is the
			// display width left over by the current video width.
			stageProgress = (progress - FIRST_STAGE_LENGTH) / stageLength;
			Log.d(TAG, "2 stageProgress: "+stageProgress);

			//set pinned title
			setPinnedTitle();

			//shift title over to video
			int nextTitleLeft = startTitleLeft - Math.round(diffTitleLeft * stageProgress);
			setTitleLeft(nextTitleLeft);

			//shrink layout dims
			int nextTitleWidth = startTitleWidth - nextVideoW;

			setTitleDims(nextTitleWidth, nextVideoH);

			nextVideoTop = 0;
			setVideoTop(nextVideoTop);

			//show title and close button near the end of the stage
			if(stageProgress > 0.9f) {
				// Past 0.9 of this stage, i.e. overall progress above 0.94, the headline and close
				// button appear together; before that the headline is fully transparent.
				setTitleAlpha(1);
				closeBtn.setVisibility(View.VISIBLE);
			} else {
				setTitleAlpha(0);
				closeBtn.setVisibility(View.GONE);
			}
		}

		setVideoDims(nextVideoW, nextVideoH);

		// Determine if pinned or not. Based on 10%
		final boolean pinned = progress < 0.1f ? false : true;
		// Pinning starts at progress 0.1, inside stage one, so the layout reports pinned while the
		// headline is still fading out.
		if (pinned) {
			Log.d(TAG, "IS PINNED");
			child.onPinChange(true);

			//re-invalidate everything for proper sizing
			child.invalidate();
			video.requestLayout();
			title.requestLayout();

		} else {
			Log.d(TAG, "NOT PINNED");
			// Below 0.1 the headline is then reset to full alpha, overriding the stage-one fade,
			// e.g. progress 0.05 would otherwise leave alpha 0.875.
			child.onPinChange(false);

			//readjust title back to full
			setTitleAlpha(1);
		}

		// Progress is already clamped to 0..1, so this is false only when fully collapsed.
		final boolean resetPosition = (progress >= 0 && progress < 1);

		return resetPosition;
	}

	private void setCallback() {

	}

	private void setPinnedTitle() {

		// Text sizes here are in scaled pixels; the pinned headline is smaller, limited to three
		// lines, and has double the unpinned padding on its right.
		title.setTextSize(13);
		title.setMaxLines(3);
		title.setPadding(pinnedPadding, pinnedPadding, unpinnedPadding*2, pinnedPadding);
	}

	private void setUnpinnedTitle() {

		title.setTextSize(18);
		title.setMaxLines(100);
		title.setPadding(pinnedPadding, unpinnedPadding, pinnedPadding, unpinnedPadding);
	}

	private void setTitleAlpha(float alpha) {
		title.setTextColor(Color.argb(Math.round(255*alpha), titleRed, titleGreen, titleBlue));
	}

	private void setTitleLeft(int left) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) title.getLayoutParams();
		// The margin takes the magnitude of the value passed, so a negative left would be mirrored
		// to a positive margin.
		params.leftMargin = Math.abs(left);
		title.setLayoutParams(params);
		Log.d(TAG, "titleLeft: "+left);
	}

	private void setVideoTop(int top) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) video.getLayoutParams();
		params.topMargin = top;
		video.setLayoutParams(params);
		Log.d(TAG, "videoTop: "+top);
	}

	private void setVideoDims(int width, int height) {
		Log.d(TAG, "videoDims: "+width+"x"+height);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) video.getLayoutParams();
		params.width = Math.abs(width);
		params.height = Math.abs(height);
		video.setLayoutParams(params);
	}

	private void setTitleDims(int width, int height) {
		Log.d(TAG, "titleDims: "+width+"x"+height);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) title.getLayoutParams();
		params.width = Math.abs(width);
		params.height = Math.abs(height);
		title.setLayoutParams(params);
	}

	private void initProperties(final ArticlePinLayout child, View dependency) {
		if(!initialised) {
			setProperties(child, dependency);
		}
	}

	public void setProperties(final ArticlePinLayout child, final View dependency) {
		//assign expanded dims (bottom)
		endToolbarHeight = dependency.findViewById(R.id.toolbar).getHeight();
		startToolbarHeight = dependency.getHeight();
		diffToolbarHeight = startToolbarHeight - endToolbarHeight;

		//find the pinned views
		video = child.findViewById(R.id.pin_media_frame);
		title = child.findViewById(R.id.pin_headline);
		closeBtn = child.findViewById(R.id.pin_close);

		//wait until the title has been laid out
		int startH = title.getHeight();

		// The views are found before this check, so they are set even when measuring is postponed;
		// initialised stays false and the next call retries.
		if(startH <= 0) {
			return;
		}

		Context context = child.getContext();
		//start layout consistent of header and video above
		int displayWidth = Utils.getDisplayWidth(context);
		startVideoWidth = displayWidth;
		startVideoHeight = Utils.get16by9Height(startVideoWidth);

		//end layout consistent of video pinned with header below
		endVideoWidth = Math.round(startVideoWidth * PINNED_VIDEO_WIDTH_RATIO);
		// Scales the start video height by the same ratio as the width, e.g. a 486 wide end frame
		// from a 1080 wide start keeps 0.45 of the start height.
		endVideoHeight = Math.round((float) endVideoWidth * startVideoHeight / startVideoWidth); //keep aspect ratio

		//shrink title to the width of remaining space
		startTitleWidth = displayWidth;
		endTitleWidth = startVideoWidth - endVideoWidth;

		//keep the first measured title height
		if(startTitleHeight <= 0) {
			startTitleHeight = title.getHeight();
		}
		endTitleHeight = endVideoHeight;

		startTitleLeft = 0;
		endTitleLeft = endVideoWidth;

		// The video starts below the full headline and ends at the top, so diffVideoTop equals the
		// headline height.
		startVideoTop = title.getHeight();
		endVideoTop = 0;

		//get difference in dims
		diffTitleHeight = startTitleHeight - endTitleHeight;
		diffTitleWidth = startTitleWidth - endTitleWidth;
		diffTitleLeft = startTitleLeft - endTitleLeft;

		diffVideoHeight = startVideoHeight - endVideoHeight;
		diffVideoWidth = startVideoWidth - endVideoWidth;
		diffVideoTop = startVideoTop - endVideoTop;


		pinnedPadding = Utils.getPixelSize(context, R.dimen.span_15);
		unpinnedPadding = Utils.getPixelSize(context, R.dimen.span_20);

		int titleColor = ContextCompat.getColor(context, R.color.textColorDark);
		titleRed = Color.red(titleColor);
		titleGreen = Color.green(titleColor);
		titleBlue = Color.blue(titleColor);

		setTitleAlpha(1);

		if(startTitleHeight > 0) {
			initialised = true;
		}

	}

}
