/*
 * Holds one deal as plain string fields, set one by one from the feed and read back for display
 * and for the links a tap opens.
 */
package com.ixmerex.rjiukuaijiu.model;

/**
 * One deal from the feed, with the feed's fields kept as the strings it sends.
 */
public class Product {
	/**
	 * Item id; the tests expect it as the id parameter that ends both the redirect link and the
	 * preview link opened for an item.
	 */
	private String numIid;
	private String title;
	private String picUrl;
	/**
	 * Prices and discount stay strings, so no parsing or rounding happens here; any currency sign
	 * or other formatting is added by the code that shows them.
	 */
	private String nowPrice;
	private String originPrice;
	private String discount;
	private String startDiscount;
	private String isOnsale;
	private String totalLoveNumber;

	public String getNumIid() {
		return numIid;
	}

	public void setNumIid(String numIid) {
		this.numIid = numIid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getNowPrice() {
		return nowPrice;
	}

	public void setNowPrice(String nowPrice) {
		this.nowPrice = nowPrice;
	}

	public String getOriginPrice() {
		return originPrice;
	}

	public void setOriginPrice(String originPrice) {
		this.originPrice = originPrice;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getStartDiscount() {
		return startDiscount;
	}

	public void setStartDiscount(String startDiscount) {
		this.startDiscount = startDiscount;
	}

	public void setIsOnsale(String isOnsale) {
		this.isOnsale = isOnsale;
	}

	public void setTotalLoveNumber(String totalLoveNumber) {
		this.totalLoveNumber = totalLoveNumber;
	}
}
