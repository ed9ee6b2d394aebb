package com.solbelor.bannerad;

public final class R {
    public static final class drawable {
        public static final int banner_ad_button_bg = 2130837504;
        public static final int banner_ad_dialog_bg = 2130837505;
        public static final int banner_ad_icon = 2130837506;
        public static final int banner_ad_item_bg = 2130837507;
        public static final int banner_ad_msg_dialog = 2130837508;
        public static final int banner_ad_title = 2130837509;
        public static final int banner_enable_accept_btn = 2130837510;
        public static final int banner_enable_accept_n = 2130837511;
        public static final int banner_enable_accept_p = 2130837512;
        public static final int banner_enable_dialog = 2130837513;
        public static final int banner_enable_no_btn = 2130837514;
        public static final int banner_enable_no_n = 2130837515;
        public static final int banner_enable_no_p = 2130837516;
        public static final int banner_facebook = 2130837517;
        public static final int banner_first_page_word = 2130837518;
        public static final int banner_first_page_word_1 = 2130837519;
        public static final int banner_first_page_word_slot = 2130837520;
        public static final int banner_firstpage_close_btn = 2130837521;
        public static final int banner_firstpage_close_btn_normal = 2130837522;
        public static final int banner_firstpage_close_btn_pressed = 2130837523;
        public static final int banner_firstpage_download_btn = 2130837524;
        public static final int banner_firstpage_download_btn_normal = 2130837525;
        public static final int banner_firstpage_download_btn_pressed = 2130837526;
        public static final int banner_notification = 2130837527;
        public static final int banner_sign_up_btn = 2130837528;
        public static final int banner_sign_up_normal = 2130837529;
        public static final int banner_sign_up_pressed = 2130837530;
        public static final int banner_theapps_logo = 2130837531;
        public static final int banner_twitter = 2130837532;
        public static final int banner_weibo = 2130837533;
        public static final int fill_box = 2130837534;
    }

    public static final class id {
        public static final int ads_loading = 2131165189;
        public static final int banner_facebook = 2131165214;
        public static final int banner_first_page = 2131165210;
        public static final int banner_first_page_image = 2131165211;
        public static final int banner_korea_age = 2131165212;
        public static final int banner_korea_level = 2131165213;
        public static final int banner_sign_up = 2131165216;
        public static final int banner_twitter = 2131165215;
        public static final int button_layout = 2131165201;
        public static final int download = 2131165208;
        public static final int enable_accept_btn = 2131165199;
        public static final int enable_no_btn = 2131165198;
        public static final int enable_text_body1 = 2131165193;
        public static final int enable_text_body2 = 2131165194;
        public static final int enable_text_body3 = 2131165195;
        public static final int enable_text_body4 = 2131165196;
        public static final int enable_text_head = 2131165192;
        public static final int enable_text_tail = 2131165197;
        public static final int enable_title = 2131165191;
        public static final int game_desc = 2131165209;
        public static final int game_icon = 2131165206;
        public static final int game_list = 2131165188;
        public static final int game_name = 2131165207;
        public static final int game_show_close = 2131165218;
        public static final int game_show_download = 2131165219;
        public static final int game_show_root = 2131165217;
        public static final int layout = 2131165205;
        public static final int layout_enable_root = 2131165190;
        public static final int layout_msg_root = 2131165261;
        public static final int layout_root = 2131165184;
        public static final int mail_bottom = 2131165234;
        public static final int mail_convenience = 2131165231;
        public static final int mail_edit_email = 2131165230;
        public static final int mail_edit_firstName = 2131165226;
        public static final int mail_edit_lastName = 2131165228;
        public static final int mail_email = 2131165229;
        public static final int mail_firstName = 2131165225;
        public static final int mail_game_icon = 2131165220;
        public static final int mail_info = 2131165224;
        public static final int mail_info_secure = 2131165232;
        public static final int mail_lastName = 2131165227;
        public static final int mail_no_thanks = 2131165235;
        public static final int mail_pay_content = 2131165222;
        public static final int mail_privacy_policy = 2131165233;
        public static final int mail_sign_up = 2131165236;
        public static final int mail_signup_desc = 2131165223;
        public static final int mail_title = 2131165221;
        public static final int msg_action = 2131165266;
        public static final int msg_notice_title = 2131165263;
        public static final int msg_text = 2131165265;
        public static final int msg_title = 2131165264;
        public static final int msgtitle_layout = 2131165262;
        public static final int no = 2131165204;
        public static final int notice_title = 2131165186;
        public static final int notification_desc = 2131165269;
        public static final int notification_icon = 2131165267;
        public static final int notification_title = 2131165268;
        public static final int ok = 2131165187;
        public static final int quit_question = 2131165202;
        public static final int start = 2131165260;
        public static final int title_layout = 2131165185;
        public static final int webview = 2131165259;
        public static final int wrapper = 2131165200;
        public static final int yes = 2131165203;
    }

