package link.enjoy.cocos2dx.enjoyads;

public final class R {

  public static final class attr {
    public static final int adSize = 0x7f030022;
    public static final int adSizes = 0x7f030023;
    public static final int adUnitId = 0x7f030024;
    public static final int coordinatorLayoutStyle = 0x7f03007b;
    public static final int font = 0x7f030094;
    public static final int fontProviderAuthority = 0x7f030096;
    public static final int fontProviderCerts = 0x7f030097;
    public static final int fontProviderFetchStrategy = 0x7f030098;
    public static final int fontProviderFetchTimeout = 0x7f030099;
    public static final int fontProviderPackage = 0x7f03009a;
    public static final int fontProviderQuery = 0x7f03009b;
    public static final int fontStyle = 0x7f03009c;
    public static final int fontWeight = 0x7f03009d;
    public static final int keylines = 0x7f0300af;
    public static final int layout_anchor = 0x7f0300b3;
    public static final int layout_anchorGravity = 0x7f0300b4;
    public static final int layout_behavior = 0x7f0300b5;
    public static final int layout_dodgeInsetEdges = 0x7f0300b6;
    public static final int layout_insetEdge = 0x7f0300b7;
    public static final int layout_keyline = 0x7f0300b8;
    public static final int statusBarBackground = 0x7f0300f8;
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 0x7f040000;
  }

  public static final class color {
    public static final int blue = 0x7f05001f;
    public static final int green = 0x7f050068;
    public static final int notification_action_color_filter = 0x7f050081;
    public static final int notification_icon_bg_color = 0x7f050082;
    public static final int notification_material_background_media_default_color = 0x7f050083;
    public static final int primary_text_default_material_dark = 0x7f050088;
    public static final int ripple_material_light = 0x7f05008d;
    public static final int secondary_text_default_material_dark = 0x7f05008f;
    public static final int secondary_text_default_material_light = 0x7f050090;
    public static final int white = 0x7f05009b;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f06005d;
    public static final int compat_button_inset_vertical_material = 0x7f06005e;
    public static final int compat_button_padding_horizontal_material = 0x7f06005f;
    public static final int compat_button_padding_vertical_material = 0x7f060060;
    public static final int compat_control_corner_material = 0x7f060061;
    public static final int notification_action_icon_size = 0x7f060092;
    public static final int notification_action_text_size = 0x7f060093;
    public static final int notification_big_circle_margin = 0x7f060094;
    public static final int notification_content_margin_start = 0x7f060095;
    public static final int notification_large_icon_height = 0x7f060096;
    public static final int notification_large_icon_width = 0x7f060097;
    public static final int notification_main_column_padding_top = 0x7f060098;
    public static final int notification_media_narrow_margin = 0x7f060099;
    public static final int notification_right_icon_size = 0x7f06009a;
    public static final int notification_right_side_padding_top = 0x7f06009b;
    public static final int notification_small_icon_background_padding = 0x7f06009c;
    public static final int notification_small_icon_size_as_large = 0x7f06009d;
    public static final int notification_subtext_size = 0x7f06009e;
    public static final int notification_top_pad = 0x7f06009f;
    public static final int notification_top_pad_large_text = 0x7f0600a0;
  }

  public static final class drawable {
    public static final int banner_ad_flag_bg = 0x7f070053;
    public static final int banner_download_btn_bg = 0x7f070054;
    public static final int banner_view_root_bg = 0x7f070055;
    public static final int ic_dun = 0x7f0700bf;
    public static final int ic_interstitial_close = 0x7f0700c0;
    public static final int ic_interstitial_close_p = 0x7f0700c1;
    public static final int ic_logo_1 = 0x7f0700c2;
    public static final int ic_logo_2 = 0x7f0700c3;
    public static final int ic_more_app_close_btn = 0x7f0700c4;
    public static final int ic_more_app_close_btn_p = 0x7f0700c5;
    public static final int ic_more_app_hot = 0x7f0700c6;
    public static final int ic_more_app_multiply_by = 0x7f0700c7;
    public static final int ic_privacy = 0x7f0700c8;
    public static final int interstitial_download_btn_bg = 0x7f0700ca;
    public static final int iv_interstitial_coin = 0x7f0700cb;
    public static final int more_app_dialog_download_btn_bg = 0x7f0700e1;
    public static final int more_app_dialog_top = 0x7f0700e2;
    public static final int notification_action_background = 0x7f0700e3;
    public static final int notification_bg = 0x7f0700e4;
    public static final int notification_bg_low = 0x7f0700e5;
    public static final int notification_bg_low_normal = 0x7f0700e6;
    public static final int notification_bg_low_pressed = 0x7f0700e7;
    public static final int notification_bg_normal = 0x7f0700e8;
    public static final int notification_bg_normal_pressed = 0x7f0700e9;
    public static final int notification_icon_background = 0x7f0700ea;
    public static final int notification_template_icon_bg = 0x7f0700eb;
    public static final int notification_template_icon_low_bg = 0x7f0700ec;
    public static final int notification_tile_bg = 0x7f0700ed;
    public static final int notify_panel_notification_icon_bg = 0x7f0700ee;
    public static final int slector_interstitial_close_btn = 0x7f07010d;
    public static final int slector_more_app_close_btn = 0x7f07010e;
  }

