/*
 * Hosts the chat screen. On creation it inflates a shared container layout and reads the selected
 * passenger and an optional map of custom fields from the launching intent's extras. It then
 * places a ChatFragment built from them into the container whose id getContainerId reports.
 */
package com.zenneto.zenneto.chatgenesys

import android.os.Bundle
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.databinding.LayoutGrisBinding
import com.zenneto.zenneto.utiles.BaseACActivity

class AtvChat : BaseACActivity() {

    companion object {
        const val DEFAULT_LIMIT = 8
    }

    private lateinit var binding: LayoutGrisBinding

    override fun getContainerId(): Int {
        return R.id.main_frgcontainer
    }

    private fun getPasajero(): Pasajero? {
        return intent.getSerializableExtra("PasajeroSeleccionado") as Pasajero?
    }

    private fun getCustomFields(): HashMap<String, String>? {
        return intent.getSerializableExtra("CustomFields") as HashMap<String, String>?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutGrisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val pasajeroSeleccionado = getPasajero()
        val customFields = getCustomFields()
        // The passenger and the fields may both be null here, and the fragment leaves the screen
        // on its own when the passenger is missing.
        replaceFragment(ChatFragment.newInstance(pasajeroSeleccionado, customFields), false)
    }

}
