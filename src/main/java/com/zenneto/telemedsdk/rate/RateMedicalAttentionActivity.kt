/*
 * Collects a star rating and optional comments for a consultation and sends them through
 * RateViewModel. The submit button is enabled only while the rating is between 1 and 5. Pressing
 * it shows a loading state and passes the token, rating and comment text to sendRate. The view
 * model's result decides what comes next: -1 shows an error and keeps the form open, while any
 * other value, null included, clears the saved turn token and opens the finish screen with the
 * intent the caller supplied. A back press takes the same finishing path without sending anything.
 */
package com.zenneto.telemedsdk.rate

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RatingBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zenneto.telemedsdk.FinishSessionActivity
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.databinding.RatingFormBinding
import com.zenneto.telemedsdk.utils.SessionPreferences
import com.zenneto.telemedsdk.utils.TelemedActivity
import com.google.android.material.snackbar.Snackbar

class RateMedicalAttentionActivity : TelemedActivity() {

    companion object {
        fun createIntent(ctx: Context, turnToken: String, finalActivityIntent: Intent) =
            Intent(ctx, RateMedicalAttentionActivity::class.java).apply {
                putExtra("turnToken", turnToken)
                putExtra("finalActivityIntent", finalActivityIntent)
            }
    }

    private lateinit var binding: RatingFormBinding
    /**
     * A missing extra becomes an empty token instead of null.
     */
    val turnToken: String by lazy { intent.getStringExtra("turnToken") ?: "" }
    /**
     * The caller must supply finalActivityIntent, because it is read with a non-null assertion
     * when first used.
     */
    private val finalIntent by lazy {
        // From API 33 the typed overload is used; older versions fall back to the untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("finalActivityIntent", Intent::class.java)!!
        else intent.getParcelableExtra<Intent>("finalActivityIntent")!!
    }
    private val viewModel: RateViewModel by viewModels()

    override fun getContainerId(): Int = 0

    /**
     * Enabled from the start and exposed through onBackPressedHandler, so back runs
     * openFinalActivity for the whole life of the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            openFinalActivity()
        }
    }

    override val onBackPressedHandler: OnBackPressedCallback
        get() = backPressedCallback

    private fun openFinalActivity() {
        // An empty turn token is stored before moving on to the finish screen.
        SessionPreferences().saveTurnToken(this, "")
        startActivity(FinishSessionActivity.createIntent(this, finalIntent))
        // The button is reset because this activity is not finished here and may be shown again.
        binding.actionButton.stopLoading()
    }

    private fun showError(msg: String) {
        binding.actionButton.stopLoading()
        val snackbar = Snackbar.make(binding.contentView, msg, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        // The cast needs the snackbar's parent to be a CoordinatorLayout; the margins are raw
        // pixels.
        snackbarView.layoutParams = (snackbarView.layoutParams as CoordinatorLayout.LayoutParams).apply {
            setMargins(32, 32, 32, 32)
        }
        snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RatingFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, _, _ ->
                binding.actionButton.isEnabled = binding.ratingBar.progress in 1..5
            }

        binding.actionButton.setOnClickListener {
            binding.actionButton.startLoading()
            viewModel.sendRate(
                turnToken = turnToken,
                rating = binding.ratingBar.progress,
                comments = binding.searchInput.text.toString()
            )
        }

        viewModel.result.observe(this) {
            when (it) {
                // 200 and every status other than -1 lead to the same finish step, so only the -1
                // code keeps the user on this form.
                200 -> openFinalActivity()
                -1 -> showError(getText(ResourceIds.rateErrorMessage).toString())
                else -> openFinalActivity()
            }
        }
    }
}
