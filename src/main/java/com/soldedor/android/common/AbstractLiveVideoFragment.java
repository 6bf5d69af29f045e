/*
 * Base for screens whose layout may contain a live-video frame: when the view is created, it puts
 * a LiveVideoFragment child into that frame and becomes its change listener. Layouts without the
 * frame get no player and no listener. The listener is dropped in onPause and set again in
 * onResume, so play-state and UI callbacks arrive only while the screen is resumed. Its own
 * callbacks do nothing, so subclasses override the ones they need.
 */
package com.soldedor.android.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.soldedor.android.R;
import com.soldedor.android.views.liveVideo.LiveVideoFragment;
import com.soldedor.android.views.liveVideo.LiveVideoOnChangeListener;

public class AbstractLiveVideoFragment extends AbstractAbcFragment implements
		LiveVideoOnChangeListener {
	public static final String TAG = "LIVE_VIDEO_FRAGMENT";
	protected LiveVideoFragment liveVideoFragment;
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FrameLayout liveVideoFrame  = view.findViewById(R.id.live_video_frame);
		if (liveVideoFrame != null) {
			Log.d(TAG, "Found Frame, initiating live video");
			// After recreation, the child manager may already hold a restored player in the frame;
			// reusing it avoids adding a second one.
			LiveVideoFragment existing = (LiveVideoFragment) getChildFragmentManager().findFragmentById(R.id.live_video_frame);
			if (existing != null) {
				liveVideoFragment = existing;
				liveVideoFragment.setOnChangeListener(this);
			} else {
				// A player kept in the field from an earlier view but absent from the manager is
				// added again rather than replaced.
				if (liveVideoFragment == null) {
					liveVideoFragment = LiveVideoFragment.newInstance();
				}
				liveVideoFragment.setOnChangeListener(this);
				getChildFragmentManager().beginTransaction().add(R.id.live_video_frame, liveVideoFragment).commit();
			}
		}
	}
	
	@Override
	public void onAuthChange(Context context, Intent intent) {
	}

	
	@Override
	public void onPause() {
		super.onPause();
		// Clearing the listener stops player callbacks from reaching a paused screen.
		if (liveVideoFragment != null) liveVideoFragment.setOnChangeListener(null);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (liveVideoFragment != null) liveVideoFragment.setOnChangeListener(this);
	}
	
	@Override
	public void onWidgetPlayStateChanged(boolean isPlaying) {
		//override in subclass
	}
	
	@Override
	public void onWidgetUIChange(boolean isUIVisible) {
		//override in subclass
	}
}
