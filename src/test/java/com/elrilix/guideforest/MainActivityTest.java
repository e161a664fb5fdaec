/*
 * Robolectric tests of the forest guide's article screen and its round trips to the contents. At
 * start the screen loads the stored page, and one second later it opens the contents for a result.
 * pickInContents taps a row in a contents screen built from that request and hands its result
 * back. The tests cover the page loaded, the anchor scripts run, a reload for another file, a
 * theme switch made in the contents, and back presses through history and the exit prompt.
 */
package com.elrilix.guideforest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.ListView;

import com.dradeto.mylibrary.FastViewArticleBaseActivity;
import com.dradeto.mylibrary.GuidePreferences;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The URL that getUrlHtmlFileFromRawWithExtension builds from the stored name pot_forest_644.
     */
    private static final String PAGE = "file:///android_res/raw/pot_forest_644.html";
    private final GuidePreferences prefs = new GuidePreferences(RuntimeEnvironment.getApplication());

    /** Taps a row in the contents that the article started and hands their result back to it. */
    public static void pickInContents(Activity article, IntentForResult started, ActivityController<FastGuideActivity> contents, int row) {
        contents.get().<ListView>findViewById(R.id.list_view_guide).performItemClick(null, row, row);
        Activity picked = contents.get();
        // The contents' result code and intent are returned as though the activity had ended, and
        // idling lets the article react to them.
        shadowOf(article).receiveResult(started.intent, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static ActivityController<FastGuideActivity> openContents(IntentForResult started) {
        return Robolectric.buildActivity(FastGuideActivity.class, started.intent).setup();
    }

    /** What the WebView does when its page has loaded. */
    private static void finishPageLoad(MainActivity activity) {
        // The shadow WebView runs no real page load, so the test calls the client's onPageFinished
        // itself.
        shadowOf(activity.myWebView).getWebViewClient().onPageFinished(activity.myWebView, activity.myWebView.getUrl());
    }

    private static String lastScript(MainActivity activity) {
        return shadowOf(activity.myWebView).getLastEvaluatedJavascript();
    }

    @Test
    public void startShowsStoredPageAndOpensContentsOneSecondLater() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals(PAGE, shadowOf(activity.myWebView).getLastLoadedUrl());
        assertEquals("ПОТ лесообработке", activity.getTitle().toString());
        try (InputStream page = activity.getResources().openRawResource(R.raw.pot_forest_644)) {
            // Reads the whole raw page to check that the anchors of the first and last sections
            // are in it.
            String html = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("id=\"sub_10010\"") && html.contains("id=\"sub_9800\""));
        }
        // The contents do not open at once; only after one second of idling is the request found.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FastGuideActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(FastViewArticleBaseActivity.LIST_VIEW_GUIDE_ACTIVITY_REQUEST_CODE, started.requestCode);
    }

    @Test
    public void clearedFlagIsReArmedWithoutOpeningContents() {
        // With the flag stored as false, the contents do not open, yet the flag is true again
        // afterwards.
        prefs.setIsCallFastListViewGuideActivity(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(prefs.isCallFastListViewGuideActivity());
    }

    @Test
    public void pickOfSameFileScrollsToItsAnchor() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Row 2 is in the same file, so the page is not reloaded and only the scroll script for
        // sub_10030 runs.
        pickInContents(activity, started, openContents(started), 2);

        assertEquals(PAGE, shadowOf(activity.myWebView).getLastLoadedUrl());
        assertTrue(lastScript(activity).contains("'sub_10030'"));
    }

    @Test
    public void pickOfAnotherFileReloadsArticleAsThatFileAndScrollsAfterLoad() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();

        // Stored first, because the reload reads the page name from preferences, not from the
        // extra.
        prefs.SaveNameViewedFile("other_guide");
        Intent result = new Intent().putExtra("href", "sub_2000").putExtra("viewedFile", "other_guide");
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();

        // The controller may now hold a new instance, so the activity is fetched again.
        MainActivity reloaded = controller.get();
        assertEquals("file:///android_res/raw/other_guide.html", shadowOf(reloaded.myWebView).getLastLoadedUrl());
        finishPageLoad(reloaded);
        assertTrue(lastScript(reloaded).contains("'sub_2000'"));
        // After the reload, a further second of idling must not open the contents again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(reloaded).getNextStartedActivityForResult());
    }

    @Test
    public void pickAfterThemeSwitchRecreatesArticleInNewThemeAtAnchor() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();

        ActivityController<FastGuideActivity> contents = openContents(started);
        // The theme is switched inside the contents before row 4, whose anchor is sub_10050, is
        // picked.
        contents.get().<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_theme, 0);
        ShadowLooper.idleMainLooper();
        pickInContents(controller.get(), started, contents, 4);

        MainActivity recreated = controller.get();
        TypedValue isLight = new TypedValue();
        recreated.getTheme().resolveAttribute(R.attr.isLightTheme, isLight, true);
        // An isLightTheme of 0 means the recreated article resolved the dark theme.
        assertEquals(0, isLight.data);
        finishPageLoad(recreated);
        assertTrue(lastScript(recreated).contains("'sub_10050'"));
        // The recreated article clears the theme-change flag once it has used it.
        assertFalse(prefs.isThemeWasChanged());
    }

    @Test
    public void backWalksHistoryThenAsksBeforeOpeningContents() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity.myWebView).pushEntryToHistory(PAGE);
        // The first pass declines the exit prompt and the second accepts it; each pass adds an
        // anchor entry for the first back press to go back from.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            shadowOf(activity.myWebView).pushEntryToHistory(PAGE + "#sub_2000");
            activity.onBackPressed();
            assertFalse(activity.myWebView.canGoBack());

            activity.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Выйти в оглавление?", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
            IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            // Only the positive button starts the contents.
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, started != null);
        }

        // After the prompt has been accepted once, this back press opens the contents without
        // another prompt.
        activity.onBackPressed();
        assertEquals(FastGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