    public static final class layout {
        public static final int banner_dialog = 2130903040;
        public static final int banner_enable_dialog = 2130903041;
        public static final int banner_exit_dialog = 2130903042;
        public static final int banner_exit_list_item = 2130903043;
        public static final int banner_first_page = 2130903044;
        public static final int banner_game_show_dialog = 2130903045;
        public static final int banner_list_item = 2130903046;
        public static final int banner_signup = 2130903047;
        public static final int moregames = 2130903054;
        public static final int msg_dialog = 2130903055;
        public static final int notification = 2130903056;
        public static final int slide_ad = 2130903057;
    }

    public static final class string {
        public static final int banner_app_name = 2131034112;
        public static final int banner_download = 2131034113;
        public static final int banner_install = 2131034114;
        public static final int banner_message = 2131034118;
        public static final int banner_msg_ok = 2131034120;
        public static final int banner_no = 2131034123;
        public static final int banner_ok = 2131034117;
        public static final int banner_open = 2131034115;
        public static final int banner_quit_question = 2131034121;
        public static final int banner_title = 2131034116;
        public static final int banner_upgrade = 2131034119;
        public static final int banner_yes = 2131034122;
        public static final int enable_text_body1 = 2131034149;
        public static final int enable_text_body2 = 2131034150;
        public static final int enable_text_body3 = 2131034151;
        public static final int enable_text_body4 = 2131034152;
        public static final int enable_text_head = 2131034148;
        public static final int enable_text_tail = 2131034153;
        public static final int enable_title = 2131034147;
        public static final int force_upgrade_message = 2131034155;
        public static final int force_upgrade_title = 2131034154;
        public static final int invalid_mail_content = 2131034135;
        public static final int invalid_mail_title = 2131034134;
        public static final int mail_convenience = 2131034126;
        public static final int mail_email = 2131034129;
        public static final int mail_fname_empty_content = 2131034137;
        public static final int mail_fname_empty_title = 2131034136;
        public static final int mail_firstName = 2131034127;
        public static final int mail_info_secure = 2131034132;
        public static final int mail_lastName = 2131034128;
        public static final int mail_lname_empty_content = 2131034139;
        public static final int mail_lname_empty_title = 2131034138;
        public static final int mail_no_thanks = 2131034130;
        public static final int mail_ok_button = 2131034142;
        public static final int mail_privacy_policy = 2131034133;
        public static final int mail_progress_content = 2131034144;
        public static final int mail_progress_title = 2131034143;
        public static final int mail_sign_up = 2131034131;
        public static final int mail_sign_up_fail = 2131034145;
        public static final int mail_sign_up_success_content = 2131034141;
        public static final int mail_sign_up_success_title = 2131034140;
        public static final int mail_signup_desc = 2131034125;
        public static final int mail_welcome = 2131034124;
        public static final int shortcut_title = 2131034146;
    }

    public static final class style {
        public static final int customized_dialog = 2131099648;
        public static final int full_screen_dialog = 2131099649;
    }
}
