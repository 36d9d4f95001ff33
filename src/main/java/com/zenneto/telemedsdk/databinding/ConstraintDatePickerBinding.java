package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.R;

/**
 * Represents the date picker constraint layout view
 */
public final class ConstraintDatePickerBinding
{
    //Reference to the root view
    private final ConstraintLayout rootView;

    //Referemce to the first button
    public final Button firstButton;

    //Referemce to the second button
    public final Button secondButton;

    //Referemce to the third button
    public final Button thirdButton;

    //Reference to the date picker view
    public final DatePicker datePicker;

    //Reference to the linear layout view
    public final LinearLayout pickerLayout;

    /**
     * Only bind() calls this, once all five children are found.
     */
    private ConstraintDatePickerBinding(ConstraintLayout rootView, Button firstButton, Button secondButton, Button thirdButton, DatePicker datePicker, LinearLayout pickerLayout) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.datePicker = datePicker;
        this.pickerLayout = pickerLayout;
    }

    /**
     * Binds the view
     * @param rootView root view of the layout
     * @return the binding
     * @throws NullPointerException if a required child view is missing
     */
    public static ConstraintDatePickerBinding bind(@NonNull View rootView)
    {
        // Lookups run in order: three buttons, the date picker, then its layout. The exception
        // names the first one missing.
        int id = R.id.date_picker_first_button;
        // These are plain Button views, and a subclass also passes the cast.
        Button firstButton = (Button)ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null)
        {
            id = R.id.date_picker_second_button;
            Button secondButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null)
            {
                id = R.id.date_picker_third_button;
                Button thirdButton = (Button)ViewBindings.findChildViewById(rootView, id);
                if (thirdButton != null)
                {
                    id = R.id.date_picker;
                    // The view with this id must be a DatePicker, or the cast throws
                    // ClassCastException.
                    DatePicker datePicker = (DatePicker)ViewBindings.findChildViewById(rootView, id);
                    if (datePicker != null)
                    {
                        id = R.id.date_picker_layout;
                        // pickerLayout must be a LinearLayout. Changing its type in the layout
                        // breaks this cast.
                        LinearLayout pickerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (pickerLayout != null)
                        {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new ConstraintDatePickerBinding((ConstraintLayout)rootView, firstButton, secondButton, thirdButton, datePicker, pickerLayout);
                        }
                    }
                }
            }
        }
        // This is reached only after a null lookup, so id identifies the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the layout, optionally attaches it to the parent and binds it
     * @param inflater inflater used for the layout
     * @param parent parent view group
     * @param attachToParent whether the inflated view is added to the parent
     * @return the binding
     */
    @NonNull
    public static ConstraintDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root;
        ConstraintDatePickerBinding binding;
        // The layout is inflated detached so the parent's layout params apply, then added below
        // only on request.
        root = inflater.inflate(R.layout.constraint_date_picker, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }
        // Binding runs after any attach, so a failure still leaves the view in the parent.
        binding = bind(root);
        return binding;
    }

    /**
     * returns the root view
     * @return the root view
     */
    public @NonNull ConstraintLayout getRoot() {
        return this.rootView;
    }
}
