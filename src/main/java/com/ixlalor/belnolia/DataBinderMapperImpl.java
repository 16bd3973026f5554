/*
 * Maps five layout resource ids to their binding classes and back. layoutCodes turns an R.layout
 * id into a local code from 1 to 5; getDataBinder switches on that code, checks that the view's
 * tag is the expected string, and builds the binding. getLayoutId goes the other way, from a tag
 * string to the R.layout id, through LayoutTagIds. collectDependencies returns two further
 * mappers, and convertBrIdToString names binding ids through InnerBrLookup.
 */
package com.ixlalor.belnolia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.belnolia.databinding.ItemSwitchBinding;
import com.ixlalor.belnolia.databinding.IconTitleBindingImpl;
import com.ixlalor.belnolia.databinding.WhiteListBindingImpl;
import com.ixlalor.belnolia.databinding.TableDomesticInfoCollectionBindingImpl;
import com.ixlalor.belnolia.databinding.ExportInfoTableBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_APPLISTITEM = 1;

  private static final int LAYOUT_APPRULELISTITEM = 2;

  private static final int LAYOUT_FRAGMENTWHITELISTGUIDE = 3;

  private static final int LAYOUT_TABLEDOMESTICINFOCOLLECTION = 4;

  private static final int LAYOUT_TABLEEXPORTINFOCOLLECTION = 5;

  /**
   * Keys are R.layout ids and values are the local codes that the switch in getDataBinder
   * dispatches on.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(5);

  static {
    layoutCodes.put(R.layout.app_list_item, LAYOUT_APPLISTITEM);
    layoutCodes.put(R.layout.app_rule_list_item, LAYOUT_APPRULELISTITEM);
    layoutCodes.put(R.layout.fragment_whitelist_guide, LAYOUT_FRAGMENTWHITELISTGUIDE);
    layoutCodes.put(R.layout.table_domestic_info_collection, LAYOUT_TABLEDOMESTICINFOCOLLECTION);
    layoutCodes.put(R.layout.table_export_info_collection, LAYOUT_TABLEEXPORTINFOCOLLECTION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.support.component.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, so any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not put in layoutCodes gives 0, skips the switch and ends at the final return
    // null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged view fails here, before any tag string is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // For example, app_list_item with tag "layout/app_list_item_0" yields an
        // ItemSwitchBinding, while any other tag throws instead of returning null.
        case  LAYOUT_APPLISTITEM: {
          if ("layout/app_list_item_0".equals(tag)) {
            return new ItemSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPRULELISTITEM: {
          if ("layout/app_rule_list_item_0".equals(tag)) {
            return new IconTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_rule_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHITELISTGUIDE: {
          if ("layout/fragment_whitelist_guide_0".equals(tag)) {
            return new WhiteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whitelist_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLEDOMESTICINFOCOLLECTION: {
          if ("layout/table_domestic_info_collection_0".equals(tag)) {
            return new TableDomesticInfoCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for table_domestic_info_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLEEXPORTINFOCOLLECTION: {
          if ("layout/table_export_info_collection_0".equals(tag)) {
            return new ExportInfoTableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for table_export_info_collection is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the five mapped ones.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Every path of this overload returns null or throws; the check only rejects a known layout
    // whose first view has no tag.
    if(layoutCodes.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.TAG_TO_LAYOUT_ID.get(tag);
    // A map miss is null and becomes 0, so callers see 0 for any tag that is not one of the five.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Its keys must match the tag strings getDataBinder compares against, so adding a layout means
   * updating both places and layoutCodes.
   */
  private static class LayoutTagIds {
    static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(5);

    static {
      TAG_TO_LAYOUT_ID.put("layout/app_list_item_0", R.layout.app_list_item);
      TAG_TO_LAYOUT_ID.put("layout/app_rule_list_item_0", R.layout.app_rule_list_item);
      TAG_TO_LAYOUT_ID.put("layout/fragment_whitelist_guide_0", R.layout.fragment_whitelist_guide);
      TAG_TO_LAYOUT_ID.put("layout/table_domestic_info_collection_0", R.layout.table_domestic_info_collection);
      TAG_TO_LAYOUT_ID.put("layout/table_export_info_collection_0", R.layout.table_export_info_collection);
    }
  }

  /**
   * Holds the one name that convertBrIdToString can return, "_all" for id 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
