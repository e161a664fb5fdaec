/*
 * Shows one HTML page from res/raw in a WebView in the stored theme, titled with the stored guide
 * title. onCreate applies the theme before super.onCreate, inflates the layout and enables
 * JavaScript. setFirstRunGotoAnchor must install its client before setFirstRunWebView loads the
 * page built from the stored file name, or onPageFinished never scrolls. The remaining methods
 * add, show or hide the banner and decide whether a back press shows the interstitial.
 */
package com.dradeto.mylibrary;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows a guide page from res/raw in a WebView and scrolls it to a section's anchor.
 */
public class ViewArticleBaseActivity extends AppCompatActivity {
    public static final int START_MAX_SCROLL_Y_POSITION = 0;
    public GuidePreferences sPref;
    public WebView myWebView;
    public boolean isWasGoBack = false;
    public int maxScrollY = START_MAX_SCROLL_Y_POSITION;
    public int keyForStopScrolling = 0;
    public InterstitialAd mInterstitialAd;
    public AdView mAdView;
    private String mAnchor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sPref = new GuidePreferences(this);
        setTheme(sPref.getCurrentNoActionBarTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_article);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(getActivityTitle());
        myWebView = findViewById(R.id.webView);
        // JavaScript must be on for gotoAnchor's evaluateJavascript to scroll.
        myWebView.getSettings().setJavaScriptEnabled(true);
    }

    /** The name of the page in res/raw to show, without its extension. */
    public String getLoadHtml() {
        return sPref.RestoreNameViewedFile();
    }

    public String getActivityTitle() {
        return sPref.RestoreTitleGuide();
    }

    public String getUrlHtmlFileFromRawWithExtension(String nameHtmlFile) {
        return "file:///android_res/raw/" + nameHtmlFile + ".html";
    }

    public void setFirstRunWebView() {
        myWebView.loadUrl(getUrlHtmlFileFromRawWithExtension(getLoadHtml()));
    }

    /** Once the page has loaded, it scrolls to the anchor stored by sPref.setCurrentAnchor. */
    public void setFirstRunGotoAnchor() {
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The anchor is read when the load ends, not when the client is set, so an anchor
                // stored in between is still used.
                setAnchor(sPref.getCurrentAnchor());
                gotoAnchor();
            }
        });
    }

    public void setAnchor(String anchor) {
        mAnchor = anchor;
    }

    public void gotoAnchor() {
        // A null or empty anchor leaves the page where it loaded.
        if (mAnchor != null && mAnchor.length() > 0) {
            myWebView.evaluateJavascript("document.getElementById('" + mAnchor + "').scrollIntoView();", null);
        }
    }

    public void setReclameOn() {
        if (mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
        }
    }

    public void setReclameOff() {
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
        }
        // Clearing the interstitial sends each later showReclameInterstitialAd call to its
        // onBackPressed branch.
        mInterstitialAd = null;
    }

    public void addReclameBanner() {
        // The banner is built in code and appended at the end of article_layout, and then its
        // first ad is requested.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner_id));
        ((LinearLayout) findViewById(R.id.article_layout)).addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /** FastViewArticleWithReclameBaseActivity loads the interstitial; the base shows none. */
    public void addReclameInterstitialAd() {
    }

    /** Shows the loaded interstitial; with none loaded, the back press goes on as without ads. */
    public void showReclameInterstitialAd() {
        // isLoaded is false while an ad is still loading or after one has been shown, so that back
        // press goes on without an ad.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            onBackPressed();
        }
    }
}
