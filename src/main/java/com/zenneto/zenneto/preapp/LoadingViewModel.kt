/*
 * Drives a splash screen. startProgress raises an integer progress state once per tick and sets
 * progressComplete when it reaches 100. runStatusSequence steps a status label through string
 * resources every ten seconds. loadInitialData starts three asynchronous loads whose callbacks set
 * LiveData flags for the screen to observe. Both coroutine methods write their job into the same
 * progressJob field, so only the latest launch is kept there; viewModelScope itself is cancelled
 * when the view model is cleared.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.telemedsdk.ConfigCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//
// LOADING VIEW MODEL
//

class LoadingViewModel : ViewModel() {

    // Estado general del splash:: texto y progreso
    val statusText = mutableStateOf("")
    val progress = mutableIntStateOf(0)
    val progressComplete = MutableLiveData(false)
    private var progressJob: Job? = null

    // Ontrolar permisos y configuración
    val permissionGranted = MutableLiveData<Boolean>()
    val countriesReady = MutableLiveData<Boolean>()
    val errorShown = MutableLiveData<Boolean>()

    /**
     * Each launch adds one to progress, waits 40 ms (4000 / 100) and then launches the next tick.
     * About 100 ticks therefore take roughly four seconds. The tick that brings the value to
     * exactly 100 is the one that sets progressComplete.
     */
    fun startProgress() {
        progressJob = viewModelScope.launch {
            if (progress.intValue > 100) return@launch
            progress.intValue++
            delay(4000L / 100)
            startProgress()
            if (progress.intValue == 100) {
                progressComplete.value = true
            }
        }
    }

    /**
     * isFinished is local to each call, and that call's coroutine captures it. Steps 1 to 5 show
     * their label and schedule the next step after ten seconds. Step 6 and step -1 end the chain,
     * and -1 shows textDefault instead of a resource. For example, starting at 1 shows labels 1 to
     * 6 over about fifty seconds.
     */
    fun runStatusSequence(context: Context, step: Int, textDefault : String = "") {
        var isFinished = false
        progressJob = viewModelScope.launch {
            when (step) {
                -1 -> {
                    statusText.value = textDefault
                    isFinished = true
                }

                1 -> {
                    statusText.value = context.getString(R.string.splash_label_avance_1)
                }

                2 -> {
                    statusText.value = context.getString(R.string.splash_label_avance_2)
                }

                3 -> {
                    statusText.value = context.getString(R.string.splash_label_avance_3)
                }

                4 -> {
                    statusText.value = context.getString(R.string.splash_label_avance_4)
                }

                5 -> {
                    statusText.value = context.getString(R.string.splash_label_avance_5)
                }

                6 -> {
                    statusText.value = context.getString(R.string.splash_label_avance_6)
                    isFinished = true
                }

                else -> {
                }
            }
            if (!isFinished) {
                delay(10000L) // 10 seg
                runStatusSequence(context, step + 1)
            }
        }
    }

    /**
     * The three requests are started back to back without waiting, so their callbacks can arrive
     * in any order. countriesReady is only ever set to true, permissionGranted mirrors whether the
     * config fetch succeeded, and errorShown becomes true whenever ConfigCache invokes its
     * callback.
     */
    fun loadInitialData(context: Context) {
        // Countries
        ACCountry.getAllCountriesAsync(context) {
            countriesReady.value = true
        }
        // Configs
        ConfigStore.fetchConfig(context) { isSuccess ->
            permissionGranted.value = isSuccess
        }
        // Configurables
        val appName = context.getString(com.zenneto.zenneto.R.string.AppName)
        ConfigCache.syncConfigurables(appName, R.drawable.ac_logo_login) {
            errorShown.value = true
        }
    }

    /**
     * Only the job stored last is cancelled here; earlier launches end with viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        progressJob?.cancel()
    }
}
