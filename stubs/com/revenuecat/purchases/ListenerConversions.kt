// Part of the stand-in for the billing SDK (see Purchases.kt): its callback-style calls.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreTransaction

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    onSuccess(offerings)
}

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Any?) {
    onSuccess(customerInfo)
}

fun Purchases.purchaseWith(purchaseParams: PurchaseParams, onError: (PurchasesError, Boolean) -> Unit,
                           onSuccess: (StoreTransaction?, CustomerInfo) -> Unit) {
    purchase(purchaseParams.pkg, onError, onSuccess)
}
