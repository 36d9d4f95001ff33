package com.zenneto.zenneto.preapp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.CustomerInfo
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.GrabarPasajeroBinding
import com.zenneto.zenneto.home.AtvHome
import com.zenneto.zenneto.miassistcard.clienteunico.Customer
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACActivity
import retrofit2.Call

/**
 * Customer registration after a social or portal login that gave only a social-network id: the
 * form starts with the login's name and e-mail and the deep link's country and national id, the
 * new customer is registered for the signed-in session, and home opens as after a login.
 */
class AtvRegisterCustomer : BaseACActivity() {

    private lateinit var binding: GrabarPasajeroBinding
    private lateinit var customer: Customer
    private var countryCode = 0
    private var nationalId: String? = null
    private var gemsCaseId: String? = null
    private var assistanceType = 0
    /**
     * Kept so onDestroy can cancel a registration still in flight.
     */
    private var pendingCall: Call<*>? = null

    companion object {
        /**
         * Extras as in AtvPreApp; the voucher code is not needed to register the customer.
         */
        fun createIntent(
            context: Context, countryCode: Int, nationalId: String?, gemsCaseId: String?,
            voucherCode: Int, assistanceType: Int, customer: Customer
        ): Intent = Intent(context, AtvRegisterCustomer::class.java)
            .putExtra("COUNTRYCODE", countryCode)
            .putExtra("NATIONALID", nationalId)
            .putExtra("GEMSCASEID", gemsCaseId)
            .putExtra("TYPEOFASSISTANCE", assistanceType)
            .putExtra("CUSTOMER", customer)
    }

    /** The form is the activity's own layout; no fragment is shown here. */
    override fun getContainerId(): Int = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GrabarPasajeroBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        countryCode = intent.getIntExtra("COUNTRYCODE", 0)
        nationalId = intent.getStringExtra("NATIONALID")
        gemsCaseId = intent.getStringExtra("GEMSCASEID")
        assistanceType = intent.getIntExtra("TYPEOFASSISTANCE", 0)
        // Throws if CUSTOMER is missing or not a Customer; createIntent always sets it.
        customer = intent.getSerializableExtra("CUSTOMER") as Customer

        // Social names and the companion relationship don't apply to the account holder.
        binding.containerSocialFirstName.visibility = View.GONE
        binding.containerSocialLastName.visibility = View.GONE
        binding.ipRelationship.visibility = View.GONE
        // Gender is hidden as well and is not included in what register sends.
        binding.igGender.visibility = View.GONE
        binding.etFirstName.setText(customer.name)
        binding.etLastName.setText(customer.surname)
        binding.etEmail.setText(customer.email)
        // The document field starts empty when the deep link carried no national id.
        binding.etDocument.setText(nationalId ?: "")
        ACCountry.findCountry(this, countryCode) { country -> binding.etCountry.setCountry(country) }

        binding.btnSend.setOnClickListener { submit() }
    }

    override fun onDestroy() {
        pendingCall?.cancel()
        super.onDestroy()
    }

    /** Checks the required fields in screen order and stops at the first empty or invalid one. */
    private fun submit() {
        // Read once so register gets the same non-null country this check accepted.
        val country = binding.etCountry.getCountry()
        when {
            binding.etFirstName.text.isNullOrBlank() -> binding.btnSend.stopLoading(R.string.faltacompletar, binding.etFirstName)
            binding.etLastName.text.isNullOrBlank() -> binding.btnSend.stopLoading(R.string.faltacompletar, binding.etLastName)
            // Only the format is checked, so an empty email fails here with the invalid-email
            // message.
            !MyUtils.isValidEmail(binding.etEmail.text.toString()) ->
                binding.btnSend.stopLoading(R.string.AC_REGISTRARSE_EMAIL_INVALIDO, binding.etEmail)
            // The birthday is checked through its calendar value; register converts the text
            // later.
            binding.etBirthday.valueCalendar == null -> binding.btnSend.stopLoading(R.string.faltacompletar, binding.etBirthday)
            country == null -> binding.btnSend.stopLoading(R.string.faltacompletar, binding.etCountry)
            binding.etDocument.text.isNullOrBlank() -> binding.btnSend.stopLoading(R.string.faltacompletar, binding.etDocument)
            else -> register(country)
        }
    }

    private fun register(country: ACCountry) {
        // Only these four fields are locked while the request runs.
        binding.btnSend.startLoading(listOf(binding.etFirstName, binding.etLastName, binding.etEmail, binding.etDocument))
        // Form values are merged into the customer from the intent before it is sent.
        customer.merge(
            CustomerInfo(
                name = binding.etFirstName.text.toString(),
                surname = binding.etLastName.text.toString(),
                countryCode = country.Code,
                nationalId = binding.etDocument.text.toString(),
                email = binding.etEmail.text.toString(),
                birthDate = MyUtils.formatDDMMYYYYdatetoYYYYMMDDTHHMMSS(binding.etBirthday.text.toString()),
                phoneCountryCode = binding.itTelephone.CodigoPais,
                phoneNumber = binding.itTelephone.TelefonoLocal
            )
        )
        pendingCall = MyACApiClient.registerCustomer(this, customer) { customerId ->
            if (customerId != null && customerId > 0) {
                // The id is saved before home opens.
                AppPreferences.saveIdCu(this, customerId)
                openHome()
            } else {
                binding.btnSend.stopLoading(R.string.AC_REGISTRARSE_ERROR)
            }
        }
    }

    /** Opens home with the deep link's case or assistance, as AtvPreApp does after a login. */
    private fun openHome() {
        AtvHome.loadHomeType(this, null) { homeType ->
            if (homeType == null) {
                // With no home type, the screen just closes and nothing else opens.
                finish()
                return@loadHomeType
            }
            // A case intent needs all three values: country > 0, a national id and a case id. A
            // country and id without a case id fall through to the assistance check.
            val homeIntent = if (countryCode > 0 && !nationalId.isNullOrEmpty() && !gemsCaseId.isNullOrEmpty()) {
                AtvHome.createCaseIntent(this, homeType, countryCode, nationalId, gemsCaseId)
            } else if (assistanceType > 0) {
                AtvHome.createAssistanceIntent(this, homeType, assistanceType, null)
            } else {
                AtvHome.createIntent(this, homeType)
            }
            // AtvPreApp stays under this screen, so the task is cleared for home.
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(homeIntent)
            finish()
            // The transition is applied after finish.
            applyTransition(SlideDirection.ENTRAR_DERECHA)
        }
    }
}
