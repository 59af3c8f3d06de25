/*
 * Drives the home screen: once setup is confirmed complete, it builds the toolbar, a navigation
 * menu and a pager with one page per vehicle. On phones the menu is a SlidingMenu drawer, and on
 * tablets it is a view already in the layout. Two cursor loaders feed the screen, one listing
 * vehicles for the pager and one counting reminders for the badge. Content observers and a local
 * broadcast receiver keep reminders current. Menu items, drawer entries, floating buttons and
 * quick-action buttons all go through performAction, which opens editors and lists for the vehicle
 * on the current page. Helper classes call back into its package-private members.
 */
package unnamed;

import android.app.LoaderManager;
import android.content.ContentResolver;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.app.AppSetup;
import com.elvedex.android.monicar.core.app.LogViewer;
import com.elvedex.android.monicar.core.app.PreferencesEditor;
import com.elvedex.android.monicar.core.app.StationList;
import com.elvedex.android.monicar.core.content.provider.FillUpsProvider;
import com.elvedex.android.monicar.core.content.provider.RemindersProvider;
import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;
import com.elvedex.android.monicar.core.notification.ReminderNotificationScheduler;

import cw.BitmapImageView;
import cw.CTextView;

import java.util.Calendar;

public abstract class HomeActivity extends BaseMonicarActivity implements LoaderManager.LoaderCallbacks, PopupMenu.OnMenuItemClickListener {
    /**
     * Set from the vehicles loader and true only when it returned at least one row; actions that
     * need a vehicle do nothing while it is false.
     */
    private boolean hasVehicles;
    // action launcher
    protected Navigator actionLauncher;

    // view stub for the case where the user has no vehicle in its wallet
    private ViewStub noVehicleStub;

    // pager to manage vehicles
    private ViewPager pager;
    // adapter for the vehicle pager
    private VehiclePagerAdapter pagerAdapter;
    // container for menu items in action bar and sliding menu
    private ViewGroup slidingMenuView;
    // view holding the picture and name of the selected vehicle (left sliding menu)
    private ViewGroup selectedVehicleView;
    // view holding the color of the selected vehicle (left sliding menu)
    private View selectedVehicleColorView;
    // view holding the reminder badge (left sliding menu)
    private TextView reminderBadgeView;
    // floating action menu
    private FloatingActionsMenu floatingMenu;
    // notification scheduler
    private ReminderNotificationScheduler reminderScheduler;
    // broadcast manager for internal actions
    private LocalBroadcastManager localBroadcastManager;
    // observers of the reminders and fill-ups, unregistered in onDestroy
    private ContentObserver remindersObserver;
    private ContentObserver fillUpsObserver;
    // sliding menu manager
    private SlidingMenuManager slidingMenuManager;
    // id of the pending action
    int pendingPosition;
    // true if the application is in the tablet layout
    private boolean isTablet;
    // toolbar
    private Toolbar toolbar;

    // callback for upgrade operations
    UpgradeCallback upgradeListener = new UpgradeProgressListener(this);

    // Start up task check if stuff has to be done after startup
    private final Runnable startupTask = new StartupCheckTask(this);

