/*
 * Gives each named color a fixed int identifier, held as a public static final compile-time
 * constant, so other code can refer to a color by field name instead of a raw number. The class
 * has no methods, no mutable state and no required order of calls; reading a field is the only way
 * it is used. Every value shares the prefix 0x7f0e00, differs from all others, and is below
 * 0x80000000, so all of them are positive ints.
 */
package com.raltalor.cloud.android;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; all
 * members are static, and callers read them as R$color.name. Because each initializer is a
 * constant expression, javac copies the value into every class that reads it. If a value here is
 * edited, classes compiled earlier keep the old number until they are recompiled too. The 244
 * values are pairwise distinct, so any subset can serve as case labels in a single switch without
 * a duplicate-label error.
 */
public final class R$color
{
	/**
	 * The identifiers form two ascending runs, and names within each run are in alphabetical
	 * order. The main run covers 0x7f0e0000 to 0x7f0e00e1. A second run of 18 entries starts here
	 * at 0x7f0e00e2 and continues up to 0x7f0e00f3. This entry sorts first by name yet holds
	 * 0x7f0e00e2, not 0x7f0e0000, because it belongs to the second run.
	 */
	public static final int abc_background_cache_hint_selector_material_dark=0x7f0e00e2;
	public static final int abc_background_cache_hint_selector_material_light=0x7f0e00e3;
	public static final int abc_color_highlight_material=0x7f0e00e4;

	/**
	 * Lowest value in the class: the main run starts here at offset 0x0000, even though three
	 * earlier-sorting names above hold 0x00e2 to 0x00e4.
	 */
	public static final int abc_input_method_navigation_guard=0x7f0e0000;

	public static final int abc_primary_text_disable_only_material_dark=0x7f0e00e5;

	public static final int abc_primary_text_disable_only_material_light=0x7f0e00e6;

	public static final int abc_primary_text_material_dark=0x7f0e00e7;

	public static final int abc_primary_text_material_light=0x7f0e00e8;

	/**
	 * Sits in the second run at 0x7f0e00e9. Its prefix-sharing neighbours just below hold 0x0001
	 * to 0x0003, so names that look related need not have adjacent values.
	 */
	public static final int abc_search_url_text=0x7f0e00e9;

	/**
	 * These three take the consecutive values 0x0001, 0x0002 and 0x0003 because they follow each
	 * other alphabetically in the main run.
	 */
	public static final int abc_search_url_text_normal=0x7f0e0001;
	public static final int abc_search_url_text_pressed=0x7f0e0002;
	public static final int abc_search_url_text_selected=0x7f0e0003;

	public static final int abc_secondary_text_material_dark=0x7f0e00ea;

	public static final int abc_secondary_text_material_light=0x7f0e00eb;

	public static final int accent_material_dark=0x7f0e0004;
	public static final int accent_material_light=0x7f0e0005;

