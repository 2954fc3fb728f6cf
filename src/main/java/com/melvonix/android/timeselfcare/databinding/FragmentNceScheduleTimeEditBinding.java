/*
 * Binds the schedule time edit layout, rooted at a RelativeLayout, giving typed access to a
 * confirm button, a close control made of a FrameLayout and an ImageView, a guideline, two
 * NumberPicker widgets and two text views. inflate builds the view tree and bind looks up all
 * eight children; the holder is created only when every one is present. Picker ranges and values
 * are left to the caller, because nothing here sets them.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentNceScheduleTimeEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * flCloseButton and ivCloseButton are each found by their own id; neither is reached through the
   * other.
   */
  @NonNull
  public final FrameLayout flCloseButton;

  @NonNull
  public final Guideline glv50;

  @NonNull
  public final ImageView ivCloseButton;

  /**
   * Stored exactly as found; bind sets no minimum, maximum or current value on either picker.
   */
  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvTitle;

  private FragmentNceScheduleTimeEditBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull FrameLayout flCloseButton, @NonNull Guideline glv50,
      @NonNull ImageView ivCloseButton, @NonNull NumberPicker npHour,
      @NonNull NumberPicker npMinute, @NonNull TextView tvColon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flCloseButton = flCloseButton;
    this.glv50 = glv50;
    this.ivCloseButton = ivCloseButton;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.tvColon = tvColon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNceScheduleTimeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNceScheduleTimeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the manual addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_nce_schedule_time_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNceScheduleTimeEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; if npHour is found but npMinute is not, id holds
    // R.id.npMinute, the exception names it, and tvColon and tvTitle are not checked.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.flCloseButton;
      FrameLayout flCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (flCloseButton == null) {
        break missingId;
      }

      id = R.id.glv50;
      Guideline glv50 = ViewBindings.findChildViewById(rootView, id);
      if (glv50 == null) {
        break missingId;
      }

      id = R.id.ivCloseButton;
      ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.npHour;
      NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.npMinute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.tvColon;
      TextView tvColon = ViewBindings.findChildViewById(rootView, id);
      if (tvColon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, or it fails with ClassCastException.
      return new FragmentNceScheduleTimeEditBinding((RelativeLayout) rootView, btnConfirm,
          flCloseButton, glv50, ivCloseButton, npHour, npMinute, tvColon, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
