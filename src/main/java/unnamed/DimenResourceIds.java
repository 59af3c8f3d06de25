/*
 * Holds a flat table of named int identifiers, one per dimension entry, which other code passes
 * around as opaque numbers rather than as sizes. It declares only static final int fields and one
 * static initializer, so there is no mutable state and no call order to keep. Most fields get a
 * literal where they are declared. The twelve chart_default_ fields are blank finals filled in by
 * the static block at the end, so their values are fixed when the class is initialized rather than
 * at compile time.
 */
package unnamed;

/**
 * The class is final and has only static members, so it acts purely as a namespace. Nothing here
 * changes a field after class initialization, so each name maps to the same number for the whole
 * run.
 */
public final class DimenResourceIds {
    /**
     * Each field initialized with a literal is a constant expression, so javac copies the number
     * into every class that reads it. Changing a value here only reaches callers once they are
     * recompiled.
     */
    public static final int abc_action_bar_content_inset_material = 2131099690;
    /**
     * Numbers do not follow name order. The field above is 2131099690 and this one is 2131099688,
     * so look identifiers up by field name and never assume a neighbouring field holds the next
     * number.
     */
    public static final int abc_action_bar_default_height_material = 2131099688;
    public static final int abc_action_bar_default_padding_material = 2131099689;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099693;
    public static final int abc_action_bar_navigation_padding_start_material = 2131099691;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099692;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099697;
    /**
     * These three run downward as the declarations go on: 2131099655, 2131099654, 2131099653. This
     * is one more case where position gives no hint of value.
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
     * These two values (2131099718 and 2131099717) are separate from disabled_alpha_material_dark
     * and disabled_alpha_material_light further down (2131099651 and 2131099650). The names differ
     * only by prefix, so picking the wrong one compiles fine but yields a different identifier.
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
     * The suffix digits do not track the stored numbers. display_1 is 2131099704 while display_4
     * is 2131099701, so the numbers fall as the suffix rises.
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
     * These four are consecutive in both name order and value, from 2131099723 to 2131099726.
     */
    public static final int about_activity_app_title_textSize = 2131099723;
    public static final int about_activity_copyright_textSize = 2131099724;
    public static final int about_activity_version_textSize = 2131099725;
    public static final int about_activity_whatsnew_textSize = 2131099726;
    /**
     * Order differs from value here too: marginBottom is 2131099735, marginLR 2131099733 and
     * marginTop 2131099734.
     */
    public static final int activity_inner_marginBottom = 2131099735;
    public static final int activity_inner_marginLR = 2131099733;
    public static final int activity_inner_marginTop = 2131099734;
    public static final int ampm_label_size = 2131099783;
    public static final int ampm_left_padding = 2131099785;
    public static final int body_font_padding = 2131099773;
    /**
     * These twelve are declared without an initializer. Java requires each to be definitely
     * assigned exactly once in the static block below, or the class does not compile. Because they
     * are not constant expressions, callers read them through the field at run time, which
     * triggers initialization of this class on first use. Unlike the literal-initialized fields,
     * they cannot serve as switch case labels.
     */
    public static final int chart_default_axis_title_textSize;
    public static final int chart_default_label_textSize;
    public static final int chart_default_legend_height;
    public static final int chart_default_legend_textSize;
    public static final int chart_default_line_width;
    public static final int chart_default_marginBottom;
    public static final int chart_default_marginLeft;
    public static final int chart_default_marginRight;
    public static final int chart_default_marginTop;
    public static final int chart_default_title_textSize;
    public static final int chart_default_value_spacing;
    public static final int chart_default_value_textSize;
    /**
     * The date picker entries spread across 2131099792 to 2131099808 and mix with unrelated names.
     * Sorting by value would not keep them together.
     */
    public static final int date_picker_component_width = 2131099792;
    public static final int date_picker_header_height = 2131099793;
    public static final int date_picker_header_text_size = 2131099804;
    public static final int date_picker_view_animator_height = 2131099795;
    public static final int date_viewpager_height = 2131099780;
    public static final int day_number_select_circle_radius = 2131099799;
    public static final int day_number_size = 2131099806;
    public static final int dialog_button_font_size = 2131099777;
    /**
     * The major and minor variants are paired by value: width major and minor are 2131099662 and
     * 2131099663, and height major and minor are 2131099664 and 2131099665.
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
    public static final int extra_time_label_margin = 2131099782;
    public static final int fieldset_legend_marginBottom = 2131099739;
    public static final int fieldset_legend_marginTop = 2131099738;
    public static final int fieldset_legend_textSize = 2131099740;
    public static final int fieldset_marginBottom = 2131099737;
    public static final int fieldset_marginTop = 2131099736;
    public static final int fieldset_textSize = 2131099719;
    /**
     * Read by value, the font_ fields run font_small2 (2131099727), font_small1 (2131099728),
     * font_normal (2131099729), then font_big1 to font_big3 (2131099730 to 2131099732).
     * Alphabetical declaration order hides this sequence.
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
    public static final int label_font_size = 2131099772;
    public static final int left_side_width = 2131099812;
    /**
     * The measure_edittext_ and measure_input_ fields are distinct identifiers even where the rest
     * of the name matches. For example, value_minWidth is 2131099742 for one and 2131099764 for
     * the other.
     */
    public static final int measure_edittext_unit_marginLeft = 2131099744;
    public static final int measure_edittext_unit_minWidth = 2131099743;
    public static final int measure_edittext_value_minWidth = 2131099742;
    public static final int measure_input_unit_minWidth = 2131099765;
    public static final int measure_input_value_minWidth = 2131099764;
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
    public static final int notification_large_icon_height = 2131099684;
    public static final int notification_large_icon_width = 2131099683;
    public static final int notification_subtext_size = 2131099685;
    public static final int picker_dimen = 2131099791;
    /**
     * The qc_ group fills 2131099745 to 2131099752 without gaps. Here qc_item_size holds the
     * highest number, although it is declared first.
     */
    public static final int qc_item_size = 2131099752;
    public static final int qc_radius_increment = 2131099746;
    public static final int qc_radius_start = 2131099745;
    public static final int qc_slop = 2131099747;
    public static final int qc_tab_title_height = 2131099749;
    public static final int qc_thumb_height = 2131099751;
    public static final int qc_thumb_width = 2131099750;
    public static final int qc_touch_offset = 2131099748;
    /**
     * The rbm_ group fills 2131099753 to 2131099759. Alphabetical listing puts the item_image
     * entries (2131099756 and 2131099757) before the padding entries, which hold lower numbers.
     */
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
     * The sctl_ group spans 2131099838 to 2131099842. radius holds the lowest number, followed by
     * paddingTop, paddingRight, paddingBottom and paddingLeft, which does not match declaration
     * order.
     */
    public static final int sctl_radiobutton_paddingBottom = 2131099841;
    public static final int sctl_radiobutton_paddingLeft = 2131099842;
    public static final int sctl_radiobutton_paddingRight = 2131099840;
    public static final int sctl_radiobutton_paddingTop = 2131099839;
    public static final int sctl_radiobutton_radius = 2131099838;
    public static final int selected_calendar_layout_height = 2131099794;
    /**
     * The three selected_date_ sizes go year, day, month in value (2131099801, 2131099802,
     * 2131099803), not in name order.
     */
    public static final int selected_date_day_size = 2131099802;
    public static final int selected_date_month_size = 2131099803;
    public static final int selected_date_year_size = 2131099801;
    public static final int separator_padding = 2131099786;
    public static final int spinner_image_text_size = 2131099760;
    public static final int tablet_dialpad_font_size = 2131099778;
    public static final int tablet_dialpad_font_size_ampm = 2131099779;
    public static final int time_label_right_padding = 2131099815;
    public static final int time_label_size = 2131099781;
    public static final int timer_padding_left = 2131099775;
    /**
     * The two padding identifiers are 2131099761 and 2131099762, and the title text size that
     * follows is 2131099763.
     */
    public static final int white_box_padding_LR = 2131099761;
    public static final int white_box_padding_TB = 2131099762;
    public static final int white_titled_box_title_text_size = 2131099763;
    public static final int year_label_height = 2131099807;
    public static final int year_label_text_size = 2131099808;

    static {
        // Runs once when the class is initialized, before any outside code can observe these
        // fields. Adding a chart_default_ field therefore means adding both its declaration above
        // and one assignment here. A missing assignment or a second one for the same field is a
        // compile error.
        chart_default_axis_title_textSize = 2131099826;
        chart_default_label_textSize = 2131099827;
        chart_default_legend_height = 2131099836;
        chart_default_legend_textSize = 2131099828;
        chart_default_line_width = 2131099837;
        chart_default_marginBottom = 2131099835;
        // The three margins run marginLeft, marginRight, marginTop (2131099832 to 2131099834), and
        // marginBottom (2131099835) is assigned just above, even though it comes first in the
        // list.
        chart_default_marginLeft = 2131099832;
        chart_default_marginRight = 2131099833;
        chart_default_marginTop = 2131099834;
        chart_default_title_textSize = 2131099829;
        chart_default_value_spacing = 2131099831;
        // The twelve chart values together fill 2131099826 to 2131099837 without gaps.
        // legend_height and line_width hold the top two numbers, although they are assigned in the
        // middle of the block.
        chart_default_value_textSize = 2131099830;
    }
}
