/*
 * Runs under Robolectric: one test checks that showIfUpdated returns true once, adds a fragment
 * tagged "WhatsNewDialog", then returns false; the other checks which versions the changelog HTML
 * holds.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhatsNewDialogFragmentTest {

    @Test
    public void showsOnceAfterAVersionChange() {
        // As home's start-up checks call it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(new WhatsNewDialogFragment(home).showIfUpdated());
        // Runs queued main-thread work so the fragment transaction is done before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getFragmentManager().findFragmentByTag("WhatsNewDialog"));
        // A new instance still returns false, so the shown state outlives the first object.
        assertFalse(new WhatsNewDialogFragment(home).showIfUpdated());
    }

    @Test
    public void changelogListsTheThreeNewestVersions() {
        String html = new ChangelogLoader(Robolectric.buildActivity(Activity.class).get()).loadChangelog();
        assertTrue(html.contains("<h1>Version 2.0</h1><ul><li"));
        assertTrue(html.contains("Version 1.8"));
        assertFalse(html.contains("Version 1.7"));
    }
}
