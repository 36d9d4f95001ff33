/*
 * Routes an Int result: only when the expected code and the received result are both 0 does it
 * start regular telemedicine with the boolean callback. Any other pair shows the error state.
 */
package com.zenneto.zenneto.assistmedical

internal class IntResultCallback (
    private val expectedCode: Int,
    private val service: AtvSelfService,
    private val callback: (Boolean) -> Unit
 ) : (Int)-> Unit {

    override fun invoke(result: Int) {
        // Example: expectedCode 0 with result 1, or expectedCode 2 with result 2, both fall to the
        // error branch.
        if (expectedCode==0 &&
            result==0) {
            service.startRegularTelemed(callback)
        } else {
            service.showState(
                ErrorStateFactory.create(),
                true
            )
        }
    }
}
