/*
 * Binds the views of the fragment_assist_from layout to typed public fields, so callers reach each
 * input, container, radio button and the toolbar without repeated lookups. inflate builds the
 * layout, optionally attaches it to a parent, and passes the root to bind. bind looks up every
 * child by id and calls the private constructor only when all of them are found. If any lookup
 * returns null, bind throws instead of returning a partial binding, so any instance a caller holds
 * has every field non-null.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACInputLocation;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.zenneto.utiles.InputTelefono;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACOptionsInput;
import com.zenneto.telemedsdk.utils.ACRadioButton;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Holds references to views inside one inflated layout, and builds no views of its own. Each field
 * is final and set once by the constructor, so an instance stays tied to the view tree it was
 * bound from. Inflating again creates a new instance for the new tree.
 */
public final class FragmentAssistFromBinding {
    /**
     * Private and typed as ConstraintLayout because bind casts the root to that type; callers
     * reach it only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final LoadingButtonRC btnContinue;

    public final LinearLayoutCompat containerApartamento;

    public final EditTextRCContainer containerApartamentoApartamento;

    public final EditTextRCContainer containerApartamentoPiso;

    public final LinearLayoutCompat containerCasa;

    public final EditTextRCContainer containerHabitacion;

    public final EditTextRCContainer containerHotel;

    /**
     * Bound from the id assistfrom_radio_internacional_mensaje, even though it is a
     * LinearLayoutCompat rather than a radio button.
     */
    public final LinearLayoutCompat containerInternacionalMensaje;

    public final LinearLayoutCompat containerOtro;

    public final EditTextRCContainer containerOtroDenominacion;

    public final LinearLayoutCompat containerTipoAlojamiento;

    public final LinearLayoutCompat containerTipoHotel;

    public final ACFormRC form;

    public final ACTextInput inputApartamentoApartamento;

    public final ACTextInput inputApartamentoDescripcion;

    public final ACTextInput inputApartamentoPiso;

    public final ACTextInput inputCasaDescripcion;

    /**
     * Bound from the id assistfrom_input_donde, so the field name and the layout id differ.
     */
    public final ACInputLocation inputLocation;

    public final ACTextInput inputEmail;

    public final ACTextInput inputHabitacion;

    public final ACTextInput inputHotel;

    public final ACTextInput inputHotelDescripcion;

    public final ACTextInput inputHotelTitular;

    public final ACTextInput inputOtroDenominacion;

    public final ACTextInput inputOtroDescripcion;

    public final InputTelefono inputTelefono;

    /**
     * Same type as inputTelefono but bound from its own id, assistfrom_input_telefonoAlt, so the
     * two fields never refer to the same view.
     */
    public final InputTelefono inputTelefonoAlt;

    public final ACOptionsInput inputTipoAlojamiento;

    public final TextViewLinkRC message;

    public final ACRadioButton radioEstitularNo;

    public final ACRadioButton radioEstitularSi;

    public final ACRadioButton radioInternacionalNo;

    public final ACRadioButton radioInternacionalSi;

    public final ACRadioButton radioTipoAlojamiento;

    public final ACRadioButton radioTipoCasa;

    public final ACRadioButton radioTipoOtro;

    public final TextViewLinkRC subtitle;

    /**
     * A ComposeView inside the XML layout, which lets this text be drawn with Compose while the
     * rest of the screen stays in classic views.
     */
    public final ComposeView textInternationalCall;

    /**
     * Bound from the unprefixed id toolbartransparente, which FragmentEnviarEvoucherBinding also
     * looks up in its own layout.
     */
    public final ACToolbarTransparente toolbar;

