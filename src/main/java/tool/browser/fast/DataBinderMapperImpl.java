/*
 * Turns a layout resource ID and its inflated root view into a ViewDataBinding. A static
 * SparseIntArray first maps each of 28 layout IDs to a local index from 1 to 28. getDataBinder
 * then switches on that index, checks that the root view's tag equals the expected
 * "layout/<name>_0" string, and constructs the binding class paired with it. It throws when the
 * tag is null or different, and layout IDs not in the map yield null. collectDependencies hands
 * the data-binding framework two further mappers to consult, while the view-array overload,
 * getLayoutId and convertBrIdToString return only null or 0, apart from a tag check that can
 * throw.
 */
package tool.browser.fast;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActionSheetBinding;
import app.binding.BookmarksBinding;
import app.binding.BookmarksBinding2;
import app.binding.CardInfoBinding;
import app.binding.ConnectionStatusBinding;
import app.binding.DetailBinding;
import app.binding.DetailHeaderBindingImpl;
import app.binding.HostItemBindingImpl;
import app.binding.ImageTextItemBinding;
import app.binding.InfoCardItemBinding;
import app.binding.ItemBinding;
import app.binding.ItemInfoBinding;
import app.binding.ListActionsBinding;
import app.binding.ListFooterBindingImpl;
import app.binding.ListWithButtonsBinding;
import app.binding.MainListBinding;
import app.binding.ProgressHeaderBinding;
import app.binding.RecyclerListBinding;
import app.binding.SearchActivityBindingImpl;
import app.binding.SearchBarBinding;
import app.binding.SearchBinding;
import app.binding.SimpleTextBinding;
import app.binding.TabMenuBinding;
import app.binding.TreeNodeBinding;
import app.binding.WebCaptureTabBinding;
import app.binding.WebNavBinding;
import app.binding.WebPageBindingImpl;
import app.binding.WebPageDetailBinding;

import com.fastsearch.supertool.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource ID and valued by the local index used in the switch below, sized for
   * its 28 entries. SparseIntArray.get returns 0 for an absent key, so 0 is reserved to mean "not
   * a layout of this mapper" and indices start at 1.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(28);

  static {
    // Each index here must match a case in getDataBinder. Adding a layout means adding both a put
    // with the next index (29) and a case with that number; otherwise the lookup finds an index
    // with no case, leaves the switch and returns null.
    layoutIdMap.put(R.layout.activity_bookmark, 1);
    layoutIdMap.put(R.layout.activity_browser, 2);
    layoutIdMap.put(R.layout.activity_history, 3);
    layoutIdMap.put(R.layout.activity_main, 4);
    layoutIdMap.put(R.layout.activity_nodes, 5);
    layoutIdMap.put(R.layout.activity_privacy, 6);
    layoutIdMap.put(R.layout.activity_read_list, 7);
    layoutIdMap.put(R.layout.activity_recently_open, 8);
    layoutIdMap.put(R.layout.activity_result, 9);
    layoutIdMap.put(R.layout.activity_search, 10);
    layoutIdMap.put(R.layout.activity_setting, 11);
    layoutIdMap.put(R.layout.activity_splash, 12);
    layoutIdMap.put(R.layout.activity_tab_manage, 13);
    layoutIdMap.put(R.layout.bookmark_item, 14);
    layoutIdMap.put(R.layout.browser_android_engine, 15);
    layoutIdMap.put(R.layout.browser_tab_home, 16);
    layoutIdMap.put(R.layout.dialog_item, 17);
    layoutIdMap.put(R.layout.history_item, 18);
    layoutIdMap.put(R.layout.history_item2, 19);
    layoutIdMap.put(R.layout.item_bookmark, 20);
    layoutIdMap.put(R.layout.item_node, 21);
    layoutIdMap.put(R.layout.item_web_tab, 22);
    layoutIdMap.put(R.layout.more_dialog, 23);
    layoutIdMap.put(R.layout.popupwindows, 24);
    layoutIdMap.put(R.layout.read_list_item, 25);
    layoutIdMap.put(R.layout.recently_open_item, 26);
    layoutIdMap.put(R.layout.search_engine_item, 27);
    layoutIdMap.put(R.layout.search_engine_layout, 28);
  }

  /**
   * Provide proper mappers
   * @return
   *  A <b>MUST</b> be non-null list of mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the two mappers added below; the order of the adds is the order of the
    // returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one layout in three steps: map the resource ID to a local index, require a tag on the
   * root view, then match the tag string for that index. Example: R.layout.activity_browser maps
   * to 2, so a view tagged "layout/activity_browser_0" yields a new WebNavBinding built from
   * component and view. The same layout with tag "layout/activity_browser_1" throws
   * IllegalArgumentException naming activity_browser.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An ID absent from the map gives 0, which skips the whole block and returns null below.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs before the switch, so a mapped layout with no tag fails with
      // RuntimeException rather than the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case calls equals on the string literal, not on tag, so a tag that is not a String
      // simply fails the comparison and reaches the throw. Each case either returns or throws, so
      // no case falls through into the next.
      switch(localizedLayoutId) {
        case  1: {
          // The binding class built for each layout is set only by its case in this switch; to
          // change which class a layout gets, edit the matching case.
          if ("layout/activity_bookmark_0".equals(tag)) {
             return new SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bookmark is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_browser_0".equals(tag)) {
             return new WebNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_history_0".equals(tag)) {
             return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
             return new DetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_nodes_0".equals(tag)) {
             return new ListWithButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nodes is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_privacy_0".equals(tag)) {
             return new WebPageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_read_list_0".equals(tag)) {
             return new SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_list is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_recently_open_0".equals(tag)) {
             return new MainListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recently_open is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_result_0".equals(tag)) {
             return new ConnectionStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_search_0".equals(tag)) {
             return new BookmarksBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_setting_0".equals(tag)) {
             return new ActionSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_splash_0".equals(tag)) {
             return new ProgressHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_tab_manage_0".equals(tag)) {
             return new ListActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_manage is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/bookmark_item_0".equals(tag)) {
             return new DetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmark_item is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/browser_android_engine_0".equals(tag)) {
             return new WebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browser_android_engine is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/browser_tab_home_0".equals(tag)) {
             return new BookmarksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for browser_tab_home is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/dialog_item_0".equals(tag)) {
             return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/history_item_0".equals(tag)) {
             return new InfoCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for history_item is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/history_item2_0".equals(tag)) {
             return new SimpleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for history_item2 is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_bookmark_0".equals(tag)) {
             return new ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookmark is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_node_0".equals(tag)) {
             return new TreeNodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_node is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_web_tab_0".equals(tag)) {
             return new WebCaptureTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_web_tab is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/more_dialog_0".equals(tag)) {
             return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_dialog is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/popupwindows_0".equals(tag)) {
             return new TabMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindows is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/read_list_item_0".equals(tag)) {
             return new ItemInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for read_list_item is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/recently_open_item_0".equals(tag)) {
             return new CardInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recently_open_item is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/search_engine_item_0".equals(tag)) {
             return new HostItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_engine_item is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/search_engine_layout_0".equals(tag)) {
             return new ListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_engine_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs missing from layoutIdMap, since every index from 1 to 28 has a
    // case that returns or throws.
    return null;
  }

  /**
   * For a layout made of several root views. It returns null for a null or empty array, and for a
   * mapped layout it only verifies that the first view has a tag; no path here constructs a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Nothing here binds by tag or asks for a variable's name.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId, so this mapper turns no BR id into a name.
    return null;
  }
}
