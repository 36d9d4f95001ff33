/*
 * Shown when permissions are missing; lets the user open the system settings page for this app, or
 * use a link that asks the host to delete the account. The host must implement AccountPresenter
 * because onAttach casts the context to it. On every resume the fragment reads three permission
 * values from the host's account. When all three equal 0, it shows loading and calls
 * confirmDelete, whose callback stops loading. The settings button and the link each disable
 * controls or start loading until their host callback answers.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.TelemedPermissionDeniedBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.BaseACActivity

class PermissionsFragment : BaseACFragment() {
    private lateinit var callback: AccountPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as AccountPresenter
    }

    private var binding: TelemedPermissionDeniedBinding? = null
    private fun requireBinding(): TelemedPermissionDeniedBinding {
        return binding!!
    }

    private fun onPermissionsGranted(permissionsGranted: Boolean) {
        requireBinding().ajustesButton.stopLoading()
    }

    private fun onOpenSettingsClicked(view: View) {
        // The loading state started on the settings button also receives the cancel link.
        requireBinding().ajustesButton.startLoading(
            listOf(
                requireBinding().cancelarLink
            )
        )
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val packageName = requireBaseActivity().packageName
        // The "package" scheme with this app's package name points the details screen at this app.
        intent.data = Uri.fromParts("package", packageName, null)
        requireBaseActivity().startActivity(intent)
        requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
        // loadAccount is called right after the settings screen is launched, not when the user
        // returns; only its callback ends the loading state.
        callback.loadAccount(::onSettingsReturned)
    }

    private fun onSettingsReturned(handled: Boolean) {
        requireBinding().ajustesButton.stopLoading()
    }

    private fun onRetryPermissionsClicked(view: View) {
        // Both controls stay disabled until onRetryDone re-enables them, so the link cannot be
        // tapped again while deleteAccount is pending.
        requireBinding().cancelarLink.setEnabled(false)
        requireBinding().ajustesButton.setEnabled(false)
        callback.deleteAccount(::onRetryDone)
    }

    private fun onRetryDone(accepted: Boolean) {
        requireBinding().cancelarLink.setEnabled(true)
        requireBinding().ajustesButton.setEnabled(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TelemedPermissionDeniedBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onResume() {
        super.onResume()
        // A null account makes each of the three values default to 0, so the all-zero branch below
        // also runs when there is no account.
        val permisoCamara: Int = callback.account?.checkPermission("PERMISO_CAMARA") ?: 0
        val permisoMicrofono: Int = callback.account?.checkPermission("PERMISO_MICROFONO") ?: 0
        val permisoNotificacion: Int = callback.account?.checkPermission("PERMISO_NOTIFICACION") ?: 0
        Log.d(
            "Permisos Resume:",
            "Camara:" + permisoCamara +
                    " Micronofo: " + permisoMicrofono +
                    " Notificacion: " + permisoNotificacion
        )
        // The check runs on every resume, including the return from the settings screen, so
        // confirmDelete can be called more than once.
        if (permisoCamara == 0
            &&
            (permisoMicrofono == 0)
            &&
            (permisoNotificacion == 0)
        ) {
            requireBinding().ajustesButton.startLoading(
                listOf(
                    requireBinding().cancelarLink
                )
            )
            callback.confirmDelete(::onPermissionsGranted)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().ajustesButton.setOnClickListener(::onOpenSettingsClicked)
        requireBinding().cancelarLink.setOnClickListener(::onRetryPermissionsClicked)
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.AC_ASISTENCIA_TELEMED_SINPERMISOS_TITULO)
    }

    companion object {
        fun create(): PermissionsFragment {
            return PermissionsFragment()
        }
    }
}
