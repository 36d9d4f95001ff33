/*
 * Runs a video-call screen. It inflates DashboardBinding and requests camera, microphone and
 * internet permissions; once they are held, it tells the host's CallListener to start the call.
 * Button taps go to that listener, and the video and mic button pairs swap visibility so only the
 * opposite action shows. The host calls back into the public methods to place the patient and
 * doctor views, to switch between the pre-call and in-call layouts and to tint the end-call
 * button. Doctor details come through the activity-scoped VideoCallViewModel, and a Handler hides
 * the in-call controls three seconds after they are shown.
 */
package com.zenneto.telemedsdk.videocall

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.activityViewModels
import com.zenneto.telemedsdk.DrawableIds
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.api.dto.ResponseGetUserEntity
import com.zenneto.telemedsdk.databinding.DashboardBinding
import com.zenneto.telemedsdk.utils.BaseFragment
import com.zenneto.telemedsdk.utils.loadImageSimple
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import kotlin.math.roundToInt

private const val VIDEO_CALL_PERMISSIONS_REQUEST_CODE = 124

class VideoCallFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

    private var _binding: DashboardBinding? = null
    /**
     * Throws if accessed before onCreateView has set the backing field.
     */
    private val binding get() = _binding!!
    override fun isDismissible(): Boolean = false
    private lateinit var mListener: CallListener

    /**
     * Scoped to the activity, so this instance is shared with the host activity and any other
     * fragment that asks for it the same way.
     */
    val viewModel: VideoCallViewModel by activityViewModels()

    companion object Factory {
        fun createInstance() = VideoCallFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement CallListener, or this cast throws ClassCastException
        // when the fragment attaches.
        mListener = context as CallListener
    }

    /**
     * The no-argument constructor binds to the looper of the thread that constructs the fragment.
     */
    private val handler = Handler()
    /**
     * Kept as one instance so removeCallbacks in showControls can cancel a pending hide.
     */
    private val hideRunnable = Runnable { runHideControls() }

    private fun runHideControls() {
        hideCallControls()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted/Denied and the
        // @AfterPermissionGranted rerun of requestVideoCallPermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonOne.setOnClickListener(::onPrimaryButtonClick)
        binding.buttonSeven.setOnClickListener(::onSecondaryButtonClick)
        binding.iconButtonThree.setOnClickListener(::onVideoOnClick)
        binding.iconButtonTwo.setOnClickListener(::onVideoOffClick)
        binding.iconButtonFive.setOnClickListener(::onMicOnClick)
        binding.iconButtonFour.setOnClickListener(::onMicOffClick)
        binding.iconButtonOne.setOnClickListener(::onSpeakerClick)
        binding.buttonTwo.setOnClickListener(::onHangUpClick)
        binding.buttonEight.setOnClickListener(::onSwitchCameraClick)
        // Runs on every view creation; if permissions are already held, the call starts here at
        // once.
        requestVideoCallPermissions()

        // Logs the current value, which is null until the ViewModel has loaded it.
        Log.d("VideoCallFragment", "Doctor RESPUESTA:\n ${viewModel.doctorInfo.value?.userInfo?.Name}")
        // Null emissions are skipped, and the observer stops with the view lifecycle.
        viewModel.doctorInfo.observe(viewLifecycleOwner) { it?.let(::onDoctorInfoLoaded) }
    }

    private fun onPrimaryButtonClick(view: View) {
        mListener.onPrimaryAction()
    }

    private fun onSecondaryButtonClick(view: View) {
        mListener.onSecondaryAction()
    }
    private fun onVideoOnClick(view: View) {
        mListener.setVideoEnabled(true)
        // Turning video on hides this button and shows iconButtonTwo, the button that turns it
        // off, so only one of the pair is visible.
        binding.iconButtonThree.visibility = View.GONE
        binding.iconButtonTwo.visibility = View.VISIBLE
    }
    private fun onVideoOffClick(view: View) {
        mListener.setVideoEnabled(false)
        binding.iconButtonThree.visibility = View.VISIBLE
        binding.iconButtonTwo.visibility = View.GONE
    }
    private fun onMicOnClick(view: View) {
        // Mirrors the video pair: iconButtonFive enables audio, iconButtonFour disables it.
        mListener.setAudioEnabled(true)
        binding.iconButtonFive.visibility = View.GONE
        binding.iconButtonFour.visibility = View.VISIBLE

    }
    private fun onMicOffClick(view: View) {
        mListener.setAudioEnabled(false)
        binding.iconButtonFive.visibility = View.VISIBLE
        binding.iconButtonFour.visibility = View.GONE
    }
    private fun onSpeakerClick(view: View) {
        // Always passes true; there is no matching call that turns the speaker off.
        mListener.setSpeakerEnabled(true)
    }
    private fun onHangUpClick(view: View) {
        mListener.endCall()
    }
    private fun onSwitchCameraClick(view: View) {
        mListener.switchCamera()
    }

    private fun onDoctorInfoLoaded(response: ResponseGetUserEntity) {
        Log.d("VideoCallFragment", "getDoctorInfoRequest RESPUESTA:\n $response")

        binding.textFour.text = "Dr. ${response.userInfo.Name} ${response.userInfo.LastName}"
        // A null or empty URL hides both the card and the image. Otherwise the image loads with
        // callerPlaceholder as the fallback.
        if(response.image.Url.isNullOrEmpty()) {
            binding.cardView.visibility = View.GONE
            binding.imageView.visibility = View.GONE
        } else {
            binding.imageView.loadImageSimple(
                 response.image.Url,
                 DrawableIds.callerPlaceholder
             )
            binding.cardView.visibility = View.VISIBLE
            binding.imageView.visibility = View.VISIBLE

        }
    }

    /**
     * After every permission in perms is granted, EasyPermissions calls this method again, and the
     * hasPermissions branch then starts the call.
     */
    @AfterPermissionGranted(VIDEO_CALL_PERMISSIONS_REQUEST_CODE)
    private fun requestVideoCallPermissions() {
        // INTERNET is a normal permission granted at install, so in practice the check depends on
        // camera and microphone.
        val perms = arrayOf(
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            mListener.startCall()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(ResourceIds.permissionsRationale),
                VIDEO_CALL_PERMISSIONS_REQUEST_CODE,
                *perms
            )
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Log.d("PermissionsGranted", "$perms")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Denial is only logged, so the call does not start until the permissions are granted on a
        // later request.
        Log.d("PermissionsDenied", "$perms")
    }

    fun hidePublisher() {
        // INVISIBLE keeps frameOne's layout space, unlike GONE.
        binding.frameOne.visibility = View.INVISIBLE
        hideCallControls()
    }

    fun showPublisher() {
        binding.frameOne.visibility = View.VISIBLE
        showControls()
    }

    // Scale for the publisher view when the doctor view is added; only the first add shrinks it.
    private var publisherScale = 0.25f
    /**
     * Expects addPatientView to have run first, since getChildAt(0) on an empty frameOne returns
     * null and the listener call would throw. On the first call, an 800x1200 frameOne animates to
     * 200x300. Later calls animate to the current size, which changes nothing.
     */
    fun addDoctorView(doctorView: View) {
        binding.frameTwo.addView(doctorView)
        animateViewSize(binding.frameOne, publisherScale)
        publisherScale = 1.0f
        doctorView.setOnClickListener(::onDoctorViewTapped)
        binding.frameOne.getChildAt(0).setOnClickListener(::onPublisherViewTapped)
    }

    private fun onDoctorViewTapped(view: View) {
        showControls()
    }

    private fun onPublisherViewTapped(view: View) {
        showControls()
    }

    private fun animateViewSize(view: View, scale: Float) {
        // Both animators start at the view's current measured size and end at the rounded scaled
        // size, for example a width of 1081 times 0.25, which is 270.25 and rounds to 270.
        val widthAnimator = ValueAnimator.ofInt(view.width, (view.width * scale).roundToInt()).apply {
            duration = 1500
            addUpdateListener { view.updateWidth(it) }
        }
        val heightAnimator = ValueAnimator.ofInt(view.height, (view.height * scale).roundToInt()).apply {
            duration = 1500
            addUpdateListener { view.updateHeight(it) }
        }
        val animatorSet = AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            // with() runs width and height together, and the interpolator set on the AnimatorSet
            // applies to both.
            play(heightAnimator).with(widthAnimator)
        }
        animatorSet.start()
    }

    private fun View.updateWidth(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        // Each frame writes the animated value into layoutParams, and requestLayout makes it take
        // effect. This requires the view to have layout params, that is, to be attached.
        layoutParams.width = value
        requestLayout()
    }

    private fun View.updateHeight(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        layoutParams.height = value
        requestLayout()
    }

    fun addPatientView(patientView: View) {
        // A View may have only one parent, and addView throws IllegalStateException otherwise, so
        // the view is first detached from wherever it was.
        if (patientView.parent != null) {
            (patientView.parent as ViewGroup).removeView(patientView)
        }
        binding.frameOne.addView(patientView)
    }


    // Shows the in-call controls; when autoHide is true they hide again after three seconds.
    fun showControls(autoHide: Boolean = true) {
        // Pre-call elements and the doctor's card and image are hidden, while the in-call bar,
        // texts and buttons are shown.
        binding.buttonOne.visibility = View.INVISIBLE
        binding.buttonSeven.visibility = View.INVISIBLE
        binding.textFour.visibility = View.INVISIBLE
        binding.textThree.visibility = View.INVISIBLE
        binding.cardView.visibility = View.INVISIBLE
        binding.imageView.visibility = View.INVISIBLE
        binding.buttonEight.visibility = View.VISIBLE
        binding.layoutTop.visibility = View.VISIBLE
        binding.textOne.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.VISIBLE
        binding.textTwo.visibility = View.VISIBLE
        binding.buttonTwo.visibility = View.VISIBLE
        binding.iconButtonOne.visibility = View.VISIBLE
        // Cancelling first means repeated taps restart the three-second timer instead of stacking
        // hides.
        handler.removeCallbacks(hideRunnable)
        if (autoHide) handler.postDelayed(hideRunnable, 3_000)
    }

    /**
     * Hides all thirteen views that showControls touches, but does not cancel a hide that is
     * already posted.
     */
    private fun hideCallControls() {
        binding.buttonOne.visibility = View.INVISIBLE
        binding.buttonSeven.visibility = View.INVISIBLE
        binding.textFour.visibility = View.INVISIBLE
        binding.textThree.visibility = View.INVISIBLE
        binding.cardView.visibility = View.INVISIBLE
        binding.imageView.visibility = View.INVISIBLE
        binding.buttonEight.visibility = View.INVISIBLE
        binding.layoutTop.visibility = View.INVISIBLE
        binding.textOne.visibility = View.INVISIBLE
        binding.layoutBottom.visibility = View.INVISIBLE
        binding.textTwo.visibility = View.INVISIBLE
        binding.buttonTwo.visibility = View.INVISIBLE
        binding.iconButtonOne.visibility = View.INVISIBLE
    }

    fun showPreCallLayout() {
        binding.buttonOne.visibility = View.VISIBLE
        // Undoes all three changes made by disableCallButton. cardView and imageView are left as
        // they were.
        binding.buttonOne.isEnabled = true
        binding.buttonOne.alpha = 1.0f
        binding.buttonSeven.visibility = View.VISIBLE
        binding.textFour.visibility = View.VISIBLE
        binding.textThree.visibility = View.VISIBLE
        binding.buttonEight.visibility = View.INVISIBLE
        binding.layoutTop.visibility = View.INVISIBLE
        binding.textOne.visibility = View.INVISIBLE
        binding.layoutBottom.visibility = View.INVISIBLE
        binding.textTwo.visibility = View.INVISIBLE
        binding.buttonTwo.visibility = View.INVISIBLE
        binding.iconButtonOne.visibility = View.INVISIBLE
    }

    /**
     * The call button is hidden, disabled and dimmed in one step, and showPreCallLayout reverses
     * all three.
     */
    fun disableCallButton() {
        binding.buttonOne.visibility = View.INVISIBLE
        binding.buttonOne.isEnabled = false
        binding.buttonOne.alpha = 0.5f
    }

    fun setIconTintWhite() {
        // Index 1 of compoundDrawables is the top drawable and is null if none is set. mutate
        // keeps the tint from reaching other drawables that share its state.
        val drawableTop = binding.buttonTwo.compoundDrawables[1].mutate()
        // BlendModeColorFilter exists only from API 29, so older devices use the PorterDuff
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawableTop.colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_IN)
        } else {
            drawableTop.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }
    }

    fun setIconTintRed() {
        // Same as setIconTintWhite but with red; the last call made decides the tint.
        val drawableTop = binding.buttonTwo.compoundDrawables[1].mutate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawableTop.colorFilter = BlendModeColorFilter(Color.RED, BlendMode.SRC_IN)
        } else {
            drawableTop.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
        }
    }

    fun clearDoctorView() {
        binding.frameTwo.removeAllViews()
        // Passes false so the controls stay visible with no posted hide once the doctor view is
        // gone.
        showControls(false)
    }

    fun clearPublisherView() {
        // Clears the doctor frame and shows the controls first, then empties the patient frame.
        clearDoctorView()
        binding.frameOne.removeAllViews()
    }
}
