/*
 * Shows one page, whose URL and title arrive as fragment arguments, in a WebView with JavaScript
 * and DOM storage on, and drives its own back, forward and reload controls. The WebViewClient
 * shows the progress bar while a page loads and refreshes the arrows' dimming after each load.
 * Because those callbacks can arrive after the view is gone, they check isAdded and the nullable
 * binding first. With no URL, the fragment asks the activity to handle back instead of loading
 * anything.
 */
package com.zenneto.zenneto.web

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenneto.zenneto.databinding.WebviewBinding
import com.zenneto.zenneto.utiles.BaseACFragment

/**
 * Shows a web page in a WebView with its own back, forward and reload buttons; links open inside
 * the same WebView.
 */
class WebContentFragment : BaseACFragment() {
    companion object {
        /**
         * The keys written here must match the ones the lazy url and title read back.
         */
        fun newInstance(url: String?, title: String): WebContentFragment {
            val args = Bundle()
            args.putString("URL", url)
            args.putString("TITLE", title)
            val fragment = WebContentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val url: String? by lazy { arguments?.getString("URL") }
    /**
     * A missing title becomes an empty string, which getScreenName then also returns.
     */
    private val title: String by lazy { arguments?.getString("TITLE") ?: "" }

    private var _binding: WebviewBinding? = null
    private val binding: WebviewBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = WebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setTitle(title)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.setSupportZoom(true)
            webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (isAdded) progressBar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // updateNavigation goes through the binding getter, which throws once
                    // onDestroyView has set _binding to null, so both checks are needed.
                    // progressBar is read from the binding object captured by with, not through
                    // the getter.
                    if (isAdded && _binding != null) {
                        progressBar.visibility = View.GONE
                        updateNavigation()
                    }
                }
            }

            // A tap with no page to move to does nothing.
            backButton.setOnClickListener { if (webView.canGoBack()) webView.goBack() }
            nextButton.setOnClickListener { if (webView.canGoForward()) webView.goForward() }
            refreshButton.setOnClickListener { webView.reload() }
            // Called once before loading, so both arrows start dimmed: a fresh WebView has no
            // history.
            updateNavigation()

            // Same as WebPageFragment: without a URL the screen closes instead of showing a blank
            // page.
            if (url.isNullOrBlank()) {
                requireBaseActivity().handleBackPress()
            } else {
                // The blank check above has ruled out null, so the assertion holds.
                webView.loadUrl(url!!)
            }
        }
    }

    /** Dims the back and forward arrows while there is no page to move to. */
    private fun updateNavigation() {
        binding.backImage.alpha = if (binding.webView.canGoBack()) 1f else 0.3f
        binding.nextImage.alpha = if (binding.webView.canGoForward()) 1f else 0.3f
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getScreenName(): String {
        return title
    }
}
