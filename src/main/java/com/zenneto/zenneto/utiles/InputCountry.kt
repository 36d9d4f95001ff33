/*
 * Provides a country picker text field that autocompletes against a country list loaded
 * asynchronously when the view is built, and keeps the chosen country separate from the typed
 * text. Typing runs CountryAdapter's filter over its full copy of the countries. Tapping a
 * suggestion, calling setCountry or restoring saved state sets selectedCountry and writes its
 * display text, while emptying the text clears the selection. When focus leaves with text but no
 * selection, the focus handler reloads the list and picks the first match by description, or by
 * phone code in phone mode.
 */
package com.zenneto.zenneto.utiles

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import android.widget.Toast
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.utils.InputField

@SuppressLint("AppCompatCustomView", "SetTextI18n")
internal class InputCountry : InputField {

    /**
     * Called with the country when one is tapped in the dropdown or picked on focus loss;
     * setCountry, reset and state restore do not call it.
     */
    private var countrySelectedListener: ((ACCountry) -> Unit)? = null
    private var selectedCountry: ACCountry? = null


    /**
     * Clears the selection without notifying countrySelectedListener; setText(null) still fires
     * afterTextChanged, which reports to readyListener.
     */
    fun reset() {
        selectedCountry = null
        setText(null)
        invalidate()
        requestLayout()
    }


    /**
     * True only while no country is selected; afterTextChanged passes !isValid() || !isReady() to
     * readyListener.
     */
    override fun isReady(): Boolean {
        return selectedCountry == null
    }

    fun getCountry(): ACCountry? {
        return selectedCountry
    }


    /**
     * Any state that is not our SavedState goes to super unchanged, and setCountry(null) then
     * empties the text. Super runs first so the text written by setCountry replaces whatever text
     * super restored.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        super.onRestoreInstanceState(savedState?.parentState ?: state)
        setCountry(savedState?.country)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, selectedCountry)
    }

    internal class SavedState(
        val parentState: Parcelable?,
        val country: ACCountry?,
    ) :
        View.BaseSavedState(parentState), Parcelable {

        // The country goes into the parcel after the parent state, so it outlives the process.
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSerializable(country)
        }

        /**
         * Reads fields in the order writeToParcel wrote them; a missing parent state becomes
         * EMPTY_STATE, and ACCountry must be Serializable for the cast from readSerializable to
         * succeed.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel) = SavedState(
                source.readParcelable(SavedState::class.java.classLoader) ?: EMPTY_STATE,
                source.readSerializable() as ACCountry?
            )

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }

    /**
     * Keeps two lists: items holds the full set given to replaceItems, while the ArrayAdapter's
     * own list holds what is shown and is replaced by each filter result. Because filtering always
     * searches items, widening a query after narrowing it still finds every country.
     */
    internal class CountryAdapter(
        context: Context,
        layoutRes: Int = R.layout.item_dropdown_simple,
        val showPhoneCode: Boolean = false
    ) : ArrayAdapter<ACCountry>(context, layoutRes) {

        val items: MutableList<ACCountry> = mutableListOf()

        override fun getFilter(): Filter = filter

        private val filter: Filter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // When constraint is null the let below skips filtering entirely, so count stays 0
                // and publishResults changes nothing.
                val constraintStr = EmailValidator.normalize(constraint.toString())
                constraint?.let {
                    items.filter {
                        if (it.Description_Search == null) return@filter false

                        if (showPhoneCode) {
                            // In phone mode every plus sign is stripped and the code may match
                            // anywhere, while the description must still start with the query; for
                            // example "+34" becomes "34" and matches any country whose PhoneCode
                            // contains 34.
                            val phoneCode = constraintStr.replace("+", "")

                            it.PhoneCode.toString()
                                .contains(
                                    phoneCode,
                                    ignoreCase = true
                                ) || it.Description_Search!!.startsWith(
                                prefix = constraintStr,
                                ignoreCase = true
                            )
                        } else {
                            it.Description_Search!!.startsWith(
                                prefix = constraintStr,
                                ignoreCase = true
                            )
                        }
                    }
                }?.let {
                    results.values = it
                    results.count = it.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // An empty result leaves the previous suggestions in place instead of clearing
                // them.
                if (results != null && results.count > 0) {
                    clear()

                    // Safe to cast unchecked because performFiltering only stores a List of
                    // ACCountry in values.
                    val resultItems = results.values as List<ACCountry>
                    addAll(resultItems)
                    notifyDataSetChanged()
                }
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val view: View = convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.item_dropdown_simple, parent, false)

            val textView = view.findViewById<TextView>(android.R.id.text1)
            val item = getItem(position)
            // In phone mode the code is appended to the UI description, giving text such as the
            // country name followed by " (+34)".
            val description = if (showPhoneCode) {
                "${item?.Description_UI} (+${item?.PhoneCode})"
            } else {
                item?.Description_UI
            }
            textView.text = description

            return textView
        }

