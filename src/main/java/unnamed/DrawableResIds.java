/*
 * Holds integer ids for drawable resources as public static final fields, so the rest of the
 * program can name a drawable by field rather than by raw number. The class has no methods and no
 * instance state, and every field is shared program-wide. Field names run in alphabetical order,
 * and their values mostly rise with them. Most fields get their value in their own declaration,
 * while twelve are blank finals filled in by the static block at the end, which runs once when the
 * class is first initialized.
 */
package unnamed;

/**
 * Declared final so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance would add nothing because every field is static.
 */
public final class DrawableResIds {

	/**
	 * Every value in this class shares the upper half 0x7f02 and differs only in its low 16 bits.
	 * This first field has low half 0x0000, and the following fields count upward from it one step
	 * at a time until the first gap.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
	public static final int abc_btn_borderless_material=0x7f020001;
	public static final int abc_btn_check_material=0x7f020002;
	public static final int abc_btn_check_to_on_mtrl_000=0x7f020003;
	public static final int abc_btn_check_to_on_mtrl_015=0x7f020004;
	public static final int abc_btn_default_mtrl_shape=0x7f020005;
	public static final int abc_btn_radio_material=0x7f020006;
	public static final int abc_btn_radio_to_on_mtrl_000=0x7f020007;
	public static final int abc_btn_radio_to_on_mtrl_015=0x7f020008;
	public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;
	public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;
	public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;
	public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;
	public static final int abc_cab_background_internal_bg=0x7f02000d;
	public static final int abc_cab_background_top_material=0x7f02000e;
	public static final int abc_cab_background_top_mtrl_alpha=0x7f02000f;
	public static final int abc_dialog_material_background_dark=0x7f020010;
	public static final int abc_dialog_material_background_light=0x7f020011;
	public static final int abc_edit_text_material=0x7f020012;
	public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020013;
	public static final int abc_ic_clear_mtrl_alpha=0x7f020014;
	public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020015;
	public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020016;
	public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020017;
	public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020018;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;
	public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001a;
	public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001b;
	public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001c;
	public static final int abc_ic_search_api_mtrl_alpha=0x7f02001d;
	public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001e;
	/**
	 * The run of consecutive values that began at 0x7f020000 continues unbroken through this
	 * group, so up to achartengine each field's value is the previous one plus one.
	 */
	public static final int abc_item_background_holo_dark=0x7f02001f;
	public static final int abc_item_background_holo_light=0x7f020020;
	public static final int abc_list_divider_mtrl_alpha=0x7f020021;
	public static final int abc_list_focused_holo=0x7f020022;
	public static final int abc_list_longpressed_holo=0x7f020023;
	public static final int abc_list_pressed_holo_dark=0x7f020024;
	public static final int abc_list_pressed_holo_light=0x7f020025;
	public static final int abc_list_selector_background_transition_holo_dark=0x7f020026;
	public static final int abc_list_selector_background_transition_holo_light=0x7f020027;
	public static final int abc_list_selector_disabled_holo_dark=0x7f020028;
	public static final int abc_list_selector_disabled_holo_light=0x7f020029;
	public static final int abc_list_selector_holo_dark=0x7f02002a;
	public static final int abc_list_selector_holo_light=0x7f02002b;
	public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002c;
	public static final int abc_popup_background_mtrl_mult=0x7f02002d;
	public static final int abc_ratingbar_full_material=0x7f02002e;
	public static final int abc_spinner_mtrl_am_alpha=0x7f02002f;
	public static final int abc_spinner_textfield_background_material=0x7f020030;
	public static final int abc_switch_thumb_material=0x7f020031;
	public static final int abc_switch_track_mtrl_alpha=0x7f020032;
	public static final int abc_tab_indicator_material=0x7f020033;
	public static final int abc_tab_indicator_mtrl_alpha=0x7f020034;
	public static final int abc_text_cursor_mtrl_alpha=0x7f020035;
	public static final int abc_textfield_activated_mtrl_alpha=0x7f020036;
	public static final int abc_textfield_default_mtrl_alpha=0x7f020037;
	public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020038;
	public static final int abc_textfield_search_default_mtrl_alpha=0x7f020039;
	public static final int abc_textfield_search_material=0x7f02003a;
	public static final int aboutactivity_box_background=0x7f02003b;
	/**
	 * Closes the unbroken run at 0x7f02003c.
	 */
	public static final int achartengine=0x7f02003c;
	/**
	 * Jumps from 0x7f02003c to 0x7f02004a, leaving the 13 values 0x7f02003d through 0x7f020049
	 * without a field. Values are therefore not contiguous, and code must not step from one id to
	 * the next by adding one.
	 */
	public static final int appwidget_bg_black=0x7f02004a;
	public static final int background_button=0x7f02004c;
	public static final int background_button_float=0x7f02004d;
	public static final int background_button_rectangle=0x7f02004e;
	public static final int background_checkbox=0x7f02004f;
	public static final int background_checkbox_check=0x7f020050;
	public static final int background_checkbox_uncheck=0x7f020051;
	public static final int background_progress=0x7f020052;
	public static final int background_switch_ball_uncheck=0x7f020053;
	public static final int background_transparent=0x7f020055;
	public static final int btn_default_pressed_holo_light=0x7f020056;
	public static final int btn_dialog=0x7f020057;
	public static final int btn_pressed_grey=0x7f020059;
	/**
	 * Another gap: btn_pressed_grey holds 0x7f020059 and this field 0x7f02006c, so the 18 values
	 * between them have no field here.
	 */
	public static final int button_background_dark=0x7f02006c;
	public static final int button_background_light=0x7f02006d;
	public static final int button_transparent=0x7f02006e;
	public static final int button_transparent_grey=0x7f02006f;
	public static final int clear=0x7f020072;
	public static final int common_full_open_on_phone=0x7f020073;
	public static final int common_ic_googleplayservices=0x7f020074;
	public static final int common_signin_btn_icon_dark=0x7f020075;
	public static final int common_signin_btn_icon_disabled_dark=0x7f020076;
	public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020077;
	public static final int common_signin_btn_icon_disabled_focus_light=0x7f020078;
	public static final int common_signin_btn_icon_disabled_light=0x7f020079;
	public static final int common_signin_btn_icon_focus_dark=0x7f02007a;
	public static final int common_signin_btn_icon_focus_light=0x7f02007b;
	public static final int common_signin_btn_icon_light=0x7f02007c;
	public static final int common_signin_btn_icon_normal_dark=0x7f02007d;
	public static final int common_signin_btn_icon_normal_light=0x7f02007e;
	public static final int common_signin_btn_icon_pressed_dark=0x7f02007f;
	public static final int common_signin_btn_icon_pressed_light=0x7f020080;
	public static final int common_signin_btn_text_dark=0x7f020081;
	public static final int common_signin_btn_text_disabled_dark=0x7f020082;
	public static final int common_signin_btn_text_disabled_focus_dark=0x7f020083;
	public static final int common_signin_btn_text_disabled_focus_light=0x7f020084;
	public static final int common_signin_btn_text_disabled_light=0x7f020085;
	public static final int common_signin_btn_text_focus_dark=0x7f020086;
	public static final int common_signin_btn_text_focus_light=0x7f020087;
	public static final int common_signin_btn_text_light=0x7f020088;
	public static final int common_signin_btn_text_normal_dark=0x7f020089;
	public static final int common_signin_btn_text_normal_light=0x7f02008a;
	public static final int common_signin_btn_text_pressed_dark=0x7f02008b;
	public static final int common_signin_btn_text_pressed_light=0x7f02008c;
	public static final int dialog_background=0x7f02008e;
	public static final int dialog_full_holo_dark=0x7f02008f;
	public static final int dialog_full_holo_light=0x7f020090;
	public static final int done_background_color=0x7f020091;
	public static final int done_background_color_dark=0x7f020092;
	public static final int drawer_shadow=0x7f020093;
	public static final int edit_text_holo_light=0x7f020094;
	public static final int fieldset_legend_bg=0x7f020097;
	public static final int float_button1_shadowp=0x7f020098;
	public static final int float_button_shadow1=0x7f020099;
	/**
	 * The ic_action fields skip values as well, for example 0x7f0200a5 to 0x7f0200a7 and
	 * 0x7f0200bd to 0x7f0200c3. Any table or array indexed by these ids would have holes.
	 */
	public static final int ic_action_about=0x7f0200a4;
	public static final int ic_action_accept=0x7f0200a5;
	public static final int ic_action_backup_restore=0x7f0200a7;
	public static final int ic_action_camera=0x7f0200a8;
	public static final int ic_action_cancel=0x7f0200a9;
	public static final int ic_action_close=0x7f0200aa;
	public static final int ic_action_content_picture=0x7f0200ab;
	public static final int ic_action_copy=0x7f0200ac;
	public static final int ic_action_debug=0x7f0200ad;
	public static final int ic_action_delete=0x7f0200ae;
	public static final int ic_action_download=0x7f0200b0;
	public static final int ic_action_edit=0x7f0200b2;
	public static final int ic_action_exit=0x7f0200b3;
	public static final int ic_action_export=0x7f0200b6;
	public static final int ic_action_filter=0x7f0200b8;
	public static final int ic_action_folder=0x7f0200b9;
	public static final int ic_action_help=0x7f0200ba;
	public static final int ic_action_import=0x7f0200bb;
	public static final int ic_action_list=0x7f0200bc;
	public static final int ic_action_new=0x7f0200bd;
	public static final int ic_action_new_folder=0x7f0200c3;
	public static final int ic_action_overflow=0x7f0200c7;
	public static final int ic_action_overflow_g=0x7f0200c8;
	public static final int ic_action_playstore=0x7f0200c9;
	public static final int ic_action_settings=0x7f0200cd;
	public static final int ic_action_share=0x7f0200ce;
	public static final int ic_action_sort_by=0x7f0200cf;
	public static final int ic_action_sort_by_asc=0x7f0200d0;
	public static final int ic_action_stats=0x7f0200d2;
	public static final int ic_action_stats_2=0x7f0200d3;
	public static final int ic_action_undo=0x7f0200d5;
	public static final int ic_action_upload=0x7f0200d6;
	/**
	 * The six backspace fields use six consecutive values, 0x7f0200dc through 0x7f0200e1.
	 */
	public static final int ic_backspace_dark=0x7f0200dc;
	public static final int ic_backspace_disabled_dark=0x7f0200dd;
	public static final int ic_backspace_disabled_light=0x7f0200de;
	public static final int ic_backspace_light=0x7f0200df;
	public static final int ic_backspace_normal_dark=0x7f0200e0;
	public static final int ic_backspace_normal_light=0x7f0200e1;
	public static final int ic_btn_accept=0x7f0200e3;
	public static final int ic_btn_add=0x7f0200e4;
	public static final int ic_btn_camera=0x7f0200e5;
	public static final int ic_btn_clear=0x7f0200e6;
	public static final int ic_btn_download=0x7f0200e7;
	public static final int ic_btn_feedback=0x7f0200e8;
	public static final int ic_btn_folder=0x7f0200e9;
	public static final int ic_btn_like=0x7f0200ea;
	public static final int ic_btn_mail=0x7f0200eb;
	public static final int ic_btn_picture=0x7f0200ec;
	public static final int ic_btn_playstore=0x7f0200ed;
	public static final int ic_btn_rate=0x7f0200ef;
	public static final int ic_btn_rate_later=0x7f0200f0;
	public static final int ic_btn_request=0x7f0200f1;
	public static final int ic_btn_save=0x7f0200f2;
	public static final int ic_btn_trash=0x7f0200f4;
	public static final int ic_btn_undo=0x7f0200f5;
	public static final int ic_btn_unlike=0x7f0200f6;
	public static final int ic_btn_web=0x7f0200f7;
	/**
	 * Blank final with no initializer; the static block gives it 0x7f0200f8. That value lies
	 * between ic_btn_web at 0x7f0200f7 and ic_chart_grey600_24dp at 0x7f0200fb, so the rising
	 * order holds across both kinds of assignment. Because it is not a constant expression, it
	 * cannot serve as a switch case label. Other classes read it at run time instead of copying
	 * the number into their own class files.
	 */
	public static final int ic_bulbslifetime;
	public static final int ic_chart_grey600_24dp=0x7f0200fb;
	public static final int ic_chart_settings_white_36dp=0x7f0200fc;
	public static final int ic_check_dark=0x7f0200fd;
	public static final int ic_check_dark_disabled=0x7f0200fe;
	public static final int ic_check_light=0x7f0200ff;
	public static final int ic_check_light_disabled=0x7f020100;
	public static final int ic_check_normal_dark=0x7f020101;
	public static final int ic_check_normal_light=0x7f020102;
	/**
	 * Blank final set to 0x7f020103 in the static block, between ic_check_normal_light at
	 * 0x7f020102 and ic_clear_search_holo_light at 0x7f020104.
	 */
	public static final int ic_christmasgifts;
	public static final int ic_clear_search_holo_light=0x7f020104;
	public static final int ic_dialog_bug=0x7f020107;
	/**
	 * Blank final set to 0x7f020109 in the static block, between ic_dialog_bug at 0x7f020107 and
	 * ic_dialog_help at 0x7f02010a.
	 */
	public static final int ic_dialog_feedback;
	public static final int ic_dialog_help=0x7f02010a;
	/**
	 * Blank final set to 0x7f02010b in the static block. Together with the next field at
	 * 0x7f02010c, it sits just below ic_drawer at 0x7f02010d.
	 */
	public static final int ic_dialog_whatsnew;
	public static final int ic_discountcalculator;
	public static final int ic_drawer=0x7f02010d;
	public static final int ic_drawer_white=0x7f02010e;
	public static final int ic_edit_white_24dp=0x7f020115;
	public static final int ic_edit_white_36dp=0x7f020116;
	public static final int ic_error=0x7f020117;
	public static final int ic_error_left=0x7f020118;
	/**
	 * Jumps from ic_error_left at 0x7f020118 to 0x7f020139, leaving 32 values without a field.
	 */
	public static final int ic_import_export=0x7f020139;
	public static final int ic_info=0x7f02013a;
	public static final int ic_info_left=0x7f02013b;
	/**
	 * Blank final set to 0x7f02014c in the static block, inside the gap between ic_info_left at
	 * 0x7f02013b and ic_play_shopping_bag_grey600_24dp at 0x7f02015d.
	 */
	public static final int ic_monicar;
	public static final int ic_play_shopping_bag_grey600_24dp=0x7f02015d;
	public static final int ic_plusone_medium_off_client=0x7f02015e;
	public static final int ic_plusone_small_off_client=0x7f02015f;
	public static final int ic_plusone_standard_off_client=0x7f020160;
	public static final int ic_plusone_tall_off_client=0x7f020161;
	public static final int ic_recurrence_bubble_disabled=0x7f020162;
	public static final int ic_recurrence_bubble_fill=0x7f020163;
	public static final int ic_recurrence_bubble_outline=0x7f020164;
	public static final int ic_recurrence_bubble_outline_disabled=0x7f020165;
	public static final int ic_reloj_max=0x7f020166;
	/**
	 * Follows ic_reloj_max at 0x7f020166 after 19 unused values.
	 */
	public static final int ic_search_holo_light=0x7f02017a;
	public static final int ic_search_white_36dp=0x7f02017b;
	public static final int ic_stats_summary_grey600_24dp=0x7f020185;
	public static final int ic_system_update_white_24dp=0x7f020187;
	public static final int ic_system_update_white_36dp=0x7f020188;
	public static final int ic_warning=0x7f02018d;
	/**
	 * Blank final set to 0x7f02018e in the static block, one above ic_warning at 0x7f02018d.
	 */
	public static final int ic_wattson;
	/**
	 * Blank final set to 0x7f02018f in the static block, just below item_background_holo_light at
	 * 0x7f020191.
	 */
	public static final int ic_whooosbeengood;
	public static final int item_background_holo_light=0x7f020191;
	public static final int key_background_dark=0x7f020192;
	public static final int key_background_light=0x7f020193;
	public static final int label_grey=0x7f020194;
	public static final int label_red=0x7f020195;
	public static final int label_transparent=0x7f020196;
	public static final int list_focused_holo=0x7f020197;
	public static final int list_item_odd_bg_grey=0x7f020199;
	public static final int list_item_par_bg_darker_grey=0x7f02019a;
	public static final int list_longpressed_holo_light=0x7f02019b;
	public static final int list_pressed_holo_light=0x7f02019c;
	public static final int list_selector_background_transition_holo_light=0x7f02019d;
	public static final int list_selector_disabled_holo_light=0x7f02019e;
	/**
	 * Its value, 0x7f0201d9, is greater than every other value in the class, even
	 * white_titled_box_selector at 0x7f0201d8 on the last field. Its alphabetical place puts it
	 * between fields near 0x7f02019e and 0x7f0201a3, so here field order and value order disagree.
	 * Any search that assumes values rise in declaration order would miss it.
	 */
	public static final int notification_template_icon_bg=0x7f0201d9;
	/**
	 * The rising order picks up again from 0x7f02019e, skipping the values in between.
	 */
	public static final int popup_black=0x7f0201a3;
	public static final int powered_by_google_dark=0x7f0201a4;
	public static final int powered_by_google_light=0x7f0201a5;
	public static final int qc_background_normal=0x7f0201a7;
	public static final int qc_menu_selector=0x7f0201a8;
	public static final int quick_action_popup_window_arrow_down=0x7f0201a9;
	public static final int quick_action_popup_window_arrow_up=0x7f0201aa;
	public static final int quick_action_popup_window_bg=0x7f0201ab;
	public static final int quick_action_popup_window_item_bg=0x7f0201ac;
	public static final int rate_my_app_5_stars=0x7f0201ad;
	public static final int recurrence_bubble_fill=0x7f0201ae;
	/**
	 * First of four blank finals set in the static block to the consecutive values 0x7f0201b3
	 * through 0x7f0201b6. They fill the upper part of the gap between recurrence_bubble_fill at
	 * 0x7f0201ae and shadow_down at 0x7f0201b7, leaving 0x7f0201af through 0x7f0201b2 unused.
	 */
	public static final int sctl_radiobutton;
	public static final int sctl_radiobutton_left;
	public static final int sctl_radiobutton_middle;
	public static final int sctl_radiobutton_right;
	/**
	 * Comes directly after the sctl values, at 0x7f0201b7.
	 */
	public static final int shadow_down=0x7f0201b7;
	public static final int shadow_right=0x7f0201b8;
	public static final int spinner_background_holo_light=0x7f0201bb;
	public static final int spinner_default_holo_light=0x7f0201bc;
	public static final int spinner_disabled_holo_light=0x7f0201bd;
	public static final int spinner_focused_holo_light=0x7f0201be;
	public static final int spinner_pressed_holo_light=0x7f0201bf;
	public static final int sprite_check=0x7f0201c0;
	/**
	 * The switch and textfield fields that follow form one unbroken run from 0x7f0201c1 to
	 * 0x7f0201ce.
	 */
	public static final int switch_bg_disabled_holo_light=0x7f0201c1;
	public static final int switch_bg_focused_holo_light=0x7f0201c2;
	public static final int switch_bg_holo_light=0x7f0201c3;
	public static final int switch_thumb=0x7f0201c4;
	public static final int switch_thumb_activated_holo_light=0x7f0201c5;
	public static final int switch_thumb_disabled_holo_light=0x7f0201c6;
	public static final int switch_thumb_holo_light_v2=0x7f0201c7;
	public static final int switch_thumb_pressed_holo_light=0x7f0201c8;
	public static final int switch_track_holo_light=0x7f0201c9;
	public static final int textfield_activated_holo_light=0x7f0201ca;
	public static final int textfield_default_holo_light=0x7f0201cb;
	public static final int textfield_disabled_focused_holo_light=0x7f0201cc;
	public static final int textfield_disabled_holo_light=0x7f0201cd;
	public static final int textfield_focused_holo_light=0x7f0201ce;
	/**
	 * Skips from textfield_focused_holo_light at 0x7f0201ce to 0x7f0201d5, then runs consecutively
	 * to the last field.
	 */
	public static final int white_box_with_bottom_shadow=0x7f0201d5;
	public static final int white_box_with_bottom_shadow_clickable=0x7f0201d6;
	public static final int white_box_with_bottom_shadow_nopadding=0x7f0201d7;
	/**
	 * Last field declared with an initializer. Its value 0x7f0201d8 is the highest of the inline
	 * values apart from notification_template_icon_bg.
	 */
	public static final int white_titled_box_selector=0x7f0201d8;

	// Assigned at class initialization, so these ids are not compile-time constants
	static {
		// Java requires each blank static final above to be assigned exactly once in this block.
		// Leaving a line out or adding a second assignment to the same field fails to compile. The
		// block runs once, when the class is initialized, so reads from other classes after that
		// point see these values rather than the default zero.
		ic_bulbslifetime=0x7f0200f8;
		ic_christmasgifts=0x7f020103;
		ic_dialog_feedback=0x7f020109;
		ic_dialog_whatsnew=0x7f02010b;
		ic_discountcalculator=0x7f02010c;
		// Chosen to land in the unused span after ic_info_left, so it shares no value with the
		// fields declared inline around it.
		ic_monicar=0x7f02014c;
		ic_wattson=0x7f02018e;
		ic_whooosbeengood=0x7f02018f;
		// The four sctl assignments use consecutive values and must stay below shadow_down at
		// 0x7f0201b7 to keep the rising order.
		sctl_radiobutton=0x7f0201b3;
		sctl_radiobutton_left=0x7f0201b4;
		sctl_radiobutton_middle=0x7f0201b5;
		// Last assignment; every blank final in the class is set once this line runs.
		sctl_radiobutton_right=0x7f0201b6;
	}
}
