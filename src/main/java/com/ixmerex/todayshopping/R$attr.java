package com.ixmerex.todayshopping;

/**
 * Attribute IDs share package 0x7f with type 0x01, and the low half is the entry, so ptrMode is
 * entry 4. Field order is not ID order. Each value must stay unique and match the packaged
 * resource table, because styled-attribute lookups compare these exact numbers.
 */
public final class R$attr {
		public static final int ptrRefreshableViewBackground = 0x7f010000;
		public static final int ptrHeaderBackground = 0x7f010001;
		public static final int ptrHeaderTextColor = 0x7f010002;
		public static final int ptrHeaderSubTextColor = 0x7f010003;
		public static final int ptrMode = 0x7f010004;
		public static final int ptrShowIndicator = 0x7f010005;
		public static final int ptrHeaderTextAppearance = 0x7f01000a;
		public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
		public static final int ptrAnimationStyle = 0x7f01000c;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
		public static final int ptrListViewExtrasEnabled = 0x7f01000e;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
		public static final int ptrAdapterViewBackground = 0x7f010010;
		public static final int ptrDrawableTop = 0x7f010011;
		public static final int ptrDrawableBottom = 0x7f010012;
		public static final int pstsIndicatorColor = 0x7f010013;
		public static final int pstsUnderlineColor = 0x7f010014;
		public static final int pstsDividerColor = 0x7f010015;
		public static final int pstsIndicatorHeight = 0x7f010016;
		public static final int pstsUnderlineHeight = 0x7f010017;
		public static final int pstsDividerPadding = 0x7f010018;
		public static final int pstsTabPaddingLeftRight = 0x7f010019;
		public static final int pstsScrollOffset = 0x7f01001a;
		public static final int pstsTabBackground = 0x7f01001b;
		public static final int pstsShouldExpand = 0x7f01001c;
		public static final int pstsTextAllCaps = 0x7f01001d;
		/**
		 * These take entries 6 to 9, between ptrShowIndicator (5) and ptrHeaderTextAppearance
		 * (0x0a), so entries 0x00 to 0x1d have no gaps.
		 */
		public static final int ptrDrawable = 0x7f010006;
		public static final int ptrDrawableStart = 0x7f010007;
		public static final int ptrDrawableEnd = 0x7f010008;
		public static final int ptrOverScroll = 0x7f010009;
	}