  public static final class id {
    public static final int action0 = 0x7f080007;
    public static final int action_container = 0x7f08000f;
    public static final int action_divider = 0x7f080011;
    public static final int action_image = 0x7f080012;
    public static final int action_text = 0x7f080018;
    public static final int actions = 0x7f080019;
    public static final int async = 0x7f080021;
    public static final int blocking = 0x7f08002c;
    public static final int bottom = 0x7f08002d;
    public static final int btn_close = 0x7f08002f;
    public static final int btn_download = 0x7f080030;
    public static final int btn_download_second = 0x7f080031;
    public static final int cancel_action = 0x7f080038;
    public static final int chronometer = 0x7f080040;
    public static final int end = 0x7f080074;
    public static final int end_padder = 0x7f080075;
    public static final int forever = 0x7f08007d;
    public static final int icon = 0x7f080085;
    public static final int icon_group = 0x7f080086;
    public static final int info = 0x7f08008b;
    public static final int italic = 0x7f08008d;
    public static final int iv_coin = 0x7f08008f;
    public static final int iv_coin_second = 0x7f080090;
    public static final int iv_dun = 0x7f080091;
    public static final int iv_game_icon = 0x7f080092;
    public static final int iv_game_pic = 0x7f080093;
    public static final int iv_game_pic_second = 0x7f080094;
    public static final int iv_multiply = 0x7f080095;
    public static final int iv_multiply_second = 0x7f080096;
    public static final int iv_pic = 0x7f080097;
    public static final int iv_privacy = 0x7f080098;
    public static final int layout_first = 0x7f08009a;
    public static final int left = 0x7f08009b;
    public static final int line1 = 0x7f08009d;
    public static final int line3 = 0x7f08009e;
    public static final int list_all_games = 0x7f0800a0;
    public static final int ll_coin = 0x7f0800a3;
    public static final int ll_coin_second = 0x7f0800a4;
    public static final int ll_content = 0x7f0800a5;
    public static final int media_actions = 0x7f0800ac;
    public static final int none = 0x7f0800e7;
    public static final int normal = 0x7f0800e8;
    public static final int notification_background = 0x7f0800e9;
    public static final int notification_main_column = 0x7f0800ea;
    public static final int notification_main_column_container = 0x7f0800eb;
    public static final int right = 0x7f080104;
    public static final int right_icon = 0x7f080105;
    public static final int right_side = 0x7f080106;
    public static final int rl_second = 0x7f080108;
    public static final int root_view = 0x7f080109;
    public static final int start = 0x7f08012a;
    public static final int status_bar_latest_event_content = 0x7f08012b;
    public static final int tag_transition_group = 0x7f080130;
    public static final int text = 0x7f080131;
    public static final int text2 = 0x7f080132;
    public static final int time = 0x7f080135;
    public static final int title = 0x7f080136;
    public static final int top = 0x7f080139;
    public static final int tv_coin_quantity = 0x7f08013b;
    public static final int tv_coin_quantity_second = 0x7f08013c;
    public static final int tv_game_description = 0x7f08013d;
    public static final int tv_game_description_second = 0x7f08013e;
    public static final int tv_game_name = 0x7f08013f;
    public static final int tv_game_name_second = 0x7f080140;
    public static final int tv_multiply = 0x7f080141;
    public static final int tv_multiply_second = 0x7f080142;
    public static final int tv_privacy = 0x7f080143;
    public static final int view_line = 0x7f08014c;
  }

