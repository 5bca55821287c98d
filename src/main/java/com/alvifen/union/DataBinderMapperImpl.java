/*
 * Maps layout resource IDs and view tags to this module's data binding classes. getDataBinder
 * first turns a resource ID into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the root view carries the matching "layout/<name>_0" tag before it constructs the
 * BindingImpl. getLayoutId does the reverse lookup from tag to resource ID, and
 * convertBrIdToString resolves binding variable IDs to names. All tables are filled in static
 * initializers and only read afterwards, and collectDependencies adds the base adapters mapper
 * from the data binding library.
 */
package com.alvifen.union;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.databinding.ActivityHomeBindingImpl;
import com.alvifen.union.databinding.ActivitySelectTopicListBindingImpl;
import com.alvifen.union.databinding.ActivityWorkDetailBindingImpl;
import com.alvifen.union.databinding.DialogHintCenterBindingImpl;
import com.alvifen.union.databinding.DialogHomeGuideBindingImpl;
import com.alvifen.union.databinding.DialogSelectWorksTypeBindingImpl;
import com.alvifen.union.databinding.DialogWorkCommentAllListBindingImpl;
import com.alvifen.union.databinding.DialogWorkCommentPlayBindingImpl;
import com.alvifen.union.databinding.HelpCenterFeedbackImageItemBindingImpl;
import com.alvifen.union.databinding.HomeActivityDayDayGoodsListBindingImpl;
import com.alvifen.union.databinding.HomeActivityFactoryDatailBindingImpl;
import com.alvifen.union.databinding.ItemLoopSquareListBindingImpl;
import com.alvifen.union.databinding.ItemMineAreaTotalStatisticsBindingImpl;
import com.alvifen.union.databinding.ItemMineOrdercenterListBindingImpl;
import com.alvifen.union.databinding.ItemMineServiceCenterBindingImpl;
import com.alvifen.union.databinding.ItemPayListBindingImpl;
import com.alvifen.union.databinding.ItemPublishWorkImageBindingImpl;
import com.alvifen.union.databinding.ItemSelectTopicListRightBindingImpl;
import com.alvifen.union.databinding.ItemSelectTopicTypeLeftBindingImpl;
import com.alvifen.union.databinding.ItemWorkCommentListFirstBindingImpl;
import com.alvifen.union.databinding.ItemWorkCommentListSecondBindingImpl;
import com.alvifen.union.databinding.LayoutAgreementViewBindingImpl;
import com.alvifen.union.databinding.LayoutConsultingViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 23 with no gaps and none is 0, because SparseIntArray.get
   * returns 0 for an unknown key and getDataBinder treats 0 as not found.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYSELECTTOPICLIST = 2;

  private static final int LAYOUT_ACTIVITYWORKDETAIL = 3;

  private static final int LAYOUT_DIALOGHINTCENTER = 4;

  private static final int LAYOUT_DIALOGHOMEGUIDE = 5;

  private static final int LAYOUT_DIALOGSELECTWORKSTYPE = 6;

  private static final int LAYOUT_DIALOGWORKCOMMENTALLLIST = 7;

  private static final int LAYOUT_DIALOGWORKCOMMENTPLAY = 8;

  private static final int LAYOUT_HELPCENTERFEEDBACKIMAGEITEM = 9;

  private static final int LAYOUT_HOMEACTIVITYDAYDAYGOODSLIST = 10;

  private static final int LAYOUT_HOMEACTIVITYFACTORYDATAIL = 11;

  private static final int LAYOUT_ITEMLOOPSQUARELIST = 12;

  private static final int LAYOUT_ITEMMINEAREATOTALSTATISTICS = 13;

  private static final int LAYOUT_ITEMMINEORDERCENTERLIST = 14;

  private static final int LAYOUT_ITEMMINESERVICECENTER = 15;

  private static final int LAYOUT_ITEMPAYLIST = 16;

  private static final int LAYOUT_ITEMPUBLISHWORKIMAGE = 17;

  private static final int LAYOUT_ITEMSELECTTOPICLISTRIGHT = 18;

  private static final int LAYOUT_ITEMSELECTTOPICTYPELEFT = 19;

  private static final int LAYOUT_ITEMWORKCOMMENTLISTFIRST = 20;

  private static final int LAYOUT_ITEMWORKCOMMENTLISTSECOND = 21;

  private static final int LAYOUT_LAYOUTAGREEMENTVIEW = 22;

  private static final int LAYOUT_LAYOUTCONSULTINGVIEW = 23;

  /**
   * Keyed by R.layout resource ID and valued by the local numbers above; the argument 23 matches
   * the 23 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put must pair a resource ID with the constant whose case builds that same layout's
    // binding; a crossed pair would build the wrong BindingImpl or reject a valid tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.activity_select_topic_list, LAYOUT_ACTIVITYSELECTTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.activity_work_detail, LAYOUT_ACTIVITYWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.dialog_hint_center, LAYOUT_DIALOGHINTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.dialog_home_guide, LAYOUT_DIALOGHOMEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.dialog_select_works_type, LAYOUT_DIALOGSELECTWORKSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.dialog_work_comment_all_list, LAYOUT_DIALOGWORKCOMMENTALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.dialog_work_comment_play, LAYOUT_DIALOGWORKCOMMENTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.help_center_feedback_image_item, LAYOUT_HELPCENTERFEEDBACKIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.home_activity_day_day_goods_list, LAYOUT_HOMEACTIVITYDAYDAYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.home_activity_factory_datail, LAYOUT_HOMEACTIVITYFACTORYDATAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.item_loop_square_list, LAYOUT_ITEMLOOPSQUARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.item_mine_area_total_statistics, LAYOUT_ITEMMINEAREATOTALSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.item_mine_ordercenter_list, LAYOUT_ITEMMINEORDERCENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.item_mine_service_center, LAYOUT_ITEMMINESERVICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.item_pay_list, LAYOUT_ITEMPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.item_publish_work_image, LAYOUT_ITEMPUBLISHWORKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.item_select_topic_list_right, LAYOUT_ITEMSELECTTOPICLISTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.item_select_topic_type_left, LAYOUT_ITEMSELECTTOPICTYPELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.item_work_comment_list_first, LAYOUT_ITEMWORKCOMMENTLISTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.item_work_comment_list_second, LAYOUT_ITEMWORKCOMMENTLISTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.layout_agreement_view, LAYOUT_LAYOUTAGREEMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvifen.union.R.layout.layout_consulting_view, LAYOUT_LAYOUTCONSULTINGVIEW);
  }

  /**
   * Resolves one inflated root view to its binding object, or returns null when the layout ID is
   * not in this table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_pay_list yields 16, while any resource ID absent from the table
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check; every other ID goes straight to the final return
    // null.
    if(localizedLayoutId > 0) {
      // For a known layout, the root view's tag must equal that layout's "layout/<name>_0" string
      // before a binding is built.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag, return a new BindingImpl on a match,
      // otherwise throw IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // Calling equals on the literal means a non-String tag does not throw here; it just
          // fails the match and reaches the throw below.
          if ("layout/activity_home_0".equals(tag)) {
            // The component is passed unchanged to every binding constructor, together with the
            // root view whose tag was just checked.
            return new ActivityHomeBindingImpl(component, view);
          }
          // Example: a view inflated from activity_home but tagged "layout/activity_work_detail_0"
          // ends here, with that received tag in the message.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTOPICLIST: {
          if ("layout/activity_select_topic_list_0".equals(tag)) {
            return new ActivitySelectTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKDETAIL: {
          if ("layout/activity_work_detail_0".equals(tag)) {
            return new ActivityWorkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINTCENTER: {
          if ("layout/dialog_hint_center_0".equals(tag)) {
            return new DialogHintCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint_center is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEGUIDE: {
          if ("layout/dialog_home_guide_0".equals(tag)) {
            return new DialogHomeGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTWORKSTYPE: {
          if ("layout/dialog_select_works_type_0".equals(tag)) {
            return new DialogSelectWorksTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_works_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWORKCOMMENTALLLIST: {
          if ("layout/dialog_work_comment_all_list_0".equals(tag)) {
            return new DialogWorkCommentAllListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_work_comment_all_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWORKCOMMENTPLAY: {
          if ("layout/dialog_work_comment_play_0".equals(tag)) {
            return new DialogWorkCommentPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_work_comment_play is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPCENTERFEEDBACKIMAGEITEM: {
          if ("layout/help_center_feedback_image_item_0".equals(tag)) {
            return new HelpCenterFeedbackImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_center_feedback_image_item is invalid. Received: " + tag);
        }
        // Local number 10; the tag string and the class both follow the resource name
        // home_activity_day_day_goods_list exactly.
        case  LAYOUT_HOMEACTIVITYDAYDAYGOODSLIST: {
          if ("layout/home_activity_day_day_goods_list_0".equals(tag)) {
            return new HomeActivityDayDayGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_day_day_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYFACTORYDATAIL: {
          if ("layout/home_activity_factory_datail_0".equals(tag)) {
            return new HomeActivityFactoryDatailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_factory_datail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOPSQUARELIST: {
          if ("layout/item_loop_square_list_0".equals(tag)) {
            return new ItemLoopSquareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loop_square_list is invalid. Received: " + tag);
        }
        // Local number 13; like every case, it builds a new binding object on each call and caches
        // nothing.
        case  LAYOUT_ITEMMINEAREATOTALSTATISTICS: {
          if ("layout/item_mine_area_total_statistics_0".equals(tag)) {
            return new ItemMineAreaTotalStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_area_total_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEORDERCENTERLIST: {
          if ("layout/item_mine_ordercenter_list_0".equals(tag)) {
            return new ItemMineOrdercenterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_ordercenter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINESERVICECENTER: {
          if ("layout/item_mine_service_center_0".equals(tag)) {
            return new ItemMineServiceCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_service_center is invalid. Received: " + tag);
        }
        // Reached for local number 16, so R.layout.item_pay_list binds to ItemPayListBindingImpl
        // only when its root is tagged "layout/item_pay_list_0".
        case  LAYOUT_ITEMPAYLIST: {
          if ("layout/item_pay_list_0".equals(tag)) {
            return new ItemPayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISHWORKIMAGE: {
          if ("layout/item_publish_work_image_0".equals(tag)) {
            return new ItemPublishWorkImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_publish_work_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTOPICLISTRIGHT: {
          if ("layout/item_select_topic_list_right_0".equals(tag)) {
            return new ItemSelectTopicListRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_topic_list_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTOPICTYPELEFT: {
          if ("layout/item_select_topic_type_left_0".equals(tag)) {
            return new ItemSelectTopicTypeLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_topic_type_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKCOMMENTLISTFIRST: {
          if ("layout/item_work_comment_list_first_0".equals(tag)) {
            return new ItemWorkCommentListFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_comment_list_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKCOMMENTLISTSECOND: {
          if ("layout/item_work_comment_list_second_0".equals(tag)) {
            return new ItemWorkCommentListSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_comment_list_second is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAGREEMENTVIEW: {
          if ("layout/layout_agreement_view_0".equals(tag)) {
            return new LayoutAgreementViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_agreement_view is invalid. Received: " + tag);
        }
        // Last of the 23 cases; another layout would need its own constant, a put in both lookup
        // tables and a case here, all using the same name.
        case  LAYOUT_LAYOUTCONSULTINGVIEW: {
          if ("layout/layout_consulting_view_0".equals(tag)) {
            return new LayoutConsultingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_consulting_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // layout either returns from its case or throws.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views; it returns null for every input unless
   * it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so the index below cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked and a missing tag throws; no case
    // builds a binding here, so a tagged view still falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks above: turns a "layout/<name>_0" tag into its R.layout ID, with 0
   * meaning unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without any lookup.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_pay_list_0" gives R.layout.item_pay_list; an unlisted tag gives null,
    // which becomes 0 instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 0 gives "_all" and 1 gives "meitem"; any other ID gives null, because SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new one-element list is built on each call, holding a fresh base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in a nested class, so the JVM builds it only when convertBrIdToString first
   * touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These pairs must match the IDs declared in BR, where _all is 0 and meitem is 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "meitem");
    }
  }

  /**
   * Built on the first getLayoutId call, in the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // The keys are the same tag strings the switch in getDataBinder compares against, so a tag
      // renamed in one place must be renamed in the other.
      sKeys.put("layout/activity_home_0", com.alvifen.union.R.layout.activity_home);
      sKeys.put("layout/activity_select_topic_list_0", com.alvifen.union.R.layout.activity_select_topic_list);
      sKeys.put("layout/activity_work_detail_0", com.alvifen.union.R.layout.activity_work_detail);
      sKeys.put("layout/dialog_hint_center_0", com.alvifen.union.R.layout.dialog_hint_center);
      sKeys.put("layout/dialog_home_guide_0", com.alvifen.union.R.layout.dialog_home_guide);
      sKeys.put("layout/dialog_select_works_type_0", com.alvifen.union.R.layout.dialog_select_works_type);
      sKeys.put("layout/dialog_work_comment_all_list_0", com.alvifen.union.R.layout.dialog_work_comment_all_list);
      sKeys.put("layout/dialog_work_comment_play_0", com.alvifen.union.R.layout.dialog_work_comment_play);
      sKeys.put("layout/help_center_feedback_image_item_0", com.alvifen.union.R.layout.help_center_feedback_image_item);
      sKeys.put("layout/home_activity_day_day_goods_list_0", com.alvifen.union.R.layout.home_activity_day_day_goods_list);
      sKeys.put("layout/home_activity_factory_datail_0", com.alvifen.union.R.layout.home_activity_factory_datail);
      sKeys.put("layout/item_loop_square_list_0", com.alvifen.union.R.layout.item_loop_square_list);
      sKeys.put("layout/item_mine_area_total_statistics_0", com.alvifen.union.R.layout.item_mine_area_total_statistics);
      sKeys.put("layout/item_mine_ordercenter_list_0", com.alvifen.union.R.layout.item_mine_ordercenter_list);
      sKeys.put("layout/item_mine_service_center_0", com.alvifen.union.R.layout.item_mine_service_center);
      sKeys.put("layout/item_pay_list_0", com.alvifen.union.R.layout.item_pay_list);
      sKeys.put("layout/item_publish_work_image_0", com.alvifen.union.R.layout.item_publish_work_image);
      sKeys.put("layout/item_select_topic_list_right_0", com.alvifen.union.R.layout.item_select_topic_list_right);
      sKeys.put("layout/item_select_topic_type_left_0", com.alvifen.union.R.layout.item_select_topic_type_left);
      sKeys.put("layout/item_work_comment_list_first_0", com.alvifen.union.R.layout.item_work_comment_list_first);
      sKeys.put("layout/item_work_comment_list_second_0", com.alvifen.union.R.layout.item_work_comment_list_second);
      sKeys.put("layout/layout_agreement_view_0", com.alvifen.union.R.layout.layout_agreement_view);
      sKeys.put("layout/layout_consulting_view_0", com.alvifen.union.R.layout.layout_consulting_view);
    }
  }
}
