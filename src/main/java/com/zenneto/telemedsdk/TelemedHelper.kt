/*
 * Posts and clears the incoming-call notification and ringtone, routes into the waiting room, home
 * or login screens, and derives the three API base URLs from the selected environment.
 * setEnvironment and initialize set the environment, which the URL getters read on every access.
 * The notification's tap and its reject and mute actions all open VideoCallActivity.
 * clearCallNotification cancels the same notification id 7. Patient names are kept in the
 * "TELEMED" preferences under the turn token, so later calls can recover them from the token
 * alone.
 */
package com.zenneto.telemedsdk

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import com.zenneto.telemedsdk.R as shSdkR
import com.zenneto.telemedsdk.api.DefaultParametersParams
import com.zenneto.telemedsdk.api.TelemedApi
import com.zenneto.telemedsdk.api.dto.FilterTelemedUser
import com.zenneto.telemedsdk.api.dto.ParamsGetCurrentTurn
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessPlan
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessUser
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.business.telemedb2b.home.AtvHomeB2B
import com.zenneto.telemedsdk.business.telemedb2b.login.AtvLogin
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField
import com.zenneto.telemedsdk.utils.SessionPreferences
import com.zenneto.telemedsdk.videocall.VideoCallActivity
import com.zenneto.telemedsdk.waitingRoom.RingtonePlayingService
import com.zenneto.telemedsdk.waitingRoom.WaitingRoomActivity
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TelemedHelper {

    /**
     * Maps each environment to the suffix spliced into the host names. PRE and ACLIVEPRE share
     * "p", and TELEMEDICINA_AC and PROD add nothing, so each of those pairs reaches the same
     * hosts.
     */
    enum class Environment2(val suffix: String) {
        DEV("d"),
        QA("qa"),
        PRE("p"),
        ACLIVEPRE("p"),
        TELEMEDICINA_AC(""),
        PROD("")
    }

    /**
     * Stays null until setEnvironment runs. While null, the URL getters use an empty suffix, which
     * gives the same hosts as PROD.
     */
    var environment: Environment2? = null
        private set

    val apiBaseUrl: String get() = System.getProperty("zenneto.telemed.host", "https://telemedapi${environment?.suffix ?: ""}.healthdesk.example/")
    val businessApiBaseUrl: String get() = System.getProperty("zenneto.telemedbusiness.host", "https://telemedbusinessapi${environment?.suffix ?: ""}.healthdesk.example/")
    val businessRcApiBaseUrl: String get() = System.getProperty("zenneto.telemedbusinessrc.host", "https://telemedbusinessrcapi${environment?.suffix ?: ""}.healthdesk.example/")

    /**
     * initialize passes this back into setEnvironment, so a key set earlier survives
     * re-initialization unchanged.
     */
    var lastSessionKey: String = ""
        private set

    var appName: String = ""
        private set

    val platform = "ANDROID"

    /**
     * Only Spanish and Portuguese pass through, compared ignoring case. Any other default
     * language, such as "fr", yields "en".
     */
    val languageCode: String
        get() = when {
            Locale.getDefault().language.equals("es", true) -> "es"
            Locale.getDefault().language.equals("pt", true) -> "pt"
            else -> "en"
        }

    val isTestMode = false
    var waitingList = ArrayList<FormField>()

    /**
     * Changed only by the two waiting-list callbacks below. initialize reads it to decide whether
     * to notify and ring.
     */
    var isWaitingListInForeground: Boolean = false
        private set

    /**
     * Copied from the business plan in routeAfterBusinessLookup. It is false until a lookup
     * returns a plan, and a null plan leaves the previous value in place.
     */
    private var closeSessionOnHangUp: Boolean = false
    val isCloseSessionOnHangUp: Boolean get() = closeSessionOnHangUp

    /**
     * Configura el entorno de comunicación de TelemedSDK
     *
     *
     * @param environment debe tener **ANTES de la const string** de "-"
     * Las opciones disponibles son:
     * - **DEV**: "-DEV"
     * - **QA**:  "-QA"
     * - **PRE**: "-PRE"
     * - **ACLIVEPRE**: "-ACLIVEPRE"
     * - **TELEMEDICINA_AC**: "-TELEMEDICINA AC"
     * - **PROD**: cualquier otro valor
     */
    fun setEnvironment(environment: String, sessionKey: String?, isTestingMode: Boolean) {
        // A null session key is stored as an empty string.
        lastSessionKey = sessionKey ?: ""

        // Matching is exact and case-sensitive, so "-dev", or "DEV" without the dash, falls
        // through to PROD.
        this.environment = when (environment) {
            "-DEV"     -> Environment2.DEV
            "-QA"      -> Environment2.QA
            "-PRE"     -> Environment2.PRE
            "-ACLIVEPRE" -> Environment2.ACLIVEPRE
            "-TELEMEDICINA AC" -> Environment2.TELEMEDICINA_AC
            else                       -> Environment2.PROD
        }
    }

    /**
     * SDK init
     *
     * @param ctx Context de la Activity que inicializa la librería
     * @param finalActivityIntent Intent con la Activity a la cual se quiere volver
     * después de salir de la WaitingList
     */
    fun initialize(
        ctx: Context,
        turnToken: String,
        finalActivityIntent: Intent,
        environment: String,
        appName: String
    ) {
        this.appName = appName
        // Re-applies the stored session key, so initializing does not erase a key set by an
        // earlier setEnvironment call.
        setEnvironment(environment, lastSessionKey, (environment == "-DEV" || environment == "-QA" || environment == "-PRE"))
        // The empty callback means nothing in this method waits on the configuration sync before
        // posting the notification.
        ConfigCache.syncConfigurables(appName, DrawableIds2.configResource) { }
        // When the waiting list is already showing, neither the notification nor the ringtone is
        // started.
        if (!isWaitingListInForeground) {
            showCallNotificationIfAllowed(ctx, turnToken, finalActivityIntent)
        }
    }

    fun fetchPushToken(listener: (String) -> Unit) {
        // Reading the result of a failed task throws, so on failure the listener receives an empty
        // string instead of a token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = try {
                task.result
            } catch (e: Exception) {
                ""
            }
            listener(token)
        }
    }

    fun showCallNotificationIfAllowed(ctx: Context, turnToken: String, finalActivityIntent: Intent) {
        // Without notification permission, both the notification and the ringing are skipped, so
        // no ringtone plays without a visible way to stop it.
        // Before Android 13 notifications need no runtime permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(ctx, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            showIncomingCallNotification(ctx, turnToken, finalActivityIntent)
            // Ringing starts only after the notification has been posted, so its mute and reject
            // actions are available while the ringtone plays.
            RingtonePlayingService.startRinging(ctx)
        }
    }

    // callback when the waiting list returns to the foreground
    fun onWaitingListReturnedToForeground() {
        // Read by initialize, which posts no call notification while this is true.
        isWaitingListInForeground = true
        Log.d("PUSH_NOTIFICATION", "TelemedHelper.WaitingListReturnedToForeground")
    }

    // callback when the waiting list moves to the background
    fun onWaitingListMovedToBackground() {
        isWaitingListInForeground = false
        Log.d("PUSH_NOTIFICATION", "TelemedHelper.WaitingListMovedToBackground()")
    }

    fun startWaitingRoomForPatient(ctx: Context, turnToken: String, patientName: String, finalActivityIntent: Intent) {
        // Stores the patient name under the turn token first. resumeWaitingRoom and
        // routeAfterBusinessLookup can then recover it from the token alone.
        setStoredValue(ctx, turnToken, patientName)
        startWaitingRoom(ctx, turnToken, patientName, finalActivityIntent)
    }

    fun resumeWaitingRoom(ctx: Context, turnToken: String, finalActivityIntent: Intent) {
        // If no name was stored for this token, the waiting room receives an empty string.
        startWaitingRoom(ctx, turnToken, getStoredValue(ctx, turnToken), finalActivityIntent)
    }

    fun isAppInForeground(): Boolean {
        // getMyMemoryState fills the passed object with this process's state. A merely visible
        // process also counts as foreground.
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }

    fun fetchBusinessConfig(ctx: Context, companyName: String) {
        // The company name replaces any app name set by initialize.
        appName = companyName
        // The user is read before the network call, so routing uses the session as it was when
        // this was called.
        val businessUser = SessionPreferences().getBusinessUser(ctx)
        TelemedBusinessApi().getBusiness(BusinessParams(companyName)) { business ->
            routeAfterBusinessLookup(ctx, businessUser, business)
        }
    }

    fun fetchCurrentTurn(userToken: String, listener: (currentTurn: String?) -> Unit) {
        val body = DefaultParametersParams(ParamsGetCurrentTurn(FilterTelemedUser(userToken)))
        // Runs on the main dispatcher, so the listener is called on the main thread. A null API
        // interface, a null response or any exception gives the listener null. The scope is not
        // kept, so nothing here cancels the request.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val currentTurn = TelemedApi.telemedApiInterface?.getCurrentTurn(body)
                listener(currentTurn?.responseScalar)
            } catch (e: Exception) {
                listener(null)
            }
        }
    }

    fun setStoredFlag(ctx: Context, flagState: Boolean) {
        SessionPreferences().setTemporalSession(ctx, flagState)
    }

    fun hasStoredFlag(ctx: Context): Boolean {
        return SessionPreferences().isTemporalSession(ctx)
    }
    fun getStoredUserToken(ctx: Context): String = SessionPreferences().getTurnToken(ctx)

    /** auxFunctions */
    private fun routeAfterBusinessLookup(context: Context, businessUser: BusinessUser?, business: BusinessPlan?) {
        // A null plan skips this assignment, so closeSessionOnHangUp keeps its previous value.
        business?.let {
            closeSessionOnHangUp = it.closeSessionOnHangUp
        }
        // The calling activity is closed before the next screen starts. The isFinishing check
        // avoids finishing it twice.
        if (context is AppCompatActivity) {
            if(!context.isFinishing){ context.finish() }
        }
        // A null businessUserInfo also passes this test, because a null id is not equal to 0. Only
        // a missing user or an id of 0 goes to login.
        if (businessUser != null && businessUser.businessUserInfo?.id != 0) {
            val turnToken = SessionPreferences().getTurnToken(context)
            if (turnToken.isNotEmpty()) {
                // The patient name is stored under the turn token.
                val patientName = getStoredValue(context, turnToken)
                // The home screen becomes the destination after the waiting room. NEW_TASK with
                // CLEAR_TOP lets it start from this context and reuse an existing home instance.
                val intent = AtvHomeB2B.getIntent(context).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                // The turn token and patient name come from the same preferences that
                // startWaitingRoomForPatient wrote.
                startWaitingRoom(context, turnToken, patientName, intent)
            } else {
                context.startActivity(AtvHomeB2B.getIntent(context))
            }
        } else {
            context.startActivity(AtvLogin.getIntent(context))
        }
    }

    private fun startWaitingRoom(context: Context, turnToken: String, patientName: String, finalActivityIntent: Intent) {
        // The waiting room is started before the caller is closed. For a context that is not an
        // AppCompatActivity, the cast throws and is swallowed, so only the start happens.
        context.startActivity(WaitingRoomActivity.getIntent(context, turnToken, patientName, finalActivityIntent))
        try {
            val activity = context as AppCompatActivity
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            activity.finishAffinity()
            activity.finish()
        } catch (e: Exception) {
        }
    }

    private fun setStoredValue(context: Context, key: String, value: String) {
        context.getSharedPreferences("TELEMED", MODE_PRIVATE).edit {
            putString(key, value)
        }
    }

    private fun getStoredValue(context: Context, key: String): String {
        // A missing key yields an empty string, never null.
        return context.getSharedPreferences("TELEMED", MODE_PRIVATE).getString(key,"") ?: ""
    }

    private fun showIncomingCallNotification(context: Context, turnToken: String, intentWhereToReturn: Intent) {
        // clearCallNotification uses the same id, so a new call replaces the earlier notification
        // instead of adding a second one.
        val NOTIFICATION_ID = 7
        val notification: Notification =
            buildCallNotification(context, context.getString(shSdkR.string.telemed_notification_text), turnToken, intentWhereToReturn)

        // From Android O the channel must exist before notifying. Re-creating an existing channel
        // does not change its sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = createNotificationChannel()
            // Configure the notification channel.
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build()
            notificationChannel.setSound(Settings.System.DEFAULT_RINGTONE_URI, audioAttributes)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
            notificationManager.notify(NOTIFICATION_ID, notification)
        } else {
            val notificationManager = NotificationManagerCompat.from(context)
            // Below Android O, posting also depends on this permission check reporting granted.
            if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                notificationManager.notify(NOTIFICATION_ID, notification)
            }
        }
    }

    fun clearCallNotification(ctx: Context, stopRingingService: Boolean) {
        if (stopRingingService) {
            // Callers pass false to remove the notification while the ringtone keeps playing.
            RingtonePlayingService.stopRinging(ctx)
        }
        val NOTIFICATION_ID = 7
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(createNotificationChannel())
            notificationManager.cancel(NOTIFICATION_ID)
        } else {
            val notificationManager =
                NotificationManagerCompat.from(ctx)
            notificationManager.cancel(NOTIFICATION_ID)
        }
    }

    fun createNotificationChannel(): NotificationChannel {
        // The id "TELEMED" must match the channel id given to the builder in
        // buildCallNotification. High importance allows heads-up display.
        return NotificationChannel("TELEMED", "TELEMED", NotificationManager.IMPORTANCE_HIGH)
    }

    /**
     * Builds a notification for an incoming call.
     */
    private fun buildCallNotification(
        context: Context,
        text: String,
        turnToken: String,
        intentWhereToReturn: Intent
    ): Notification {
        // flow para ir a la llamada
        var intent = VideoCallActivity.getVideoCallIntent(context, turnToken, intentWhereToReturn)
        // The request codes 1, 2 and 3 keep the three PendingIntents separate. Intents that differ
        // only in extras compare equal, so with a shared code FLAG_UPDATE_CURRENT would overwrite
        // one with another. From Android S a mutability flag is required, so FLAG_IMMUTABLE is
        // added.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val builder = NotificationCompat.Builder(context, "TELEMED")
        // Ongoing stops the user from swiping the notification away. Auto-cancel still removes it
        // when the content is tapped.
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        builder.setContentTitle("Telemed")
        builder.setContentText(text)
        builder.setSmallIcon(DrawableIds2.notificationIcon)
        builder.setColor(
            ResourcesCompat.getColor(context.resources, DrawableIds.notificationColor, null))
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
        // The full-screen intent reuses the tap intent, so on a locked screen the call screen can
        // open directly.
        builder.setFullScreenIntent(pendingIntent, true)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setOngoing(true)

        // add actions
        // flow para rechazar la llamada
        intent = VideoCallActivity.getRejectIntent(context, turnToken, intentWhereToReturn)
        // Request code 2 belongs to the reject action, which opens VideoCallActivity through
        // getRejectIntent.
        val rejectIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        builder.addAction(
            NotificationCompat.Action.Builder(
                    DrawableIds2.notificationIcon,
                context.getString(shSdkR.string.telemed_reject),
                rejectIntent
            ).build()
        )
        // flow para silenciar el ringtone
        intent = VideoCallActivity.getMuteRingtoneIntent(context, turnToken, intentWhereToReturn)
        // Request code 3 belongs to the mute action.
        val muteRingtoneIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 3, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        builder.addAction(
                NotificationCompat.Action.Builder(
                    DrawableIds2.notificationIcon,
                context.getString(shSdkR.string.telemed_mute),
                muteRingtoneIntent
            )
            .build()
        )
        // Before Android O the ringtone comes from here. From O on, the channel sound set in
        // showIncomingCallNotification decides, and a channel's sound cannot be changed after it
        // is first created.
        builder.setSound(Settings.System.DEFAULT_RINGTONE_URI, AudioManager.STREAM_RING)
        // The caller posts the result under id 7 on the "TELEMED" channel.
        return builder.build()
    }
}
