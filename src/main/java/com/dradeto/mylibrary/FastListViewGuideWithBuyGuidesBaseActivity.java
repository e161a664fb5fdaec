/*
 * Shows the guide's table of contents as a list that the search box filters and that the drawer
 * sends to the manual or to a theme switch. In onCreate, the subclass's fieldTableOfContents fills
 * three parallel lists through addTitleArray, and then showTitles("") shows every entry.
 * showTitles records in mShownEntries where each visible row sits in the whole list, so a tap
 * opens the right entry even while a search is active. openEntry finishes with the entry's anchor
 * and file as the result, or it offers a purchase when the entry is past the free ones and the
 * guide is not bought.
 */
package com.dradeto.mylibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import billing.StoreBilling;

/**
 * The guide's contents: a searchable list of sections, of which the first free ones open at once
 * and the rest after the guide is bought. A pick returns its anchor and file to the article.
 */
public class FastListViewGuideWithBuyGuidesBaseActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Entries whose index is below this open without a purchase, and at 0 every entry needs one;
     * with 10, index 9 opens at once and index 10 goes to the offer.
     */
    public int freeChaptersInDokument = 0;
    public String viewed_file = "";
    public String viewed_title = "";
    public SearchView searchView;
    public GuidePreferences sPref;
    /**
     * mTitles, mAnchors and mFiles only grow together through addTitleArray, so index i in each
     * describes the same entry.
     */
    private final List<String> mTitles = new ArrayList<>();
    private final List<String> mAnchors = new ArrayList<>();
    private final List<String> mFiles = new ArrayList<>();
    /** The place in the whole list of each entry shown. */
    private final List<Integer> mShownEntries = new ArrayList<>();
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // sPref must exist before setTheme, and the theme must be set before super.onCreate and
        // setContentView, or the views inflate in the default theme.
        sPref = new GuidePreferences(this);
        setTheme(sPref.getCurrentNoActionBarTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_guide);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        mListView = findViewById(R.id.list_view_guide);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts rows of the filtered list; with only entries 6 and 9 shown, row
                // 1 opens entry 9.
                openEntry(mShownEntries.get(position));
            }
        });

        viewed_title = sPref.RestoreTitleGuide();
        // The override must fill the lists before showTitles runs, or the first list shown is
        // empty.
        fieldTableOfContents();
        showTitles("");
    }

    /** Fills the list with addTitleArray; the guide's activity overrides it. */
    public void fieldTableOfContents() {
    }

    /**
     * The order of calls is the order of the rows, and it gives the index that is compared with
     * freeChaptersInDokument.
     */
    public void addTitleArray(String title, int level, String anchor, String file) {
        mTitles.add(title);
        mAnchors.add(anchor);
        mFiles.add(file);
    }

    public String RestoreNameViewedFile() {
        return sPref.RestoreNameViewedFile();
    }

    public void SaveNameViewedFile(String viewedFile) {
        sPref.SaveNameViewedFile(viewedFile);
    }

    public void SaveTitleGuide(String title) {
        sPref.SaveTitleGuide(title);
    }

    /** Shows the entries whose titles hold the text, case aside; empty text shows them all. */
    private void showTitles(String text) {
        // Both sides are lowercased, so "AB" matches a title "xaby"; every string contains the
        // empty string, so empty text keeps every entry.
        String searched = text.toLowerCase();
        List<String> titles = new ArrayList<>();
        // Cleared and refilled in the same loop as the adapter's titles, so row n and
        // mShownEntries.get(n) always match.
        mShownEntries.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            if (mTitles.get(i).toLowerCase().contains(searched)) {
                mShownEntries.add(i);
                titles.add(mTitles.get(i));
            }
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    private boolean isGuidePurchased() {
        // A successful check also stores the ad setting as off, so a purchase turns ads off for
        // the article too.
        boolean purchased = StoreBilling.isPurchased(this);
        if (purchased) {
            sPref.setShowReclameOn(false);
        }
        return purchased;
    }

    private void openEntry(final int entry) {
        // The || stops early, so free entries never query billing; with 10 free entries, entry 9
        // opens at once and entry 10 asks StoreBilling.
        if (entry < freeChaptersInDokument || isGuidePurchased()) {
            // The file name is stored before returning, so the article reads it through
            // RestoreNameViewedFile as well as from the extra.
            SaveNameViewedFile(mFiles.get(entry));
            Intent intent = new Intent();
            intent.putExtra("href", mAnchors.get(entry));
            intent.putExtra("viewedFile", mFiles.get(entry));
            setResult(RESULT_OK, intent);
            // The return keeps the purchase dialog from also showing once the result is set.
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.buy_offer)
                .setPositiveButton(R.string.buy, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        StoreBilling.launchPurchase(FastListViewGuideWithBuyGuidesBaseActivity.this);
                        // If the purchase is now recorded, the recursive call takes the first
                        // branch and returns the entry; otherwise a toast reports it and the
                        // contents stay open.
                        if (isGuidePurchased()) {
                            openEntry(entry);
                        } else {
                            Toast.makeText(FastListViewGuideWithBuyGuidesBaseActivity.this, R.string.buy_failed, Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to the SearchView itself, because the list has
                // already been filtered on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change of the query, including clearing it, rebuilds the list, so an empty
                // query brings back every entry.
                showTitles(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.nav_manual) {
            new AlertDialog.Builder(this)
                    .setTitle(menuItem.getTitle())
                    .setMessage(GetManualText())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else if (menuItem.getItemId() == R.id.nav_theme) {
            // The flag is flipped and the change is marked before recreate, because the new
            // onCreate reads the stored theme through getCurrentNoActionBarTheme.
            sPref.setDarkTheme(!sPref.isDarkTheme());
            sPref.setThemeWasChanged(true);
            recreate();
        }
        // Returns true for any item, so every drawer pick counts as handled.
        return true;
    }

    /**
     * An overridable hook for the manual dialog; baseManualText stays callable, so an override can
     * add the common text to its own.
     */
    public String GetManualText() {
        return baseManualText();
    }

    public String baseManualText() {
        return getString(R.string.base_manual_text);
    }
}
