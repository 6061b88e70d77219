/*
 * Turns a layout id and its root view into a data binding for eight layouts, and maps layout tags
 * back to layout ids. getDataBinder looks the id up in INTERNAL_LAYOUT_ID_LOOKUP to get an
 * internal constant from 1 to 8. It then requires the root view's tag to equal that layout's
 * single accepted tag before it constructs the binding. getLayoutId uses LayoutTagMap for the
 * reverse direction, and convertBrIdToString reads BrIdHolder. Unknown ids give null or 0, while a
 * known id with a missing or wrong tag throws.
 */
package com.synemex.phlebo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.FormCardContentBinding;

import com.synemex.phlebo.databinding.ActivityErrorHandlingBinding;
import com.synemex.phlebo.databinding.ActivityPrivacyPolicyBindingImpl;
import com.synemex.phlebo.databinding.ActivityWebViewBindingImpl;
import com.synemex.phlebo.databinding.DialogLocationPermissionBinding;
import com.synemex.phlebo.databinding.FragmentIntroBinding;
import com.synemex.phlebo.databinding.FragmentLoginBindingImpl;
import com.synemex.phlebo.databinding.PermissionsRecyclerviewRowBindingImpl;

/**
 * Maps layout resource ids to bindings for the eight data-bound layouts; tags and ids here must
 * stay in step with LayoutRes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as not found.
   */
  private static final int LAYOUT_ACTIVITYERRORHANDLINGLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICYLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEWLAYOUT = 3;

  private static final int LAYOUT_DIALOGLOCATIONPERMISSIONLAYOUT = 4;

  private static final int LAYOUT_FRAGMENTINTROLAYOUT = 5;

  private static final int LAYOUT_FRAGMENTLOGINLAYOUT = 6;

  private static final int LAYOUT_PERMISSIONSRECYCLERVIEWROWLAYOUT = 7;

  private static final int LAYOUT_FORMCARDLAYOUT = 8;

  /**
   * Keys are layout resource ids and values are the internal 1..8 constants; an unknown id gives 0
   * from SparseIntArray.get.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Runs once at class load and copies the current LayoutRes values, so a later reassignment of
    // a LayoutRes field is not seen here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activityErrorHandlingLayout, LAYOUT_ACTIVITYERRORHANDLINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activityPrivacyPolicyLayout, LAYOUT_ACTIVITYPRIVACYPOLICYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activityWebViewLayout, LAYOUT_ACTIVITYWEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialogLocationPermissionLayout, LAYOUT_DIALOGLOCATIONPERMISSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragmentIntroLayout, LAYOUT_FRAGMENTINTROLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragmentLoginLayout, LAYOUT_FRAGMENTLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.permissionsRecyclerviewRowLayout, LAYOUT_PERMISSIONSRECYCLERVIEWROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.formCardLayout, LAYOUT_FORMCARDLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId equal to LayoutRes.fragmentLoginLayout gives 6 and reaches the
    // fragment_login case; an id not put in the table gives 0 and skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and a null tag throws before any case is matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYERRORHANDLINGLAYOUT: {
          // equals is called on the literal, so a tag of another type or text fails the match and
          // reaches the IllegalArgumentException rather than a ClassCastException.
          if ("layout/activity_error_handling_0".equals(tag)) {
            return new ActivityErrorHandlingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_handling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICYLAYOUT: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWLAYOUT: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONPERMISSIONLAYOUT: {
          if ("layout/dialog_location_permission_0".equals(tag)) {
            return new DialogLocationPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROLAYOUT: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINLAYOUT: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONSRECYCLERVIEWROWLAYOUT: {
          if ("layout/permissions_recyclerview_row_0".equals(tag)) {
            return new PermissionsRecyclerviewRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permissions_recyclerview_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMCARDLAYOUT: {
          // form_card builds FormCardContentBinding from app.binding; the other seven bindings
          // come from com.synemex.phlebo.databinding.
          if ("layout/form_card_0".equals(tag)) {
            return new FormCardContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for form_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, since each of the eight cases returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of views[0] is checked; with no cases in the switch, a known id with a tag
      // still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_login_0" yields LayoutRes.fragmentLoginLayout as it was read at
    // class load; an unknown tag yields null, which the next line turns into 0.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives "_all" for 0 and null for every other id, since brIds holds only that one entry.
    String tmpVal = BrIdHolder.brIds.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so its bindings are searched too; a new list is built on
    // each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes load on first access, so brIds is filled on the first
   * convertBrIdToString call and tagToLayoutId on the first getLayoutId call.
   */
  private static class BrIdHolder {
    static final SparseArray<String> brIds = new SparseArray<String>(1);

    static {
      brIds.put(0, "_all");
    }
  }

  private static class LayoutTagMap {
    /**
     * Keys are the same tags getDataBinder accepts; values are the LayoutRes ints current when
     * this holder loads.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(7);

    static {
      tagToLayoutId.put("layout/activity_error_handling_0", LayoutRes.activityErrorHandlingLayout);
      tagToLayoutId.put("layout/activity_privacy_policy_0", LayoutRes.activityPrivacyPolicyLayout);
      tagToLayoutId.put("layout/activity_web_view_0", LayoutRes.activityWebViewLayout);
      tagToLayoutId.put("layout/dialog_location_permission_0", LayoutRes.dialogLocationPermissionLayout);
      tagToLayoutId.put("layout/fragment_intro_0", LayoutRes.fragmentIntroLayout);
      tagToLayoutId.put("layout/fragment_login_0", LayoutRes.fragmentLoginLayout);
      tagToLayoutId.put("layout/permissions_recyclerview_row_0", LayoutRes.permissionsRecyclerviewRowLayout);
      tagToLayoutId.put("layout/form_card_0", LayoutRes.formCardLayout);
    }
  }
}
