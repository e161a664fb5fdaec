/*
 * Robolectric tests of the article screen with ads. Each test saves the page name, starts the
 * article and expects the banner and a loaded interstitial, unless the ad setting is off. The
 * tests count back presses against the stored period, send an ad-load failure, return a purchased
 * pick from the contents, and check which screen each step opens.
 */
package com.dradeto.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elrilix.guideforest.FastGuideActivity;
import com.elrilix.guideforest.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import billing.StoreBilling;

@RunWith(RobolectricTestRunner.class)
public class FastViewArticleWithReclameBaseActivityTest {
    private final GuidePreferences prefs = new GuidePreferences(RuntimeEnvironment.getApplication());

    /** Started as a guide's own article class is: it names its contents class before starting. */
    private FastViewArticleWithReclameBaseActivity startArticle() {
        // Stored before the build, since the page to load is read from preferences during setup.
        prefs.SaveNameViewedFile("pot_forest_644");
        ActivityController<FastViewArticleWithReclameBaseActivity> controller =
                Robolectric.buildActivity(FastViewArticleWithReclameBaseActivity.class);
        // The contents class has to be named before setup runs the activity's lifecycle.
        controller.get().setCalledListViewGuidActivityClass(FastGuideActivity.class);
        controller.setup();
        // Runs work posted to the main thread during startup, such as the ad loads.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static boolean backOpensContents(FastViewArticleWithReclameBaseActivity article) {
        article.onBackPressed();
        IntentForResult started = shadowOf(article).getNextStartedActivityForResult();
        // A back press counts only if it starts the contents screen for a result.
        return started != null && started.intent.getComponent().getClassName().equals(FastGuideActivity.class.getName());
    }

    @Test
    public void interstitialComesAfterPeriodOfBackPressesAndFinishesThatBack() {
        FastViewArticleWithReclameBaseActivity article = startArticle();
        assertTrue(article.mAdView.isShown());
        assertTrue(article.mInterstitialAd.isLoaded());

        // With the default period of 3, presses 1 to 3 only open the contents and the ad stays
        // loaded; press 4 shows it, so isLoaded turns false until idling loads the next one.
        for (int press = 1; press <= prefs.getPeriodShowInterstitialReclame(); press++) {
            assertTrue(backOpensContents(article));
            assertTrue(article.mInterstitialAd.isLoaded());
        }
        assertTrue(backOpensContents(article));
        assertFalse(article.mInterstitialAd.isLoaded());
        ShadowLooper.idleMainLooper();
        assertTrue(article.mInterstitialAd.isLoaded());
    }

    @Test
    public void failedAdLoadAfterBackGoesNowhereUnprompted() {
        FastViewArticleWithReclameBaseActivity article = startArticle();
        assertTrue(backOpensContents(article));

        // An ad-load failure after the back press must not start the contents a second time.
        article.mInterstitialAd.getAdListener().onAdFailedToLoad(3);
        assertNull(shadowOf(article).getNextStartedActivityForResult());
    }

    @Test
    public void resultFromContentsAfterPurchaseRemovesAds() {
        FastViewArticleWithReclameBaseActivity article = startArticle();
        // After one second the article opens the contents by itself; that request is the one
        // answered below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        IntentForResult started = shadowOf(article).getNextStartedActivityForResult();

        StoreBilling.recordPurchase(article);
        // Row 10 is the first paid entry, and it opens only because the purchase was recorded
        // first.
        MainActivityTest.pickInContents(article, started, Robolectric.buildActivity(FastGuideActivity.class, started.intent).setup(), 10);

        assertFalse(article.mAdView.isShown());
        assertNull(article.mInterstitialAd);
    }

    @Test
    public void adSettingOffShowsNoAdsAndBackOpensContents() {
        // Turned off before the start, so the article never creates either ad.
        prefs.setShowReclameOn(false);
        FastViewArticleWithReclameBaseActivity article = startArticle();

        assertNull(article.mAdView);
        assertNull(article.mInterstitialAd);
        assertTrue(backOpensContents(article));
    }
}
