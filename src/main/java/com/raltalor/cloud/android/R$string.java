/*
 * Holds one public static final int for each named string entry, 319 in all, which Android
 * resource calls such as Context.getString(int) take as keys to fetch text from the packaged
 * resource table at run time. Reading a field yields only the id, never the text itself. Fields
 * appear in ASCII name order, so the uppercase names come first, while the values follow a
 * different order. Together the values fill every integer from 2131230720 to 2131231038 exactly
 * once, so no two names share an id. No field is ever written, and the class keeps no other state.
 */
package com.raltalor.cloud.android;

/**
 * Every field is a constant variable initialised by a literal, so javac copies the number into
 * each class that reads it instead of reading this class at run time. A changed value therefore
 * reaches only code compiled afterwards, and the same constancy lets these names serve as case
 * labels in a switch. A value must match the id the packaged resource table gives that entry, or a
 * lookup returns a different string or throws Resources.NotFoundException.
 */
public final class R$string {
    /**
     * These two uppercase names sort before every lowercase name in ASCII, which is why they head
     * the list. Their ids, 2131230938 and 2131230939, sit in the middle of the range instead,
     * right after cmbkb_safe_input at 2131230937 and before app_name at 2131230940. Like every
     * field, each holds a lookup key only, and whatever the resource table stores for it is
     * reached solely through a resource call.
     */
    public static final int SMSSDK_APPKEY = 2131230938;
    public static final int SMSSDK_APPSECRET = 2131230939;
    /**
     * The nineteen abc_ ids run without a break from 2131230720, the lowest value in the class, up
     * to 2131230738. The next id, 2131230739, is not on the next line but belongs to
     * common_android_wear_notification_needs_update_text further down. Neighbouring numbers
     * therefore say nothing about neighbouring names.
     */
    public static final int abc_action_bar_home_description = 2131230720;
    public static final int abc_action_bar_home_description_format = 2131230721;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
    public static final int abc_action_bar_up_description = 2131230723;
    public static final int abc_action_menu_overflow_description = 2131230724;
    public static final int abc_action_mode_done = 2131230725;
    public static final int abc_activity_chooser_view_see_all = 2131230726;
    public static final int abc_activitychooserview_choose_application = 2131230727;
    public static final int abc_capital_off = 2131230728;
    public static final int abc_capital_on = 2131230729;
    public static final int abc_search_hint = 2131230730;
    public static final int abc_searchview_description_clear = 2131230731;
    public static final int abc_searchview_description_query = 2131230732;
    public static final int abc_searchview_description_search = 2131230733;
    public static final int abc_searchview_description_submit = 2131230734;
    public static final int abc_searchview_description_voice = 2131230735;
    public static final int abc_shareactionprovider_share_with = 2131230736;
    public static final int abc_shareactionprovider_share_with_application = 2131230737;
    public static final int abc_toolbar_collapse_description = 2131230738;
    /**
     * app_name through character_counter_pattern take the eight consecutive ids 2131230940 to
     * 2131230947. The run then breaks for the cmbkb_ entries, whose ids come from two separate
     * places.
     */
    public static final int app_name = 2131230940;
    public static final int app_update_apk = 2131230941;
    public static final int app_update_version = 2131230942;
    public static final int appbar_scrolling_view_behavior = 2131230943;
    public static final int auth_google_play_services_client_facebook_display_name = 2131230944;
    public static final int auth_google_play_services_client_google_display_name = 2131230945;
    public static final int button_ok = 2131230946;
    public static final int character_counter_pattern = 2131230947;
    /**
     * Six of these seven cmbkb_ ids form the block 2131230932 to 2131230937. cmbkb_safe_input
     * comes last at 2131230937, even though cmbkb_publickey sorts between it and
     * cmbkb_please_input.
     */
    public static final int cmbkb_back = 2131230932;
    public static final int cmbkb_caption = 2131230933;
    public static final int cmbkb_finish = 2131230934;
    public static final int cmbkb_more = 2131230935;
    public static final int cmbkb_please_input = 2131230936;
    /**
     * cmbkb_publickey alone falls outside the cmbkb_ block, at 2131230948, between
     * character_counter_pattern at 2131230947 and company_copyright at 2131230949. A range check
     * over 2131230932 to 2131230937 does not include it.
     */
    public static final int cmbkb_publickey = 2131230948;
    public static final int cmbkb_safe_input = 2131230937;
    /**
     * The thirty common_ ids fill 2131230739 to 2131230768, carrying straight on from the abc_
     * block. status_bar_notification_info_overflow, far below in name order, takes the very next
     * id, 2131230769, and the smssdk_ block begins at 2131230770.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131230739;
    public static final int common_android_wear_update_text = 2131230740;
    public static final int common_android_wear_update_title = 2131230741;
    public static final int common_google_play_services_api_unavailable_text = 2131230742;
    public static final int common_google_play_services_enable_button = 2131230743;
    public static final int common_google_play_services_enable_text = 2131230744;
    public static final int common_google_play_services_enable_title = 2131230745;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131230746;
    public static final int common_google_play_services_install_button = 2131230747;
    public static final int common_google_play_services_install_text_phone = 2131230748;
    public static final int common_google_play_services_install_text_tablet = 2131230749;
    public static final int common_google_play_services_install_title = 2131230750;
    public static final int common_google_play_services_invalid_account_text = 2131230751;
    public static final int common_google_play_services_invalid_account_title = 2131230752;
    public static final int common_google_play_services_needs_enabling_title = 2131230753;
    public static final int common_google_play_services_network_error_text = 2131230754;
    public static final int common_google_play_services_network_error_title = 2131230755;
    public static final int common_google_play_services_notification_needs_update_title = 2131230756;
    public static final int common_google_play_services_notification_ticker = 2131230757;
    public static final int common_google_play_services_sign_in_failed_text = 2131230758;
    public static final int common_google_play_services_sign_in_failed_title = 2131230759;
    public static final int common_google_play_services_unknown_issue = 2131230760;
    public static final int common_google_play_services_unsupported_text = 2131230761;
    public static final int common_google_play_services_unsupported_title = 2131230762;
    public static final int common_google_play_services_update_button = 2131230763;
    public static final int common_google_play_services_update_text = 2131230764;
    public static final int common_google_play_services_update_title = 2131230765;
    public static final int common_google_play_services_updating_text = 2131230766;
    public static final int common_google_play_services_updating_title = 2131230767;
    public static final int common_open_on_phone = 2131230768;
    /**
     * From company_copyright at 2131230949 to xsearch_loading at 2131231038, the ids rise by one
     * on each line: ninety values with no gap. This is the one long stretch where name order and
     * numeric order agree. Many names here come in pairs whose second member ends in _data, such
     * as login_status at 2131230962 and login_status_data at 2131230963. Each member of a pair is
     * a separate id, and neither can be fetched through the other.
     */
    public static final int company_copyright = 2131230949;
    public static final int company_copyright_des = 2131230950;
    public static final int company_url = 2131230951;
    public static final int config = 2131230952;
    public static final int download_des = 2131230953;
    public static final int guide_page_load_status = 2131230954;
    public static final int guide_page_load_status_data = 2131230955;
    public static final int login_page_is_remember_password = 2131230956;
    public static final int login_page_is_remember_password_data = 2131230957;
    public static final int login_page_remember_password = 2131230958;
    public static final int login_page_remember_password_data = 2131230959;
    public static final int login_page_remember_username = 2131230960;
    public static final int login_page_remember_username_data = 2131230961;
    public static final int login_status = 2131230962;
    public static final int login_status_data = 2131230963;
    /**
     * The fourteen monitor_ ids, 2131230964 to 2131230977, carry the same endings as several
     * login_ and user_ names with a prefix added, but they are distinct ids. For example,
     * monitor_login_status is 2131230971 whereas login_status is 2131230962, so using one name in
     * place of the other fetches a different entry.
     */
    public static final int monitor_config = 2131230964;
    public static final int monitor_login_page_is_remember_password = 2131230965;
    public static final int monitor_login_page_is_remember_password_data = 2131230966;
    public static final int monitor_login_page_remember_password = 2131230967;
    public static final int monitor_login_page_remember_password_data = 2131230968;
    public static final int monitor_login_page_remember_username = 2131230969;
    public static final int monitor_login_page_remember_username_data = 2131230970;
    public static final int monitor_login_status = 2131230971;
    public static final int monitor_login_status_data = 2131230972;
    public static final int monitor_user_cookie = 2131230973;
    public static final int monitor_user_cookie_data = 2131230974;
    public static final int monitor_user_info_data = 2131230975;
    public static final int monitor_user_roles = 2131230976;
    public static final int monitor_user_roles_data = 2131230977;
    public static final int msg_camera_framework_bug = 2131230978;
    public static final int new_measure_type = 2131230979;
    public static final int new_measure_type_data = 2131230980;
    /**
     * The nine permission_ ids, 2131230981 to 2131230989, keep name order.
     * permission_recode_audio_hint at 2131230988 comes before permission_white_external_hint at
     * 2131230989, and both must be written exactly as spelled here.
     */
    public static final int permission_access_coarse_location_hint = 2131230981;
    public static final int permission_access_fine_location_hint = 2131230982;
    public static final int permission_call_phone_hint = 2131230983;
    public static final int permission_camera_hint = 2131230984;
    public static final int permission_get_accounts_hint = 2131230985;
    public static final int permission_read_external_hint = 2131230986;
    public static final int permission_read_phone_hint = 2131230987;
    public static final int permission_recode_audio_hint = 2131230988;
    public static final int permission_white_external_hint = 2131230989;
    public static final int picture_image_loading = 2131230990;
    public static final int picture_load_image_failed = 2131230991;
    public static final int picture_next_album = 2131230992;
    public static final int picture_previous_album = 2131230993;
    public static final int picture_save_fail = 2131230994;
    public static final int picture_save_succeed = 2131230995;
    /**
     * pull_to_refresh_header_hint_normal and pull_to_refresh_header_hint_normal2 are two separate
     * fields with the adjacent ids 2131230998 and 2131230999. The trailing digit is part of the
     * name, not an index.
     */
    public static final int pull_to_refresh_footer_hint_ready = 2131230996;
    public static final int pull_to_refresh_header_hint_loading = 2131230997;
    public static final int pull_to_refresh_header_hint_normal = 2131230998;
    public static final int pull_to_refresh_header_hint_normal2 = 2131230999;
    public static final int pull_to_refresh_header_hint_ready = 2131231000;
    public static final int pull_to_refresh_header_last_time = 2131231001;
    public static final int pull_to_refresh_network_error = 2131231002;
    public static final int pull_to_refresh_no_more_data = 2131231003;
    public static final int pull_to_refresh_refreshing_label = 2131231004;
    /**
     * The six pushmsg_center_ ids run from 2131231005 to 2131231010, directly after
     * pull_to_refresh_refreshing_label at 2131231004.
     */
    public static final int pushmsg_center_load_more_ongoing_text = 2131231005;
    public static final int pushmsg_center_no_more_msg = 2131231006;
    public static final int pushmsg_center_pull_down_text = 2131231007;
    public static final int pushmsg_center_pull_down_update_time = 2131231008;
    public static final int pushmsg_center_pull_release_text = 2131231009;
    public static final int pushmsg_center_pull_up_text = 2131231010;
    /**
     * qc_code_close, at 2131231011, sorts ahead of the qr_code_ names because c precedes r. The
     * eleven qr_code_ ids follow it, from 2131231012 to 2131231022.
     */
    public static final int qc_code_close = 2131231011;
    public static final int qr_code_auto_scan_notification = 2131231012;
    public static final int qr_code_camera_not_found = 2131231013;
    public static final int qr_code_camera_not_open = 2131231014;
    public static final int qr_code_close_flash_light = 2131231015;
    public static final int qr_code_could_not_read_qr_code_from_picture = 2131231016;
    public static final int qr_code_could_not_read_qr_code_from_scanner = 2131231017;
    public static final int qr_code_notification = 2131231018;
    public static final int qr_code_open_flash_light = 2131231019;
    public static final int qr_code_positive_button_confirm = 2131231020;
    public static final int qr_code_positive_button_know = 2131231021;
    public static final int qr_code_select_picture = 2131231022;
    public static final int response_number = 2131231023;
    /**
     * The 162 smssdk_ ids form the largest block, 2131230770 to 2131230931, and keep name order
     * inside it. Together with the abc_ and common_ blocks and
     * status_bar_notification_info_overflow, they make up the first 212 ids of the range.
     */
    public static final int smssdk_add_contact = 2131230770;
    public static final int smssdk_back = 2131230771;
    public static final int smssdk_cancel = 2131230772;
    public static final int smssdk_choice_invite_phones = 2131230773;
    public static final int smssdk_choose_country = 2131230774;
    public static final int smssdk_close_identify_page_dialog = 2131230775;
    public static final int smssdk_contacts_detail = 2131230776;
    public static final int smssdk_contacts_in_app = 2131230777;
    public static final int smssdk_contacts_out_app = 2131230778;
    public static final int smssdk_contacts_phones = 2131230779;
    public static final int smssdk_country = 2131230780;
    public static final int smssdk_country_not_support_currently = 2131230781;
    /**
     * There are 58 error_desc_ names: 57 end in a number, and error_desc_server_busy, at
     * 2131230839, closes the block. The numbers are not continuous. They run 400 to 408, 418 and
     * 419, 450 to 478, 500 to 508, 510 and 511, and 600 to 605. No field exists for a suffix such
     * as 409, 449 or 509, so a name built from an arbitrary number may match no field.
     */
    public static final int smssdk_error_desc_400 = 2131230782;
    public static final int smssdk_error_desc_401 = 2131230783;
    public static final int smssdk_error_desc_402 = 2131230784;
    public static final int smssdk_error_desc_403 = 2131230785;
    public static final int smssdk_error_desc_404 = 2131230786;
    public static final int smssdk_error_desc_405 = 2131230787;
    public static final int smssdk_error_desc_406 = 2131230788;
    public static final int smssdk_error_desc_407 = 2131230789;
    public static final int smssdk_error_desc_408 = 2131230790;
    public static final int smssdk_error_desc_418 = 2131230791;
    public static final int smssdk_error_desc_419 = 2131230792;
    public static final int smssdk_error_desc_450 = 2131230793;
    public static final int smssdk_error_desc_451 = 2131230794;
    public static final int smssdk_error_desc_452 = 2131230795;
    public static final int smssdk_error_desc_453 = 2131230796;
    public static final int smssdk_error_desc_454 = 2131230797;
    public static final int smssdk_error_desc_455 = 2131230798;
    public static final int smssdk_error_desc_456 = 2131230799;
    public static final int smssdk_error_desc_457 = 2131230800;
    public static final int smssdk_error_desc_458 = 2131230801;
    public static final int smssdk_error_desc_459 = 2131230802;
    public static final int smssdk_error_desc_460 = 2131230803;
    public static final int smssdk_error_desc_461 = 2131230804;
    public static final int smssdk_error_desc_462 = 2131230805;
    public static final int smssdk_error_desc_463 = 2131230806;
    public static final int smssdk_error_desc_464 = 2131230807;
    public static final int smssdk_error_desc_465 = 2131230808;
    public static final int smssdk_error_desc_466 = 2131230809;
    public static final int smssdk_error_desc_467 = 2131230810;
    public static final int smssdk_error_desc_468 = 2131230811;
    public static final int smssdk_error_desc_469 = 2131230812;
    public static final int smssdk_error_desc_470 = 2131230813;
    public static final int smssdk_error_desc_471 = 2131230814;
    public static final int smssdk_error_desc_472 = 2131230815;
    public static final int smssdk_error_desc_473 = 2131230816;
    public static final int smssdk_error_desc_474 = 2131230817;
    public static final int smssdk_error_desc_475 = 2131230818;
    public static final int smssdk_error_desc_476 = 2131230819;
    public static final int smssdk_error_desc_477 = 2131230820;
    public static final int smssdk_error_desc_478 = 2131230821;
    public static final int smssdk_error_desc_500 = 2131230822;
    public static final int smssdk_error_desc_501 = 2131230823;
    public static final int smssdk_error_desc_502 = 2131230824;
    public static final int smssdk_error_desc_503 = 2131230825;
    public static final int smssdk_error_desc_504 = 2131230826;
    public static final int smssdk_error_desc_505 = 2131230827;
    public static final int smssdk_error_desc_506 = 2131230828;
    public static final int smssdk_error_desc_507 = 2131230829;
    public static final int smssdk_error_desc_508 = 2131230830;
    public static final int smssdk_error_desc_510 = 2131230831;
    public static final int smssdk_error_desc_511 = 2131230832;
    public static final int smssdk_error_desc_600 = 2131230833;
    public static final int smssdk_error_desc_601 = 2131230834;
    public static final int smssdk_error_desc_602 = 2131230835;
    public static final int smssdk_error_desc_603 = 2131230836;
    public static final int smssdk_error_desc_604 = 2131230837;
    public static final int smssdk_error_desc_605 = 2131230838;
    public static final int smssdk_error_desc_server_busy = 2131230839;
    /**
     * Every error_detail_ name has an error_desc_ partner with the same suffix. Because
     * error_desc_server_busy sits between the two blocks, the detail id is the desc id plus 58.
     * For example, error_desc_400 is 2131230782 and error_detail_400 is 2131230840, and
     * error_desc_605 is 2131230838 and error_detail_605 is 2131230896. There is no
     * error_detail_server_busy.
     */
    public static final int smssdk_error_detail_400 = 2131230840;
    public static final int smssdk_error_detail_401 = 2131230841;
    public static final int smssdk_error_detail_402 = 2131230842;
    public static final int smssdk_error_detail_403 = 2131230843;
    public static final int smssdk_error_detail_404 = 2131230844;
    public static final int smssdk_error_detail_405 = 2131230845;
    public static final int smssdk_error_detail_406 = 2131230846;
    public static final int smssdk_error_detail_407 = 2131230847;
    public static final int smssdk_error_detail_408 = 2131230848;
    public static final int smssdk_error_detail_418 = 2131230849;
    public static final int smssdk_error_detail_419 = 2131230850;
    public static final int smssdk_error_detail_450 = 2131230851;
    public static final int smssdk_error_detail_451 = 2131230852;
    public static final int smssdk_error_detail_452 = 2131230853;
    public static final int smssdk_error_detail_453 = 2131230854;
    public static final int smssdk_error_detail_454 = 2131230855;
    public static final int smssdk_error_detail_455 = 2131230856;
    public static final int smssdk_error_detail_456 = 2131230857;
    public static final int smssdk_error_detail_457 = 2131230858;
    public static final int smssdk_error_detail_458 = 2131230859;
    public static final int smssdk_error_detail_459 = 2131230860;
    public static final int smssdk_error_detail_460 = 2131230861;
    public static final int smssdk_error_detail_461 = 2131230862;
    public static final int smssdk_error_detail_462 = 2131230863;
    public static final int smssdk_error_detail_463 = 2131230864;
    public static final int smssdk_error_detail_464 = 2131230865;
    public static final int smssdk_error_detail_465 = 2131230866;
    public static final int smssdk_error_detail_466 = 2131230867;
    public static final int smssdk_error_detail_467 = 2131230868;
    public static final int smssdk_error_detail_468 = 2131230869;
    public static final int smssdk_error_detail_469 = 2131230870;
    public static final int smssdk_error_detail_470 = 2131230871;
    public static final int smssdk_error_detail_471 = 2131230872;
    public static final int smssdk_error_detail_472 = 2131230873;
    public static final int smssdk_error_detail_473 = 2131230874;
    public static final int smssdk_error_detail_474 = 2131230875;
    public static final int smssdk_error_detail_475 = 2131230876;
    public static final int smssdk_error_detail_476 = 2131230877;
    public static final int smssdk_error_detail_477 = 2131230878;
    public static final int smssdk_error_detail_478 = 2131230879;
    public static final int smssdk_error_detail_500 = 2131230880;
    public static final int smssdk_error_detail_501 = 2131230881;
    public static final int smssdk_error_detail_502 = 2131230882;
    public static final int smssdk_error_detail_503 = 2131230883;
    public static final int smssdk_error_detail_504 = 2131230884;
    public static final int smssdk_error_detail_505 = 2131230885;
    public static final int smssdk_error_detail_506 = 2131230886;
    public static final int smssdk_error_detail_507 = 2131230887;
    public static final int smssdk_error_detail_508 = 2131230888;
    public static final int smssdk_error_detail_510 = 2131230889;
    public static final int smssdk_error_detail_511 = 2131230890;
    public static final int smssdk_error_detail_600 = 2131230891;
    public static final int smssdk_error_detail_601 = 2131230892;
    public static final int smssdk_error_detail_602 = 2131230893;
    public static final int smssdk_error_detail_603 = 2131230894;
    public static final int smssdk_error_detail_604 = 2131230895;
    public static final int smssdk_error_detail_605 = 2131230896;
    /**
     * After the error blocks, the remaining smssdk_ names keep counting up by one from 2131230897
     * to 2131230931. Spellings such as frequentlly, virificaition and ccount are the field names
     * themselves and must be written exactly so in any reference.
     */
    public static final int smssdk_get_phone_verifycode_today_frequentlly = 2131230897;
    public static final int smssdk_get_verifycode_frequentlly = 2131230898;
    public static final int smssdk_identify_code = 2131230899;
    public static final int smssdk_invite = 2131230900;
    public static final int smssdk_invite_content = 2131230901;
    public static final int smssdk_make_sure_country_mobile = 2131230902;
    public static final int smssdk_make_sure_mobile_detail = 2131230903;
    public static final int smssdk_make_sure_mobile_num = 2131230904;
    public static final int smssdk_make_sure_send_sounds = 2131230905;
    public static final int smssdk_network_error = 2131230906;
    public static final int smssdk_next = 2131230907;
    public static final int smssdk_not_invite = 2131230908;
    public static final int smssdk_ok = 2131230909;
    public static final int smssdk_receive_msg = 2131230910;
    public static final int smssdk_regist = 2131230911;
    public static final int smssdk_resend_identify_code = 2131230912;
    public static final int smssdk_search = 2131230913;
    public static final int smssdk_search_contact = 2131230914;
    public static final int smssdk_send_invitation = 2131230915;
    public static final int smssdk_send_mobile_detail = 2131230916;
    public static final int smssdk_send_sounds = 2131230917;
    public static final int smssdk_send_sounds_identify_code = 2131230918;
    public static final int smssdk_send_sounds_success = 2131230919;
    public static final int smssdk_smart_verify_already = 2131230920;
    public static final int smssdk_smart_verify_tips = 2131230921;
    public static final int smssdk_submit = 2131230922;
    public static final int smssdk_unreceive_identify_code = 2131230923;
    public static final int smssdk_user_info_submited = 2131230924;
    public static final int smssdk_virificaition_code_sent = 2131230925;
    public static final int smssdk_virificaition_code_wrong = 2131230926;
    public static final int smssdk_wait = 2131230927;
    public static final int smssdk_write_identify_code = 2131230928;
    public static final int smssdk_write_mobile_phone = 2131230929;
    public static final int smssdk_write_right_mobile_phone = 2131230930;
    public static final int smssdk_your_ccount_is_verified = 2131230931;
    /**
     * The station_connectsetting_ ids run from 2131231024 to 2131231029. Names with and without
     * the _data ending again take separate consecutive ids, for example
     * station_connectsetting_type at 2131231025 and station_connectsetting_type_data at
     * 2131231026.
     */
    public static final int station_connectsetting_bt_data = 2131231024;
    public static final int station_connectsetting_type = 2131231025;
    public static final int station_connectsetting_type_data = 2131231026;
    public static final int station_connectsetting_wifi_data = 2131231027;
    public static final int station_connectsetting_wifi_ip = 2131231028;
    public static final int station_connectsetting_wifi_port = 2131231029;
    /**
     * Although it sorts here, status_bar_notification_info_overflow owns 2131230769, an id from
     * the low end of the range between the common_ and smssdk_ blocks. It is not near its
     * neighbours 2131231029 and 2131231030.
     */
    public static final int status_bar_notification_info_overflow = 2131230769;
    public static final int title_activity_scan_qr_code = 2131231030;
    public static final int user_cookie = 2131231031;
    public static final int user_cookie_data = 2131231032;
    public static final int user_info_data = 2131231033;
    public static final int user_roles = 2131231034;
    public static final int user_roles_data = 2131231035;
    public static final int viewfinderview_status_text1 = 2131231036;
    public static final int viewfinderview_status_text2 = 2131231037;
    /**
     * xsearch_loading holds 2131231038, the highest id in the class. No field here has a value
     * above it or below 2131230720, so an int outside that span matches none of these names.
     */
    public static final int xsearch_loading = 2131231038;

    /**
     * The public no-argument constructor does nothing. An instance holds no state because every
     * field is static, so the fields are read through the class name, as in R$string.app_name.
     */
    public R$string() {
    }
}
