/*
 * Loads a payment gateway form in a WebView and reports checkout progress to the host activity.
 * The form URL is built from the API host, the current customer id and a UI culture of "es", "pt"
 * or "en". A WebViewClient shows the loading overlay at each page start. It hides the overlay when
 * an ordinary page finishes, but on the two checkout submit URLs it leaves the overlay up and
 * calls setNotificationsEnabled instead. A main-frame load error hides the page, runs the
 * activity's back callback and shows a toast. The host must implement NotificationSettingsView,
 * and binding is valid only after onCreateView.
 */
package com.zenneto.zenneto.renovacion

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUrls
import com.zenneto.zenneto.databinding.RenovaMetodoPagoBinding
import com.zenneto.zenneto.miassistcard.clienteunico.NotificationSettingsView
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACFragment
import java.util.Locale

class GatewayPaymentFragment : BaseACFragment() {
    companion object {
        fun create(): GatewayPaymentFragment {
            return GatewayPaymentFragment()
        }
    }

    private var binding: RenovaMetodoPagoBinding? = null
    /**
     * The !! throws NullPointerException if this is read before onCreateView assigns binding.
     */
    private val getBinding get() = binding!!

    private lateinit var mCallback: NotificationSettingsView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host activity does not implement
        // NotificationSettingsView.
        mCallback = context as NotificationSettingsView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RenovaMetodoPagoBinding.inflate(inflater, container, false)

        return this.getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        this.getBinding.loading.visibility = View.VISIBLE
        this.getBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // WebView callbacks can arrive after the fragment is detached, so view and
                // callback work is skipped once isAdded is false.
                if (isAdded) {
                    if (url != null) {
                        // This check must come before the SubmitCheckoutForm check. The URL
                        // ".../Api/Payment/SubmitCheckoutFormResult" also contains
                        // "SubmitCheckoutForm", so reversing the order would report false for the
                        // result page.
                        if (url.contains("Api/Payment/SubmitCheckoutFormResult")) {
                            // The empty lambda does nothing on completion, so the overlay shown in
                            // onPageStarted stays visible on both checkout URLs.
                            mCallback.setNotificationsEnabled(true) { }
                        } else if (url.contains("Api/Payment/SubmitCheckoutForm")) {
                            mCallback.setNotificationsEnabled(false) { }
                        } else {
                            // Any other finished page ends that load, so the overlay is removed.
                            this@GatewayPaymentFragment.getBinding.loadingLayout.visibility = View.GONE
                            this@GatewayPaymentFragment.getBinding.loading.visibility = View.GONE
                        }
                    } else {
                        // A null URL is treated like an ordinary page, and the overlay is hidden.
                        this@GatewayPaymentFragment.getBinding.loadingLayout.visibility = View.GONE
                        this@GatewayPaymentFragment.getBinding.loading.visibility = View.GONE
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                if (isAdded) {
                    // Every navigation, including redirects inside the form, shows the overlay
                    // again until onPageFinished decides whether to hide it.
                    this@GatewayPaymentFragment.getBinding.loadingLayout.visibility = View.VISIBLE
                    this@GatewayPaymentFragment.getBinding.loading.visibility = View.VISIBLE
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // Like the others, this handler checks isAdded. On a main frame error it hides the
                // page and goes back through the activity's back callback.
                if (isAdded && request?.isForMainFrame == true) {
                    this@GatewayPaymentFragment.getBinding.webView.visibility = View.INVISIBLE
                    requireBaseActivity().backPressedCallback.handleOnBackPressed()

                    Toast.makeText(requireBaseActivity(), R.string.dialog_error_no_internet, Toast.LENGTH_LONG)
                        .show()
                }
            }
        }

        this.getBinding.webView.settings.setSupportZoom(true)
        this.getBinding.webView.settings.setJavaScriptEnabled(true)
        this.getBinding.webView.settings.setDomStorageEnabled(true)
        this.getBinding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)

        // Only the language part of the device locale is used. For example, pt_BR gives "pt",
        // es_AR gives "es", and fr_FR falls back to "en".
        val language = Locale.getDefault().language.lowercase(Locale.getDefault())
        val lang: String
        lang = if (language == "es" || language == "pt") {
            language
        } else {
            "en"
        }

        // The id is concatenated into the query as returned, without URL encoding. For example, id
        // 123 and Spanish give "...GetGatewayForm?IdCustomer=123&UICulture=es".
        val zenneToService = AppPreferences.getCurrentIdCu(context)

        val url = MyUrls.APIMyACHost +
                "Api/Payment/GetGatewayForm?IdCustomer=" + zenneToService + "&UICulture=" + lang

        this.getBinding.webView.loadUrl(url)

        // Unlike the web flow's empty lambda, this click hides the overlay once
        // setNotificationsEnabled(true) invokes its completion lambda.
        this.getBinding.textView.setOnClickListener {
            this.getBinding.loadingLayout.visibility = View.VISIBLE
            this.getBinding.loading.visibility = View.VISIBLE

            mCallback.setNotificationsEnabled(true) {
                this.getBinding.loadingLayout.visibility = View.GONE
                this.getBinding.loading.visibility = View.GONE
            }
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }
}
