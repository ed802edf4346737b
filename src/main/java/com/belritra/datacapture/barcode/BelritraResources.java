/*
 * Holds int resource identifiers grouped by kind in nested classes (color, dimen, drawable, Id,
 * layout, raw, string), read as static fields such as BelritraResources.drawable.sc_ic_exit. None
 * of the classes can be instantiated. The fields are public static but not final, so callers read
 * their current values at run time instead of having them inlined as compile-time constants.
 */
package com.belritra.datacapture.barcode;

public final class BelritraResources {

  /**
   * Private so the outer class serves only as a namespace for the nested groups.
   */
  private BelritraResources() {
  }


  /**
   * Seven color ids, running consecutively from 2131100496 to 2131100502.
   */
  public static final class color {

    /**
     * Each group has a private constructor like this one, so it is used only through its static
     * fields.
     */
    private color() {
    }


    public static int sc_barcode_find_dot_default = 2131100496;

    public static int sc_barcode_unscanned_background = 2131100497;

    public static int sc_barcode_unscanned_background_alt = 2131100498;

    public static int sc_black_900 = 2131100499;

    public static int sc_card_background_color = 2131100500;

    public static int sc_grey_100 = 2131100501;

    public static int sc_spark_scan_default_toolbar_separator_color = 2131100502;

  }


  /**
   * Dimension ids. The numeric range of every group here is disjoint from all the others, so a
   * given value occurs in exactly one group.
   */
  public static final class dimen {

    private dimen() {
    }


    public static int sc_loading_dialog = 2131166078;

    public static int sc_match_parent = 2131166079;

  }


  /**
   * Drawable ids rise in the same order as the field names but are not contiguous, so an id must
   * always be taken from its named field, never computed from a neighbour.
   */
  public static final class drawable {

    private drawable() {
    }


    public static int sc_arrow_down = 2131231349;

    public static int sc_button_clear_highlights_background = 2131231350;

    public static int sc_button_clear_ripple = 2131231351;

    public static int sc_button_exit_ripple = 2131231352;

    public static int sc_button_fast_find_ripple = 2131231353;

    public static int sc_button_list_badge = 2131231354;

    public static int sc_button_list_ripple = 2131231355;

    public static int sc_button_ms_count_ripple = 2131231356;

    public static int sc_button_shutter = 2131231357;

    public static int sc_button_shutter_pause = 2131231358;

    public static int sc_button_shutter_play = 2131231359;

    public static int sc_button_shutter_play_pause = 2131231360;

    public static int sc_button_status_active = 2131231361;

    public static int sc_button_status_disabled = 2131231362;

    public static int sc_button_status_enabled = 2131231363;

    public static int sc_collapse_button_background = 2131231364;

    /**
     * Follows 2131231364 directly, so 2131231365 is not among these fields.
     */
    public static int sc_ic_audio_feedback_off = 2131231366;

    public static int sc_ic_audio_feedback_on = 2131231367;

    public static int sc_ic_audio_feedback_selector = 2131231368;

    public static int sc_ic_barcode_dot = 2131231369;

    public static int sc_ic_barcode_not_in_list = 2131231370;

    public static int sc_ic_barcode_not_in_list_alt = 2131231371;

    public static int sc_ic_barcode_pick_picked = 2131231372;

    public static int sc_ic_barcode_pick_plus = 2131231373;

    public static int sc_ic_barcode_pick_to_pick = 2131231374;

    public static int sc_ic_barcode_scanned = 2131231375;

    public static int sc_ic_barcode_scanned_alt = 2131231376;

    public static int sc_ic_barcode_unscanned = 2131231377;

    public static int sc_ic_barcode_unscanned_alt = 2131231378;

    public static int sc_ic_barcode_unscanned_background = 2131231379;

    public static int sc_ic_barcode_unscanned_background_alt = 2131231380;

    /**
     * Jumps from 2131231380 to 2131231385; the numbers in between are not fields here.
     */
    public static int sc_ic_clear_screen = 2131231385;

    public static int sc_ic_color_filter = 2131231386;

    public static int sc_ic_exit = 2131231387;

    public static int sc_ic_exit_light = 2131231388;

    public static int sc_ic_handle = 2131231389;

    public static int sc_ic_haptic_feedback_off = 2131231390;

    public static int sc_ic_haptic_feedback_on = 2131231391;

    public static int sc_ic_haptic_feedback_selector = 2131231392;

    /**
     * The run skips from 2131231392 to 2131231395.
     */
    public static int sc_ic_list = 2131231395;

    public static int sc_ic_move_away_bot = 2131231396;

    public static int sc_ic_move_away_mid = 2131231397;

    public static int sc_ic_move_away_top = 2131231398;

    public static int sc_ic_move_closer_bot = 2131231399;

    public static int sc_ic_move_closer_mid = 2131231400;

    public static int sc_ic_move_closer_top = 2131231401;

    public static int sc_ic_single_scan = 2131231402;

    public static int sc_ic_spark_scan_audio_off = 2131231403;