	public static final int activity_background_gray=0x7f0e0006;
	public static final int activity_default_bg_color=0x7f0e0007;
	public static final int activity_guide_bottom_color=0x7f0e0008;
	public static final int activity_guide_bottom_gray=0x7f0e0009;
	public static final int activity_spline_bg_color=0x7f0e000a;
	public static final int activity_title_bg_color=0x7f0e000b;
	public static final int add_order_select_land_text_color=0x7f0e000c;
	public static final int area_edge=0x7f0e000d;
	public static final int area_text_bg=0x7f0e000e;
	public static final int background_floating_material_dark=0x7f0e000f;
	public static final int background_floating_material_light=0x7f0e0010;
	public static final int background_material_dark=0x7f0e0011;
	public static final int background_material_light=0x7f0e0012;
	public static final int bg_blue_01=0x7f0e0013;
	/**
	 * This constant and colorblack (0x0055), cmbkb_black (0x001e) and smssdk_black (0x00b5) are
	 * four separate constants with different values. Comparing identifiers therefore never treats
	 * one of them as equal to another, whatever the names suggest.
	 */
	public static final int black=0x7f0e0014;
	public static final int blue=0x7f0e0015;
	public static final int bright_foreground_disabled_material_dark=0x7f0e0016;
	public static final int bright_foreground_disabled_material_light=0x7f0e0017;
	public static final int bright_foreground_inverse_material_dark=0x7f0e0018;
	public static final int bright_foreground_inverse_material_light=0x7f0e0019;
	public static final int bright_foreground_material_dark=0x7f0e001a;
	public static final int bright_foreground_material_light=0x7f0e001b;
	public static final int button_material_dark=0x7f0e001c;
	public static final int button_material_light=0x7f0e001d;
	public static final int cmbkb_black=0x7f0e001e;
	public static final int cmbkb_blue=0x7f0e001f;
	public static final int cmbkb_category_divider_color=0x7f0e0020;
	public static final int cmbkb_category_list_bg=0x7f0e0021;
	public static final int cmbkb_category_name_gray=0x7f0e0022;
	public static final int cmbkb_category_text_color=0x7f0e0023;
	public static final int cmbkb_category_vertival_line=0x7f0e0024;
	public static final int cmbkb_choose_text_color=0x7f0e0025;
	public static final int cmbkb_contents_text=0x7f0e0026;
	public static final int cmbkb_crimson=0x7f0e0027;
	public static final int cmbkb_dark_red=0x7f0e0028;
	public static final int cmbkb_encode_view=0x7f0e0029;
	public static final int cmbkb_font_gray=0x7f0e002a;
	public static final int cmbkb_font_red=0x7f0e002b;
	public static final int cmbkb_gray=0x7f0e002c;
	public static final int cmbkb_help_button_view=0x7f0e002d;
	public static final int cmbkb_help_view=0x7f0e002e;
	public static final int cmbkb_light_gray=0x7f0e002f;
	public static final int cmbkb_lightblack=0x7f0e0030;
	public static final int cmbkb_limit_buy_border_bg=0x7f0e0031;
	public static final int cmbkb_limit_buy_green=0x7f0e0032;
	public static final int cmbkb_limit_buy_text_bg=0x7f0e0033;
	public static final int cmbkb_limit_buy_title_bg=0x7f0e0034;
	public static final int cmbkb_limit_buy_title_border_bg=0x7f0e0035;
	public static final int cmbkb_orange_line=0x7f0e0036;
	public static final int cmbkb_possible_result_points=0x7f0e0037;
	public static final int cmbkb_product_even_row=0x7f0e0038;
	public static final int cmbkb_product_odd_row=0x7f0e0039;
	public static final int cmbkb_product_options_active=0x7f0e003a;
	public static final int cmbkb_product_options_passive=0x7f0e003b;
	public static final int cmbkb_red=0x7f0e003c;
	public static final int cmbkb_result_image_border=0x7f0e003d;
	public static final int cmbkb_result_minor_text=0x7f0e003e;
	public static final int cmbkb_result_points=0x7f0e003f;
	public static final int cmbkb_result_text=0x7f0e0040;
	public static final int cmbkb_result_view=0x7f0e0041;
	public static final int cmbkb_sbc_header_text=0x7f0e0042;
	public static final int cmbkb_sbc_header_view=0x7f0e0043;
	public static final int cmbkb_sbc_layout_view=0x7f0e0044;
	public static final int cmbkb_sbc_list_item=0x7f0e0045;
	public static final int cmbkb_sbc_page_number_text=0x7f0e0046;
	public static final int cmbkb_sbc_snippet_text=0x7f0e0047;
	public static final int cmbkb_share_text=0x7f0e0048;
	public static final int cmbkb_status_text=0x7f0e0049;
	public static final int cmbkb_status_view=0x7f0e004a;
	public static final int cmbkb_transparent=0x7f0e004b;
	public static final int cmbkb_unchoose_text_color=0x7f0e004c;
	public static final int cmbkb_viewfinder_frame=0x7f0e004d;
	public static final int cmbkb_viewfinder_laser=0x7f0e004e;
	public static final int cmbkb_viewfinder_mask=0x7f0e004f;
	public static final int cmbkb_white=0x7f0e0050;
	public static final int colorAccent=0x7f0e0051;
	public static final int colorPrimary=0x7f0e0052;
	public static final int colorPrimaryDark=0x7f0e0053;
	public static final int colorPrimaryDarkTrans=0x7f0e0054;
	public static final int colorblack=0x7f0e0055;
	public static final int common_action_bar_splitter=0x7f0e0056;
	/**
	 * The nine common_signin_btn_*_text_* entries run 0x0057 to 0x005f in the main run. The two
	 * common_signin_btn_text_* entries further down instead take 0x00ec and 0x00ed from the second
	 * run.
	 */
	public static final int common_signin_btn_dark_text_default=0x7f0e0057;
	public static final int common_signin_btn_dark_text_disabled=0x7f0e0058;
	public static final int common_signin_btn_dark_text_focused=0x7f0e0059;
	public static final int common_signin_btn_dark_text_pressed=0x7f0e005a;
	public static final int common_signin_btn_default_background=0x7f0e005b;
	public static final int common_signin_btn_light_text_default=0x7f0e005c;
	public static final int common_signin_btn_light_text_disabled=0x7f0e005d;
	public static final int common_signin_btn_light_text_focused=0x7f0e005e;
	public static final int common_signin_btn_light_text_pressed=0x7f0e005f;
	/**
	 * Second-run entries, following 0x00eb (abc_secondary_text_material_light) because in that run
	 * they are next alphabetically.
	 */
	public static final int common_signin_btn_text_dark=0x7f0e00ec;
	public static final int common_signin_btn_text_light=0x7f0e00ed;
	public static final int contents_text=0x7f0e0060;
	public static final int default_circle_indicator_fill_color=0x7f0e0061;
	public static final int default_circle_indicator_page_color=0x7f0e0062;
	public static final int default_circle_indicator_stroke_color=0x7f0e0063;
	public static final int default_line_indicator_selected_color=0x7f0e0064;
	public static final int default_line_indicator_unselected_color=0x7f0e0065;
	public static final int default_title_indicator_footer_color=0x7f0e0066;
	public static final int default_title_indicator_selected_color=0x7f0e0067;
	public static final int default_title_indicator_text_color=0x7f0e0068;
	public static final int default_underline_indicator_selected_color=0x7f0e0069;
	public static final int design_fab_shadow_end_color=0x7f0e006a;
	public static final int design_fab_shadow_mid_color=0x7f0e006b;
	public static final int design_fab_shadow_start_color=0x7f0e006c;
	public static final int design_fab_stroke_end_inner_color=0x7f0e006d;
	public static final int design_fab_stroke_end_outer_color=0x7f0e006e;
	public static final int design_fab_stroke_top_inner_color=0x7f0e006f;
	public static final int design_fab_stroke_top_outer_color=0x7f0e0070;
	public static final int design_snackbar_background_color=0x7f0e0071;
	public static final int design_textinput_error_color=0x7f0e0072;
	public static final int dim_foreground_disabled_material_dark=0x7f0e0073;

