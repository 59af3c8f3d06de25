/*
 * Robolectric test of the expense type screen, driving its list fragment to add, rename and delete
 * a type and to check that root types can be neither edited nor deleted. The screen and list
 * fields are set at the start of the test and then used by the helpers, which find rows by id,
 * click them, fill the latest dialog's name field and read a type's name and parent back from the
 * provider.
 */
package com.elvedex.android.monicar.core.app;

import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.elvedex.android.monicar.core.content.provider.ExpenseTypesProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.IdNameSpinnerAdapter;
import unnamed.StringIds;
import unnamed.ViewIdResources;

@RunWith(RobolectricTestRunner.class)
public class ExpenseTypeListTest {

    private ExpenseTypeList screen;
    private ListView list;

    /**
     * Adapter position of the given id, or -1 when no row has it.
     */
    private int position(long id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemId(i) == id) return i;
        }
        return -1;
    }

    /**
     * Idles the main looper after the click so the dialog or toast it causes is already shown.
     */
    private void click(long id) {
        list.performItemClick(null, position(id), id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works on the most recently shown alert dialog, which has to be the type editor.
     */
    private AlertDialog editor(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(ViewIdResources.name)).setText(name);
        return dialog;
    }

    private String name(long id) {
        // Reads the type as "name/parent", for example "Wipers/1"; null when no row has that id.
        Cursor c = screen.getContentResolver().query(ExpenseTypesProvider.contentUri, ExpenseTypesProvider.defaultProjection, "etype_id=" + id, null, null);
        return c.moveToFirst() ? c.getString(1) + "/" + c.getInt(2) : null;
    }

    @Test
    public void typesAreAddedRenamedAndDeletedButRootsStay() {
        screen = Robolectric.buildActivity(ExpenseTypeList.class).setup().get();
        list = ((ListFragment) screen.getFragmentManager().findFragmentById(android.R.id.content)).getListView();
        // The screen opens with more than 20 stored types, and the test waits for them to load.
        waitFor(() -> list.getAdapter().getCount() > 20);

        shadowOf(screen).clickMenuItem(ViewIdResources.actionNewExpenseType);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = editor("Wipers");
        Spinner parent = (Spinner) dialog.findViewById(ViewIdResources.parent);
        // Parent id 1 is mapped to its spinner position.
        parent.setSelection(((IdNameSpinnerAdapter) parent.getAdapter()).positionForId(1));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new type gets id 1001 and parent 1.
        assertEquals("Wipers/1", name(1001));

        // The list reloads on its own, so the test waits for the new row before clicking it.
        waitFor(() -> position(1001) > 0);
        click(1001);
        editor("Wiper blades").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wiper blades/1", name(1001));

        // Clicking root type 1 shows a warning instead of an editor.
        click(1);
        assertEquals(screen.getString(StringIds.WarnRootExpenseTypeNotEditable), ShadowToast.getTextOfLatestToast());
        View root = list.getAdapter().getView(position(1), null, list);
        // The second child of the count field's parent is the delete control; on a root row it is
        // invisible.
        assertEquals(View.INVISIBLE, ((ViewGroup) root.findViewById(ViewIdResources.etypeCount).getParent()).getChildAt(1).getVisibility());

        waitFor(() -> name(1001).equals("Wiper blades/1") && position(1001) > 0);
        View row = list.getAdapter().getView(position(1001), null, list);
        View delete = ((ViewGroup) row.findViewById(ViewIdResources.etypeCount).getParent()).getChildAt(1);
        delete.performClick();
        // Cancelling leaves the type in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wiper blades/1", name(1001));
        delete.performClick();
        // Confirming removes it, so the lookup returns null.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(name(1001));
    }
}
