/*
 * Robolectric tests of the forest guide's contents screen. Each test starts the screen fresh and
 * reads its ListView. The tests check the first-run list and stored defaults, search filtering,
 * free and paid picks, the purchase offer, and the two drawer items. A pick is judged by the
 * result code, the href and viewedFile extras, and the screen finishing.
 */
package com.elrilix.guideforest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dradeto.mylibrary.GuidePreferences;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import billing.StoreBilling;

@RunWith(RobolectricTestRunner.class)
public class FastGuideActivityTest {
    private final GuidePreferences prefs = new GuidePreferences(RuntimeEnvironment.getApplication());
    private ActivityController<FastGuideActivity> controller;
    private ListView list;

    @Before
    public void startContents() {
        // setup runs create, start and resume; idling then runs anything the start posted.
        controller = Robolectric.buildActivity(FastGuideActivity.class).setup();
        ShadowLooper.idleMainLooper();
        list = controller.get().findViewById(R.id.list_view_guide);
    }

    private void tap(int row) {
        // No row view is passed, so only position and id reach the click listener, both equal to
        // the row.
        list.performItemClick(null, row, row);
    }

    private void assertPicked(String anchor) {
        FastGuideActivity contents = controller.get();
        assertEquals(Activity.RESULT_OK, shadowOf(contents).getResultCode());
        assertEquals(anchor, shadowOf(contents).getResultIntent().getStringExtra("href"));
        // Every section tested lives in the one page file.
        assertEquals("pot_forest_644", shadowOf(contents).getResultIntent().getStringExtra("viewedFile"));
        assertTrue(contents.isFinishing());
    }

    @Test
    public void firstRunListsAllSectionsInOrderAndStoresDefaults() {
        // All 98 sections show on an empty query, in the order they were added.
        assertEquals(98, list.getCount());
        assertEquals("I. Общие положения", list.getItemAtPosition(0));
        assertTrue(list.getItemAtPosition(97).toString().startsWith("XCVIII. "));
        assertEquals("ПОТ лесообработке", controller.get().<Toolbar>findViewById(R.id.toolbar).getTitle().toString());
        assertEquals("pot_forest_644", prefs.RestoreNameViewedFile());
        assertEquals("ПОТ лесообработке", prefs.RestoreTitleGuide());
    }

    @Test
    public void searchNarrowsByTitleAndPicksByPlaceInWholeList() {
        Toolbar toolbar = controller.get().findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // An uppercase query gives the same 4 matches a lowercase one would, and clearing it
        // brings back all 98.
        search.setQuery("ТРЕЛЕВКЕ", false);
        assertEquals(4, list.getCount());
        search.setQuery("", false);
        assertEquals(98, list.getCount());

        // The first match for this word is past the free rows, so the tap leaves the screen open.
        search.setQuery("пестицид", false);
        tap(0);
        assertFalse(controller.get().isFinishing());

        // Row 0 here is entry 6 in the whole list, and its anchor sub_10070 shows the tap was
        // mapped through mShownEntries.
        search.setQuery("трелевке", false);
        tap(0);
        assertPicked("sub_10070");
    }

    @Test
    public void lastFreeSectionReturnsItsAnchorAndFile() {
        // Rows 0 to 9 are free, so row 9 opens at once.
        tap(9);
        assertPicked("sub_100100");
    }

    @Test
    public void paidSectionOffersPurchaseThatStaysUnpaidUntilRecorded() {
        tap(10);
        assertFalse(controller.get().isFinishing());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(controller.get().getString(R.string.buy_offer), shadowOf(offer).getMessage().toString());
        // launchPurchase records nothing, so the re-check fails, a toast appears and the ads stay
        // on.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(controller.get().getString(R.string.buy_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());
        assertTrue(prefs.isShowReclameOn());

        // Once the purchase is recorded the same row opens, and the purchase check stores the ad
        // setting as off.
        StoreBilling.recordPurchase(controller.get());
        tap(10);
        assertPicked("sub_100110");
        assertFalse(prefs.isShowReclameOn());
    }

    @Test
    public void drawerShowsManualAndSwitchesTheme() {
        DrawerLayout drawer = controller.get().findViewById(R.id.drawer_layout);
        NavigationView navigation = controller.get().findViewById(R.id.nav_view);
        drawer.openDrawer(GravityCompat.START, false);
        Toolbar toolbar = controller.get().findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // The search is expanded so the test can see the manual pick collapse it again.
        search.setIconified(false);

        navigation.getMenu().performIdentifierAction(R.id.nav_manual, 0);
        // Lets the manual dialog show and the drawer's close animation run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll(); // the next frame after the drawer's slide
        ShadowLooper.idleMainLooper();
        String manual = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(manual.startsWith("Правила по охране труда\n"));
        // The guide's own manual text ends with the library's base text appended.
        assertTrue(manual.endsWith("N 644н\n\n" + controller.get().getString(R.string.base_manual_text)));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(search.isIconified());

        // The first run uses the light theme, because the dark flag is unset.
        int lightTheme = prefs.getCurrentNoActionBarTheme();
        navigation.getMenu().performIdentifierAction(R.id.nav_theme, 0);
        assertNotEquals(lightTheme, prefs.getCurrentNoActionBarTheme());
        assertTrue(prefs.isThemeWasChanged());
    }
}
