package com.zenneto.telemedsdk.business.telemedb2b.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Raises a timeout event five minutes after the most recent resume, polling every ten seconds.
 */
class SessionTimeoutViewModel : ViewModel() {

    private var active: Boolean = true
    private val timeoutEvent = MutableLiveData<Boolean>()
    private var timeoutJob: Job? = null

    /**
     * Starts a coroutine that checks whether more than five minutes have passed
     * since [start]. If so, the timeout event is set; otherwise the check runs
     * again after ten seconds. Checking stops once [pause] has been called.
     *
     * @param start Start of the current session as GregorianCalendar.
     * @param locale Locale used to create the calendar for the current time.
     */
    private fun startTimeoutCheck(start: GregorianCalendar, locale: Locale) {
        // Each pass launches a new coroutine and overwrites timeoutJob, so only the latest pass is
        // referenced.
        timeoutJob = viewModelScope.launch {
            // The flag is read only when a pass begins, so a pause stops the loop at the next
            // ten-second check.
            if (active) {
                val now = GregorianCalendar(locale)
                // 300000 ms is five minutes; comparing epoch millis makes the locale irrelevant to
                // the result.
                if (now.timeInMillis > start.timeInMillis + 300000L) {
                    // Timeout reached, notify observers
                    timeoutEvent.value = true
                } else {
                    // Check again after ten seconds
                    delay(10000L)
                    startTimeoutCheck(start, locale)
                }
            }
        }
    }

    /**
     * Starts or resumes the timeout check and marks session as active.
     */
    fun resume(locale: Locale) {
        // Each resume restarts the five-minute window from now.
        val start = GregorianCalendar(locale)
        active = true
        // Any earlier loop is cancelled so that only one loop runs, timed from this resume.
        timeoutJob?.cancel()
        startTimeoutCheck(start, locale)
    }

    /**
     * Pauses the timeout monitoring.
     */
    fun pause() {
        active = false
    }

    /**
     * LiveData that is set to true once the timeout is reached.
     */
    fun getTimeoutEvent(): MutableLiveData<Boolean> = timeoutEvent
}
