/*
 * Shows the renewal state of the saved coverage: the card on file with expiry warnings, the days
 * until the coverage ends, the renewal or cancellation message, and whether cancelling is offered.
 * onResume reads the saved home data and calls bindCoverage each time, so the screen is rebuilt
 * after returning from either launched activity; without a coverage it backs out. Both buttons
 * launch activities through one result launcher, and handleResult finishes the host with RESULT_OK
 * when either of them returns RESULT_OK. Whether subscriptionDateCanceled parses to a date decides
 * between the cancelled and renewable branches.
 */
package com.zenneto.zenneto.renovacion

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.Coverage
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.FragmentRenovacionBinding
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.telemedsdk.ConfigCache
import java.util.Calendar

open class RenovacionCoverageFragment : BaseACFragment() {

    companion object {
        fun newInstance() = RenovacionCoverageFragment()
    }

    private var binding: FragmentRenovacionBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. openCardsScreen and openPaymentMethod share it.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleResult)

    private fun bindCoverage(coverage: Coverage) {
        // Non-null only when subscriptionDateCanceled parses. This value picks the cancelled
        // branches below over the renewable ones.
        val validFromDate = MyUtils.formatYYYYMMDDTHHMMSSdatetoCalendar(coverage.subscriptionDateCanceled)
        val validToDate = MyUtils.formatYYYYMMDDTHHMMSSdatetoCalendar(coverage.validTo)
        // Both warnings are hidden first because bindCoverage runs again on every onResume.
        // Without this reset, a warning from an earlier bind would stay visible after the data
        // changed.
        requireBinding.expiryLayout.visibility = View.INVISIBLE
        requireBinding.creditCardExpiredText.visibility = View.INVISIBLE
        // Without payment info the whole card block is set to GONE, so it takes no space.
        if (coverage.paymentInfo != null) {
            requireBinding.creditCardLayout.visibility = View.VISIBLE
            val mask = coverage.paymentInfo.creditCard
            // Only the last four characters are shown: a mask ending in 1234 becomes "**** 1234",
            // while shorter masks show no digits at all.
            if (mask.length >= 4) {
                requireBinding.creditCardNumberText.text =
                    "**** " + mask.substring(mask.length - 4, mask.length)
            } else {
                requireBinding.creditCardNumberText.text = "**** ****"
            }
            requireBinding.creditCardExpiryText.text = coverage.paymentInfo.expiration
            // Any other brand code falls back to the neutral card image.
            when (coverage.paymentInfo.brand) {
                "VI" -> requireBinding.creditCardImage.setImageResource(R.drawable.creditcard_visa)
                "MC" -> requireBinding.creditCardImage.setImageResource(R.drawable.creditcard_mastercard)
                "AE" -> requireBinding.creditCardImage.setImageResource(R.drawable.creditcard_americanexpress)
                else -> requireBinding.creditCardImage.setImageResource(R.drawable.creditcard_neutral)
            }
            if (coverage.paymentInfo.expiration != null) {
                // Expiration comes as "month/year"
                val expDateParts = coverage.paymentInfo.expiration!!.split("/")
                // A value without a slash leaves the warning hidden, as does a month or year part
                // that is not a number.
                if (expDateParts.size > 1) {
                    val month = expDateParts[0].toIntOrNull()
                    val year = expDateParts[1].toIntOrNull()?.let { if (it < 100) it + 2000 else it }
                    if (month != null && year != null) {
                        // Worked case for an expiration of "05/27": in May 2027 the
                        // about-to-expire text shows, in June 2027 or any later year the expired
                        // text shows, and before May 2027 neither shows.
                        val now = Calendar.getInstance()
                        // Calendar.MONTH is zero-based, hence the +1 before comparing with the
                        // "month/year" value. A two-digit year like "27" is read as 2027.
                        if ((now.get(Calendar.MONTH) + 1) == month && now.get(Calendar.YEAR) == year) {
                            requireBinding.creditCardExpiredText.visibility = View.VISIBLE
                            requireBinding.creditCardExpiredText.text =
                                ConfigCache.getString2(requireContext(), "AC_RENOVACION_TARJETA_POR_VENCER")
                        } else if (now.get(Calendar.YEAR) > year ||
                            (now.get(Calendar.YEAR) == year && (now.get(Calendar.MONTH) + 1) > month)
                        ) {
                            requireBinding.creditCardExpiredText.visibility = View.VISIBLE
                            requireBinding.creditCardExpiredText.text =
                                ConfigCache.getString2(requireContext(), "AC_RENOVACION_TARJETA_VENCIDA")
                        }
                    }
                }
            }
        } else {
            requireBinding.creditCardLayout.visibility = View.GONE
        }

        // When validTo does not parse, the countdown stays hidden and the cancel button visibility
        // and message text are left untouched.
        if (validToDate != null) {
            val now = Calendar.getInstance().time
            // Day count from now to validTo as computed by MyUtils.getTimeDistance. Adding one
            // counts today as well, and that inclusive figure drives the cancel button and the
            // 60-day threshold.
            val daysToExpire = MyUtils.getTimeDistance(now, validToDate)
            val daysToExpireWithToday = daysToExpire + 1
            // A missing config value becomes 0, and the button then shows only when the inclusive
            // count is 0 or less. With a value of 30, 29 days left gives 30 and shows the button,
            // while 30 days left gives 31 and hides it.
            val maxDaysToShowCancellationButton = ConfigStore.getInteger(context, "ACRENOVAS_daysToShowCancellation") ?: 0
            if (daysToExpireWithToday <= maxDaysToShowCancellationButton) {
                requireBinding.cancelSubscriptionButton.visibility = View.VISIBLE
            } else {
                requireBinding.cancelSubscriptionButton.visibility = View.INVISIBLE
            }
            // Within 60 inclusive days the countdown line is shown; otherwise expiryLayout stays
            // hidden from the reset above.
            if (daysToExpireWithToday <= 60) {
                requireBinding.expiryLayout.visibility = View.VISIBLE
                // "/s" marks the plural suffix and "XX" the number of days
                if (validFromDate != null) {
                    val expiryDaysString = ConfigCache.getString2(requireContext(), "AC_RENOVACION_FINALIZA_DIAS")
                    // The cancelled message counts without today and the renewable one counts with
                    // it, so the same validTo shows one day fewer here. With a template like "XX
                    // day/s", a count of 1 gives "1 day" and a count of 3 gives "3 days".
                    var stringToReplace = if (daysToExpire == 1L) {
                        expiryDaysString.replace("/s", "")
                    } else {
                        expiryDaysString.replace("/s", "s")
                    }
                    requireBinding.expiryText.text = stringToReplace.replace("XX", daysToExpire.toString())
                } else {
                    val expiryDaysString =
                        ConfigCache.getString2(requireContext(), "AC_RENOVACION_RENUEVA_DIAS")
                    var stringToReplace = if (daysToExpireWithToday == 1L) {
                        expiryDaysString.replace("/s", "")
                    } else {
                        expiryDaysString.replace("/s", "s")
                    }
                    requireBinding.expiryText.text = stringToReplace.replace("XX", daysToExpireWithToday.toString())
                }
            }

            if (validFromDate != null) {
                // The !! throws if validTo cannot be formatted. The dashes in the date become
                // slashes before it replaces the DD/MM/AA placeholder.
                val endDate = MyUtils.formatYYYYMMDDTHHMMSSdatetoDDMMYYYY(coverage.validTo)!!
                var textToShow = ConfigCache.getString2(requireContext(), "AC_RENOVACION_SUBTITULO_CANCELADO")
                textToShow = textToShow.replace("DD/MM/AA", endDate.replace('-', '/'))
                requireBinding.messageText.text = textToShow
                requireBinding.subtitleText.visibility = View.VISIBLE
                requireBinding.messageText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                requireBinding.messageText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.texto_normal)
                )
                // Runs after the threshold check above, so a cancelled coverage never offers
                // cancellation. Its payment method button is also disabled.
                requireBinding.cancelSubscriptionButton.visibility = View.INVISIBLE
                requireBinding.paymentMethodButton.isEnabled = false
            } else {
                val endDateCalendar = Calendar.getInstance()
                endDateCalendar.time = validToDate
                // The renewable message shows the day after validTo; for example, a validTo of
                // 14/03 is shown as 15/03.
                endDateCalendar.add(Calendar.DAY_OF_MONTH, 1)
                val endDate = MyUtils.datetoDDMMYYYY(endDateCalendar, '/')
                var textToShow = ConfigCache.getString2(requireContext(), "AC_RENOVACION_SUBTITULO_RENOVABLE")
                textToShow = textToShow.replace("DD/MM/AA", endDate.replace('-', '/'))
                requireBinding.messageText.text = textToShow
            }
        }
    }

    private fun openCardsScreen(view: View) {
        // Launched by the cancel subscription button; the result arrives in handleResult.
        resultLauncher.launch(
            AtvRenova.createIntent(
                requireContext()
            ), ActivityOptionsCompat.makeCustomAnimation(
            requireBaseActivity(), R.anim.enter_from_right,
            R.anim.exit_to_left
        )
        )
    }

    private fun openPaymentMethod(view: View) {
        resultLauncher.launch(
            AtvRenovaMetodoPago.createIntent(
                requireContext()
            ), ActivityOptionsCompat.makeCustomAnimation(
            requireBaseActivity(), R.anim.enter_from_right,
            R.anim.exit_to_left
        )
        )
    }

    private fun handleResult(result: ActivityResult) {
        // Any other result code leaves this screen open, and the next onResume rebinds from the
        // saved home data.
        if (result.resultCode == Activity.RESULT_OK) {
            requireBaseActivity().setResult(Activity.RESULT_OK)
            requireBaseActivity().finish()
        }
    }

    override fun getScreenName() = getString(R.string.screenNameHome)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRenovacionBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onResume() {
        super.onResume()
        val homeData = AppPreferences.getSavedHome(context)
        if (homeData?.responseEntity?.coverage != null) {
            bindCoverage(homeData.responseEntity.coverage!!)
        } else {
            // Without a saved coverage there is nothing to show, so the screen is closed.
            requireBaseActivity().handleBackPress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears every compound drawable on the cancel button before its click handler is set.
        requireBinding.cancelSubscriptionButton.setCompoundDrawables(null, null, null, null)
        requireBinding.cancelSubscriptionButton.setOnClickListener(::openCardsScreen)
        requireBinding.paymentMethodButton.setOnClickListener(::openPaymentMethod)
    }
}
