package app.dice

import com.revenuecat.purchases.PurchasesError

// Purchase error callback that ignores the error.
object NoOpPurchaseErrorCallback : (PurchasesError, Boolean) -> Unit {
    /**
     * Errors are dropped, including user cancellation (p2), and the stored flag is left unchanged.
     */
    override fun invoke(p1: PurchasesError, p2: Boolean) {
    }
}
