/*
 * Looks up the named child views of one inflated widget layout and holds typed references to them:
 * each is found once by resource id and kept in a final public field of a single immutable holder.
 * inflate builds the view tree from the app_inspector_widget layout, can add it to a parent, and
 * passes the root to bind. bind can also be called directly on a tree inflated elsewhere. bind
 * checks each id in a fixed order and either returns a holder with every field filled or throws
 * naming the first id it could not find, so no holder ever has a null field. After construction
 * the fields never change, and getRoot returns the same root that was passed to bind.
 */
package net.kd.appinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.kd.appinspector.R;

public final class AppInspectorWidgetBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the tree root to it. It is private and reachable only
   * through getRoot, which is how the ViewBinding interface exposes the root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a non-null lookup
   * result and never reassigned, so callers can use it without null checks for the life of the
   * holder. The holder only references a view that stays inside the tree; it never detaches or
   * releases it.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFindView;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final ImageView ivView;

  /**
   * The LinearLayout fields from here through llViewType are bound in the same alphabetical order
   * that bind uses to look them up. If the layout changes one of these ids to another widget type,
   * the declared type here must change too, or bind throws ClassCastException when the found view
   * is assigned.
   */
  @NonNull
  public final LinearLayout llArguments;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChildCount;

  @NonNull
  public final LinearLayout llEnvDetail;

  @NonNull
  public final LinearLayout llExtendView;

  @NonNull
  public final LinearLayout llIntent;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llLocationDetail;

  @NonNull
  public final LinearLayout llPageClassName;

  @NonNull
  public final LinearLayout llPageHashCode;

  @NonNull
  public final LinearLayout llPagePackage;

  @NonNull
  public final LinearLayout llPageType;

  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final LinearLayout llRequestCode;

  @NonNull
  public final LinearLayout llResultCode;

  @NonNull
  public final LinearLayout llResultData;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llScheme;

  @NonNull
  public final LinearLayout llSchemeUri;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llViewChild;

  @NonNull
  public final LinearLayout llViewClassName;

  @NonNull
  public final LinearLayout llViewDetail;

  @NonNull
  public final LinearLayout llViewHashCode;

  @NonNull
  public final LinearLayout llViewId;

  @NonNull
  public final LinearLayout llViewPage;

  @NonNull
  public final LinearLayout llViewType;

  /**
   * This is the only RecyclerView in the holder. The holder sets nothing on it, so attaching an
   * adapter and a layout manager is left to whatever code reads this field.
   */
  @NonNull
  public final RecyclerView rvEnv;

  /**
   * The text view fields follow in the same order as their lookups in bind. Each is non-null once
   * the holder exists, but the holder sets no text, so their content is whatever the layout and
   * later callers put there.
   */
  @NonNull
  public final TextView tvArguments;

  @NonNull
  public final TextView tvChildCount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCurrentEnv;

  @NonNull
  public final TextView tvExtendClassName;

  @NonNull
  public final TextView tvIntent;

  @NonNull
  public final TextView tvOriEnv;

  @NonNull
  public final TextView tvPageClassName;

  @NonNull
  public final TextView tvPageHashCode;

  /**
   * tvPageLv1 to tvPageLv7 are seven independent fields bound from seven separate ids, not an
   * array, so code that fills them in sequence must name each one. Adding an eighth needs a new
   * field, constructor parameter, assignment and lookup.
   */
  @NonNull
  public final TextView tvPageLv1;

  @NonNull
  public final TextView tvPageLv2;

  @NonNull
  public final TextView tvPageLv3;

  @NonNull
  public final TextView tvPageLv4;

  @NonNull
  public final TextView tvPageLv5;

  @NonNull
  public final TextView tvPageLv6;

  @NonNull
  public final TextView tvPageLv7;

  @NonNull
  public final TextView tvPagePackage;

  @NonNull
  public final TextView tvPageType;

  @NonNull
  public final TextView tvParentClassName;

  @NonNull
  public final TextView tvRefreshView;

  @NonNull
  public final TextView tvRequestCode;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvResultCode;

  @NonNull
  public final TextView tvResultData;

  @NonNull
  public final TextView tvReturnParentView;

  @NonNull
  public final TextView tvScheme;

  @NonNull
  public final TextView tvSchemeUri;

  @NonNull
  public final TextView tvSelectedEnv;

  @NonNull
  public final TextView tvSwitchMode;

  @NonNull
  public final TextView tvTabEnv;

  @NonNull
  public final TextView tvTabLocation;

  @NonNull
  public final TextView tvTabView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewClassName;

  @NonNull
  public final TextView tvViewHashCode;

  @NonNull
  public final TextView tvViewId;

  @NonNull
  public final TextView tvViewPage;

  @NonNull
  public final TextView tvViewType;

  /**
   * Declared as plain View, so any widget type carrying v_middle_holder or v_top_holder is
   * accepted without a cast failure.
   */
  @NonNull
  public final View vMiddleHolder;

  @NonNull
  public final View vTopHolder;

  /**
   * The constructor is private, so the only way to get an instance is bind, called directly or
   * through inflate, and bind calls it only after every lookup has returned non-null. The
   * parameters follow the field order, and many share a type, so swapping two TextView arguments
   * in the call still compiles but quietly binds each field to the other's view.
   */
  private AppInspectorWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFindView, @NonNull ImageView ivFold, @NonNull ImageView ivView,
      @NonNull LinearLayout llArguments, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llChildCount, @NonNull LinearLayout llEnvDetail,
      @NonNull LinearLayout llExtendView, @NonNull LinearLayout llIntent,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llLocationDetail,
      @NonNull LinearLayout llPageClassName, @NonNull LinearLayout llPageHashCode,
      @NonNull LinearLayout llPagePackage, @NonNull LinearLayout llPageType,
      @NonNull LinearLayout llParentView, @NonNull LinearLayout llRequestCode,
      @NonNull LinearLayout llResultCode, @NonNull LinearLayout llResultData,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llScheme,
      @NonNull LinearLayout llSchemeUri, @NonNull LinearLayout llTab, @NonNull LinearLayout llView,
      @NonNull LinearLayout llViewChild, @NonNull LinearLayout llViewClassName,
      @NonNull LinearLayout llViewDetail, @NonNull LinearLayout llViewHashCode,
      @NonNull LinearLayout llViewId, @NonNull LinearLayout llViewPage,
      @NonNull LinearLayout llViewType, @NonNull RecyclerView rvEnv, @NonNull TextView tvArguments,
      @NonNull TextView tvChildCount, @NonNull TextView tvConfirm, @NonNull TextView tvCopy,
      @NonNull TextView tvCurrentEnv, @NonNull TextView tvExtendClassName,
      @NonNull TextView tvIntent, @NonNull TextView tvOriEnv, @NonNull TextView tvPageClassName,
      @NonNull TextView tvPageHashCode, @NonNull TextView tvPageLv1, @NonNull TextView tvPageLv2,
      @NonNull TextView tvPageLv3, @NonNull TextView tvPageLv4, @NonNull TextView tvPageLv5,
      @NonNull TextView tvPageLv6, @NonNull TextView tvPageLv7, @NonNull TextView tvPagePackage,
      @NonNull TextView tvPageType, @NonNull TextView tvParentClassName,
      @NonNull TextView tvRefreshView, @NonNull TextView tvRequestCode, @NonNull TextView tvReset,
      @NonNull TextView tvResultCode, @NonNull TextView tvResultData,
      @NonNull TextView tvReturnParentView, @NonNull TextView tvScheme,
      @NonNull TextView tvSchemeUri, @NonNull TextView tvSelectedEnv, @NonNull TextView tvSwitchMode,
      @NonNull TextView tvTabEnv, @NonNull TextView tvTabLocation, @NonNull TextView tvTabView,
      @NonNull TextView tvTitle, @NonNull TextView tvViewClassName,
      @NonNull TextView tvViewHashCode, @NonNull TextView tvViewId, @NonNull TextView tvViewPage,
      @NonNull TextView tvViewType, @NonNull View vMiddleHolder, @NonNull View vTopHolder) {
    // Stores the root exactly as bind cast it, and getRoot later returns this same object rather
    // than doing a fresh lookup.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFindView = ivFindView;
    this.ivFold = ivFold;
    this.ivView = ivView;
    this.llArguments = llArguments;
    this.llBottom = llBottom;
    this.llChildCount = llChildCount;
    this.llEnvDetail = llEnvDetail;
    this.llExtendView = llExtendView;
    this.llIntent = llIntent;
    this.llLocation = llLocation;
    this.llLocationDetail = llLocationDetail;
    this.llPageClassName = llPageClassName;
    this.llPageHashCode = llPageHashCode;
    this.llPagePackage = llPagePackage;
    this.llPageType = llPageType;
    this.llParentView = llParentView;
    this.llRequestCode = llRequestCode;
    this.llResultCode = llResultCode;
    this.llResultData = llResultData;
    this.llRoot = llRoot;
    this.llScheme = llScheme;
    this.llSchemeUri = llSchemeUri;
    this.llTab = llTab;
    this.llView = llView;
    this.llViewChild = llViewChild;
    this.llViewClassName = llViewClassName;
    this.llViewDetail = llViewDetail;
    this.llViewHashCode = llViewHashCode;
    this.llViewId = llViewId;
    this.llViewPage = llViewPage;
    this.llViewType = llViewType;
    this.rvEnv = rvEnv;
    this.tvArguments = tvArguments;
    this.tvChildCount = tvChildCount;
    this.tvConfirm = tvConfirm;
    this.tvCopy = tvCopy;
    this.tvCurrentEnv = tvCurrentEnv;
    this.tvExtendClassName = tvExtendClassName;
    this.tvIntent = tvIntent;
    this.tvOriEnv = tvOriEnv;
    this.tvPageClassName = tvPageClassName;
    this.tvPageHashCode = tvPageHashCode;
    this.tvPageLv1 = tvPageLv1;
    this.tvPageLv2 = tvPageLv2;
    this.tvPageLv3 = tvPageLv3;
    this.tvPageLv4 = tvPageLv4;
    this.tvPageLv5 = tvPageLv5;
    this.tvPageLv6 = tvPageLv6;
    this.tvPageLv7 = tvPageLv7;
    this.tvPagePackage = tvPagePackage;
    this.tvPageType = tvPageType;
    this.tvParentClassName = tvParentClassName;
    this.tvRefreshView = tvRefreshView;
    this.tvRequestCode = tvRequestCode;
    this.tvReset = tvReset;
    this.tvResultCode = tvResultCode;
    this.tvResultData = tvResultData;
    this.tvReturnParentView = tvReturnParentView;
    this.tvScheme = tvScheme;
    this.tvSchemeUri = tvSchemeUri;
    this.tvSelectedEnv = tvSelectedEnv;
    this.tvSwitchMode = tvSwitchMode;
    this.tvTabEnv = tvTabEnv;
    this.tvTabLocation = tvTabLocation;
    this.tvTabView = tvTabView;
    this.tvTitle = tvTitle;
    this.tvViewClassName = tvViewClassName;
    this.tvViewHashCode = tvViewHashCode;
    this.tvViewId = tvViewId;
    this.tvViewPage = tvViewPage;
    this.tvViewType = tvViewType;
    this.vMiddleHolder = vMiddleHolder;
    // This is the last assignment. All fields are final, so a view newly added to the layout needs
    // its field, parameter and assignment here before the holder can expose it.
    this.vTopHolder = vTopHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // For a holder made by inflate this is the freshly inflated root. For one made by bind it is
    // the view the caller supplied.
    return rootView;
  }

  @NonNull
  public static AppInspectorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload takes no parent, so the tree is inflated detached. With no parent,
    // LayoutInflater builds no layout params from the root's layout_ attributes, so whoever later
    // adds the root must supply its own params if those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInspectorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search and cast the wrong view. Passing parent still lets the inflater build the root's
    // layout params to suit the parent's type.
    View root = inflater.inflate(R.layout.app_inspector_widget, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, parent may be null and serves only for layout params. The root
    // is added before bind runs, so if a required id is missing the root stays attached to parent
    // while the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the last step, so both inflate overloads follow exactly the same lookup and
    // failure rules as a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static AppInspectorWidgetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried. It is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // The labeled block gives failure a single exit. Each lookup that returns null breaks out to
    // the error code after the block, while the success path returns from inside the block and
    // never reaches that code, so there is one throw site instead of one per view.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants for the id and
      // yields null when nothing matches. If rootView is not a ViewGroup nothing can be found, so
      // bind fails at this first id. The id is assigned before each call so that a failure at that
      // step reports that id.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_find_view;
      ImageView ivFindView = ViewBindings.findChildViewById(rootView, id);
      if (ivFindView == null) {
        break missingId;
      }

      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names, which also groups them by view type,
      // and the first null ends the search. For example, if both ll_arguments and tv_title are
      // absent, the exception names ll_arguments because it is checked first, and tv_title is
      // never looked up.
      id = R.id.ll_arguments;
      LinearLayout llArguments = ViewBindings.findChildViewById(rootView, id);
      if (llArguments == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_child_count;
      LinearLayout llChildCount = ViewBindings.findChildViewById(rootView, id);
      if (llChildCount == null) {
        break missingId;
      }

      id = R.id.ll_env_detail;
      LinearLayout llEnvDetail = ViewBindings.findChildViewById(rootView, id);
      if (llEnvDetail == null) {
        break missingId;
      }

      id = R.id.ll_extend_view;
      LinearLayout llExtendView = ViewBindings.findChildViewById(rootView, id);
      if (llExtendView == null) {
        break missingId;
      }

      id = R.id.ll_intent;
      LinearLayout llIntent = ViewBindings.findChildViewById(rootView, id);
      if (llIntent == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_detail;
      LinearLayout llLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (llLocationDetail == null) {
        break missingId;
      }

      id = R.id.ll_page_class_name;
      LinearLayout llPageClassName = ViewBindings.findChildViewById(rootView, id);
      if (llPageClassName == null) {
        break missingId;
      }

      id = R.id.ll_page_hash_code;
      LinearLayout llPageHashCode = ViewBindings.findChildViewById(rootView, id);
      if (llPageHashCode == null) {
        break missingId;
      }

      id = R.id.ll_page_package;
      LinearLayout llPagePackage = ViewBindings.findChildViewById(rootView, id);
      if (llPagePackage == null) {
        break missingId;
      }

      id = R.id.ll_page_type;
      LinearLayout llPageType = ViewBindings.findChildViewById(rootView, id);
      if (llPageType == null) {
        break missingId;
      }

      id = R.id.ll_parent_view;
      LinearLayout llParentView = ViewBindings.findChildViewById(rootView, id);
      if (llParentView == null) {
        break missingId;
      }

      id = R.id.ll_request_code;
      LinearLayout llRequestCode = ViewBindings.findChildViewById(rootView, id);
      if (llRequestCode == null) {
        break missingId;
      }

      id = R.id.ll_result_code;
      LinearLayout llResultCode = ViewBindings.findChildViewById(rootView, id);
      if (llResultCode == null) {
        break missingId;
      }

      id = R.id.ll_result_data;
      LinearLayout llResultData = ViewBindings.findChildViewById(rootView, id);
      if (llResultData == null) {
        break missingId;
      }

      // ll_root is an ordinary child lookup like the others. The tree root itself is never looked
      // up by id; it is taken from the rootView argument and cast at the end.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_scheme;
      LinearLayout llScheme = ViewBindings.findChildViewById(rootView, id);
      if (llScheme == null) {
        break missingId;
      }

      id = R.id.ll_scheme_uri;
      LinearLayout llSchemeUri = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeUri == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.ll_view_child;
      LinearLayout llViewChild = ViewBindings.findChildViewById(rootView, id);
      if (llViewChild == null) {
        break missingId;
      }

      id = R.id.ll_view_class_name;
      LinearLayout llViewClassName = ViewBindings.findChildViewById(rootView, id);
      if (llViewClassName == null) {
        break missingId;
      }

      id = R.id.ll_view_detail;
      LinearLayout llViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (llViewDetail == null) {
        break missingId;
      }

      id = R.id.ll_view_hash_code;
      LinearLayout llViewHashCode = ViewBindings.findChildViewById(rootView, id);
      if (llViewHashCode == null) {
        break missingId;
      }

      id = R.id.ll_view_id;
      LinearLayout llViewId = ViewBindings.findChildViewById(rootView, id);
      if (llViewId == null) {
        break missingId;
      }

      id = R.id.ll_view_page;
      LinearLayout llViewPage = ViewBindings.findChildViewById(rootView, id);
      if (llViewPage == null) {
        break missingId;
      }

      id = R.id.ll_view_type;
      LinearLayout llViewType = ViewBindings.findChildViewById(rootView, id);
      if (llViewType == null) {
        break missingId;
      }

      // Assigning the result to a RecyclerView variable adds a runtime type check. If the view
      // found under rv_env is some other class, bind throws ClassCastException here instead of
      // reporting a missing id.
      id = R.id.rv_env;
      RecyclerView rvEnv = ViewBindings.findChildViewById(rootView, id);
      if (rvEnv == null) {
        break missingId;
      }

      id = R.id.tv_arguments;
      TextView tvArguments = ViewBindings.findChildViewById(rootView, id);
      if (tvArguments == null) {
        break missingId;
      }

      id = R.id.tv_child_count;
      TextView tvChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_current_env;
      TextView tvCurrentEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEnv == null) {
        break missingId;
      }

      id = R.id.tv_extend_class_name;
      TextView tvExtendClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendClassName == null) {
        break missingId;
      }

      id = R.id.tv_intent;
      TextView tvIntent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntent == null) {
        break missingId;
      }

      id = R.id.tv_ori_env;
      TextView tvOriEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvOriEnv == null) {
        break missingId;
      }

      id = R.id.tv_page_class_name;
      TextView tvPageClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageClassName == null) {
        break missingId;
      }

      id = R.id.tv_page_hash_code;
      TextView tvPageHashCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHashCode == null) {
        break missingId;
      }

      // The seven tv_page_lv ids are checked one after another in numeric order, so a layout
      // lacking tv_page_lv3 through tv_page_lv7 reports tv_page_lv3.
      id = R.id.tv_page_lv1;
      TextView tvPageLv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLv1 == null) {
        break missingId;
      }

      id = R.id.tv_page_lv2;
      TextView tvPageLv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLv2 == null) {
        break missingId;
      }

      id = R.id.tv_page_lv3;
      TextView tvPageLv3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLv3 == null) {
        break missingId;
      }

      id = R.id.tv_page_lv4;
      TextView tvPageLv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLv4 == null) {
        break missingId;
      }

      id = R.id.tv_page_lv5;
      TextView tvPageLv5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLv5 == null) {
        break missingId;
      }

      id = R.id.tv_page_lv6;
      TextView tvPageLv6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLv6 == null) {
        break missingId;
      }

      id = R.id.tv_page_lv7;
      TextView tvPageLv7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLv7 == null) {
        break missingId;
      }

      id = R.id.tv_page_package;
      TextView tvPagePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPagePackage == null) {
        break missingId;
      }

      id = R.id.tv_page_type;
      TextView tvPageType = ViewBindings.findChildViewById(rootView, id);
      if (tvPageType == null) {
        break missingId;
      }

      id = R.id.tv_parent_class_name;
      TextView tvParentClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentClassName == null) {
        break missingId;
      }

      id = R.id.tv_refresh_view;
      TextView tvRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_request_code;
      TextView tvRequestCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCode == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_result_code;
      TextView tvResultCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCode == null) {
        break missingId;
      }

      id = R.id.tv_result_data;
      TextView tvResultData = ViewBindings.findChildViewById(rootView, id);
      if (tvResultData == null) {
        break missingId;
      }

      id = R.id.tv_return_parent_view;
      TextView tvReturnParentView = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnParentView == null) {
        break missingId;
      }

      id = R.id.tv_scheme;
      TextView tvScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvScheme == null) {
        break missingId;
      }

      id = R.id.tv_scheme_uri;
      TextView tvSchemeUri = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeUri == null) {
        break missingId;
      }

      id = R.id.tv_selected_env;
      TextView tvSelectedEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedEnv == null) {
        break missingId;
      }

      id = R.id.tv_switch_mode;
      TextView tvSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMode == null) {
        break missingId;
      }

      id = R.id.tv_tab_env;
      TextView tvTabEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEnv == null) {
        break missingId;
      }

      id = R.id.tv_tab_location;
      TextView tvTabLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLocation == null) {
        break missingId;
      }

      id = R.id.tv_tab_view;
      TextView tvTabView = ViewBindings.findChildViewById(rootView, id);
      if (tvTabView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_class_name;
      TextView tvViewClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvViewClassName == null) {
        break missingId;
      }

      id = R.id.tv_view_hash_code;
      TextView tvViewHashCode = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHashCode == null) {
        break missingId;
      }

      id = R.id.tv_view_id;
      TextView tvViewId = ViewBindings.findChildViewById(rootView, id);
      if (tvViewId == null) {
        break missingId;
      }

      id = R.id.tv_view_page;
      TextView tvViewPage = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPage == null) {
        break missingId;
      }

      id = R.id.tv_view_type;
      TextView tvViewType = ViewBindings.findChildViewById(rootView, id);
      if (tvViewType == null) {
        break missingId;
      }

      // Declared as View, so any widget carrying v_middle_holder is accepted, and only its absence
      // can fail here.
      id = R.id.v_middle_holder;
      View vMiddleHolder = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleHolder == null) {
        break missingId;
      }

      // This is the final lookup. Once it returns non-null, every reference the constructor needs
      // is available.
      id = R.id.v_top_holder;
      View vTopHolder = ViewBindings.findChildViewById(rootView, id);
      if (vTopHolder == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all lookups succeed. A root of any other type
      // therefore passes every id check and then fails here with ClassCastException instead of the
      // missing-id error. The arguments must stay in constructor parameter order.
      return new AppInspectorWidgetBinding((FrameLayout) rootView, ivClose, ivFindView, ivFold,
          ivView, llArguments, llBottom, llChildCount, llEnvDetail, llExtendView, llIntent,
          llLocation, llLocationDetail, llPageClassName, llPageHashCode, llPagePackage, llPageType,
          llParentView, llRequestCode, llResultCode, llResultData, llRoot, llScheme, llSchemeUri,
          llTab, llView, llViewChild, llViewClassName, llViewDetail, llViewHashCode, llViewId,
          llViewPage, llViewType, rvEnv, tvArguments, tvChildCount, tvConfirm, tvCopy, tvCurrentEnv,
          tvExtendClassName, tvIntent, tvOriEnv, tvPageClassName, tvPageHashCode, tvPageLv1,
          tvPageLv2, tvPageLv3, tvPageLv4, tvPageLv5, tvPageLv6, tvPageLv7, tvPagePackage,
          tvPageType, tvParentClassName, tvRefreshView, tvRequestCode, tvReset, tvResultCode,
          tvResultData, tvReturnParentView, tvScheme, tvSchemeUri, tvSelectedEnv, tvSwitchMode,
          tvTabEnv, tvTabLocation, tvTabView, tvTitle, tvViewClassName, tvViewHashCode, tvViewId,
          tvViewPage, tvViewType, vMiddleHolder, vTopHolder);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // turns the integer into the full resource name in package:type/entry form, so the message
    // shows an id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException with the name appended via concat. Callers get
    // this at bind time rather than a null field later, and no partly bound holder is ever
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