        /**
         * Replaces both lists together; passing null leaves both empty, which is how a failed
         * country load empties the dropdown.
         */
        fun replaceItems(items: List<ACCountry>?) {
            if (this.items.isNotEmpty()) {
                this.clear()
                this.items.clear()
            }
            if (items != null) {
                addAll(items)
                this.items.addAll(items.toMutableList())
            }

            notifyDataSetChanged()
        }
    }

    private val myAdapter by lazy {
        CountryAdapter(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        imeOptions = EditorInfo.IME_ACTION_NEXT
        // Suggestions appear after a single typed character.
        threshold = 1
        setAdapter(myAdapter)

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only an empty text drops the selection; any other edit keeps the previously
                // selected country.
                if (s == null || s.isEmpty()) {
                    selectedCountry = null
                }
                readyListener?.invoke(!isValid() || !isReady())

                clearErrorState()
                // The required-state icons are reapplied only while the field has focus.
                if (hasFocus()) {
                    setCompoundDrawableRequired(
                        R.drawable.icon_dropdown_rojo,
                        R.drawable.icon_dropdown,
                        R.drawable.icon_dropdown
                    )
                }
            }
        })

        if (isValid() && isEnabled) {
            setCompoundDrawableRequired(R.drawable.icon_dropdown_rojo, R.drawable.icon_dropdown, R.drawable.icon_dropdown)
        }
        onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The selection is stored before setText so that afterTextChanged, fired by
                // setText, sees non-empty text and keeps it; a null or empty Description_UI would
                // clear it again.
                selectedCountry = myAdapter.getItem(position)
                myAdapter.getItem(position)?.let {
                    countrySelectedListener?.invoke(it)
                }

                setText(selectedCountry?.Description_UI)
                setCompoundDrawableRequired(
                    R.drawable.icon_dropdown_rojo,
                    R.drawable.icon_dropdown,
                    R.drawable.icon_dropdown
                )
            }
        }

        // Installs the focus handler in description mode; a later call with true replaces it with
        // phone mode.
        setBuscarPorCodigo(false)

        if (!isInEditMode) {

            // The callback may arrive after construction; on a null or empty list a toast is shown
            // and replaceItems empties the adapter.
            ACCountry.getAllCountriesAsync(context) { items: List<ACCountry>? ->
                if (items.isNullOrEmpty()) {
                    Toast.makeText(
                        context,
                        ConfigCache.getString2(
                            context,
                            "AC_REQUEST_FAILED_TOAST_MESSAGE"
                        ),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
                myAdapter.replaceItems(items)
            }
        }

    }

    // When focus leaves with typed text but no selection, picks the first country matching
    // the description, or the phone code when searching by code.
    private fun onFocusChanged(
        country: InputCountry,
        isPhoneFormat: Boolean,
        view: View?,
        hasFocus: Boolean,
    ) {
        if (!hasFocus && country.getCountry() == null && !country.text.isNullOrEmpty()) {
            // Loads the full country list again on each qualifying focus loss instead of using the
            // adapter's copy.
            ACCountry.getAllCountriesAsync(country.context) { list: List<ACCountry>? ->
                list?.let { countries ->
                    val filteredByDescription = countries.filter { item ->
                        item.Description_Search!!.contains(
                            (EmailValidator.normalize(country.text.toString())),
                            true
                        )
                    }

                    // This is a substring test, looser than the dropdown's prefix test; typing
                    // "ain" picks the first country whose search description contains "ain".
                    if (filteredByDescription.isNotEmpty()) {
                        country.selectedCountry = filteredByDescription.first()
                        country.countrySelectedListener?.invoke(filteredByDescription.first())

                        if (isPhoneFormat) {
                            country.setText("+".plus(country.getCountry()?.PhoneCode))
                        } else {
                            country.setText(country.getCountry()?.Description_UI)
                        }

                        country.setCompoundDrawableRequired(
                            R.drawable.icon_dropdown_rojo,
                            R.drawable.icon_dropdown,
                            R.drawable.icon_dropdown
                        )
                    } else {
                        // Phone codes are tried only when no description matched; "+5" becomes "5"
                        // and picks the first country whose code contains 5, such as 54 or 351.
                        if (isPhoneFormat) {
                            val code = country.text.toString().replace("+", "")

                            // Inside this lambda, country names the list element, not the
                            // InputCountry field.
                            val filteredByPhone = countries.filter { country ->
                                country.PhoneCode.toString().contains(code, true)
                            }

                            if (filteredByPhone.isNotEmpty()) {
                                country.selectedCountry = filteredByPhone.first()
                                country.countrySelectedListener?.invoke(filteredByPhone.first())
                                country.setText("+".plus(country.getCountry()?.PhoneCode))
                                country.setCompoundDrawableRequired(
                                    R.drawable.icon_dropdown_rojo,
                                    R.drawable.icon_dropdown,
                                    R.drawable.icon_dropdown
                                )
                            }
                        }
                    }
                }
            }

        }
    }

    fun setBuscarPorCodigo(onlyPhoneFilter: Boolean) {
        setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(this, onlyPhoneFilter, view, hasFocus)
        }
    }

    /**
     * setText fires afterTextChanged, so a null country or an empty Description_UI ends with no
     * selection.
     */
    fun setCountry(country: ACCountry?) {
        selectedCountry = country
        setText(country?.Description_UI)
        if (isEditable()) {
            setCompoundDrawableRequired(R.drawable.icon_dropdown_rojo, R.drawable.icon_dropdown, R.drawable.icon_dropdown)
        }
    }

    override fun setEditable(editable: Boolean) {
        super.setEditable(editable)
        if (editable) {
            setCompoundDrawableRequired(R.drawable.icon_dropdown_rojo, R.drawable.icon_dropdown, R.drawable.icon_dropdown)
        } else {
            // A non-editable field shows no compound drawables.
            setCompoundDrawableRequired()
        }
    }


    fun setOnCountrySelectedListener(listener: (ACCountry) -> Unit) {
        this.countrySelectedListener = listener
    }

    override fun setRequired(required: Boolean) {
        super.setRequired(required)
        setCompoundDrawableRequired(R.drawable.icon_dropdown_rojo, R.drawable.icon_dropdown, R.drawable.icon_dropdown)
    }

    fun setError(pError: String) {
        // The cast selects the CharSequence overload inherited from the text view, so this method
        // does not call itself.
        setError(pError as CharSequence?)
    }
}
