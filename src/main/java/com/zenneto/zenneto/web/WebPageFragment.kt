/*
 * Shows one URL in a WebView with a progress indicator, a titled transparent toolbar and a button
 * that leaves the screen. newInstance writes the URL, title and close flag into fields rather than
 * fragment arguments. onSaveInstanceState copies them into the bundle and onCreate restores them,
 * so they are in place before onViewCreated reads them. A null or blank URL makes the fragment go
 * back instead of loading.
 */
package com.zenneto.zenneto.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentNovedadesBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class WebPageFragment : BaseACFragment() {
    companion object {

        private const val KEY_URL = "web_page_url"
        private const val KEY_TITLE = "web_page_title"
        private const val KEY_SHOW_CLOSE = "web_page_show_close"

        /**
         * Values are assigned to fields and kept in the saved instance state, so they survive
         * recreation of the fragment.
         */
        fun newInstance(url:String?,title: String,showClose:Boolean): WebPageFragment {
            val fragment = WebPageFragment()
            fragment.url=url;
            fragment.title=title;
            fragment.showClose=showClose;
            return fragment
        }
    }

    var url:String?=null;
    private var title:String="";

    private var showClose=false;

    private var _binding: FragmentNovedadesBinding? = null
    private val binding: FragmentNovedadesBinding get() = _binding!!

    /**
     * Setting any WebViewClient, even this empty one, keeps link navigation inside the WebView
     * instead of handing it to another app.
     */
    class PageWebViewClient : WebViewClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * On first creation the bundle is null and the fields keep what newInstance set. After
         * recreation the fragment starts with default field values, so the values come from the
         * bundle.
         */
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(KEY_URL)
            title = savedInstanceState.getString(KEY_TITLE) ?: ""
            showClose = savedInstanceState.getBoolean(KEY_SHOW_CLOSE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_URL, url)
        outState.putString(KEY_TITLE, title)
        outState.putBoolean(KEY_SHOW_CLOSE, showClose)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentNovedadesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding){
            progress.visibility=View.VISIBLE;
            webview.webViewClient = PageWebViewClient()

            webview.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, progress: Int) {
                    if (isAdded) {
                        // The lambda parameter progress shadows binding.progress, hence the
                        // explicit binding prefix. For example, 40 shows the indicator while 95 or
                        // 100 hides it, and the visibility checks skip redundant updates.
                        if (progress < 95 && binding.progress.visibility == View.GONE) {
                            binding.progress.visibility = View.VISIBLE
                        }

                        if (progress >= 95 && binding.progress.visibility == View.VISIBLE) {
                            binding.progress.visibility = View.GONE
                        }
                    } else {
                        // Once the fragment is no longer added, the next progress event destroys
                        // the WebView.
                        view.destroy()
                    }
                }
            }

            webview.settings.setSupportZoom(true)
            webview.settings.javaScriptEnabled = true
            webview.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webview.isHorizontalScrollBarEnabled = false


            // Abre la pagina en el webview
            if (url == null || url!!.isBlank()) {
                // Nothing is loaded in this case; the screen is left through the activity's back
                // handling.
                requireBaseActivity().handleBackPress()
            } else {
                webview.loadUrl(url!!);
            }

            toolbarTransparente.setTitle(title)
            buttonClose.setOnClickListener { v -> goBack(v) }
            // In close mode, the back arrow is replaced by a close icon, but both paths call
            // handleBackPress.
            if(showClose){
                toolbarTransparente.setBackVisible(false)
                toolbarTransparente.setActionButton(R.drawable.ic_close_black_big) { v -> closeScreen(v) };
            }
        }
    }


    private fun goBack(v: View) {
        requireBaseActivity().handleBackPress()
    }

    
    private fun closeScreen(v: View) {
        requireBaseActivity().handleBackPress()
    }

    /**
     * Reports the home screen-name string whatever page is shown.
     */
    override fun getScreenName(): String {
        return getString(R.string.screenNameHome)
    }

}
