/*
 * Declares a flat table of public static final int constants with no methods, instances or mutable
 * state; other code can only read the fields by name. Values rise with declaration order from
 * 2130837504, one per field, except at two points where the count jumps ahead. Each initializer is
 * a literal, so every field is a compile-time constant that javac copies into each class reading
 * it. Changing a value here therefore reaches those classes only after they are recompiled too.
 */
package unnamed;

/**
 * Final, so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance would hold nothing because every member is static. Each field
 * is a constant expression, so it can serve as a switch case label. Two labels in one switch must
 * differ, and the strictly rising values make every pair of fields here distinct.
 */
public final class DrawableIds2 {
  /**
   * Lowest value in the table and the base for the others. Up to ic_settings_white_24dp, each
   * field equals this value plus its position, counting from zero. For example,
   * abc_btn_check_material is third, so it is 2130837504 + 2 = 2130837506.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;

  public static final int abc_btn_borderless_material = 2130837505;

  public static final int abc_btn_check_material = 2130837506;

  /**
   * The suffixes 000 and 015 here, and on the next field, are not offsets. The two values differ
   * by one, 2130837507 and 2130837508, like any two neighbours in this part of the table.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;

  public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;

  public static final int abc_btn_default_mtrl_shape = 2130837509;

  public static final int abc_btn_radio_material = 2130837510;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;

  public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;

  public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;

  /**
   * These two suffixes, 00001 and 00012, likewise carry no arithmetic meaning. The values are
   * adjacent, 2130837515 and 2130837516, because the fields are adjacent in declaration order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;

  public static final int abc_cab_background_internal_bg = 2130837517;

  public static final int abc_cab_background_top_material = 2130837518;

  public static final int abc_cab_background_top_mtrl_alpha = 2130837519;

  public static final int abc_dialog_material_background_dark = 2130837520;

  public static final int abc_dialog_material_background_light = 2130837521;

  public static final int abc_edit_text_material = 2130837522;

  public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;

  public static final int abc_ic_clear_mtrl_alpha = 2130837524;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;

  public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;

  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;

  public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;

  public static final int abc_ic_search_api_mtrl_alpha = 2130837533;

  public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;

  /**
   * This field and item_background_holo_light further down have names that differ only by the abc_
   * prefix, but their values are different: 2130837536 here and 2130837905 there. Swapping one
   * name for the other changes which int a caller receives. The same holds for
   * abc_list_focused_holo against list_focused_holo.
   */
  public static final int abc_item_background_holo_dark = 2130837535;

  public static final int abc_item_background_holo_light = 2130837536;

  public static final int abc_list_divider_mtrl_alpha = 2130837537;

  public static final int abc_list_focused_holo = 2130837538;

  public static final int abc_list_longpressed_holo = 2130837539;

  public static final int abc_list_pressed_holo_dark = 2130837540;

  public static final int abc_list_pressed_holo_light = 2130837541;

  public static final int abc_list_selector_background_transition_holo_dark = 2130837542;

  public static final int abc_list_selector_background_transition_holo_light = 2130837543;

  public static final int abc_list_selector_disabled_holo_dark = 2130837544;

  public static final int abc_list_selector_disabled_holo_light = 2130837545;

  public static final int abc_list_selector_holo_dark = 2130837546;

  public static final int abc_list_selector_holo_light = 2130837547;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;

  public static final int abc_popup_background_mtrl_mult = 2130837549;

  public static final int abc_ratingbar_full_material = 2130837550;

  public static final int abc_spinner_mtrl_am_alpha = 2130837551;

  public static final int abc_spinner_textfield_background_material = 2130837552;

  public static final int abc_switch_thumb_material = 2130837553;

  public static final int abc_switch_track_mtrl_alpha = 2130837554;

  public static final int abc_tab_indicator_material = 2130837555;

  public static final int abc_tab_indicator_mtrl_alpha = 2130837556;

  public static final int abc_text_cursor_mtrl_alpha = 2130837557;

  public static final int abc_textfield_activated_mtrl_alpha = 2130837558;

  public static final int abc_textfield_default_mtrl_alpha = 2130837559;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;

  public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;

  public static final int abc_textfield_search_material = 2130837562;

