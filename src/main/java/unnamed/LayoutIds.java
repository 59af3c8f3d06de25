/*
 * Maps layout names to int values through public static final fields initialized with literals, so
 * each is a compile-time constant. Code compiled against this class keeps its own copy of each
 * number, and a changed value here reaches a user only once that user is recompiled. The fields
 * are sorted by name, and their values rise with that order, from 2130903040 for
 * abc_action_bar_title_item to 2130903223 for xy_chart. As a result, no two fields here share a
 * value.
 */
package unnamed;

/**
 * Final and holding only static fields, so there is no instance state; as compile-time constants
 * the fields can serve as case labels in a switch.
 */
public final class LayoutIds{
	/**
	 * The 25 constants from abc_action_bar_title_item through abc_simple_dropdown_hint take
	 * consecutive values 2130903040 to 2130903064, one step per declaration.
	 */
	public static final int abc_action_bar_title_item=2130903040;
	public static final int abc_action_bar_up_container=2130903041;
	public static final int abc_action_bar_view_list_nav_layout=2130903042;
	public static final int abc_action_menu_item_layout=2130903043;
	public static final int abc_action_menu_layout=2130903044;
	public static final int abc_action_mode_bar=2130903045;
	public static final int abc_action_mode_close_item_material=2130903046;
	public static final int abc_activity_chooser_view=2130903047;
	public static final int abc_activity_chooser_view_list_item=2130903048;
	public static final int abc_alert_dialog_material=2130903049;
	public static final int abc_dialog_title_material=2130903050;
	public static final int abc_expanded_menu_layout=2130903051;
	public static final int abc_list_menu_item_checkbox=2130903052;
	public static final int abc_list_menu_item_icon=2130903053;
	public static final int abc_list_menu_item_layout=2130903054;
	public static final int abc_list_menu_item_radio=2130903055;
	public static final int abc_popup_menu_item_layout=2130903056;
	public static final int abc_screen_content_include=2130903057;
	public static final int abc_screen_simple=2130903058;
	public static final int abc_screen_simple_overlay_action_mode=2130903059;
	public static final int abc_screen_toolbar=2130903060;
	public static final int abc_search_dropdown_item_icons_2line=2130903061;
	public static final int abc_search_view=2130903062;
	public static final int abc_select_dialog_material=2130903063;
	public static final int abc_simple_dropdown_hint=2130903064;
	/**
	 * about_activity and about_activity_apps_list_item continue that run at 2130903065 and
	 * 2130903066.
	 */
	public static final int about_activity=2130903065;
	public static final int about_activity_apps_list_item=2130903066;
	/**
	 * The sequence jumps here from 2130903066 to 2130903077, and no constant in this class holds a
	 * value in that gap; later gaps, such as 2130903087, are likewise unused here.
	 */
	public static final int buy_full_version_dialog_fragment=2130903077;
	/**
	 * The six calendar constants hold consecutive values 2130903078 to 2130903083, in the same
	 * order as their names.
	 */
	public static final int calendar_date_picker_dialog=2130903078;
	public static final int calendar_date_picker_done_button=2130903079;
	public static final int calendar_date_picker_header_view=2130903080;
	public static final int calendar_date_picker_selected_date=2130903081;
	public static final int calendar_date_picker_view_animator=2130903082;
	public static final int calendar_year_label_text_view=2130903083;
	public static final int chart_view=2130903084;
	public static final int checkboxes_group_checkbox=2130903085;
	public static final int color_selector=2130903086;
	public static final int currency_edittext=2130903088;
	public static final int date_picker_dialog=2130903089;
	public static final int date_picker_view=2130903090;
	public static final int dialog=2130903091;
	public static final int dialog_custom=2130903092;
	public static final int dialog_list_fragment=2130903093;
	public static final int empty_time_zone_item=2130903097;
	public static final int expiration_picker_dialog=2130903105;
	public static final int expiration_picker_view=2130903106;
	public static final int feedback_dialog_fragment=2130903109;
	public static final int file_picker_dialog=2130903110;
	public static final int file_picker_dialog_list_item=2130903111;
	/**
	 * This form_actionbar_activity is 2130903122, whereas FormLayoutIds declares a field of the
	 * same name as 2131689478, so the two are not interchangeable and a caller selects one by
	 * qualifying it with its class name.
	 */
	public static final int form_actionbar_activity=2130903122;
	public static final int form_fragment_activity=2130903123;
	public static final int fragment_list_activity=2130903124;
	public static final int graph_view=2130903127;
	public static final int hms_picker_dialog=2130903130;
	public static final int hms_picker_view=2130903131;
	/**
	 * The six keyboard constants run consecutively from 2130903136 to 2130903141, with the
	 * _with_header variants interleaved by name order rather than grouped.
	 */
	public static final int keyboard=2130903136;
	public static final int keyboard_right_drawable=2130903137;
	public static final int keyboard_right_drawable_with_header=2130903138;
	public static final int keyboard_text=2130903139;
	public static final int keyboard_text_with_header=2130903140;
	public static final int keyboard_with_header=2130903141;
	public static final int measure_edittext=2130903143;
	public static final int nestedset_item=2130903144;
	/**
	 * The eight notification constants occupy 2130903145 to 2130903152 without gaps.
	 */
	public static final int notification_media_action=2130903145;
	public static final int notification_media_cancel_action=2130903146;
	public static final int notification_template_big_media=2130903147;
	public static final int notification_template_big_media_narrow=2130903148;
	public static final int notification_template_lines=2130903149;
	public static final int notification_template_media=2130903150;
	public static final int notification_template_part_chronometer=2130903151;
	public static final int notification_template_part_time=2130903152;
	public static final int number_indicator_spinner=2130903153;
	public static final int number_picker_dialog=2130903154;
	public static final int number_picker_view=2130903155;
	public static final int quick_action_popup_window=2130903156;
	public static final int quick_action_popup_window_item=2130903157;
	public static final int radial_time_header_label=2130903158;
	public static final int radial_time_picker_dialog=2130903159;
	/**
	 * rate_my_app_dialog_fragment and rate_my_app_dialog_fragment_1 are distinct constants with
	 * adjacent values 2130903160 and 2130903161, so swapping one name for the other selects a
	 * different number.
	 */
	public static final int rate_my_app_dialog_fragment=2130903160;
	public static final int rate_my_app_dialog_fragment_1=2130903161;
	public static final int recurrencepicker=2130903162;
	public static final int recurrencepicker_end_text=2130903163;
	public static final int recurrencepicker_freq_item=2130903164;
	/**
	 * The five select_dialog constants hold 2130903172 to 2130903176, after a jump from
	 * 2130903164.
	 */
	public static final int select_dialog=2130903172;
	public static final int select_dialog_item=2130903173;
	public static final int select_dialog_item_material=2130903174;
	public static final int select_dialog_multichoice_material=2130903175;
	public static final int select_dialog_singlechoice_material=2130903176;
	public static final int simple_spinner_item=2130903178;
	public static final int snackbar=2130903180;
	public static final int spinner_image_dropdown_item=2130903182;
	public static final int spinner_image_item=2130903183;
	/**
	 * support_simple_spinner_dropdown_item is 2130903204, a jump of 21 from spinner_image_item at
	 * 2130903183.
	 */
	public static final int support_simple_spinner_dropdown_item=2130903204;
	/**
	 * The name text also exists in ViewIds with value 2131492886, so after on-demand static
	 * imports of both classes an unqualified text is ambiguous and does not compile.
	 */
	public static final int text=2130903206;
	public static final int three_keys_view=2130903207;
	public static final int three_keys_view_leftright=2130903208;
	public static final int three_keys_view_right_drawable=2130903209;
	public static final int three_keys_view_text=2130903210;
	public static final int time_picker_dialog=2130903211;
	public static final int time_picker_view=2130903212;
	public static final int time_zone_filter_item=2130903213;
	public static final int time_zone_item=2130903214;
	public static final int timezonepickerview=2130903215;
	/**
	 * xy_chart holds the highest value in the class, 2130903223; a constant sorting after it would
	 * need a higher value to keep names and values ascending together.
	 */
	public static final int xy_chart=2130903223;
}
