/*
 * Seeds three fill-ups for vehicle 1, opens the fill-up list and checks its rows, column totals,
 * consumption highlights, sort dialog and row tap. The list loads in the background, so every
 * check first waits through the shared waitFor poll until the adapter holds three rows in the
 * expected order. The sort dialog is driven through the options menu, and the test only goes on
 * once the main looper has run and the dialog exists.
 */
package com.elvedex.android.monicar.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StatisticsLiteTest.fillUp;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicarlite.app.FillUpEditorLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ViewIdResources;

/**
 * NATIVE graphics mode gives real bitmap pixels, which the highlight luminance check reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FillUpListTest {
    /**
     * Because DAY is a long, products such as 30 * DAY (2,592,000,000) stay in long arithmetic
     * instead of overflowing int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private static String text(FillUpList list, int id) {
        return ((TextView) list.findViewById(id)).getText().toString();
    }

    /**
     * Matching the count alone would pass as soon as the old rows are still shown, so the id at
     * position 0 is also checked; that is what tells a re-sorted list apart from the previous one.
     */
    private static void waitForRows(ListView listView, long firstId) {
        waitFor(() -> listView.getAdapter().getCount() == 3 && listView.getItemIdAtPosition(0) == firstId);
    }

    @Test
    public void showsRowsAndSumsSortsAndOpensARow() throws InterruptedException {
        long now = System.currentTimeMillis();
        fillUp(3, now - 30 * DAY, 20, 1000d, 1.5);   // id 1: initial
        fillUp(0, now - 20 * DAY, 40, 600d, 1.5);    // id 2
        fillUp(0, now - 10 * DAY, 30, 500d, 2);      // id 3

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillUpList.class)
                .putExtra("vehicleInfo", new VehicleInfo(RuntimeEnvironment.getApplication(), 1));
        FillUpList list = Robolectric.buildActivity(FillUpList.class, intent).setup().get();
        ListView listView = (ListView) list.findViewById(android.R.id.list);
        // Id 3 is the most recent (10 days ago), so it heads the default order.
        waitForRows(listView, 3);   // newest first

        assertEquals("3", text(list, ViewIdResources.fillupsCount));
        // The sums are formatted text, so only the leading digits are compared: fuel 20+40+30 =
        // 90, cost 20×1.5 + 40×1.5 + 30×2 = 30+60+60 = 150, and the distance 1,100 matches 600 +
        // 500, the two fill-ups after the initial one.
        assertTrue(text(list, ViewIdResources.fillupsDistSum).startsWith("1,100"));
        assertTrue(text(list, ViewIdResources.fillupsFuelSum).startsWith("90"));
        assertTrue(text(list, ViewIdResources.fillupsCostSum).startsWith("150"));
        TextView volume = (TextView) listView.getAdapter().getView(0, null, listView).findViewById(ViewIdResources.volume);
        // Row 0 is id 3, whose quantity is 30.
        assertTrue(volume.getText().toString().startsWith("30"));
        // the lowest and the highest consumption (green and red text) stay readable on light highlights
        for (int row = 0; row < 2; row++) {
            // Rows 0 and 1 carry the two extreme consumption values, and the top-left pixel of
            // each background bitmap must be light (luminance above 0.5).
            TextView efficiency = (TextView) listView.getAdapter().getView(row, null, listView).findViewById(ViewIdResources.efficiency);
            assertTrue(Color.luminance(((BitmapDrawable) efficiency.getBackground()).getBitmap().getPixel(0, 0)) > 0.5f);
        }

        // Sort by quantity, ascending: the initial fill-up (20) comes first.
        shadowOf(list).clickMenuItem(ViewIdResources.actionSortOpts);
        // The menu click posts the dialog, so the looper must run before the latest dialog can be
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(ViewIdResources.sortColumn)).setSelection(4);
        ((CheckBox) dialog.findViewById(ViewIdResources.ascending)).setChecked(true);
        // Checking ascending must clear descending, because the two boxes exclude each other.
        assertTrue(!((CheckBox) dialog.findViewById(ViewIdResources.descending)).isChecked());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After sorting by quantity ascending, the expected order is id 1 (20), id 3 (30), id 2
        // (40).
        waitForRows(listView, 1);
        assertEquals(3, listView.getItemIdAtPosition(1));

        // Position 2 now holds id 2, so the editor must receive fillupId 2.
        listView.performItemClick(null, 2, 2);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(FillUpEditorLite.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getLongExtra("fillupId", 0));
    }
}
