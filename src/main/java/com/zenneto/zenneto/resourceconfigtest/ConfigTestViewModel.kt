/*
 * Holds a Compose-observable list of form field descriptions and fills it off the main thread.
 * loadItems launches a coroutine on viewModelScope that waits on the IO dispatcher, clears the
 * state, waits again, then builds eight FormInputItem entries and publishes them in one
 * assignment. The UI reads inputItemsState, which stays null until that list is set, and
 * recomposes when the value changes.
 */
package com.zenneto.zenneto.resourceconfigtest

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.telemedsdk.utils.Inputable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigTestViewModel : ViewModel() {
    private val itemsState: MutableState<ArrayList<FormInputItem>?> = mutableStateOf(null)
    /**
     * Returns the same MutableState object as itemsState rather than a read-only view, so readers
     * observe every change to it.
     */
    val inputItemsState: MutableState<ArrayList<FormInputItem>?>
        get() = itemsState
        
    fun loadItems() {
        viewModelScope.launch {
            // Thread.sleep blocks an IO pool thread, not the main thread, and the coroutine
            // returns to the viewModelScope dispatcher afterwards.
            withContext(Dispatchers.IO) {
                Thread.sleep(3000L)
            }
            
            // Observers see null again between the two waits, for example when loadItems runs a
            // second time after a list was already shown.
            itemsState.value = null
            
            withContext(Dispatchers.IO) {
                Thread.sleep(3000L)
            }
            
            // LinkedHashMap keeps insertion order, so the four options stay in the order "Opcion
            // 1" to "Opcion 4".
            val horarios: LinkedHashMap<String, String> = LinkedHashMap()
            val inputItems: ArrayList<FormInputItem> = ArrayList()
            horarios["Opcion 1"] = "Opcion 1 Value"
            horarios["Opcion 2"] = "Opcion 2 Value"
            horarios["Opcion 3"] = "Opcion 3 Value"
            horarios["Opcion 4"] = "Opcion 4 Value"

            inputItems.add(FormInputItem("Mundo",true,true,"",Inputable.InputType.AC_TEXT))
            inputItems.add(FormInputItem("Perro",true,true,"",Inputable.InputType.AC_NUMBER))
            inputItems.add(FormInputItem("Gato",true,true,"",Inputable.InputType.AC_PASSWORD))
            inputItems.add(FormInputItem("Mundo Texto",false,true,"",Inputable.InputType.AC_TEXT))
            inputItems.add(FormInputItem("Otro Gato Numero",false,true,"",Inputable.InputType.AC_NUMBER))
            inputItems.add(FormInputItem("Otro Gato Password",false,true,"",Inputable.InputType.AC_PASSWORD))
            // Only this entry passes an options map; every other entry keeps the default null.
            inputItems.add(FormInputItem("El Auto",false,true,"",Inputable.InputType.AC_OPTIONS,horarios))
            inputItems.add(FormInputItem("Fecha",false,true,"",Inputable.InputType.AC_DATE_TIME))
            itemsState.value = inputItems
        }
    }
}