  /**
   * Worked check of the position rule. This is the sixtieth field, position 59, and 2130837504 +
   * 59 = 2130837563, which matches the literal. Inserting a field above this point without
   * renumbering breaks the rule for every later field. Values need to stay distinct for the switch
   * use above.
   */
  public static final int aboutactivity_box_background = 2130837563;

  public static final int achartengine = 2130837564;

  public static final int apptheme_progress_bg_holo_light = 2130837565;

  public static final int apptheme_progress_horizontal_holo_light = 2130837566;

  public static final int apptheme_progress_indeterminate_horizontal_holo_light = 2130837567;

  public static final int apptheme_progress_primary_holo_light = 2130837568;

  public static final int apptheme_progress_secondary_holo_light = 2130837569;

  /**
   * The eight numbered fields from here through holo8 take consecutive values, 2130837570 through
   * 2130837577. Within the run, holoN equals 2130837569 + N; for example, holo5 is 2130837569 + 5
   * = 2130837574. That arithmetic holds only while the eight stay adjacent and unbroken.
   */
  public static final int apptheme_progressbar_indeterminate_holo1 = 2130837570;

  public static final int apptheme_progressbar_indeterminate_holo2 = 2130837571;

  public static final int apptheme_progressbar_indeterminate_holo3 = 2130837572;

  public static final int apptheme_progressbar_indeterminate_holo4 = 2130837573;

  public static final int apptheme_progressbar_indeterminate_holo5 = 2130837574;

  public static final int apptheme_progressbar_indeterminate_holo6 = 2130837575;

  public static final int apptheme_progressbar_indeterminate_holo7 = 2130837576;

  public static final int apptheme_progressbar_indeterminate_holo8 = 2130837577;

  public static final int appwidget_bg_black = 2130837578;

  public static final int appwidget_bg_white = 2130837579;

  public static final int background_button = 2130837580;

  public static final int background_button_float = 2130837581;

  public static final int background_button_rectangle = 2130837582;

  public static final int background_checkbox = 2130837583;

  public static final int background_checkbox_check = 2130837584;

  public static final int background_checkbox_uncheck = 2130837585;

  public static final int background_progress = 2130837586;

  public static final int background_switch_ball_uncheck = 2130837587;

  public static final int background_tab = 2130837588;

  public static final int background_transparent = 2130837589;

  public static final int btn_default_pressed_holo_light = 2130837590;

  public static final int btn_dialog = 2130837591;

  public static final int btn_no_vehicle_view_stub = 2130837592;

  public static final int btn_pressed_grey = 2130837593;

  /**
   * Each btn_toggle_extra group is a base field followed by its _off and _on variants, at base + 1
   * and base + 2. For ac, that is 2130837594, 2130837595 and 2130837596. The roof_box and trailer
   * groups repeat the pattern from 2130837597 and 2130837600.
   */
  public static final int btn_toggle_extra_ac = 2130837594;

  public static final int btn_toggle_extra_ac_off = 2130837595;

  public static final int btn_toggle_extra_ac_on = 2130837596;

  public static final int btn_toggle_extra_roof_box = 2130837597;

  public static final int btn_toggle_extra_roof_box_off = 2130837598;

  public static final int btn_toggle_extra_roof_box_on = 2130837599;

  public static final int btn_toggle_extra_trailer = 2130837600;

  public static final int btn_toggle_extra_trailer_off = 2130837601;

  public static final int btn_toggle_extra_trailer_on = 2130837602;

  /**
   * The road_type groups follow the same base, +1 (_off), +2 (_on) layout. City starts at
   * 2130837603, country at 2130837606 and highway at 2130837609. Each group occupies three
   * adjacent values, and the highway _on field ends the run at 2130837611.
   */
  public static final int btn_toggle_road_type_city = 2130837603;

  public static final int btn_toggle_road_type_city_off = 2130837604;

  public static final int btn_toggle_road_type_city_on = 2130837605;

  public static final int btn_toggle_road_type_country = 2130837606;

  /**
   * Country's variants carry an extra _2 suffix that the city and highway variants lack. By value
   * they still sit at base + 1 and base + 2: 2130837607 and 2130837608 against the base
   * 2130837606. Code that builds these names from a pattern would need to allow for the suffix.
   */
  public static final int btn_toggle_road_type_country_off_2 = 2130837607;

