/*
 * Maps string names to fixed int identifiers in two groups. The first group gets literal values at
 * declaration; the second is blank final fields that the static initializer fills in when the
 * class is first initialized. Together the 141 fields take each value from 2131099648 to
 * 2131099788 exactly once, and the two groups interleave across that range rather than splitting
 * it. The class has no methods or mutable state; readers only fetch the static fields.
 */
package it.solnotix.android;

public final class StringIds {

	/**
	 * Fields in this first group are compile-time constants, so javac copies their values into
	 * each class that reads them and they can serve as switch case labels. A changed value takes
	 * effect elsewhere only after those classes are recompiled. Values do not follow declaration
	 * order: accept is 2131099704, accept_privacy 2131099707 and accept_terms 2131099706.
	 */
	public static final int accept = 2131099704;
	public static final int accept_privacy = 2131099707;
	public static final int accept_terms = 2131099706;

	/**
	 * app_name holds the lowest value in the class, 2131099648, with ok directly above it at
	 * 2131099649.
	 */
	public static final int app_name = 2131099648;
	public static final int automatic_facebook_post = 2131099718;
	public static final int birthday_error = 2131099759;

	public static final int check_code = 2131099694;
	/**
	 * The 25 com_facebook_ fields take every value from 2131099650 to 2131099674, a contiguous
	 * block just above ok.
	 */
	public static final int com_facebook_choose_friends = 2131099665;

	public static final int com_facebook_dialogloginactivity_ok_button = 2131099650;
	public static final int com_facebook_internet_permission_error_message = 2131099669;
	public static final int com_facebook_internet_permission_error_title = 2131099668;

	public static final int com_facebook_loading = 2131099667;
	public static final int com_facebook_loginview_cancel_action = 2131099656;
	public static final int com_facebook_loginview_log_in_button = 2131099652;
	public static final int com_facebook_loginview_log_out_action = 2131099655;

	public static final int com_facebook_loginview_log_out_button = 2131099651;
	public static final int com_facebook_loginview_logged_in_as = 2131099653;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2131099654;

	public static final int com_facebook_logo_content_description = 2131099657;
	public static final int com_facebook_nearby = 2131099666;
	public static final int com_facebook_picker_done_button_text = 2131099664;

	public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131099662;
	public static final int com_facebook_placepicker_subtitle_format = 2131099661;
	public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131099663;
	public static final int com_facebook_requesterror_password_changed = 2131099672;

	public static final int com_facebook_requesterror_permissions = 2131099674;
	public static final int com_facebook_requesterror_reconnect = 2131099673;
	public static final int com_facebook_requesterror_relogin = 2131099671;
	public static final int com_facebook_requesterror_web_login = 2131099670;

	public static final int com_facebook_usersettingsfragment_log_in_button = 2131099658;
	public static final int com_facebook_usersettingsfragment_logged_in = 2131099659;
	public static final int com_facebook_usersettingsfragment_not_logged_in = 2131099660;

	/**
	 * decline, at 2131099705, falls between accept at 2131099704 and accept_terms at 2131099706,
	 * so neighbouring values are not grouped by prefix.
	 */
	public static final int decline = 2131099705;
	public static final int exit_from_game = 2131099726;
	public static final int facebook = 2131099711;
	public static final int facebook_login = 2131099715;
	public static final int facebook_not_logged = 2131099685;
	public static final int fb_app_id = 2131099773;
	public static final int female = 2131099700;
	public static final int first_start_loading = 2131099682;
	public static final int ga_trackingId = 2131099675;
	public static final int insert_birthday = 2131099710;
	public static final int insert_code = 2131099677;
	public static final int insert_person_code = 2131099697;
	public static final int insert_phone = 2131099702;
	public static final int insert_username = 2131099701;
	public static final int insert_your_code = 2131099695;

	public static final int insert_your_code_alert = 2131099696;
	public static final int latest_news = 2131099698;
	public static final int long_text = 2131099734;
	public static final int male = 2131099699;
	public static final int matching_person = 2131099712;
	public static final int matching_person_snippet = 2131099713;

	public static final int metoo_received = 2131099693;
	public static final int metoo_sent = 2131099678;
	public static final int no = 2131099687;
	public static final int no_news = 2131099728;
	public static final int ok = 2131099649;

	public static final int other = 2131099724;
	public static final int receive_notifications = 2131099719;
	public static final int received = 2131099681;
	public static final int recommend_on_fb = 2131099721;
	public static final int recommend_to_friend = 2131099720;
	public static final int report_problem = 2131099722;

	public static final int report_problem_hint = 2131099723;
	public static final int sent = 2131099684;
	public static final int terms = 2131099703;
	public static final int undo = 2131099676;
	public static final int welcome_facebook_login = 2131099714;
	public static final int yes = 2131099686;

	/**
	 * From here on the fields are blank finals with no initializer, and the language requires the
	 * static block below to assign each of them exactly once. Adding a field here without an
	 * assignment there, or assigning one twice, fails compilation. Because their values are set at
	 * class initialization, they are not compile-time constants: other classes read them at run
	 * time, so a change needs no recompiling of callers, but these names cannot be used as switch
	 * case labels or annotation values.
	 */
	public static final int age_str;
	public static final int bugsense_appid;
	public static final int club_id;
	public static final int club_link;
	public static final int exit_error;
	public static final int club_name;
	public static final int date_error;
	public static final int exit_question;

	public static final int facebook_login_error;
	public static final int facebook_post_error;
	public static final int fb_post_error;
	public static final int fb_post_success;
	public static final int gender_error;

	public static final int generic_error;
	public static final int generic_splash_error;
	public static final int go_paused_message_female;
	public static final int go_paused_message_male;
	public static final int insert_code_error;

