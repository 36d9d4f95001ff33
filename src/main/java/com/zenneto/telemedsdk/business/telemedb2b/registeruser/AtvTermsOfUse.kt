/*
 * Shows terms-of-use text in a scrolling layout, with one button that closes the activity. The
 * text comes from the intent extra that createIntent sets. When that extra is missing or empty,
 * the activity shows the paragraph that ConfigCache returns for its key instead.
 */
package com.zenneto.telemedsdk.business.telemedb2b.registeruser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.databinding.ScrollFormBinding2

class AtvTermsOfUse : AppCompatActivity() {

    private lateinit var binding: ScrollFormBinding2

    /**
     * Lazy, so the intent is read only on first use in onCreate; a missing extra becomes an empty
     * string.
     */
    private val termsOfUseString: String by lazy {
        intent?.getStringExtra("KEY_TERMS_STRING") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        if (termsOfUseString.isNotEmpty()) {
            binding.linkOne.text = termsOfUseString
        } else {
            binding.linkOne.text = ConfigCache.getString2(applicationContext, "TLM_TERMSOFUSE_PARAGRAPH")
        }

        binding.actionButton.setOnClickListener { close() }
    }

    fun close() {
        this.finish()
    }

    companion object TermsOfUseLauncher {
        fun createIntent(ctx: Context, termsOfUseString: String): Intent {
            val intent = Intent(ctx, AtvTermsOfUse::class.java)
            intent.putExtra("KEY_TERMS_STRING", termsOfUseString)
            return intent
        }
    }
}