	public static final int dim_foreground_disabled_material_light=0x7f0e0074;

	public static final int dim_foreground_material_dark=0x7f0e0075;

	public static final int dim_foreground_material_light=0x7f0e0076;

	public static final int encode_view=0x7f0e0077;
	public static final int foreground_material_dark=0x7f0e0078;
	public static final int foreground_material_light=0x7f0e0079;
	public static final int fqlpay_wap_color=0x7f0e007a;
	public static final int gray=0x7f0e007b;
	public static final int grayblack=0x7f0e007c;
	public static final int highlighted_text_material_dark=0x7f0e007d;
	public static final int highlighted_text_material_light=0x7f0e007e;
	public static final int hint_foreground_material_dark=0x7f0e007f;
	public static final int hint_foreground_material_light=0x7f0e0080;
	/**
	 * Takes 0x00ee, the next value in the second run. Its alphabetical neighbours in this file,
	 * hint_foreground_material_light (0x0080) and material_blue_grey_800 (0x0081), stay
	 * consecutive because it is not part of the main run.
	 */
	public static final int home_bottom_menu_selector=0x7f0e00ee;
	
	public static final int material_blue_grey_800=0x7f0e0081;
	public static final int material_blue_grey_900=0x7f0e0082;
	public static final int material_blue_grey_950=0x7f0e0083;
	public static final int material_deep_teal_200=0x7f0e0084;
	public static final int material_deep_teal_500=0x7f0e0085;
	public static final int material_grey_100=0x7f0e0086;
	public static final int material_grey_300=0x7f0e0087;
	public static final int material_grey_50=0x7f0e0088;
	public static final int material_grey_600=0x7f0e0089;
	public static final int material_grey_800=0x7f0e008a;
	public static final int material_grey_850=0x7f0e008b;
	public static final int material_grey_900=0x7f0e008c;
	public static final int measure_blue_area=0x7f0e008d;
	public static final int measure_result_item_isupload=0x7f0e008e;
	public static final int measure_result_item_unupload=0x7f0e008f;
	public static final int measure_white_area=0x7f0e0090;
	public static final int mmdpay_wap_color=0x7f0e0091;
	public static final int navigationBarColor=0x7f0e0092;
	public static final int none_line=0x7f0e0093;
	public static final int order_spline_gray=0x7f0e0094;
	public static final int order_status_bg_blue=0x7f0e0095;
	public static final int osm_area_bg=0x7f0e0096;
	public static final int pay_default_bg=0x7f0e0097;
	public static final int poi_title_default_color=0x7f0e0098;
	public static final int poi_title_top_color=0x7f0e0099;
	public static final int possible_result_points=0x7f0e009a;
	public static final int primary_dark_material_dark=0x7f0e009b;

