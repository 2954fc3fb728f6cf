/*
 * Connects the views of the layout fragment_track_order_walk_through_pg3and4 to typed final
 * fields, so callers can reach each view without doing their own lookups. A caller gets an
 * instance in one of two ways: from inflate, which builds the view tree from that layout and then
 * passes its root to bind, or from bind directly with a root that is already inflated. bind looks
 * up each required child by resource ID in a fixed order, stops at the first one it cannot find,
 * and throws with that ID's resource name, so a binding it returns has no null fields. Two
 * sections are wrapped in their own LayoutTrackOrderInstructionBinding objects rather than held as
 * plain views. The root is kept private and exposed through getRoot as a FrameLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

/**
 * Holds one final reference per required view. The constructor is private, so instances come only
 * through bind, and each field is assigned once, when the binding is built, and never changes
 * afterwards.
 */
public final class FragmentTrackOrderWalkThroughPg3and4Binding implements ViewBinding {
  /**
   * Top of the bound view tree. bind casts the root it receives to FrameLayout, so the layout's
   * root element must be a FrameLayout; any other root type fails with a ClassCastException
   * instead of the missing-ID error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout accountsNavigationView;

  @NonNull
  public final TextView buildNumberTextView;

  @NonNull
  public final LinearLayout cellContent;

  @NonNull
  public final LinearLayout cellHuae;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clHuae;

  @NonNull
  public final ConstraintLayout clLiveChat;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clShop;

  @NonNull
  public final ConstraintLayout clSupport;

  @NonNull
  public final TextView displayAccountNoTextView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final View drawerBackground;

  @NonNull
  public final FrameLayout flProfileCircle;

  /**
   * Guideline is a ConstraintLayout positioning helper that does not draw anything, but bind still
   * looks it up and requires it like every other field here.
   */
  @NonNull
  public final Guideline gl10;

  /**
   * Named gl102 because the resource ID is gl10_2; the underscore is dropped to form the field
   * name, so search the layout for gl10_2, not gl102.
   */
  @NonNull
  public final Guideline gl102;

  @NonNull
  public final Guideline gl10LiveChat;

  @NonNull
  public final Guideline gl10Logout;

  @NonNull
  public final Guideline gl10Setting;

  /**
   * Resource ID is gl10_shop; the underscore is dropped and the following letter is capitalised to
   * give gl10Shop.
   */
  @NonNull
  public final Guideline gl10Shop;

  @NonNull
  public final Guideline gl10Support;

  /**
   * ConstraintLayout Group: changing its visibility applies that visibility to every view listed
   * in its referenced IDs in the layout, rather than to a view of its own.
   */
  @NonNull
  public final Group groupStep3;

  @NonNull
  public final Group groupStep4;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView iconImageViewLiveChat;

  @NonNull
  public final ImageView iconImageViewLogout;

  @NonNull
  public final ImageView iconImageViewReward;

  @NonNull
  public final ImageView iconImageViewSetting;

  @NonNull
  public final ImageView iconImageViewSettingMock;

  @NonNull
  public final ImageView iconImageViewShop;

  @NonNull
  public final ImageView iconImageViewSupport;

