/*
 * Stores the home screen's display mode as one int in a private shared-preferences file, reached
 * through the single shared instance.
 */
package com.ixmerex.rjiukuaijiu.util;

import android.content.Context;

/**
 * Keeps the home screen's grid (1) or list (2) choice across starts.
 */
public class ModePreferences {
	public static final ModePreferences instance = new ModePreferences();

	private static final String PREFS = "mode";

	public void saveMode(Context context, int mode) {
		// commit() writes to disk before returning, so a getMode call straight afterwards, even
		// from a newly opened screen, sees the new value.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("mode", mode).commit();
	}

	/**
	 * Returns 1 (grid) when nothing was saved yet.
	 */
	public int getMode(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("mode", 1);
	}
}
