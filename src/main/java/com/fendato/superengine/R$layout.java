/*
 * Maps each layout name to its integer resource ID as a public static final int, so code can name
 * a layout by a checked field instead of a raw number. Every value has the form 0x7f0c followed by
 * a 16-bit entry index: 0x7f is the package byte and 0x0c is the type byte shared by all fields
 * here. The indices run from 0x0000 to 0x0114 with no gaps, which gives 277 fields in ASCII order
 * of their names. The class holds no state and does no work, and its private constructor leaves
 * static field reads as its only use.
 */
package com.fendato.superengine;

/**
 * Every initializer is a constant expression, so Java copies each value into any class that reads
 * it when that class is compiled; changing a number here does not reach callers until they are
 * recompiled, and the fields may also serve as switch case labels.
 */
public final class R$layout {
  /**
   * Entry index 0x0000. Names that begin with an underscore come first because '_' (0x5F) sorts
   * before every lowercase letter (0x61 to 0x7A) in ASCII order.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  /**
   * A name that is a prefix of another sorts before it, so _xpopup_adapter_text takes index 0 and
   * this longer name takes index 1.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0006;

  public static final int _xpopup_center_impl_list = 0x7f0c0007;

  public static final int _xpopup_center_impl_loading = 0x7f0c0008;

  public static final int _xpopup_center_popup_view = 0x7f0c0009;

  /**
   * Worked index: 0x7f0c000a & 0xFFFF gives 0x000a, which is 10, so this is the eleventh field
   * when _xpopup_adapter_text counts as 0.
   */
  public static final int _xpopup_divider = 0x7f0c000a;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000b;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000c;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000d;

  public static final int _xpopup_part_shadow_popup_view = 0x7f0c000e;

  /**
   * _xpopup_part_shadow_popup_view comes just before this name because at their first difference
   * '_' (0x5F) is lower than 's' (0x73); this is the last of the sixteen underscore-prefixed
   * fields, at index 15.
   */
  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

  /**
   * First name without a leading underscore, so its index is 16 (0x10), directly after the sixteen
   * entries at 0x00 through 0x0f.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0010;

  public static final int abc_action_bar_up_container = 0x7f0c0011;

  public static final int abc_action_menu_item_layout = 0x7f0c0012;

  public static final int abc_action_menu_layout = 0x7f0c0013;

  public static final int abc_action_mode_bar = 0x7f0c0014;

  public static final int abc_action_mode_close_item_material = 0x7f0c0015;

  public static final int abc_activity_chooser_view = 0x7f0c0016;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0017;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0018;

  public static final int abc_alert_dialog_material = 0x7f0c0019;

  public static final int abc_alert_dialog_title_material = 0x7f0c001a;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001b;

  public static final int abc_dialog_title_material = 0x7f0c001c;

  public static final int abc_expanded_menu_layout = 0x7f0c001d;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001e;

  public static final int abc_list_menu_item_icon = 0x7f0c001f;

  public static final int abc_list_menu_item_layout = 0x7f0c0020;

  public static final int abc_list_menu_item_radio = 0x7f0c0021;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0022;

  public static final int abc_popup_menu_item_layout = 0x7f0c0023;

  public static final int abc_screen_content_include = 0x7f0c0024;

  public static final int abc_screen_simple = 0x7f0c0025;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0026;

  public static final int abc_screen_toolbar = 0x7f0c0027;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0028;

  public static final int abc_search_view = 0x7f0c0029;

  public static final int abc_select_dialog_material = 0x7f0c002a;

  public static final int abc_tooltip = 0x7f0c002b;

  /**
   * act_ sorts before activity_ because '_' is lower than 'i', so the six act_ fields take 0x2c
   * through 0x31 and activity_card_management follows at 0x32.
   */
  public static final int act_friend_card_edit = 0x7f0c002c;

  public static final int act_friend_detail = 0x7f0c002d;

  public static final int act_friend_my = 0x7f0c002e;

  public static final int act_friend_report = 0x7f0c002f;

  public static final int act_friend_send = 0x7f0c0030;

  public static final int act_sign_in = 0x7f0c0031;

  public static final int activity_card_management = 0x7f0c0032;

  public static final int activity_cash = 0x7f0c0033;

  public static final int activity_cash_record = 0x7f0c0034;

  public static final int activity_change_pwd = 0x7f0c0035;

  public static final int activity_container = 0x7f0c0036;

  public static final int activity_customers_manager = 0x7f0c0037;

  public static final int activity_edit_user = 0x7f0c0038;

