/*
 * Handler for the no-network prompt's "yes" choice that opens the system wireless settings through
 * the platform's settings action string.
 */
package com.ixmerex.todayshopping;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsListener implements DialogInterface.OnClickListener {

	final WelcomeActivity activity;

	WirelessSettingsListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
	}
}
