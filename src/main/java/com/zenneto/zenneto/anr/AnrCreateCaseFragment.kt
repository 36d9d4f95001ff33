/*
 * A form screen that creates a case from a chosen mask, a location, a date and a description, and
 * hands the work to the host activity through LocationView. The host is captured in onAttach, and
 * the binding is created in onCreateView. onViewCreated then fills the mask dropdown, limits the
 * date and wires the form listeners. As the form's completeness changes, the submit button is
 * enabled or disabled and the chosen mask is copied into selectedMask. Submitting shows a loading
 * state, passes the location through requestLocation and then saveLocation, and stops loading when
 * the save result comes back.
 */
package com.zenneto.zenneto.anr

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.Mask
import com.zenneto.zenneto.databinding.CreateAnrBinding
import com.zenneto.zenneto.miassistcard.clienteunico.LocationView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.google.android.gms.maps.model.LatLng

import java.util.Calendar
import java.util.LinkedHashMap

class AnrCreateCaseFragment : BaseACFragment() {
    /**
     * One instance is kept for the fragment's lifetime; onFormValidityChanged overwrites its
     * fields in place, and submitWithLocation passes this same object to saveLocation.
     */
    private var selectedMask: Mask = Mask(0, "")
    /**
     * The binding is null until onCreateView, and every access uses !!, so any method that touches
     * it must run after the view exists.
     */
    private var binding: CreateAnrBinding? = null
    /**
     * The `as` cast in onAttach throws ClassCastException if the host context does not implement
     * LocationView.
     */
    private lateinit var mCallback: LocationView

    companion object{
        fun newInstance(): AnrCreateCaseFragment {
            val args = Bundle()
            val fragment = AnrCreateCaseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun onSubmit() {
        // The loading state starts before the null check, so it is stopped here when no location
        // is set; otherwise onSubmitResult stops it.
        binding!!.createAnrButton.startLoading(binding!!.createAnrForm.allRequiredView)
        val currentLocation = this.binding!!.inputLocation.getLocationLatLng()
        if (currentLocation != null) {
            // submitWithLocation runs only inside the lambda given to requestLocation, so the save
            // depends on the host invoking that continuation.
            mCallback.requestLocation(currentLocation.latitude, currentLocation.longitude) {
                submitWithLocation(currentLocation)
            }
        } else {
            binding!!.createAnrButton.stopLoading()
        }
    }

    /**
     * The !! on each input value throws if a field has no value, so this relies on the form being
     * complete.
     */
    private fun submitWithLocation(location: LatLng){
        mCallback.saveLocation(
            this.selectedMask,
            binding!!.inputLocation.value!!,
            location.latitude,
            location.longitude,
            binding!!.inputDate.value!!,
            binding!!.inputDescription.value!!
        ) { onSubmitResult(it) }

    }

    /**
     * Both branches do the same thing, so the success flag does not change what the screen does.
     */
    private fun onSubmitResult(success: Boolean) {
        if (success) {
            this.binding!!.createAnrButton.stopLoading()
        } else {
            this.binding!!.createAnrButton.stopLoading()
        }

    }

    /**
     * Keys are mask ids as strings, and LinkedHashMap keeps the host's order. For example, masks
     * (3,"A") and (7,"B") give {"3":"A","7":"B"}; a duplicate id keeps its first position but
     * takes the last name.
     */
    private fun loadMasks() {
        val masksList = LinkedHashMap<String, String?>()
        val currentCaseMasksList: ArrayList<Mask> = this.mCallback.getMasks()
        for (item in currentCaseMasksList) {
            masksList[item.id.toString()] = item.name
        }
        this.binding!!.masksCasesOptions.setDropdownValues(masksList)
    }

    private val Binding get() = this@AnrCreateCaseFragment.binding!!

    override fun onViewCreated(view: View, args: Bundle?) {
        super.onViewCreated(view, args)
        this.binding!!.createAnrButton.setOnClickListener(View.OnClickListener({ view: View ->
            this.onSubmitClick(
                view
            )
        }))
        this.loadMasks()
        var cal: Calendar = Calendar.getInstance()
        // Fechas permitidas: desde el origen hasta hoy
        this.binding!!.inputDate.setDateRange(0L, cal.getTimeInMillis())
        this.binding!!.createAnrForm.setOnFormCompleteListener { isComplete ->
            onFormValidityChanged(isComplete)
        }
        this.binding!!.masksCasesOptions.setOnFocusChangeListener(
            object : View.OnFocusChangeListener {
                override fun onFocusChange(focusedView: View?, hasFocus: Boolean) {
            onFocusChanged(focusedView, hasFocus)
        }})

    }

    private fun onSubmitClick(view: View) {
        this.onSubmit()
    }

    private fun onFocusChanged(view: View?, hasFocus: Boolean) {
    }


    /**
     * The dropdown value is the id string written by loadMasks, so "7" parses back to id 7. toInt
     * throws if the value is null or not an integer.
     */
    private fun onFormValidityChanged(isComplete: Boolean) {
        if(isComplete) {
            selectedMask.id = this.binding!!.masksCasesOptions.value!!.toInt()
            selectedMask.name = this.binding!!.masksCasesOptions.text.toString()
            this.binding!!.createAnrButton.setEnabled(true)
            this.binding!!.createAnrButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            this.binding!!.createAnrButton.setTextAppearance( R.style.botonBlancoTextoRojo)
        } else {
            this.binding!!.createAnrButton.setEnabled(false)
            this.binding!!.createAnrButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            this.binding!!.createAnrButton.setTextAppearance(R.style.botonBlancoTextoGris)
        }
    }


    override fun getScreenName(): String {
        return this.getString(R.string.screenANRCreateCase)
    }

    /**
     * The fragment lifecycle calls onAttach before onCreateView and onViewCreated, so mCallback is
     * set before loadMasks uses it.
     */
    override fun onAttach(context : Context){
        super.onAttach(context)
        this.mCallback = context as LocationView
    }

    /**
     * Inflating with attachToParent false leaves adding the view to the fragment manager.
     */
    override fun onCreateView(inflater: LayoutInflater, parent : ViewGroup?, args : Bundle?): View? {
        this.binding = CreateAnrBinding.inflate(inflater, parent, false)
        return this.binding!!.rootView
    }
}