  public static final int activity_endisable_service = 0x7f0c0039;

  public static final int activity_feedback = 0x7f0c003a;

  public static final int activity_forget_password = 0x7f0c003b;

  public static final int activity_invite = 0x7f0c003c;

  public static final int activity_invite_record = 0x7f0c003d;

  public static final int activity_login = 0x7f0c003e;

  /**
   * Worked decode: (0x7f0c003f >>> 16) & 0xFF gives the type byte 0x0c, and 0x7f0c003f & 0xFFFF
   * gives index 0x3f, which is 63. Android calls such as Activity.setContentView(int) and
   * LayoutInflater.inflate(int, ...) take a layout resource ID of this form.
   */
  public static final int activity_main = 0x7f0c003f;

  public static final int activity_message_management = 0x7f0c0040;

  public static final int activity_profession = 0x7f0c0041;

  public static final int activity_register = 0x7f0c0042;

  public static final int activity_select_location = 0x7f0c0043;

  public static final int activity_setting = 0x7f0c0044;

  public static final int activity_splash = 0x7f0c0045;

  public static final int activity_status_page = 0x7f0c0046;

  public static final int activity_super_customers = 0x7f0c0047;

  public static final int activity_super_guide = 0x7f0c0048;

  public static final int activity_vip = 0x7f0c0049;

  public static final int activity_webview = 0x7f0c004a;

  /**
   * Index 0x4b, 75, the only field whose name begins with b.
   */
  public static final int bvp_layout = 0x7f0c004b;

  /**
   * custom_dialog (0x4c) comes before customactivityoncrash_default_error_activity (0x4d) because
   * at the seventh character '_' sorts below 'a'.
   */
  public static final int custom_dialog = 0x7f0c004c;

  public static final int customactivityoncrash_default_error_activity = 0x7f0c004d;

  public static final int design_bottom_navigation_item = 0x7f0c004e;

  public static final int design_bottom_sheet_dialog = 0x7f0c004f;

  public static final int design_layout_snackbar = 0x7f0c0050;

  public static final int design_layout_snackbar_include = 0x7f0c0051;

  public static final int design_layout_tab_icon = 0x7f0c0052;

  public static final int design_layout_tab_text = 0x7f0c0053;

  public static final int design_menu_item_action_area = 0x7f0c0054;

  public static final int design_navigation_item = 0x7f0c0055;

  public static final int design_navigation_item_header = 0x7f0c0056;

  public static final int design_navigation_item_separator = 0x7f0c0057;

  public static final int design_navigation_item_subheader = 0x7f0c0058;

  public static final int design_navigation_menu = 0x7f0c0059;

  public static final int design_navigation_menu_item = 0x7f0c005a;

  public static final int design_text_input_end_icon = 0x7f0c005b;

  public static final int design_text_input_start_icon = 0x7f0c005c;

  /**
   * First of eleven dialog_ fields, which run from 0x5d (93) to dialog_sign_in_success at 0x67
   * (103).
   */
  public static final int dialog_base = 0x7f0c005d;

  public static final int dialog_friend_content = 0x7f0c005e;

  public static final int dialog_loading = 0x7f0c005f;

  public static final int dialog_message = 0x7f0c0060;

  public static final int dialog_payment_pwd = 0x7f0c0061;

  public static final int dialog_popup_friend = 0x7f0c0062;

  public static final int dialog_popup_time = 0x7f0c0063;

  public static final int dialog_province_selector = 0x7f0c0064;

  public static final int dialog_select_qr = 0x7f0c0065;

  public static final int dialog_select_share = 0x7f0c0066;

  public static final int dialog_sign_in_success = 0x7f0c0067;

  /**
   * Index 0x68, 104, directly after the last dialog_ entry, since 'f' follows 'd' and no name
   * starts with e.
   */
  public static final int fg_friend_circle = 0x7f0c0068;

  public static final int fragment_home = 0x7f0c0069;

  public static final int fragment_invite = 0x7f0c006a;

  public static final int fragment_money = 0x7f0c006b;

  public static final int fragment_my = 0x7f0c006c;

  public static final int fragment_super_guide_video = 0x7f0c006d;

  public static final int gv_filter_image = 0x7f0c006e;

  public static final int gv_filter_image_friend = 0x7f0c006f;

  public static final int hms_download_progress = 0x7f0c0070;

  public static final int include_pickerview_topbar = 0x7f0c0071;

  public static final int include_title_bar = 0x7f0c0072;

  public static final int include_title_bar_white = 0x7f0c0073;

