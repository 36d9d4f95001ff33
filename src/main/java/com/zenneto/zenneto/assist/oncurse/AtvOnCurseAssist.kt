/*
 * Hosts the in-progress assistance flow. It reads the case and the assist kind from its launch
 * intent, shows OnCurseAssistFragment in its container, and works out which passenger the case
 * belongs to. Child fragments reach it through CaseHolder, VerificationHandler and ResourceSession
 * to read the title, ask for code verification and close the flow. The passenger is set either at
 * once in onCreate or later by the dependents callback. Because of that, verifyCode can run before
 * the passenger is known and then passes null on.
 */
package com.zenneto.zenneto.assist.oncurse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.MyCase
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.assist.AtvSelfService.AssistWhat
import com.zenneto.zenneto.assist.CaseHolder
import com.zenneto.zenneto.assist.ResourceSession
import com.zenneto.zenneto.assist.VerificationHandler
import com.zenneto.zenneto.databinding.LayoutGrisBinding
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACActivity.SlideDirection
import com.zenneto.zenneto.utiles.cancelIfActive
import java.io.Serializable
import retrofit2.Call

/*
 When the case does not belong to the current user, the user's dependents are
 requested through MyACApiClient.getMyDependents().

 CaseHolder, VerificationHandler and ResourceSession interfaces are shared with the
 fragments of this activity.
 */

class AtvOnCurseAssist : BaseACActivity(), CaseHolder, VerificationHandler, ResourceSession {

    /**
     * Holds the pending dependents request. It stays null when the current user owns the case, and
     * onDestroy cancels it.
     */
    private var request: Call<*>? = null

    private lateinit var binding: LayoutGrisBinding

    private var passenger: Pasajero? = null

    /**
     * Reads the "CASE" extra again on every call. API 33 and later use the typed overload.
     */
    override fun getCase(): MyCase? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("CASE", MyCase::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("CASE") as MyCase
        }

    /**
     * Picks the toolbar title from the assist kind. MEDICO and EQUIPAJE have their own strings,
     * and any other value, null included, gets the generic one.
     */
    override fun getEmail(): String {
        return when (getExtras()) {
            AssistWhat.MEDICO -> getString(R.string.AC_ASISTENCIA_MEDICA_TITULO)
            AssistWhat.EQUIPAJE -> getString(R.string.AC_ASISTENCIA_EQUIPAJE_TITULO)
            else -> getString(R.string.AC_ASISTENCIA_OTROS_TITULO)
        }
    }

    override fun getContainerId(): Int {
        return R.id.main_frgcontainer
    }

    override fun getExtras(): AssistWhat? {
        val extras = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ASSIST_WHAT", AssistWhat::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ASSIST_WHAT") as? AssistWhat
        }
        return extras
    }

    companion object Companion {
        fun newIntent(ctx: Context, case: MyCase, assistWhat: Serializable?): Intent {
            return Intent(ctx, AtvOnCurseAssist::class.java).apply {
                putExtra("ASSIST_WHAT", assistWhat)
                putExtra("CASE", case)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutGrisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showFragment(OnCurseAssistFragment.newInstance(), false, SlideDirection.NINGUNA)

        val pasajero = Pasajero.usuarioActual(this)

        // This return exits onCreate itself, so no dependents request is made when the user owns
        // the case.
        getCase()?.apply {
            if (pasajero.id == this.customerId) {
                passenger = pasajero
                return
            }
        }

        // The case belongs to someone else: look for its customer among the dependents
        request = MyACApiClient.getMyDependents(this, {
            // Takes each dependent whose customer id equals the case's customerId. If several
            // match, the last one wins; if none matches, passenger stays null.
            it.forEach { dep ->
                val mc = getCase()
                if (mc != null && dep.customer.id == mc.customerId) passenger = dep.customer
            }
        })
    }

    override fun onDestroy() {
        request?.let { it.cancelIfActive() }
        super.onDestroy()
    }

    // VerificationHandler and ResourceSession interfaces
    override fun close() {
        // Sets GO-HOME on the launch intent, which is then handed back to the caller as the
        // RESULT_OK data.
        intent.putExtra("GO-HOME", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
        applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
    }

    // VerificationHandler interface
    override fun verifyCode(listener: (Boolean) -> Unit) {
        checkWifiCall(passenger, listener)
    }

}
