/*
 * Lists the account holder and the beneficiaries supplied by the host through IAssistance and lets
 * the user pick one. The continue button checks that person's quota, gets a location and a push
 * token, and then asks the host for waiting lines. The chosen row is kept in selectedUser, and the
 * continue button does nothing beyond starting its loading state while that is null.
 */
package com.zenneto.telemedsdk.business.telemedb2b.assistance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessUser
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessWaitingLineParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.IAssistance
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.ValidateQuotaParams
import com.zenneto.telemedsdk.databinding.ACConstraintListBinding
import com.zenneto.telemedsdk.utils.BaseFragment
import com.zenneto.telemedsdk.utils.SessionPreferences

/**
 * A simple [Fragment] subclass.
 */
class BeneficiariesFragment : BaseFragment() {

    companion object {

        fun newInstance(): BeneficiariesFragment {
            val res = Bundle()
            val frag = BeneficiariesFragment()
            frag.arguments = res
            return frag
        }

    }

    /**
     * Stays null until a row is tapped, which also enables secondButton.
     */
    private var selectedUser: BusinessUser? = null
    /**
     * Set in onCreateView; the binding getter throws if it is read before then.
     */
    private var _binding: ACConstraintListBinding? = null
    /**
     * Assigned in onAttach by casting the host context, which throws ClassCastException if the
     * host does not implement IAssistance.
     */
    private lateinit var mCallback: IAssistance

    /**
     * Lazy so requireContext runs on first use, after the fragment is attached.
     */
    private val lazyAdapter: BeneficiaryAdapter by lazy {
        return@lazy BeneficiaryAdapter(requireContext())
    }

    private val adapter: BeneficiaryAdapter
        get() = lazyAdapter

    private val binding
        get() = _binding!!


    override fun isDismissible(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as IAssistance
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ACConstraintListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The progress bar shows while the list has no rows, which is until the beneficiaries
        // arrive.
        binding.listView.emptyView = binding.progressBar
        mCallback.getBeneficiaries {
            this.showBeneficiaries(it)
        }

        binding.secondButton.setOnClickListener {
            binding.secondButton.startLoading()
            selectedUser?.let {
                // A null business gives the text "null" through the nullable toString.
                val businessId = it.business?.id.toString()
                val planId = it.businessPlan?.code
                val businessUserId = it.id.toString()

                val p = ValidateQuotaParams(businessId,planId,businessUserId)
                // True lets the flow continue. False shows a blocking dialog whose button finishes
                // the host activity.
                TelemedBusinessApi().validateQuota(p){
                    if(it){
                        //Puede seguir
                        requestLocationAndSubmit(selectedUser!!)
                    }else{
                        //Limite de cotas superado.

                        AlertDialog.Builder(this.requireContext())
                            .setMessage(ConfigCache.getString2(requireContext(), "TLM_BENEFICIARIES_ALERT1_MESSAGE"))
                            .setCancelable(false)
                            .setPositiveButton(ConfigCache.getString2(requireContext(), "TLM_BENEFICIARIES_ALERT1_OK")) { dialog, _ ->
                                this.requireActivity().finish()
                            }
                            .create().show()


                    }

                }

            }


        }

        binding.firstButton.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Clears and refills the same adapter, so a repeated call replaces the rows instead of
     * appending to them.
     */
    private fun showBeneficiaries(beneficiaries: List<BusinessUser>) {
        binding.listView.adapter = adapter
        adapter.clear()
        adapter.addAll(beneficiaries)
        adapter.notifyDataSetChanged()

        binding.listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                onItemSelected(parent, view, position, id)
            }
    }

    private fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        selectedUser = adapter.getItem(position)
        binding.secondButton.isEnabled = true
    }


    /**
     * Without a location, the fixed coordinates below are used instead. The push token is fetched
     * next, and only then is the waiting-line request sent.
     */
    private fun requestLocationAndSubmit(businessUser: BusinessUser) {
        mCallback.requestLocation {
            val location = it
            // Sin ubicación se usan coordenadas por defecto
            val lat = location?.latitude ?: -34.5472801
            val lon = location?.longitude ?: -58.4889118
            TelemedHelper.fetchPushToken {
                // The push token is cast to String, and the request is sent only once it arrives.
                val p = it as String
                submitWaitingLine(businessUser, lat, lon, p)
            }
        }
    }

    /**
     * The plan, account id and phone come from the stored session user, while the beneficiary id
     * and display name come from the selected row. For example, name "A" and last name "B" give "A
     * B".
     */
    private fun submitWaitingLine(
            businessUser: BusinessUser,
            lat: Double,
            lon: Double,
            pushToken: String
    ) {


        val sesionPref = SessionPreferences()
        val user = sesionPref.getBusinessUser(requireContext())

        var fullName = businessUser!!.name + " " + businessUser!!.lastName
        val p = BusinessWaitingLineParams(
            TelemedHelper.appName,
            user?.businessPlan?.code,
            user?.id,
            businessUser?.id,
            pushToken,
            lat,
            lon,
            user?.businessUserInfo?.cellPhone
        )

        // The loading spinner on the continue button stops only when the host invokes this
        // callback.
        mCallback.getBusinessWaitingLines(p, fullName) {
            binding.secondButton.stopLoading()
        }
    }

}
