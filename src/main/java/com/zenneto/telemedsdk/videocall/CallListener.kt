package com.zenneto.telemedsdk.videocall

/**
 * Implemented by the activity hosting the call screens (VideoCallFragment, CallOptionsFragment,
 * CallEndedFragment, ImageUploadFragment).
 */
interface CallListener {
    fun startCall()
    fun endCall()
    fun setVideoEnabled(enabled: Boolean)
    fun setAudioEnabled(enabled: Boolean)
    fun setSpeakerEnabled(enabled: Boolean)
    fun switchCamera()
    fun onPrimaryAction()
    fun onSecondaryAction()
    /**
     * The flag the end screen was created with: true when the patient ended the call here, false
     * when the doctor or the server did.
     */
    fun onCallEnded(wasResumable: Boolean)
    fun onReconnect()
    fun onDismiss()
    fun uploadImage(base64Image: String, listener: (String?) -> Unit)
    /**
     * The URL is sent to the doctor as a "patient-image" signal.
     */
    fun onImageUploaded(imageUrl: String)
}
