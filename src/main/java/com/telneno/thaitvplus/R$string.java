package com.telneno.thaitvplus;

/**
 * Identifiers for the string table. Each value has the form 0xPPTTEEEE: a package byte of 0x7f, a
 * type byte of 0x0c that every entry here shares, and a 16-bit entry index. Only the identifier is
 * stored here. The text itself is read at runtime through Resources.getString or
 * Context.getString.
 */
public final class R$string {
    /**
     * Entry indices start at 0x0000 and have no gaps. This is index 0, so it equals the type base
     * 0x7f0c0000.
     */
    public static final int VideoView_error_button = 0x7f0c0000;
    public static final int VideoView_error_text_invalid_progressive_playback = 0x7f0c0001;
    public static final int VideoView_error_text_unknown = 0x7f0c0002;
    public static final int VideoView_error_title = 0x7f0c0003;
    public static final int abc_action_bar_home_description = 0x7f0c0004;
    public static final int abc_action_bar_up_description = 0x7f0c0005;
    public static final int abc_action_menu_overflow_description = 0x7f0c0006;
    public static final int abc_action_mode_done = 0x7f0c0007;
    public static final int abc_activity_chooser_view_see_all = 0x7f0c0008;
    public static final int abc_activitychooserview_choose_application = 0x7f0c0009;
    public static final int abc_searchview_description_clear = 0x7f0c000a;
    public static final int abc_searchview_description_query = 0x7f0c000b;
    public static final int abc_searchview_description_search = 0x7f0c000c;
    public static final int abc_searchview_description_submit = 0x7f0c000d;
    public static final int abc_searchview_description_voice = 0x7f0c000e;
    public static final int abc_shareactionprovider_share_with = 0x7f0c000f;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0c0010;
    public static final int ad_mopub_categories = 0x7f0c0011;
    public static final int ad_mopub_home = 0x7f0c0012;
    public static final int ad_mopub_player_interstitial = 0x7f0c0013;
    public static final int ad_mopub_player_like_youtube = 0x7f0c0014;
    public static final int ad_mopub_radio_interstitial = 0x7f0c0015;
    public static final int ad_native_main = 0x7f0c0016;
    /**
     * The ad, tag and URL entries nearby are identifiers of string entries, not the strings
     * themselves. To change what they resolve to, edit the string resource and leave the constant
     * alone.
     */
    public static final int ad_tag_url = 0x7f0c0017;
    public static final int ad_tag_url2 = 0x7f0c0018;
    public static final int app_id = 0x7f0c0019;
    /**
     * Worked example: 0x7f0c001a splits into package 0x7f, type 0x0c and entry 0x001a, which is
     * index 26 in the string table.
     */
    public static final int app_name = 0x7f0c001a;
    public static final int app_namespace = 0x7f0c001b;
    public static final int appirator_app_title = 0x7f0c001c;
    public static final int appirator_market_url = 0x7f0c001d;
    public static final int com_facebook_choose_friends = 0x7f0c001e;
    public static final int com_facebook_dialogloginactivity_ok_button = 0x7f0c001f;
    public static final int com_facebook_internet_permission_error_message = 0x7f0c0020;
    public static final int com_facebook_internet_permission_error_title = 0x7f0c0021;
    public static final int com_facebook_loading = 0x7f0c0022;
    public static final int com_facebook_loginview_cancel_action = 0x7f0c0023;
    public static final int com_facebook_loginview_log_in_button = 0x7f0c0024;
    public static final int com_facebook_loginview_log_out_action = 0x7f0c0025;
    public static final int com_facebook_loginview_log_out_button = 0x7f0c0026;
    public static final int com_facebook_loginview_logged_in_as = 0x7f0c0027;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f0c0028;
    public static final int com_facebook_logo_content_description = 0x7f0c0029;
    public static final int com_facebook_nearby = 0x7f0c002a;
    public static final int com_facebook_picker_done_button_text = 0x7f0c002b;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f0c002c;
    public static final int com_facebook_placepicker_subtitle_format = 0x7f0c002d;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f0c002e;
    public static final int com_facebook_requesterror_password_changed = 0x7f0c002f;
    public static final int com_facebook_requesterror_permissions = 0x7f0c0030;
    public static final int com_facebook_requesterror_reconnect = 0x7f0c0031;
    public static final int com_facebook_requesterror_relogin = 0x7f0c0032;
    public static final int com_facebook_requesterror_web_login = 0x7f0c0033;
    public static final int com_facebook_tooltip_default = 0x7f0c0034;
    public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f0c0035;
    public static final int com_facebook_usersettingsfragment_logged_in = 0x7f0c0036;
    public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f0c0037;
    public static final int common_google_play_services_enable_button = 0x7f0c0038;
    public static final int common_google_play_services_enable_text = 0x7f0c0039;
    public static final int common_google_play_services_enable_title = 0x7f0c003a;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0c003b;
    public static final int common_google_play_services_install_button = 0x7f0c003c;
    public static final int common_google_play_services_install_text_phone = 0x7f0c003d;
    public static final int common_google_play_services_install_text_tablet = 0x7f0c003e;
    public static final int common_google_play_services_install_title = 0x7f0c003f;
    public static final int common_google_play_services_invalid_account_text = 0x7f0c0040;
    public static final int common_google_play_services_invalid_account_title = 0x7f0c0041;
    public static final int common_google_play_services_needs_enabling_title = 0x7f0c0042;
    public static final int common_google_play_services_network_error_text = 0x7f0c0043;
    public static final int common_google_play_services_network_error_title = 0x7f0c0044;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f0c0045;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f0c0046;
    public static final int common_google_play_services_notification_ticker = 0x7f0c0047;
    public static final int common_google_play_services_unknown_issue = 0x7f0c0048;
    public static final int common_google_play_services_unsupported_date_text = 0x7f0c0049;
    public static final int common_google_play_services_unsupported_text = 0x7f0c004a;
    public static final int common_google_play_services_unsupported_title = 0x7f0c004b;
    public static final int common_google_play_services_update_button = 0x7f0c004c;
    public static final int common_google_play_services_update_text = 0x7f0c004d;
    public static final int common_google_play_services_update_title = 0x7f0c004e;
    public static final int common_signin_button_text = 0x7f0c004f;
    public static final int common_signin_button_text_long = 0x7f0c0050;
    public static final int content_url = 0x7f0c0051;
    public static final int developed_by = 0x7f0c0052;
    public static final int facebook_login = 0x7f0c0053;
    public static final int facebook_logout = 0x7f0c0054;
    public static final int facebook_share_caption = 0x7f0c0055;
    public static final int facebook_share_description = 0x7f0c0056;
    public static final int facebook_share_name = 0x7f0c0057;
    /**
     * Like the other entries, this holds only the identifier of a string entry. Code that needs
     * the configured value must resolve it through Resources rather than use this int directly.
     */
    public static final int ga_trackingId = 0x7f0c0058;
    public static final int hint = 0x7f0c0059;
    public static final int listening = 0x7f0c005a;
    public static final int load_more_text = 0x7f0c005b;
    public static final int mediacontroller_play_pause = 0x7f0c005c;
    public static final int permission_group_tools_description = 0x7f0c005d;
    public static final int permission_group_tools_label = 0x7f0c005e;
    public static final int permission_receive_messages_description = 0x7f0c005f;
    public static final int permission_receive_messages_label = 0x7f0c0060;
    public static final int permission_write_providers_description = 0x7f0c0061;
    public static final int permission_write_providers_label = 0x7f0c0062;
    public static final int playlist = 0x7f0c0063;
    public static final int rate = 0x7f0c0064;
    public static final int rate_cancel = 0x7f0c0065;
    public static final int rate_later = 0x7f0c0066;
    public static final int rate_message = 0x7f0c0067;
    public static final int rate_title = 0x7f0c0068;
    public static final int recommend_list = 0x7f0c0069;
    public static final int skip_this_step = 0x7f0c006a;
    public static final int sorry_network_connection_not_found = 0x7f0c006b;
    public static final int sorry_network_connection_not_found_when_playing = 0x7f0c006c;
    public static final int toast_pls_login = 0x7f0c006d;
    public static final int url_share = 0x7f0c006e;
    public static final int video_description = 0x7f0c006f;
    public static final int vitamio_init_decoders = 0x7f0c0070;
    public static final int vitamio_library_app_name = 0x7f0c0071;
    public static final int wallet_buy_button_place_holder = 0x7f0c0072;
    /**
     * This entry breaks the alphabetical run and takes the next index after
     * wallet_buy_button_place_holder, 0x0073 (115). That brings the total to 116 string entries,
     * indices 0 through 115.
     */
    public static final int isDp = 0x7f0c0073;
}
