/*
 * Shows an error screen for the reimbursement update flow. Its toolbar back arrow is hidden, and
 * its button closes the screen through the SelectionView host. A Compose view renders a configured
 * message followed by a support email address, which is chosen by the device language. Tapping
 * that text asks the base activity to send an email to the chosen address.
 */
package com.zenneto.zenneto.reimbursement.update

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentReintegroUpdateerrorBinding
import com.zenneto.zenneto.miassistcard.clienteunico.SelectionView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.telemedsdk.ConfigCache
import java.util.Locale

class FrgReintegroUpdateError: BaseACFragment()  {

    private var _binding: FragmentReintegroUpdateerrorBinding? = null
    private lateinit var mCallback: SelectionView


    /**
     * Non-null accessor, valid only after onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Set only by Factory.create, and it stays 0 when the fragment is built another way. Because
     * it is a plain field and not an argument, it goes back to 0 if the system recreates the
     * fragment.
     */
    private var stepIndex = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host does not implement SelectionView.
        mCallback = context as SelectionView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentReintegroUpdateerrorBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setBackVisible(false)

        binding.volverButton.setOnClickListener { mCallback.close() }

        var language = Locale.getDefault().language
        // The match uses the language code only. For example, "pt" selects the second address,
        // while "es", "en" or any other code selects the first.
        val email = when (language.lowercase(Locale.ROOT)) {
            "es" -> "support@provider.example"
            "pt" -> "support.pt@provider.example"
            else -> "support@provider.example"
        }

        binding.mailCompose.visibility = View.GONE

        binding.mailCompose.apply {

            // Disposes the composition when the fragment view's lifecycle is destroyed, so it does
            // not outlive the view it draws into.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // The message text comes from ConfigCache under the shown key, not from the
                    // app's string resources.
                    GenerateText(ConfigCache.getString2(context, "AC_UPDATE_REINTEGRO_ERROR_SEND_MAIL"), email)
                }
            }
        }

    }


    /**
     * Builds one annotated string from two runs: the message in the regular text color, then the
     * email in the link color, with matching size, weight and font. They are appended with no
     * separator, so any space before the address must already be part of the configured text.
     */
    @Composable
    fun GenerateText (text: String, email: String){

        ClickableText(
            buildAnnotatedString {
                withStyle(SpanStyle(color = colorResource(id = R.color.ac_textview),
                    fontSize = Styles.fontDimensionResource(R.dimen.texto_mediano),
                    fontWeight = FontWeight.Normal,
                    fontFamily = Styles.montserratFamily)) {
                    append(text)
                }
                withStyle(SpanStyle(color = colorResource(id = R.color.textcolor_link),
                    fontSize = Styles.fontDimensionResource(R.dimen.texto_mediano),
                    fontWeight = FontWeight.Normal,
                    fontFamily = Styles.montserratFamily)) {
                    append(email)
                }
            },
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = dimensionResource(id = R.dimen.dobleinterlineado)),
            style = TextStyle(
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = Styles.montserratFamily,
                background = Color.Transparent,
                textDecoration = TextDecoration.None,
                textAlign = TextAlign.Start
            ),
            onClick = { requireBaseActivity().sendEmail(email) }
        )
    }


    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }


    /**
     * create sets stepIndex after construction, so the value is not kept in the fragment's
     * arguments.
     */
    companion object Factory {
        fun create(stepIndex: Int): FrgReintegroUpdateError {
            val f = FrgReintegroUpdateError()
            f.stepIndex = stepIndex
            return f
        }
    }
}
