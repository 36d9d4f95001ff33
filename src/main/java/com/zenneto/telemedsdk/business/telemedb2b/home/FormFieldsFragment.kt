/*
 * Builds a read-only view of the logged-in business user's form. onViewCreated reads the user from
 * SessionPreferences, then asks TelemedBusinessApi for the form field definitions. onFieldsLoaded
 * stores the returned list in formFields, or shows a try-later toast when the list is null or
 * empty. In both cases it then runs the callback, so fillFields always runs after the request
 * answers. fillFields copies each user value into its field and adds a disabled input to the form
 * container.
 */
package com.zenneto.telemedsdk.business.telemedb2b.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.StyleRes
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessFieldsParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessUser
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField
import com.zenneto.telemedsdk.databinding.ACConstraintFormBinding
import com.zenneto.telemedsdk.utils.SessionPreferences

class FormFieldsFragment : Fragment() {

    companion object {
        fun newInstance() = FormFieldsFragment()
    }

    private var _binding: ACConstraintFormBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: ACConstraintFormBinding get() = _binding!!

    /**
     * Stays the initial empty list when loading fails, so fillFields then adds no inputs.
     */
    private var formFields = arrayListOf<FormField>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ACConstraintFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val user = SessionPreferences().getBusinessUser(requireContext())

        loadBusinessFields {
            fillFields(user)
        }
    }

    private fun loadBusinessFields(function: () -> Unit) {
        val params = BusinessFieldsParams()
        TelemedBusinessApi().apply {
            getBusinessFields(params) {
                onFieldsLoaded(it, function)
            }
        }
    }

    /**
     * function is the continuation passed down from onViewCreated and carries the captured user
     * into fillFields.
     */
    private fun onFieldsLoaded(fields: List<FormField>?, function: () -> Unit) {
        if (fields.isNullOrEmpty()) {
            context?.let { ctx ->
                Toast.makeText(ctx, ConfigCache.getString2(ctx, "TLM_TERMSOFUSE_TOAST_TRYLATER"), Toast.LENGTH_SHORT).show()
            }
        } else {
            formFields = fields as ArrayList<FormField>
        }
        // Runs on success and on failure alike, so the form is rendered from whatever formFields
        // holds at this point.
        function()
    }

    private fun fillFields(user: BusinessUser?) {
        // Each field's value is looked up in the user by the field's name, using an empty key when
        // the name is null. A null user gives every field a null value. Views are disabled, so
        // they only display data.
        formFields.forEach { field ->
            field.setValue(user?.get(field.getField() ?: ""))
            binding.form.createInput(field, StyleRes.formField)?.let { view ->
                view.isEnabled = false
                binding.form.addView(view)
            }
        }
    }
}