  public static final int btn_toggle_road_type_country_on_2 = 2130837608;

  public static final int btn_toggle_road_type_highway = 2130837609;

  public static final int btn_toggle_road_type_highway_off = 2130837610;

  public static final int btn_toggle_road_type_highway_on = 2130837611;

  public static final int button_background_dark = 2130837612;

  public static final int button_background_light = 2130837613;

  public static final int button_transparent = 2130837614;

  public static final int button_transparent_grey = 2130837615;

  public static final int camera_crop_height = 2130837616;

  public static final int camera_crop_width = 2130837617;

  public static final int clear = 2130837618;

  public static final int common_full_open_on_phone = 2130837619;

  public static final int common_ic_googleplayservices = 2130837620;

  /**
   * The common_signin_btn_icon fields from here to icon_pressed_light and the
   * common_signin_btn_text fields after them use the same twelve suffixes in the same order. As a
   * result, each text field equals the icon field with the same suffix plus 12. For example,
   * icon_focus_dark 2130837626 + 12 = text_focus_dark 2130837638.
   */
  public static final int common_signin_btn_icon_dark = 2130837621;

  public static final int common_signin_btn_icon_disabled_dark = 2130837622;

  public static final int common_signin_btn_icon_disabled_focus_dark = 2130837623;

  public static final int common_signin_btn_icon_disabled_focus_light = 2130837624;

  public static final int common_signin_btn_icon_disabled_light = 2130837625;

  public static final int common_signin_btn_icon_focus_dark = 2130837626;

  public static final int common_signin_btn_icon_focus_light = 2130837627;

  public static final int common_signin_btn_icon_light = 2130837628;

  public static final int common_signin_btn_icon_normal_dark = 2130837629;

  public static final int common_signin_btn_icon_normal_light = 2130837630;

  public static final int common_signin_btn_icon_pressed_dark = 2130837631;

  public static final int common_signin_btn_icon_pressed_light = 2130837632;

  /**
   * First of the twelve text variants, at 2130837633, exactly 12 above
   * common_signin_btn_icon_dark. The run ends with text_pressed_light at 2130837644, which is 12
   * above icon_pressed_light at 2130837632.
   */
  public static final int common_signin_btn_text_dark = 2130837633;

  public static final int common_signin_btn_text_disabled_dark = 2130837634;

  public static final int common_signin_btn_text_disabled_focus_dark = 2130837635;

  public static final int common_signin_btn_text_disabled_focus_light = 2130837636;

  public static final int common_signin_btn_text_disabled_light = 2130837637;

  public static final int common_signin_btn_text_focus_dark = 2130837638;

  public static final int common_signin_btn_text_focus_light = 2130837639;

  public static final int common_signin_btn_text_light = 2130837640;

  public static final int common_signin_btn_text_normal_dark = 2130837641;

  public static final int common_signin_btn_text_normal_light = 2130837642;

  public static final int common_signin_btn_text_pressed_dark = 2130837643;

  public static final int common_signin_btn_text_pressed_light = 2130837644;

  public static final int cropimg_button_background = 2130837645;

  public static final int dialog_background = 2130837646;

  public static final int dialog_full_holo_dark = 2130837647;

  public static final int dialog_full_holo_light = 2130837648;

  public static final int done_background_color = 2130837649;

  public static final int done_background_color_dark = 2130837650;

  public static final int drawer_shadow = 2130837651;

  public static final int edit_text_holo_light = 2130837652;

  public static final int fab_bg_mini = 2130837653;

  public static final int fab_bg_normal = 2130837654;

  public static final int fieldset_legend_bg = 2130837655;

  public static final int float_button1_shadowp = 2130837656;

  public static final int float_button_shadow1 = 2130837657;

  public static final int fueleff_better = 2130837658;

  public static final int fueleff_worst = 2130837659;

  public static final int hilite_better = 2130837660;

  public static final int hilite_max = 2130837661;

  public static final int hilite_min = 2130837662;

  public static final int hilite_normal = 2130837663;

  public static final int hilite_worst = 2130837664;

  public static final int home_vehicle_page_indicator_item = 2130837665;

