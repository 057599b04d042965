// Stand-in for the billing SDK (RevenueCat Purchases), which is not rebuilt here: no store is
// reached. It offers one package and answers unpaid: a purchase fails unless a test's own call
// sets storeApproves, and only a purchase that went through makes the "pro" entitlement active.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.StoreTransaction

class Purchases private constructor() {
    /** Whether the store takes the payment; false unless a test sets it. */
    var storeApproves = false
    private var proActive = false

    internal val offerings get() = Offerings(Offering("default", listOf(Package("\$rc_monthly"))))

    internal val customerInfo
        get() = CustomerInfo(if (proActive) mapOf("pro" to EntitlementInfo(true)) else emptyMap())

    internal fun purchase(pkg: Package, onError: (PurchasesError, Boolean) -> Unit,
                          onSuccess: (StoreTransaction?, CustomerInfo) -> Unit) {
        if (!storeApproves) return onError(PurchasesError("The store did not take the payment."), false)
        proActive = true
        onSuccess(StoreTransaction(pkg.identifier), customerInfo)
    }

    companion object {
        lateinit var sharedInstance: Purchases
            private set

        fun configure(): Purchases = Purchases().also { sharedInstance = it }
    }
}

class Offerings(val current: Offering?)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String)

class PurchaseParams(val pkg: Package) {
    class Builder(activity: Activity, private val pkg: Package) {
        fun build() = PurchaseParams(pkg)
    }
}

class CustomerInfo(val entitlements: Map<String, EntitlementInfo>)

class EntitlementInfo(val isActive: Boolean)

class PurchasesError(val message: String)
