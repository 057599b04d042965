/*
 * Gives the toolbar layout typed access to its four image views. It is used on its own through
 * inflate, or by an enclosing binding that passes the included toolbar view to bind. bind checks
 * the views in a fixed order and throws on the first one that is missing, so a returned binding
 * never holds a null.
 */
package com.elsalor.langurburja.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsalor.langurburja.R;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView adsBtn;

  @NonNull
  public final ImageView effectBtnId;

  @NonNull
  public final ImageView ivCaption;

  @NonNull
  public final ImageView soundId;

  private AppBarBinding(@NonNull Toolbar rootView, @NonNull ImageView adsBtn,
      @NonNull ImageView effectBtnId, @NonNull ImageView ivCaption, @NonNull ImageView soundId) {
    this.rootView = rootView;
    this.adsBtn = adsBtn;
    this.effectBtnId = effectBtnId;
    this.ivCaption = ivCaption;
    this.soundId = soundId;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so bind always gets the toolbar root. Attaching to the parent,
    // when asked, happens only afterwards.
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    // Passing attachToParent as true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing: the
      // first missing one in this sequence wins.
      id = R.id.ads_btn;
      ImageView adsBtn = ViewBindings.findChildViewById(rootView, id);
      if (adsBtn == null) {
        break missingId;
      }

      id = R.id.effectBtn_id;
      ImageView effectBtnId = ViewBindings.findChildViewById(rootView, id);
      if (effectBtnId == null) {
        break missingId;
      }

      id = R.id.iv_caption;
      ImageView ivCaption = ViewBindings.findChildViewById(rootView, id);
      if (ivCaption == null) {
        break missingId;
      }

      id = R.id.sound_id;
      ImageView soundId = ViewBindings.findChildViewById(rootView, id);
      if (soundId == null) {
        break missingId;
      }

      // The view passed in must itself be a Toolbar, or this cast throws a ClassCastException
      // after all four lookups have passed.
      return new AppBarBinding((Toolbar) rootView, adsBtn, effectBtnId, ivCaption, soundId);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
