/*
 * Fragment for the call step of the assistance flow, hosted by an activity that implements
 * VerificationHandler. Pressing call locks every control and shows a progress indicator until
 * verifyCode answers. A true result finishes the host activity with a left slide, while a false
 * one only unlocks the screen. The link below the buttons is a Compose view with clickable text
 * that opens the assistance channels page through the host's URL handler.
 */
package com.zenneto.zenneto.assist.oncurse

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenneto.zenneto.R
import com.zenneto.zenneto.assist.VerificationHandler
import com.zenneto.zenneto.databinding.OnCurseAssistCallBinding
import com.zenneto.zenneto.utiles.BaseACActivity.SlideDirection
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.telemedsdk.ConfigCache

/*
 Lets the user request the assistance call once the passenger is verified,
 and links to the assistance channels web page.
 */

class ReintegrosFragment: BaseACFragment(){
    private var binding: OnCurseAssistCallBinding? = null
    private val getBinding get() = binding!!

    companion object Companion {
        fun  newInstance() = ReintegrosFragment()
    }

    private lateinit var mCallback: VerificationHandler

    override fun getScreenName(): String = getString(R.string.screenNameAutogestion)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the host does not implement VerificationHandler.
        mCallback = (context as VerificationHandler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnCurseAssistCallBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding.toolbar.setTitle(mCallback.email)
        getBinding.cancelButton.setOnClickListener {
            mCallback.close()
        }

        getBinding.failAssistanceLink.visibility = View.VISIBLE
        getBinding.callButton.setOnClickListener {
            // Disabling the link and both buttons stops a second call or a close from starting
            // while verification is running.
            getBinding.callProgress.visibility = View.VISIBLE
            getBinding.failAssistanceLink.isEnabled =  false
            getBinding.cancelButton.isEnabled =  false
            getBinding.callButton.isEnabled =  false

            mCallback.verifyCode {
                // The controls are unlocked on both outcomes, so after a failed verification the
                // user can retry or cancel.
                getBinding.callProgress.visibility = View.GONE
                getBinding.failAssistanceLink.isEnabled =  true
                getBinding.cancelButton.isEnabled =  true
                getBinding.callButton.isEnabled =  true
                if (it) {
                    requireBaseActivity().finish()
                    requireBaseActivity().applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
                }
            }
        }

        // Ties disposal of the composition to the view tree's lifecycle, so it is released when
        // the fragment's view is destroyed.
        getBinding.failAssistanceLink.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        getBinding.failAssistanceLink.setContent {
            MaterialTheme {
                Styles.TextClickableACLink(
                    texto = ConfigCache.getStringById(
                        getBinding.failAssistanceLink.context,
                        R.string.AC_ASISTENCIA_FAIL_WIFI_CANALES_ASISTENCIA
                    ),
                    modifier = Modifier
                        .padding(start = 30.dp, end = 30.dp, bottom = 45.dp),
                    textAlign = TextAlign.Center,
                    textSizeID = R.dimen.texto_normal,
                    listener = {
                        requireBaseActivity().openUrlIntent(
                            getString(R.string.AC_WEB_CANALES_ASISTENCIA),
                            getString(R.string.AC_WEBVIEW_TITULO_CANALES_DE_ASISTENCIA),
                            false
                        )
                    }
                )
            }
        }
    }
}
