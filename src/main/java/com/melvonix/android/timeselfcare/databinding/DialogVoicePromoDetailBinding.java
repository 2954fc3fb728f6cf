/*
 * Provides typed fields for the voice-promo detail dialog layout: an image, a top-right icon, and
 * title, description and close texts. Every construction path ends in bind; the inflate overloads
 * only create the tree and optionally attach it before delegating. bind resolves the five ids in
 * order and throws on the first missing one, so a returned binding holds all five views.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.dialog_voice_promo_detail that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class DialogVoicePromoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTopRightIcon;

  /**
   * This is a TextView, not a button. The element with this id must be a TextView or a subclass
   * for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; every argument comes from a lookup in bind that has already been checked for null.
   */
  private DialogVoicePromoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull ImageView ivTopRightIcon, @NonNull TextView tvClose, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTopRightIcon = ivTopRightIcon;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoicePromoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoicePromoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root rather than the parent, and bind
    // needs that root to search. Attaching is left to addView.
    View root = inflater.inflate(R.layout.dialog_voice_promo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoicePromoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting. With both ivImage and tvTitle missing, the break after the
    // first lookup makes the message name ivImage.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivTopRightIcon;
      ImageView ivTopRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightIcon == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVoicePromoDetailBinding((LinearLayout) rootView, ivImage, ivTopRightIcon, tvClose, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
