/*
 * Robolectric tests of the export and report screens reached from the home screen, and of the file
 * picker dialog they open to choose where a file goes. Each flow fills its form, presses start,
 * checks the name and entries the picker proposes, confirms it, and must then offer the full
 * version through assertOffer. The last test builds pickers directly and records what each one
 * passes to its callback.
 */
package com.elvedex.android.monicar.core.app;

import static com.elvedex.android.monicar.core.app.BackupRestoreActivityTest.assertOffer;
import static com.elvedex.android.monicar.core.app.BackupRestoreActivityTest.fromHome;
import static com.elvedex.android.monicar.core.app.BackupRestoreActivityTest.latestDialog;
import static com.elvedex.android.monicar.core.app.BackupRestoreActivityTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.text.format.DateFormat;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvedex.android.monicarlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cw.CurrencyEditText;
import unnamed.FilePickerDialog;

@RunWith(RobolectricTestRunner.class)
public class ExportAndReportTest {

    /**
     * Local date as yyyyMMdd, for example 10 March 2020 gives "20200310".
     */
    private static String today() {
        return DateFormat.format("yyyyMMdd", Calendar.getInstance()).toString();
    }

    /** The proposed name is dated the day of the click: the day before it, or after it at midnight. */
    private static void assertDatedName(String prefix, String day, String suffix, EditText name) {
        String shown = name.getText().toString();
        // Accepts the day read before the click or the day after it, so a run that crosses
        // midnight still passes.
        assertTrue(shown, shown.equals(prefix + day + suffix) || shown.equals(prefix + today() + suffix));
    }

    /**
     * Collects every item of the picker's list, folders and files alike.
     */
    private static List<Object> entries(AlertDialog picker) {
        ListView list = (ListView) picker.findViewById(R.id.list);
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) entries.add(list.getItemAtPosition(i));
        return entries;
    }

    @Test
    public void exportTakesItsListsAndFolderThenOffersTheFullVersion() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // One folder and two files in external storage; only the folder and the CSV file may be
        // listed.
        assertTrue(new File(root, "Exports").mkdir());
        assertTrue(new File(root, "old.csv").createNewFile());
        assertTrue(new File(root, "photo.jpg").createNewFile());
        Activity screen = fromHome(R.id.actionImportExport);
        assertEquals(screen.getString(R.string.ImportExport), screen.getActionBar().getTitle());
        assertEquals(screen.getString(R.string.Export), screen.getActionBar().getTabAt(0).getText());
        Spinner vehicles = (Spinner) screen.findViewById(R.id.vehicle);
        // Two vehicle entries, the second being the export-all choice.
        assertEquals(2, vehicles.getCount());
        assertEquals(screen.getString(R.string.ExportAll), vehicles.getItemAtPosition(1).toString());

        screen.findViewById(R.id.exportExpenses).performClick();
        String day = today();
        screen.findViewById(R.id.startBtn).performClick();
        AlertDialog picker = latestDialog();
        assertEquals(screen.getString(R.string.FilePickerSaveAs), ((TextView) picker.findViewById(R.id.title)).getText().toString());
        EditText name = (EditText) picker.findViewById(R.id.fileName);
        // The proposed name is "monicar_export-" plus the day plus ".csv".
        assertDatedName("monicar_export-", day, ".csv", name);
        List<Object> shown = entries(picker);
        // Folders are listed with a trailing slash, and the JPEG file is left out.
        assertTrue(shown.contains("Exports/") && shown.contains("old.csv") && !shown.contains("photo.jpg"));

        // A new folder inside a missing one cannot be made; one beside the others is made and entered.
        picker.findViewById(R.id.newDirBtn).performClick();
        AlertDialog prompt = latestDialog();
        ((EditText) prompt.findViewById(R.id.text)).setText("missing/new");
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals("The folder missing/new could not be created.", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.newDirBtn).performClick();
        prompt = latestDialog();
        ((EditText) prompt.findViewById(R.id.text)).setText("Cars");
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        // The path shows the new folder, which the picker has entered.
        assertEquals(new File(root, "Cars").getAbsolutePath(), ((TextView) picker.findViewById(R.id.path)).getText().toString());
        // The new folder is empty, so only the parent entry ".." is left.
        assertEquals(List.of(".."), entries(picker));

        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertOffer(screen, R.string.FullVersionExportDataMsg, false);
    }

    @Test
    public void reportTakesVehicleAndPriceThenOffersTheFullVersion() throws Exception {
        Activity screen = fromHome(R.id.actionReport);
        assertEquals(screen.getString(R.string.Report), screen.getActionBar().getTitle());
        Spinner vehicles = (Spinner) screen.findViewById(R.id.vehicle);
        // The report screen starts with the vehicle named by MyCar selected.
        assertEquals(screen.getString(R.string.MyCar), vehicles.getSelectedItem().toString());
        ((CurrencyEditText) screen.findViewById(R.id.reportSellingPrice)).setText("4500");

        String day = today();
        screen.findViewById(R.id.startBtn).performClick();
        AlertDialog picker = latestDialog();
        // The proposed name is "vehicle_report-" plus the day plus ".pdf".
        assertDatedName("vehicle_report-", day, ".pdf", (EditText) picker.findViewById(R.id.fileName));
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertOffer(screen, R.string.FullVersionExportReportMsg, true);
    }

    @Test
    public void anEmptyNameGetsTheDefaultNameAndOpeningNeedsNone() throws Exception {
        Activity screen = fromHome(R.id.actionReport);
        List<String> chosen = new ArrayList<>();
        FilePickerDialog saveAs = new FilePickerDialog(screen, 1, (dir, file) -> chosen.add(file));
        saveAs.setDefaultFileName("report.pdf");
        saveAs.show();
        ((EditText) latestDialog().findViewById(R.id.fileName)).setText("");
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        new FilePickerDialog(screen, 0, (dir, file) -> chosen.add(file)).show();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        new FilePickerDialog(screen, 2, (dir, file) -> chosen.add(dir + "|" + file)).show();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // In order: the default name, an empty name, and the external storage path with a null
        // file name.
        assertEquals(List.of("report.pdf", "", Environment.getExternalStorageDirectory().getAbsolutePath() + "|null"), chosen);
    }
}
