/*
 * Shows the add-member failure screen, and tapping its button cancels and closes the hosting
 * activity. The binding is inflated in onCreateView and read through getBinding, so onViewCreated
 * depends on onCreateView running first. Closing sets RESULT_CANCELED with the activity's own
 * intent, finishes the activity, then applies the ENTRAR_IZQUIERDA slide transition.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentTravelgroupAddmemberFailBinding
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment

class ErrorScreenStates : BaseACFragment() {

  private var binding: FragmentTravelgroupAddmemberFailBinding? = null
  /**
   * Throws NullPointerException if read before onCreateView has assigned binding.
   */
  private val getBinding
    get() = binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentTravelgroupAddmemberFailBinding.inflate(
      inflater,
      container,
      false
    )
    return getBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    getBinding.btnGrupoDeViaje.setOnClickListener {
      closeWithResult(it)
    }
  }

  override fun getScreenName() = getString(R.string.miscompanieros_agregar)

  companion object {
    fun create() = ErrorScreenStates()
  }

  private fun closeWithResult(view: View) {
    // The result is set before finish() so the launching screen receives RESULT_CANCELED along
    // with the activity's original intent.
    requireBaseActivity().setResult(Activity.RESULT_CANCELED, requireBaseActivity().intent)
    requireBaseActivity().finish()
    requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
  }
}
