/*
 * Binds R.layout.layout_parental_control_header1, a header bar with a back button area, action
 * icons, a menu row, and title, edit and save texts. inflate creates the tree and calls bind,
 * which collects the eight required children in a fixed order and throws for the first one
 * missing. The root ConstraintLayout is also exposed as clHeader, so getRoot() and clHeader return
 * the same view.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutParentalControlHeader1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as the private rootView, because the layout's root carries the clHeader id.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FrameLayout flBackButton;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivBtnAddParentalTemplate;

  @NonNull
  public final ImageView ivBtnGuide;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameters follow bind's lookup order: the root, then clHeader (which is also the root), then
   * the children alphabetically by id.
   */
  private LayoutParentalControlHeader1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull FrameLayout flBackButton,
      @NonNull ImageView ivBackButton, @NonNull ImageView ivBtnAddParentalTemplate,
      @NonNull ImageView ivBtnGuide, @NonNull LinearLayout llMenu,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvEdit, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.flBackButton = flBackButton;
    this.ivBackButton = ivBackButton;
    this.ivBtnAddParentalTemplate = ivBtnAddParentalTemplate;
    this.ivBtnGuide = ivBtnGuide;
    this.llMenu = llMenu;
    this.tvActivityTitle = tvActivityTitle;
    this.tvEdit = tvEdit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParentalControlHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParentalControlHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout params while leaving
    // attachment to the addView below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_parental_control_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParentalControlHeader1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so clHeader is taken by casting the
      // root. A root that is not a ConstraintLayout throws ClassCastException before any child is
      // searched.
      ConstraintLayout clHeader = (ConstraintLayout) rootView;

      // From here, id is set before each lookup, so a break leaves it naming the first missing
      // view. If tvEdit is absent, the first six lookups succeed, id becomes R.id.tvEdit, and
      // tvSave is never searched.
      id = R.id.flBackButton;
      FrameLayout flBackButton = ViewBindings.findChildViewById(rootView, id);
      if (flBackButton == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivBtnAddParentalTemplate;
      ImageView ivBtnAddParentalTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAddParentalTemplate == null) {
        break missingId;
      }

      id = R.id.ivBtnGuide;
      ImageView ivBtnGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnGuide == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is passed as both rootView and clHeader, so the two fields refer to the same
      // ConstraintLayout.
      return new LayoutParentalControlHeader1Binding((ConstraintLayout) rootView, clHeader,
          flBackButton, ivBackButton, ivBtnAddParentalTemplate, ivBtnGuide, llMenu, tvActivityTitle,
          tvEdit, tvSave);
    }
    // Builds the message from the package:type/entry name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
