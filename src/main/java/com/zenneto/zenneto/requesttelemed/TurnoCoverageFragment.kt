/*
 * Shows the patient's photo or initials avatar and full name, taken from the host's customer info.
 * It offers continue, cancel and questions buttons. Each click starts a loader on the clicked
 * button, passing the other two buttons to startLoading, and calls a TurnRequestCallbacks method
 * whose lambda later stops that loader. Continue also shows a full loading overlay. Its text
 * switches from the coverage message to the lines message as onPermissionsRequest reports
 * progress, and the overlay closes when lines is true. The host activity must implement
 * TurnRequestCallbacks.
 */
package com.zenneto.zenneto.requesttelemed

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.RequestTelemedBinding
import com.zenneto.zenneto.utiles.ButtonStyler
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.utils.loadImageSimple

class TurnoCoverageFragment : BaseACFragment() {
    companion object {
        fun create(): TurnoCoverageFragment {
            return TurnoCoverageFragment()
        }
    }

    private var binding: RequestTelemedBinding? = null
    /**
     * The !! throws NullPointerException if this is read before onCreateView has set binding.
     */
    private val getBinding get() = binding!!

    private lateinit var mCallback: TurnRequestCallbacks

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host activity does not implement TurnRequestCallbacks.
        this.mCallback = context as TurnRequestCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RequestTelemedBinding.inflate(inflater, container, false)

        return this.getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no customer info, the initials are an empty string, so the avatar is a plain
        // colored round with no text.
        val initials = this.mCallback.getCustomerInfo()?.initials ?: ""

        val hitBoxDrawable = createInitialsAvatar(initials)

        // getCustomerInfo is called again on each access. A remote photo is loaded only when
        // imageURL is non-null, and the initials avatar is its placeholder. Otherwise the avatar
        // itself is shown.
        if (this.mCallback.getCustomerInfo() != null && this.mCallback.getCustomerInfo()?.imageURL != null) {
            this.getBinding.profilePhoto.loadImageSimple(
                this.mCallback.getCustomerInfo()!!.imageURL,
                placeholderDrawable = hitBoxDrawable
            )
        } else {
            this.getBinding.profilePhoto.setImageDrawable(hitBoxDrawable)
        }

        this.getBinding.patientName.text = this.mCallback.getCustomerInfo()?.fullName ?: ""

        this.getBinding.continueButton.setOnClickListener(this::onCoverageClick)
        this.getBinding.cancelButton.setOnClickListener(this::onCancelClick)
        this.getBinding.questionsButton.setOnClickListener(this::onQuestionsClick)
    }

    private fun createInitialsAvatar(initials: String): Drawable {
        // getDimensionPixelSize returns pixels, which is why setFontSize below takes a px value.
        var avatarSize = requireContext().resources.getDimensionPixelSize(R.dimen.texto_muygrande)

        // Builds black, normal-weight Roboto text at that size, and buildRound then draws it on a
        // round background in the ac_button_secundary color.
        val builder = ButtonStyler.createTextStep().toOptionsStep()
            .setTextColor(0xff000000.toInt())
            .setFont(Typeface.create("Roboto", Typeface.NORMAL))
            .setFontSize(avatarSize) // px
            .setAllCaps()
            .toTextStep()

        return builder.buildRound(initials, ContextCompat.getColor(requireContext(), R.color.ac_button_secundary))
    }

    private fun onCoverageClick(view: View) {
        this.getBinding.continueButton.startLoading(
            listOf(
                getBinding.cancelButton,
                getBinding.questionsButton
            )
        )

        this.getBinding.loadingBackground.visibility = View.VISIBLE
        this.getBinding.loadingBar.visibility = View.VISIBLE
        this.getBinding.loadingText.visibility = View.VISIBLE
        this.getBinding.loadingText.text =
            ConfigCache.getString2(requireContext(), "AC_TELEMED_TURNO_CARGANDO_COBERTURA")

        // The lambda can report the two flags independently, and the overlay and button loader
        // stay up until a call arrives with lines true.
        this.mCallback.onPermissionsRequest { coverage, lines -> onCoverageLoaded(coverage, lines) }
    }

    /**
     * Each flag is handled separately. (true, false) only changes the text. (false, true) clears
     * the overlay. (true, true) sets the lines text and then hides it at once.
     */
    private fun onCoverageLoaded(coverage: Boolean, lines: Boolean) {
        if (coverage) {
            this.getBinding.loadingText.text =
                ConfigCache
                    .getStringById(requireContext(), R.string.AC_TELEMED_TURNO_CARGANDO_LINEASATENCION)
        }

        if (lines) {
            this.getBinding.continueButton.stopLoading()

            this.getBinding.loadingBackground.visibility = View.GONE
            this.getBinding.loadingBar.visibility = View.GONE
            this.getBinding.loadingText.visibility = View.GONE
        }
    }

    private fun onCancelClick(view: View) {
        this.getBinding.cancelButton.startLoading(
            listOf(
                getBinding.continueButton,
                getBinding.questionsButton
            )
        )

        // The loader stops when onCloseToSplash reports back, whatever the ok value.
        this.mCallback.onCloseToSplash { ok -> hideCancelLoader(ok) }
    }

    private fun hideCancelLoader(ok: Boolean) {
        this.getBinding.cancelButton.stopLoading()
    }

    private fun onQuestionsClick(view: View) {
        this.getBinding.questionsButton.startLoading(
            listOf(
                getBinding.cancelButton,
                getBinding.continueButton
            )
        )

        // The loader clears once onDismissRequested invokes its lambda.
        this.mCallback.onDismissRequested { ok -> hideQuestionsLoader(ok) }
    }

    private fun hideQuestionsLoader(ok: Boolean) {
        this.getBinding.questionsButton.stopLoading()
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }
}
