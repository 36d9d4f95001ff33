/*
 * Handles Firebase Cloud Messaging token updates and push messages. A new token is stored and
 * subscribed only for a current user with a positive id. Each message is routed by its upper-cased
 * Type field: telemedicine types start TelemedHelper, and the others build an Intent for
 * showNotification, which wraps it in a PendingIntent and posts it. Most handlers open a screen
 * directly when TelemedHelper reports the app in the foreground. Otherwise they route through the
 * splash intent, with extras naming the message type.
 */
package com.zenneto.zenneto.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.home.AtvHome
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.history.AtvHistory
import com.zenneto.zenneto.preapp.AtvSplash
import com.zenneto.zenneto.reimbursement.update.AtvReintegroModificar
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.UrlLauncher
import com.zenneto.telemedsdk.TelemedHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Locale

class MyFirebaseMessagingService :
		FirebaseMessagingService() {

	private fun getNotificationIcon(): Int {
		return R.drawable.ic_stat_name
	}

	override fun onNewToken(newToken: String) {
		super.onNewToken(newToken)

		val currentUser = Pasajero.usuarioActual(applicationContext)
		val userId = currentUser.id
		// An id of zero or below counts as no signed-in user, and the token is then neither saved
		// nor sent.
		if (userId > 0) {
			AppPreferences.savePushToken(applicationContext, newToken)
			MyACApiClient.subscribeNotifications(
				applicationContext,
				userId,
				newToken
			) { result, code ->
				onTokenRegistered(
					result,
					code
				)
			}
		}
	}

	/**
	 * Only logs the outcome: code is ignored and nothing is retried here.
	 */
	private fun onTokenRegistered(result: Boolean, code: Int) {
		val status = if (result) "success" else "failure"
		Log.d("PUSHTOKEN", "registerGCMToken $status")
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		Log.d("PUSH_NOTIFICATION", "REMOTE MESSATE DATA: ${remoteMessage.data}")
		Log.d("PUSH_NOTIFICATION", "REMOTE MESSATE PRIORITY: ${remoteMessage.priority}")

		// Missing Message or Title keys fall back to app strings, while missing CaseID and
		// UrlDestino become empty strings.
		val message: String = remoteMessage.data["Message"] ?: getString(R.string.splash_label)
		val title: String = remoteMessage.data["Title"] ?: getString(R.string.app_name)
		val caseId: String = remoteMessage.data["CaseID"] ?: ""
		val type: String? = remoteMessage.data["Type"]
		val urlDestino: String = remoteMessage.data["UrlDestino"] ?: ""
		// Upper-casing makes the match case-insensitive, so "promo" reaches the PROMO branch. A
		// missing Type gives null, which falls to the else branch and only logs.
		val typeUppercase = type?.uppercase(Locale.getDefault())
		when (typeUppercase) {
			"DEFAULT" -> showNotification(AtvSplash.Navigator.createIntent(this), title, message)
			"TELEMEDALERT", "TELEMEDVCALL" -> handleTelemed(remoteMessage)
			"RB-PAYMENT" -> showPaymentReminder(caseId, title, message)
			"RB-MISSINGDOCS" -> showMissingDocs(caseId, title, message)
			"CASEDETAIL" -> showCaseDetail(caseId, title, message)
			"WIFICALL" -> showWifiCall(title, message)
			"LANDING" -> showLanding(title, message, urlDestino)
			"CLOSETORENEW" -> showRenewal(title, message)
			"PROMO" -> showLanding(title, message, "")
			else -> Log.d("PUSH_NOTIFICATION", "REMOTE MESSATE: ${remoteMessage.data}")
		}
	}

	private fun handleTelemed(remoteMessage: RemoteMessage) {
		val data = remoteMessage.data
		val ticket = data["RequesterToken"] ?: ""

		val currentIdCu = AppPreferences
			.getCurrentIdCu(this)
		// A positive currentIdCu opens the home screen; any other value uses the splash intent.
		val intent: Intent = if (currentIdCu > 0) AtvHome.buildIntent(this) else AtvSplash.Navigator.createIntent(
			this
		)

		// Both callbacks ignore their results, and initialize below is called without waiting for
		// either one.
		ACCountry.getAllCountriesAsync(this) { onCountriesLoaded(it) }

		ConfigStore.fetchConfig(this) { onCountryCallback(it) }
		val appName: String = getString(R.string.AppName)
		TelemedHelper.initialize(this, ticket, intent, "", appName)
	}

	private fun onCountriesLoaded(countries: List<ACCountry?>?) {
		// The countries only need to be loaded.
	}

	private fun onCountryCallback(result: Boolean) {
		// The result is not used.
	}

	private fun showLanding(title: String, message: String, link: String) {

		var linkUrl = link

		// A blank link, which PROMO always sends, is replaced by the store URL for the user's
		// country. For example, a country code that findCountry cannot match formats the URL with
		// "ar".
		if (linkUrl.isBlank()) {
			val countryCode = Pasajero.usuarioActual(this).countryCode
			val acCountry: ACCountry? = ACCountry.findCountry(countryCode)
			linkUrl =
				if (acCountry != null) getString(R.string.frgintermedio_url_compreassistcard, acCountry.Iso2Code)
				else getString(R.string.frgintermedio_url_compreassistcard, "ar")
		}

		val intent: Intent? = UrlLauncher.createUrlIntent(this, linkUrl, title)

		// In the foreground the URL intent is used as built. Otherwise the splash intent carries
		// the type LANDING, the resolved link and the title as extras.
		if (TelemedHelper.isAppInForeground()) showNotification(intent!!, title, message)
		else showNotification(
			AtvSplash.Navigator.createIntentWithExtras(this, "LANDING", "", 0, linkUrl, title, 0),
			title,
			message
		)
	}

	/**
	 * Always goes through the splash intent with type WIFICALL and no other data, whatever the app
	 * state.
	 */
	private fun showWifiCall(title: String, message: String) {

		showNotification(
			AtvSplash.Navigator.createIntentWithExtras(this, "WIFICALL", "", 0, "", "", 0),
			title,
			message
		)
	}

	private fun showRenewal(title: String, message: String) {

		if (TelemedHelper.isAppInForeground()) {

			val intent = AtvMiZenneTo.newIntent(
				this,
				AtvMiZenneTo.MiZennetoOpcion.RENOVACION_AUTOMATICA
			)

			showNotification(intent, title, message)
		} else showNotification(
			AtvSplash.Navigator.createIntentWithExtras(this, "CLOSETORENEW", "", 0, "", "", 0),
			title,
			message
		)
	}

	/**
	 * The case id stays a string here, whereas the reimbursement handlers below parse it to a
	 * Long.
	 */
	private fun showCaseDetail(caseId: String, title: String, message: String) {

		if (TelemedHelper.isAppInForeground()) {

			val intent: Intent = AtvHistory.buildIntentWithCase(
				this,
				AtvHistory.HistoryDestination.MISASISTENCIAS,
				caseId
			)
			showNotification(intent, title, message)
		} else showNotification(
			AtvSplash.Navigator.createIntentWithExtras(
				this,
				"CASEDETAIL",
				caseId,
				0,
				"", "",
				0
			),
			title,
			message
		)
	}

	private fun showMissingDocs(caseIdStr: String?, title: String, message: String) {
		// A CaseID that does not parse as a Long posts no notification. A parsed id is passed as
		// the last splash extra in the background case.
		caseIdStr?.toLongOrNull()
			?.let { caseId ->

				if (TelemedHelper.isAppInForeground()) {
					val notificationIntent = AtvReintegroModificar.createIntent(
						this,
						caseId,
						7
					)
					showNotification(notificationIntent, title, message)
				} else showNotification(
					AtvSplash.Navigator.createIntentWithExtras(
						this,
						"RB-MISSINGDOCS",
						"",
						0,
						"", "",
						caseId
					),
					title,
					message
				)
			}
	}

	private fun showPaymentReminder(caseIdStr: String?, title: String, message: String) {
		// Routes the same way as showMissingDocs; only the number given to AtvReintegroModificar
		// and the RB-PAYMENT type differ.
		caseIdStr?.toLongOrNull()
			?.let { caseId ->

				if (TelemedHelper.isAppInForeground()) {
					val notificationIntent = AtvReintegroModificar.createIntent(
						this,
						caseId,
						8
					)
					showNotification(notificationIntent, title, message)
				} else showNotification(
					AtvSplash.Navigator.createIntentWithExtras(
						this,
						"RB-PAYMENT",
						"",
						0,
						"", "",
						caseId
					),
					title,
					message
				)
			}
	}

	private fun showNotification(
			notificationIntent: Intent,
			title: String,
			message: String,
			channelId: String = "AC") {

		// Every notification uses request code 0. FLAG_CANCEL_CURRENT cancels any earlier matching
		// PendingIntent before a new one is made, so the newest extras are delivered.
		// FLAG_IMMUTABLE stops the receiving app from changing them.
		val pendingIntent = PendingIntent.getActivity(
			this,
			0,
			notificationIntent,
			PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)

		val builder = NotificationCompat.Builder(this, channelId)
		builder.setAutoCancel(true)
		builder.setContentIntent(pendingIntent)
		builder.setContentTitle(title)
		builder.setContentText(message)
		builder.setSmallIcon(getNotificationIcon())
		builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
		builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
		builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// NotificationManager accepts creating a channel that already exists, so this can run
			// on every post. Only the "AC" channel is created here.
			val channel = NotificationChannel("AC", "AC", NotificationManager.IMPORTANCE_HIGH)
			val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
			notificationManager.createNotificationChannel(channel)
			// Every post uses id 1, so a new notification replaces any one still showing.
			notificationManager.notify(1, builder.build())
		} else {
			val notificationManager = NotificationManagerCompat.from(this)
			// This branch runs only below Android O, where posting needs no runtime permission.
			notificationManager.notify(1, builder.build())
		}
	}

}