  public static final int home_vehicle_page_indicator_item_selected = 2130837666;

  public static final int ic_about_white_24dp = 2130837667;

  public static final int ic_action_about = 2130837668;

  public static final int ic_action_accept = 2130837669;

  public static final int ic_action_backup = 2130837670;

  public static final int ic_action_backup_restore = 2130837671;

  public static final int ic_action_camera = 2130837672;

  public static final int ic_action_cancel = 2130837673;

  public static final int ic_action_close = 2130837674;

  public static final int ic_action_content_picture = 2130837675;

  public static final int ic_action_copy = 2130837676;

  public static final int ic_action_debug = 2130837677;

  public static final int ic_action_delete = 2130837678;

  public static final int ic_action_done = 2130837679;

  public static final int ic_action_download = 2130837680;

  public static final int ic_action_drivers = 2130837681;

  public static final int ic_action_edit = 2130837682;

  public static final int ic_action_exit = 2130837683;

  public static final int ic_action_expense_types = 2130837684;

  public static final int ic_action_expenses = 2130837685;

  public static final int ic_action_export = 2130837686;

  public static final int ic_action_fillups = 2130837687;

  public static final int ic_action_filter = 2130837688;

  public static final int ic_action_folder = 2130837689;

  public static final int ic_action_help = 2130837690;

  public static final int ic_action_import = 2130837691;

  public static final int ic_action_list = 2130837692;

  public static final int ic_action_new = 2130837693;

  public static final int ic_action_new_driver = 2130837694;

  public static final int ic_action_new_electric_fuelup = 2130837695;

  public static final int ic_action_new_expense = 2130837696;

  public static final int ic_action_new_expense_type = 2130837697;

  public static final int ic_action_new_fillup = 2130837698;

  public static final int ic_action_new_folder = 2130837699;

  public static final int ic_action_new_reminder = 2130837700;

  public static final int ic_action_new_station = 2130837701;

  public static final int ic_action_new_vehicle = 2130837702;

  public static final int ic_action_overflow = 2130837703;

  public static final int ic_action_overflow_g = 2130837704;

  public static final int ic_action_playstore = 2130837705;

  public static final int ic_action_reminders = 2130837706;

  public static final int ic_action_repeat = 2130837707;

  public static final int ic_action_restore = 2130837708;

  public static final int ic_action_settings = 2130837709;

  public static final int ic_action_share = 2130837710;

  public static final int ic_action_sort_by = 2130837711;

  public static final int ic_action_sort_by_asc = 2130837712;

  public static final int ic_action_station = 2130837713;

  public static final int ic_action_stats = 2130837714;

  public static final int ic_action_stats_2 = 2130837715;

  public static final int ic_action_stats_overview = 2130837716;

  public static final int ic_action_undo = 2130837717;

  public static final int ic_action_upload = 2130837718;

  public static final int ic_action_vehicle = 2130837719;

  public static final int ic_actionbar_icon = 2130837720;

  public static final int ic_alert_fillup = 2130837721;

  public static final int ic_all_done = 2130837722;

  public static final int ic_arrow_left = 2130837723;

  /**
   * The six backspace fields run in name order from 2130837724 to 2130837729. The dark and light
   * forms therefore do not alternate by value. For example, the disabled_dark and disabled_light
   * forms are adjacent (725, 726), while the plain dark and light forms are three apart (724,
   * 727).
   */
  public static final int ic_backspace_dark = 2130837724;

  public static final int ic_backspace_disabled_dark = 2130837725;

  public static final int ic_backspace_disabled_light = 2130837726;

  public static final int ic_backspace_light = 2130837727;

  public static final int ic_backspace_normal_dark = 2130837728;

  public static final int ic_backspace_normal_light = 2130837729;

  public static final int ic_backup_restore_white_24dp = 2130837730;

  public static final int ic_btn_accept = 2130837731;

  public static final int ic_btn_add = 2130837732;

  public static final int ic_btn_camera = 2130837733;

  public static final int ic_btn_clear = 2130837734;

  public static final int ic_btn_download = 2130837735;

  public static final int ic_btn_feedback = 2130837736;

  public static final int ic_btn_folder = 2130837737;

  public static final int ic_btn_like = 2130837738;

