/*
 * Each tab title pairs with the feed category id at the same index, so the two arrays must stay
 * equal in length.
 */
package com.ixmerex.rjiukuaijiu.config;

/**
 * The home screen's category tabs: titles[i] is the tab for the feed category categoryIds[i], and
 * "-1" is the ranking page.
 */
public class TabTitles {
	public static final String[] titles = { "排行榜", "女装", "男装", "居家", "美食", "数码" };
	public static final String[] categoryIds = { "-1", "1", "2", "3", "4", "5" };
}
