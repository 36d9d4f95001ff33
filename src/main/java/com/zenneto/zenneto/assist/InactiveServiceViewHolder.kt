/*
 * Holds one RecyclerView row whose text view opens a message dialog built from string resources
 * when tapped. The click is wired only once the adapter calls bindClick with a context.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.ItemMisCompanierosSinservicioBinding
import com.zenneto.zenneto.utiles.DialogHelper

class InactiveServiceViewHolder(private val binding: ItemMisCompanierosSinservicioBinding) : RecyclerView.ViewHolder(binding.root){

    fun bindClick(context: Context) {
        binding.textSinservicio.setOnClickListener { view -> showInactiveDialog(context, view) }
    }

    private fun showInactiveDialog(context: Context, view: View) {
        val dialog =
            DialogHelper.showMessageDialogFromResources(
                context,
                0,
                R.string.AC_TUGRUPO_SERVICIO_INACTIVO_MENSAJE,
                R.string.accept)
        // The helper's result is nullable, and when it returns null nothing is shown.
        dialog?.show()
    }
}