  public static final int ic_btn_mail = 2130837739;

  public static final int ic_btn_picture = 2130837740;

  public static final int ic_btn_playstore = 2130837741;

  public static final int ic_btn_quickaction_old = 2130837742;

  public static final int ic_btn_rate = 2130837743;

  public static final int ic_btn_rate_later = 2130837744;

  public static final int ic_btn_request = 2130837745;

  public static final int ic_btn_save = 2130837746;

  public static final int ic_btn_switch = 2130837747;

  public static final int ic_btn_trash = 2130837748;

  public static final int ic_btn_undo = 2130837749;

  public static final int ic_btn_unlike = 2130837750;

  public static final int ic_btn_web = 2130837751;

  public static final int ic_bulbslifetime = 2130837752;

  public static final int ic_cancel = 2130837753;

  public static final int ic_car_white_36dp = 2130837754;

  public static final int ic_chart_grey600_24dp = 2130837755;

  public static final int ic_chart_settings_white_36dp = 2130837756;

  public static final int ic_check_dark = 2130837757;

  public static final int ic_check_dark_disabled = 2130837758;

  public static final int ic_check_light = 2130837759;

  public static final int ic_check_light_disabled = 2130837760;

  public static final int ic_check_normal_dark = 2130837761;

  public static final int ic_check_normal_light = 2130837762;

  public static final int ic_christmasgifts = 2130837763;

  public static final int ic_clear_search_holo_light = 2130837764;

  public static final int ic_coins = 2130837765;

  public static final int ic_color_lens_white_24dp = 2130837766;

  public static final int ic_dialog_bug = 2130837767;

  public static final int ic_dialog_drivers = 2130837768;

  public static final int ic_dialog_feedback = 2130837769;

  public static final int ic_dialog_help = 2130837770;

  public static final int ic_dialog_whatsnew = 2130837771;

  public static final int ic_discountcalculator = 2130837772;

  public static final int ic_drawer = 2130837773;

  public static final int ic_drawer_white = 2130837774;

  public static final int ic_driver_add_white_36dp = 2130837775;

  public static final int ic_driver_default = 2130837776;

  public static final int ic_drivers_white_24dp = 2130837777;

  public static final int ic_driving_style_eco = 2130837778;

  public static final int ic_driving_style_normal = 2130837779;

  public static final int ic_driving_style_sport = 2130837780;

  /**
   * Where a _white_24dp field is followed by its _white_36dp twin, the 36dp value is the 24dp
   * value plus one. Here that gives 2130837781 and 2130837782. The same +1 step holds for
   * ic_expenses, ic_export, ic_fillups and the ic_new_ pairs further down.
   */
  public static final int ic_edit_white_24dp = 2130837781;

  public static final int ic_edit_white_36dp = 2130837782;

  public static final int ic_error = 2130837783;

  public static final int ic_error_left = 2130837784;

  public static final int ic_exp_types_white_24dp = 2130837785;

  public static final int ic_expenses_white_24dp = 2130837786;

  public static final int ic_expenses_white_36dp = 2130837787;

  public static final int ic_export_white_24dp = 2130837788;

  public static final int ic_export_white_36dp = 2130837789;

  public static final int ic_extra_ac = 2130837790;

  public static final int ic_extra_ac_disabled = 2130837791;

  public static final int ic_extra_roof_box = 2130837792;

  public static final int ic_extra_roof_box_disabled = 2130837793;

  public static final int ic_extra_trailer = 2130837794;

  public static final int ic_extra_trailer_disabled = 2130837795;

  /**
   * ic_extras_0 through ic_extras_7 are consecutive, 2130837796 to 2130837803, so ic_extras_N
   * equals 2130837796 + N. For example, ic_extras_3 is 2130837799. ic_roads_0 through ic_roads_7
   * later form an identical eight-value run starting at 2130837871.
   */
  public static final int ic_extras_0 = 2130837796;

  public static final int ic_extras_1 = 2130837797;

  public static final int ic_extras_2 = 2130837798;

  public static final int ic_extras_3 = 2130837799;

  public static final int ic_extras_4 = 2130837800;

  public static final int ic_extras_5 = 2130837801;

  public static final int ic_extras_6 = 2130837802;

