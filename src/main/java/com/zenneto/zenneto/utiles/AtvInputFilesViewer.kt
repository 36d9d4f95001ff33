/*
 * A full-screen host that shows FrgInputFilesViewer with the paths and delete flag from the
 * launching intent. It collects the file list the fragment posts under KEY_LISTENER and keeps that
 * list across recreation. Callers build the intent with createIntent and read ARG_FILE_PATH from
 * the result data.
 */
package com.zenneto.zenneto.utiles

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.LayoutGrisBinding

/**
 * Hosts FrgInputFilesViewer and returns the selected file paths to the caller when back is
 * pressed.
 */
class AtvInputFilesViewer : BaseACActivity() {
    /**
     * Null means the fragment has not reported a list yet, which makes back report
     * RESULT_CANCELED.
     */
    private var selectedFiles : ArrayList<String>? = null
    private val backCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (selectedFiles == null) {
                    setResult(Activity.RESULT_CANCELED)
                } else {
                    // The list is put into the activity's own launching intent, which is then
                    // returned as the result data.
                    intent.putExtra("ARG_FILE_PATH", selectedFiles)
                    setResult(Activity.RESULT_OK, intent)
                }

                handleBackPress()
            }
        }

    private lateinit var binding: LayoutGrisBinding

    override fun getContainerId(): Int {
        return R.id.main_frgcontainer
    }

    override val backPressedCallback: OnBackPressedCallback
        get() = backCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutGrisBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Restores a list chosen before recreation; this is null on a first launch.
        selectedFiles = savedInstanceState?.getStringArrayList("SELECTED_FILES")

        supportFragmentManager.setFragmentResultListener("KEY_LISTENER", this) { _, bundle ->
            // Obtiene el resultado
            val files = bundle.getStringArrayList("ARG_FILE_PATH")
            // A result without a list leaves the earlier choice unchanged.
            if (files != null) {
                selectedFiles = files
            }
        }

        // A missing extra becomes an empty list, so the fragment always receives a non-null list.
        var paths = intent.getStringArrayListExtra("FILESPATH")

        if(paths == null) {
            paths = arrayListOf()
        }

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            replaceFragment(
                FrgInputFilesViewer.newInstance(paths,
                intent.getBooleanExtra("PERMITEBORRAR", true)), false)
        }

        // Registered with this activity as lifecycle owner, so the callback goes away when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedFiles?.let { outState.putStringArrayList("SELECTED_FILES", it) }
    }

    companion object Launcher {
        /**
         * The delete permission is passed explicitly; onCreate falls back to true only when the
         * extra is absent.
         */
        fun createIntent(ctx: Context, filesPath: ArrayList<String>, permitDelete: Boolean) : Intent {
            val intent = Intent(ctx, AtvInputFilesViewer::class.java)
            intent.putExtra("FILESPATH", filesPath)
            intent.putExtra("PERMITEBORRAR", permitDelete)
            return intent
        }

    }
}
