/*
 * Maps view names to int values through public static final fields, each initialized with a
 * literal and therefore a compile-time constant copied into any class compiled against it. The
 * fields form two runs sorted by name, action0 through year_label and then actionCancel through
 * version, and neither run follows value order. Values span from 2131492864 for home to 2131493446
 * for formActionsOverflow, and names that sort far apart often hold consecutive numbers. Several
 * names, such as text, dialog, snackbar and time_picker_dialog, also appear in LayoutIds with
 * different values.
 */
package unnamed;

/**
 * Final with only static fields, so there is no instance state; where a field sits in the class
 * has no effect on its value.
 */
public final class ViewIds{
	/**
	 * action0 (2131493223) heads a run through 2131493233 shared with cancel_action,
	 * status_bar_latest_event_content, media_actions, action_divider, line1, time, chronometer,
	 * text2, line3 and end_padder, which name order scatters across the class.
	 */
	public static final int action0=2131493223;
	/**
	 * Value order differs from name order here: action_bar_root is 2131492994,
	 * action_mode_bar_stub 2131492995, action_mode_bar 2131492996, decor_content_parent
	 * 2131492997, action_bar_container 2131492998, action_bar 2131492999 and action_context_bar
	 * 2131493000.
	 */
	public static final int action_bar=2131492999;
	public static final int action_bar_activity_content=2131492867;
	public static final int action_bar_container=2131492998;
	public static final int action_bar_root=2131492994;
	public static final int action_bar_spinner=2131492866;
	public static final int action_bar_subtitle=2131492973;
	public static final int action_bar_title=2131492972;
	public static final int action_context_bar=2131493000;
	public static final int action_divider=2131493227;
	public static final int action_menu_divider=2131492869;
	public static final int action_menu_presenter=2131492870;
	public static final int action_mode_bar=2131492996;
	public static final int action_mode_bar_stub=2131492995;
	public static final int action_mode_close_button=2131492974;
	public static final int activity_chooser_view_content=2131492975;
	/**
	 * add, chart, new_series and shape_bacground take 2131493437 to 2131493440, directly after
	 * xValue and yValue at 2131493435 and 2131493436.
	 */
	public static final int add=2131493437;
	public static final int alertTitle=2131492983;
	/**
	 * always, collapseActionView, ifRoom, never and withText hold consecutive values 2131492935 to
	 * 2131492939, followed by dialog at 2131492940 and dropdown at 2131492941.
	 */
	public static final int always=2131492935;
	/**
	 * ampm_hitspace (2131493252) and ampm_label (2131493253) sit inside a gap-free run from
	 * number_indicator_spinner_content at 2131493234 to done_button at 2131493258. That run also
	 * covers the number, decimal, hour, minutes, line and time_display constants.
	 */
	public static final int ampm_hitspace=2131493252;
	public static final int ampm_label=2131493253;
	public static final int animator=2131493047;
	public static final int arrowUp=2131493244;
	/**
	 * beginning, end and middle hold 2131492942 to 2131492944, and the roboto constants continue
	 * straight on from 2131492945.
	 */
	public static final int beginning=2131492942;
	public static final int betterpicker=2131492968;
	public static final int blue=2131493054;
	/**
	 * book_now, buy_now, buy_with_google, classic, grayscale and monochrome hold consecutive
	 * values 2131492916 to 2131492921, just after match_parent and wrap_content at 2131492914 and
	 * 2131492915.
	 */
	public static final int book_now=2131492916;
	public static final int buttonPanel=2131492989;
	/**
	 * button_accept is one above button_cancel (2131493077 against 2131493076), the reverse of
	 * their declaration order.
	 */
	public static final int button_accept=2131493077;
	public static final int button_cancel=2131493076;
	public static final int buttonflat=2131493324;
	public static final int buyButton=2131492912;
	public static final int buy_now=2131492917;
	public static final int buy_with_google=2131492918;
	public static final int calendar=2131492969;
	public static final int cancel_action=2131493224;
	public static final int cancel_button=2131493061;
	public static final int center_view=2131493246;
	public static final int chart=2131493438;
	public static final int checkbox=2131492991;
	/**
	 * checkboxes at 2131492877 sits between actionOK at 2131492876, declared in the second run,
	 * and content at 2131492878, so neighbouring values can come from either run.
	 */
	public static final int checkboxes=2131492877;
	public static final int chronometer=2131493230;
	public static final int classic=2131492919;
	public static final int clear_search=2131493380;
	public static final int collapseActionView=2131492936;
	public static final int content=2131492878;
	public static final int contentDialog=2131493073;
	public static final int contentPanel=2131492984;
	public static final int contentSelector=2131493050;
	public static final int currency=2131492879;
	public static final int custom=2131492988;
	public static final int customPanel=2131492987;
	/**
	 * customWindowTitle, customWindowTitleIcon and customWindowTitleLayout hold 2131492892,
	 * 2131492891 and 2131492890, descending as declared; leftPane, middlePane and rightPane follow
	 * at 2131492893 to 2131492895.
	 */
	public static final int customWindowTitle=2131492892;
	public static final int customWindowTitleIcon=2131492891;
	public static final int customWindowTitleLayout=2131492890;
	/**
	 * Constants with date names spread from date_picker_header at 2131493041 to year_label at
	 * 2131493067, mixed in value order with unrelated names such as rootSelector at 2131493049.
	 */
	public static final int date=2131493066;
	public static final int date_keyboard=2131492897;
	public static final int date_month_int=2131492898;
	public static final int date_picker=2131493059;
	public static final int date_picker_day=2131493045;
	public static final int date_picker_header=2131493041;
	public static final int date_picker_month=2131493044;
	public static final int date_picker_month_and_day=2131493043;
	public static final int date_picker_year=2131493046;
	public static final int date_text=2131493064;
	public static final int day_picker_selected_date_layout=2131493042;
	public static final int decimal=2131493241;
	public static final int decimal_separator=2131493240;
	public static final int decor_content_parent=2131492997;
	public static final int default_activity_button=2131492977;
	public static final int delete=2131493068;
	/**
	 * dialog here is 2131492940, unlike LayoutIds.dialog at 2130903091; qualifying with the class
	 * name picks the intended one.
	 */
	public static final int dialog=2131492940;
	/**
	 * The three dialogListFragment constants hold Progress 2131493080, List 2131493081 and Details
	 * 2131493082, opposite to their name order.
	 */
	public static final int dialogListFragmentDetails=2131493082;
	public static final int dialogListFragmentList=2131493081;
	public static final int dialogListFragmentProgress=2131493080;
	public static final int dialog_content=2131493078;
	public static final int dialog_content_view=2131493079;
	public static final int dialog_rootView=2131493072;
	/**
	 * disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo hold consecutive values
	 * 2131492924 to 2131492929, after listMode and tabMode at 2131492922 and 2131492923.
	 */
	public static final int disableHome=2131492924;
	public static final int divider=2131493069;
	public static final int divider_1=2131493060;
	public static final int divider_2=2131493062;
	public static final int done=2131493040;
	public static final int done_button=2131493258;
	public static final int dropdown=2131492941;
	public static final int edit_query=2131493001;
	public static final int empty_item=2131493085;
	public static final int end=2131492943;
	/**
	 * endCount, endDate, endGroup and endSpinner hold 2131493277, 2131493279, 2131493275 and
	 * 2131493276, with postEndCount at 2131493278 between them, so sorting by name does not sort
	 * by value.
	 */
	public static final int endCount=2131493277;
	public static final int endDate=2131493279;
	public static final int endGroup=2131493275;
	public static final int endSpinner=2131493276;
	public static final int end_padder=2131493233;
	public static final int error=2131493243;
	public static final int expand_activities_button=2131492976;
	public static final int expanded_menu=2131492990;
	public static final int expiration_picker=2131493115;
	public static final int expiration_seperator=2131493116;
	public static final int fakeFocus=2131492880;
	/**
	 * first, second, third and fourth hold 2131493193 to 2131493196 in counting order, though name
	 * order splits them apart.
	 */
	public static final int first=2131493193;
	public static final int formActionsOverflow=2131493446;
	public static final int formFragment=2131493171;
	public static final int formToolbar=2131493170;
	public static final int fourth=2131493196;
	public static final int freqSpinner=2131493263;
	public static final int grayscale=2131492920;
	public static final int green=2131493053;
	public static final int header=2131493220;
	/**
	 * hms_picker and hms_text (2131493183, 2131493184) start a run through seconds_label at
	 * 2131493192 covering the hours_ones, hours_label, minutes and seconds constants; hours_tens
	 * lies outside it at 2131493375.
	 */
	public static final int hms_picker=2131493183;
	public static final int hms_text=2131493184;
	public static final int holo_dark=2131492907;
	public static final int holo_light=2131492908;
	public static final int home=2131492864;
	public static final int homeAsUp=2131492925;
	public static final int horizontal=2131492966;
	public static final int horizontal_scroll_view=2131493237;
	public static final int hour_space=2131493247;
	public static final int hours=2131493249;
	public static final int hours_label=2131493186;
	public static final int hours_ones=2131493185;
	public static final int hours_seperator=2131493376;
	public static final int hours_tens=2131493375;
	public static final int hybrid=2131492902;
	public static final int ifRoom=2131492937;
	public static final int info=2131493033;
	public static final int interval=2131493268;
	public static final int intervalGroup=2131493266;
	public static final int intervalPostText=2131493269;
	public static final int intervalPreText=2131493267;
	/**
	 * key_left, key_middle and key_right hold 2131493371 to 2131493373, and timer_time_text,
	 * hours_tens and hours_seperator follow at 2131493374 to 2131493376.
	 */
	public static final int key_left=2131493371;
	public static final int key_middle=2131493372;
	public static final int key_right=2131493373;
	public static final int keyboard_indicator=2131493070;
	public static final int keyboard_pager=2131493071;
	public static final int label=2131493030;
	public static final int layout_root=2131492883;
	public static final int leftPane=2131492893;
	public static final int line=2131493257;
	public static final int line1=2131493228;
	public static final int line3=2131493232;
	public static final int listMode=2131492922;
	public static final int list_item=2131492978;
	public static final int location=2131493330;
	public static final int match_parent=2131492914;
	public static final int media_actions=2131493226;
	public static final int message=2131493075;
	public static final int message_scrollView=2131493074;
	public static final int middle=2131492944;
	public static final int middlePane=2131492894;
	public static final int minus_label=2131493242;
	public static final int minutes=2131493251;
	public static final int minutes_label=2131493189;
	public static final int minutes_ones=2131493188;
	public static final int minutes_space=2131493250;
	public static final int minutes_tens=2131493187;
	public static final int monochrome=2131492921;
	/**
	 * month here is 2131493065, while PluralIds.month is 2131623947, so the same name maps to a
	 * different number in each class.
	 */
	public static final int month=2131493065;
	public static final int monthGroup=2131493272;
	public static final int month_text_view=2131493048;
	/**
	 * multiply, screen, src_atop, src_in and src_over hold consecutive values 2131492930 to
	 * 2131492934.
	 */
	public static final int multiply=2131492930;
	public static final int never=2131492938;
	public static final int new_series=2131493439;
	public static final int none=2131492903;
	public static final int normal=2131492904;
	public static final int number=2131493239;
	public static final int number_indicator_spinner_content=2131493234;
	public static final int number_picker=2131493235;
	public static final int number_text=2131493238;
	public static final int number_view_container=2131493236;
	public static final int numbers_key=2131492896;
	public static final int options=2131493265;
	public static final int parentPanel=2131492980;
	public static final int pickdate=2131492885;
	public static final int postEndCount=2131493278;
	public static final int production=2131492909;
	public static final int progress=2131493032;
	public static final int progressBar=2131493172;
	public static final int progress_circular=2131492871;
	public static final int progress_horizontal=2131492872;
	public static final int radio=2131492993;
	public static final int red=2131493052;
	public static final int repeatMonthlyByNthDayOfMonth=2131493273;
	public static final int repeatMonthlyByNthDayOfTheWeek=2131493274;
	public static final int repeat_switch=2131493264;
	public static final int rightPane=2131492895;
	/**
	 * The 15 roboto constants hold 2131492945 to 2131492959, one per declaration in the order
	 * shown.
	 */
	public static final int roboto_black=2131492945;
	public static final int roboto_blackitalic=2131492946;
	public static final int roboto_bold=2131492947;
	public static final int roboto_boldcondensed=2131492948;
	public static final int roboto_boldcondenseditalic=2131492949;
	public static final int roboto_condensed=2131492950;
	public static final int roboto_condenseditalic=2131492951;
	public static final int roboto_light=2131492952;
	public static final int roboto_lightitalic=2131492953;
	public static final int roboto_medium=2131492954;
	public static final int roboto_mediumitalic=2131492955;
	public static final int roboto_regular=2131492956;
	public static final int roboto_regularitalic=2131492957;
	public static final int roboto_thin=2131492958;
	public static final int roboto_thinitalic=2131492959;
	public static final int rootSelector=2131493049;
	public static final int sandbox=2131492910;
	public static final int satellite=2131492905;
	public static final int screen=2131492931;
	public static final int scrollView=2131492985;
	public static final int searchBox=2131493379;
	/**
	 * search_badge is 2131493003 and search_bar 2131493002; the search constants, with submit_area
	 * at 2131493010, fill 2131493002 to 2131493012 in an order unrelated to their names.
	 */
	public static final int search_badge=2131493003;
	public static final int search_bar=2131493002;
	public static final int search_button=2131493004;
	public static final int search_close_btn=2131493009;
	public static final int search_edit_frame=2131493005;
	public static final int search_go_btn=2131493011;
	public static final int search_mag_icon=2131493006;
	public static final int search_plate=2131493007;
	public static final int search_src_text=2131493008;
	public static final int search_voice_btn=2131493012;
	public static final int second=2131493194;
	public static final int seconds_label=2131493192;
	public static final int seconds_ones=2131493191;
	public static final int seconds_tens=2131493190;
	public static final int select_dialog_listview=2131493013;
	public static final int selectionDetails=2131492913;
	public static final int separator=2131493248;
	public static final int set_button=2131493063;
	public static final int shape_bacground=2131493440;
	public static final int shortcut=2131492992;
	public static final int showCustom=2131492926;
	public static final int showHome=2131492927;
	public static final int showTitle=2131492928;
	/**
	 * snackbar here is 2131493323, while LayoutIds.snackbar is 2130903180; buttonflat follows it
	 * at 2131493324.
	 */
	public static final int snackbar=2131493323;
	public static final int spinner_item=2131493280;
	public static final int split_action_bar=2131492868;
	public static final int src_atop=2131492932;
	public static final int src_in=2131492933;
	public static final int src_over=2131492934;
	public static final int status_bar_latest_event_content=2131493225;
	public static final int strict_sandbox=2131492911;
	public static final int submit_area=2131493010;
	public static final int tabMode=2131492923;
	public static final int terrain=2131492906;
	public static final int text2=2131493231;
	public static final int textSpacerNoButtons=2131492986;
	public static final int third=2131493195;
	public static final int time=2131493229;
	public static final int time_display=2131493245;
	public static final int time_display_background=2131493255;
	public static final int time_offset=2131493378;
	public static final int time_picker=2131493256;
	/**
	 * time_picker_dialog here is 2131493254, not the LayoutIds value 2130903211 of the same name.
	 */
	public static final int time_picker_dialog=2131493254;
	public static final int time_zone=2131493377;
	public static final int timer_time_text=2131493374;
	public static final int timezonelist=2131493381;
	public static final int title_template=2131492982;
	public static final int topPanel=2131492981;
	public static final int up=2131492865;
	public static final int useLogo=2131492929;
	public static final int value=2131492889;
	public static final int vertical=2131492967;
	public static final int viewColor=2131493051;
	public static final int weekGroup=2131493270;
	public static final int weekGroup2=2131493271;
	public static final int withText=2131492939;
	public static final int wrap_content=2131492915;
	public static final int xValue=2131493435;
	public static final int yValue=2131493436;
	public static final int year_label=2131493067;
	/**
	 * A second run sorted by name starts here, after year_label; a new field may go in either run,
	 * since its position has no effect on its value.
	 */
	public static final int actionCancel=2131492873;
	public static final int actionDelete=2131492874;
	public static final int actionFeedback=2131493017;
	public static final int actionHelp=2131492875;
	public static final int actionOK=2131492876;
	public static final int actionRate=2131493018;
	public static final int actionWeb=2131493019;
	public static final int appsList=2131493021;
	/**
	 * attachLog (2131493132) lies in the gap-free run from feedbackIntro at 2131493126 through the
	 * subject constants to fileName at 2131493135, which also takes in newDirBtn and path.
	 */
	public static final int attachLog=2131493132;
	public static final int changelog=2131493020;
	public static final int copyright=2131493015;
	public static final int feedbackIntro=2131493126;
	public static final int fileName=2131493135;
	/**
	 * formProgress (2131493174) and formFragmentContainer (2131493175) sit just above formToolbar,
	 * formFragment and progressBar at 2131493170 to 2131493172.
	 */
	public static final int formFragmentContainer=2131493175;
	public static final int formProgress=2131493174;
	public static final int icon=2131492979;
	public static final int image=2131492881;
	public static final int improveButton=2131493260;
	public static final int input=2131492882;
	public static final int intro=2131493016;
	public static final int laterButton=2131493261;
	public static final int list=2131492884;
	public static final int neverButton=2131493262;
	public static final int newDirBtn=2131493133;
	public static final int path=2131493134;
	public static final int rateButton=2131493259;
	public static final int subjectBug=2131493130;
	public static final int subjectHelp=2131493131;
	public static final int subjectQuestion=2131493128;
	public static final int subjectSuggestion=2131493129;
	public static final int subjects=2131493127;
	/**
	 * text here is 2131492886 and LayoutIds.text is 2130903206; after on-demand static imports of
	 * both classes the bare name text is ambiguous and does not compile.
	 */
	public static final int text=2131492886;
	public static final int title=2131492887;
	public static final int unit=2131492888;
	/**
	 * version is declared last but holds 2131493014; the highest value in the class belongs to
	 * formActionsOverflow.
	 */
	public static final int version=2131493014;
}
