/*
 * Holds direct references to the views of the main activity layout, so callers reach each one
 * without looking it up again. Either inflate method builds R.layout.activity_main and passes the
 * root to bind. bind finds each child by id, binds the included app bar through
 * AppBarBinding.bind, and only then builds the object. If a required view is missing, bind throws
 * instead of returning a half-filled binding. Only group may be null, and every field is final
 * once constructed.
 */
package com.elsalor.langurburja.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.elsalor.langurburja.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout adViewContainer;

  /**
   * A nested binding rather than a raw view, so the app bar's own four views are reached through
   * it and were checked when this object was built.
   */
  @NonNull
  public final AppBarBinding appBarId;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final ConstraintLayout clTopScore;

  @NonNull
  public final AppCompatButton clickMeBtnId;

  @NonNull
  public final ImageView dice1Id;

  @NonNull
  public final ImageView dice2Id;

  @NonNull
  public final ImageView dice3Id;

  @NonNull
  public final ImageView dice4Id;

  @NonNull
  public final ImageView dice5Id;

  @NonNull
  public final ImageView dice6Id;

  /**
   * The only nullable field: it is null when the layout has no view with this id, so callers must
   * check it before use.
   */
  @Nullable
  public final Group group;

  @NonNull
  public final ImageView ivBgOrnament;

  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final ImageView ivCard3;

  @NonNull
  public final ImageView ivCard4;

  @NonNull
  public final ImageView ivCard5;

  @NonNull
  public final ImageView ivCard6;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout adViewContainer, @NonNull AppBarBinding appBarId,
      @NonNull LinearLayout bottomNav, @NonNull ConstraintLayout clTopScore,
      @NonNull AppCompatButton clickMeBtnId, @NonNull ImageView dice1Id, @NonNull ImageView dice2Id,
      @NonNull ImageView dice3Id, @NonNull ImageView dice4Id, @NonNull ImageView dice5Id,
      @NonNull ImageView dice6Id, @Nullable Group group, @NonNull ImageView ivBgOrnament,
      @NonNull ImageView ivCard1, @NonNull ImageView ivCard2, @NonNull ImageView ivCard3,
      @NonNull ImageView ivCard4, @NonNull ImageView ivCard5, @NonNull ImageView ivCard6) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.appBarId = appBarId;
    this.bottomNav = bottomNav;
    this.clTopScore = clTopScore;
    this.clickMeBtnId = clickMeBtnId;
    this.dice1Id = dice1Id;
    this.dice2Id = dice2Id;
    this.dice3Id = dice3Id;
    this.dice4Id = dice4Id;
    this.dice5Id = dice5Id;
    this.dice6Id = dice6Id;
    this.group = group;
    this.ivBgOrnament = ivBgOrnament;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.ivCard4 = ivCard4;
    this.ivCard5 = ivCard5;
    this.ivCard6 = ivCard6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached, and adding it to a
    // window or container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attaching is done by hand afterwards. This lets the
    // inflater use the parent's layout params while bind still receives the layout root instead of
    // the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException at the
    // addView call, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every success path returns from inside this block, so code after it runs only after a break,
    // with id naming the view that failed.
    missingId: {
      // id is set before each lookup rather than passed inline, so the value left in it after a
      // break identifies that exact lookup.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adView_container;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.app_bar_id;
      View appBarId = ViewBindings.findChildViewById(rootView, id);
      if (appBarId == null) {
        break missingId;
      }
      // The app bar is bound at once, so a view missing inside it throws from AppBarBinding.bind
      // with that view's id, before the later views here are checked.
      AppBarBinding binding_appBarId = AppBarBinding.bind(appBarId);

      id = R.id.bottom_nav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.clTopScore;
      ConstraintLayout clTopScore = ViewBindings.findChildViewById(rootView, id);
      if (clTopScore == null) {
        break missingId;
      }

      id = R.id.click_me_btn_id;
      AppCompatButton clickMeBtnId = ViewBindings.findChildViewById(rootView, id);
      if (clickMeBtnId == null) {
        break missingId;
      }

      id = R.id.dice1_id;
      ImageView dice1Id = ViewBindings.findChildViewById(rootView, id);
      if (dice1Id == null) {
        break missingId;
      }

      id = R.id.dice2_id;
      ImageView dice2Id = ViewBindings.findChildViewById(rootView, id);
      if (dice2Id == null) {
        break missingId;
      }

      id = R.id.dice3_id;
      ImageView dice3Id = ViewBindings.findChildViewById(rootView, id);
      if (dice3Id == null) {
        break missingId;
      }

      id = R.id.dice4_id;
      ImageView dice4Id = ViewBindings.findChildViewById(rootView, id);
      if (dice4Id == null) {
        break missingId;
      }

      id = R.id.dice5_id;
      ImageView dice5Id = ViewBindings.findChildViewById(rootView, id);
      if (dice5Id == null) {
        break missingId;
      }

      id = R.id.dice6_id;
      ImageView dice6Id = ViewBindings.findChildViewById(rootView, id);
      if (dice6Id == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout.
      Group group = ViewBindings.findChildViewById(rootView, R.id.group);

      // The group lookup above did not touch id or the break chain, so its absence never ends
      // binding. Checking resumes here.
      id = R.id.ivBgOrnament;
      ImageView ivBgOrnament = ViewBindings.findChildViewById(rootView, id);
      if (ivBgOrnament == null) {
        break missingId;
      }

      id = R.id.ivCard1;
      ImageView ivCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.ivCard2;
      ImageView ivCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.ivCard3;
      ImageView ivCard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.ivCard4;
      ImageView ivCard4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard4 == null) {
        break missingId;
      }

      id = R.id.ivCard5;
      ImageView ivCard5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard5 == null) {
        break missingId;
      }

      id = R.id.ivCard6;
      ImageView ivCard6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard6 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws a ClassCastException here,
      // even after every lookup has succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, adView, adViewContainer,
          binding_appBarId, bottomNav, clTopScore, clickMeBtnId, dice1Id, dice2Id, dice3Id, dice4Id,
          dice5Id, dice6Id, group, ivBgOrnament, ivCard1, ivCard2, ivCard3, ivCard4, ivCard5,
          ivCard6);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message. For
    // example, a missing third dice view reports the name of R.id.dice3_id rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, while binding, stops a layout and binding that have drifted apart from
    // surfacing later as a null field deep in the activity code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
