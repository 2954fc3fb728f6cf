/*
 * View-binding holder for fragment_attachment_picker whose only child reference is the tab layout.
 * inflate creates the view without attaching it, adds the root to the parent itself when asked,
 * and then hands the root to bind. bind looks up the tab layout by id and throws if it is absent.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAttachmentPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout pickerTabLayout;

  private FragmentAttachmentPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout pickerTabLayout) {
    this.rootView = rootView;
    this.pickerTabLayout = pickerTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here and addView is called below, parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_attachment_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentPickerBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the constructor and falls through to the error, with id still holding
    // the resource that was not found.
    missingId: {
      id = R.id.pickerTabLayout;
      TabLayout pickerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentAttachmentPickerBinding((ConstraintLayout) rootView, pickerTabLayout);
    }
    // getResourceName gives the full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
