/*
 * Hosts a payment-method renewal flow that starts at GatewayPaymentFragment.
 * setNotificationsEnabled is the branch point: true requests a voucher and then shows the
 * confirmed screen, while false shows the cancelled screen at once. Both result fragments exit
 * through close(), which returns RESULT_CANCELED whatever the outcome.
 */
package com.zenneto.zenneto.renovacion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.ObtenerVoucherResponse
import com.zenneto.zenneto.miassistcard.clienteunico.NotificationSettingsView
import com.zenneto.zenneto.miassistcard.clienteunico.PreviewView
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACActivity

import retrofit2.Call

class AtvRenovaMetodoPago : BaseACActivity(),
    NotificationSettingsView,
    PreviewView
{
    // Kept so that onDestroy can cancel the voucher call that is still in flight.
    private var request: Call<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layoutgris)
        showFragment(GatewayPaymentFragment.create(), false)
    }

    override fun onDestroy() {
        request?.cancel()
        super.onDestroy()
    }

    override fun setNotificationsEnabled(notificate: Boolean, listener: (enabled: Boolean) -> Unit) {
        if (notificate) {
            val cu = AppPreferences.getCurrentIdCu(this)
            // Requests the voucher for the stored idCu, and its callback continues in
            // onPaymentResult.
            request = MyACApiClient.getVoucher(this, cu, null) {
                onPaymentResult(listener, notificate, it)
            }
        } else {
            showFragment(PaymentCancelledFragment.newInstance(),
                true,
                SlideDirection.ENTRAR_DERECHA)
            // The listener is told false only after the cancelled screen has been posted.
            listener(notificate)
        }
    }

    private fun onPaymentResult(listener: (enabled: Boolean) -> Unit, afterfix: Boolean, response: ObtenerVoucherResponse?) {
        // Coverage is saved only when the status is OK and an entity is present; otherwise it is
        // skipped without any message.
        if (response?.isStatusCodeOk() == true && response.responseEntity != null) {
            AppPreferences.updateCoverage(this, response.responseEntity?.Coverage)
        }
        // The confirmed screen appears even when the response is null or not OK.
        showFragment(PaymentConfirmedFragment.newInstance(),
            true,
            SlideDirection.ENTRAR_DERECHA)
        // Passes the original flag, which is always true on this path.
        listener(afterfix)
    }

    // Does nothing; it exists only to satisfy PreviewView.
    override fun loadPreview(submit: (success: Boolean) -> Unit) { }

    override fun getContainerId(): Int = R.id.main_frgcontainer

    override val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                close()
            }
        }

    override fun close() {
        // Every exit reports the same result, so callers cannot tell confirmation from
        // cancellation.
        setResult(Activity.RESULT_CANCELED)
        finish()
        applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
    }

    companion object Factory {
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, AtvRenovaMetodoPago::class.java)
        }
    }
}
