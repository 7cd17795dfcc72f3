/*
 * Looks up one string entry in the application's manifest meta-data through the PackageManager and
 * turns a missing block or a failed lookup into null.
 */
package com.ixmerex.rjiukuaijiu.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the application's meta-data entries from the manifest.
 */
public class MetaDataReader {

	/**
	 * Returns the value of the named meta-data entry, or null when the manifest has none.
	 */
	public static String getMetaValue(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data at all, so it is checked
			// first; Bundle.getString also yields null for an absent key.
			return info.metaData == null ? null : info.metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
