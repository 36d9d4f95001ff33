/*
 * Hosts a single web fragment, choosing WebPageFragment when the intent's isNews extra is true and
 * WebContentFragment otherwise. The two companion factories write the extras that onCreate reads
 * back. The activity also hands an AttachmentPicker to callers through InputFilesCallback.
 */
package com.zenneto.zenneto.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenneto.zenneto.R
import com.zenneto.zenneto.utiles.AttachmentPicker
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.InputFilesCallback

class AtvWebview : BaseACActivity(), InputFilesCallback {
    /**
     * Assigned in onCreate, so calling getInputFilesHelper before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inputFilesHelper: AttachmentPicker

    override fun getInputFilesHelper(): AttachmentPicker {
        return inputFilesHelper
    }

    companion object {
        fun newIntent(context: Context?, url:String?,title: String?): Intent {
            val intent= Intent(context,AtvWebview::class.java)
            intent.putExtra("mainUrl",url)
            intent.putExtra("mainTitle",title)
            // showCloseButton is not set here because only the news path reads it.
            intent.putExtra("isNews",false)
            return intent;
        }

        fun newNewsIntent(context: Context?, url:String?, title: String, showClose:Boolean=false): Intent {
            val intent= Intent(context,AtvWebview::class.java)
            intent.putExtra("mainUrl",url)
            intent.putExtra("mainTitle",title)
            // Selects the WebPageFragment path in onCreate, which also reads showCloseButton.
            intent.putExtra("isNews",true)
            intent.putExtra("showCloseButton",showClose)
            return intent;
        }
    }

    /**
     * Método llamado en la creación de la actividad.
     *
     * @param savedInstanceState si no es nulo, la actividad está siendo reinicializada
     * a su estado anterior.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layoutgris)


        inputFilesHelper= AttachmentPicker(this)
        // A missing title becomes an empty string, so both fragment factories receive a non-null
        // title.
        val title: String = intent.getStringExtra("mainTitle") ?: ""
        if(intent.getBooleanExtra("isNews",false)){
            showFragment(WebPageFragment.newInstance(intent.getStringExtra("mainUrl"), title,intent.getBooleanExtra("showCloseButton",false)), false)
        }else {
            showFragment(WebContentFragment.newInstance(intent.getStringExtra("mainUrl"), title), false)
        }
    }


    override fun getContainerId(): Int {
        return R.id.main_frgcontainer
    }
}
