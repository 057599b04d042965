// Part of the stand-in for the billing SDK (see ../Purchases.kt): the record of a purchase.
package com.revenuecat.purchases.models

class StoreTransaction(val productId: String)