  public static final int include_title_bar_white_btn = 0x7f0c0074;

  /**
   * Opens a run of 22 item_ fields, from 0x75 (117) to item_vip at 0x8a (138); item_material
   * precedes item_material_only_icon because it is a prefix of it.
   */
  public static final int item_banner_invite = 0x7f0c0075;

  public static final int item_cash_record = 0x7f0c0076;

  public static final int item_city_contacts = 0x7f0c0077;

  public static final int item_contacts = 0x7f0c0078;

  public static final int item_customer_manager = 0x7f0c0079;

  public static final int item_data_filter = 0x7f0c007a;

  public static final int item_friend_circle = 0x7f0c007b;

  public static final int item_hot_recommend = 0x7f0c007c;

  public static final int item_invite_record = 0x7f0c007d;

  public static final int item_location = 0x7f0c007e;

  public static final int item_material = 0x7f0c007f;

  public static final int item_material_only_icon = 0x7f0c0080;

  public static final int item_message_management = 0x7f0c0081;

  public static final int item_money = 0x7f0c0082;

  public static final int item_normal = 0x7f0c0083;

  public static final int item_picker_imge = 0x7f0c0084;

  public static final int item_popup_time = 0x7f0c0085;

  public static final int item_profession = 0x7f0c0086;

  public static final int item_profession_sub = 0x7f0c0087;

  public static final int item_sign_in = 0x7f0c0088;

  public static final int item_tutorials = 0x7f0c0089;

  public static final int item_vip = 0x7f0c008a;

  /**
   * Index 0x8b, 139, the first j name, right after item_vip.
   */
  public static final int jpush_inapp_banner = 0x7f0c008b;

  public static final int jpush_popwin_layout = 0x7f0c008c;

  public static final int jpush_webview_layout = 0x7f0c008d;

  public static final int layout_basepickerview = 0x7f0c008e;

  /**
   * Opens 25 md_ fields, from 0x8f (143) to md_stub_titleframe_lesspadding at 0xa7 (167);
   * md_dialog_basic sorts ahead of md_dialog_basic_check as its prefix.
   */
  public static final int md_dialog_basic = 0x7f0c008f;

  public static final int md_dialog_basic_check = 0x7f0c0090;

  public static final int md_dialog_colorchooser = 0x7f0c0091;

  public static final int md_dialog_custom = 0x7f0c0092;

  public static final int md_dialog_input = 0x7f0c0093;

  public static final int md_dialog_input_check = 0x7f0c0094;

  public static final int md_dialog_list = 0x7f0c0095;

  public static final int md_dialog_list_check = 0x7f0c0096;

  /**
   * Three prefix-chained names take consecutive indices: md_dialog_progress 0x97 (151), then
   * _indeterminate 0x98, then _indeterminate_horizontal 0x99.
   */
  public static final int md_dialog_progress = 0x7f0c0097;

  public static final int md_dialog_progress_indeterminate = 0x7f0c0098;

  public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0c0099;

  public static final int md_listitem = 0x7f0c009a;

  public static final int md_listitem_multichoice = 0x7f0c009b;

  public static final int md_listitem_singlechoice = 0x7f0c009c;

  public static final int md_preference_custom = 0x7f0c009d;

  public static final int md_simplelist_item = 0x7f0c009e;

  public static final int md_stub_actionbuttons = 0x7f0c009f;

  public static final int md_stub_colorchooser_custom = 0x7f0c00a0;

  public static final int md_stub_colorchooser_grid = 0x7f0c00a1;

  public static final int md_stub_inputpref = 0x7f0c00a2;

  public static final int md_stub_progress = 0x7f0c00a3;

  public static final int md_stub_progress_indeterminate = 0x7f0c00a4;

  public static final int md_stub_progress_indeterminate_horizontal = 0x7f0c00a5;

  public static final int md_stub_titleframe = 0x7f0c00a6;

  public static final int md_stub_titleframe_lesspadding = 0x7f0c00a7;

  /**
   * Opens 28 mtrl_ fields, from 0xa8 (168) to mtrl_picker_text_input_date_range at 0xc3 (195).
   */
  public static final int mtrl_alert_dialog = 0x7f0c00a8;

  public static final int mtrl_alert_dialog_actions = 0x7f0c00a9;

  public static final int mtrl_alert_dialog_title = 0x7f0c00aa;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c00ab;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c00ac;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c00ad;

  public static final int mtrl_calendar_day = 0x7f0c00ae;