    public static int sc_ic_spark_scan_audio_on = 2131231404;

    public static int sc_ic_spark_scan_audio_selector = 2131231405;

    public static int sc_ic_spark_scan_barcode_count = 2131231406;

    public static int sc_ic_spark_scan_camera_primary = 2131231407;

    public static int sc_ic_spark_scan_camera_secondary = 2131231408;

    public static int sc_ic_spark_scan_continuous_capture_mode = 2131231409;

    public static int sc_ic_spark_scan_fast_find = 2131231410;

    public static int sc_ic_spark_scan_hand_mode = 2131231411;

    public static int sc_ic_spark_scan_haptic_off = 2131231412;

    public static int sc_ic_spark_scan_haptic_on = 2131231413;

    public static int sc_ic_spark_scan_haptic_selector = 2131231414;

    public static int sc_ic_spark_scan_target_mode = 2131231415;

    public static int sc_ic_spark_scan_torch_off = 2131231416;

    public static int sc_ic_spark_scan_torch_on = 2131231417;

    public static int sc_ic_spark_scan_torch_selector = 2131231418;

    public static int sc_ic_spark_scan_view_button = 2131231419;

    public static int sc_ic_status_expired = 2131231420;

    public static int sc_ic_status_fragile = 2131231421;

    public static int sc_ic_status_low_stock = 2131231422;

    public static int sc_ic_status_none = 2131231423;

    public static int sc_ic_status_not_available = 2131231424;

    public static int sc_ic_status_quality_check = 2131231425;

    public static int sc_ic_status_wrong = 2131231426;

    public static int sc_ic_strap_mode = 2131231427;

    public static int sc_ic_tap_anywhere = 2131231428;

    public static int sc_ic_toolbar_collapse = 2131231429;

    public static int sc_ic_toolbar_expand = 2131231430;

    /**
     * The run skips from 2131231430 to 2131231439.
     */
    public static int sc_item_card_background = 2131231439;

    public static int sc_magnifying_glass_check = 2131231440;

    public static int sc_pick_status_arrow = 2131231441;

    public static int sc_pick_status_background = 2131231442;

    public static int sc_pick_status_icon = 2131231443;

    public static int sc_pick_status_icon_background = 2131231444;

    public static int sc_pick_status_icon_default = 2131231445;

    public static int sc_progress_bar = 2131231446;

    public static int sc_single_scan = 2131231447;

    public static int sc_spark_scan_button_toolbar_background_left = 2131231448;

    public static int sc_spark_scan_button_toolbar_background_right = 2131231449;

    public static int sc_spark_scan_collapsed = 2131231450;

    public static int sc_spark_scan_collapsed_pressed = 2131231451;

    public static int sc_spark_scan_expanded = 2131231452;

    public static int sc_spark_scan_expanded_pressed = 2131231453;

    public static int sc_spark_scan_view_button_background = 2131231454;

    public static int sc_spark_scan_view_button_background_left = 2131231455;

    public static int sc_spark_scan_view_button_background_right = 2131231456;

    public static int sc_spark_scan_view_button_triggers_gradient_left = 2131231457;

    public static int sc_spark_scan_view_button_triggers_gradient_left_top = 2131231458;

    public static int sc_spark_scan_view_button_triggers_gradient_right = 2131231459;

    public static int sc_spark_scan_view_button_triggers_gradient_right_top = 2131231460;

    public static int sc_spark_scan_view_collapsed_button_background_left = 2131231461;

    public static int sc_spark_scan_view_collapsed_button_background_right = 2131231462;

    public static int sc_toolbar_divider = 2131231463;

  }


  /**
   * View ids. The values rise with the field names but leave wide gaps; for example, arrow is
   * 2131362023 and bubble is 2131362070.
   */
  public static final class Id {

    private Id() {
    }


    public static int arrow = 2131362023;

    public static int bubble = 2131362070;

    public static int button_container = 2131362072;

    public static int collapse_button = 2131362125;

    public static int contentText = 2131362156;

    public static int expand_button = 2131362324;

    public static int external_button_separator = 2131362326;

    public static int icon = 2131362375;

    public static int iconBackground = 2131362376;

    public static int iconContainer = 2131362377;

    public static int imageView = 2131362385;

    public static int itemFoundIcon = 2131362502;

    /**
     * Jumps from 2131362502 to 2131362965.
     */
    public static int sc_carousel_view = 2131362965;

    public static int sc_collapse_button = 2131362966;

    public static int sc_dots_view = 2131362967;

    public static int sc_guidance_view = 2131362968;

    /**
     * Skips 2131362969 after sc_guidance_view.
     */
    public static int sc_spark_scan_inner_circle = 2131362970;

    public static int sc_spark_scan_outer_circle = 2131362971;

    public static int spark_capture_scan_button_text = 2131363022;

    public static int spark_capture_trigger_continuous_mode_button = 2131363023;

    public static int spark_capture_trigger_flash_button = 2131363024;

    public static int spark_capture_trigger_hand_mode_button = 2131363025;

