/*
 * Wraps the loading dialog layout, whose FrameLayout root holds an ImageView for the loading
 * frame; inflate builds the view tree and bind pulls out that image before constructing the
 * object.
 */
package net.kd.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.kd.appcommon.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rsivLoadingFrame;

  private DialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rsivLoadingFrame) {
    this.rootView = rootView;
    this.rsivLoadingFrame = rsivLoadingFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching on its own, so addView below is the only attach and
    // it runs at most once.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the break can only leave id at rsiv_loading_frame.
    missingId: {
      id = R.id.rsiv_loading_frame;
      ImageView rsivLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (rsivLoadingFrame == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass.
      return new DialogLoadingBinding((FrameLayout) rootView, rsivLoadingFrame);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
