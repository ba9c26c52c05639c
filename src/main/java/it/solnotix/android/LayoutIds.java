/*
 * Maps each layout name to a fixed int identifier through public static final fields set from
 * literals. That makes every field a compile-time constant, which javac copies into each class
 * that reads it and which can serve as a switch case label. The class has no state and no methods,
 * and each name holds a distinct value.
 */
package it.solnotix.android;

public final class LayoutIds {

	/**
	 * The 37 values run without a gap from 2130903040 here to 2130903076 on
	 * scrollview_registration. They rise by one per field in declaration order, which is also
	 * alphabetical, and blank lines do not break the sequence.
	 */
	public static final int activity_confirm = 2130903040;

	public static final int activity_facebook_friends = 2130903041;
	public static final int activity_facebook_login = 2130903042;
	public static final int activity_facebook_parse_login = 2130903043;

	public static final int activity_guide = 2130903044;
	public static final int activity_main = 2130903045;
	public static final int activity_match = 2130903046;

	public static final int activity_news = 2130903047;
	public static final int activity_news_detail = 2130903048;
	public static final int activity_push_news = 2130903049;

	public static final int activity_register_to_event = 2130903050;
	public static final int activity_registration = 2130903051;
	public static final int activity_report_problem = 2130903052;

	public static final int activity_settings = 2130903053;
	public static final int activity_splash = 2130903054;
	/**
	 * The com_facebook_ entries sit inside the same numbering, from 2130903055 to 2130903068,
	 * between activity_splash and dto_event.
	 */
	public static final int com_facebook_friendpickerfragment = 2130903055;
	public static final int com_facebook_login_activity_layout = 2130903056;
	public static final int com_facebook_picker_activity_circle_row = 2130903057;
	public static final int com_facebook_picker_checkbox = 2130903058;
	public static final int com_facebook_picker_image = 2130903059;
	public static final int com_facebook_picker_list_row = 2130903060;
	public static final int com_facebook_picker_list_section_header = 2130903061;
	public static final int com_facebook_picker_search_box = 2130903062;
	public static final int com_facebook_picker_title_bar = 2130903063;
	public static final int com_facebook_picker_title_bar_stub = 2130903064;
	public static final int com_facebook_placepickerfragment = 2130903065;
	public static final int com_facebook_placepickerfragment_list_row = 2130903066;
	public static final int com_facebook_search_bar_layout = 2130903067;
	public static final int com_facebook_usersettingsfragment = 2130903068;
	public static final int dto_event = 2130903069;

	public static final int dto_friend = 2130903070;
	public static final int fragment_code = 2130903071;
	public static final int fragment_guide = 2130903072;
	public static final int fragment_last_guide = 2130903073;
	public static final int fragment_main = 2130903074;
	public static final int fragment_news = 2130903075;
	/**
	 * Callers hold inlined copies of these values, so changing any of them needs every class that
	 * reads it recompiled.
	 */
	public static final int scrollview_registration = 2130903076;
}
