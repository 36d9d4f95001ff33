/*
 * Provides a text field whose value is a place picked through a location helper rather than typed.
 * The helper comes from an ILocationInputListener found in the hosting context. Tapping or
 * focusing the field opens the helper's picker, first requesting permission when checkPermission()
 * is non-zero. The picker's result fills the coordinates, the country and the text. A text watcher
 * reports readiness and swaps an end cancel icon whose touch area clears the coordinates and the
 * text. Click and focus handling are attached only through setRCInputType, which init calls.
 */
package com.zenneto.zenneto.utiles

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R
import com.zenneto.telemedsdk.utils.InputField
import com.zenneto.telemedsdk.utils.Inputable
import com.google.android.gms.maps.model.LatLng

@SuppressLint("SetTextI18n")
class ACInputLocation(context: Context, attrs: AttributeSet?) : InputField(context, attrs) {

    /**
     * Resolved once in init; while it is null, every click or gain of focus shows a message dialog
     * instead of the picker.
     */
    private var listener: ILocationInputListener? = null
    @SuppressLint("ClickableViewAccessibility")
    fun updateClearIcon2() {
        if (isReady()) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            this.setOnTouchListener(null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_cancel), null)
            this.setOnTouchListener { v, event ->
                clearOnDrawableTouch(this, v, event)
            }
        }
    }


    /**
     * Written by the picker result through setLocationLatLng and reset to null by the cancel icon;
     * isReady() is derived solely from whether it is null.
     */
    private var locationLatLng: LatLng? = null
    private var locationCountry: String? = null
    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Sends true unless isValid() is true and isReady() is true as well, recomputed on
                // every text change including setText from the picker.
                readyListener?.invoke(!isValid() || !isReady())
                clearErrorState()
                // The clear icon is refreshed only while the field has focus, so text set without
                // focus leaves the icon as it was.
                if (hasFocus()) {
                    updateClearIcon2()
                }
            }
        })
        if (isValid() && isEnabled) {
            setCompoundDrawableRequired()
        }
        // The override stores the type and calls attachListeners, so this call is what wires up
        // click and focus handling.
        setRCInputType(Inputable.InputType.AC_TEXT)

        try {
            // A themed wrapper hides the activity, so its baseContext is checked as a second place
            // to find the listener.
            if (context is ILocationInputListener) {
                listener = context
            } else if (context is ContextThemeWrapper) {
                if (context.baseContext is ILocationInputListener) {
                    listener = context.baseContext as ILocationInputListener
                }
            }
        } catch (ex: Exception) {
            Log.e("", ex.toString(), ex)
        }

        // With focus disabled, a tap reaches the click listener rather than moving focus into the
        // field.
        isFocusable = false
    }

    private fun attachListeners() {
        val view = this

        view.setOnClickListener {
            if (listener == null) {
                DialogHelper.showMessageDialog(
                    getContext(),
                    null,
                    "La clase padre debe implementar la interface [ILocationInputListener] y en el metodo onCreate de la activity debe crear un objeto [ACInputLocationHelper]",
                    context.getString(R.string.dialog_accept)
                )?.show()
            } else {
                showLocationPicker()
            }
        }

        // Gaining focus behaves like a click; losing focus only refreshes the required-field
        // drawable.
        view.setOnFocusChangeListener { v, sd ->
            if (sd) {
                if (listener == null) {
                    DialogHelper.showMessageDialog(
                        getContext(),
                        null,
                        "La clase padre debe implementar la interface [ILocationInputListener] y en el metodo onCreate de la activity debe crear un objeto [ACInputLocationHelper]",
                        context.getString(R.string.dialog_accept)
                    )?.show()
                } else {
                    showLocationPicker()
                }
            } else {
                setCompoundDrawableRequired()
            }
        }
    }

    // Pide el permiso si hace falta y luego abre el selector de ubicacion
    private fun showLocationPicker() {
        val listener = this.listener
        if (listener != null) {
            // A non-zero result from checkPermission() means the picker runs inside the
            // requestPermission callback; zero opens it directly with the same arguments.
            if (listener.getLocationHelper().checkPermission() != 0) {
                val view = this

                listener.getLocationHelper().requestPermission {
                    // The current coordinates and text seed the picker; the callback stores
                    // coordinates and country before setText so the text watcher already sees the
                    // new coordinates.
                    listener.getLocationHelper().pickLocation(view.locationLatLng, view.getText().toString(), listener = {
                            latLng, text, country ->
                        view.setLocationLatLng(latLng)
                        view.setLocationCountry(country)
                        view.setText(text)
                    })
                }
            } else {
                val view = this

                listener.getLocationHelper().pickLocation(view.locationLatLng, view.getText().toString(), listener = {
                        latLng, text, country ->
                    view.setLocationLatLng(latLng)
                    view.setLocationCountry(country)
                    view.setText(text)
                })
            }
        }
    }

    override fun isReady(): Boolean {
        // Returns true when no coordinates are held; the ready callback and clear icon both read
        // it this way.
        return locationLatLng == null
    }

    override fun setValue(value: String?) {
        // Null or blank values are ignored, leaving the current text, and the coordinates are
        // never touched here.
        if (value.isNullOrBlank())
            return

        setText(value)
    }

    override fun setRCInputType(value: Inputable.InputType) {
        rcInputType = value
        attachListeners()
    }

    fun getLocationLatLng(): LatLng? {
        return locationLatLng
    }
    fun setLocationLatLng(value: LatLng?) {
        locationLatLng = value
        // Refreshes the required drawable after each change of coordinates.
        setCompoundDrawableRequired()
    }
    fun setLocationCountry(value: String?) {
        locationCountry = value
    }
    fun getLocationCountry(): String? {
        return locationCountry
    }
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setCompoundDrawableRequired()
    }

    companion object {
        @SuppressLint("ClickableViewAccessibility")
        private fun clearOnDrawableTouch(input: ACInputLocation, v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (v.hasFocus()) {
                        val loc = IntArray(2)
                        v.getLocationOnScreen(loc)
                        // Only touches in the end strip count: with width 600, screen x 40 and
                        // paddingEnd 20 the limit is 600 + 40 - 50 = 590, so rawX 590 or more
                        // clears and consumes the event.
                        if (event.rawX >= v.width + loc[0] - (input.paddingEnd + 30)) {
                            // The field is set directly, not through setLocationLatLng, so
                            // setCompoundDrawableRequired is not called here; the text change
                            // that follows still runs the text watcher.
                            input.locationLatLng = null
                            input.setText(null)
                            input.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            return true
                        }
                    }
                }
            }
            return false
        }
    }
}