  /**
   * A nested binding object rather than a view. bind builds it from the child with ID
   * layoutInstruction3, and the views inside that section are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutTrackOrderInstructionBinding layoutInstruction3;

  @NonNull
  public final LayoutTrackOrderInstructionBinding layoutInstruction4;

  @NonNull
  public final LinearLayout llAccountContent;

  @NonNull
  public final LinearLayout llLiveChat;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final TextView profileNameInitialsTextView;

  @NonNull
  public final TextView serviceNameTextView;

  @NonNull
  public final TextView titleSubTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTextViewLiveChat;

  @NonNull
  public final TextView titleTextViewLogout;

  @NonNull
  public final TextView titleTextViewReward;

  @NonNull
  public final TextView titleTextViewSetting;

  @NonNull
  public final TextView titleTextViewSettingMock;

  @NonNull
  public final TextView titleTextViewShop;

  @NonNull
  public final TextView titleTextViewSupport;

  @NonNull
  public final MaterialButton viewProfileButton;

  @NonNull
  public final MaterialButton viewProfileButtonMock;

  @NonNull
  public final ImageView walkThroughArrowStep3;

  @NonNull
  public final ImageView walkThroughArrowStep4;

  /**
   * Takes every view already resolved and non-null, in the same order that bind passes them.
   * Adding or removing a field means changing the parameter list, the assignments below and the
   * constructor call at the end of bind together.
   */
  private FragmentTrackOrderWalkThroughPg3and4Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout accountsNavigationView, @NonNull TextView buildNumberTextView,
      @NonNull LinearLayout cellContent, @NonNull LinearLayout cellHuae,
      @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout clHuae,
      @NonNull ConstraintLayout clLiveChat, @NonNull ConstraintLayout clLogout,
      @NonNull ConstraintLayout clReward, @NonNull ConstraintLayout clSetting,
      @NonNull ConstraintLayout clShop, @NonNull ConstraintLayout clSupport,
      @NonNull TextView displayAccountNoTextView, @NonNull MaterialDivider divider,
      @NonNull View drawerBackground, @NonNull FrameLayout flProfileCircle, @NonNull Guideline gl10,
      @NonNull Guideline gl102, @NonNull Guideline gl10LiveChat, @NonNull Guideline gl10Logout,
      @NonNull Guideline gl10Setting, @NonNull Guideline gl10Shop, @NonNull Guideline gl10Support,
      @NonNull Group groupStep3, @NonNull Group groupStep4, @NonNull ImageView iconImageView,
      @NonNull ImageView iconImageViewLiveChat, @NonNull ImageView iconImageViewLogout,
      @NonNull ImageView iconImageViewReward, @NonNull ImageView iconImageViewSetting,
      @NonNull ImageView iconImageViewSettingMock, @NonNull ImageView iconImageViewShop,
      @NonNull ImageView iconImageViewSupport,
      @NonNull LayoutTrackOrderInstructionBinding layoutInstruction3,
      @NonNull LayoutTrackOrderInstructionBinding layoutInstruction4,
      @NonNull LinearLayout llAccountContent, @NonNull LinearLayout llLiveChat,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llSetting, @NonNull LinearLayout llShop,
      @NonNull LinearLayout llSupport, @NonNull TextView profileNameInitialsTextView,
      @NonNull TextView serviceNameTextView, @NonNull TextView titleSubTextView,
      @NonNull TextView titleTextView, @NonNull TextView titleTextViewLiveChat,
      @NonNull TextView titleTextViewLogout, @NonNull TextView titleTextViewReward,
      @NonNull TextView titleTextViewSetting, @NonNull TextView titleTextViewSettingMock,
      @NonNull TextView titleTextViewShop, @NonNull TextView titleTextViewSupport,
      @NonNull MaterialButton viewProfileButton, @NonNull MaterialButton viewProfileButtonMock,
      @NonNull ImageView walkThroughArrowStep3, @NonNull ImageView walkThroughArrowStep4) {
    // Parameters share their names with the fields, so the this prefix is what directs each value
    // to the field rather than back to the parameter.
    this.rootView = rootView;
    this.accountsNavigationView = accountsNavigationView;
    this.buildNumberTextView = buildNumberTextView;
    this.cellContent = cellContent;
    this.cellHuae = cellHuae;
    this.clAccount = clAccount;
    this.clHuae = clHuae;
    this.clLiveChat = clLiveChat;
    this.clLogout = clLogout;
    this.clReward = clReward;
    this.clSetting = clSetting;
    this.clShop = clShop;
    this.clSupport = clSupport;
    this.displayAccountNoTextView = displayAccountNoTextView;
    this.divider = divider;
    this.drawerBackground = drawerBackground;
    this.flProfileCircle = flProfileCircle;
    this.gl10 = gl10;
    this.gl102 = gl102;
    this.gl10LiveChat = gl10LiveChat;
    this.gl10Logout = gl10Logout;
    this.gl10Setting = gl10Setting;
    this.gl10Shop = gl10Shop;
    this.gl10Support = gl10Support;
    this.groupStep3 = groupStep3;
    this.groupStep4 = groupStep4;
    this.iconImageView = iconImageView;
    this.iconImageViewLiveChat = iconImageViewLiveChat;
    this.iconImageViewLogout = iconImageViewLogout;
    this.iconImageViewReward = iconImageViewReward;
    this.iconImageViewSetting = iconImageViewSetting;
    this.iconImageViewSettingMock = iconImageViewSettingMock;
    this.iconImageViewShop = iconImageViewShop;
    this.iconImageViewSupport = iconImageViewSupport;
    this.layoutInstruction3 = layoutInstruction3;
    this.layoutInstruction4 = layoutInstruction4;
    this.llAccountContent = llAccountContent;
    this.llLiveChat = llLiveChat;
    this.llLogout = llLogout;
    this.llSetting = llSetting;
    this.llShop = llShop;
    this.llSupport = llSupport;
    this.profileNameInitialsTextView = profileNameInitialsTextView;
    this.serviceNameTextView = serviceNameTextView;
    this.titleSubTextView = titleSubTextView;
    this.titleTextView = titleTextView;
    this.titleTextViewLiveChat = titleTextViewLiveChat;
    this.titleTextViewLogout = titleTextViewLogout;
    this.titleTextViewReward = titleTextViewReward;
    this.titleTextViewSetting = titleTextViewSetting;
    this.titleTextViewSettingMock = titleTextViewSettingMock;
    this.titleTextViewShop = titleTextViewShop;
    this.titleTextViewSupport = titleTextViewSupport;
    this.viewProfileButton = viewProfileButton;
    this.viewProfileButtonMock = viewProfileButtonMock;
    this.walkThroughArrowStep3 = walkThroughArrowStep3;
    this.walkThroughArrowStep4 = walkThroughArrowStep4;
  }

  /**
   * Returns the FrameLayout that was passed to bind, typed more narrowly than the View declared by
   * ViewBinding. This is the view a fragment or activity hands back as its content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. Because no parent
   * ViewGroup is given, the layout root's layout_ attributes have nothing to be resolved against
   * at inflation.
   */
  @NonNull
  public static FragmentTrackOrderWalkThroughPg3and4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, supplies the layout params for the root. Attaching is done here with
   * addView rather than by the inflater. If attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentTrackOrderWalkThroughPg3and4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root. Passing true would return
    // the parent instead, and bind needs the root to find the children.
    View root = inflater.inflate(R.layout.fragment_track_order_walk_through_pg3and4, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required view is missing and bind throws, the
      // inflated tree stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains every required ID; findChildViewById searches the
   * descendants of rootView. For an example of a missing view, suppose clLogout is absent: the
   * lookups from accountsNavigationView through clLiveChat succeed, the clLogout lookup returns
   * null, and control breaks out with id still equal to R.id.clLogout.
   */
  @NonNull
  public static FragmentTrackOrderWalkThroughPg3and4Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID of the view that was not found,
    // which is the one the error names.
    int id;
    // Labeled block. A normal pass reaches the return at its end, so the code after the block runs
    // only when a break signals a missing view.
    missingId: {
      id = R.id.accountsNavigationView;
      // Returns null when no descendant has this ID. The result is cast to the declared type, so a
      // view of another class registered under this ID fails with a ClassCastException here, not
      // with the missing-ID error.
      ConstraintLayout accountsNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (accountsNavigationView == null) {
        break missingId;
      }

      id = R.id.buildNumberTextView;
      TextView buildNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildNumberTextView == null) {
        break missingId;
      }

      id = R.id.cellContent;
      LinearLayout cellContent = ViewBindings.findChildViewById(rootView, id);
      if (cellContent == null) {
        break missingId;
      }

      id = R.id.cellHuae;
      LinearLayout cellHuae = ViewBindings.findChildViewById(rootView, id);
      if (cellHuae == null) {
        break missingId;
      }

      id = R.id.clAccount;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.clHuae;
      ConstraintLayout clHuae = ViewBindings.findChildViewById(rootView, id);
      if (clHuae == null) {
        break missingId;
      }

      id = R.id.clLiveChat;
      ConstraintLayout clLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (clLiveChat == null) {
        break missingId;
      }

      id = R.id.clLogout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.clReward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.clSetting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.clShop;
      ConstraintLayout clShop = ViewBindings.findChildViewById(rootView, id);
      if (clShop == null) {
        break missingId;
      }

      id = R.id.clSupport;
      ConstraintLayout clSupport = ViewBindings.findChildViewById(rootView, id);
      if (clSupport == null) {
        break missingId;
      }

      id = R.id.displayAccountNoTextView;
      TextView displayAccountNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayAccountNoTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drawerBackground;
      // Declared as a plain View, so a view of any class with this ID is accepted.
      View drawerBackground = ViewBindings.findChildViewById(rootView, id);
      if (drawerBackground == null) {
        break missingId;
      }

      id = R.id.flProfileCircle;
      FrameLayout flProfileCircle = ViewBindings.findChildViewById(rootView, id);
      if (flProfileCircle == null) {
        break missingId;
      }

      id = R.id.gl10;
      Guideline gl10 = ViewBindings.findChildViewById(rootView, id);
      if (gl10 == null) {
        break missingId;
      }

      // The ID gl10_2 feeds the local gl102, so the resource name and the field name differ.
      id = R.id.gl10_2;
      Guideline gl102 = ViewBindings.findChildViewById(rootView, id);
      if (gl102 == null) {
        break missingId;
      }

      id = R.id.gl10LiveChat;
      Guideline gl10LiveChat = ViewBindings.findChildViewById(rootView, id);
      if (gl10LiveChat == null) {
        break missingId;
      }

      id = R.id.gl10Logout;
      Guideline gl10Logout = ViewBindings.findChildViewById(rootView, id);
      if (gl10Logout == null) {
        break missingId;
      }

      id = R.id.gl10Setting;
      Guideline gl10Setting = ViewBindings.findChildViewById(rootView, id);
      if (gl10Setting == null) {
        break missingId;
      }

      // The ID gl10_shop feeds gl10Shop; as with gl10_2, the field name differs from the resource
      // name.
      id = R.id.gl10_shop;
      Guideline gl10Shop = ViewBindings.findChildViewById(rootView, id);
      if (gl10Shop == null) {
        break missingId;
      }

      id = R.id.gl10Support;
      Guideline gl10Support = ViewBindings.findChildViewById(rootView, id);
      if (gl10Support == null) {
        break missingId;
      }

      id = R.id.groupStep3;
      // A Group is looked up and required like any ordinary view, even though it only manages the
      // visibility of other views.
      Group groupStep3 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep3 == null) {
        break missingId;
      }

      id = R.id.groupStep4;
      Group groupStep4 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep4 == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconImageViewLiveChat;
      ImageView iconImageViewLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (iconImageViewLiveChat == null) {
        break missingId;
      }

      id = R.id.iconImageViewLogout;
      ImageView iconImageViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (iconImageViewLogout == null) {
        break missingId;
      }

      id = R.id.iconImageViewReward;
      ImageView iconImageViewReward = ViewBindings.findChildViewById(rootView, id);
      if (iconImageViewReward == null) {
        break missingId;
      }

      id = R.id.iconImageViewSetting;
      ImageView iconImageViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (iconImageViewSetting == null) {
        break missingId;
      }

      id = R.id.iconImageViewSettingMock;
      ImageView iconImageViewSettingMock = ViewBindings.findChildViewById(rootView, id);
      if (iconImageViewSettingMock == null) {
        break missingId;
      }

      id = R.id.iconImageViewShop;
      ImageView iconImageViewShop = ViewBindings.findChildViewById(rootView, id);
      if (iconImageViewShop == null) {
        break missingId;
      }

      id = R.id.iconImageViewSupport;
      ImageView iconImageViewSupport = ViewBindings.findChildViewById(rootView, id);
      if (iconImageViewSupport == null) {
        break missingId;
      }

      // The included section is found as a plain View first and checked for null like the others.
      // Its inner views are resolved by LayoutTrackOrderInstructionBinding.bind, not by the
      // lookups in this method.
      id = R.id.layoutInstruction3;
      View layoutInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstruction3 == null) {
        break missingId;
      }
      // The wrapper is built right after the null check, so the nested binding exists before the
      // remaining lookups run.
      LayoutTrackOrderInstructionBinding binding_layoutInstruction3 = LayoutTrackOrderInstructionBinding.bind(layoutInstruction3);

      // Handled the same way as the third step: found as a View, checked for null, then wrapped in
      // its own binding.
      id = R.id.layoutInstruction4;
      View layoutInstruction4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstruction4 == null) {
        break missingId;
      }
      LayoutTrackOrderInstructionBinding binding_layoutInstruction4 = LayoutTrackOrderInstructionBinding.bind(layoutInstruction4);

      id = R.id.llAccountContent;
      LinearLayout llAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (llAccountContent == null) {
        break missingId;
      }

      id = R.id.llLiveChat;
      LinearLayout llLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (llLiveChat == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llShop;
      LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.llSupport;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.profileNameInitialsTextView;
      TextView profileNameInitialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameInitialsTextView == null) {
        break missingId;
      }

      id = R.id.serviceNameTextView;
      TextView serviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTextView == null) {
        break missingId;
      }

      id = R.id.titleSubTextView;
      TextView titleSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSubTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextViewLiveChat;
      TextView titleTextViewLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewLiveChat == null) {
        break missingId;
      }

      id = R.id.titleTextViewLogout;
      TextView titleTextViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewLogout == null) {
        break missingId;
      }

      id = R.id.titleTextViewReward;
      TextView titleTextViewReward = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewReward == null) {
        break missingId;
      }

      id = R.id.titleTextViewSetting;
      TextView titleTextViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewSetting == null) {
        break missingId;
      }

      id = R.id.titleTextViewSettingMock;
      TextView titleTextViewSettingMock = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewSettingMock == null) {
        break missingId;
      }

      id = R.id.titleTextViewShop;
      TextView titleTextViewShop = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewShop == null) {
        break missingId;
      }

      id = R.id.titleTextViewSupport;
      TextView titleTextViewSupport = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewSupport == null) {
        break missingId;
      }

      id = R.id.viewProfileButton;
      MaterialButton viewProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileButton == null) {
        break missingId;
      }

      id = R.id.viewProfileButtonMock;
      MaterialButton viewProfileButtonMock = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileButtonMock == null) {
        break missingId;
      }

      id = R.id.walkThroughArrowStep3;
      ImageView walkThroughArrowStep3 = ViewBindings.findChildViewById(rootView, id);
      if (walkThroughArrowStep3 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 56 child lookups succeeded.
      id = R.id.walkThroughArrowStep4;
      ImageView walkThroughArrowStep4 = ViewBindings.findChildViewById(rootView, id);
      if (walkThroughArrowStep4 == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after every child has been found; a root of
      // another type raises a ClassCastException at this point.
      return new FragmentTrackOrderWalkThroughPg3and4Binding((FrameLayout) rootView,
          accountsNavigationView, buildNumberTextView, cellContent, cellHuae, clAccount, clHuae,
          clLiveChat, clLogout, clReward, clSetting, clShop, clSupport, displayAccountNoTextView,
          divider, drawerBackground, flProfileCircle, gl10, gl102, gl10LiveChat, gl10Logout,
          gl10Setting, gl10Shop, gl10Support, groupStep3, groupStep4, iconImageView,
          iconImageViewLiveChat, iconImageViewLogout, iconImageViewReward, iconImageViewSetting,
          iconImageViewSettingMock, iconImageViewShop, iconImageViewSupport, binding_layoutInstruction3,
          binding_layoutInstruction4, llAccountContent, llLiveChat, llLogout, llSetting, llShop,
          llSupport, profileNameInitialsTextView, serviceNameTextView, titleSubTextView,
          titleTextView, titleTextViewLiveChat, titleTextViewLogout, titleTextViewReward,
          titleTextViewSetting, titleTextViewSettingMock, titleTextViewShop, titleTextViewSupport,
          viewProfileButton, viewProfileButtonMock, walkThroughArrowStep3, walkThroughArrowStep4);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form of id;
    // for a missing divider, for example, the message ends with :id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
