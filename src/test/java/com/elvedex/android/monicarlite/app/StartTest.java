package com.elvedex.android.monicarlite.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvedex.android.monicar.core.app.AppSetup;
import com.elvedex.android.monicar.core.content.provider.DriversProvider;
import com.elvedex.android.monicarlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;

/**
 * Starts the program as Android would: the launcher activity (the splash), then every activity
 * it starts, until one stays on screen. On a fresh install that screen is the first-run setup: the
 * test fills it in as a user would and goes on to home. Each screen's texts are printed and its
 * picture written to target/setup.png and target/screenshot.png (home).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    /** Started activities, in order, by the last call of start. */
    static final List<Activity> started = new ArrayList<>();

    static Activity start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        started.clear();
        return follow(run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /** Creates the activity of the intent; one that finishes in onCreate goes no further, as on Android. */
    static Activity run(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing())
            controller.start().postCreate(null).resume().visible();
        started.add(controller.get());
        return controller.get();
    }

    /** Runs what the activity posted (the splash countdown, the ad answer) and follows what it starts. */
    static Activity follow(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? activity : follow(run(next));
    }

    static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof EditText)
            texts.add("[" + ((EditText) view).getText() + "|" + ((EditText) view).getHint() + "]");
        else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Prints the screen's texts and writes its picture to target/<name>.png; returns the texts. */
    static List<String> show(Activity screen, String name) throws Exception {
        View decor = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("Screen " + screen.getClass().getSimpleName() + ": " + texts);

        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts;
    }

    @Test
    public void firstStartGoesThroughTheSplashAndTheSetupToHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity setup = start();
        assertTrue(started.get(0) instanceof SplashScreenActivity);
        assertTrue(started.get(1) instanceof HomeLite);
        assertTrue(started.get(1).isFinishing());
        assertEquals(AppSetup.class, setup.getClass());
        assertTrue(show(setup, "setup").contains("Welcome"));

        EditText name = (EditText) setup.findViewById(R.id.driverName);
        shadowOf(setup).clickMenuItem(R.id.actionOK);
        assertEquals(app.getString(R.string.WarnDriverNameRequired), name.getError().toString());
        assertFalse(setup.isFinishing());
        assertFalse(AppSettings.getInstance(app).isAppSetUp());

        name.setText("Ann");
        shadowOf(setup).clickMenuItem(R.id.actionOK);
        assertTrue(setup.isFinishing());
        assertTrue(AppSettings.getInstance(app).isAppSetUp());
        try (Cursor driver = app.getContentResolver().query(DriversProvider.CONTENT_URI, null, "driver_is_default=1", null, null)) {
            assertTrue(driver.moveToFirst());
            assertEquals("Ann", driver.getString(driver.getColumnIndex("driver_name")));
        }

        Activity home = follow(setup);
        assertTrue(home instanceof HomeLite);
        HomeTest.pagerWith(home, 1);
        assertEquals(app.getString(R.string.MyCar), HomeTest.menuHeader(home));
        show(home, "screenshot");
    }
}
