/*
 * Checks that the about screen shows the version, a six-entry apps grid and a changelog whose
 * loaded HTML names the newest version. It then clicks each button through clickButton and reads
 * the intent or dialog fragment that the click leaves behind. clickButton is static so that the
 * feedback dialog test can reuse it to open that dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Walks the view tree depth first and clicks every Button whose label equals text exactly. The
     * search does not stop at the first match, so two buttons with the same label would both be
     * clicked.
     */
    static void clickButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            view.performClick();
            // Runs the main looper's queued work so that started activities and committed fragment
            // transactions are visible to the assertions that follow.
            shadowOf(Looper.getMainLooper()).idle();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickButton(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void showsTheAppAndItsButtonsSendTheirIntents() throws InterruptedException {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View root = about.getWindow().getDecorView();
        assertEquals("2.0 #20", ((TextView) about.findViewById(ViewIds.version)).getText().toString());
        assertEquals(6, ((GridView) about.findViewById(ViewIds.appsList)).getAdapter().getCount());

        // The embedded changelog shows the newest version.
        ShadowWebView changelog = shadowOf((WebView) ((ViewGroup) about.findViewById(ViewIds.changelog)).getChildAt(0));
        // The changelog content arrives asynchronously, so this polls for up to 300 rounds of 10
        // ms each (about 3 seconds), idling the looper each time. If nothing arrives,
        // getLastLoadData() stays null and the assertion below fails with a NullPointerException.
        for (int i = 0; i < 300 && changelog.getLastLoadData() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(changelog.getLastLoadData().data.contains("Version 2.0"));

        clickButton(root, about.getString(R.string.AboutRate));
        // getNextStartedActivity() consumes the intent, so each click below is checked against
        // only the intent it started.
        assertEquals("market://details?id=com.elvedex.android.monicarlite", shadowOf(about).getNextStartedActivity().getDataString());
        clickButton(root, about.getString(R.string.AboutWebSite));
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
        clickButton(root, about.getString(R.string.AboutOurApps));
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().startsWith("market://search"));
        clickButton(root, about.getString(R.string.AboutFeedback));
        assertTrue(about.getFragmentManager().findFragmentByTag("FeedbackDialog") instanceof FeedbackDialogFragment);
        clickButton(root, about.getString(StringResIds.WhatsNewDialogTitle));
        assertTrue(about.getFragmentManager().findFragmentByTag("WhatsNewDialog") instanceof WhatsNewDialogFragment);
    }
}
