/*
 * Gives typed, direct references to the views of the fragment_assist_ok layout, so callers can use
 * them without repeated lookups. A caller can use inflate, which builds the layout and passes its
 * root to bind, or call bind directly on a view tree it already holds. bind looks up sixteen child
 * views by id in a fixed order. It builds the object only when every one is found; otherwise it
 * throws an exception naming the first id it could not find. All fields are final, so they keep
 * pointing at the views found at bind time even if the tree changes later.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class AssistOkBinding {
  /**
   * The layout's outer view, reachable only through getRoot. bind casts the root it receives to
   * this type, so the layout's top element must be an ACConstraintLayoutRC, or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * Resolved from id anr_ok_btn_volver, whose name does not follow the field name. When tracing
   * this button in the layout, search by that id.
   */
  @NonNull
  public final LoadingButtonRC btnVolver;

  /**
   * Both ComposeView fields host Compose content, so what they show is set in code rather than by
   * child views in this layout.
   */
  @NonNull
  public final ComposeView asistenciaOkAsistenciaCanales;

  @NonNull
  public final ComposeView asistenciaOkAsistenciaMyac;

  @NonNull
  public final LinearLayoutCompat assistenciaMailFiles;

  @NonNull
  public final ACImageViewRC assistenciaMailIcon;

  @NonNull
  public final TextViewLinkRC assistenciaOkCase;

  @NonNull
  public final TextViewLinkRC assistenciaOkCaseNumber;

  @NonNull
  public final TextViewLinkRC assistenciaOkCustomerMail;

  @NonNull
  public final TextViewLinkRC assistenciaOkCustomerPhone;

  @NonNull
  public final ACImageViewRC assistenciaOkIcon;

  @NonNull
  public final TextViewLinkRC assistenciaOkSubtitle;

  @NonNull
  public final TextViewLinkRC assistenciaOkTitle;

  @NonNull
  public final LinearLayoutCompat assistenciaPhoneFiles;

  @NonNull
  public final ACImageViewRC assistenciaPhoneIcon;

  /**
   * Resolved from id linearLayoutCompat2, not from an id matching the field name.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * Resolved from id toolbarTransparente2, the same id that ReimbursementAccountBinding reads from
   * its own layout.
   */
  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AssistOkBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC btnVolver, @NonNull ComposeView asistenciaOkAsistenciaCanales,
      @NonNull ComposeView asistenciaOkAsistenciaMyac,
      @NonNull LinearLayoutCompat assistenciaMailFiles,
      @NonNull ACImageViewRC assistenciaMailIcon, @NonNull TextViewLinkRC assistenciaOkCase,
      @NonNull TextViewLinkRC assistenciaOkCaseNumber,
      @NonNull TextViewLinkRC assistenciaOkCustomerMail,
      @NonNull TextViewLinkRC assistenciaOkCustomerPhone,
      @NonNull ACImageViewRC assistenciaOkIcon, @NonNull TextViewLinkRC assistenciaOkSubtitle,
      @NonNull TextViewLinkRC assistenciaOkTitle,
      @NonNull LinearLayoutCompat assistenciaPhoneFiles,
      @NonNull ACImageViewRC assistenciaPhoneIcon, @NonNull LinearLayoutCompat linearLayout,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.btnVolver = btnVolver;
    this.asistenciaOkAsistenciaCanales = asistenciaOkAsistenciaCanales;
    this.asistenciaOkAsistenciaMyac = asistenciaOkAsistenciaMyac;
    this.assistenciaMailFiles = assistenciaMailFiles;
    this.assistenciaMailIcon = assistenciaMailIcon;
    this.assistenciaOkCase = assistenciaOkCase;
    this.assistenciaOkCaseNumber = assistenciaOkCaseNumber;
    this.assistenciaOkCustomerMail = assistenciaOkCustomerMail;
    this.assistenciaOkCustomerPhone = assistenciaOkCustomerPhone;
    this.assistenciaOkIcon = assistenciaOkIcon;
    this.assistenciaOkSubtitle = assistenciaOkSubtitle;
    this.assistenciaOkTitle = assistenciaOkTitle;
    this.assistenciaPhoneFiles = assistenciaPhoneFiles;
    this.assistenciaPhoneIcon = assistenciaPhoneIcon;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when the caller wants attaching. This makes
    // inflate return the layout's own root rather than parent, while passing parent still lets
    // LayoutInflater give the root layout params from it. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_assist_ok, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistOkBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block and skips the return. The code after the block
    // therefore runs only when a required view is missing, and it reports the first missing one in
    // this order.
    missingId: {
      id = R.id.anr_ok_btn_volver;
      // findChildViewById returns null when no view with the id exists under rootView. The result
      // is cast to the declared type at assignment, so a view of a different class under this id
      // throws ClassCastException instead.
      LoadingButtonRC btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.asistencia_ok_assistencia_canales;
      ComposeView asistenciaOkAsistenciaCanales = ViewBindings.findChildViewById(rootView, id);
      if (asistenciaOkAsistenciaCanales == null) {
        break missingId;
      }

      id = R.id.asistencia_ok_assistencia_myac;
      ComposeView asistenciaOkAsistenciaMyac = ViewBindings.findChildViewById(rootView, id);
      if (asistenciaOkAsistenciaMyac == null) {
        break missingId;
      }

      id = R.id.assistencia_mail_files;
      LinearLayoutCompat assistenciaMailFiles = ViewBindings.findChildViewById(rootView, id);
      if (assistenciaMailFiles == null) {
        break missingId;
      }

      id = R.id.assistencia_mail_icon;
      ACImageViewRC assistenciaMailIcon = ViewBindings.findChildViewById(rootView, id);
      if (assistenciaMailIcon == null) {
        break missingId;
      }

      id = R.id.assistencia_ok_case;
      TextViewLinkRC assistenciaOkCase = ViewBindings.findChildViewById(rootView, id);
      if (assistenciaOkCase == null) {
        break missingId;
      }

      id = R.id.assistencia_ok_case_number;
      TextViewLinkRC assistenciaOkCaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (assistenciaOkCaseNumber == null) {
        break missingId;
      }

      id = R.id.assistencia_ok_customer_mail;
      TextViewLinkRC assistenciaOkCustomerMail = ViewBindings.findChildViewById(rootView, id);
      if (assistenciaOkCustomerMail == null) {
        break missingId;
      }

      id = R.id.assistencia_ok_customer_phone;
      TextViewLinkRC assistenciaOkCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (assistenciaOkCustomerPhone == null) {
        break missingId;
      }

      id = R.id.assistencia_ok_icon;
      ACImageViewRC assistenciaOkIcon = ViewBindings.findChildViewById(rootView, id);
      if (assistenciaOkIcon == null) {
        break missingId;
      }

      id = R.id.assistencia_ok_subtitle;
      TextViewLinkRC assistenciaOkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (assistenciaOkSubtitle == null) {
        break missingId;
      }

      id = R.id.assistencia_ok_title;
      TextViewLinkRC assistenciaOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistenciaOkTitle == null) {
        break missingId;
      }

      id = R.id.assistencia_phone_files;
      LinearLayoutCompat assistenciaPhoneFiles = ViewBindings.findChildViewById(rootView, id);
      if (assistenciaPhoneFiles == null) {
        break missingId;
      }

      id = R.id.assistencia_phone_icon;
      ACImageViewRC assistenciaPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (assistenciaPhoneIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have succeeded. The cast of rootView is first
      // checked here.
      return new AssistOkBinding((ACConstraintLayoutRC) rootView, btnVolver,
          asistenciaOkAsistenciaCanales, asistenciaOkAsistenciaMyac, assistenciaMailFiles,
          assistenciaMailIcon, assistenciaOkCase, assistenciaOkCaseNumber, assistenciaOkCustomerMail,
          assistenciaOkCustomerPhone, assistenciaOkIcon, assistenciaOkSubtitle, assistenciaOkTitle,
          assistenciaPhoneFiles, assistenciaPhoneIcon, linearLayout, toolbar);
    }
    // getResourceName turns the numeric id into its full name, of the form
    // package:id/assistencia_ok_icon if that lookup failed, so the message names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