  public static final int ic_extras_7 = 2130837803;

  public static final int ic_fillup_full = 2130837804;

  public static final int ic_fillup_missed = 2130837805;

  public static final int ic_fillup_partial = 2130837806;

  public static final int ic_fillups_white_24dp = 2130837807;

  public static final int ic_fillups_white_36dp = 2130837808;

  public static final int ic_help_white_24dp = 2130837809;

  public static final int ic_home_expense = 2130837810;

  public static final int ic_home_expense_old = 2130837811;

  public static final int ic_home_fillup = 2130837812;

  public static final int ic_home_fillup_old = 2130837813;

  public static final int ic_home_todo = 2130837814;

  public static final int ic_home_todo_old = 2130837815;

  public static final int ic_images_crop = 2130837816;

  public static final int ic_import_export = 2130837817;

  public static final int ic_info = 2130837818;

  public static final int ic_info_left = 2130837819;

  public static final int ic_inline_coins = 2130837820;

  public static final int ic_inline_dollar = 2130837821;

  public static final int ic_inline_dollar_big = 2130837822;

  public static final int ic_inline_fuel = 2130837823;

  public static final int ic_inline_fuel_big = 2130837824;

  public static final int ic_inline_odometer = 2130837825;

  public static final int ic_inline_trip = 2130837826;

  public static final int ic_launcher = 2130837827;

  /**
   * The seven ic_leaf_class fields from _a to _g are consecutive, 2130837828 to 2130837834. The
   * letter's place in that sequence gives the offset: _c, third, is 2130837828 + 2 = 2130837830.
   */
  public static final int ic_leaf_class_a = 2130837828;

  public static final int ic_leaf_class_b = 2130837829;

  public static final int ic_leaf_class_c = 2130837830;

  public static final int ic_leaf_class_d = 2130837831;

  public static final int ic_leaf_class_e = 2130837832;

  public static final int ic_leaf_class_f = 2130837833;

  public static final int ic_leaf_class_g = 2130837834;

  public static final int ic_linked_expense = 2130837835;

  public static final int ic_monicar = 2130837836;

  public static final int ic_more_vert_grey600_24dp = 2130837837;

  public static final int ic_new_expense_white_24dp = 2130837838;

  public static final int ic_new_expense_white_36dp = 2130837839;

  public static final int ic_new_fillup_white_24dp = 2130837840;

  public static final int ic_new_fillup_white_36dp = 2130837841;

  public static final int ic_new_note_white_24dp = 2130837842;

  public static final int ic_new_note_white_36dp = 2130837843;

  public static final int ic_new_reminder_white_24dp = 2130837844;

  public static final int ic_new_reminder_white_36dp = 2130837845;

  public static final int ic_notes_white_24dp = 2130837846;

  public static final int ic_notification_btn_done = 2130837847;

  public static final int ic_notification_btn_snooze = 2130837848;

  /**
   * In name order each state is followed by its _old twin, so the four notification fields take
   * 2130837849 to 2130837852 as off, off_old, on, on_old. As a result, on is two above off, not
   * one.
   */
  public static final int ic_notification_off = 2130837849;

  public static final int ic_notification_off_old = 2130837850;

  public static final int ic_notification_on = 2130837851;

  public static final int ic_notification_on_old = 2130837852;

  public static final int ic_play_shopping_bag_grey600_24dp = 2130837853;

  public static final int ic_plusone_medium_off_client = 2130837854;

  public static final int ic_plusone_small_off_client = 2130837855;

  public static final int ic_plusone_standard_off_client = 2130837856;

  public static final int ic_plusone_tall_off_client = 2130837857;

  public static final int ic_recurrence_bubble_disabled = 2130837858;

  public static final int ic_recurrence_bubble_fill = 2130837859;

  public static final int ic_recurrence_bubble_outline = 2130837860;

  public static final int ic_recurrence_bubble_outline_disabled = 2130837861;

  public static final int ic_reloj_max = 2130837862;

  public static final int ic_reminder_alert = 2130837863;

  public static final int ic_reminder_alert_disabled = 2130837864;

  public static final int ic_reminder_notification_small = 2130837865;

  public static final int ic_reminder_notify = 2130837866;

  public static final int ic_reminders_white_24dp = 2130837867;

