/*
 * Lets a patient confirm leaving the waiting queue for a turn, or stay in it. The turn token, the
 * doctor flag and the final intent come from the extras that Launcher.intentFor writes, and they
 * are read lazily under the same keys. Confirming clears the stored token and calls the abandon
 * endpoint in a main-thread coroutine. It then logs an analytics event and hands the same three
 * values to LeaveReasonActivity, closing this task's activities. Staying calls navigateBack, and
 * the cancellation reasons fetched in onCreate are only logged.
 */
package com.zenneto.telemedsdk.waitingRoom

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import com.zenneto.telemedsdk.api.DefaultParametersParams
import com.zenneto.telemedsdk.api.TelemedApi
import com.zenneto.telemedsdk.api.dto.ParamsCheckTurn
import com.zenneto.telemedsdk.api.dto.TelemedResponseString
import com.zenneto.telemedsdk.api.telemedbusinessapi.ReasonsCancelation
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.databinding.TwoButtonsLinksBinding
import com.zenneto.telemedsdk.utils.SessionPreferences
import com.zenneto.telemedsdk.utils.TelemedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LeaveQueueActivity : TelemedActivity() {
    private lateinit var binding: TwoButtonsLinksBinding

    /**
     * The caller must supply this extra, as intentFor does. Without it, `!!` throws on first read,
     * which happens in openLeaveReason. API 33 and later use the typed overload; older versions
     * use the generic one.
     */
    private val finalActivityIntent: Intent by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("finalActivityIntent", Intent::class.java)!!
        } else {
            intent.getParcelableExtra<Intent>("finalActivityIntent")!!
        }
    }
    /**
     * A missing extra becomes an empty string, which is still sent to the server and passed on to
     * LeaveReasonActivity.
     */
    val turnToken: String by lazy { intent.getStringExtra("turnToken") ?: "" }
    private val doctorTakeTurn : Boolean by lazy { intent.getBooleanExtra("doctorTakeTurn" , false) }

    override fun getContainerId(): Int {
        return 0
    }
    private fun abandonTurn() {
        // This runs before the request, so the stored token is overwritten whether or not
        // abandonTurn succeeds.
        SessionPreferences().saveTurnToken(this, "")
        val paramsTurn = DefaultParametersParams(ParamsCheckTurn(turnToken))
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // If telemedApiInterface is null, the call is skipped and the log prints "null
                // null".
                val result:TelemedResponseString? = TelemedApi.telemedApiInterface?.abandonTurn(paramsTurn)
                Log.d("rta", "${result?.statusCode} ${result?.message}")
            } catch (e: Exception) {
                Log.d("periodicUpdate", "EXCEPTION THROWN in abandonTurn: \n ${e.message} \nCause: ${e.cause}")
            } finally {
                firebaseAnalytics()?.logEvent("AsistenciaMedicaTelemedSalaEsperaCancel", Bundle())
                // Runs on the main thread, where screens are started.
                openLeaveReason()
            }
        }
    }

    private fun openLeaveReason() {
        startActivity(LeaveReasonActivity.createIntent(
            this,
            turnToken,
            doctorTakeTurn,
            finalActivityIntent
        ))
        // The next screen is already started, so this only closes this activity and the ones below
        // it in the task.
        finishAffinity()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= TwoButtonsLinksBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The secondary button means leave and the primary button means stay.
        binding.secondaryButton.setOnClickListener(::onConfirmLeaveClicked)
        binding.primaryButton.setOnClickListener(::onStayClicked)

        // The reasons only reach onReasonsLoaded, which logs them; nothing on this screen uses
        // them.
        TelemedBusinessApi().getReasonsCancelations(turnToken, ::onReasonsLoaded)
    }

    private fun onConfirmLeaveClicked(v:View) {

        // The loading state is never reset here, because the screen finishes once abandonTurn
        // completes.
        binding.secondaryButton.startLoading(listOf(binding.primaryButton))
        abandonTurn()
    }

    private fun onStayClicked(v:View) {
        navigateBack()
    }

    private fun onReasonsLoaded(reasons:List<ReasonsCancelation>?) {
        Log.d("REASONS", reasons.toString())
    }

    /**
     * The extra keys must match the ones the lazy properties read. SINGLE_TOP reuses an instance
     * that is already on top instead of stacking a new one.
     */
    companion object Launcher {
        fun intentFor(ctx: Context, turnToken: String, doctorTakeTurn : Boolean, finalActivityIntent: Intent)
        = Intent(ctx, LeaveQueueActivity::class.java).also {
            it.putExtra("turnToken", turnToken)
            it.putExtra("doctorTakeTurn", doctorTakeTurn)
            it.putExtra("finalActivityIntent", finalActivityIntent)
            it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
}