  /**
   * mtrl_calendar_day (0xae), mtrl_calendar_day_of_week (0xaf), then mtrl_calendar_days_of_week
   * (0xb0): "day_" sorts before "days" because '_' is lower than 's'.
   */
  public static final int mtrl_calendar_day_of_week = 0x7f0c00af;

  public static final int mtrl_calendar_days_of_week = 0x7f0c00b0;

  public static final int mtrl_calendar_horizontal = 0x7f0c00b1;

  public static final int mtrl_calendar_month = 0x7f0c00b2;

  public static final int mtrl_calendar_month_labeled = 0x7f0c00b3;

  public static final int mtrl_calendar_month_navigation = 0x7f0c00b4;

  public static final int mtrl_calendar_months = 0x7f0c00b5;

  public static final int mtrl_calendar_vertical = 0x7f0c00b6;

  public static final int mtrl_calendar_year = 0x7f0c00b7;

  public static final int mtrl_layout_snackbar = 0x7f0c00b8;

  public static final int mtrl_layout_snackbar_include = 0x7f0c00b9;

  public static final int mtrl_picker_actions = 0x7f0c00ba;

  public static final int mtrl_picker_dialog = 0x7f0c00bb;

  public static final int mtrl_picker_fullscreen = 0x7f0c00bc;

  public static final int mtrl_picker_header_dialog = 0x7f0c00bd;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c00be;

  public static final int mtrl_picker_header_selection_text = 0x7f0c00bf;

  public static final int mtrl_picker_header_title_text = 0x7f0c00c0;

  public static final int mtrl_picker_header_toggle = 0x7f0c00c1;

  public static final int mtrl_picker_text_input_date = 0x7f0c00c2;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c00c3;

  /**
   * Opens fifteen notification_ fields, from 0xc4 (196) to notification_template_part_time at 0xd2
   * (210).
   */
  public static final int notification_action = 0x7f0c00c4;

  public static final int notification_action_tombstone = 0x7f0c00c5;

  public static final int notification_media_action = 0x7f0c00c6;

  public static final int notification_media_cancel_action = 0x7f0c00c7;

  public static final int notification_template_big_media = 0x7f0c00c8;

  public static final int notification_template_big_media_custom = 0x7f0c00c9;

  public static final int notification_template_big_media_narrow = 0x7f0c00ca;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c00cb;

  public static final int notification_template_custom_big = 0x7f0c00cc;

  public static final int notification_template_icon_group = 0x7f0c00cd;

  public static final int notification_template_lines_media = 0x7f0c00ce;

  public static final int notification_template_media = 0x7f0c00cf;

  public static final int notification_template_media_custom = 0x7f0c00d0;

  public static final int notification_template_part_chronometer = 0x7f0c00d1;

  public static final int notification_template_part_time = 0x7f0c00d2;

  /**
   * Index 0xd3, 211; pickerview_ precedes picture_ because at the fifth character 'k' (0x6B) is
   * lower than 't' (0x74).
   */
  public static final int pickerview_options = 0x7f0c00d3;

  public static final int pickerview_time = 0x7f0c00d4;

  /**
   * Opens 24 picture_ fields, from 0xd5 (213) to picture_window_folder at 0xec (236).
   */
  public static final int picture_activity_external_preview = 0x7f0c00d5;

  public static final int picture_activity_video_play = 0x7f0c00d6;

  public static final int picture_album_folder_item = 0x7f0c00d7;

  public static final int picture_alert_dialog = 0x7f0c00d8;

  public static final int picture_audio_dialog = 0x7f0c00d9;

  public static final int picture_bottom_bar = 0x7f0c00da;

  public static final int picture_camera_view = 0x7f0c00db;

  public static final int picture_dialog_camera_selected = 0x7f0c00dc;

  public static final int picture_empty = 0x7f0c00dd;

  public static final int picture_image_grid_item = 0x7f0c00de;

  public static final int picture_image_preview = 0x7f0c00df;

  public static final int picture_item_camera = 0x7f0c00e0;

  public static final int picture_new_bottom_bar = 0x7f0c00e1;

  public static final int picture_new_title_bar = 0x7f0c00e2;

  public static final int picture_play_audio = 0x7f0c00e3;

  public static final int picture_preview = 0x7f0c00e4;

  public static final int picture_prompt_dialog = 0x7f0c00e5;

  public static final int picture_selector = 0x7f0c00e6;

  public static final int picture_title_bar = 0x7f0c00e7;

  public static final int picture_wechat_preview_gallery = 0x7f0c00e8;