    /**
     * Order matters here. The setup redirect must come first and return before any view or loader
     * is built. registerObservers runs last, so reminderScheduler is non-null only when the whole
     * setup completed, which onResume and onDestroy rely on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.init(this, "MonicarLite", false, false, false, null);

        actionLauncher = ((BaseVehicleModel)getApplicationContext()).getVehicleItem();
        isTablet = VehicleHelper.isLandscapeLayout(this);

        hasVehicles = false;
        // When setup is incomplete the activity finishes here, so the observers stay unregistered
        // and reminderScheduler stays null.
        if(redirectToSetupIfNeeded()) {
            finish();
            return;
        }
        // Posting to a Handler runs the startup check on a later turn of the main loop, after
        // onCreate has returned.
        new Handler().post(startupTask);
        runLegacyChecks();

        CTextView.setDefaultFont(7);
        View contentView = getLayoutInflater().inflate(Layouts.home, null);

        setContentView(contentView);
        toolbar = (Toolbar) findViewById(ViewIdResources.homeToolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The home/up button toggles the drawer, so it is enabled only on phones, where a
        // SlidingMenu exists.
        actionBar.setHomeButtonEnabled(!isTablet);
        actionBar.setDisplayHomeAsUpEnabled(!isTablet);
        actionBar.setTitle(StringIds.EmptyString);

        noVehicleStub = (ViewStub)findViewById(ViewIdResources.noVehicleViewStub);

        // Must precede the loaders, because their results update the header and badge views that
        // are looked up inside the menu here.
        setupSlidingMenu(savedInstanceState, contentView, isTablet);
        setupPager();

        LoaderManager lm = getLoaderManager();

        // loader 1: vehicles of the pager, loader 2: reminder badge count
        if(savedInstanceState == null) {
            // Without saved state, initLoader creates each loader or reconnects to an existing
            // one; after recreation, restartLoader discards any old loader and queries again.
            lm.initLoader(1, null, this);
            lm.initLoader(2, null, this);

        } else {
            lm.restartLoader(1, null, this);
            lm.restartLoader(2, null, this);
        }
        registerObservers();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The drawer manager exists only on phones, so every delegation to it is guarded by
        // isTablet.
        if(!isTablet)
            slidingMenuManager.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(!isTablet)
            slidingMenuManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        // On phones the drawer manager gets the first chance at the key, and the framework handles
        // it only if the manager did not.
        if(!isTablet)
            handled = slidingMenuManager.onKeyUp(keyCode, event);
        if (!handled) {
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when onCreate stopped at the setup redirect, because the broadcast manager and
        // the scheduler were never created.
        if(reminderScheduler != null) {
            // Register for updating system reminder, once: the receiver stays until onDestroy
            localBroadcastManager.unregisterReceiver(reminderScheduler);
            localBroadcastManager.registerReceiver(reminderScheduler, new IntentFilter("com.elvedex.monicar.reminder.action.UPDATE_ALARM"));

            // Request for alarm update -> every 12 hours
            final AppSettings settings = AppSettings.getInstance(this);
            long lastAlarmUpdate = settings.getLastAlarmUpdateTime();
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // 43200000 ms is 12 × 3,600,000 ms. A resume 11 hours after the last update sends
            // nothing, while one 13 hours later sends the broadcast and stores the new time.
            if(currentTime - lastAlarmUpdate >= 43200000L) {
                localBroadcastManager.sendBroadcast(new Intent("com.elvedex.monicar.reminder.action.UPDATE_ALARM"));
                // The stored time is this resume, so the next 12-hour window is counted from here.
                settings.setLastAlarmUpdateTime(currentTime);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Same guard as in onResume: the receiver and both observers exist only if onCreate
        // reached registerObservers.
        if(reminderScheduler != null) {
            localBroadcastManager.unregisterReceiver(reminderScheduler);
            getContentResolver().unregisterContentObserver(remindersObserver);
            getContentResolver().unregisterContentObserver(fillUpsObserver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.home, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The home button is enabled only off-tablet, where slidingMenuView holds the SlidingMenu
        // from the manager.
        if (itemId == android.R.id.home) {
                ((SlidingMenu)slidingMenuView).toggle(true);
        } else if(!performAction(itemId)) {
            // Items that performAction does not handle fall through to these maintenance entries.
            if(itemId == ViewIdResources.actionLogs) {
                startActivity(new Intent(this, LogViewer.class));
            } else if(itemId == ViewIdResources.actionUpdateStats) {
                // The helper is closed right after the triggers are added, so the writable
                // database is not left open.
                MonicarDatabaseHelper dbHelper = new MonicarDatabaseHelper(this);
                FireTriggers.addFireTriggersForAllVehicles(dbHelper.getWritableDatabase());
                dbHelper.close();

            } else if(itemId == ViewIdResources.actionDumpDB || itemId == ViewIdResources.actionClearDB) {
                // nothing is done for these items
            } else if(itemId == ViewIdResources.actionReinitDB) {
                // delete the database
                this.deleteDatabase("monicar.db");

                // restart the application
                Intent launchIntent = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                // Relaunches the app's launch activity after the database file is deleted;
                // CLEAR_TOP drops activities above it, and finish closes this one.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launchIntent);
                finish();
            } else if(itemId == ViewIdResources.actionUpdateSys) {
                // The upgrade runs only if the user confirms in the dialog.
                Dialogs.confirm(this, StringIds.ConfirmDatabaseUpgrade, new UpgradeConfirmListener(this)).show();
            }

        }
        // Returns true for every item, including ids that nothing handled.
        return true;
    }

    @Override
    public Loader onCreateLoader(int loaderId, Bundle bundle) {
        Loader result = null;
        // Any other loader id yields a null loader.
        switch (loaderId) {
            case 1:
                // The projection comes from VehiclePagerAdapter.vehicleColumns, whose order fixes
                // the cursor indices that loadFromCursor reads.
                result = new CursorLoader(this, VehiclesProvider.vehiclesUri, VehiclePagerAdapter.vehicleColumns, null, null, "vehi_name ASC");
                break;
            // The CASE ranks each occurrence: 3 if done, 0 if overdue by date or odometer, 1 if
            // within its remind-before window, else 2. Keeping ranks up to 1 counts the overdue
            // and due-soon ones. A NULL remind-before becomes 999999, so that test never fires.
            // Example: due in 2 days with a 3-day reminder gives (2·86400 − 3·86400)/86400 = −1,
            // which is rank 1, so it is counted.
            case 2:
                // count of reminders that are overdue or due soon
                result = new CursorLoader(this, RemindersProvider.remindersUri, new String[] { "count(*)" },
                        "( CASE WHEN remoc_done THEN 3 ELSE CASE WHEN ((((remoc_due_date/1000)-strftime('%s', 'now'))/86400)<0 OR (remoc_due_odometer-vehi_odometer)<0) THEN 0 ELSE CASE WHEN ((CASE WHEN rem_time_before_remind IS NULL THEN 999999 ELSE (((remoc_due_date/1000)-(rem_time_before_remind*86400)-strftime('%s', 'now'))/86400) END)<=0 OR (CASE WHEN rem_distance_before_remind IS NULL THEN 999999 ELSE (remoc_due_odometer-rem_distance_before_remind-vehi_odometer)END)<=0) THEN 1 ELSE 2 END END END)<=1",
                        null, "vehi_name ASC");
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        // Both loaders are CursorLoaders, so the result is cast to Cursor.
        handleLoadFinished(loader, (Cursor)o);
    }

    public void handleLoadFinished(Loader loader, Cursor cursor) {
        Logger.log("Home", "On load finished !");
        switch (loader.getId()) {
            case 1:
                Logger.logCursor("Home", cursor, "PAGER LOADER");
                // Computed before the adapter reload, so updateContentVisibility sees the new
                // state.
                hasVehicles = (cursor != null && cursor.getCount() > 0);
                ((VehiclePagerAdapter)pager.getAdapter()).loadFromCursor(cursor);
                // Must run before updateSelectedVehicle, which colours the floating menu;
                // setFloatingMenuVisible inflates that menu whether it shows or hides it.
                updateContentVisibility();
                updateSelectedVehicle(pager.getCurrentItem());
                break;
            case 2:
                // A count(*) query returns one row; if no row comes back, the badge shows 0.
                if(cursor.moveToFirst()) {
                    updateReminderBadge(cursor.getInt(0));
                } else {
                    updateReminderBadge(0);
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    public void onNoVehicleViewClick(View button) {
        performAction(ViewIdResources.actionNewVehicle);
    }

    public void onLeftMenuClick(View view) {
        performAction(view.getId());
    }

    public void onFloatingActionButtonClick(View clickedFab) {
        final int itemId = clickedFab.getId();
        // runOnUiThread runs the runnable immediately when called on the UI thread, as click
        // handlers are, so the action starts before the menu collapses.
        runOnUiThread(new ActionRunnable(this, itemId));
        floatingMenu.collapse();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void onQuickActionBtnClick(View quickActionButton) {
        int action = 0;
        // The tag must be a numeric string or parseInt throws; a tag outside 101–103 leaves action
        // at 0.
        switch(Integer.parseInt((String) quickActionButton.getTag())) {
            case 101: action = ViewIdResources.actionReminders; break;
            case 102: action = ViewIdResources.actionFillUps; break;
            case 103: action = ViewIdResources.actionExpenses; break;
        }
        performAction(action);
    }


    /******************************************* Menu items *******************************************/
    protected boolean performAction(int itemId) {
        // Actions apply to the vehicle on the current pager page; with no pages getVehicleAt
        // returns null and vehicleInfo stays null.
        final VehiclePage vehiclePage = pagerAdapter.getVehicleAt(pager.getCurrentItem());
        final VehicleInfo vehicleInfo = (vehiclePage != null ? vehiclePage.info : null);
        Logger.log( "Home", "Do action for vehicle #"+ (vehicleInfo == null ? "NULL" : vehicleInfo.id));
        // Check:
        // - new fill up
        if(itemId == ViewIdResources.actionNewFillUp){
            // Vehicle-specific actions are ignored until the vehicles loader has found a vehicle,
            // while the global ones below run regardless.
            if(hasVehicles)
                actionLauncher.openFillUpEditorForVehicle(this, vehicleInfo, 0L);
        }

        // - new expense
        else if(itemId == ViewIdResources.actionNewExpense){
            if(hasVehicles)
                actionLauncher.openExpenseEditorForVehicle(this, vehicleInfo, 0L);
        }

        // - new reminder
        else if(itemId == ViewIdResources.actionNewReminder){
            if(hasVehicles)
                actionLauncher.openReminderEditor(this, vehicleInfo, 0L);
        }

        // - edit vehicle
        else if(itemId == ViewIdResources.selectedVehicle){
            if(hasVehicles)
                actionLauncher.openVehicleEditor(this, vehicleInfo.id);
        }

        // - new vehicle
        else if(itemId == ViewIdResources.actionNewVehicle){
            actionLauncher.openVehicleEditor(this, 0L);
        }
        // - preferences
        else if(itemId == ViewIdResources.actionPreferences){
            startActivity(new Intent(this, PreferencesEditor.class));
        }

        // - backup/restore
        else if(itemId == ViewIdResources.actionBackupRestore){
            actionLauncher.openBackupRestore(this);
        }
        // - report
        else if(itemId == ViewIdResources.actionReport){
            actionLauncher.openReport(this);
        }
        // - import/export
        else if(itemId == ViewIdResources.actionImportExport){
            actionLauncher.openImportExport(this);
        }
        // - about
        else if(itemId == ViewIdResources.actionAbout){
            startActivity(new Intent(this, AboutActivity.class));
        }
        // - help
        else if(itemId == ViewIdResources.actionHelp){
            AboutDialogs.showFeedbackDialog(getFragmentManager(), 5);
        }
        // - fill ups
        else if(itemId == ViewIdResources.actionFillUps){
            if(hasVehicles)
                actionLauncher.openFillUpList(this, vehicleInfo);
        }
        // - expenses
        else if(itemId == ViewIdResources.actionExpenses){
            if(hasVehicles)
                actionLauncher.openExpenseList(this, vehicleInfo);
        }
        // - reminders
        else if(itemId == ViewIdResources.actionReminders){
            if(hasVehicles)
                actionLauncher.openReminderList(this, vehicleInfo);
        }
        // - stats
        else if(itemId == ViewIdResources.actionStats){
            if(hasVehicles)
                actionLauncher.openDetailList(this, vehicleInfo);
        }
        // - expense types
        else if(itemId == ViewIdResources.actionExpenseTypes){
            actionLauncher.openExpenseTypeList(this);
        }
        // - stations
        else if(itemId == ViewIdResources.actionStations){
            startActivity(new Intent(this, StationList.class));
        }
        // - drivers
        else if(itemId == ViewIdResources.actionDrivers){
            actionLauncher.openDriverList(this);
        }
        else {
            // Returning false lets onOptionsItemSelected try its own items.
            return false;
        }
        return true;
    }