  public static final int ic_reminders_white_36dp = 2130837868;

  public static final int ic_report_white_24dp = 2130837869;

  public static final int ic_road_city = 2130837870;

  /**
   * ic_roads_N equals 2130837871 + N for N from 0 to 7, so ic_roads_7 is 2130837878. This run
   * still lies before the first jump in the sequence, so the base-plus-position rule also holds:
   * ic_roads_0 is position 367, and 2130837504 + 367 = 2130837871.
   */
  public static final int ic_roads_0 = 2130837871;

  public static final int ic_roads_1 = 2130837872;

  public static final int ic_roads_2 = 2130837873;

  public static final int ic_roads_3 = 2130837874;

  public static final int ic_roads_4 = 2130837875;

  public static final int ic_roads_5 = 2130837876;

  public static final int ic_roads_6 = 2130837877;

  public static final int ic_roads_7 = 2130837878;

  public static final int ic_rotate_left = 2130837879;

  public static final int ic_rotate_right = 2130837880;

  public static final int ic_save = 2130837881;

  public static final int ic_search_holo_light = 2130837882;

  public static final int ic_search_white_36dp = 2130837883;

  /**
   * The last field covered by the plain base-plus-position rule. It is position 380, and
   * 2130837504 + 380 = 2130837884.
   */
  public static final int ic_settings_white_24dp = 2130837884;

  /**
   * The sequence jumps here: no field in the table holds 2130837885. From this field on, values
   * are base + position + 1. This field is position 381, giving 2130837504 + 381 + 1 = 2130837886.
   * Computing a value from position alone past this point comes out one low.
   */
  public static final int ic_stat_notify_btn_done = 2130837886;

  public static final int ic_stat_notify_btn_snooze = 2130837887;

  public static final int ic_stat_notify_reminder_small = 2130837888;

  public static final int ic_station_white_24dp = 2130837889;

  public static final int ic_station_white_36dp = 2130837890;

  public static final int ic_statistics_chart = 2130837891;

  public static final int ic_statistics_table = 2130837892;

  public static final int ic_stats_summary_grey600_24dp = 2130837893;

  public static final int ic_stats_white_24dp = 2130837894;

  public static final int ic_system_update_white_24dp = 2130837895;

  public static final int ic_system_update_white_36dp = 2130837896;

  /**
   * The four vehicle_type fields run from 2130837897 to 2130837900, so ic_vehicle_type_N is
   * 2130837897 + N. Because they follow the jump, position 392 for ic_vehicle_type_0 gives
   * 2130837504 + 392 + 1 = 2130837897.
   */
  public static final int ic_vehicle_type_0 = 2130837897;

  public static final int ic_vehicle_type_1 = 2130837898;

  public static final int ic_vehicle_type_2 = 2130837899;

  public static final int ic_vehicle_type_3 = 2130837900;

  public static final int ic_warning = 2130837901;

  public static final int ic_wattson = 2130837902;

  public static final int ic_whooosbeengood = 2130837903;

  public static final int indicator_autocrop = 2130837904;

  public static final int item_background_holo_light = 2130837905;

  public static final int key_background_dark = 2130837906;

  public static final int key_background_light = 2130837907;

  public static final int label_grey = 2130837908;

  public static final int label_red = 2130837909;

  public static final int label_transparent = 2130837910;

  public static final int list_focused_holo = 2130837911;

  public static final int list_footer = 2130837912;

  public static final int list_item_odd_bg_grey = 2130837913;

  public static final int list_item_par_bg_darker_grey = 2130837914;

  public static final int list_longpressed_holo_light = 2130837915;

  public static final int list_pressed_holo_light = 2130837916;

  public static final int list_selector_background_transition_holo_light = 2130837917;

  public static final int list_selector_disabled_holo_light = 2130837918;

  public static final int loading_file = 2130837919;

  public static final int main_appwidget_preview = 2130837920;

  public static final int missing_file = 2130837921;

  public static final int nav_panel_button = 2130837922;

  public static final int popup_black = 2130837923;

  public static final int powered_by_google_dark = 2130837924;

  public static final int powered_by_google_light = 2130837925;

  public static final int progressbar_horizontal = 2130837926;

