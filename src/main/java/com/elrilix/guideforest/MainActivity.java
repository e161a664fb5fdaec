/*
 * Supplies this app's values to the library's fast viewer: the html file and title restored from
 * preferences, fixed defaults when nothing is saved, and the guide activity it launches.
 */
package com.elrilix.guideforest;

import android.os.Bundle;

import com.dradeto.mylibrary.FastViewArticleWithBuyGuidesBaseActivity;

public class MainActivity extends FastViewArticleWithBuyGuidesBaseActivity {

    private String viewed_file;
    private String viewed_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public String getLoadHtml() {

        viewed_file = sPref.RestoreNameViewedFile();

        // An empty saved name means none is stored, so the bundled default file is used.
        if(viewed_file.length() == 0){
            viewed_file = "pot_forest_644";
        }

        return viewed_file;
    }

    @Override
    public String getActivityTitle() {

        viewed_title = sPref.RestoreTitleGuide();

        if(viewed_title.length() == 0){
            viewed_title = "ПОТ лесообработке";
        }

        return viewed_title;
    }

    @Override
    public Class getCalledListViewGuidActivityClass() {
        return FastGuideActivity.class;
    }


}
