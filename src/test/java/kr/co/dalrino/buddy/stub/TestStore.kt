package kr.co.dalrino.buddy.stub

/** Test-only: the store confirms the purchase with this purchase token (the server stand-in answers every other one unpaid). */
object TestStore {
    fun pay(purchaseToken: String) {
        StubServer.paid.add(purchaseToken)
    }
}