  public static final int qc_background_normal = 2130837927;

  public static final int qc_menu_selector = 2130837928;

  public static final int quick_action_popup_window_arrow_down = 2130837929;

  public static final int quick_action_popup_window_arrow_up = 2130837930;

  public static final int quick_action_popup_window_bg = 2130837931;

  public static final int quick_action_popup_window_item_bg = 2130837932;

  public static final int rate_my_app_5_stars = 2130837933;

  public static final int recurrence_bubble_fill = 2130837934;

  public static final int reminder_badge_background = 2130837935;

  /**
   * The last field before the second jump, at 2130837936. It is position 430, giving 2130837504 +
   * 430 + 1 = 2130837936, consistent with the one-step offset that began at
   * ic_stat_notify_btn_done.
   */
  public static final int reminder_badge_notify_background = 2130837936;

  /**
   * The sequence jumps again: no field here holds 2130837937 or 2130837938. From this field on,
   * values are base + position + 3. This field is position 432, giving 2130837504 + 432 + 3 =
   * 2130837939. Its three variants follow at 2130837940 through 2130837942.
   */
  public static final int sctl_radiobutton = 2130837939;

  public static final int sctl_radiobutton_left = 2130837940;

  public static final int sctl_radiobutton_middle = 2130837941;

  public static final int sctl_radiobutton_right = 2130837942;

  public static final int shadow_down = 2130837943;

  public static final int shadow_right = 2130837944;

  public static final int shortcut_appwidget_preview = 2130837945;

  public static final int slidingmenu_shadow = 2130837946;

  public static final int spinner_background_holo_light = 2130837947;

  public static final int spinner_default_holo_light = 2130837948;

  public static final int spinner_disabled_holo_light = 2130837949;

  public static final int spinner_focused_holo_light = 2130837950;

  public static final int spinner_pressed_holo_light = 2130837951;

  public static final int sprite_check = 2130837952;

  public static final int switch_bg_disabled_holo_light = 2130837953;

  public static final int switch_bg_focused_holo_light = 2130837954;

  public static final int switch_bg_holo_light = 2130837955;

  public static final int switch_thumb = 2130837956;

  public static final int switch_thumb_activated_holo_light = 2130837957;

  public static final int switch_thumb_disabled_holo_light = 2130837958;

  public static final int switch_thumb_holo_light_v2 = 2130837959;

  public static final int switch_thumb_pressed_holo_light = 2130837960;

  /**
   * The fields from the switch group through the textfield group still rise by one per declaration
   * under the +3 offset. For example, switch_track_holo_light at position 454 is 2130837504 + 454
   * + 3 = 2130837961, and textfield_activated_holo_light follows at 2130837962.
   */
  public static final int switch_track_holo_light = 2130837961;

  public static final int textfield_activated_holo_light = 2130837962;

  public static final int textfield_default_holo_light = 2130837963;

  public static final int textfield_disabled_focused_holo_light = 2130837964;

  public static final int textfield_disabled_holo_light = 2130837965;

  public static final int textfield_focused_holo_light = 2130837966;

  public static final int vehicle_dashboard_background = 2130837967;

  public static final int vehicle_dashboard_background_1 = 2130837968;

  public static final int white_box_hsep = 2130837969;

  public static final int white_box_nopadding = 2130837970;

  public static final int white_box_small_padding = 2130837971;

  public static final int white_box_title_bg = 2130837972;

  /**
   * The three white_box_with_bottom_shadow variants are consecutive: plain at 2130837973,
   * _clickable at 2130837974 and _nopadding at 2130837975. They run in name order, not grouped by
   * any other property.
   */
  public static final int white_box_with_bottom_shadow = 2130837973;

  public static final int white_box_with_bottom_shadow_clickable = 2130837974;

  public static final int white_box_with_bottom_shadow_nopadding = 2130837975;

  public static final int white_titled_box_selector = 2130837976;

  /**
   * Highest value in the table. It is position 470, giving 2130837504 + 470 + 3 = 2130837977. By
   * value it follows white_titled_box_selector, although by name it would sort far earlier. Every
   * field before it is in name order, so any check that the table is in name order fails at this
   * field.
   */
  public static final int notification_template_icon_bg = 2130837977;
}