	public static final int loading;
	public static final int match_congratulations_female_message;
	public static final int match_congratulations_male_message;
	public static final int match_notification_text;
	public static final int mecode_str;

	public static final int metoo_link;
	public static final int metoo_notification_text;
	public static final int metoo_received_message;
	public static final int metoo_received_message_single;
	public static final int metoo_send_error;

	public static final int mecode_already_sent_error;
	public static final int mecode_already_used_error;
	public static final int mecode_banned_error;
	public static final int mecode_disabled_error;
	public static final int mecode_inactive_error;

	public static final int mecode_not_found_error;
	public static final int mecode_not_ready_error;
	public static final int metoo_send_too_fast_error;
	public static final int registration_error;
	public static final int report_problem_error;

	public static final int resume_from_match_error;
	public static final int no_network_error;
	public static final int no_correct;
	public static final int metoo_sent_message;
	public static final int metoo_sent_message_single;

	public static final int match_fb_message_male;
	public static final int match_fb_message_female;
	public static final int match_fb_message_post;
	public static final int recommend_message;
	public static final int register_mecode_error;

	public static final int report_problem_success;
	public static final int server_base_path;
	public static final int server_host;
	public static final int server_port;
	public static final int share_fb_caption;

	public static final int share_fb_description;
	public static final int share_fb_img_url;
	public static final int share_fb_link;
	public static final int share_fb_title;

	public static final int parse_client_key;
	public static final int parse_appid;
	public static final int terms_link;
	public static final int terms_error;
	public static final int text_too_short;

	public static final int username_error;
	public static final int version_error;
	public static final int yes_exit;
	public static final int guide_1;
	public static final int guide_2;

	public static final int guide_3;
	public static final int guide_4;
	public static final int guide_5;
	public static final int your_mecode_error;

	// Other strings
	static {
		// Values here mix with the literal group rather than forming their own block. For example,
		// metoo_sent (2131099678) comes from a literal, mecode_str (2131099679) and age_str
		// (2131099680) come from this block, and received (2131099681) comes from a literal again.
		// The order of assignments within the block does not matter, since no assignment reads
		// another field.
		age_str = 2131099680;
		bugsense_appid = 2131099770;
		club_id = 2131099769;
		club_link = 2131099778;
		exit_error = 2131099762;
		club_name = 2131099780;
		date_error = 2131099747;
		exit_question = 2131099725;

		facebook_login_error = 2131099716;
		facebook_post_error = 2131099717;
		fb_post_error = 2131099736;
		fb_post_success = 2131099735;
		gender_error = 2131099746;

		generic_error = 2131099744;
		generic_splash_error = 2131099740;
		go_paused_message_female = 2131099733;
		go_paused_message_male = 2131099732;
		insert_code_error = 2131099743;

		loading = 2131099683;
		match_congratulations_female_message = 2131099709;
		match_congratulations_male_message = 2131099708;
		match_notification_text = 2131099738;
		mecode_str = 2131099679;

		metoo_link = 2131099779;
		metoo_notification_text = 2131099737;
		metoo_received_message = 2131099692;
		metoo_received_message_single = 2131099691;
		metoo_send_error = 2131099749;

		// The mecode_ error fields, together with your_mecode_error and metoo_send_too_fast_error,
		// fill every value from 2131099750 to 2131099758. For example, already_sent is 2131099750
		// and disabled is 2131099758, while already_used at 2131099757 is assigned second.
		mecode_already_sent_error = 2131099750;
		mecode_already_used_error = 2131099757;
		mecode_banned_error = 2131099756;
		mecode_disabled_error = 2131099758;
		mecode_inactive_error = 2131099753;

		mecode_not_found_error = 2131099754;
		mecode_not_ready_error = 2131099755;
		metoo_send_too_fast_error = 2131099752;
		registration_error = 2131099760;
		report_problem_error = 2131099761;

		resume_from_match_error = 2131099763;
		no_network_error = 2131099739;
		no_correct = 2131099688;
		metoo_sent_message = 2131099690;
		metoo_sent_message_single = 2131099689;

		match_fb_message_male = 2131099782;
		match_fb_message_female = 2131099783;
		match_fb_message_post = 2131099781;
		recommend_message = 2131099731;
		register_mecode_error = 2131099742;

		report_problem_success = 2131099729;
		// server_host, server_port and server_base_path are consecutive at 2131099774, 2131099775
		// and 2131099776, but they are assigned here in a different order from their values.
		server_base_path = 2131099776;
		server_host = 2131099774;
		server_port = 2131099775;
		// The five share_fb_ fields take the top of the range, 2131099784 to 2131099788, and
		// share_fb_img_url at 2131099788 is the highest value in the class.
		share_fb_caption = 2131099786;

		share_fb_description = 2131099787;
		share_fb_img_url = 2131099788;
		share_fb_link = 2131099784;
		share_fb_title = 2131099785;

		parse_client_key = 2131099772;
		parse_appid = 2131099771;
		terms_link = 2131099777;
		terms_error = 2131099748;
		text_too_short = 2131099730;

		username_error = 2131099745;
		version_error = 2131099741;
		yes_exit = 2131099727;
		// guide_1 to guide_5 are consecutive, from 2131099764 to 2131099768, so a numbered guide
		// string equals guide_1 plus its number minus one: guide_3 is 2131099764 plus 2, giving
		// 2131099766.
		guide_1 = 2131099764;
		guide_2 = 2131099765;

		guide_3 = 2131099766;
		guide_4 = 2131099767;
		guide_5 = 2131099768;
		// your_mecode_error is the last assignment; once this block has run, every field of the
		// class holds its value.
		your_mecode_error = 2131099751;
	}
}
