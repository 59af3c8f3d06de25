/*
 * Robolectric tests that drive the backup and restore screen through its own views and dialogs.
 * fromHome reaches the screen the way a user does, from the home side menu. The helpers click by
 * visible text or dialog button and then idle the main looper, so posted work has run before each
 * assertion. The tests cover backing up to an external folder, restoring from a picked file,
 * choosing a Drive folder by its title, and reconnecting Drive after the screen is recreated.
 * Backup and restore both end at the full-version offer dialog, which is checked for the store
 * intent it starts or does not start.
 */
package com.elvedex.android.monicar.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvedex.android.monicarlite.R;
import com.elvedex.android.monicarlite.app.HomeLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.AppSettings;
import unnamed.BackupHelper;
import unnamed.Drive;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreActivityTest {

    /** Opens home, taps the entry of its side menu and opens the screen it starts. */
    static Activity fromHome(int entry) throws Exception {
        // Both settings flags are written before home is built, so the home pages load and the
        // side-menu entry can be clicked.
        Context app = RuntimeEnvironment.getApplication();
        AppSettings.getInstance(app).setUpgradeDone();
        AppSettings.getInstance(app).setAppSetUp();
        // Reports external storage as mounted, so screens that check its state treat it as
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity home = Robolectric.buildActivity(HomeLite.class).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        // Waits until the pager has pages, so home has finished setting up before the menu entry
        // is clicked.
        waitFor(() -> pager.getAdapter().getCount() > 0);
        home.findViewById(entry).performClick();
        // Under Robolectric the click only records the intent. The class named in its component is
        // loaded and built with that same intent, so the new screen receives the intent's extras.
        Intent next = shadowOf(home).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text, checking a view
     * before its children. It returns null when nothing matches, and click then fails on the null.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Clicks whatever view shows the string resource, then idles the main looper so any dialog or
     * toast it posts exists before the next step reads it.
     */
    static void click(Activity screen, int text) {
        withText(screen.getWindow().getDecorView(), screen.getString(text)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the button click lets the dialog's handler and its follow-up dialogs run.
     */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry of the open file picker that reads name, then validates it. */
    static void pick(String name) {
        // Items are compared to name with equals, and folders carry a trailing slash, as in
        // "Saves/". Every matching entry is clicked, because the loop has no break, and the
        // position is passed as the id too.
        AlertDialog picker = latestDialog();
        ListView list = (ListView) picker.findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i).equals(name)) list.performItemClick(null, i, i);
        press(picker, DialogInterface.BUTTON_POSITIVE);
    }

    /** The full-version offer shows the message; "Got it" opens the store page, "No thanks" only closes. */
    static void assertOffer(Activity screen, int message, boolean take) {
        // getNextStartedActivity consumes the recorded intent. Taking the offer must start the
        // store page, and declining must start nothing, which gives a null intent.
        AlertDialog offer = latestDialog();
        assertEquals(screen.getString(message), shadowOf(offer).getMessage().toString());
        press(offer, take ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        assertFalse(offer.isShowing());
        Intent store = shadowOf(screen).getNextStartedActivity();
        if (take) assertEquals("market://details?id=com.elvedex.android.monicar", store.getDataString());
        else assertNull(store);
    }

    @Test
    public void backupAndRestoreOfAFileEndAtTheFullVersionOffer() throws Exception {
        // Two files are put in the backup directory. Only the .bak file shows in the source picker
        // later (count 1), so notes.txt is filtered out.
        File backups = BackupHelper.getBackupDirectory(RuntimeEnvironment.getApplication());
        assertTrue(new File(backups, "monicar-20240101000000.bak").createNewFile());
        assertTrue(new File(backups, "notes.txt").createNewFile());
        Activity screen = fromHome(R.id.actionBackupRestore);
        TextView destDir = (TextView) screen.findViewById(R.id.backupDestDir);
        assertEquals(backups.getAbsolutePath(), destDir.getText().toString());
        // With the first storage choice the destination is fixed to the backup directory, so its
        // folder button is disabled.
        assertFalse(screen.findViewById(R.id.backupDestDirBtn).isEnabled());

        // A folder of the external storage, chosen in the picker.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Saves").mkdir());
        ((Spinner) screen.findViewById(R.id.backupDestStorage)).setSelection(1);
        // Selecting storage 1 is stored in the settings and enables the folder picker. The chosen
        // folder is then shown relative to the storage root, as "/Saves".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppSettings.getInstance(screen).getBackupStorage());
        screen.findViewById(R.id.backupDestDirBtn).performClick();
        pick("Saves/");
        assertEquals("/Saves", destDir.getText().toString());
        click(screen, R.string.BackupNow);
        assertOffer(screen, R.string.FullVersionBackupRestoreMsg, true);

        // Restoring before a source is picked only toasts that a file is required.
        click(screen, R.string.RestoreNow);
        assertEquals(screen.getString(R.string.BackupErrorSrcFileRequired), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.backupSrcFileBtn).performClick();
        assertEquals(1, ((ListView) latestDialog().findViewById(R.id.list)).getCount());
        pick("monicar-20240101000000.bak");
        TextView source = (TextView) screen.findViewById(R.id.backupSrcFile);
        assertEquals("monicar-20240101000000.bak", source.getText().toString());
        // The label shows just the file name, while its tag keeps the directory path.
        assertEquals(backups.getAbsolutePath(), source.getTag());
        click(screen, R.string.RestoreNow);
        // Restore first asks for confirmation. The offer comes only after the positive button is
        // pressed.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertOffer(screen, R.string.FullVersionBackupRestoreMsg, false);
    }

    @Test
    public void aDriveFolderIsChosenByItsTitle() throws Exception {
        assertTrue(new File(Drive.getLocalFolder(RuntimeEnvironment.getApplication()), "Cars").mkdir());
        Activity screen = fromHome(R.id.actionBackupRestore);
        TextView destDir = (TextView) screen.findViewById(R.id.backupDestDir);
        ((Spinner) screen.findViewById(R.id.backupDestStorage)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // With Drive selected and no folder chosen yet, the destination shows the empty-folder
        // text.
        assertEquals(screen.getString(R.string.BackupDirEmpty), destDir.getText().toString());

        screen.findViewById(R.id.backupDestDirBtn).performClick();
        pick("Cars/");
        assertEquals("Cars", destDir.getText().toString());
        assertEquals("Cars", AppSettings.getInstance(screen).getDriveBackupDirTitle());
        // Picking a Drive folder stores both its title and its id in the settings.
        assertEquals("DriveId:/Cars", AppSettings.getInstance(screen).getDriveBackupDirId());
        click(screen, R.string.BackupNow);
        assertOffer(screen, R.string.FullVersionBackupRestoreMsg, false);
    }

    @Test
    public void aResolutionReturningToARecreatedScreenConnectsDrive() {
        Bundle saved = new Bundle();
        saved.putInt("try_count", 0);
        ActivityController<BackupRestoreActivity> screen =
                Robolectric.buildActivity(BackupRestoreActivity.class).create(saved).start().restoreInstanceState(saved);
        // onActivityResult arrives after restoreInstanceState and before resume, the order the
        // platform uses when returning to a recreated activity. The saved try count of 0 is
        // restored first.
        screen.get().onActivityResult(54540654, Activity.RESULT_OK, null);
        screen.resume();
        assertTrue(BackupRestoreActivity.isDriveConnected(screen.get()));
    }
}
