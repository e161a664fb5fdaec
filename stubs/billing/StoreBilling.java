// Stand-in for the app store's billing: it reaches no store, so a purchase it starts is never
// made and the guide stays unpaid. Only a test's own call to recordPurchase records one.
package billing;

import android.app.Activity;
import android.content.Context;

public class StoreBilling {
    private static final String PURCHASED = "purchased";

    public static boolean isPurchased(Context context) {
        return context.getSharedPreferences("store_billing", Context.MODE_PRIVATE).getBoolean(PURCHASED, false);
    }

    /** Starts the store's purchase flow; there is no store here, so nothing is bought. */
    public static void launchPurchase(Activity activity) {
    }

    public static void recordPurchase(Context context) {
        context.getSharedPreferences("store_billing", Context.MODE_PRIVATE).edit().putBoolean(PURCHASED, true).apply();
    }
}
