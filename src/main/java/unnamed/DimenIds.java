/*
 * Maps names to fixed int values in a final class made only of public static final int fields,
 * with no methods and no mutable state. Callers read a field by name and pass the number on;
 * nothing here checks or changes it. Most fields are constant expressions that javac copies into
 * each calling class. The two slidingmenu_ fields are blank finals set in the static initializer,
 * so they are read at run time and make this class initialize first.
 */
package unnamed;

/**
 * Marked final so it cannot be subclassed; it still has the implicit public no-argument
 * constructor, but an instance holds nothing because every field is static.
 */
public final class DimenIds {
  /**
   * Fields are ordered by name, not by value: this one holds 2131099690 while the next,
   * abc_action_bar_default_height_material, holds 2131099688. A field's place in the list
   * therefore says nothing about its number.
   */
  public static final int abc_action_bar_content_inset_material = 2131099690;
  public static final int abc_action_bar_default_height_material = 2131099688;
  public static final int abc_action_bar_default_padding_material = 2131099689;
  public static final int abc_action_bar_icon_vertical_padding_material = 2131099693;
  public static final int abc_action_bar_navigation_padding_start_material = 2131099691;
  public static final int abc_action_bar_overflow_padding_end_material = 2131099692;
  public static final int abc_action_bar_overflow_padding_start_material = 2131099697;
  /**
   * These three names ascend while their values count down, 2131099655, 2131099654, 2131099653,
   * which again shows that neighbours in the list are not neighbours in value.
   */
  public static final int abc_action_bar_progress_bar_size = 2131099655;
  public static final int abc_action_bar_stacked_max_height = 2131099654;
  public static final int abc_action_bar_stacked_tab_max_width = 2131099653;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099695;
  public static final int abc_action_bar_subtitle_top_margin_material = 2131099694;
  public static final int abc_action_button_min_height_material = 2131099700;
  public static final int abc_action_button_min_width_material = 2131099699;
  public static final int abc_action_button_min_width_overflow_material = 2131099698;
  public static final int abc_alert_dialog_button_bar_height = 2131099679;
  public static final int abc_button_inset_horizontal_material = 2131099667;
  public static final int abc_button_inset_vertical_material = 2131099666;
  public static final int abc_button_padding_horizontal_material = 2131099669;
  public static final int abc_button_padding_vertical_material = 2131099668;
  /**
   * Mixed-case names such as abc_config_prefDialogWidth must be matched exactly, since Java
   * identifiers are case-sensitive. Renaming a field here breaks every caller at compile time
   * rather than at run time.
   */
  public static final int abc_config_prefDialogWidth = 2131099652;
  public static final int abc_control_corner_material = 2131099672;
  public static final int abc_control_inset_material = 2131099670;
  public static final int abc_control_padding_material = 2131099671;
  public static final int abc_dialog_list_padding_vertical_material = 2131099680;
  public static final int abc_dialog_min_width_major = 2131099681;
  public static final int abc_dialog_min_width_minor = 2131099682;
  public static final int abc_dialog_padding_material = 2131099677;
  public static final int abc_dialog_padding_top_material = 2131099678;
  /**
   * The _dark entry (2131099718) is one above the _light entry (2131099717). The
   * disabled_alpha_material_ pair further down ends with the same suffixes but holds 2131099651
   * and 2131099650, so the two pairs are separate constants and a caller must pick the one it
   * means.
   */
  public static final int abc_disabled_alpha_material_dark = 2131099718;
  public static final int abc_disabled_alpha_material_light = 2131099717;
  public static final int abc_dropdownitem_icon_width = 2131099661;
  public static final int abc_dropdownitem_text_padding_left = 2131099659;
  public static final int abc_dropdownitem_text_padding_right = 2131099660;
  public static final int abc_edit_text_inset_bottom_material = 2131099675;
  public static final int abc_edit_text_inset_horizontal_material = 2131099673;
  public static final int abc_edit_text_inset_top_material = 2131099674;
  public static final int abc_floating_window_z = 2131099716;
  public static final int abc_list_item_padding_horizontal_material = 2131099696;
  public static final int abc_panel_menu_list_width = 2131099656;
  public static final int abc_search_view_preferred_width = 2131099658;
  public static final int abc_search_view_text_min_width = 2131099657;
  public static final int abc_switch_padding = 2131099676;
  /**
   * In the text-size run the numbered names go against their values: body_1 is 2131099710 and
   * body_2 is 2131099709, and display_1 to display_4 are 2131099704, 703, 702 and 701. A numeric
   * suffix cannot be used to work out a neighbouring value.
   */
  public static final int abc_text_size_body_1_material = 2131099710;
  public static final int abc_text_size_body_2_material = 2131099709;
  public static final int abc_text_size_button_material = 2131099712;
  public static final int abc_text_size_caption_material = 2131099711;
  public static final int abc_text_size_display_1_material = 2131099704;
  public static final int abc_text_size_display_2_material = 2131099703;
  public static final int abc_text_size_display_3_material = 2131099702;
  public static final int abc_text_size_display_4_material = 2131099701;
  public static final int abc_text_size_headline_material = 2131099705;
  public static final int abc_text_size_large_material = 2131099713;
  public static final int abc_text_size_medium_material = 2131099714;
  public static final int abc_text_size_menu_material = 2131099708;
  public static final int abc_text_size_small_material = 2131099715;
  public static final int abc_text_size_subhead_material = 2131099707;
  public static final int abc_text_size_subtitle_material_toolbar = 2131099687;
  public static final int abc_text_size_title_material = 2131099706;
  public static final int abc_text_size_title_material_toolbar = 2131099686;
  /**
   * The four about_activity_ fields hold consecutive values, 2131099723 through 2131099726, in the
   * same order as their names.
   */
  public static final int about_activity_app_title_textSize = 2131099723;
  public static final int about_activity_copyright_textSize = 2131099724;
  public static final int about_activity_version_textSize = 2131099725;
  public static final int about_activity_whatsnew_textSize = 2131099726;
  /**
   * Name order puts marginBottom (2131099735) first, though marginLR (2131099733) has the lowest
   * value of the three.
   */
  public static final int activity_inner_marginBottom = 2131099735;
  public static final int activity_inner_marginLR = 2131099733;
  public static final int activity_inner_marginTop = 2131099734;
  public static final int ampm_label_size = 2131099783;
  public static final int ampm_left_padding = 2131099785;
  public static final int body_font_padding = 2131099773;
  public static final int car_emission_class_view_text_size = 2131099843;
  /**
   * The twelve chart_default_ fields take every value from 2131099826 to 2131099837 exactly once,
   * so this group has no gap and no repeat within itself.
   */
  public static final int chart_default_axis_title_textSize = 2131099826;
  public static final int chart_default_label_textSize = 2131099827;
  public static final int chart_default_legend_height = 2131099836;
  public static final int chart_default_legend_textSize = 2131099828;
  public static final int chart_default_line_width = 2131099837;
  public static final int chart_default_marginBottom = 2131099835;
  public static final int chart_default_marginLeft = 2131099832;
  public static final int chart_default_marginRight = 2131099833;
  public static final int chart_default_marginTop = 2131099834;
  public static final int chart_default_title_textSize = 2131099829;
  public static final int chart_default_value_spacing = 2131099831;
  public static final int chart_default_value_textSize = 2131099830;
  public static final int date_picker_component_width = 2131099792;
  public static final int date_picker_header_height = 2131099793;
  public static final int date_picker_header_text_size = 2131099804;
  public static final int date_picker_view_animator_height = 2131099795;
  public static final int date_viewpager_height = 2131099780;
  public static final int day_number_select_circle_radius = 2131099799;
  public static final int day_number_size = 2131099806;
  public static final int dialog_button_font_size = 2131099777;
  /**
   * The four dialog_fixed_ fields fill 2131099662 to 2131099665, with the widths below the
   * heights, though name order lists the heights first.
   */
  public static final int dialog_fixed_height_major = 2131099664;
  public static final int dialog_fixed_height_minor = 2131099665;
  public static final int dialog_fixed_width_major = 2131099662;
  public static final int dialog_fixed_width_minor = 2131099663;
  public static final int dialog_height = 2131099811;
  public static final int dialpad_font_size = 2131099774;
  public static final int dialpad_font_size_ampm = 2131099776;
  public static final int disabled_alpha_material_dark = 2131099651;
  public static final int disabled_alpha_material_light = 2131099650;
  public static final int done_button_height = 2131099796;
  public static final int done_label_size = 2131099784;
  public static final int drivers_list_dialog_list_height = 2131099844;
  public static final int drivers_list_item_height = 2131099845;
  public static final int drivers_list_item_image_size = 2131099846;
  public static final int exp_editor_input_width = 2131099847;
  public static final int exp_list_item_amount_layout_with = 2131099848;
  public static final int exp_list_item_label_layout_with = 2131099849;
  public static final int extra_time_label_margin = 2131099782;
  /**
   * The ten fab_ fields cover 2131099816 through 2131099825, each value once; fab_size_normal
   * holds the lowest and fab_labels_margin the highest.
   */
  public static final int fab_actions_spacing = 2131099824;
  public static final int fab_icon_size = 2131099818;
  public static final int fab_labels_margin = 2131099825;
  public static final int fab_plus_icon_size = 2131099819;
  public static final int fab_plus_icon_stroke = 2131099820;
  public static final int fab_shadow_offset = 2131099821;
  public static final int fab_shadow_radius = 2131099822;
  public static final int fab_size_mini = 2131099817;
  public static final int fab_size_normal = 2131099816;
  public static final int fab_stroke_width = 2131099823;
  /**
   * fieldset_textSize (2131099719) sits apart from the other five fieldset_ values, which run from
   * 2131099736 to 2131099740. Fields that share a name prefix are therefore not guaranteed a
   * contiguous range.
   */
  public static final int fieldset_legend_marginBottom = 2131099739;
  public static final int fieldset_legend_marginTop = 2131099738;
  public static final int fieldset_legend_textSize = 2131099740;
  public static final int fieldset_marginBottom = 2131099737;
  public static final int fieldset_marginTop = 2131099736;
  public static final int fieldset_textSize = 2131099719;
  public static final int fillup_editor_eff_text_size = 2131099855;
  public static final int fillup_editor_eff_unit_text_size = 2131099856;
  public static final int fillup_editor_toggle_button_height = 2131099858;
  public static final int fillup_editor_toggle_button_width = 2131099857;
  /**
   * The font_ values rise in the order small2, small1, normal, big1, big2, big3 (2131099727 to
   * 2131099732), which differs from the alphabetical listing here.
   */
  public static final int font_big1 = 2131099730;
  public static final int font_big2 = 2131099731;
  public static final int font_big3 = 2131099732;
  public static final int font_normal = 2131099729;
  public static final int font_small1 = 2131099728;
  public static final int font_small2 = 2131099727;
  public static final int footer_height = 2131099788;
  public static final int form_horizontal_label_width = 2131099741;
  public static final int form_label_text_size = 2131099720;
  public static final int form_label_width = 2131099721;
  public static final int form_spinner_default_width = 2131099722;
  public static final int header_height = 2131099787;
  /**
   * The four hilitebox_ values run in reverse of name order, from 2131099862 down to 2131099859.
   */
  public static final int hilitebox_small_unit_text_size = 2131099862;
  public static final int hilitebox_small_value_text_size = 2131099861;
  public static final int hilitebox_unit_text_size = 2131099860;
  public static final int hilitebox_value_text_size = 2131099859;
  /**
   * The home_ values run 2131099864 to 2131099867 in name order. home_vehicleview_paddingBottom on
   * the line below takes 2131099863, just before them.
   */
  public static final int home_floatingbutton_marginBottom = 2131099864;
  public static final int home_floatingbutton_marginRight = 2131099865;
  public static final int home_vehicle_icon_page_indicator_height = 2131099866;
  public static final int home_vehicle_icon_page_indicator_name_width = 2131099867;
  public static final int home_vehicleview_paddingBottom = 2131099863;
  public static final int label_font_size = 2131099772;
  public static final int left_side_width = 2131099812;
  public static final int measure_edittext_unit_marginLeft = 2131099744;
  public static final int measure_edittext_unit_minWidth = 2131099743;
  public static final int measure_edittext_value_minWidth = 2131099742;
  public static final int measure_input_unit_minWidth = 2131099765;
  public static final int measure_input_value_minWidth = 2131099764;
  /**
   * The six medium_ fields hold 2131099766 to 2131099771, but medium_font_padding is the lowest
   * even though it is not first by name.
   */
  public static final int medium_date_font_size = 2131099770;
  public static final int medium_expiration_font_size = 2131099771;
  public static final int medium_font_padding = 2131099766;
  public static final int medium_font_size = 2131099767;
  public static final int medium_font_size_header = 2131099769;
  public static final int medium_font_size_hms = 2131099768;
  public static final int minimum_margin_sides = 2131099789;
  public static final int minimum_margin_top_bottom = 2131099790;
  public static final int month_day_label_text_size = 2131099798;
  public static final int month_label_size = 2131099805;
  public static final int month_list_item_header_height = 2131099797;
  public static final int month_list_item_padding = 2131099813;
  public static final int month_list_item_size = 2131099814;
  public static final int month_select_circle_radius = 2131099800;
  public static final int nav_panel_button_textSize = 2131099869;
  public static final int nav_panel_menu_item_height = 2131099870;
  public static final int nav_panel_menu_item_textSize = 2131099871;
  public static final int nav_panel_title_text_size = 2131099872;
  public static final int nav_panel_width = 2131099868;
  public static final int notification_large_icon_height = 2131099684;
  public static final int notification_large_icon_width = 2131099683;
  public static final int notification_subtext_size = 2131099685;
  public static final int picker_dimen = 2131099791;
  /**
   * The eight qc_ fields use each value from 2131099745 to 2131099752 once, with qc_radius_start
   * lowest. The seven rbm_ fields below do the same over 2131099753 to 2131099759, starting with
   * rbm_menu_width.
   */
  public static final int qc_item_size = 2131099752;
  public static final int qc_radius_increment = 2131099746;
  public static final int qc_radius_start = 2131099745;
  public static final int qc_slop = 2131099747;
  public static final int qc_tab_title_height = 2131099749;
  public static final int qc_thumb_height = 2131099751;
  public static final int qc_thumb_width = 2131099750;
  public static final int qc_touch_offset = 2131099748;
  public static final int rbm_item_image_height = 2131099756;
  public static final int rbm_item_image_width = 2131099757;
  public static final int rbm_item_padding_leftright = 2131099755;
  public static final int rbm_item_padding_topbottom = 2131099754;
  public static final int rbm_item_text_padding_left = 2131099759;
  public static final int rbm_item_text_size = 2131099758;
  public static final int rbm_menu_width = 2131099753;
  public static final int recurrence_picker_height = 2131099809;
  public static final int recurrence_picker_width = 2131099810;
  /**
   * The rem_editor_ values (2131099873 to 2131099875) and the rem_list_item_ values (2131099850
   * and 2131099851) sit far apart, so one prefix can span separate ranges.
   */
  public static final int rem_editor_input_width = 2131099873;
  public static final int rem_editor_time_step_spinner_width = 2131099874;
  public static final int rem_editor_time_step_unit_spinner_width = 2131099875;
  public static final int rem_list_item_marginLeft = 2131099850;
  public static final int rem_list_item_marginRight = 2131099851;
  /**
   * The five sctl_ fields cover 2131099838 to 2131099842, with sctl_radiobutton_radius lowest and
   * paddingLeft highest.
   */
  public static final int sctl_radiobutton_paddingBottom = 2131099841;
  public static final int sctl_radiobutton_paddingLeft = 2131099842;
  public static final int sctl_radiobutton_paddingRight = 2131099840;
  public static final int sctl_radiobutton_paddingTop = 2131099839;
  public static final int sctl_radiobutton_radius = 2131099838;
  public static final int selected_calendar_layout_height = 2131099794;
  public static final int selected_date_day_size = 2131099802;
  public static final int selected_date_month_size = 2131099803;
  public static final int selected_date_year_size = 2131099801;
  public static final int separator_padding = 2131099786;
  /**
   * Declared without an initializer, so Java requires exactly one assignment before class
   * initialization completes, which the static block does. With no initializer it is not a
   * constant variable: it cannot serve as a switch case label or annotation element, and every
   * read fetches the field instead of an inlined copy.
   */
  public static final int slidingmenu_behind_width;
  /**
   * Uses the same blank-final pattern as the line above. Adding an initializer here while keeping
   * the assignment below would fail to compile, and so would removing both.
   */
  public static final int slidingmenu_shadow_width;
  public static final int spinner_image_text_size = 2131099760;
  public static final int station_pricing_list_item_height = 2131099877;
  public static final int station_pricing_list_item_text_size = 2131099876;
  /**
   * The six stats_ fields hold 2131099878 to 2131099883, but in name order the legend height
   * (2131099881) comes before the piechart height (2131099879).
   */
  public static final int stats_default_chart_height = 2131099878;
  public static final int stats_default_chart_legend_2lines_height = 2131099881;
  public static final int stats_default_piechart_height = 2131099879;
  public static final int stats_default_table_value_width = 2131099880;
  public static final int stats_vehiclecost_chart_height = 2131099882;
  public static final int stats_vehiclefillups_chart_height = 2131099883;
  public static final int tablet_dialpad_font_size = 2131099778;
  public static final int tablet_dialpad_font_size_ampm = 2131099779;
  public static final int time_label_right_padding = 2131099815;
  public static final int time_label_size = 2131099781;
  public static final int timer_padding_left = 2131099775;
  /**
   * The three vehicle_view_fgmt_ fields hold consecutive values, 2131099852 to 2131099854, in name
   * order, as do the white_box_ fields further down at 2131099761 to 2131099763.
   */
  public static final int vehicle_view_fgmt_box_marginTop = 2131099852;
  public static final int vehicle_view_fgmt_image_height = 2131099853;
  public static final int vehicle_view_fgmt_odometer_marginTop = 2131099854;
  public static final int white_box_padding_LR = 2131099761;
  public static final int white_box_padding_TB = 2131099762;
  public static final int white_titled_box_title_text_size = 2131099763;
  public static final int year_label_height = 2131099807;
  public static final int year_label_text_size = 2131099808;

  static {
    // Runs once, when the class is first initialized, for example on the first read of either
    // slidingmenu_ field. Reads of the other fields are inlined as constants and do not trigger it
    // by themselves.
    slidingmenu_behind_width = 2131099884;
    // Gets 2131099885, one above slidingmenu_behind_width and the highest value in this class.
    slidingmenu_shadow_width = 2131099885;
  }
}
