/*
 * Runs as a started service that vibrates and plays the default ringtone for an incoming call,
 * then gives up after a timeout. Each onStartCommand cancels the current ringing coroutine and
 * starts a new one, so a repeated start restarts both the pattern and the 30-second timeout. When
 * the timeout ends, it calls TelemedHelper.clearCallNotification with stopRingingService set.
 * onDestroy, reached through stopRinging, stops the vibration and the sound and cancels the
 * pending timeout. The Launcher helpers are the only entry points shown.
 */
package com.zenneto.telemedsdk.waitingRoom

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import com.zenneto.telemedsdk.TelemedHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RingtonePlayingService : Service() {
    fun startRinging() {
        ringJob?.cancel()
        ringJob = GlobalScope.launch(Dispatchers.Main) {
                // Timings are in milliseconds, alternating off and on and starting with off. The
                // waveform loops until vibrator.cancel runs in onDestroy.
                val pattern = longArrayOf(0L, 400, 200, 400, 200, 400, 200, 400)
                // the pattern repeats from index 3
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(
                        VibrationEffect.createWaveform(pattern, 3),
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()
                    )
                } else {
                    vibrator.vibrate(pattern, 3)
                }

                // Sound starts one second after the vibration.
                delay(1000L)
                // If getRingtone returns null, there is no sound, but the vibration and the
                // timeout still go ahead.
                ringtone.also { it?.play() }
                Log.d("RingtonePlayingService", "Ringtone did begin from Push Notification")

                // 30 × 1000 gives 30000 ms. If the job is cancelled before then, by a restart or
                // by onDestroy, clearCallNotification is skipped.
                delay(timeoutSeconds * 1000L)
                Log.d("RingtonePlayingService", "Ringtone TimeOut $timeoutSeconds seconds")
                TelemedHelper.clearCallNotification(this@RingtonePlayingService, stopRingingService = true)

        }
    }

    /**
     * These are created on first use on the main thread and shared by startRinging and onDestroy.
     */
    private val defaultUri : Uri by lazy { RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) }
    private val ringtone : Ringtone? by lazy { RingtoneManager.getRingtone(this, defaultUri) }
    private val vibrator by lazy { getSystemService(VIBRATOR_SERVICE) as Vibrator }
    private val timeoutSeconds = 30
    /**
     * Holds only the current ringing coroutine; startRinging and onDestroy cancel it so two
     * timeouts never overlap.
     */
    private var ringJob : Job? = null

    /**
     * The job is cancelled here so its pending timeout cannot call clearCallNotification after the
     * service is gone.
     */
    override fun onDestroy() {
        vibrator.cancel()
        ringtone?.stop()
        ringJob?.cancel()
        ringJob = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("RingtonePlayingService", "onStartCommand Intent: $intent")
        startRinging()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object Launcher {
        fun startRinging(context: Context) {
            val intent = Intent(context, RingtonePlayingService::class.java)
            context.startService(intent)
        }

        /**
         * Same as startRinging: a running service gets a new onStartCommand, which restarts the ringing
         * and its timeout.
         */
        fun restart(context: Context) {
            val intent = Intent(context, RingtonePlayingService::class.java)
            context.startService(intent)
        }

        /**
         * This leads to onDestroy, which stops every part of the ringing.
         */
        fun stopRinging(context: Context) {
            context.stopService(Intent(context, RingtonePlayingService::class.java))
        }
    }
}
