/*
 * Binds the layout_announcement layout, whose ConstraintLayout root holds a close icon, an
 * announcement icon and a message TextView. inflate creates the tree and passes its root to bind.
 * bind resolves the three children in a fixed order and throws for the first one that is missing.
 * The root serves both as the value getRoot returns and as the public clAnnouncement field, so
 * both refer to one object.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnnouncement;

  @NonNull
  public final ImageView ivAnnoumentClose;

  @NonNull
  public final ImageView ivAnnouncementIcon;

  @NonNull
  public final TextView tvAnnouncementMsg;

  /**
   * Only bind calls this, and only after all children are found, so no field is ever null.
   */
  private LayoutAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnnouncement, @NonNull ImageView ivAnnoumentClose,
      @NonNull ImageView ivAnnouncementIcon, @NonNull TextView tvAnnouncementMsg) {
    this.rootView = rootView;
    this.clAnnouncement = clAnnouncement;
    this.ivAnnoumentClose = ivAnnoumentClose;
    this.ivAnnouncementIcon = ivAnnouncementIcon;
    this.tvAnnouncementMsg = tvAnnouncementMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false flag return an unattached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens separately below so that
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_announcement, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself carries the clAnnouncement id, and findChildViewById never checks the
      // root, so the field is taken by casting rather than by lookup. A root of another type
      // throws ClassCastException.
      ConstraintLayout clAnnouncement = (ConstraintLayout) rootView;

      // Lookups run close icon, then announcement icon, then message, so when several are missing
      // the error names the earliest in this order.
      id = R.id.ivAnnoumentClose;
      ImageView ivAnnoumentClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnoumentClose == null) {
        break missingId;
      }

      id = R.id.ivAnnouncementIcon;
      ImageView ivAnnouncementIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementIcon == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementMsg;
      TextView tvAnnouncementMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementMsg == null) {
        break missingId;
      }

      return new LayoutAnnouncementBinding((ConstraintLayout) rootView, clAnnouncement,
          ivAnnoumentClose, ivAnnouncementIcon, tvAnnouncementMsg);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into a readable
    // package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
