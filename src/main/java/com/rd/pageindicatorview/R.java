package com.rd.pageindicatorview;

public final class R {
	public static final class styleable {
		public static final int[] PageIndicatorView = {2130968931,
			2130968932,
			2130968933,
			2130968934,
			2130968935,
			2130968936,
			2130968937,
			2130968938,
			2130968939,
			2130968940,
			2130968941,
			2130968942,
			2130968943,
			2130968944,
			2130968945,
			2130968946};
		public static final int PageIndicatorView_piv_animationDuration = 0;
		public static final int PageIndicatorView_piv_animationType = 1;
		public static final int PageIndicatorView_piv_autoVisibility = 2;
		public static final int PageIndicatorView_piv_count = 3;
		public static final int PageIndicatorView_piv_dynamicCount = 4;
		public static final int PageIndicatorView_piv_interactiveAnimation = 5;
		public static final int PageIndicatorView_piv_orientation = 6;
		public static final int PageIndicatorView_piv_padding = 7;
		public static final int PageIndicatorView_piv_radius = 8;
		public static final int PageIndicatorView_piv_rtl_mode = 9;
		public static final int PageIndicatorView_piv_scaleFactor = 10;
		public static final int PageIndicatorView_piv_select = 11;
		public static final int PageIndicatorView_piv_selectedColor = 12;
		public static final int PageIndicatorView_piv_strokeWidth = 13;
		public static final int PageIndicatorView_piv_unselectedColor = 14;
		public static final int PageIndicatorView_piv_viewPager = 15;
	}
}
