/*
 * Shows a help dialog fragment built from a title string and a markdown page name, the way the
 * expense editor's help item does. It then checks the title, the rendered HTML and the close
 * button.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.feras.mdv.MarkdownView;

@RunWith(RobolectricTestRunner.class)
public class HelpDialogFragmentTest {

    @Test
    public void showsTheMarkdownHelpPageAndCloses() {
        // As the expense editor's help item does.
        FragmentActivity editor = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The page name "expense_editor" selects the markdown content, and the resulting HTML must
        // contain the Expense heading and a bold Type item.
        HelpDialogFragment help = HelpDialogFragment.createWithMarkdown(StringIds.Expenses, "expense_editor");
        help.show(editor.getSupportFragmentManager(), "HelpDialog");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = help.getDialog();

        assertEquals("Expenses", ((TextView) dialog.findViewById(ViewIdResources.helpDlgTitle)).getText().toString());
        // The markdown view loads its HTML with a base URL, so the test reads it from
        // getLastLoadDataWithBaseURL rather than from getLastLoadData.
        String html = shadowOf((MarkdownView) dialog.findViewById(ViewIdResources.helpDlgMessageMd)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h1>Expense</h1>"));
        assertTrue(html.contains("<li><b>Type</b>:"));

        dialog.findViewById(ViewIdResources.helpDlgBtn).performClick();
        // The looper must run before dismissal is visible through isShowing().
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