	public static final int primary_dark_material_light=0x7f0e009c;

	public static final int primary_material_dark=0x7f0e009d;

	public static final int primary_material_light=0x7f0e009e;

	public static final int primary_text_default_material_dark=0x7f0e009f;

	public static final int primary_text_default_material_light=0x7f0e00a0;

	public static final int primary_text_disabled_material_dark=0x7f0e00a1;

	public static final int primary_text_disabled_material_light=0x7f0e00a2;

	public static final int qgbc_wap_color=0x7f0e00a3;
	public static final int qr_code_finder_frame=0x7f0e00a4;
	public static final int qr_code_finder_laser=0x7f0e00a5;
	public static final int qr_code_finder_mask=0x7f0e00a6;
	public static final int qr_code_flash_light_text_color=0x7f0e00a7;
	public static final int qr_code_flashlight_bg=0x7f0e00a8;
	public static final int qr_code_white=0x7f0e00a9;
	/**
	 * Gets 0x00ef from the second run. Its neighbours qr_code_white (0x00a9) and red (0x00aa)
	 * remain adjacent in the main run.
	 */
	public static final int radiobutton_text_select_color=0x7f0e00ef;
	public static final int red=0x7f0e00aa;
	public static final int result_minor_text=0x7f0e00ab;
	public static final int result_points=0x7f0e00ac;
	public static final int result_text=0x7f0e00ad;
	public static final int result_view=0x7f0e00ae;
	public static final int ripple_material_dark=0x7f0e00af;

	public static final int ripple_material_light=0x7f0e00b0;

	public static final int secondary_text_default_material_dark=0x7f0e00b1;

	public static final int secondary_text_default_material_light=0x7f0e00b2;

	public static final int secondary_text_disabled_material_dark=0x7f0e00b3;

	public static final int secondary_text_disabled_material_light=0x7f0e00b4;

