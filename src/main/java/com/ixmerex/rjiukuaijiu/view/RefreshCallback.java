/*
 * The one method a pull-to-refresh view calls when a pull starts a refresh.
 */
package com.ixmerex.rjiukuaijiu.view;

/**
 * Called by a pull-to-refresh view when the user pulls its content down from the top.
 */
public interface RefreshCallback {
	void onRefresh();
}