    /**
     * Private so that an instance can be made only through bind, after every lookup has succeeded.
     * The parameter order differs from the field order: containerInternacionalMensaje comes after
     * radioEstitularSi. The call in bind must follow this exact order. Many parameters share a
     * type, such as ACTextInput or ACRadioButton, so swapping two of them would still compile and
     * would silently bind the wrong views.
     */
    private FragmentAssistFromBinding(ConstraintLayout rootView,
            LoadingButtonRC btnContinue,
            LinearLayoutCompat containerApartamento,
            EditTextRCContainer containerApartamentoApartamento,
            EditTextRCContainer containerApartamentoPiso,
            LinearLayoutCompat containerCasa,
            EditTextRCContainer containerHabitacion,
            EditTextRCContainer containerHotel,
            LinearLayoutCompat containerOtro,
            EditTextRCContainer containerOtroDenominacion,
            LinearLayoutCompat containerTipoAlojamiento,
            LinearLayoutCompat containerTipoHotel,
            ACFormRC form,
            ACTextInput inputApartamentoApartamento,
            ACTextInput inputApartamentoDescripcion,
            ACTextInput inputApartamentoPiso,
            ACTextInput inputCasaDescripcion,
            ACInputLocation inputLocation,
            ACTextInput inputEmail,
            ACTextInput inputHabitacion,
            ACTextInput inputHotel,
            ACTextInput inputHotelDescripcion,
            ACTextInput inputHotelTitular,
            ACTextInput inputOtroDenominacion,
            ACTextInput inputOtroDescripcion,
            InputTelefono inputTelefono,
            InputTelefono inputTelefonoAlt,
            ACOptionsInput inputTipoAlojamiento,
            TextViewLinkRC message,
            ACRadioButton radioEstitularNo,
            ACRadioButton radioEstitularSi,
            LinearLayoutCompat containerInternacionalMensaje,
            ACRadioButton radioInternacionalNo,
            ACRadioButton radioInternacionalSi,
            ACRadioButton radioTipoAlojamiento,
            ACRadioButton radioTipoCasa,
            ACRadioButton radioTipoOtro,
            TextViewLinkRC subtitle,
            ComposeView textInternationalCall,
            ACToolbarTransparente toolbar) {
        // Plain reference assignments with no checks, because bind has already rejected every null
        // before calling here.
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.containerApartamento = containerApartamento;
        this.containerApartamentoApartamento = containerApartamentoApartamento;
        this.containerApartamentoPiso = containerApartamentoPiso;
        this.containerCasa = containerCasa;
        this.containerHabitacion = containerHabitacion;
        this.containerHotel = containerHotel;
        this.containerOtro = containerOtro;
        this.containerOtroDenominacion = containerOtroDenominacion;
        this.containerTipoAlojamiento = containerTipoAlojamiento;
        this.containerTipoHotel = containerTipoHotel;
        this.form = form;
        this.inputApartamentoApartamento = inputApartamentoApartamento;
        this.inputApartamentoDescripcion = inputApartamentoDescripcion;
        this.inputApartamentoPiso = inputApartamentoPiso;
        this.inputCasaDescripcion = inputCasaDescripcion;
        this.inputLocation = inputLocation;
        this.inputEmail = inputEmail;
        this.inputHabitacion = inputHabitacion;
        this.inputHotel = inputHotel;
        this.inputHotelDescripcion = inputHotelDescripcion;
        this.inputHotelTitular = inputHotelTitular;
        this.inputOtroDenominacion = inputOtroDenominacion;
        this.inputOtroDescripcion = inputOtroDescripcion;
        this.inputTelefono = inputTelefono;
        this.inputTelefonoAlt = inputTelefonoAlt;
        this.inputTipoAlojamiento = inputTipoAlojamiento;
        this.message = message;
        this.radioEstitularNo = radioEstitularNo;
        this.radioEstitularSi = radioEstitularSi;
        this.containerInternacionalMensaje = containerInternacionalMensaje;
        this.radioInternacionalNo = radioInternacionalNo;
        this.radioInternacionalSi = radioInternacionalSi;
        this.radioTipoAlojamiento = radioTipoAlojamiento;
        this.radioTipoCasa = radioTipoCasa;
        this.radioTipoOtro = radioTipoOtro;
        this.subtitle = subtitle;
        this.textInternationalCall = textInternationalCall;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind, which a fragment would hand back
     * as its content view.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly in
     * addView. When attachToParent is false, parent may be null, and the root then gets no layout
     * params from it.
     */
    public static FragmentAssistFromBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes parent but false for attachToRoot. The inflater then uses the parent only to
        // build layout params and returns the layout's own root, not the parent. bind needs that
        // root, so attaching is left to the next step.
        View root = inflater.inflate(R.layout.fragment_assist_from, parent, false);
        if (attachToParent) {
            // Attaches only after inflation, so the view handed to bind is always the layout root,
            // whatever the flag.
            parent.addView(root);
        }
        // Inflation and binding share one path, so the same missing-view check applies to both
        // entry points.
        return bind(root);
    }

