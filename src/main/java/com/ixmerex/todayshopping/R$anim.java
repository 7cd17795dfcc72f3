package com.ixmerex.todayshopping;

/**
 * Animation resource IDs follow the 0xPPTTEEEE layout: 0x7f is the app package, 0x04 the anim
 * type, and the low half the entry, so out is entry 3.
 */
public final class R$anim {
		public static final int hyperspace_in = 0x7f040000;
		public static final int out = 0x7f040003;
		public static final int popup_anim_in = 0x7f040004;
		public static final int popup_anim_out = 0x7f040005;
		public static final int push_left_in = 0x7f040006;
		public static final int push_left_out = 0x7f040007;
		public static final int slide_in_from_bottom = 0x7f040008;
		public static final int slide_in_from_top = 0x7f040009;
		public static final int slide_out_to_bottom = 0x7f04000a;
		public static final int slide_out_to_top = 0x7f04000b;
		public static final int main_in = 0x7f040001;
		public static final int my_scale_action = 0x7f040002;
		public static final int umeng_fb_slide_in_from_left = 0x7f04000c;
		public static final int umeng_fb_slide_in_from_right = 0x7f04000d;
		public static final int umeng_fb_slide_out_from_left = 0x7f04000e;
		public static final int umeng_fb_slide_out_from_right = 0x7f04000f;
	}
