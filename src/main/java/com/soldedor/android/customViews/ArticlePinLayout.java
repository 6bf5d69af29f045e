/*
 * Frame layout that holds the pin state set by ArticlePinBehavior and forwards every update to an
 * optional listener.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public class ArticlePinLayout extends FrameLayout {

	public interface OnPinChangeListener {
		void onPinLayoutChange(boolean isPinned);
	}

	private Toolbar toolbar;
	private AppBarLayout appBarLayout;
	private OnPinChangeListener pinChangeListener;

	private boolean isPinned = false;

	public ArticlePinLayout(Context context) {
		super(context);
	}

	public ArticlePinLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ArticlePinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ArticlePinLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void setOnPinChangeListener(OnPinChangeListener pinChangeListener) {
		this.pinChangeListener = pinChangeListener;
	}

	/**
	 * Stores and forwards the state on every call, not only when it changes, so a listener can
	 * receive the same value many times in a row; with no listener set only the field is updated.
	 */
	public void onPinChange(boolean isPinned) {
		this.isPinned = isPinned;
		if (pinChangeListener != null) {
			pinChangeListener.onPinLayoutChange(isPinned);
		}
	}

	public boolean isPinned() {
		return isPinned;
	}

}
