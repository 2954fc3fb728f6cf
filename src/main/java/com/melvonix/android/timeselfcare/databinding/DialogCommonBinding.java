/*
 * Binds the generic dialog layout's title, body text, neutral and positive buttons and close icon
 * to fields, so callers can fill and wire them directly. The inflate overloads only create the
 * view tree and then defer to bind. bind looks up the five ids in order and builds the object only
 * when all of them are present.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.dialog_common that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyMessage;

  @NonNull
  public final Button btnNeutral;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyMessage, @NonNull Button btnNeutral, @NonNull Button btnPositive, @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bodyMessage = bodyMessage;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, cast to LinearLayout, which is the top of the bound
    // tree.
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so addView below does the attaching. This way
    // bind still receives the inflated layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a view is missing, the break carries out the id to
    // report. For example, a layout lacking btnPositive stops after the bodyMessage and btnNeutral
    // checks succeed, and the message names btnPositive.
    missingId: {
      id = R.id.bodyMessage;
      TextView bodyMessage = ViewBindings.findChildViewById(rootView, id);
      if (bodyMessage == null) {
        break missingId;
      }

      id = R.id.btnNeutral;
      Button btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonBinding((LinearLayout) rootView, bodyMessage, btnNeutral, btnPositive, ivClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