	public static final int smssdk_black=0x7f0e00b5;
	public static final int smssdk_gray=0x7f0e00b6;
	public static final int smssdk_gray_press=0x7f0e00b7;
	public static final int smssdk_lv_item_divider=0x7f0e00b8;
	public static final int smssdk_lv_item_selector=0x7f0e00b9;
	public static final int smssdk_lv_title_color=0x7f0e00ba;
	public static final int smssdk_lv_tv_color=0x7f0e00bb;
	public static final int smssdk_transparent=0x7f0e00bc;
	public static final int smssdk_white=0x7f0e00bd;
	public static final int station_button_state_pressed_false=0x7f0e00be;
	public static final int station_button_state_pressed_true=0x7f0e00bf;
	public static final int station_map_tool_select=0x7f0e00c0;
	public static final int station_map_tool_select_transparent=0x7f0e00c1;
	public static final int status_text=0x7f0e00c2;
	/**
	 * The switch_thumb group mixes both runs. The disabled pair are 0x00c3 and 0x00c4, and the
	 * normal pair are 0x00c5 and 0x00c6, all in the main run. The plain material pair between them
	 * hold 0x00f0 and 0x00f1 in the second run.
	 */
	public static final int switch_thumb_disabled_material_dark=0x7f0e00c3;
	public static final int switch_thumb_disabled_material_light=0x7f0e00c4;
	public static final int switch_thumb_material_dark=0x7f0e00f0;
	public static final int switch_thumb_material_light=0x7f0e00f1;
	public static final int switch_thumb_normal_material_dark=0x7f0e00c5;
	public static final int switch_thumb_normal_material_light=0x7f0e00c6;
	public static final int text_hint=0x7f0e00c7;
	public static final int transparent=0x7f0e00c8;
	public static final int umeng_socialize_color_group=0x7f0e00c9;
	public static final int umeng_socialize_comments_bg=0x7f0e00ca;
	public static final int umeng_socialize_divider=0x7f0e00cb;
	public static final int umeng_socialize_edit_bg=0x7f0e00cc;
	public static final int umeng_socialize_grid_divider_line=0x7f0e00cd;
	public static final int umeng_socialize_list_item_bgcolor=0x7f0e00ce;
	public static final int umeng_socialize_list_item_textcolor=0x7f0e00cf;
	public static final int umeng_socialize_text_friends_list=0x7f0e00d0;
	public static final int umeng_socialize_text_share_content=0x7f0e00d1;
	public static final int umeng_socialize_text_time=0x7f0e00d2;
	public static final int umeng_socialize_text_title=0x7f0e00d3;
	public static final int umeng_socialize_text_ucenter=0x7f0e00d4;
	public static final int umeng_socialize_ucenter_bg=0x7f0e00d5;
	public static final int viewfinder_laser=0x7f0e00d6;
	public static final int viewfinder_mask=0x7f0e00d7;
	public static final int vpi__background_holo_dark=0x7f0e00d8;

	public static final int vpi__background_holo_light=0x7f0e00d9;

	public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0e00da;

	public static final int vpi__bright_foreground_disabled_holo_light=0x7f0e00db;

	public static final int vpi__bright_foreground_holo_dark=0x7f0e00dc;

	public static final int vpi__bright_foreground_holo_light=0x7f0e00dd;

	public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0e00de;

	public static final int vpi__bright_foreground_inverse_holo_light=0x7f0e00df;

	/**
	 * These two hold 0x00f2 and 0x00f3, the highest values in the class, which close the second
	 * run. The vpi__ entries above them fill 0x00d8 to 0x00df in the main run.
	 */
	public static final int vpi__dark_theme=0x7f0e00f2;

	public static final int vpi__light_theme=0x7f0e00f3;

	/**
	 * These two entries close the main run at 0x00e0 and 0x00e1. This is directly below 0x00e2,
	 * where the second run begins, so the two runs together cover every value from 0x7f0e0000 to
	 * 0x7f0e00f3 with no gap.
	 */
	public static final int white=0x7f0e00e0;

	public static final int yellow=0x7f0e00e1;
}
