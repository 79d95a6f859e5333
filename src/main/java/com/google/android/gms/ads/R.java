package com.google.android.gms.ads;

public final class R
{

	public R()
	{
	}

	public static final class drawable
	{

		public static final int common_full_open_on_phone = 0x7f0200b4;
		public static final int common_ic_googleplayservices = 0x7f0200b5;
		public static final int common_signin_btn_icon_dark = 0x7f0200b6;
		public static final int common_signin_btn_icon_disabled_dark = 0x7f0200b7;
		public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f0200b8;
		public static final int common_signin_btn_icon_disabled_focus_light = 0x7f0200b9;
		public static final int common_signin_btn_icon_disabled_light = 0x7f0200ba;
		public static final int common_signin_btn_icon_focus_dark = 0x7f0200bb;
		public static final int common_signin_btn_icon_focus_light = 0x7f0200bc;
		public static final int common_signin_btn_icon_light = 0x7f0200bd;
		public static final int common_signin_btn_icon_normal_dark = 0x7f0200be;
		public static final int common_signin_btn_icon_normal_light = 0x7f0200bf;
		public static final int common_signin_btn_icon_pressed_dark = 0x7f0200c0;
		public static final int common_signin_btn_icon_pressed_light = 0x7f0200c1;
		public static final int common_signin_btn_text_dark = 0x7f0200c2;
		public static final int common_signin_btn_text_disabled_dark = 0x7f0200c3;
		public static final int common_signin_btn_text_disabled_focus_dark = 0x7f0200c4;
		public static final int common_signin_btn_text_disabled_focus_light = 0x7f0200c5;
		public static final int common_signin_btn_text_disabled_light = 0x7f0200c6;
		public static final int common_signin_btn_text_focus_dark = 0x7f0200c7;
		public static final int common_signin_btn_text_focus_light = 0x7f0200c8;
		public static final int common_signin_btn_text_light = 0x7f0200c9;
		public static final int common_signin_btn_text_normal_dark = 0x7f0200ca;
		public static final int common_signin_btn_text_normal_light = 0x7f0200cb;
		public static final int common_signin_btn_text_pressed_dark = 0x7f0200cc;
		public static final int common_signin_btn_text_pressed_light = 0x7f0200cd;
		public static final int ic_plusone_medium_off_client = 0x7f020156;
		public static final int ic_plusone_small_off_client = 0x7f020157;
		public static final int ic_plusone_standard_off_client = 0x7f020158;
		public static final int ic_plusone_tall_off_client = 0x7f020159;
	}

	public static final class style
	{

		public static final int Theme_IAPTheme = 0x7f0c0003;
	}

	public static final class string
	{

		public static final int accept = 0x7f0b0001;
		public static final int common_android_wear_notification_needs_update_text = 0x7f0b0044;
		public static final int common_android_wear_update_text = 0x7f0b0045;
		public static final int common_android_wear_update_title = 0x7f0b0046;
		public static final int common_google_play_services_enable_button = 0x7f0b0047;
		public static final int common_google_play_services_enable_text = 0x7f0b0048;
		public static final int common_google_play_services_enable_title = 0x7f0b0049;
		public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0b004a;
		public static final int common_google_play_services_install_button = 0x7f0b004b;
		public static final int common_google_play_services_install_text_phone = 0x7f0b004c;
		public static final int common_google_play_services_install_text_tablet = 0x7f0b004d;
		public static final int common_google_play_services_install_title = 0x7f0b004e;
		public static final int common_google_play_services_invalid_account_text = 0x7f0b004f;
		public static final int common_google_play_services_invalid_account_title = 0x7f0b0050;
		public static final int common_google_play_services_needs_enabling_title = 0x7f0b0051;
		public static final int common_google_play_services_network_error_text = 0x7f0b0052;
		public static final int common_google_play_services_network_error_title = 0x7f0b0053;
		public static final int common_google_play_services_notification_needs_installation_title = 0x7f0b0054;
		public static final int common_google_play_services_notification_needs_update_title = 0x7f0b0055;
		public static final int common_google_play_services_notification_ticker = 0x7f0b0056;
		public static final int common_google_play_services_sign_in_failed_text = 0x7f0b0057;
		public static final int common_google_play_services_sign_in_failed_title = 0x7f0b0058;
		public static final int common_google_play_services_unknown_issue = 0x7f0b0059;
		public static final int common_google_play_services_unsupported_text = 0x7f0b005a;
		public static final int common_google_play_services_unsupported_title = 0x7f0b005b;
		public static final int common_google_play_services_update_button = 0x7f0b005c;
		public static final int common_google_play_services_update_text = 0x7f0b005d;
		public static final int common_google_play_services_update_title = 0x7f0b005e;
		public static final int common_open_on_phone = 0x7f0b005f;
		public static final int common_signin_button_text = 0x7f0b0060;
		public static final int common_signin_button_text_long = 0x7f0b0061;
		public static final int commono_google_play_services_api_unavailable_text = 0x7f0b0062;
		public static final int create_calendar_message = 0x7f0b0068;
		public static final int create_calendar_title = 0x7f0b0069;
		public static final int decline = 0x7f0b006f;
		public static final int store_picture_message = 0x7f0b011b;
		public static final int store_picture_title = 0x7f0b011c;
	}

	public static final class raw
	{

		public static final int gtm_analytics = 0x7f060000;
	}

	public static final class integer
	{

		public static final int google_play_services_version = 0x7f0a0000;
	}

	public static final class id
	{

		public static final int adjust_height = 0x7f0e0005;
		public static final int adjust_width = 0x7f0e0006;
		public static final int none = 0x7f0e0007;
	}

	public static final class color
	{

		public static final int common_action_bar_splitter = 0x7f08000d;
		public static final int common_signin_btn_dark_text_default = 0x7f08000e;
		public static final int common_signin_btn_dark_text_disabled = 0x7f08000f;
		public static final int common_signin_btn_dark_text_focused = 0x7f080010;
		public static final int common_signin_btn_dark_text_pressed = 0x7f080011;
		public static final int common_signin_btn_default_background = 0x7f080012;
		public static final int common_signin_btn_light_text_default = 0x7f080013;
		public static final int common_signin_btn_light_text_disabled = 0x7f080014;
		public static final int common_signin_btn_light_text_focused = 0x7f080015;
		public static final int common_signin_btn_light_text_pressed = 0x7f080016;
		public static final int common_signin_btn_text_dark = 0x7f080027;
		public static final int common_signin_btn_text_light = 0x7f080028;
	}

	public static final class attr
	{

		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		public static final int adUnitId = 0x7f010002;
		public static final int circleCrop = 0x7f01001c;
		public static final int imageAspectRatio = 0x7f01001b;
		public static final int imageAspectRatioAdjust = 0x7f01001a;
	}

	public static final class styleable
	{

		public static final int AdsAttrs_adSize = 0x00000000;
		public static final int AdsAttrs_adSizes = 0x00000001;
		public static final int AdsAttrs_adUnitId = 0x00000002;
		public static final int AdsAttrs[] = {
				0x7f010000, 0x7f010001, 0x7f010002
		};
		public static final int LoadingImageView[] = {
				0x7f01001a, 0x7f01001b, 0x7f01001c
		};
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;

	}
}
