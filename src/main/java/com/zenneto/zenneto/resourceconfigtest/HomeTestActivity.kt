/*
 * Test screen that only inflates ActivityHomeTestBinding and sets it as content; createIntent
 * builds the Intent used to start it.
 */
package com.zenneto.zenneto.resourceconfigtest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenneto.zenneto.databinding.ActivityHomeTestBinding

class HomeTestActivity : AppCompatActivity() {

    companion object {
        fun createIntent(ctx: Context) = Intent(ctx, HomeTestActivity::class.java)
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHomeTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeTestBinding.inflate(layoutInflater)
        setContentView(binding.root)


    }
}
