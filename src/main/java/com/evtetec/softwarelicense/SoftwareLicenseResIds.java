package com.evtetec.softwarelicense;

/** String resource ids used by the software license screen. */
public final class SoftwareLicenseResIds {
	/**
	 * static final int values are inlined into callers at compile time, so every user must be
	 * recompiled after a change.
	 */
	public static final int descriptionRes = 2131886157;

	public static final int titleRes = 2131886407;
}
