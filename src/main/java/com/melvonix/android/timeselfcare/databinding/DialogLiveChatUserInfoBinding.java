/*
 * Gives typed access to the views of the dialog_live_chat_user_info layout: a start button, a
 * header container, a close image, a content container, two text views, and four TextInputEditText
 * fields each paired with a TextInputLayout. Both inflate overloads inflate that layout and hand
 * the root to bind, which can also be called on a view inflated elsewhere. bind resolves fourteen
 * children in a fixed order and builds the binding only when all exist, so every public field is
 * non-null for the life of the object.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogLiveChatUserInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnStartChat;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * The four edit fields and the four TextInputLayout fields are looked up independently; bind
   * only checks that each id exists under the root, not that an edit field sits inside its
   * matching layout.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etHandphoneNumber;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etServiceNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilHandphoneNumber;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilServiceNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind; the argument order must match the order used in the
   * constructor call at the end of bind.
   */
  private DialogLiveChatUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnStartChat, @NonNull ConstraintLayout clHeader,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etHandphoneNumber,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etServiceNumber,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilHandphoneNumber,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilServiceNumber,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStartChat = btnStartChat;
    this.clHeader = clHeader;
    this.etEmail = etEmail;
    this.etHandphoneNumber = etHandphoneNumber;
    this.etName = etName;
    this.etServiceNumber = etServiceNumber;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tilEmail = tilEmail;
    this.tilHandphoneNumber = tilHandphoneNumber;
    this.tilName = tilName;
    this.tilServiceNumber = tilServiceNumber;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params while attachToRoot stays false; the explicit
    // addView below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_chat_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in field order, so when several views are missing the exception names the
    // earliest, for example btnStartChat before tvTitle.
    missingId: {
      id = R.id.btnStartChat;
      Button btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // Each edit field is checked before any TextInputLayout, so a layout missing both etEmail
      // and tilEmail reports etEmail.
      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etHandphoneNumber;
      TextInputEditText etHandphoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHandphoneNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etServiceNumber;
      TextInputEditText etServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etServiceNumber == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // llContent is resolved by id like the others; the lookup searches everything under the
      // root, not only its direct children.
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilHandphoneNumber;
      TextInputLayout tilHandphoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilHandphoneNumber == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilServiceNumber;
      TextInputLayout tilServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilServiceNumber == null) {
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

      // Reached only when all fourteen lookups returned a view; the cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new DialogLiveChatUserInfoBinding((FrameLayout) rootView, btnStartChat, clHeader,
          etEmail, etHandphoneNumber, etName, etServiceNumber, ivClose, llContent, tilEmail, tilHandphoneNumber, tilName, tilServiceNumber, tvDesc, tvTitle);
    }
    // Resolves the failed id to its resource name so the message names the missing view instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
