/*
 * Adds ads to the fast article viewer, switched on by preference flags: a banner when ads are on,
 * plus an interstitial when interstitials are on too. Back presses that would leave the web view's
 * first page are counted. When the count equals the stored period, that press shows the
 * interstitial instead, and closing the ad replays the press.
 */
package com.dradeto.mylibrary;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class FastViewArticleWithReclameBaseActivity extends FastViewArticleBaseActivity {
    /**
     * Compared with == in onBackPressed. For example, with a period of 3, three plain presses
     * pass, then the fourth shows the ad.
     */
    int maxCounter;
    /**
     * Cleared while an ad shows, so the press replayed from onAdClosed navigates instead of
     * showing another ad.
     */
    private boolean isNowShowReclameInterstitialAd = true;
    int counter = 0;
    private boolean mFirstRunActivity = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCounter = sPref.getPeriodShowInterstitialReclame();

        // The banner needs only the general ad switch; the interstitial below needs both switches.
        if (sPref.isShowReclameOn()) {
            setReclameOn();

            addReclameBanner();
        }

        if (sPref.isShowReclameOn() && sPref.isShowInterstitialReclameOn()) {

            addReclameInterstitialAd();
        }
    }


    @Override
    public void addReclameInterstitialAd() {
        MobileAds.initialize(this, getString(R.string.app_id));

        mInterstitialAd = new InterstitialAd(this);

        // Defined in res/values/strings.xml
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the interstitial ad.
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Replays the press that opened the ad; it falls into the counting branch, so the
                // counter restarts at 1.
                onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load goes back only while a back press waits for the ad, and never
                // before the first back press.
                if (mFirstRunActivity == false && isNowShowReclameInterstitialAd == false) {
                    mFirstRunActivity = false;
                    onBackPressed();
                }

            }
        });
    }

    // переопределение для вызова интерстишел рекламы
    @Override
    public void onBackPressed() {

        if (sPref.isShowReclameOn() && sPref.isShowInterstitialReclameOn()) {
            mFirstRunActivity = false;

            // Steps back through the web view's history are never counted.
            if (myWebView.canGoBack()) {
                super.onBackPressed();
            } else if (isNowShowReclameInterstitialAd && counter == maxCounter) {
                isNowShowReclameInterstitialAd = false;
                counter = 0;
                showReclameInterstitialAd();
            }
            else {
                counter++;
                super.onBackPressed();
                isNowShowReclameInterstitialAd = true;
            }
        }
        else{
            super.onBackPressed();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Runs for any result code, so the banner is removed even when the result is not
        // RESULT_OK.
        if (requestCode == LIST_VIEW_GUIDE_ACTIVITY_REQUEST_CODE) {
            if (sPref.isShowReclameOn() == false) {
                setReclameOff();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
