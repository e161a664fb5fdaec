/*
 * Adds no behaviour of its own; onCreate only runs the parent fast article viewer's setup.
 */
package com.dradeto.mylibrary;

import android.os.Bundle;

public class FastViewArticleWithBuyGuidesBaseActivity extends FastViewArticleBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
