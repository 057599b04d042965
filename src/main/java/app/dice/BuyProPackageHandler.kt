/*
 * Starts a purchase of the first package in the current offering, passing success to
 * PurchaseCompletedHandler and ignoring errors; with no current offering or no packages, nothing
 * happens.
 */
package app.dice

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import com.elsalor.langurburja.MainActivity

class BuyProPackageHandler(private val activity: MainActivity) : (Offerings) -> Unit {
  override fun invoke(p1: Offerings) {

    p1.current?.availablePackages?.takeIf { it.isNotEmpty() }?.get(0)?.let {
      Purchases.sharedInstance.purchaseWith(PurchaseParams.Builder(activity, it).build(), NoOpPurchaseErrorCallback,  PurchaseCompletedHandler(activity))
    }
  }
}
