/*
 * Shows the session business user's profile as a form whose fields come from the business API,
 * read-only until the toolbar's right action turns on editing. onViewCreated fetches the fields
 * for the stored user's id into fieldList and then buildForm adds one disabled input per field.
 * Confirm sends every input through the host's IUpdateUser callback. On success the inputs are
 * locked again and the fields are fetched anew. The confirm button stops loading either way, with
 * an error resource on failure.
 */
package com.zenneto.telemedsdk.business.telemedb2b.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.StyleRes
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessUserFieldsParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessUserInfo
import com.zenneto.telemedsdk.api.telemedbusinessapi.IUpdateUser
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.UpdateWithRequiredFieldsParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.UserBusinessFieldsParams
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField
import com.zenneto.telemedsdk.databinding.ScrollFormBinding
import com.zenneto.telemedsdk.utils.SessionPreferences

class BusinessProfileFragment : Fragment() {
    /**
     * Set in onAttach from the host context, which must implement IUpdateUser; only submitUpdate
     * uses it.
     */
    private lateinit var mCallback: IUpdateUser
    /**
     * Null until onCreateView; getBinding throws if called before then.
     */
    private var binding: ScrollFormBinding? = null
    /**
     * Replaced as a whole by onUserFieldsLoaded and read by buildForm.
     */
    private var fieldList: ArrayList<FormField> = arrayListOf()

    companion object Factory {
        fun create(): BusinessProfileFragment = BusinessProfileFragment()
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        getBinding().confirmButton.isEnabled = enabled
    }

    /**
     * Enables only inputs whose isEditable is true, so the CellPhone input marked non-editable in
     * buildForm stays disabled; it then swaps the edit action for the confirm button.
     */
    private fun enterEditMode(view: View) {
        getBinding().form.listOfACTexInput.forEach { input ->
            if (input.isEditable()) input.isEnabled = true
        }
        getBinding().toolbar.setActionRightVisibility(View.GONE)
        getBinding().confirmButton.visibility = View.VISIBLE
    }

    private fun submitUpdate(view: View) {
        getBinding().confirmButton.startLoading()
        val user = SessionPreferences().getBusinessUser(requireContext())
        // Every form input is cast to FormField; an input of another type would fail here
        // with a ClassCastException.
        val fields = getBinding().form.getAllIInputables() as List<FormField>
        // Nothing is sent when the session has no stored user or that user has no
        // businessUserInfo.
        user?.businessUserInfo?.let { info ->
            val updatedInfo = BusinessUserInfo(
                info.id,
                info.businessUserId,
                fields,
                null,
                null,
                null,
                null,
                null,
                null
            )
            val params = UpdateWithRequiredFieldsParams(businessUserInfo = updatedInfo)
            // A null result counts as failure, because only an exact true is success.
            mCallback.updateWithRequiredFields(params) { onUpdateResult(it == true) }
        }
    }

    private fun onUpdateResult(success: Boolean) {
        if (success) reloadForm()
        // On success 0 is passed; on failure the loadingError resource is passed instead.
        getBinding().confirmButton.stopLoading(if (success) 0 else ResourceIds.loadingError)
    }

    private fun getBinding(): ScrollFormBinding = binding!!

    /**
     * No request is made, and onLoaded never runs, when there is no stored user or no id.
     */
    private fun loadUserFields(onLoaded: () -> Unit) {
        SessionPreferences().getBusinessUser(requireContext())?.id?.let {
            val params = BusinessUserFieldsParams(it.toString())
            TelemedBusinessApi().getUserBusinessFields(
                UserBusinessFieldsParams(params)
            ) { fields -> onUserFieldsLoaded(onLoaded, fields) }
        }
    }

    /**
     * onLoaded runs whether or not fields arrived; on null the toast shows only while a context is
     * still attached, and fieldList keeps its earlier contents.
     */
    private fun onUserFieldsLoaded(onLoaded: () -> Unit, fields: List<FormField>?) {
        fields?.let {
            fieldList = it as ArrayList<FormField>
            onLoaded()
        } ?: run {
            context?.let { ctx ->
                Toast.makeText(ctx, ConfigCache.getString2(ctx, "TLM_TERMSOFUSE_TOAST_TRYLATER"), Toast.LENGTH_SHORT).show()
            }
            onLoaded()
        }
    }

    private fun reloadForm() {
        getBinding().form.listOfACTexInput.forEach { it.isEnabled = false }
        getBinding().form.clearFocus()
        // Completion is noOp, so only fieldList is refreshed and the inputs that buildForm added
        // stay in the form.
        loadUserFields { noOp() }
        getBinding().confirmButton.visibility = View.GONE
        getBinding().toolbar.setActionRightVisibility(View.VISIBLE)
    }

    private fun noOp() {}

    /**
     * createInput builds the view for each field, and any null view is skipped; initInputs runs
     * once all are added, and the completion listener enables or disables confirm.
     */
    private fun buildForm() {
        for (field in fieldList) {
            val inputView = getBinding().form.createInput(field, StyleRes.formInput)
            inputView?.let {
                if (field.getField() == "CellPhone") it.setEditable(false)
                it.isEnabled = false
                getBinding().form.addView(it)
            }
        }
        getBinding().form.initInputs()
        getBinding().form.setOnFormCompleteListener { enabled -> setSubmitEnabled(enabled) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as IUpdateUser
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScrollFormBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * The field fetch is asynchronous, so the listeners are in place before the form is built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUserFields { buildForm() }
        getBinding().toolbar.setActionRight { enterEditMode(it) }
        getBinding().confirmButton.setOnClickListener { submitUpdate(it) }
    }
}