  public static final class integer {
    public static final int cancel_button_image_alpha = 0x7f090002;
    public static final int google_play_services_version = 0x7f090004;
    public static final int status_bar_notification_info_maxnum = 0x7f090005;
  }

  public static final class layout {
    public static final int enjoy_activity_interstitial = 0x7f0a003a;
    public static final int enjoy_activity_interstitial_land = 0x7f0a003b;
    public static final int enjoy_banner_view = 0x7f0a003c;
    public static final int enjoy_dialog_more_app = 0x7f0a003d;
    public static final int enjoy_item_all_games_list = 0x7f0a003e;
    public static final int enjoy_item_all_games_list_land = 0x7f0a003f;
    public static final int notification_action = 0x7f0a004f;
    public static final int notification_action_tombstone = 0x7f0a0050;
    public static final int notification_media_action = 0x7f0a0051;
    public static final int notification_media_cancel_action = 0x7f0a0052;
    public static final int notification_template_big_media = 0x7f0a0053;
    public static final int notification_template_big_media_custom = 0x7f0a0054;
    public static final int notification_template_big_media_narrow = 0x7f0a0055;
    public static final int notification_template_big_media_narrow_custom = 0x7f0a0056;
    public static final int notification_template_custom_big = 0x7f0a0057;
    public static final int notification_template_icon_group = 0x7f0a0058;
    public static final int notification_template_lines_media = 0x7f0a0059;
    public static final int notification_template_media = 0x7f0a005a;
    public static final int notification_template_media_custom = 0x7f0a005b;
    public static final int notification_template_part_chronometer = 0x7f0a005c;
    public static final int notification_template_part_time = 0x7f0a005d;
  }

  public static final class string {
    public static final int common_google_play_services_unknown_issue = 0x7f0b0070;
    public static final int privacy_policy = 0x7f0b0116;
    public static final int s1 = 0x7f0b011f;
    public static final int s2 = 0x7f0b0120;
    public static final int s3 = 0x7f0b0121;
    public static final int s4 = 0x7f0b0122;
    public static final int s5 = 0x7f0b0123;
    public static final int s6 = 0x7f0b0124;
    public static final int s7 = 0x7f0b0125;
    public static final int status_bar_notification_info_overflow = 0x7f0b012e;
    public static final int text_ad = 0x7f0b0131;
    public static final int text_free_download = 0x7f0b0132;
    public static final int text_more_app_title = 0x7f0b0133;
  }

  public static final class style {
    public static final int ActivityNoDisplay = 0x7f0c0000;
    public static final int MoreAppDialog = 0x7f0c00bc;
    public static final int NoActionBar = 0x7f0c00bd;
    public static final int TextAppearance_Compat_Notification = 0x7f0c010e;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f0c010f;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0c0110;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0c0111;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0c0112;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f0c0113;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f0c0114;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0c0115;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f0c0116;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0c0117;
    public static final int Theme_IAPTheme = 0x7f0c0130;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f0c0180;
    public static final int Widget_Compat_NotificationActionText = 0x7f0c0181;
    public static final int Widget_Support_CoordinatorLayout = 0x7f0c0182;
  }

  public static final class styleable {
    public static final int[] FontFamily = {
      0x7f030096, 0x7f030097, 0x7f030098, 0x7f030099,
      0x7f03009a, 0x7f03009b
    };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = {
      0x1010532, 0x1010533, 0x101053f, 0x7f030094,
      0x7f03009c, 0x7f03009d
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int[] CoordinatorLayout = {
      0x7f0300af, 0x7f0300f8
    };
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;
    public static final int[] CoordinatorLayout_Layout = {
      0x10100b3, 0x7f0300b3, 0x7f0300b4, 0x7f0300b5,
      0x7f0300b6, 0x7f0300b7, 0x7f0300b8
    };
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static final int CoordinatorLayout_Layout_layout_anchor = 1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static final int CoordinatorLayout_Layout_layout_behavior = 3;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6;
    public static final int[] AdsAttrs = {
      0x7f030022, 0x7f030023, 0x7f030024
    };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
  }
}
