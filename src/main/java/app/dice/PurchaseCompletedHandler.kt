/*
 * When a finished purchase leaves the "pro" entitlement active, saves the subscription flag and
 * then recreates the activity.
 */
package app.dice

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.elsalor.langurburja.MainActivity

class PurchaseCompletedHandler(private val activity: MainActivity) : (StoreTransaction?, CustomerInfo) -> Unit {
  override fun invoke(p1: StoreTransaction?, p2: CustomerInfo) {
    if (p2.entitlements.get("pro")?.isActive == true) {
      activity.preferenceStore?.subscribeKeyPref = true
      activity.recreate()
    }
  }
}
