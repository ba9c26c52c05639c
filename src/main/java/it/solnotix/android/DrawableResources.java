/*
 * Declares 124 public static final int constants with distinct values and no behavior. Each is set
 * from a literal, so it is a compile-time constant that the compiler copies into every class using
 * it; changing a value here also means recompiling those classes, and any field can serve as a
 * switch case label.
 */
package it.solnotix.android;

/**
 * Final with only the implicit public constructor, the class cannot be subclassed but can still be
 * instantiated, giving an object with no state.
 */
public final class DrawableResources {

	/**
	 * Except for one entry noted below, each value is one greater than the field before it,
	 * starting at 0x7f020000; the fifteen apptheme_ fields take 0x7f020000 through 0x7f02000e.
	 */
	public static final int apptheme_btn_check_off_disabled_focused_holo_light = 0x7f020000;
	public static final int apptheme_btn_check_off_disabled_holo_light = 0x7f020001;
	public static final int apptheme_btn_check_off_focused_holo_light = 0x7f020002;
	public static final int apptheme_btn_check_off_holo_light = 0x7f020003;
	public static final int apptheme_btn_check_off_pressed_holo_light = 0x7f020004;
	public static final int apptheme_btn_check_on_disabled_focused_holo_light = 0x7f020005;
	public static final int apptheme_btn_check_on_disabled_holo_light = 0x7f020006;
	public static final int apptheme_btn_check_on_focused_holo_light = 0x7f020007;
	public static final int apptheme_btn_check_on_holo_light = 0x7f020008;
	public static final int apptheme_btn_check_on_pressed_holo_light = 0x7f020009;
	public static final int apptheme_textfield_activated_holo_light = 0x7f02000a;
	public static final int apptheme_textfield_default_holo_light = 0x7f02000b;
	public static final int apptheme_textfield_disabled_focused_holo_light = 0x7f02000c;
	public static final int apptheme_textfield_disabled_holo_light = 0x7f02000d;
	public static final int apptheme_textfield_focused_holo_light = 0x7f02000e;
	/**
	 * arrow_down and arrow_up are adjacent, 0x7f02000f and 0x7f020010, and bg1 follows at
	 * 0x7f020011.
	 */
	public static final int arrow_down = 0x7f02000f;
	public static final int arrow_up = 0x7f020010;
	public static final int bg1 = 0x7f020011;
	public static final int bg2 = 0x7f020012;
	public static final int bg3 = 0x7f020013;
	public static final int bg_reg = 0x7f020014;
	public static final int bg_splash = 0x7f020015;
	public static final int bg_trans = 0x7f020016;
	public static final int bg_transparent = 0x7f020017;
	public static final int blur = 0x7f020018;
	public static final int blur_bg = 0x7f020019;
	public static final int bmp_bg_transparent = 0x7f02001a;
	/**
	 * btn_back, btn_back_normal and btn_back_pressed take three consecutive values; the same
	 * three-field pattern repeats for cancel, menu, minus, next, ok, play, plus, send and tw.
	 */
	public static final int btn_back = 0x7f02001b;
	public static final int btn_back_normal = 0x7f02001c;
	public static final int btn_back_pressed = 0x7f02001d;
	public static final int btn_cancel = 0x7f02001e;
	public static final int btn_cancel_normal = 0x7f02001f;
	public static final int btn_cancel_pressed = 0x7f020020;
	public static final int btn_check = 0x7f020021;
	public static final int btn_check_holo_light = 0x7f020022;
	/**
	 * The fb group has four fields, with btn_fb_login between btn_fb and btn_fb_normal, so it
	 * spans 0x7f020023 through 0x7f020026.
	 */
	public static final int btn_fb = 0x7f020023;
	public static final int btn_fb_login = 0x7f020024;
	public static final int btn_fb_normal = 0x7f020025;
	public static final int btn_fb_pressed = 0x7f020026;
	public static final int btn_menu = 0x7f020027;
	public static final int btn_menu_normal = 0x7f020028;
	public static final int btn_menu_pressed = 0x7f020029;
	public static final int btn_minus = 0x7f02002a;
	public static final int btn_minus_normal = 0x7f02002b;
	public static final int btn_minus_pressed = 0x7f02002c;
	public static final int btn_next = 0x7f02002d;
	public static final int btn_next_normal = 0x7f02002e;
	public static final int btn_next_pressed = 0x7f02002f;
	public static final int btn_ok = 0x7f020030;
	public static final int btn_ok_normal = 0x7f020031;
	public static final int btn_ok_pressed = 0x7f020032;
	public static final int btn_play = 0x7f020033;
	public static final int btn_play_normal = 0x7f020034;
	public static final int btn_play_pressed = 0x7f020035;
	public static final int btn_plus = 0x7f020036;
	public static final int btn_plus_normal = 0x7f020037;
	public static final int btn_plus_pressed = 0x7f020038;
	public static final int btn_send = 0x7f020039;
	public static final int btn_send_normal = 0x7f02003a;
	public static final int btn_send_pressed = 0x7f02003b;
	public static final int btn_transparent_white = 0x7f02003c;
	public static final int btn_tw = 0x7f02003d;
	public static final int btn_tw_normal = 0x7f02003e;
	public static final int btn_tw_pressed = 0x7f02003f;
	/**
	 * chk_off and chk_on are adjacent, 0x7f020040 and 0x7f020041, right after the tw group ends at
	 * 0x7f02003f.
	 */
	public static final int chk_off = 0x7f020040;
	public static final int chk_on = 0x7f020041;
	public static final int club_logo = 0x7f020042;
	/**
	 * The com_facebook_ fields occupy 0x7f020043 through 0x7f020067, plus one value outside that
	 * range.
	 */
	public static final int com_facebook_button_blue = 0x7f020043;
	public static final int com_facebook_button_blue_focused = 0x7f020044;
	public static final int com_facebook_button_blue_normal = 0x7f020045;
	public static final int com_facebook_button_blue_pressed = 0x7f020046;
	public static final int com_facebook_button_check = 0x7f020047;
	public static final int com_facebook_button_check_off = 0x7f020048;
	public static final int com_facebook_button_check_on = 0x7f020049;
	public static final int com_facebook_button_grey_focused = 0x7f02004a;
	public static final int com_facebook_button_grey_normal = 0x7f02004b;
	public static final int com_facebook_button_grey_pressed = 0x7f02004c;
	public static final int com_facebook_close = 0x7f02004d;
	public static final int com_facebook_icon = 0x7f02004e;
	public static final int com_facebook_inverse_icon = 0x7f02004f;
	public static final int com_facebook_list_divider = 0x7f020050;
	public static final int com_facebook_list_section_header_background = 0x7f020051;
	public static final int com_facebook_loginbutton_blue = 0x7f020052;
	public static final int com_facebook_loginbutton_blue_focused = 0x7f020053;
	public static final int com_facebook_loginbutton_blue_normal = 0x7f020054;
	public static final int com_facebook_loginbutton_blue_pressed = 0x7f020055;
	public static final int com_facebook_loginbutton_silver = 0x7f020056;
	public static final int com_facebook_logo = 0x7f020057;
	/**
	 * The one out-of-sequence value: 0x7f02007b, the highest in the class, sits between 0x7f020057
	 * and 0x7f020058, so values stay unique but declaration order no longer matches numeric order.
	 */
	public static final int com_facebook_picker_default_separator_color = 0x7f02007b;
	/**
	 * The run resumes here at 0x7f020058, one past com_facebook_logo.
	 */
	public static final int com_facebook_picker_item_background = 0x7f020058;
	public static final int com_facebook_picker_list_focused = 0x7f020059;
	public static final int com_facebook_picker_list_longpressed = 0x7f02005a;
	public static final int com_facebook_picker_list_pressed = 0x7f02005b;
	public static final int com_facebook_picker_list_selector = 0x7f02005c;
	public static final int com_facebook_picker_list_selector_background_transition = 0x7f02005d;
	public static final int com_facebook_picker_list_selector_disabled = 0x7f02005e;
	public static final int com_facebook_picker_magnifier = 0x7f02005f;
	public static final int com_facebook_picker_top_button = 0x7f020060;
	public static final int com_facebook_place_default_icon = 0x7f020061;
	public static final int com_facebook_profile_default_icon = 0x7f020062;
	public static final int com_facebook_profile_picture_blank_portrait = 0x7f020063;
	public static final int com_facebook_profile_picture_blank_square = 0x7f020064;
	public static final int com_facebook_top_background = 0x7f020065;
	public static final int com_facebook_top_button = 0x7f020066;
	public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020067;
	/**
	 * From here to the end the values again rise by one per field, from 0x7f020068 up to
	 * 0x7f02007a.
	 */
	public static final int edit_text_holo_light = 0x7f020068;
	public static final int eye = 0x7f020069;
	public static final int facebook_button_normal = 0x7f02006a;
	public static final int facebook_button_pressed = 0x7f02006b;
	public static final int header_logo = 0x7f02006c;
	public static final int ic_launcher = 0x7f02006d;
	public static final int left = 0x7f02006e;
	public static final int logo = 0x7f02006f;
	public static final int logo_white = 0x7f020070;
	public static final int meet = 0x7f020071;
	public static final int over_bg = 0x7f020072;
	public static final int right = 0x7f020073;
	public static final int sel_transparent_white = 0x7f020074;
	public static final int send = 0x7f020075;
	public static final int symbol_man_bg = 0x7f020076;
	public static final int symbol_woman_bg = 0x7f020077;
	public static final int wheel_bg = 0x7f020078;
	public static final int wheel_val = 0x7f020079;
	/**
	 * The lowest value unused by this class and above all of them is 0x7f02007c, because
	 * 0x7f02007b is already taken above.
	 */
	public static final int your_logo = 0x7f02007a;

}
