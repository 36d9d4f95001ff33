/*
 * Lets the user pick a reimbursement type from a dropdown and shows any existing reimbursements of
 * that type before they continue. The host activity supplies the data: it must implement
 * ReimbursementTypesView, which gives the dropdown labels and the matching reimbursements. When
 * the form is complete, the chosen type goes to the host through setType, and its callback
 * rebuilds the list with updateList. If matches exist, the duplicate alert, the cancel button and
 * the second continue button replace the first continue button. Both continue buttons call
 * setActive(true), and cancel calls setActive(false).
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.MyReimbursement
import com.zenneto.zenneto.databinding.ReimbursementsTypeBinding
import com.zenneto.zenneto.miassistcard.clienteunico.ReimbursementTypesView
import com.zenneto.zenneto.miassistcard.history.misreintegros.ReimbursementData
import com.zenneto.zenneto.reimbursement.adapter.MyReimbursementsAdapter
import com.zenneto.zenneto.reimbursement.model.ReimbursementType
import com.zenneto.zenneto.utiles.BaseACFragment

/**
 * Pantalla de Tipo de Reintegro.
 */
class ReimbursementTypeFragment : BaseACFragment() {

    /**
     * The binding is set in onCreateView, so reading b before that throws a NullPointerException.
     */
    private var binding: ReimbursementsTypeBinding? = null
    private val b get() = binding!!

    /**
     * Assigned in onAttach, which runs before onViewCreated reads labels from it.
     */
    private lateinit var mCallback: ReimbursementTypesView
    /**
     * One instance is reused and overwritten every time the form becomes complete, and the same
     * object is passed to setType each time.
     */
    private var reimbursementType = ReimbursementType()

    /**
     * Renderiza la vista.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReimbursementsTypeBinding.inflate(inflater, container, false)
        return b.root
    }

    /**
     * Setea los listeners y acciones.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setea el foco por defecto y define el boton por defecto inicialmente como deshabilitado
        b.continueButton.requestFocus()
        // The button stays disabled until the form listener below reports a complete form.
        b.continueButton.isEnabled = false

        // Al tocar el boton muestra el loading y activa con progreso
        b.continueButton.setOnClickListener {
            val l = arrayListOf(b.typesOptions)
            // Each button starts the loading on itself. reloadWithProgress stops both
            // buttons when setActive completes.
            b.continueButton.startLoading(l)
            reloadWithProgress()
        }
        // Does the same as the first button. It is the button shown when matching reimbursements
        // exist.
        b.continueButton2.setOnClickListener {
            val l = arrayListOf(b.typesOptions)
            b.continueButton2.startLoading(l)
            reloadWithProgress()
        }

        // Acciones
        b.cancelButton.setOnClickListener { loadTypes() }

        // Tipos de reintegro disponibles
        val availableTypes = mCallback.labels.associate { Pair(it.idType.toString(),it.description) }

        // The list is drawn vertically.
        b.reimbursementsRecyclerView.layoutManager = LinearLayoutManager(context)
        // Starts empty and updateList fills it. updateList casts the adapter to
        // MyReimbursementsAdapter, so it must stay that type.
        b.reimbursementsRecyclerView.adapter = MyReimbursementsAdapter(ArrayList(), {}, {})

        // Carga las opciones del desplegable
        b.typesOptions.setDropdownValues(availableTypes)

        // Monitorea el estado del formulario para habilitar / deshabilitar el boton
        b.form.setOnFormCompleteListener {
            // The listener receives true once every required form field is filled, and false
            // otherwise.
            if(it){
                // Habilita el boton
                reimbursementType.idType = b.typesOptions.value?.toInt()!!
                reimbursementType.description = b.typesOptions.text.toString()
                b.continueButton.isEnabled = true
                // The list is refreshed only after the host has handled the new type, because
                // updateList reads mCallback.types.
                mCallback.setType(reimbursementType){updateList()}
                b.continueButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                b.continueButton.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
            }else{
                // Deshabilita el boton
                b.continueButton.isEnabled = false
                // Greys the button out so it looks disabled as well as being disabled.
                b.continueButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                b.continueButton.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
            }
        }

        b.typesOptions.setOnFocusChangeListener{view1, hasFocus -> }
    }

    /**
     * Se asegura de que la actividad huesped escuche los eventos del fragmento.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement
        // ReimbursementTypesView.
        mCallback = context as ReimbursementTypesView
    }

    /**
     * Rebuilds the list from mCallback.types and switches the screen between two layouts: one for
     * when matches exist and one for when there are none.
     */
    private fun updateList() {
        // Actualiza la lista
        (b.reimbursementsRecyclerView.adapter as MyReimbursementsAdapter).clearItems()
        val listaAdapter = ArrayList<ReimbursementData>()
        // Each entry is wrapped in a ReimbursementData with two empty strings.
        val res = mCallback.types
        if (res.isNotEmpty()) {
            // Sorts newest first by openingDate, using the comparator below.
            res.sortedWith(OpeningDateComparator()).forEach {
                val now = ReimbursementData("", "", it)
                listaAdapter.add(now)
            }
        }

        // With at least one match, the first continue button is hidden and the second shown,
        // together with the alert, cancel and description views. The alert gets the duplicate
        // background.
        if (listaAdapter.size > 0) {
            (b.reimbursementsRecyclerView.adapter as MyReimbursementsAdapter).addItems(listaAdapter)
            b.continueButton.visibility = View.GONE
            b.continueButton2.visibility = View.VISIBLE
            b.alertText.visibility = View.VISIBLE
            b.cancelButton.visibility = View.VISIBLE
            b.descriptionText.visibility = View.VISIBLE
            b.alertText.visibility = View.VISIBLE
            b.alertText.setBackgroundResource(R.drawable.bg_reintegro_duplicado)
        }else {
            // With no matches, the first continue button comes back and the alert, cancel,
            // description and second button are hidden.
            b.continueButton.visibility = View.VISIBLE
            b.continueButton2.visibility = View.GONE
            b.alertText.visibility = View.GONE
            b.cancelButton.visibility = View.GONE
            b.descriptionText.visibility = View.GONE
            b.alertText.visibility = View.GONE
        }
    }


    /**
     * Orders MyReimbursement entries by openingDate in descending order.
     */
    class OpeningDateComparator : Comparator<MyReimbursement> {
        override fun compare(o1: MyReimbursement, o2: MyReimbursement): Int {
            // Swapping the arguments reverses the natural order. compareValues ranks null below
            // any value, so entries with a null openingDate sort last.
            return compareValues(o2.openingDate, o1.openingDate)
        }
    }

    override fun getScreenName(): String = getString(R.string.screenNameTipoReintegro)

    override fun getActivityTitle(): String = getString(R.string.AC_REINTEGRO_RESUMEN_TIPO_REINTEGRO)

    /**
     * Sends setActive(false) to the host and does nothing when it completes.
     */
    private fun loadTypes() {
        mCallback.setActive(false) { }
    }

    /**
     * Sends setActive(true). When the host calls back, both buttons stop loading, whichever one
     * started it.
     */
    private fun reloadWithProgress() {
        mCallback.setActive(true) {
            b.continueButton.stopLoading()
            b.continueButton2.stopLoading()
        }
    }

    /**
     * Builds a fragment with no arguments. All of its data comes from the host activity.
     */
    companion object {
        fun newInstance(): ReimbursementTypeFragment {
            return ReimbursementTypeFragment()
        }
    }
}
