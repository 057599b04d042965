/*
 * Binds the rateme layout, a LinearLayout root holding a title, five image views, a comment field,
 * a submit button and a thank-you text. inflate creates the layout and calls bind, which resolves
 * each child by id in a fixed order and breaks out at the first missing one to throw with its
 * resource name. The root itself fills two fields: rootView, returned by getRoot, and
 * llTitleFrame, which bind takes from the root instead of looking it up. Instances exist only
 * through bind, so every field is non-null once built.
 */
package com.elsalor.langurburja.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsalor.langurburja.R;

public final class RatemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etComment;

  /**
   * Together with imageView2 to imageView5, one of five image views that bind resolves one after
   * another. A missing one is reported by its own id, not as a group.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout llComent;

  @NonNull
  public final LinearLayout llFrame;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Always the same object as rootView, because bind assigns the root here rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llTitleFrame;

  @NonNull
  public final TextView tvThankyou;

  @NonNull
  public final TextView tvTitle;

  private RatemeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etComment, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull LinearLayout llComent, @NonNull LinearLayout llFrame, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTitleFrame, @NonNull TextView tvThankyou,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.llComent = llComent;
    this.llFrame = llFrame;
    this.llTitle = llTitle;
    this.llTitleFrame = llTitleFrame;
    this.tvThankyou = tvThankyou;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed so that bind sees the layout root. Manual attaching below keeps the
    // parent's layout params available during inflation.
    View root = inflater.inflate(R.layout.rateme, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A successful bind returns inside this block, so falling out of it always means a required
    // lookup failed and id holds that view's id.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ll_coment;
      LinearLayout llComent = ViewBindings.findChildViewById(rootView, id);
      if (llComent == null) {
        break missingId;
      }

      id = R.id.ll_frame;
      LinearLayout llFrame = ViewBindings.findChildViewById(rootView, id);
      if (llFrame == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // There is no lookup and no null check here. The root is cast and reused, so a root that is
      // not a LinearLayout throws a ClassCastException at this point, before the thank-you and
      // title views are checked.
      LinearLayout llTitleFrame = (LinearLayout) rootView;

      id = R.id.tv_thankyou;
      TextView tvThankyou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankyou == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both rootView and llTitleFrame receive the same root view, so code changing one of them
      // through the binding affects what getRoot returns.
      return new RatemeBinding((LinearLayout) rootView, btnSubmit, etComment, imageView, imageView2,
          imageView3, imageView4, imageView5, llComent, llFrame, llTitle, llTitleFrame, tvThankyou,
          tvTitle);
    }
    // The resource name, such as the one for R.id.tv_title, makes the message point at a layout
    // entry instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the view's name is thrown rather than returning null.
    // Callers therefore either get a complete binding or a failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
