/*
 * Base for view-pager tab fragments: the host sets a home-interaction listener and a live-video
 * listener, and subclasses react when their tab is selected again. A profile can be handed in, or
 * else it is fetched from personalization on first read. All three references are cleared on
 * destroy.
 */
package com.soldedor.android.common;

import android.content.Context;
import android.content.Intent;

import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.views.home.OnHomeInteractionListener;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;

public abstract class AbstractViewPagerFragment extends AbstractAbcFragment
	{

	private Profile profile;
	protected OnHomeInteractionListener listener;
	protected LiveVideoInteractionListener liveVideoListener;
	
	public abstract void onTabReselect();
	
	public void onDestroy() {
		super.onDestroy();
		listener = null;
		liveVideoListener = null;
		profile = null;
	}

	@Override
	public void onAuthChange(Context context, Intent intent) {
	}
	public void setOtvProfile(Profile profile) {
		// A null argument is ignored, so this setter cannot clear a profile once one is stored.
		if (profile != null) {
			this.profile = profile;
		}
	}

	public Profile getOtvProfile() {
		// The profile is loaded lazily and needs personalization, which is set only between
		// onCreate and onDestroy; before that, a profile not yet handed in stays null.
		if (profile == null && personalization != null) {
			profile = personalization.getProfile();
		}
		return profile;
	}

	public void setListener(OnHomeInteractionListener listener) {
		this.listener = listener;
	}
	
	public void setLiveVideoListener(LiveVideoInteractionListener listener) {
		this.liveVideoListener = listener;
	}
	
	protected boolean isLiveVideoPlaying() {
		// Reports not playing when no live-video listener has been set.
		return liveVideoListener != null && liveVideoListener.isLiveVideoPlaying();
	}


}
