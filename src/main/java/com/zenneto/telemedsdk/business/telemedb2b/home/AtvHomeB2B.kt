/*
 * Hosts a logged-in business user's home behind a bottom navigation bar. Its two tabs are built in
 * code, and each selection replaces the container's fragment without a back-stack entry. The help
 * and account fragments call back through IHomeActions to push the profile or affiliate screens,
 * or to leave. Profile edits go through IUpdateUser: it sends the fields to the business API and,
 * on a 200 answer, stores the returned info on the saved user before reporting to the caller.
 */
package com.zenneto.telemedsdk.business.telemedb2b.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import com.zenneto.telemedsdk.R
import com.zenneto.telemedsdk.ViewIds
import com.zenneto.telemedsdk.api.telemedbusinessapi.IHomeActions
import com.zenneto.telemedsdk.api.telemedbusinessapi.IUpdateUser
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.UpdateWithRequiredFieldsParams
import com.zenneto.telemedsdk.business.telemedb2b.assistance.AtvAssistance
import com.zenneto.telemedsdk.business.telemedb2b.login.AtvLogin
import com.zenneto.telemedsdk.databinding.BottomNavigationBinding
import com.zenneto.telemedsdk.utils.SessionPreferences
import com.zenneto.telemedsdk.utils.TelemedActivity

/**
 * Home of a logged-in business user: a help tab (assistance, consultations) and an account tab
 * (personal data, affiliate data, log out).
 */
class AtvHomeB2B : TelemedActivity(), IHomeActions, IUpdateUser {

    companion object {
        /**
         * Item ids of the two tabs. The selection listener compares against them, and any id other
         * than TAB_ACCOUNT shows help.
         */
        private const val TAB_HELP = 1
        private const val TAB_ACCOUNT = 2

        fun getIntent(ctx: Context) = Intent(ctx, AtvHomeB2B::class.java)
    }

    private lateinit var binding: BottomNavigationBinding

    override fun getContainerId(): Int = ViewIds.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bottomNavigation.menu.add(Menu.NONE, TAB_HELP, Menu.NONE, R.string.tlm_home_help)
        binding.bottomNavigation.menu.add(Menu.NONE, TAB_ACCOUNT, Menu.NONE, R.string.tlm_home_account)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val fragment = if (item.itemId == TAB_ACCOUNT) AccountFragment.newInstance() else HelpFragment.newInstance()
            // Tab switches leave the back stack empty, so back from a tab closes the home screen
            // rather than stepping through earlier tabs.
            showFragment(fragment, false, Transition.NINGUNA)
            true
        }
        if (savedInstanceState == null) {
            // Setting the selection fires the listener, which shows the first fragment. After
            // recreation the fragment manager restores the shown fragment instead.
            binding.bottomNavigation.selectedItemId = TAB_HELP
        }
    }

    override fun personalData() {
        // Pushed on the back stack with a slide, so back returns to the account tab.
        showFragment(BusinessProfileFragment.create(), true, Transition.ENTRAR_DERECHA)
    }

    override fun affiliateData() {
        showFragment(FormFieldsFragment.newInstance(), true, Transition.ENTRAR_DERECHA)
    }

    /**
     * The account tab has already cleared the stored session.
     */
    override fun closeSession() {
        startActivity(AtvLogin.getIntent(this))
        // Finishing keeps the home screen from staying under the login screen.
        finish()
    }

    override fun openNeedAssistance() {
        startActivity(AtvAssistance.newIntent(this))
    }

    /**
     * On success the stored user takes the updated info, so the profile shows it from now on.
     */
    override fun updateWithRequiredFields(params: UpdateWithRequiredFieldsParams, callback: (success: Boolean?) -> Unit) {
        TelemedBusinessApi().getUpdateWithRequiredFields(params) { response ->
            val success = response != null && response.statusCode == 200
            if (success) {
                // With no stored user nothing is saved, but the callback still reports success.
                SessionPreferences().getBusinessUser(this)?.let { user ->
                    user.businessUserInfo = response!!.responseEntity
                    SessionPreferences().saveBusinessUser(this, user)
                }
            }
            callback(success)
        }
    }
}
