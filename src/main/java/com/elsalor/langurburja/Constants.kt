/*
 * Holds identifiers for an ad-free subscription: Google Play SKU, Qonversion keys, and a
 * preference key.
 */
package com.elsalor.langurburja

const val ITEM_SKU_SUBSCRIBE_GOOGLE = "ad_free_subscription"

const val QONVERSION_PROJECT_KEY = "YOUR_QONVERSION_PROJECT_KEY"
const val SUBSCRIBE_KEY = "SUBSCRIBE_KEY"
const val PERMISSION_QONVERSION = "add_free"
const val PRODUCT_QONVERSION = "monthly_subbscription"
