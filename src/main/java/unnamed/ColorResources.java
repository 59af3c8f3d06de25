/*
 * Holds integer color identifiers as named constants, one public static final int per color key,
 * so other classes can refer to a color by name instead of by raw number. Every field is
 * initialised with a literal, which makes each one a compile-time constant that the Java compiler
 * copies into any class that reads it; a changed value only reaches those callers after they are
 * recompiled. Fields are listed in alphabetical order of name, not in order of value, and the
 * values run from 2131296256 up to 2131296480. The class keeps no other state and defines no
 * methods, so no call order applies.
 */
package unnamed;

/**
 * Declared final so it cannot be subclassed; every member is a static constant, so callers read
 * ColorResources.name directly and need no instance.
 */
public final class ColorResources {
    /**
     * Names ending in _dark and _light come in pairs of separate constants, and nothing in this
     * class picks one of a pair, so the calling code must choose the variant itself. This pair,
     * 2131296457 and 2131296458, opens a block running up to 2131296480 whose names take
     * consecutive values in alphabetical order, from this field through
     * wallet_secondary_text_holo_dark.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131296457;
    public static final int abc_background_cache_hint_selector_material_light = 2131296458;
    public static final int abc_input_method_navigation_guard = 2131296284;
    public static final int abc_primary_text_disable_only_material_dark = 2131296459;
    public static final int abc_primary_text_disable_only_material_light = 2131296460;
    public static final int abc_primary_text_material_dark = 2131296461;
    public static final int abc_primary_text_material_light = 2131296462;
    /**
     * abc_search_url_text (2131296463) and its _normal, _pressed and _selected variants are four
     * separate values with no arithmetic link: _normal is 2131296281, _selected 2131296282 and
     * _pressed 2131296283, so the value order differs from the name order and no variant can be
     * computed from the base constant.
     */
    public static final int abc_search_url_text = 2131296463;
    public static final int abc_search_url_text_normal = 2131296281;
    public static final int abc_search_url_text_pressed = 2131296283;
    public static final int abc_search_url_text_selected = 2131296282;
    public static final int abc_secondary_text_material_dark = 2131296464;
    public static final int abc_secondary_text_material_light = 2131296465;
    public static final int about_activity_appname_textColor = 2131296332;
    public static final int about_activity_boxtitle_textColor = 2131296333;
    /**
     * No fixed offset links a _dark constant to its _light twin: here dark is 2131296296 and light
     * 2131296295, one lower, while background_material_dark is 2131296285 and its light form
     * 2131296286, one higher, so code must name the variant it wants rather than add or subtract
     * one.
     */
    public static final int accent_material_dark = 2131296296;
    public static final int accent_material_light = 2131296295;
    public static final int ampm_text_color = 2131296384;
    public static final int background_blue = 2131296351;
    public static final int background_blue_light = 2131296352;
    public static final int background_floating_material_dark = 2131296287;
    public static final int background_floating_material_light = 2131296288;
    public static final int background_material_dark = 2131296285;
    public static final int background_material_light = 2131296286;
    public static final int background_tab_pressed = 2131296405;
    public static final int black = 2131296341;
    public static final int blue = 2131296342;
    public static final int blue_darker = 2131296343;
    public static final int blue_focused = 2131296389;
    public static final int bright_foreground_disabled_material_dark = 2131296305;
    public static final int bright_foreground_disabled_material_light = 2131296306;
    public static final int bright_foreground_inverse_material_dark = 2131296307;
    public static final int bright_foreground_inverse_material_light = 2131296308;
    public static final int bright_foreground_material_dark = 2131296303;
    public static final int bright_foreground_material_light = 2131296304;
    public static final int btn_dialog_focused = 2131296353;
    public static final int btn_dialog_pressed = 2131296354;
    public static final int button_material_dark = 2131296297;
    public static final int button_material_light = 2131296298;
    public static final int calendar_header = 2131296393;
    public static final int calendar_selected_date_text = 2131296395;
    public static final int cell_darker_grey = 2131296355;
    public static final int cell_darker_grey_comp = 2131296356;
    public static final int cell_grey = 2131296357;
    public static final int cell_grey_comp = 2131296358;
    public static final int circle_background = 2131296382;
    /**
     * class_a through class_g hold consecutive values, 2131296420 to 2131296426 in letter order;
     * nothing in this class depends on that run, and each should still be read through its own
     * name, since changing one value does not move the others.
     */
    public static final int class_a = 2131296420;
    public static final int class_b = 2131296421;
    public static final int class_c = 2131296422;
    public static final int class_d = 2131296423;
    public static final int class_e = 2131296424;
    public static final int class_f = 2131296425;
    public static final int class_g = 2131296426;
    public static final int common_action_bar_splitter = 2131296265;
    /**
     * The per-state _dark_text_ and _light_text_ entries hold the lowest values in the class,
     * 2131296256 to 2131296263, starting with this field at the minimum, and
     * common_signin_btn_default_background follows at 2131296264; common_signin_btn_text_dark and
     * _light instead sit in the high alphabetical block at 2131296466 and 2131296467.
     */
    public static final int common_signin_btn_dark_text_default = 2131296256;
    public static final int common_signin_btn_dark_text_disabled = 2131296258;
    public static final int common_signin_btn_dark_text_focused = 2131296259;
    public static final int common_signin_btn_dark_text_pressed = 2131296257;
    public static final int common_signin_btn_default_background = 2131296264;
    public static final int common_signin_btn_light_text_default = 2131296260;
    public static final int common_signin_btn_light_text_disabled = 2131296262;
    public static final int common_signin_btn_light_text_focused = 2131296263;
    public static final int common_signin_btn_light_text_pressed = 2131296261;
    public static final int common_signin_btn_text_dark = 2131296466;
    public static final int common_signin_btn_text_light = 2131296467;
    public static final int cropimg_activity_background = 2131296406;
    public static final int cropimg_button_background = 2131296407;
    public static final int cropimg_button_pressed_background = 2131296408;
    public static final int cropimg_button_textColor = 2131296409;
    public static final int currency_edittext_unit_textColor = 2131296339;
    public static final int dark_gray = 2131296398;
    public static final int darker_blue = 2131296391;
    public static final int date_picker_selector = 2131296468;
    public static final int date_picker_text_normal = 2131296392;
    public static final int date_picker_view_animator = 2131296394;
    public static final int date_picker_year_selector = 2131296469;
    /**
     * The default_ constants form two runs: every _dark one lies in 2131296370 to 2131296375 and
     * every _light one in 2131296376 to 2131296381, with each light entry six above its dark
     * counterpart in this group only.
     */
    public static final int default_button_background_dark = 2131296373;
    public static final int default_button_background_light = 2131296379;
    public static final int default_button_background_pressed_dark = 2131296374;
    public static final int default_button_background_pressed_light = 2131296380;
    public static final int default_divider_color_dark = 2131296372;
    public static final int default_divider_color_light = 2131296378;
    public static final int default_keyboard_indicator_color_dark = 2131296375;
    public static final int default_keyboard_indicator_color_light = 2131296381;
    public static final int default_text_color_holo_dark = 2131296370;
    public static final int default_text_color_holo_dark_disabled = 2131296371;
    public static final int default_text_color_holo_light = 2131296376;
    public static final int default_text_color_holo_light_disabled = 2131296377;
    public static final int dialog_buttons_bar_background = 2131296361;
    public static final int dialog_text_color_holo_dark = 2131296470;
    public static final int dialog_text_color_holo_light = 2131296471;
    public static final int dim_foreground_disabled_material_dark = 2131296311;
    public static final int dim_foreground_disabled_material_light = 2131296312;
    public static final int dim_foreground_material_dark = 2131296309;
    public static final int dim_foreground_material_light = 2131296310;
    public static final int done_disabled_dark = 2131296402;
    /**
     * done_text_color (2131296472) and done_text_color_dark (2131296473) are distinct from
     * done_text_color_normal (2131296385), done_text_color_disabled (2131296386) and the
     * _dark_normal and _dark_disabled pair (2131296400, 2131296401); a shared prefix says nothing
     * about the value, the full name decides it.
     */
    public static final int done_text_color = 2131296472;
    public static final int done_text_color_dark = 2131296473;
    public static final int done_text_color_dark_disabled = 2131296401;
    public static final int done_text_color_dark_normal = 2131296400;
    public static final int done_text_color_disabled = 2131296386;
    public static final int done_text_color_normal = 2131296385;
    public static final int fieldset_legend_background = 2131296336;
    public static final int fieldset_legend_textColor = 2131296337;
    public static final int fillups_list_item = 2131296440;
    public static final int form_progressbar_color = 2131296334;
    public static final int form_window_background = 2131296335;
    /**
     * green sits at 2131296279, far from green_darker at 2131296346 and from the other plain named
     * colors such as black (2131296341) through white (2131296350), so values of related names
     * cannot be assumed to be adjacent.
     */
    public static final int green = 2131296279;
    public static final int green_darker = 2131296346;
    public static final int grey = 2131296344;
    public static final int grey_darker = 2131296345;
    public static final int highlighted_text_material_dark = 2131296315;
    public static final int highlighted_text_material_light = 2131296316;
    public static final int hilite_blue = 2131296441;
    public static final int hint_foreground_material_dark = 2131296313;
    public static final int hint_foreground_material_light = 2131296314;
    public static final int home_page_indicator_background = 2131296442;
    public static final int home_page_indicator_footerColor = 2131296443;
    public static final int home_page_indicator_selectedColor = 2131296444;
    public static final int home_page_indicator_textColor = 2131296445;
    public static final int label_grey_background = 2131296338;
    public static final int light_gray = 2131296397;
    public static final int line_background = 2131296383;
    public static final int line_dark = 2131296399;
    public static final int link_text_material_dark = 2131296317;
    public static final int link_text_material_light = 2131296318;
    public static final int material_blue_grey_800 = 2131296329;
    public static final int material_blue_grey_900 = 2131296330;
    public static final int material_blue_grey_950 = 2131296331;
    public static final int material_deep_teal_200 = 2131296327;
    public static final int material_deep_teal_500 = 2131296328;
    public static final int measure_edittext_unit_textColor = 2131296340;
    public static final int monicar_black = 2131296429;
    public static final int monicar_blue = 2131296430;
    public static final int monicar_blue_lighter = 2131296431;
    public static final int monicar_green = 2131296432;
    public static final int monicar_light_grey = 2131296434;
    public static final int monicar_orange = 2131296433;
    public static final int monicar_primary = 2131296427;
    public static final int monicar_secondary = 2131296428;
    public static final int nav_panel_button_text = 2131296447;
    public static final int nav_panel_text = 2131296448;
    public static final int nav_panel_text_hilite = 2131296449;
    public static final int nav_panel_title_text = 2131296446;
    public static final int neutral_pressed = 2131296390;
    public static final int notification_light = 2131296435;
    public static final int numbers_text_color = 2131296387;
    public static final int odometer_view_background = 2131296450;
    public static final int odometer_view_text = 2131296451;
    public static final int orange = 2131296347;
    public static final int orange_darker = 2131296348;
    public static final int primary_dark_material_dark = 2131296291;
    public static final int primary_dark_material_light = 2131296292;
    public static final int primary_material_dark = 2131296289;
    public static final int primary_material_light = 2131296290;
    public static final int primary_text_default_material_dark = 2131296321;
    public static final int primary_text_default_material_light = 2131296319;
    public static final int primary_text_disabled_material_dark = 2131296325;
    public static final int primary_text_disabled_material_light = 2131296323;
    public static final int qcMenuBackground = 2131296363;
    public static final int qc_normal = 2131296364;
    public static final int qc_selected = 2131296365;
    public static final int qc_sub = 2131296366;
    public static final int qc_tab_nr = 2131296367;
    public static final int recurrence_bubble_text_color = 2131296474;
    public static final int recurrence_bubble_text_normal = 2131296404;
    public static final int recurrence_picker_background = 2131296403;
    public static final int recurrence_spinner_text_color = 2131296475;
    public static final int red = 2131296349;
    public static final int red_focused = 2131296396;
    public static final int reminder_badge_background = 2131296452;
    public static final int reminder_badge_notify_background = 2131296453;
    public static final int ripple_material_dark = 2131296293;
    public static final int ripple_material_light = 2131296294;
    public static final int sctl_radiobutton_checked_color = 2131296414;
    public static final int sctl_radiobutton_checked_stroke_color = 2131296415;
    public static final int sctl_radiobutton_color = 2131296412;
    public static final int sctl_radiobutton_disabled_color = 2131296418;
    public static final int sctl_radiobutton_disabled_stroke_color = 2131296419;
    public static final int sctl_radiobutton_pressed_color = 2131296416;
    public static final int sctl_radiobutton_pressed_stroke_color = 2131296417;
    public static final int sctl_radiobutton_stroke_color = 2131296413;
    /**
     * sctl_radiobutton_textColor (2131296410) and sctl_radiobutton_textcolor (2131296476) differ
     * only in the case of one letter; Java names are case-sensitive, so these are two separate
     * constants with different values, and getting the capitalisation wrong selects the other one
     * without any compile error.
     */
    public static final int sctl_radiobutton_textColor = 2131296410;
    public static final int sctl_radiobutton_textColor_checked = 2131296411;
    public static final int sctl_radiobutton_textcolor = 2131296476;
    public static final int secondary_text_default_material_dark = 2131296322;
    public static final int secondary_text_default_material_light = 2131296320;
    public static final int secondary_text_disabled_material_dark = 2131296326;
    public static final int secondary_text_disabled_material_light = 2131296324;
    public static final int slidingmenu_background = 2131296436;
    public static final int slidingmenu_vehicleinfo_background = 2131296437;
    public static final int switch_thumb_disabled_material_dark = 2131296301;
    public static final int switch_thumb_disabled_material_light = 2131296302;
    public static final int switch_thumb_material_dark = 2131296477;
    public static final int switch_thumb_material_light = 2131296478;
    public static final int switch_thumb_normal_material_dark = 2131296299;
    public static final int switch_thumb_normal_material_light = 2131296300;
    public static final int tab_background = 2131296359;
    public static final int tab_textColor = 2131296360;
    public static final int thumbColor = 2131296280;
    public static final int transparent = 2131296369;
    public static final int transparent_black = 2131296388;
    public static final int vehicleview_picture_background = 2131296438;
    public static final int vehicleview_picture_overlay_background = 2131296439;
    /**
     * The wallet_ constants fill 2131296266 to 2131296278 with no gaps, except
     * wallet_primary_text_holo_light and wallet_secondary_text_holo_dark, which fall in the high
     * alphabetical block at 2131296479 and 2131296480.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131296271;
    public static final int wallet_bright_foreground_holo_dark = 2131296266;
    public static final int wallet_bright_foreground_holo_light = 2131296272;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131296268;
    public static final int wallet_dim_foreground_holo_dark = 2131296267;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131296270;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131296269;
    public static final int wallet_highlighted_text_holo_dark = 2131296276;
    public static final int wallet_highlighted_text_holo_light = 2131296275;
    public static final int wallet_hint_foreground_holo_dark = 2131296274;
    public static final int wallet_hint_foreground_holo_light = 2131296273;
    public static final int wallet_holo_blue_light = 2131296277;
    public static final int wallet_link_text_light = 2131296278;
    public static final int wallet_primary_text_holo_light = 2131296479;
    public static final int wallet_secondary_text_holo_dark = 2131296480;
    public static final int white = 2131296350;
    /**
     * window_background (2131296362) sits next to dialog_buttons_bar_background (2131296361) in
     * value though far apart in the alphabetical listing, another case where adjacent values do
     * not follow name order.
     */
    public static final int window_background = 2131296362;
}
