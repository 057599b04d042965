/*
 * Checks the remove-ads purchase, started from the app bar button or from the menu, against the
 * Purchases class, whose purchase fails unless storeApproves is set. On a refusal,
 * Prefs.subscribeKeyPref stays false and the banner and button stay visible. On an approval, the
 * flag is stored and the activity is recreated with the banner GONE and the button INVISIBLE. The
 * last test feeds the handlers no offering, an empty offering and customer info without "pro", and
 * expects neither a stored flag nor a recreate.
 */
package com.elsalor.langurburja

import android.view.View
import app.dice.BuyProPackageHandler
import app.dice.PurchaseCompletedHandler
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RemoveAdsTest : AppTest() {
    private fun assertAdsShown(activity: MainActivity) {
        assertFalse(Prefs(activity).subscribeKeyPref)
        assertEquals(View.VISIBLE, activity.binding.adView.visibility)
        assertEquals(View.VISIBLE, activity.binding.appBarId.adsBtn.visibility)
    }

    @Test
    fun unpaidPurchaseFromButtonOrMenuKeepsTheAds() {
        val activity = start().get()
        activity.binding.appBarId.adsBtn.performClick()
        assertAdsShown(activity)
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.remove_ads_id))
        idle(100)
        assertAdsShown(activity)
    }

    @Test
    fun paidPurchaseStoresTheFlagAndTheRecreatedActivityHidesTheAds() {
        val controller = start()
        val first = controller.get()
        // Set after the start so that only the purchase, not the startup customer-info check, sees
        // an approving store.
        Purchases.sharedInstance.storeApproves = true
        first.binding.appBarId.adsBtn.performClick()
        assertTrue(Prefs(first).subscribeKeyPref)
        // The 100 ms idle lets the recreate run, after which controller.get returns the new
        // activity.
        idle(100)
        val activity = controller.get()
        assertNotSame(first, activity)
        assertEquals(View.GONE, activity.binding.adView.visibility)
        assertEquals(View.INVISIBLE, activity.binding.appBarId.adsBtn.visibility)
        assertTrue(Prefs(activity).subscribeKeyPref)
    }

    @Test
    fun noOfferingNoPackageOrNoActiveProStoresNothing() {
        val controller = start()
        val activity = controller.get()
        Purchases.sharedInstance.storeApproves = true
        BuyProPackageHandler(activity).invoke(Offerings(null))
        BuyProPackageHandler(activity).invoke(Offerings(Offering("default", emptyList<Package>())))
        PurchaseCompletedHandler(activity).invoke(null, CustomerInfo(emptyMap()))
        idle(100)
        // Returning the same instance shows that none of the three calls recreated the activity.
        assertSame(activity, controller.get())
        assertAdsShown(activity)
    }
}