  public static final int picture_wechat_style_preview = 0x7f0c00e9;

  public static final int picture_wechat_style_selector = 0x7f0c00ea;

  public static final int picture_wind_base_dialog = 0x7f0c00eb;

  public static final int picture_window_folder = 0x7f0c00ec;

  public static final int popup_custom_attach_filter = 0x7f0c00ed;

  public static final int popup_custom_center_vip_function_tips = 0x7f0c00ee;

  public static final int popup_custom_center_vip_open_tips = 0x7f0c00ef;

  /**
   * push_notification (0xf0, 240) precedes push_notification_large (0xf1) and
   * push_notification_middle (0xf2) as their common prefix.
   */
  public static final int push_notification = 0x7f0c00f0;

  public static final int push_notification_large = 0x7f0c00f1;

  public static final int push_notification_middle = 0x7f0c00f2;

  public static final int round_message_view = 0x7f0c00f3;

  public static final int select_dialog_item_material = 0x7f0c00f4;

  public static final int select_dialog_multichoice_material = 0x7f0c00f5;

  public static final int select_dialog_singlechoice_material = 0x7f0c00f6;

  /**
   * Index 0xf7, 247; srl_ sorts before support_ because 'r' is lower than 'u'.
   */
  public static final int srl_classics_footer = 0x7f0c00f7;

  public static final int srl_classics_header = 0x7f0c00f8;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c00f9;

  public static final int test_action_chip = 0x7f0c00fa;

  public static final int test_chip_zero_corner_radius = 0x7f0c00fb;

  public static final int test_design_checkbox = 0x7f0c00fc;

  public static final int test_design_radiobutton = 0x7f0c00fd;

  public static final int test_reflow_chipgroup = 0x7f0c00fe;

  /**
   * Index 0xff, 255, the largest value that fits in the low byte of the entry field.
   */
  public static final int test_toolbar = 0x7f0c00ff;

  /**
   * Index 0x100, 256: the count carries into the entry field's upper byte while the type byte
   * stays 0x0c, because the entry field is 16 bits wide and holds up to 0xFFFF.
   */
  public static final int test_toolbar_custom_background = 0x7f0c0100;

  public static final int test_toolbar_elevation = 0x7f0c0101;

  public static final int test_toolbar_surface = 0x7f0c0102;

  /**
   * Opens five text_view_ fields, from 0x103 (259) to 0x107 (263).
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0c0103;

  public static final int text_view_with_line_height_from_layout = 0x7f0c0104;

  public static final int text_view_with_line_height_from_style = 0x7f0c0105;

  public static final int text_view_with_theme_line_height = 0x7f0c0106;

  /**
   * text_view_with_theme_line_height (0x106) precedes this name (0x107) because "with_" sorts
   * before "witho", '_' being lower than 'o'.
   */
  public static final int text_view_without_line_height = 0x7f0c0107;

  /**
   * Opens seven ucrop_ fields, from 0x108 (264) to ucrop_view at 0x10e (270).
   */
  public static final int ucrop_activity_photobox = 0x7f0c0108;

  public static final int ucrop_aspect_ratio = 0x7f0c0109;

  public static final int ucrop_controls = 0x7f0c010a;

  public static final int ucrop_layout_rotate_wheel = 0x7f0c010b;

  public static final int ucrop_layout_scale_wheel = 0x7f0c010c;

  public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0c010d;

  public static final int ucrop_view = 0x7f0c010e;

  /**
   * Index 0x10f, 271; upsdk_ precedes utils_ because 'p' is lower than 't'.
   */
  public static final int upsdk_app_dl_progress_dialog = 0x7f0c010f;

  public static final int upsdk_ota_update_view = 0x7f0c0110;

  public static final int utils_toast_view = 0x7f0c0111;

  /**
   * Index 0x112, 274: without a leading underscore this name sorts among the x names, far from the
   * _xpopup_ fields at 0x00 to 0x0f.
   */
  public static final int xpopup_image_viewer = 0x7f0c0112;

  public static final int zxing_barcode_scanner = 0x7f0c0113;

  /**
   * Highest index, 0x114 (276), which makes 277 fields counting from 0. Under this consecutive
   * numbering, inserting a name earlier in the order shifts every later value by one, so callers
   * compiled against old values would hold stale IDs.
   */
  public static final int zxing_capture = 0x7f0c0114;

  /**
   * Private and empty, so the class cannot be instantiated from outside and its fields are reached
   * only statically.
   */
  private R$layout() {
  }
}
