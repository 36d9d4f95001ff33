/*
 * Gives the SDK's screens one shared way to navigate and to wait. Subclasses name their fragment
 * container. showFragment replaces its content, optionally with a slide and a back-stack entry,
 * and shows or hides the action bar as the fragment asks. The back callback registered in onCreate
 * runs navigateBack, which respects fragments that must not be dismissed. A single loading dialog
 * is shown and hidden through showLoading and hideLoading, and it is also dismissed when the
 * screen is destroyed.
 */
package com.zenneto.telemedsdk.utils

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zenneto.telemedsdk.R
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Base of the SDK's screens: fragment navigation inside the screen's container, back handling,
 * a blocking loading indicator and analytics.
 */
abstract class TelemedActivity : AppCompatActivity() {

    /**
     * NINGUNA commits with no animation. ENTRAR_DERECHA slides the new fragment in from the right.
     */
    enum class Transition {
        NINGUNA,
        ENTRAR_DERECHA
    }

    /**
     * Id of the view that holds this screen's fragments; 0 for screens without fragments.
     */
    abstract fun getContainerId(): Int

    /**
     * Registered in onCreate. By default back pops the fragment stack, then closes the screen.
     */
    open val onBackPressedHandler: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    /**
     * At most one dialog exists at a time; the field is null when none is showing.
     */
    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed. A subclass's override of onBackPressedHandler is already initialized by now
        // and is the one registered.
        onBackPressedDispatcher.addCallback(this, onBackPressedHandler)
    }

    override fun onDestroy() {
        // A dialog still showing when the activity goes away would leak its window.
        hideLoading()
        super.onDestroy()
    }

    fun firebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(this)

    fun showFragment(fragment: Fragment, addToBackStack: Boolean, transition: Transition) {
        // Committing on a destroyed activity would throw.
        if (isDestroyed) return
        // Showing a new fragment ends any wait, and any open keyboard is closed.
        hideLoading()
        onFragmentViewClicked()
        val transaction = supportFragmentManager.beginTransaction()
        if (transition == Transition.ENTRAR_DERECHA) {
            // Four animations: enter and exit for the push, then enter and exit for the pop when
            // back reverses it.
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
        }
        transaction.replace(getContainerId(), fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        // Allowing state loss lets results that arrive after onSaveInstanceState still change the
        // screen, though such a change is not restored later.
        transaction.commitAllowingStateLoss()
        // Only a BaseFragment that answers false hides the bar; any other fragment shows it.
        if ((fragment as? BaseFragment)?.showsToolbar() == false) supportActionBar?.hide() else supportActionBar?.show()
    }

    /**
     * A fragment that is not dismissible keeps the screen as it is; otherwise the fragment stack
     * is popped, and with an empty stack the screen closes.
     */
    fun navigateBack() {
        // Screens whose container is 0 skip the lookup, since no fragment can sit there.
        val current = if (getContainerId() != 0) supportFragmentManager.findFragmentById(getContainerId()) else null
        if (current is BaseFragment && !current.isDismissible()) return
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Opens the next screen in place of this one.
     */
    fun navigateTo(intent: Intent) {
        startActivity(intent)
        finish()
    }

    fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    fun showLoading() {
        // Keeps a second dialog from being stacked over the first.
        if (loadingDialog?.isShowing == true) return
        loadingDialog = Dialog(this).apply {
            setContentView(ProgressBar(context))
            // Not cancelable, so neither back nor an outside tap can close it; only hideLoading
            // does.
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * An image picked for upload could not be shown, so the upload screen is closed.
     */
    fun onImageLoadError() {
        // Pops the top back-stack entry, whichever fragment that is.
        supportFragmentManager.popBackStack()
    }

    /**
     * A tap on a fragment's background hides the keyboard.
     */
    fun onFragmentViewClicked() {
        // With nothing focused there is no keyboard to hide.
        val view = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
