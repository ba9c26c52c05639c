/*
 * Maps view names to fixed int identifiers through public static final fields set from literals.
 * Each one is a compile-time constant that javac copies into reading classes and that can serve as
 * a switch case label. The 90 fields take every value from 2131230720 to 2131230809 exactly once.
 * Declaration order does not follow value order, so fields next to each other in the source are
 * often far apart in value. There is no state or behaviour beyond these constants.
 */
package it.solnotix.android;

public final class ViewIds {

	/**
	 * arrow_up_imageview and arrow_down_imageview are consecutive at 2131230795 and 2131230796,
	 * between metoo_in_textview at 2131230794 and metoo_out_textview at 2131230797.
	 */
	public static final int arrow_up_imageview = 2131230795;
	public static final int arrow_down_imageview = 2131230796;
	
	/**
	 * pager is 2131230738, between animated_bg at 2131230737 and match_layout at 2131230739.
	 */
	public static final int pager = 2131230738;
	
	/**
	 * The entries from here through com_facebook_usersettingsfragment_login_button,
	 * picker_subtitle included, form one unbroken block from 2131230769 to 2131230789 that rises
	 * by one per line.
	 */
	public static final int com_facebook_picker_list_view = 2131230769;
	public static final int com_facebook_picker_activity_circle = 2131230770;
	public static final int com_facebook_login_activity_progress_bar = 2131230771;
	public static final int com_facebook_picker_row_activity_circle = 2131230772;
	public static final int com_facebook_picker_checkbox = 2131230773;
	public static final int com_facebook_picker_image = 2131230774;
	public static final int com_facebook_picker_profile_pic_stub = 2131230775;
	public static final int com_facebook_picker_title = 2131230776;
	public static final int com_facebook_picker_checkbox_stub = 2131230777;
	public static final int com_facebook_picker_list_section_header = 2131230778;
	public static final int com_facebook_picker_top_bar = 2131230779;
	public static final int com_facebook_picker_done_button = 2131230780;
	public static final int com_facebook_picker_divider = 2131230781;
	public static final int com_facebook_picker_title_bar_stub = 2131230782;
	public static final int com_facebook_picker_title_bar = 2131230783;
	public static final int picker_subtitle = 2131230784;
	public static final int com_facebook_search_bar_view = 2131230785;
	public static final int com_facebook_picker_search_text = 2131230786;
	public static final int com_facebook_usersettingsfragment_logo_image = 2131230787;
	public static final int com_facebook_usersettingsfragment_profile_name = 2131230788;
	public static final int com_facebook_usersettingsfragment_login_button = 2131230789;
	
	/**
	 * photo_imageview continues that run at 2131230790, while the next field, friends_listview,
	 * drops back to 2131230734.
	 */
	public static final int photo_imageview = 2131230790;
	public static final int friends_listview = 2131230734;
	public static final int match_layout = 2131230739;
	public static final int match_name_textview = 2131230740;
	public static final int match_code_textview = 2131230741;
	public static final int match_play_imagebutton = 2131230742;
	public static final int fb_imagebutton = 2131230743;
	public static final int ok_imagebutton = 2131230744;
	public static final int data_layout = 2131230745;
	public static final int name_textview = 2131230731;
	public static final int code_textview = 2131230750;
	public static final int age_textview = 2131230729;
	public static final int mecode_textview = 2131230730;
	public static final int gender_imageview = 2131230732;
	public static final int fragment_container = 2131230746;
	public static final int text_textview = 2131230747;
	public static final int date_textview = 2131230748;
	public static final int title_textview = 2131230749;
	public static final int send_imagebutton = 2131230727;
	public static final int linearLayout1 = 2131230728;
	/**
	 * one_button to nine_button run consecutively from 2131230751 to 2131230759, and canc_button
	 * is 2131230760. zero_button, however, is 2131230761, so a digit d from one to nine maps to
	 * one_button plus d minus one (seven gives 2131230757). Zero must be handled on its own rather
	 * than as one_button minus one.
	 */
	public static final int zero_button = 2131230761;
	public static final int one_button = 2131230751;
	public static final int two_button = 2131230752;
	public static final int three_button = 2131230753;
	public static final int four_button = 2131230754;
	public static final int five_button = 2131230755;
	public static final int six_button = 2131230756;
	public static final int seven_button = 2131230757;
	public static final int eight_button = 2131230758;
	public static final int nine_button = 2131230759;
	public static final int canc_button = 2131230760;
	public static final int report_edittext = 2131230762;
	public static final int recommend_imagebutton = 2131230763;
	public static final int recommend_fb_imagebutton = 2131230764;
	public static final int auto_fb_imagebutton = 2131230765;
	public static final int notifications_imagebutton = 2131230766;
	public static final int report_problem_imagebutton = 2131230767;
	public static final int exit_imagebutton = 2131230768;
	/**
	 * username_edittext (2131230803) sits just below gender_layout, male_button, female_button,
	 * birthdate_layout, birthday_textview and terms_checkbox. Those six hold 2131230804 to
	 * 2131230809, the highest values in the class.
	 */
	public static final int username_edittext = 2131230803;
	public static final int links_layout = 2131230802;
	public static final int news_listview = 2131230800;
	public static final int empty_list = 2131230801;
	public static final int loading_bar = 2131230799;
	public static final int animated_bg = 2131230737;
	public static final int facebook_login_button = 2131230736;
	public static final int next_imagebutton = 2131230735;
	public static final int meet_textview = 2131230733;
	public static final int back_imagebutton = 2131230726;
	public static final int header_layout = 2131230725;
	public static final int blur_imageview = 2131230724;
	public static final int metoo_out_textview = 2131230797;
	public static final int finish_imagebutton = 2131230793;
	public static final int guide_imageview = 2131230792;
	public static final int metoo_in_textview = 2131230794;
	public static final int guide_textview = 2131230791;
	public static final int birthdate_layout = 2131230807;
	public static final int terms_checkbox = 2131230809;
	public static final int birthday_textview = 2131230808;
	public static final int gender_layout = 2131230804;
	public static final int female_button = 2131230806;
	public static final int menu_imagebutton = 2131230798;
	public static final int male_button = 2131230805;
	/**
	 * bg_imageview, at 2131230723, sits directly above large, normal and small in value.
	 */
	public static final int bg_imageview = 2131230723;
	
	/**
	 * large, normal and small hold the three lowest values, 2131230722 down to 2131230720, in the
	 * reverse of their declaration order.
	 */
	public static final int large = 2131230722;
	public static final int normal = 2131230721;
	public static final int small = 2131230720;
}
