/*
 * Shows the detail screen for one assistance case. createIntent packs the case id and member data
 * into extras, and onCreate reads them back to build a CaseDetailFragment. When no case id
 * arrives, the activity opens AtvHistory at its MISASISTENCIAS destination and finishes, so it
 * never stays open without a case. The AUTOGESTION extra becomes the fragment's showCloseCase
 * flag. PROMPT_USERREVIEW only triggers a review prompt, and only once the fragment has been
 * shown.
 */
package com.zenneto.zenneto.miassistcard.history.miscasos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.LayoutGrisBinding
import com.zenneto.zenneto.miassistcard.history.AtvHistory
import com.zenneto.zenneto.utiles.BaseACActivity

class AtvMisCasos : BaseACActivity() {

    companion object {
        /**
         * Case data goes under CaseDetailFragment's ARG_ keys so onCreate can read it back under
         * the same names. The two flags use literal keys, which onCreate must spell the same way.
         * A null caseFull makes onCreate redirect instead of showing details.
         */
        fun createIntent(
            ctx: Context,
            caseFull: String? = null,
            memberName: String?,
            memberRole: String?,
            assistanceTypeId: Int,
            anrDescription: String?,
            autogestion: Boolean = false,
            promptUserReview: Boolean = false
        ): Intent {
            return Intent(ctx, AtvMisCasos::class.java).apply {
                putExtra(CaseDetailFragment.ARG_CASEFULL, caseFull)
                putExtra("AUTOGESTION", autogestion)
                putExtra("PROMPT_USERREVIEW", promptUserReview)
                putExtra(CaseDetailFragment.ARG_MEMBERNAME, memberName)
                putExtra(CaseDetailFragment.ARG_MEMBERROL, memberRole)
                putExtra(CaseDetailFragment.ARG_ASSISTANCETYPEID, assistanceTypeId)
                putExtra(CaseDetailFragment.ARG_ASSISTANCEANRDESCRIPTION, anrDescription)
            }
        }
    }

    private lateinit var binding: LayoutGrisBinding

    override fun getContainerId(): Int {
        return R.id.main_frgcontainer
    }

    //region - Overrided Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutGrisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read once here and handed to the fragment as showCloseCase; an absent extra means false.
        val autogestion = intent.getBooleanExtra("AUTOGESTION", false)

        // Start detail fragment for the specific case ID
        if (intent.getStringExtra(CaseDetailFragment.ARG_CASEFULL) != null) {
            val caseId = intent.getStringExtra(CaseDetailFragment.ARG_CASEFULL)
            // A missing type extra falls back to 42, the same default CaseDetailFragment uses when
            // it has no arguments.
            showFragment(
                CaseDetailFragment.newInstance(
                    caseId!!,
                    autogestion,
                    intent.getStringExtra(CaseDetailFragment.ARG_MEMBERNAME),
                    intent.getStringExtra(CaseDetailFragment.ARG_MEMBERROL),
                    intent.getIntExtra(CaseDetailFragment.ARG_ASSISTANCETYPEID, 42),
                    intent.getStringExtra(CaseDetailFragment.ARG_ASSISTANCEANRDESCRIPTION)
                ), false)
            if (intent.getBooleanExtra("PROMPT_USERREVIEW", false)) {
                askForReview { }
            }
        } else {
            // Si no viene con idCase me voy
            startActivity(
                AtvHistory.buildIntent(
                    this, AtvHistory.HistoryDestination.MISASISTENCIAS
                )
            )
            applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
            finish()
        }
    }
}