    /**
     * Accepts an already-inflated view, for example one a fragment got elsewhere. The children are
     * found with ViewBindings.findChildViewById, which searches below rootView rather than
     * matching rootView itself. rootView must be a ConstraintLayout, or the cast at the end throws
     * ClassCastException after all the lookups have passed.
     */
    public static FragmentAssistFromBinding bind(View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each view is looked up in turn; the first one missing is reported below.
        missingId: {
            // Every step follows the same pattern: store the id, look up the view, and break out
            // on null. Later lookups are skipped once one fails, so only the first missing view is
            // reported.
            id = R.id.assistfrom_btncontinue;
            LoadingButtonRC btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.assistfrom_container_apartamento;
            LinearLayoutCompat containerApartamento = ViewBindings.findChildViewById(rootView, id);
            if (containerApartamento == null) {
                break missingId;
            }
            id = R.id.assistfrom_container_apartamento_apartamento;
            EditTextRCContainer containerApartamentoApartamento = ViewBindings.findChildViewById(rootView, id);
            if (containerApartamentoApartamento == null) {
                break missingId;
            }
            id = R.id.assistfrom_container_apartamento_piso;
            EditTextRCContainer containerApartamentoPiso = ViewBindings.findChildViewById(rootView, id);
            if (containerApartamentoPiso == null) {
                break missingId;
            }
            id = R.id.assistfrom_container_casa;
            LinearLayoutCompat containerCasa = ViewBindings.findChildViewById(rootView, id);
            if (containerCasa == null) {
                break missingId;
            }
            id = R.id.assistfrom_container_habitacion;
            EditTextRCContainer containerHabitacion = ViewBindings.findChildViewById(rootView, id);
            if (containerHabitacion == null) {
                break missingId;
            }
            id = R.id.assistfrom_container_hotel;
            EditTextRCContainer containerHotel = ViewBindings.findChildViewById(rootView, id);
            if (containerHotel == null) {
                break missingId;
            }
            id = R.id.assistfrom_container_otro;
            LinearLayoutCompat containerOtro = ViewBindings.findChildViewById(rootView, id);
            if (containerOtro == null) {
                break missingId;
            }
            // The id spelling assistfrom_container_otro_denomincacion must match the layout
            // exactly; a mismatch makes this lookup return null and bind throw.
            id = R.id.assistfrom_container_otro_denomincacion;
            EditTextRCContainer containerOtroDenominacion = ViewBindings.findChildViewById(rootView, id);
            if (containerOtroDenominacion == null) {
                break missingId;
            }
            id = R.id.assistfrom_container_tipo_alojamiento;
            LinearLayoutCompat containerTipoAlojamiento = ViewBindings.findChildViewById(rootView, id);
            if (containerTipoAlojamiento == null) {
                break missingId;
            }
            id = R.id.assistfrom_container_tipo_hotel;
            LinearLayoutCompat containerTipoHotel = ViewBindings.findChildViewById(rootView, id);
            if (containerTipoHotel == null) {
                break missingId;
            }
            id = R.id.assistfrom_form;
            ACFormRC form = ViewBindings.findChildViewById(rootView, id);
            if (form == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_apartamento_apartamento;
            ACTextInput inputApartamentoApartamento = ViewBindings.findChildViewById(rootView, id);
            if (inputApartamentoApartamento == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_apartamento_descripcion;
            ACTextInput inputApartamentoDescripcion = ViewBindings.findChildViewById(rootView, id);
            if (inputApartamentoDescripcion == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_apartamento_piso;
            ACTextInput inputApartamentoPiso = ViewBindings.findChildViewById(rootView, id);
            if (inputApartamentoPiso == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_casa_descripcion;
            ACTextInput inputCasaDescripcion = ViewBindings.findChildViewById(rootView, id);
            if (inputCasaDescripcion == null) {
                break missingId;
            }
            // The field inputLocation gets its view from assistfrom_input_donde; renaming either
            // side alone breaks the link.
            id = R.id.assistfrom_input_donde;
            ACInputLocation inputLocation = ViewBindings.findChildViewById(rootView, id);
            if (inputLocation == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_email;
            ACTextInput inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_habitacion;
            ACTextInput inputHabitacion = ViewBindings.findChildViewById(rootView, id);
            if (inputHabitacion == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_hotel;
            ACTextInput inputHotel = ViewBindings.findChildViewById(rootView, id);
            if (inputHotel == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_hotel_descripcion;
            ACTextInput inputHotelDescripcion = ViewBindings.findChildViewById(rootView, id);
            if (inputHotelDescripcion == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_hotel_titular;
            ACTextInput inputHotelTitular = ViewBindings.findChildViewById(rootView, id);
            if (inputHotelTitular == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_otro_denomincacion;
            ACTextInput inputOtroDenominacion = ViewBindings.findChildViewById(rootView, id);
            if (inputOtroDenominacion == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_otro_descripcion;
            ACTextInput inputOtroDescripcion = ViewBindings.findChildViewById(rootView, id);
            if (inputOtroDescripcion == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_telefono;
            InputTelefono inputTelefono = ViewBindings.findChildViewById(rootView, id);
            if (inputTelefono == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_telefonoAlt;
            InputTelefono inputTelefonoAlt = ViewBindings.findChildViewById(rootView, id);
            if (inputTelefonoAlt == null) {
                break missingId;
            }
            id = R.id.assistfrom_input_tipo_alojamiento;
            ACOptionsInput inputTipoAlojamiento = ViewBindings.findChildViewById(rootView, id);
            if (inputTipoAlojamiento == null) {
                break missingId;
            }
            id = R.id.assistfrom_message;
            TextViewLinkRC message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.assistfrom_radio_estitular_no;
            ACRadioButton radioEstitularNo = ViewBindings.findChildViewById(rootView, id);
            if (radioEstitularNo == null) {
                break missingId;
            }
            id = R.id.assistfrom_radio_estitular_si;
            ACRadioButton radioEstitularSi = ViewBindings.findChildViewById(rootView, id);
            if (radioEstitularSi == null) {
                break missingId;
            }
            // This id is the one behind the containerInternacionalMensaje field, and its lookup
            // sits between the two estitular radios and the two internacional radios, in
            // constructor order.
            id = R.id.assistfrom_radio_internacional_mensaje;
            LinearLayoutCompat containerInternacionalMensaje = ViewBindings.findChildViewById(rootView, id);
            if (containerInternacionalMensaje == null) {
                break missingId;
            }
            id = R.id.assistfrom_radio_internacional_no;
            ACRadioButton radioInternacionalNo = ViewBindings.findChildViewById(rootView, id);
            if (radioInternacionalNo == null) {
                break missingId;
            }
            id = R.id.assistfrom_radio_internacional_si;
            ACRadioButton radioInternacionalSi = ViewBindings.findChildViewById(rootView, id);
            if (radioInternacionalSi == null) {
                break missingId;
            }
            id = R.id.assistfrom_radio_tipo_alojamiento;
            ACRadioButton radioTipoAlojamiento = ViewBindings.findChildViewById(rootView, id);
            if (radioTipoAlojamiento == null) {
                break missingId;
            }
            id = R.id.assistfrom_radio_tipo_casa;
            ACRadioButton radioTipoCasa = ViewBindings.findChildViewById(rootView, id);
            if (radioTipoCasa == null) {
                break missingId;
            }
            id = R.id.assistfrom_radio_tipo_otro;
            ACRadioButton radioTipoOtro = ViewBindings.findChildViewById(rootView, id);
            if (radioTipoOtro == null) {
                break missingId;
            }
            id = R.id.assistfrom_subtitle;
            TextViewLinkRC subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.assistfrom_text_international_call;
            ComposeView textInternationalCall = ViewBindings.findChildViewById(rootView, id);
            if (textInternationalCall == null) {
                break missingId;
            }
            // The last lookup; reaching the return below means none of the lookups above broke
            // out.
            id = R.id.toolbartransparente;
            ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every local is non-null. The cast relies on the layout root being
            // a ConstraintLayout, which matches the rootView field type.
            return new FragmentAssistFromBinding((ConstraintLayout) rootView, btnContinue,
                    containerApartamento, containerApartamentoApartamento,
                    containerApartamentoPiso, containerCasa, containerHabitacion,
                    containerHotel, containerOtro, containerOtroDenominacion,
                    containerTipoAlojamiento, containerTipoHotel, form, inputApartamentoApartamento,
                    inputApartamentoDescripcion, inputApartamentoPiso, inputCasaDescripcion,
                    inputLocation, inputEmail, inputHabitacion, inputHotel,
                    inputHotelDescripcion, inputHotelTitular, inputOtroDenominacion,
                    inputOtroDescripcion, inputTelefono, inputTelefonoAlt,
                    inputTipoAlojamiento, message, radioEstitularNo, radioEstitularSi,
                    containerInternacionalMensaje, radioInternacionalNo, radioInternacionalSi,
                    radioTipoAlojamiento, radioTipoCasa, radioTipoOtro, subtitle,
                    textInternationalCall, toolbar);
        }
        // Reached only through a break, with id set to the failed lookup. For example, if the form
        // view is absent, id is R.id.assistfrom_form, and getResourceName gives its full
        // package:id/assistfrom_form style name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException naming its resource, rather than
        // returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
