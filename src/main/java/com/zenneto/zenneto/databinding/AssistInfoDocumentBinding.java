/*
 * Holds typed references to the views of the fragment_assist_info_document layout, so callers do
 * not repeat id lookups. A caller either calls inflate, which builds the view tree from the layout
 * and passes its root to bind, or calls bind directly on a tree that already exists. bind finds
 * all nineteen child views by id, throws if any is absent, and otherwise hands them to the private
 * constructor, which stores them in final fields. Once built, the binding never changes, and
 * getRoot returns the ACConstraintLayoutRC under which every other field was found.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/** A view binding for the fragment_assist_info_document layout. */
public final class AssistInfoDocumentBinding {
  /**
   * Root of the layout, set by casting the view given to bind; it stays private and is read only
   * through getRoot.
   */
  private final ACConstraintLayoutRC rootView;

  /**
   * This and the next three fields are found under button_item3 through button_item6, with the
   * number in each field name matching its id.
   */
  public final ImageView buttonItem3;

  public final ImageView buttonItem4;

  public final ImageView buttonItem5;

  public final ImageView buttonItem6;

  /**
   * Found under the id documentacionRequeridaSubtitle, and the 2 variant under
   * documentacionRequeridaSubtitle2, so search the layout by those ids rather than by these field
   * names.
   */
  public final TextViewLinkRC documentationRequiredSubtitle;

  public final TextViewLinkRC documentationRequiredSubtitle2;

  /**
   * Found under the id infoDocumentScrollView.
   */
  public final ScrollView infoDocumentScroll;

  /**
   * documentItem1 through documentItem7 are found under the ids item1 through item7.
   */
  public final ImageView documentItem1;

  public final ImageView documentItem2;

  public final ImageView documentItem3;

  public final ImageView documentItem4;

  public final ImageView documentItem5;

  public final ImageView documentItem6;

  public final ImageView documentItem7;

  /**
   * Found under the id listOfDocuments.
   */
  public final LinearLayoutCompat documentList;

  /**
   * Found under required_doc_btn_continue; faqLink and requiredDocLayout use required_doc_faq and
   * required_doc_layout.
   */
  public final LoadingButtonRC continueButton;

  public final TextViewLinkRC faqLink;

  public final LinearLayoutCompat requiredDocLayout;

  /**
   * Found under toolbarTransparente2, the same id that RenovaCancelacionFailBinding uses, which
   * works because each lookup searches only its own root.
   */
  public final ACToolbarTransparente toolbar;

