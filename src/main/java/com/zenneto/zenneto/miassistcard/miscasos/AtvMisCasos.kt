/*
 * Opens a case-detail screen from extras that newIntent writes and onCreate reads back under the
 * same string keys, so those keys must match in both places. With a case id, the detail fragment
 * is shown and a user review may be prompted. Without one, the activity opens the assistances
 * section with a slide transition and closes itself.
 */
package com.zenneto.zenneto.miassistcard.miscasos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.AtvMisCasosBinding
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.utiles.BaseACActivity

class AtvMisCasos : BaseACActivity() {
    private lateinit var binding: AtvMisCasosBinding
    override fun getContainerId(): Int = R.id.main_frgcontainer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AtvMisCasosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null id, which is newIntent's default, sends control to the fallback branch.
        val id = intent.getStringExtra("CASEID")
        if (id!=null) {
            // The assistance type falls back to 42 only for intents not built by newIntent, since
            // newIntent always writes it.
            showFragment(
                CaseDetailFragment.newInstance(
                    id,
                    intent.getBooleanExtra("AUTOGESTION", false),
                    intent.getStringExtra("ARG_MEMBERROL"),
                    intent.getIntExtra("ARG_ASSISTANCETYPEID", 42),
                    intent.getStringExtra("ARG_ASSISTANCEANRDESCRIPTION")
                ),
                false
            )
            // The review prompt is only reachable on the case-detail path, and its completion
            // callback does nothing.
            if (intent.getBooleanExtra("PROMPT_USERREVIEW", false))
                launchUserReview {  }
        }
        else {
            // Without a case to show, fall back to the assistances list
            startActivity(AtvMiZenneTo.newIntent(this, AtvMiZenneTo.Section.MISASISTENCIAS))
            // The transition is applied after launching the next screen and before finish, so it
            // animates the switch away from this activity.
            applyTransition(BaseACActivity.TransitionAnimation.ENTRAR_DERECHA)
            finish()
        }
    }

    companion object {
        /**
         * Nullable strings are stored as null extras and read back as null by onCreate.
         */
        fun newIntent(ctx: Context, caseId: String? = null, memberRol: String?, assistanceTypeId: Int, assistanceAnRDescription: String?,
                      autoGestion:Boolean = false, promptUserReview: Boolean = false): Intent {
            val intent = Intent(ctx, AtvMisCasos::class.java)
            intent.putExtra("CASEID", caseId)
            intent.putExtra("AUTOGESTION", autoGestion)
            intent.putExtra("PROMPT_USERREVIEW", promptUserReview)
            intent.putExtra("ARG_MEMBERROL", memberRol)
            intent.putExtra("ARG_ASSISTANCETYPEID", assistanceTypeId)
            intent.putExtra("ARG_ASSISTANCEANRDESCRIPTION", assistanceAnRDescription)
            return intent
        }
    }
}