    public static int spark_scan_audio_enabled_button = 2131363026;

    public static int spark_scan_barcode_count_button = 2131363027;

    public static int spark_scan_camera_button = 2131363028;

    public static int spark_scan_fast_find_button = 2131363029;

    public static int spark_scan_haptic_enabled_button = 2131363030;

    public static int spark_scan_target_mode_button = 2131363031;

    public static int text = 2131363082;

    public static int title = 2131363105;

    public static int titleText = 2131363107;

    public static int toastText = 2131363109;

    public static int toolbar_scroll_view = 2131363119;

    public static int trigger_gradient_bottom = 2131363135;

    public static int trigger_gradient_top = 2131363136;

  }


  /**
   * Layout ids. They are not contiguous: 2131558682 is followed by 2131558685.
   */
  public static final class layout {

    private layout() {
    }


    public static int sc_barcode_count_toolbar = 2131558680;

    public static int sc_barcode_count_toolbar_item = 2131558681;

    public static int sc_barcode_find_item_card = 2131558682;

    public static int sc_pick_status = 2131558685;

    public static int sc_spark_scan_toast_view = 2131558686;

    public static int sc_spark_scan_view_button_expanded = 2131558687;

    public static int sc_spark_scan_view_button_triggers_layout = 2131558688;

  }


  /**
   * Raw resource ids.
   */
  public static final class raw {

    private raw() {
    }


    public static int sc_barcode_count_failure = 2131886091;

    public static int sc_barcode_count_success = 2131886092;

    public static int sc_barcode_count_unrecognized = 2131886093;

    public static int sc_barcode_find_found = 2131886094;

    /**
     * 2131886095 is skipped between sc_barcode_find_found and this entry.
     */
    public static int sc_selection_beep = 2131886096;

    public static int sc_spark_success_beep = 2131886097;

  }


  /**
   * String ids, rising with the field names.
   */
  public static final class string {

    private string() {
    }


    public static int sc_barcodeCount_clear_title = 2131952772;

    public static int sc_barcodeCount_single_scan_title = 2131952773;

    public static int sc_barcodeCount_status_mode_title = 2131952774;

    public static int sc_barcodeCount_toolbar_audio_content_description = 2131952775;

    public static int sc_barcodeCount_toolbar_audio_off = 2131952776;

    public static int sc_barcodeCount_toolbar_audio_on = 2131952777;

    public static int sc_barcodeCount_toolbar_color_filter = 2131952778;

    public static int sc_barcodeCount_toolbar_color_filter_content_description = 2131952779;

    public static int sc_barcodeCount_toolbar_haptic_content_description = 2131952780;

    public static int sc_barcodeCount_toolbar_haptic_off = 2131952781;

    public static int sc_barcodeCount_toolbar_haptic_on = 2131952782;

    public static int sc_barcodeCount_toolbar_strap_mode = 2131952783;

    public static int sc_barcodeCount_toolbar_strap_mode_content_description = 2131952784;

    public static int sc_barcodeCount_userGuidance_moveAway = 2131952785;

    public static int sc_barcodeCount_userGuidance_moveCloser = 2131952786;

    public static int sc_barcodeCount_userGuidance_tapAnywhere = 2131952787;

    public static int sc_barcode_find_collapse_cards = 2131952788;

    public static int sc_barcode_find_guidance_all_found = 2131952789;

    public static int sc_barcode_find_guidance_item_list_updated = 2131952790;

    public static int sc_barcode_find_guidance_item_list_updated_when_paused = 2131952791;

    public static int sc_barcode_find_guidance_move_closer = 2131952792;

    public static int sc_barcode_find_guidance_point_at_barcodes = 2131952793;

    public static int sc_barcode_find_guidance_tap_shutter_to_pause = 2131952794;

    public static int sc_barcode_find_guidance_tap_shutter_to_resume = 2131952795;

    public static int sc_button_exit_contentDescription = 2131952796;

    public static int sc_button_exit_label = 2131952797;

    public static int sc_button_list_badge_max = 2131952798;

    public static int sc_button_list_contentDescription = 2131952799;

    public static int sc_button_shutter_contentDescription = 2131952800;

    /**
     * Jumps from 2131952800 to 2131952806, so arithmetic on neighbouring string ids does not give
     * valid entries.
     */
    public static int sc_loading = 2131952806;

    public static int sc_progressbar_count_format = 2131952807;

    public static int sc_spark_scan_audio_enabled_button = 2131952808;

    public static int sc_spark_scan_barcode_count_button = 2131952809;

    public static int sc_spark_scan_camera_button = 2131952810;

    public static int sc_spark_scan_continuous_mode_button = 2131952811;

    public static int sc_spark_scan_fast_find_button = 2131952812;

    public static int sc_spark_scan_flash_button = 2131952813;

    public static int sc_spark_scan_hand_mode_button = 2131952814;

    public static int sc_spark_scan_haptic_enabled_button = 2131952815;

    public static int sc_spark_scan_target_mode_button = 2131952816;

  }

}