  /**
   * Private, so an instance can come only from bind, which has already checked every argument for
   * null.
   */
  private AssistInfoDocumentBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ImageView buttonItem3, @NonNull ImageView buttonItem4, @NonNull ImageView buttonItem5,
      @NonNull ImageView buttonItem6, @NonNull TextViewLinkRC documentationRequiredSubtitle,
      @NonNull TextViewLinkRC documentationRequiredSubtitle2,
      @NonNull ScrollView infoDocumentScroll, @NonNull ImageView documentItem1,
      @NonNull ImageView documentItem2, @NonNull ImageView documentItem3,
      @NonNull ImageView documentItem4, @NonNull ImageView documentItem5,
      @NonNull ImageView documentItem6, @NonNull ImageView documentItem7,
      @NonNull LinearLayoutCompat documentList, @NonNull LoadingButtonRC continueButton,
      @NonNull TextViewLinkRC faqLink, @NonNull LinearLayoutCompat requiredDocLayout,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.buttonItem3 = buttonItem3;
    this.buttonItem4 = buttonItem4;
    this.buttonItem5 = buttonItem5;
    this.buttonItem6 = buttonItem6;
    this.documentationRequiredSubtitle = documentationRequiredSubtitle;
    this.documentationRequiredSubtitle2 = documentationRequiredSubtitle2;
    this.infoDocumentScroll = infoDocumentScroll;
    this.documentItem1 = documentItem1;
    this.documentItem2 = documentItem2;
    this.documentItem3 = documentItem3;
    this.documentItem4 = documentItem4;
    this.documentItem5 = documentItem5;
    this.documentItem6 = documentItem6;
    this.documentItem7 = documentItem7;
    this.documentList = documentList;
    this.continueButton = continueButton;
    this.faqLink = faqLink;
    this.requiredDocLayout = requiredDocLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters, and the view is added by hand afterwards; parent must therefore be non-null
   * whenever attachToParent is true, or addView throws.
   */
  @NonNull
  public static AssistInfoDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assist_info_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means a layout that lacks any required id fails here too, not later on
    // first use.
    return bind(root);
  }

  @NonNull
  public static AssistInfoDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks to the same error path below, and id always holds the last id
    // tried, so after a break it names the missing view. Lookups run in the order written, so if
    // both button_item4 and item2 were absent, the error would report button_item4.
    missingId: {
      id = R.id.button_item3;
      // findChildViewById searches below rootView and returns null when no view has the id, which
      // the check turns into a break.
      ImageView buttonItem3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonItem3 == null) {
        break missingId;
      }

      id = R.id.button_item4;
      ImageView buttonItem4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonItem4 == null) {
        break missingId;
      }

      id = R.id.button_item5;
      ImageView buttonItem5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonItem5 == null) {
        break missingId;
      }

      id = R.id.button_item6;
      ImageView buttonItem6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonItem6 == null) {
        break missingId;
      }

      id = R.id.documentacionRequeridaSubtitle;
      TextViewLinkRC documentationRequiredSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (documentationRequiredSubtitle == null) {
        break missingId;
      }

      id = R.id.documentacionRequeridaSubtitle2;
      TextViewLinkRC documentationRequiredSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (documentationRequiredSubtitle2 == null) {
        break missingId;
      }

      id = R.id.infoDocumentScrollView;
      ScrollView infoDocumentScroll = ViewBindings.findChildViewById(rootView, id);
      if (infoDocumentScroll == null) {
        break missingId;
      }

      id = R.id.item1;
      ImageView documentItem1 = ViewBindings.findChildViewById(rootView, id);
      if (documentItem1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ImageView documentItem2 = ViewBindings.findChildViewById(rootView, id);
      if (documentItem2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ImageView documentItem3 = ViewBindings.findChildViewById(rootView, id);
      if (documentItem3 == null) {
        break missingId;
      }

      id = R.id.item4;
      ImageView documentItem4 = ViewBindings.findChildViewById(rootView, id);
      if (documentItem4 == null) {
        break missingId;
      }

      id = R.id.item5;
      ImageView documentItem5 = ViewBindings.findChildViewById(rootView, id);
      if (documentItem5 == null) {
        break missingId;
      }

      id = R.id.item6;
      ImageView documentItem6 = ViewBindings.findChildViewById(rootView, id);
      if (documentItem6 == null) {
        break missingId;
      }

      id = R.id.item7;
      ImageView documentItem7 = ViewBindings.findChildViewById(rootView, id);
      if (documentItem7 == null) {
        break missingId;
      }

      id = R.id.listOfDocuments;
      LinearLayoutCompat documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.required_doc_btn_continue;
      LoadingButtonRC continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.required_doc_faq;
      TextViewLinkRC faqLink = ViewBindings.findChildViewById(rootView, id);
      if (faqLink == null) {
        break missingId;
      }

      id = R.id.required_doc_layout;
      LinearLayoutCompat requiredDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredDocLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root of the tree is not an ACConstraintLayoutRC.
      return new AssistInfoDocumentBinding((ACConstraintLayoutRC) rootView, buttonItem3, buttonItem4,
          buttonItem5, buttonItem6, documentationRequiredSubtitle, documentationRequiredSubtitle2,
          infoDocumentScroll, documentItem1, documentItem2, documentItem3, documentItem4,
          documentItem5, documentItem6, documentItem7, documentList, continueButton, faqLink,
          requiredDocLayout, toolbar);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, so the
    // message points at the layout entry rather than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
