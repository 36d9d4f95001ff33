/*
 * Ends a telemedicine visit with a thank-you screen built on a shared image-and-button layout.
 * createIntent stores the caller's final intent as an extra, and that extra is read lazily on
 * first use. The button and the back callback both lead to finishSession. finishSession starts
 * that intent and then closes every screen of this task's affinity.
 */
package com.zenneto.telemedsdk

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.zenneto.telemedsdk.databinding.ImageButtonsBinding
import com.zenneto.telemedsdk.utils.TelemedActivity

/**
 * Last screen of a visit: thanks the patient and, on its button or on back, returns to the
 * caller's final intent, closing every telemedicine screen left in the task.
 */
class FinishSessionActivity : TelemedActivity() {

    companion object {
        /**
         * Wraps the intent to open once the visit is over. The extra key must match the one read
         * by finalActivityIntent.
         */
        fun createIntent(ctx: Context, finalActivityIntent: Intent) =
            Intent(ctx, FinishSessionActivity::class.java).apply {
                putExtra("finalActivityIntent", finalActivityIntent)
            }
    }

    private lateinit var binding: ImageButtonsBinding
    /**
     * Read on first use, in finishSession, so the extra must be present or the read throws there.
     * Android 13 and later use the typed getter.
     */
    private val finalActivityIntent: Intent by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("finalActivityIntent", Intent::class.java)!!
        } else {
            intent.getParcelableExtra<Intent>("finalActivityIntent")!!
        }
    }

    /**
     * No fragments are shown here, so 0 makes navigateBack in the base class skip the fragment
     * lookup.
     */
    override fun getContainerId(): Int = 0

    /**
     * Replaces the base handler, so back never just pops or closes this screen: it always leads on
     * to the final intent.
     */
    override val onBackPressedHandler: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishSession()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageButtonsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageView.setImageResource(DrawableIds2.configResource)
        binding.textViewLink1.text = getString(R.string.tlm_finish_session_title)
        binding.textViewLink2.text = getString(R.string.tlm_finish_session_message)
        binding.loadingButton.setLabel(ResourceIds.finishButton)
        binding.loadingButton.setOnClickListener { finishSession() }
    }

    private fun finishSession() {
        // Started before finishAffinity, so the caller's screen is already on its way when the
        // telemedicine screens close.
        startActivity(finalActivityIntent)
        finishAffinity()
    }
}
