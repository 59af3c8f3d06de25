/*
 * Integer ids of string resources, held as compile-time constants. AboutActivity passes
 * AboutActivityIntro to getString with the app label as its format argument.
 */
package unnamed;

public final class StringResIds {
	/**
	 * As static final ints with constant initializers, these values are inlined into the classes
	 * that use them, so a changed value takes effect only once those classes are recompiled.
	 */
	public static final int About = 2131165240;
	public static final int ACRACrashDialogCommentPrompt = 2131165241;
	public static final int ACRACrashDialogOkToast = 2131165242;
	public static final int ACRACrashDialogText = 2131165243;
	public static final int ACRACrashDialogTitle = 2131165244;
	public static final int ACRACrashToastText = 2131165245;
	/**
	 * Each value must match the id that the packaged resources assign to that string. Otherwise
	 * getString returns a different string or throws Resources.NotFoundException.
	 */
	public static final int Add = 2131165246;
	public static final int Apply = 2131165247;
	public static final int Ascending = 2131165248;
	public static final int Buy = 2131165249;
	public static final int BuyFullVersion = 2131165250;
	public static final int BuyFullVersionDefaultMessage = 2131165251;
	public static final int Camera = 2131165252;
	public static final int Close = 2131165253;
	public static final int Continue = 2131165254;
	public static final int Currency = 2131165255;
	public static final int Customize = 2131165256;
	public static final int dash = 2131165257;
	public static final int DebugMenu = 2131165258;
	public static final int DefineDateTime = 2131165259;
	public static final int Delete = 2131165260;
	public static final int Descending = 2131165261;
	public static final int Description = 2131165262;
	public static final int Done = 2131165263;
	public static final int Duplicate = 2131165264;
	public static final int Edit = 2131165265;
	public static final int EmptyString = 2131165266;
	public static final int Estimated = 2131165267;
	public static final int FeatureAvailableSoonMessage = 2131165268;
	public static final int FormActivitySaveProgressMsg = 2131165269;
	public static final int FormActivitySaveProgressTitle = 2131165270;
	public static final int FullVersion = 2131165271;
	public static final int Gallery = 2131165272;
	public static final int GotIt = 2131165273;
	public static final int Loading = 2131165274;
	public static final int Filter = 2131165275;
	public static final int Finished = 2131165276;
	public static final int Global = 2131165277;
	public static final int Missed = 2131165278;
	public static final int Modify = 2131165279;
	public static final int No = 2131165280;
	public static final int None = 2131165281;
	public static final int Note = 2131165282;
	public static final int Notes = 2131165283;
	public static final int Password = 2131165284;
	public static final int Preferences = 2131165285;
	public static final int RateMyAppDialogMaybeLater = 2131165286;
	public static final int RateMyAppDialogMaybeLaterMessage = 2131165287;
	public static final int RateMyAppDialogMessage = 2131165288;
	public static final int RateMyAppDialogNeedsWork = 2131165289;
	public static final int RateMyAppDialogNeedsWorkMailSubject = 2131165290;
	public static final int RateMyAppDialogNeedsWorkMailBody = 2131165291;
	public static final int RateMyAppDialogNeedsWorkMessage = 2131165292;
	public static final int RateMyAppDialogNoThanksMessage = 2131165293;
	public static final int RateMyAppDialogOurApplication = 2131165294;
	public static final int RateMyAppDialogRateNow = 2131165295;
	public static final int RateMyAppDialogRateNowMessage = 2131165296;
	public static final int Release = 2131165297;
	public static final int Required = 2131165298;
	public static final int RestartApp = 2131165299;
	public static final int Save = 2131165300;
	public static final int Search = 2131165301;
	public static final int Send = 2131165302;
	public static final int Share = 2131165303;
	public static final int Validate = 2131165304;
	public static final int Value = 2131165305;
	public static final int Version = 2131165306;
	public static final int WarnDatabaseError = 2131165307;
	public static final int WarnDelResultError = 2131165308;
	public static final int WarnNoAppFoundToHandleAction = 2131165309;
	public static final int WarnNoMailAppsInstalled = 2131165310;
	public static final int WarnInvalidApplicationState = 2131165311;
	public static final int WhatsNewDialogTitle = 2131165312;
	public static final int WhatsNewOkButton = 2131165313;
	public static final int Yes = 2131165314;
	public static final int WarnCriticalError = 2131165315;
	public static final int OptionalHint = 2131165316;
	public static final int NoThanks = 2131165317;
	public static final int WarnMarketAppNotFound = 2131165318;
	public static final int Exit = 2131165319;
	public static final int Help = 2131165320;
	public static final int FullVersionOnly = 2131165321;
	public static final int AboutActivityFeedbackBtn = 2131165322;
	public static final int AboutActivityIntro = 2131165323;
	public static final int AboutActivityOurApps = 2131165324;
	public static final int AboutActivityRateAppBtn = 2131165325;
	public static final int AboutActivityWebsiteBtn = 2131165326;
	public static final int AboutActivityWhatsNew = 2131165327;
	public static final int AutoBackupMinInterval = 2131165328;
	public static final int AutoBackup = 2131165329;
	public static final int Backup = 2131165330;
	public static final int BackupDestStorage = 2131165331;
	public static final int BackupDestDir = 2131165332;
	public static final int BackupErrorException = 2131165333;
	public static final int BackupErrorInvalidParams = 2131165334;
	public static final int BackupErrorIOException = 2131165335;
	public static final int BackupErrorNotConnectedToCloudService = 2131165336;
	public static final int BackupErrorRestoreFileNotFound = 2131165337;
	public static final int BackupErrorSrcFileRequired = 2131165338;
	public static final int BackupErrorUnableToCreateDestFile = 2131165339;
	public static final int BackupErrorUnableToOpenBackupDir = 2131165340;
	public static final int BackupErrorUnableToOpenFile = 2131165341;
	public static final int BackupErrorUnableToSaveFile = 2131165342;
	public static final int BackupFinished = 2131165343;
	public static final int BackupInProgress = 2131165344;
	public static final int BackupNow = 2131165345;
	public static final int BackupResotreConfirmMsg = 2131165346;
	public static final int BackupRestoreInProgress = 2131165347;
	public static final int BackupSrcStorage = 2131165348;
	public static final int BackupSucceeded = 2131165349;
	public static final int Connected = 2131165350;
	public static final int ConnectToDrive = 2131165351;
	public static final int EnableAutoBackup = 2131165352;
	public static final int GoogleDrive = 2131165353;
	public static final int MobileStorage = 2131165354;
	public static final int MobileStorageInternal = 2131165355;
	public static final int Restore = 2131165356;
	public static final int RestoreNow = 2131165357;
	public static final int FeedbackDialogAttachLog = 2131165358;
	public static final int FeedbackDialogHelpMessageHint = 2131165359;
	public static final int FeedbackDialogHelpTitle = 2131165360;
	public static final int FeedbackDialogIntro = 2131165361;
	public static final int FeedbackDialogMessageHint = 2131165362;
	public static final int FeedbackDialogSubject = 2131165363;
	public static final int FeedbackDialogTitle = 2131165364;
	public static final int FeedbackDialogMinMessageLen = 2131165365;
	public static final int FeedbackSubjectBug = 2131165366;
	public static final int FeedbackSubjectSuggestion = 2131165367;
	public static final int FeedbackSubjectQuestion = 2131165368;
	public static final int FeedbackSubjectOther = 2131165369;
	public static final int FilePickerCreateFolderFailed = 2131165370;
	public static final int FilePickerNewFolderNameHint = 2131165371;
	public static final int FilePickerOpen = 2131165372;
	public static final int FilePickerSaveAs = 2131165373;
	public static final int FilePickerSelectDirectory = 2131165374;
	public static final int ChooseFileFormat = 2131165375;
	public static final int Export = 2131165376;
	public static final int ExportOptions = 2131165377;
	public static final int FileFormatCSVDesc = 2131165378;
	public static final int FileFormatSample = 2131165379;
	public static final int Import = 2131165380;
	public static final int ImportExport = 2131165381;
	public static final int ImportExportMsgCreateFileFailed = 2131165382;
	public static final int ImportExportMsgCriticalError = 2131165383;
	public static final int ImportExportMsgFailed = 2131165384;
	public static final int ImportExportMsgFinished = 2131165385;
	public static final int ImportExportMsgInit = 2131165386;
	public static final int ImportExportMsgIOError = 2131165387;
	public static final int ImportExportMsgInvalidFile = 2131165388;
	public static final int ImportExportMsgNumberFormatError = 2131165389;
	public static final int ImportExportMsgOpInProgress = 2131165390;
	public static final int ImportExportMsgParseError = 2131165391;
	public static final int ImportExportMsgSQLiteError = 2131165392;
	public static final int ImportExportMsgSucceeded = 2131165393;
	public static final int ImportFromFree = 2131165394;
	public static final int ImportOptions = 2131165395;
	public static final int StartExport = 2131165396;
	public static final int StartImport = 2131165397;
	/**
	 * The entries are not sorted by value, so find an id by its name rather than by its position
	 * in this list.
	 */
	public static final int abc_action_bar_home_description = 2131165223;
	public static final int abc_action_bar_up_description = 2131165224;
	public static final int abc_action_menu_overflow_description = 2131165225;
	public static final int abc_action_mode_done = 2131165222;
	public static final int abc_activity_chooser_view_see_all = 2131165236;
	public static final int abc_activitychooserview_choose_application = 2131165235;
	public static final int abc_action_bar_home_description_format = 2131165227;
	public static final int abc_action_bar_home_subtitle_description_format = 2131165228;
	public static final int abc_search_hint = 2131165230;
	public static final int abc_searchview_description_clear = 2131165232;
	public static final int abc_searchview_description_query = 2131165231;
	public static final int abc_searchview_description_search = 2131165229;
	public static final int abc_searchview_description_submit = 2131165233;
	public static final int abc_searchview_description_voice = 2131165234;
	public static final int abc_shareactionprovider_share_with_application = 2131165237;
	public static final int abc_shareactionprovider_share_with = 2131165238;
	public static final int abc_toolbar_collapse_description = 2131165226;
	public static final int accept = 2131165189;
	public static final int acessibility_recurrence_choose_end_date_description = 2131165452;
	public static final int add_values = 2131165480;
	public static final int app_name = 2131165184;
	public static final int common_android_wear_notification_needs_update_text = 2131165196;
	public static final int common_android_wear_update_text = 2131165209;
	public static final int common_android_wear_update_title = 2131165207;
	public static final int common_google_play_services_enable_button = 2131165205;
	public static final int common_google_play_services_enable_text = 2131165204;
	public static final int common_google_play_services_enable_title = 2131165203;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131165198;
	public static final int common_google_play_services_install_button = 2131165202;
	public static final int common_google_play_services_install_text_phone = 2131165200;
	public static final int common_google_play_services_install_text_tablet = 2131165201;
	public static final int common_google_play_services_install_title = 2131165199;
	public static final int common_google_play_services_invalid_account_text = 2131165213;
	public static final int common_google_play_services_invalid_account_title = 2131165212;
	public static final int common_google_play_services_network_error_text = 2131165211;
	public static final int common_google_play_services_network_error_title = 2131165210;
	public static final int common_google_play_services_needs_enabling_title = 2131165197;
	public static final int common_google_play_services_notification_needs_installation_title = 2131165194;
	public static final int common_google_play_services_notification_needs_update_title = 2131165195;
	public static final int common_google_play_services_notification_ticker = 2131165193;
	public static final int common_google_play_services_unknown_issue = 2131165214;
	public static final int common_google_play_services_unsupported_text = 2131165216;
	public static final int common_google_play_services_unsupported_title = 2131165215;
	public static final int common_google_play_services_update_button = 2131165217;
	public static final int common_google_play_services_update_text = 2131165208;
	public static final int common_google_play_services_update_title = 2131165206;
	public static final int common_open_on_phone = 2131165220;
	public static final int common_signin_button_text_long = 2131165219;
	public static final int common_signin_button_text = 2131165218;
	public static final int create_calendar_message = 2131165192;
	public static final int create_calendar_title = 2131165191;
	public static final int day_c = 2131165430;
	public static final int day_of_week_label_typeface = 2131165450;
	public static final int day_picker_description = 2131165440;
	public static final int decline = 2131165190;
	public static final int deleted_key = 2131165445;
	public static final int done_label = 2131165435;
	public static final int endByDate = 2131165458;
	public static final int every_weekday = 2131165459;
	public static final int expiration_picker_seperator = 2131165428;
	public static final int hint_time_zone_search = 2131165464;
	public static final int hms_picker_hours_label = 2131165425;
	public static final int hms_picker_minutes_label = 2131165426;
	public static final int hms_picker_seconds_label = 2131165427;
	public static final int hour_picker_description = 2131165436;
	public static final int hours_label_description = 2131165413;
	public static final int hours_label = 2131165410;
	public static final int item_is_selected = 2131165444;
	public static final int max_error = 2131165433;
	public static final int min_error = 2131165432;
	public static final int min_max_error = 2131165434;
	public static final int minute_picker_description = 2131165437;
	public static final int minutes_label_description = 2131165414;
	public static final int minutes_label = 2131165411;
	public static final int month_c = 2131165429;
	public static final int monthly = 2131165460;
	public static final int new_series = 2131165484;
	public static final int no_results_found = 2131165466;
	public static final int number_delete = 2131165423;
	public static final int number_picker_minus_label = 2131165421;
	public static final int number_picker_plus_minus = 2131165424;
	public static final int number_picker_seperator = 2131165422;
	public static final int palestine_display_name = 2131165467;
	public static final int picker_cancel = 2131165408;
	public static final int picker_set = 2131165409;
	public static final int radial_numbers_typeface = 2131165448;
	public static final int recurrence_end_continously = 2131165454;
	public static final int recurrence_end_count_label = 2131165457;
	public static final int recurrence_end_date_label = 2131165455;
	public static final int recurrence_end_date = 2131165456;
	public static final int recurrence_month_pattern_by_day = 2131165451;
	public static final int save_label = 2131165453;
	public static final int searchview_description_clear = 2131165465;
	public static final int sans_serif = 2131165449;
	public static final int seconds_label_description = 2131165415;
	public static final int seconds_label = 2131165412;
	public static final int select_day = 2131165442;
	public static final int select_hours = 2131165438;
	public static final int select_minutes = 2131165439;
	public static final int select_year = 2131165443;
	public static final int status_bar_notification_info_overflow = 2131165239;
	public static final int store_picture_message = 2131165188;
	public static final int store_picture_title = 2131165187;
	public static final int switch_off = 2131165463;
	public static final int switch_on = 2131165462;
	public static final int time_picker_00_label = 2131165419;
	public static final int time_picker_30_label = 2131165420;
	public static final int time_picker_ampm_label = 2131165417;
	public static final int time_picker_time_seperator = 2131165418;
	public static final int time_placeholder = 2131165446;
	public static final int time_separator = 2131165447;
	public static final int timer_delete = 2131165416;
	public static final int wallet_buy_button_place_holder = 2131165221;
	public static final int year_c = 2131165431;
	public static final int year_picker_description = 2131165441;
	public static final int yearly_plain = 2131165461;
	public static final int add = 2131165483;
	public static final int y = 2131165482;
	public static final int x = 2131165481;
	public static final int Chart = 2131165485;
	public static final int ChartNoDataToDisplay = 2131165486;
	public static final int ChartSettings = 2131165487;
	public static final int MovingAverage = 2131165488;
	public static final int Statistics = 2131165489;
	public static final int format_date = 2131165490;
	public static final int format_datetime = 2131165491;
	public static final int format_time = 2131165492;
	public static final int day_short = 2131165494;
	public static final int day = 2131165493;
	public static final int days = 2131165495;
	public static final int hour = 2131165496;
	public static final int hour_short = 2131165497;
	public static final int hours = 2131165498;
	public static final int month = 2131165499;
	public static final int months = 2131165500;
	public static final int week = 2131165501;
	public static final int weeks = 2131165502;
	public static final int Year = 2131165503;
	public static final int year = 2131165504;
	public static final int years = 2131165505;
	/**
	 * These multiplier and typeface entries are string resources too, so whatever reads them must
	 * parse the text itself.
	 */
	public static final int ampm_circle_radius_multiplier = 2131165401;
	public static final int circle_radius_multiplier_24HourMode = 2131165399;
	public static final int circle_radius_multiplier = 2131165398;
	public static final int numbers_radius_multiplier_inner = 2131165403;
	public static final int numbers_radius_multiplier_normal = 2131165402;
	public static final int numbers_radius_multiplier_outer = 2131165404;
	public static final int selection_radius_multiplier = 2131165400;
	public static final int text_size_multiplier_inner = 2131165406;
	public static final int text_size_multiplier_normal = 2131165405;
	public static final int text_size_multiplier_outer = 2131165407;

}