    /**
     * On tablets the menu is a view already in the home layout. On phones a SlidingMenu wraps the
     * inflated content view, with the menu layout behind it. Either way, the vehicle header and
     * badge views are then looked up inside it.
     */
    private void setupSlidingMenu(Bundle savedInstanceState, View contentView, boolean isTablet) {
        if(isTablet)
            this.slidingMenuView = (ViewGroup) findViewById(ViewIdResources.slidingMenu);
        else {
            // Sliding navigation menu
            slidingMenuManager = new SlidingMenuManager(this);
            slidingMenuManager.create(savedInstanceState);
            slidingMenuManager.setContent(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View menu = getLayoutInflater().inflate(Layouts.home_slidingmenu, null);
            slidingMenuManager.setMenu(menu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            slidingMenuView = slidingMenuManager.getSlidingMenu();
            SlidingMenu slidingMenu = (SlidingMenu)slidingMenuView;
            slidingMenu.setBehindWidthRes(DimenIds.slidingmenu_behind_width);
            slidingMenu.setBackgroundResource(ColorResources.slidingmenu_background);
            slidingMenu.setTouchModeAbove(0);
            slidingMenu.setShadowWidthRes(DimenIds.slidingmenu_shadow_width);
            slidingMenu.setShadowDrawable(DrawableIds2.slidingmenu_shadow);

            // Closing the drawer runs any action held in pendingPosition.
            slidingMenu.setOnCloseListener(new DrawerCloseListener(this));
        }

        selectedVehicleView = (ViewGroup) slidingMenuView.findViewById(ViewIdResources.selectedVehicle);
        selectedVehicleColorView = slidingMenuView.findViewById(ViewIdResources.selectedVehicleColor);
        reminderBadgeView =  (TextView) slidingMenuView.findViewById(ViewIdResources.reminderBadge);
        // Shows 0 until the reminders loader delivers a count.
        updateReminderBadge(0);
    }

    private void setFloatingMenuVisible(boolean visible) {
        // A ViewStub can be inflated only once, so the inflated menu is kept in floatingMenu and
        // later calls only change its visibility.
        if(floatingMenu == null) {
            ViewStub floatingStub = (ViewStub)findViewById(ViewIdResources.floatingMenu);
            floatingMenu = (FloatingActionsMenu) floatingStub.inflate().findViewById(ViewIdResources.floatingActionsMenu);
        }
        floatingMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setupPager() {
        pager = (ViewPager) findViewById(ViewIdResources.pager);
        // Uses the support fragment manager because the adapter is a support FragmentPagerAdapter.
        pagerAdapter = new VehiclePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Page swipes refresh the drawer header, toolbar and colours through
        // updateSelectedVehicle.
        pager.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * An out-of-range position, such as 0 before any vehicle loads, gives a null page, and nothing
     * is updated.
     */
    void updateSelectedVehicle(int position) {
        final VehiclePage vehiclePage = pagerAdapter.getVehicleAt(position);
        Logger.log("Home", "Update selected vehicle at pos " + position + " " + (vehiclePage == null ? "NULL" : vehiclePage.info.name));
        if(vehiclePage != null) {
            VehicleInfo vehicleInfo = vehiclePage.info;
            try {
                BitmapImageView selectedPicture = (BitmapImageView) selectedVehicleView.getChildAt(0);
                // With no stored picture, the icon for the vehicle type is shown instead.
                if(vehicleInfo.picture == null)
                    selectedPicture.setImageResource(VehicleType.fromCode(vehicleInfo.type).getIconRes());
                else
                    selectedPicture.loadImage(vehicleInfo.picture, vehicleInfo.type);
                ((TextView)selectedVehicleView.getChildAt(1)).setText(vehicleInfo.name);
                selectedVehicleColorView.setBackgroundColor(vehicleInfo.color);
                // Only phones retitle and recolour the toolbar per vehicle.
                if(!isTablet) {
                    toolbar.setTitle(vehicleInfo.name == null ? "" : vehicleInfo.name);
                    toolbar.setBackgroundColor(vehicleInfo.color);
                }
                // The menu's own button and its action buttons all take the vehicle colour.
                for(int i = 0; i < floatingMenu.getChildCount(); i++) {
                    if(floatingMenu.getChildAt(i) instanceof FloatingActionButton) {
                        FloatingActionButton button = (FloatingActionButton) floatingMenu.getChildAt(i);
                        button.setColorNormal(vehicleInfo.color);
                        // The pressed state uses the vehicle colour adjusted with a factor of 0.3.
                        button.setColorPressed(IdParser.adjustAlpha(vehicleInfo.color, 0.3f));
                    }
                }
                // setStatusBarColor exists only from API 21 (Lollipop).
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    getWindow().setStatusBarColor(vehicleInfo.color);
            } catch (NullPointerException null_obj) {
                // A null view or field ends the update here and is logged rather than propagated.
                Logger.error("Unable to update selected vehicle " + vehicleInfo.toString(), null_obj);
            }
        }
    }

    // Check if redirection to AppSetup needed
    private boolean redirectToSetupIfNeeded() {
        // Returns true when the app is not set up yet, after launching AppSetup and finishing this
        // activity.
        boolean result = true;
        AppSettings settings = AppSettings.getInstance(getApplicationContext());
        if(!settings.isAppSetUp()) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), AppSetup.class);
            startActivity(intent);
            finish();
        } else
            result = false;
        return result;
    }

    private boolean runLegacyChecks() {
        // The rate-app check runs only if the what's-new dialog was not shown.
        boolean stopRunning = (new WhatsNewDialogFragment(this)).showIfUpdated();
        if(!stopRunning)
            stopRunning = (new RateMyAppDialogFragment(this)).shouldShowRateDialog();
        return stopRunning;
    }

    private void registerObservers() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        ContentResolver resolver = getContentResolver();
        remindersObserver = new RemindersContentObserver(null, this);
        // notifyForDescendants is true, so changes to any URI below the reminders or fill-ups URI
        // also notify the observer.
        resolver.registerContentObserver(RemindersProvider.remindersUri, true, remindersObserver);
        fillUpsObserver = new FillUpsObserver(null, this);
        resolver.registerContentObserver(FillUpsProvider.fillUpsUri, true, fillUpsObserver);
        // Created last, so a non-null value tells onResume and onDestroy that registration took
        // place.
        reminderScheduler = new ReminderNotificationScheduler();
    }

    private void updateReminderBadge(int badgeCount) {
        // A positive count switches to the notify background; for example, 2 shows a highlighted
        // badge reading 2, while 0 keeps the plain background.
        reminderBadgeView.setBackgroundResource(badgeCount > 0 ? DrawableIds2.reminder_badge_notify_background : DrawableIds2.reminder_badge_background);
        reminderBadgeView.setText(String.valueOf(badgeCount));
    }

    private void updateContentVisibility() {
        if(hasVehicles) {
            toolbar.setVisibility(View.VISIBLE);
            noVehicleStub.setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            setFloatingMenuVisible(true);
        } else {
            // INVISIBLE keeps the toolbar's space in the layout, while GONE removes the pager from
            // it.
            toolbar.setVisibility(View.INVISIBLE);
            pager.setVisibility(View.GONE);
            noVehicleStub.setVisibility(View.VISIBLE);
            setFloatingMenuVisible(false);
        }

    }
}
