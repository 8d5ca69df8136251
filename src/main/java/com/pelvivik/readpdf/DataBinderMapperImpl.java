/*
 * Turns a layout resource id and its inflated root view into the matching data binding object,
 * turns a layout tag string back into a layout id, and turns a binding variable id into its name.
 * getDataBinder looks the layout id up in layoutIdToIndex to get a dense index and rejects an
 * untagged root view. It then compares the root view's tag with the layout's expected tag. On a
 * match it either calls the binding's two-argument constructor or, for some layouts, maps the
 * child views itself, clears their tags, records the root and calls invalidateAll. getLayoutId
 * reads InnerLayoutIdLookup and convertBrIdToString reads InnerBrLookup; all three tables are
 * filled in static initializers, and no method here writes to them.
 */
package com.pelvivik.readpdf;

import android.support.v4.media.a_2;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pelvivik.readpdf.databinding.ActivityAccountBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityBaseToolBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityCloudFileBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityCloudSignInBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityDocumentOfficeBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityForceStopAppBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityImagePreviewBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityLanguageBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityMainBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityPdfMergeBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityPdfPreviewBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityPdfSelectBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityPdfSpiltBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityPremiumBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityPrivacyPolicyBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityRecycleBinBindingImpl;
import com.pelvivik.readpdf.databinding.ActivitySettingBindingImpl;
import com.pelvivik.readpdf.databinding.ActivitySplashBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityTransferBindingImpl;
import com.pelvivik.readpdf.databinding.ActivityUsageStatsTipsBindingImpl;
import com.pelvivik.readpdf.databinding.ActvitityAnimationTransferBindingImpl;
import com.pelvivik.readpdf.databinding.DialogAuthorizationRequestBindingImpl;
import com.pelvivik.readpdf.databinding.DialogCloudTransferBindingImpl;
import com.pelvivik.readpdf.databinding.DialogCommonTextBindingImpl;
import com.pelvivik.readpdf.databinding.DialogConfirmDeleteBindingImpl;
import com.pelvivik.readpdf.databinding.DialogDocumentDetailBindingImpl;
import com.pelvivik.readpdf.databinding.DialogDocumentMoreBindingImpl;
import com.pelvivik.readpdf.databinding.DialogEnterPageNumberBindingImpl;
import com.pelvivik.readpdf.databinding.DialogExitAppBindingImpl;
import com.pelvivik.readpdf.databinding.DialogHandleConvertBindingImpl;
import com.pelvivik.readpdf.databinding.DialogImagePreviewBindingImpl;
import com.pelvivik.readpdf.databinding.DialogLanguageBindingImpl;
import com.pelvivik.readpdf.databinding.DialogLoadingBindingImpl;
import com.pelvivik.readpdf.databinding.DialogLockBindingImpl;
import com.pelvivik.readpdf.databinding.DialogLockSuccessBindingImpl;
import com.pelvivik.readpdf.databinding.DialogPermissionRequestBindingImpl;
import com.pelvivik.readpdf.databinding.DialogPremiumExitBindingImpl;
import com.pelvivik.readpdf.databinding.DialogPurchaseSuccessBindingImpl;
import com.pelvivik.readpdf.databinding.DialogRateBindingImpl;
import com.pelvivik.readpdf.databinding.DialogRecovecySuccessBindingImpl;
import com.pelvivik.readpdf.databinding.DialogRenameBindingImpl;
import com.pelvivik.readpdf.databinding.DialogRestoreDeleteBindingImpl;
import com.pelvivik.readpdf.databinding.DialogSaveTipsBindingImpl;
import com.pelvivik.readpdf.databinding.DialogSetDefaultFirstBindingImpl;
import com.pelvivik.readpdf.databinding.DialogSetDefaultSecondBindingImpl;
import com.pelvivik.readpdf.databinding.DialogSortBindingImpl;
import com.pelvivik.readpdf.databinding.DialogTrashDeleteBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentAppProcessBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentBaseCommonAnimationBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentBaseCompletedBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentBaseMainBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentBatteryPowerBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentBatteryStatusBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentBookmarksMainBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentDocumentMainBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentFileListBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentRamUsageBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentReToolMainBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentRecentMainBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentToolMainBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentUselessFileBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentUselessFileScanBindingImpl;
import com.pelvivik.readpdf.databinding.FragmentUselessFilesFoundBindingImpl;
import com.pelvivik.readpdf.databinding.ItemAdBindingImpl;
import com.pelvivik.readpdf.databinding.ItemAppFileListCommonBindingImpl;
import com.pelvivik.readpdf.databinding.ItemAppFileListCommonReBindingImpl;
import com.pelvivik.readpdf.databinding.ItemBackAppsBindingImpl;
import com.pelvivik.readpdf.databinding.ItemCloudAccountBindingImpl;
import com.pelvivik.readpdf.databinding.ItemCloudFileBindingImpl;
import com.pelvivik.readpdf.databinding.ItemFileBindingImpl;
import com.pelvivik.readpdf.databinding.ItemFileSortBindingImpl;
import com.pelvivik.readpdf.databinding.ItemImagePreviewBindingImpl;
import com.pelvivik.readpdf.databinding.ItemLanguageListBindingImpl;
import com.pelvivik.readpdf.databinding.ItemMoreToolsBindingImpl;
import com.pelvivik.readpdf.databinding.ItemPdfMergeBindingImpl;
import com.pelvivik.readpdf.databinding.ItemPdfSelectBindingImpl;
import com.pelvivik.readpdf.databinding.ItemPdfSplitBindingImpl;
import com.pelvivik.readpdf.databinding.ItemPdfThumbBindingImpl;
import com.pelvivik.readpdf.databinding.ItemSubBindingImpl;
import com.pelvivik.readpdf.databinding.ItemTrashListBindingImpl;
import com.pelvivik.readpdf.databinding.ItemUselessFilesChildBindingImpl;
import com.pelvivik.readpdf.databinding.ItemUselessFilesParentBindingImpl;
import com.pelvivik.readpdf.databinding.LayoutAdBinding;
import com.pelvivik.readpdf.databinding.LayoutAdViewPagerBindingImpl;
import com.pelvivik.readpdf.databinding.LayoutCloudMultiOperateBindingImpl;
import com.pelvivik.readpdf.databinding.LayoutDocumentBindingImpl;
import com.pelvivik.readpdf.databinding.LayoutMultiOperateBinding;
import com.pelvivik.readpdf.databinding.LayoutMultiOperateBindingImpl;
import com.pelvivik.readpdf.databinding.LayoutNoFilesBindingImpl;
import com.pelvivik.readpdf.databinding.LayoutNoPermissionBindingImpl;
import com.pelvivik.readpdf.databinding.LayoutPdfEditBindingImpl;
import com.pelvivik.readpdf.databinding.LayoutPdfEditTopBindingImpl;
import com.pelvivik.readpdf.databinding.LayoutPdfSearchBarBindingImpl;
import com.pelvivik.readpdf.databinding.LayoutPremiumPrivilegeBindingImpl;
import com.pelvivik.readpdf.databinding.LayoutTrashSuccessBindingImpl;
import com.pelvivik.readpdf.databinding.LayoutVerticalSeekbarBindingImpl;
import com.pelvivik.readpdf.databinding.TabDocumentTypeBindingImpl;
import com.pelvivik.readpdf.databinding.WindowCloudAccountBindingImpl;
import com.pelvivik.readpdf.databinding.WindowCloudFileOperateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding objects. Each layout appears in three places: as a key in
 * layoutIdToIndex, as a case in getDataBinder(), and as a tag string in InnerLayoutIdLookup. All three must
 * change together, and the index in layoutIdToIndex must equal that layout's case label.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 97 equals the number of entries put below. Indices run densely from 1 to 97
     * even where the layout ids jump: for example, 2131558448 maps to 21 and 2131558644 maps to
     * 22. Index 0 is never assigned, because getDataBinder() treats 0 as an unknown layout.
     */
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(97);

    static {
        // Each put pairs a layout's resource id, as key, with its switch index, as value. Index 1
        // falls into block 0 because (1 - 1) / 50 is 0, and it then selects case 1 of the inner
        // switch. SparseIntArray.put replaces the value for a key that is already present, so a
        // layout put twice would keep only its last index. The order of the puts has no effect on
        // lookups; only each id-to-index pairing matters.
        layoutIdToIndex.put(R.layout.activity_account, 1);
        layoutIdToIndex.put(R.layout.activity_base_tool, 2);
        layoutIdToIndex.put(R.layout.activity_cloud_file, 3);
        layoutIdToIndex.put(R.layout.activity_cloud_sign_in, 4);
        layoutIdToIndex.put(R.layout.activity_document_office, 5);
        layoutIdToIndex.put(R.layout.activity_force_stop_app, 6);
        layoutIdToIndex.put(R.layout.activity_image_preview, 7);
        layoutIdToIndex.put(R.layout.activity_language, 8);
        // activity_main gets index 9, and case 9 is the only case in block 0 that maps child views
        // inline. If this value and that case label drifted apart, a different case's tag check
        // would run on this layout's root view and throw IllegalArgumentException, because the tag
        // strings would not match.
        layoutIdToIndex.put(R.layout.activity_main, 9);
        layoutIdToIndex.put(R.layout.activity_pdf_merge, 10);
        layoutIdToIndex.put(R.layout.activity_pdf_preview, 11);
        layoutIdToIndex.put(R.layout.activity_pdf_select, 12);
        layoutIdToIndex.put(R.layout.activity_pdf_spilt, 13);
        layoutIdToIndex.put(R.layout.activity_premium, 14);
        layoutIdToIndex.put(R.layout.activity_privacy_policy, 15);
        layoutIdToIndex.put(R.layout.activity_recycle_bin, 16);
        layoutIdToIndex.put(R.layout.activity_setting, 17);
        layoutIdToIndex.put(R.layout.activity_splash, 18);
        layoutIdToIndex.put(R.layout.activity_transfer, 19);
        layoutIdToIndex.put(R.layout.activity_usage_stats_tips, 20);
        layoutIdToIndex.put(R.layout.actvitity_animation_transfer, 21);
        layoutIdToIndex.put(R.layout.dialog_authorization_request, 22);
        layoutIdToIndex.put(R.layout.dialog_cloud_transfer, 23);
        layoutIdToIndex.put(R.layout.dialog_common_text, 24);
        layoutIdToIndex.put(R.layout.dialog_confirm_delete, 25);
        layoutIdToIndex.put(R.layout.dialog_document_detail, 26);
        layoutIdToIndex.put(R.layout.dialog_document_more, 27);
        layoutIdToIndex.put(R.layout.dialog_enter_page_number, 28);
        layoutIdToIndex.put(R.layout.dialog_exit_app, 29);
        layoutIdToIndex.put(R.layout.dialog_handle_convert, 30);
        layoutIdToIndex.put(R.layout.dialog_image_preview, 31);
        layoutIdToIndex.put(R.layout.dialog_language, 32);
        layoutIdToIndex.put(R.layout.dialog_loading, 33);
        layoutIdToIndex.put(R.layout.dialog_lock, 34);
        layoutIdToIndex.put(R.layout.dialog_lock_success, 35);
        layoutIdToIndex.put(R.layout.dialog_permission_request, 36);
        layoutIdToIndex.put(R.layout.dialog_premium_exit, 37);
        layoutIdToIndex.put(R.layout.dialog_purchase_success, 38);
        layoutIdToIndex.put(R.layout.dialog_rate, 39);
        layoutIdToIndex.put(R.layout.dialog_recovecy_success, 40);
        layoutIdToIndex.put(R.layout.dialog_rename, 41);
        layoutIdToIndex.put(R.layout.dialog_restore_delete, 42);
        layoutIdToIndex.put(R.layout.dialog_save_tips, 43);
        layoutIdToIndex.put(R.layout.dialog_set_default_first, 44);
        layoutIdToIndex.put(R.layout.dialog_set_default_second, 45);
        layoutIdToIndex.put(R.layout.dialog_sort, 46);
        layoutIdToIndex.put(R.layout.dialog_trash_delete, 47);
        layoutIdToIndex.put(R.layout.fragment_app_process, 48);
        layoutIdToIndex.put(R.layout.fragment_base_common_animation, 49);
        // Index 50 is the last one block 0 can hold, since (50 - 1) / 50 is 0. Renumbering this
        // entry to 51 would send fragment_base_completed to case 51 in block 1, where
        // fragment_base_main's tag check would reject its view and throw.
        layoutIdToIndex.put(R.layout.fragment_base_completed, 50);
        // Index 51 opens block 1 because (51 - 1) / 50 is 1, so its case has to sit in the second
        // inner switch and not the first.
        layoutIdToIndex.put(R.layout.fragment_base_main, 51);
        layoutIdToIndex.put(R.layout.fragment_battery_power, 52);
        layoutIdToIndex.put(R.layout.fragment_battery_status, 53);
        layoutIdToIndex.put(R.layout.fragment_bookmarks_main, 54);
        layoutIdToIndex.put(R.layout.fragment_document_main, 55);
        layoutIdToIndex.put(R.layout.fragment_file_list, 56);
        layoutIdToIndex.put(R.layout.fragment_ram_usage, 57);
        layoutIdToIndex.put(R.layout.fragment_re_tool_main, 58);
        layoutIdToIndex.put(R.layout.fragment_recent_main, 59);
        layoutIdToIndex.put(R.layout.fragment_tool_main, 60);
        layoutIdToIndex.put(R.layout.fragment_useless_file, 61);
        layoutIdToIndex.put(R.layout.fragment_useless_file_scan, 62);
        layoutIdToIndex.put(R.layout.fragment_useless_files_found, 63);
        layoutIdToIndex.put(R.layout.item_ad, 64);
        layoutIdToIndex.put(R.layout.item_app_file_list_common, 65);
        layoutIdToIndex.put(R.layout.item_app_file_list_common_re, 66);
        layoutIdToIndex.put(R.layout.item_back_apps, 67);
        layoutIdToIndex.put(R.layout.item_cloud_account, 68);
        layoutIdToIndex.put(R.layout.item_cloud_file, 69);
        layoutIdToIndex.put(R.layout.item_file, 70);
        layoutIdToIndex.put(R.layout.item_file_sort, 71);
        layoutIdToIndex.put(R.layout.item_image_preview, 72);
        // item_language_list, index 73, is the first layout in block 1 whose binding getDataBinder
        // builds inline from mapped child views, so its case has to change together with that
        // layout's view structure.
        layoutIdToIndex.put(R.layout.item_language_list, 73);
        layoutIdToIndex.put(R.layout.item_more_tools, 74);
        layoutIdToIndex.put(R.layout.item_pdf_merge, 75);
        layoutIdToIndex.put(R.layout.item_pdf_select, 76);
        layoutIdToIndex.put(R.layout.item_pdf_split, 77);
        layoutIdToIndex.put(R.layout.item_pdf_thumb, 78);
        layoutIdToIndex.put(R.layout.item_sub, 79);
        layoutIdToIndex.put(R.layout.item_trash_list, 80);
        layoutIdToIndex.put(R.layout.item_useless_files_child, 81);
        layoutIdToIndex.put(R.layout.item_useless_files_parent, 82);
        // From index 83 to 97, getDataBinder builds every layout inline except 89, 92 and 93.
        // Changing the views of any other layout in this range therefore also means editing its
        // case in getDataBinder.
        layoutIdToIndex.put(R.layout.layout_ad_view_pager, 83);
        layoutIdToIndex.put(R.layout.layout_cloud_multi_operate, 84);
        layoutIdToIndex.put(R.layout.layout_document, 85);
        layoutIdToIndex.put(R.layout.layout_multi_operate, 86);
        layoutIdToIndex.put(R.layout.layout_no_files, 87);
        layoutIdToIndex.put(R.layout.layout_no_permission, 88);
        layoutIdToIndex.put(R.layout.layout_pdf_edit, 89);
        layoutIdToIndex.put(R.layout.layout_pdf_edit_top, 90);
        layoutIdToIndex.put(R.layout.layout_pdf_search_bar, 91);
        layoutIdToIndex.put(R.layout.layout_premium_privilege, 92);
        layoutIdToIndex.put(R.layout.layout_trash_success, 93);
        layoutIdToIndex.put(R.layout.layout_vertical_seekbar, 94);
        layoutIdToIndex.put(R.layout.tab_document_type, 95);
        layoutIdToIndex.put(R.layout.window_cloud_account, 96);
        // Index 97 is the highest in use. Indices 98 to 100 would still land in block 1. A new
        // layout also needs a case with the same label, its tag in InnerLayoutIdLookup, and
        // ideally a raised capacity hint, although that hint only sizes the initial storage and
        // does not cap the number of entries.
        layoutIdToIndex.put(R.layout.window_cloud_file_operate, 97);
    }

    /**
     * Returns the other mappers this one depends on. Here that is only the data binding library's
     * base adapters mapper, which lets the runtime reach binding ids and layouts that this class
     * does not list itself.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the one mapper added. Each call builds a new list and a new
        // mapper object, so two calls never share instances.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // The full package name is required because, inside this class, the simple name
        // DataBinderMapperImpl would refer to this class itself. The same applies to the
        // mapBindings, setContainedBinding and setRootTag calls below.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for the root view of the layout whose resource id is i7. It returns null
     * when the id is not in layoutIdToIndex and throws RuntimeException when the view has no tag.
     * It throws IllegalArgumentException when the tag is not the layout's expected string, and
     * otherwise returns a new binding object. The unknown-id check runs first, so an untagged view
     * of an unknown layout yields null, not an exception.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i7) {
        // SparseIntArray.get returns 0 for a missing key, and every stored index is at least 1, so
        // i10 is 0 exactly when the layout id is unknown. For example, the id of activity_main
        // gives 9, which leads to case 9. An id that was never put gives 0, and the method returns
        // null on the next line.
        int i10 = layoutIdToIndex.get(i7);
        if (i10 <= 0) {
            return null;
        }
        // The tag is read once and compared in every case with String.equals against a string
        // constant. A tag that is not a String can never equal one of those constants, so it
        // always ends in the IllegalArgumentException branch of its case.
        Object tag = view.getTag();
        // This check runs for every known layout before dispatch. An untagged view therefore fails
        // with this generic RuntimeException, never with the layout-specific
        // IllegalArgumentException.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // layout indices are dispatched in blocks of 50
        switch ((i10 - 1) / 50) {
            // Block 0 covers indices 1 to 50 and block 1 covers 51 to 97, because (50 - 1) / 50 is
            // 0 and (51 - 1) / 50 is 1. An index of 101 or above falls into block 2 or higher,
            // which only the default handles, so getDataBinder() would return null for it until a new block
            // case is added.
            case 0:
                // Within block 0, each of cases 1 to 50 either returns a binding or throws.
                // Control therefore never falls from a matched case here into block 1.
                switch (i10) {
                    // Of the fifty cases in block 0, only case 9 builds its binding inline. Each
                    // of the others checks the tag and hands the component and the view to a
                    // two-argument constructor, doing nothing further in this method.
                    case 1:
                        // The tag must equal the layout's tag string exactly, including the
                        // trailing _0. It is the same string that InnerLayoutIdLookup registers
                        // for this layout, so getLayoutId and this check agree only while both
                        // copies stay identical.
                        if ("layout/activity_account_0".equals(tag)) {
                            return new ActivityAccountBindingImpl(dataBindingComponent, view);
                        }
                        // a_2.l builds the exception message from the received tag and the fixed
                        // text, so the report shows the wrong tag that was actually found. Once
                        // the layout id is known, a case never returns null; a mismatched tag
                        // always throws.
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_account is invalid. Received: "));
                    case 2:
                        if ("layout/activity_base_tool_0".equals(tag)) {
                            return new ActivityBaseToolBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_base_tool is invalid. Received: "));
                    case 3:
                        if ("layout/activity_cloud_file_0".equals(tag)) {
                            return new ActivityCloudFileBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_cloud_file is invalid. Received: "));
                    case 4:
                        if ("layout/activity_cloud_sign_in_0".equals(tag)) {
                            return new ActivityCloudSignInBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_cloud_sign_in is invalid. Received: "));
                    case 5:
                        if ("layout/activity_document_office_0".equals(tag)) {
                            return new ActivityDocumentOfficeBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_document_office is invalid. Received: "));
                    case 6:
                        if ("layout/activity_force_stop_app_0".equals(tag)) {
                            return new ActivityForceStopAppBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_force_stop_app is invalid. Received: "));
                    case 7:
                        if ("layout/activity_image_preview_0".equals(tag)) {
                            return new ActivityImagePreviewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_image_preview is invalid. Received: "));
                    case 8:
                        if ("layout/activity_language_0".equals(tag)) {
                            return new ActivityLanguageBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_language is invalid. Received: "));
                    case 9:
                        // This case checks the tag the other way round: a wrong tag throws first,
                        // and the rest of the case then builds the binding step by step.
                        if (!"layout/activity_main_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_main is invalid. Received: "));
                        }
                        // mapBindings is asked for 9 slots, one more than the highest slot read
                        // below, which is 8. It receives the class's include table and id table,
                        // and this is the only call in the method that passes a non-null include
                        // table. Each slot is then cast to the type the constructor expects, so a
                        // layout edit that moves a view or changes its type would fail here with
                        // ClassCastException.
                        Object[] w9 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 9, ActivityMainBindingImpl.sIncludes, ActivityMainBindingImpl.sViewsWithIds);
                        // The constructor's parameters do not follow slot order: it takes slots 3,
                        // 1, 5, 2, 7, 0, 4 and 8, in that sequence. Slot 6 is not passed to the
                        // constructor and is handled separately further down.
                        ConstraintLayout constraintLayout = (ConstraintLayout) w9[3];
                        FrameLayout frameLayout = (FrameLayout) w9[1];
                        FrameLayout frameLayout2 = (FrameLayout) w9[5];
                        AppCompatImageView appCompatImageView = (AppCompatImageView) w9[2];
                        // Slot 7 holds a binding object rather than a View, which is why
                        // mapBindings returns Object[] and why this slot is cast to
                        // LayoutMultiOperateBinding instead of a view class.
                        LayoutMultiOperateBinding layoutMultiOperateBinding = (LayoutMultiOperateBinding) w9[7];
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) w9[0];
                        BottomNavigationView bottomNavigationView = (BottomNavigationView) w9[4];
                        ViewPager2 viewPager2 = (ViewPager2) w9[8];
                        ActivityMainBindingImpl activityMainBindingImpl = new ActivityMainBindingImpl(dataBindingComponent, view, constraintLayout, frameLayout, frameLayout2, appCompatImageView, layoutMultiOperateBinding, constraintLayout2, bottomNavigationView, viewPager2);
                        // Assigning -1L to the long flag field sets all 64 bits, so every flag the
                        // binding tracks starts out set. This happens before any tag is cleared
                        // and before the final invalidateAll call.
                        activityMainBindingImpl.mDirtyFlags = -1L;
                        // The tags are cleared on the views this binding now holds as fields. In
                        // every inline case this happens after the flags are set and before
                        // setRootTag(view) and invalidateAll() are called.
                        activityMainBindingImpl.rootLayout.setTag(null);
                        activityMainBindingImpl.navigationFrame.setTag(null);
                        activityMainBindingImpl.contentFrame.setTag(null);
                        activityMainBindingImpl.toolbarIcon.setTag(null);
                        // multiOperate is the binding object taken from slot 7.
                        // setContainedBinding receives it together with the parent binding, but
                        // only when the slot was non-null; a null slot simply skips the call.
                        ViewDataBinding viewDataBinding = activityMainBindingImpl.multiOperate;
                        if (viewDataBinding != null) {
                            androidx.databinding.DataBinderMapperImpl.setContainedBinding(activityMainBindingImpl, viewDataBinding);
                        }
                        activityMainBindingImpl.bottomLayout.setTag(null);
                        // Slot 6 is not kept in any field of the binding. When mapBindings filled
                        // the slot, its view is passed to LayoutAdBinding.bind.
                        Object obj = w9[6];
                        if (obj != null) {
                            LayoutAdBinding.bind((View) obj);
                        }
                        activityMainBindingImpl.bottomNavigation.setTag(null);
                        // setRootTag receives the finished binding and the root view, and
                        // invalidateAll follows as the last step before returning. Every inline
                        // case in both blocks ends with these same three steps: setRootTag,
                        // invalidateAll, return.
                        androidx.databinding.DataBinderMapperImpl.setRootTag(activityMainBindingImpl, view);
                        activityMainBindingImpl.invalidateAll();
                        return activityMainBindingImpl;
                    case 10:
                        if ("layout/activity_pdf_merge_0".equals(tag)) {
                            return new ActivityPdfMergeBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_pdf_merge is invalid. Received: "));
                    case 11:
                        if ("layout/activity_pdf_preview_0".equals(tag)) {
                            return new ActivityPdfPreviewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_pdf_preview is invalid. Received: "));
                    case 12:
                        if ("layout/activity_pdf_select_0".equals(tag)) {
                            return new ActivityPdfSelectBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_pdf_select is invalid. Received: "));
                    case 13:
                        // The tag keeps the layout's own spelling, spilt, and must match the
                        // InnerLayoutIdLookup entry character for character. Correcting the
                        // spelling in only one of the two places would make this check throw for
                        // every view of this layout.
                        if ("layout/activity_pdf_spilt_0".equals(tag)) {
                            return new ActivityPdfSpiltBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_pdf_spilt is invalid. Received: "));
                    case 14:
                        if ("layout/activity_premium_0".equals(tag)) {
                            return new ActivityPremiumBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_premium is invalid. Received: "));
                    case 15:
                        if ("layout/activity_privacy_policy_0".equals(tag)) {
                            return new ActivityPrivacyPolicyBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_privacy_policy is invalid. Received: "));
                    case 16:
                        if ("layout/activity_recycle_bin_0".equals(tag)) {
                            return new ActivityRecycleBinBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_recycle_bin is invalid. Received: "));
                    case 17:
                        if ("layout/activity_setting_0".equals(tag)) {
                            return new ActivitySettingBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_setting is invalid. Received: "));
                    case 18:
                        if ("layout/activity_splash_0".equals(tag)) {
                            return new ActivitySplashBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_splash is invalid. Received: "));
                    case 19:
                        if ("layout/activity_transfer_0".equals(tag)) {
                            return new ActivityTransferBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_transfer is invalid. Received: "));
                    case 20:
                        if ("layout/activity_usage_stats_tips_0".equals(tag)) {
                            return new ActivityUsageStatsTipsBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_usage_stats_tips is invalid. Received: "));
                    case 21:
                        // actvitity is the layout's own spelling and is repeated exactly in the
                        // tag string, the error text and InnerLayoutIdLookup. All three must
                        // change together if the layout file is ever renamed.
                        if ("layout/actvitity_animation_transfer_0".equals(tag)) {
                            return new ActvitityAnimationTransferBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for actvitity_animation_transfer is invalid. Received: "));
                    case 22:
                        if ("layout/dialog_authorization_request_0".equals(tag)) {
                            return new DialogAuthorizationRequestBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_authorization_request is invalid. Received: "));
                    case 23:
                        if ("layout/dialog_cloud_transfer_0".equals(tag)) {
                            return new DialogCloudTransferBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_cloud_transfer is invalid. Received: "));
                    case 24:
                        if ("layout/dialog_common_text_0".equals(tag)) {
                            return new DialogCommonTextBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_common_text is invalid. Received: "));
                    case 25:
                        if ("layout/dialog_confirm_delete_0".equals(tag)) {
                            return new DialogConfirmDeleteBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_confirm_delete is invalid. Received: "));
                    case 26:
                        if ("layout/dialog_document_detail_0".equals(tag)) {
                            return new DialogDocumentDetailBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_document_detail is invalid. Received: "));
                    case 27:
                        if ("layout/dialog_document_more_0".equals(tag)) {
                            return new DialogDocumentMoreBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_document_more is invalid. Received: "));
                    case 28:
                        if ("layout/dialog_enter_page_number_0".equals(tag)) {
                            return new DialogEnterPageNumberBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_enter_page_number is invalid. Received: "));
                    case 29:
                        if ("layout/dialog_exit_app_0".equals(tag)) {
                            return new DialogExitAppBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_exit_app is invalid. Received: "));
                    case 30:
                        if ("layout/dialog_handle_convert_0".equals(tag)) {
                            return new DialogHandleConvertBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_handle_convert is invalid. Received: "));
                    case 31:
                        if ("layout/dialog_image_preview_0".equals(tag)) {
                            return new DialogImagePreviewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_image_preview is invalid. Received: "));
                    case 32:
                        if ("layout/dialog_language_0".equals(tag)) {
                            return new DialogLanguageBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_language is invalid. Received: "));
                    case 33:
                        if ("layout/dialog_loading_0".equals(tag)) {
                            return new DialogLoadingBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_loading is invalid. Received: "));
                    case 34:
                        if ("layout/dialog_lock_0".equals(tag)) {
                            return new DialogLockBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_lock is invalid. Received: "));
                    case 35:
                        if ("layout/dialog_lock_success_0".equals(tag)) {
                            return new DialogLockSuccessBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_lock_success is invalid. Received: "));
                    case 36:
                        if ("layout/dialog_permission_request_0".equals(tag)) {
                            return new DialogPermissionRequestBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_permission_request is invalid. Received: "));
                    case 37:
                        if ("layout/dialog_premium_exit_0".equals(tag)) {
                            return new DialogPremiumExitBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_premium_exit is invalid. Received: "));
                    case 38:
                        if ("layout/dialog_purchase_success_0".equals(tag)) {
                            return new DialogPurchaseSuccessBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_purchase_success is invalid. Received: "));
                    case 39:
                        if ("layout/dialog_rate_0".equals(tag)) {
                            return new DialogRateBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_rate is invalid. Received: "));
                    case 40:
                        // recovecy is likewise kept exactly as the layout is named; the tag
                        // comparison is exact, so no other spelling is accepted.
                        if ("layout/dialog_recovecy_success_0".equals(tag)) {
                            return new DialogRecovecySuccessBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_recovecy_success is invalid. Received: "));
                    case 41:
                        if ("layout/dialog_rename_0".equals(tag)) {
                            return new DialogRenameBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_rename is invalid. Received: "));
                    case 42:
                        if ("layout/dialog_restore_delete_0".equals(tag)) {
                            return new DialogRestoreDeleteBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_restore_delete is invalid. Received: "));
                    case 43:
                        if ("layout/dialog_save_tips_0".equals(tag)) {
                            return new DialogSaveTipsBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_save_tips is invalid. Received: "));
                    case 44:
                        if ("layout/dialog_set_default_first_0".equals(tag)) {
                            return new DialogSetDefaultFirstBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_set_default_first is invalid. Received: "));
                    case 45:
                        if ("layout/dialog_set_default_second_0".equals(tag)) {
                            return new DialogSetDefaultSecondBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_set_default_second is invalid. Received: "));
                    case 46:
                        if ("layout/dialog_sort_0".equals(tag)) {
                            return new DialogSortBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_sort is invalid. Received: "));
                    case 47:
                        if ("layout/dialog_trash_delete_0".equals(tag)) {
                            return new DialogTrashDeleteBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_trash_delete is invalid. Received: "));
                    case 48:
                        if ("layout/fragment_app_process_0".equals(tag)) {
                            return new FragmentAppProcessBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_app_process is invalid. Received: "));
                    case 49:
                        if ("layout/fragment_base_common_animation_0".equals(tag)) {
                            return new FragmentBaseCommonAnimationBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_base_common_animation is invalid. Received: "));
                    // Case 50 is the last label block 0 can reach. Any index above 50 is routed to
                    // block 1 by the outer division and never arrives in this inner switch.
                    case 50:
                        if ("layout/fragment_base_completed_0".equals(tag)) {
                            return new FragmentBaseCompletedBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_base_completed is invalid. Received: "));
                }
            // Each of cases 1 to 50 above either returns or throws, so control can reach this
            // label from block 0 only with an index that has no case there. The table never
            // produces such an index, because indices 1 to 50 are all present. If it did, that
            // index would match nothing in this switch either and would continue to default.
            case 1:
                switch (i10) {
                    // Block 1 covers indices 51 to 97 and, unlike block 0, mixes two-argument
                    // constructors with many cases that build their bindings inline.
                    case 51:
                        if ("layout/fragment_base_main_0".equals(tag)) {
                            return new FragmentBaseMainBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_base_main is invalid. Received: "));
                    case 52:
                        if ("layout/fragment_battery_power_0".equals(tag)) {
                            return new FragmentBatteryPowerBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_battery_power is invalid. Received: "));
                    case 53:
                        if ("layout/fragment_battery_status_0".equals(tag)) {
                            return new FragmentBatteryStatusBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_battery_status is invalid. Received: "));
                    case 54:
                        if ("layout/fragment_bookmarks_main_0".equals(tag)) {
                            return new FragmentBookmarksMainBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_bookmarks_main is invalid. Received: "));
                    case 55:
                        if ("layout/fragment_document_main_0".equals(tag)) {
                            return new FragmentDocumentMainBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_document_main is invalid. Received: "));
                    case 56:
                        if ("layout/fragment_file_list_0".equals(tag)) {
                            return new FragmentFileListBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_file_list is invalid. Received: "));
                    case 57:
                        if ("layout/fragment_ram_usage_0".equals(tag)) {
                            return new FragmentRamUsageBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_ram_usage is invalid. Received: "));
                    case 58:
                        if ("layout/fragment_re_tool_main_0".equals(tag)) {
                            return new FragmentReToolMainBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_re_tool_main is invalid. Received: "));
                    case 59:
                        if ("layout/fragment_recent_main_0".equals(tag)) {
                            return new FragmentRecentMainBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_recent_main is invalid. Received: "));
                    case 60:
                        if ("layout/fragment_tool_main_0".equals(tag)) {
                            return new FragmentToolMainBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_tool_main is invalid. Received: "));
                    case 61:
                        if ("layout/fragment_useless_file_0".equals(tag)) {
                            return new FragmentUselessFileBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_useless_file is invalid. Received: "));
                    case 62:
                        if ("layout/fragment_useless_file_scan_0".equals(tag)) {
                            return new FragmentUselessFileScanBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_useless_file_scan is invalid. Received: "));
                    case 63:
                        if ("layout/fragment_useless_files_found_0".equals(tag)) {
                            return new FragmentUselessFilesFoundBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_useless_files_found is invalid. Received: "));
                    case 64:
                        if ("layout/item_ad_0".equals(tag)) {
                            return new ItemAdBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_ad is invalid. Received: "));
                    case 65:
                        if ("layout/item_app_file_list_common_0".equals(tag)) {
                            return new ItemAppFileListCommonBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_app_file_list_common is invalid. Received: "));
                    case 66:
                        if ("layout/item_app_file_list_common_re_0".equals(tag)) {
                            return new ItemAppFileListCommonReBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_app_file_list_common_re is invalid. Received: "));
                    case 67:
                        if ("layout/item_back_apps_0".equals(tag)) {
                            return new ItemBackAppsBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_back_apps is invalid. Received: "));
                    case 68:
                        if ("layout/item_cloud_account_0".equals(tag)) {
                            return new ItemCloudAccountBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_cloud_account is invalid. Received: "));
                    case 69:
                        if ("layout/item_cloud_file_0".equals(tag)) {
                            return new ItemCloudFileBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_cloud_file is invalid. Received: "));
                    case 70:
                        if ("layout/item_file_0".equals(tag)) {
                            return new ItemFileBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_file is invalid. Received: "));
                    case 71:
                        if ("layout/item_file_sort_0".equals(tag)) {
                            return new ItemFileSortBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_file_sort is invalid. Received: "));
                    case 72:
                        if ("layout/item_image_preview_0".equals(tag)) {
                            return new ItemImagePreviewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_image_preview is invalid. Received: "));
                    case 73:
                        if ("layout/item_language_list_0".equals(tag)) {
                            // Both tables are null here, so mapBindings receives only the count,
                            // 3, which matches slots 0 to 2 read on the next line.
                            Object[] w10 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 3, null, null);
                            // The constructor receives slot 1 as a TextView, slot 2 as an
                            // ImageView and slot 0 as a ConstraintLayout, in that order. The three
                            // field tags cleared below belong to the views that were passed in.
                            ItemLanguageListBindingImpl itemLanguageListBindingImpl = new ItemLanguageListBindingImpl(dataBindingComponent, view, (TextView) w10[1], (ImageView) w10[2], (ConstraintLayout) w10[0]);
                            // Here the building steps sit inside the tag-match branch, whereas the
                            // other inline cases throw first and build afterwards. In both forms a
                            // wrong tag ends in the same IllegalArgumentException.
                            itemLanguageListBindingImpl.mDirtyFlags = -1L;
                            itemLanguageListBindingImpl.nameText.setTag(null);
                            itemLanguageListBindingImpl.flagImage.setTag(null);
                            itemLanguageListBindingImpl.rootLayout.setTag(null);
                            androidx.databinding.DataBinderMapperImpl.setRootTag(itemLanguageListBindingImpl, view);
                            itemLanguageListBindingImpl.invalidateAll();
                            return itemLanguageListBindingImpl;
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_language_list is invalid. Received: "));
                    case 74:
                        if ("layout/item_more_tools_0".equals(tag)) {
                            return new ItemMoreToolsBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_more_tools is invalid. Received: "));
                    case 75:
                        if ("layout/item_pdf_merge_0".equals(tag)) {
                            return new ItemPdfMergeBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_pdf_merge is invalid. Received: "));
                    case 76:
                        if ("layout/item_pdf_select_0".equals(tag)) {
                            return new ItemPdfSelectBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_pdf_select is invalid. Received: "));
                    case 77:
                        if ("layout/item_pdf_split_0".equals(tag)) {
                            return new ItemPdfSplitBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_pdf_split is invalid. Received: "));
                    case 78:
                        if ("layout/item_pdf_thumb_0".equals(tag)) {
                            return new ItemPdfThumbBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_pdf_thumb is invalid. Received: "));
                    case 79:
                        if ("layout/item_sub_0".equals(tag)) {
                            return new ItemSubBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_sub is invalid. Received: "));
                    case 80:
                        if ("layout/item_trash_list_0".equals(tag)) {
                            return new ItemTrashListBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_trash_list is invalid. Received: "));
                    case 81:
                        if ("layout/item_useless_files_child_0".equals(tag)) {
                            return new ItemUselessFilesChildBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for item_useless_files_child is invalid. Received: "));
                    case 82:
                        if (!"layout/item_useless_files_parent_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for item_useless_files_parent is invalid. Received: "));
                        }
                        // Six slots are mapped, with no include table but with the class's id
                        // table.
                        Object[] w11 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 6, null, ItemUselessFilesParentBindingImpl.sViewsWithIds);
                        // Arguments are taken from slots 5, 1, 3, 2 and 4, in that order, giving
                        // three TextViews and two ImageViews interleaved. Slot 0, the
                        // LinearLayout, goes to no parameter, and its tag is cleared through the
                        // array instead. Swapping two slots of the same type would still compile
                        // and cast, but it would wire the wrong views to the binding.
                        ItemUselessFilesParentBindingImpl itemUselessFilesParentBindingImpl = new ItemUselessFilesParentBindingImpl(dataBindingComponent, view, (TextView) w11[5], (ImageView) w11[1], (ImageView) w11[3], (TextView) w11[2], (TextView) w11[4]);
                        itemUselessFilesParentBindingImpl.mDirtyFlags = -1L;
                        ((LinearLayout) w11[0]).setTag(null);
                        // setRootTag runs only after the LinearLayout's tag has been cleared,
                        // which matches the order the other inline cases use.
                        androidx.databinding.DataBinderMapperImpl.setRootTag(itemUselessFilesParentBindingImpl, view);
                        itemUselessFilesParentBindingImpl.invalidateAll();
                        return itemUselessFilesParentBindingImpl;
                    case 83:
                        if (!"layout/layout_ad_view_pager_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_ad_view_pager is invalid. Received: "));
                        }
                        Object[] w12 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 3, null, LayoutAdViewPagerBindingImpl.sViewsWithIds);
                        // Unlike most inline cases, this constructor takes the view, a literal 0
                        // and the component, in that order, and receives no child views. Of the
                        // three mapped slots, only slot 0 is used, and only to clear its
                        // LinearLayout's tag.
                        LayoutAdViewPagerBindingImpl layoutAdViewPagerBindingImpl = new LayoutAdViewPagerBindingImpl(view, 0, dataBindingComponent);
                        layoutAdViewPagerBindingImpl.mDirtyFlags = -1L;
                        ((LinearLayout) w12[0]).setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(layoutAdViewPagerBindingImpl, view);
                        layoutAdViewPagerBindingImpl.invalidateAll();
                        return layoutAdViewPagerBindingImpl;
                    case 84:
                        if (!"layout/layout_cloud_multi_operate_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_cloud_multi_operate is invalid. Received: "));
                        }
                        Object[] w13 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 3, null, null);
                        // The constructor receives slots 1 and 2, both as AppCompatTextView. The
                        // ConstraintLayout in slot 0 is not passed in, so its tag is cleared
                        // through the array before the two field clears.
                        LayoutCloudMultiOperateBindingImpl layoutCloudMultiOperateBindingImpl = new LayoutCloudMultiOperateBindingImpl(dataBindingComponent, view, (AppCompatTextView) w13[1], (AppCompatTextView) w13[2]);
                        layoutCloudMultiOperateBindingImpl.mDirtyFlags = -1L;
                        ((ConstraintLayout) w13[0]).setTag(null);
                        layoutCloudMultiOperateBindingImpl.cancelText.setTag(null);
                        layoutCloudMultiOperateBindingImpl.confirmText.setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(layoutCloudMultiOperateBindingImpl, view);
                        layoutCloudMultiOperateBindingImpl.invalidateAll();
                        return layoutCloudMultiOperateBindingImpl;
                    case 85:
                        if (!"layout/layout_document_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_document is invalid. Received: "));
                        }
                        // Fourteen slots are requested and the class's id table is supplied. The
                        // constructor reads slots 1 to 11 in the order 3, 9, 2, 4, 5, 6, 7, 11, 8,
                        // 1, 10, and slot 0 is handled directly through the array.
                        Object[] w14 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 14, null, LayoutDocumentBindingImpl.sViewsWithIds);
                        LayoutDocumentBindingImpl layoutDocumentBindingImpl = new LayoutDocumentBindingImpl(dataBindingComponent, view, (EditText) w14[3], (FrameLayout) w14[9], (AppCompatImageView) w14[2], (AppCompatImageView) w14[4], (AppCompatImageView) w14[5], (AppCompatImageView) w14[6], (AppCompatImageView) w14[7], (RecyclerView) w14[11], (TabLayout) w14[8], (TextView) w14[1], (ViewPager2) w14[10]);
                        // Eleven fields plus slot 0, twelve views in all, have their tags cleared
                        // after the flags are set and before setRootTag.
                        layoutDocumentBindingImpl.mDirtyFlags = -1L;
                        layoutDocumentBindingImpl.searchEdit.setTag(null);
                        layoutDocumentBindingImpl.container.setTag(null);
                        layoutDocumentBindingImpl.backButton.setTag(null);
                        layoutDocumentBindingImpl.addButton.setTag(null);
                        layoutDocumentBindingImpl.sortButton.setTag(null);
                        layoutDocumentBindingImpl.searchButton.setTag(null);
                        layoutDocumentBindingImpl.moreButton.setTag(null);
                        ((ConstraintLayout) w14[0]).setTag(null);
                        layoutDocumentBindingImpl.recyclerView.setTag(null);
                        layoutDocumentBindingImpl.tabLayout.setTag(null);
                        layoutDocumentBindingImpl.emptyText.setTag(null);
                        layoutDocumentBindingImpl.viewPager.setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(layoutDocumentBindingImpl, view);
                        layoutDocumentBindingImpl.invalidateAll();
                        return layoutDocumentBindingImpl;
                    case 86:
                        if (!"layout/layout_multi_operate_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_multi_operate is invalid. Received: "));
                        }
                        Object[] w15 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 3, null, null);
                        // This case has the same shape as layout_cloud_multi_operate: three slots
                        // with no tables, slots 1 and 2 passed as AppCompatTextView, and slot 0
                        // cleared through the array.
                        LayoutMultiOperateBindingImpl layoutMultiOperateBindingImpl = new LayoutMultiOperateBindingImpl(dataBindingComponent, view, (AppCompatTextView) w15[1], (AppCompatTextView) w15[2]);
                        layoutMultiOperateBindingImpl.mDirtyFlags = -1L;
                        ((ConstraintLayout) w15[0]).setTag(null);
                        layoutMultiOperateBindingImpl.cancelText.setTag(null);
                        layoutMultiOperateBindingImpl.confirmText.setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(layoutMultiOperateBindingImpl, view);
                        layoutMultiOperateBindingImpl.invalidateAll();
                        return layoutMultiOperateBindingImpl;
                    case 87:
                        if (!"layout/layout_no_files_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_no_files is invalid. Received: "));
                        }
                        // Only one slot is requested, so the array holds nothing but slot 0. The
                        // constructor again takes the view, 0 and the component, and receives no
                        // child views.
                        Object[] w16 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 1, null, null);
                        LayoutNoFilesBindingImpl layoutNoFilesBindingImpl = new LayoutNoFilesBindingImpl(view, 0, dataBindingComponent);
                        layoutNoFilesBindingImpl.mDirtyFlags = -1L;
                        ((LinearLayout) w16[0]).setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(layoutNoFilesBindingImpl, view);
                        layoutNoFilesBindingImpl.invalidateAll();
                        return layoutNoFilesBindingImpl;
                    case 88:
                        if (!"layout/layout_no_permission_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_no_permission is invalid. Received: "));
                        }
                        Object[] w17 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 4, null, LayoutNoPermissionBindingImpl.sViewsWithIds);
                        // Four slots are mapped with the class's id table. Only slot 1, an
                        // AppCompatButton, goes to the constructor; slot 0 is the ConstraintLayout
                        // whose tag is cleared through the array below.
                        LayoutNoPermissionBindingImpl layoutNoPermissionBindingImpl = new LayoutNoPermissionBindingImpl(dataBindingComponent, view, (AppCompatButton) w17[1]);
                        layoutNoPermissionBindingImpl.mDirtyFlags = -1L;
                        layoutNoPermissionBindingImpl.grantButton.setTag(null);
                        ((ConstraintLayout) w17[0]).setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(layoutNoPermissionBindingImpl, view);
                        layoutNoPermissionBindingImpl.invalidateAll();
                        return layoutNoPermissionBindingImpl;
                    case 89:
                        // Although it sits among the inline cases, this layout only has its tag
                        // checked before the two-argument constructor is called, just like the
                        // simple cases of block 0.
                        if ("layout/layout_pdf_edit_0".equals(tag)) {
                            return new LayoutPdfEditBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_pdf_edit is invalid. Received: "));
                    case 90:
                        if (!"layout/layout_pdf_edit_top_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_pdf_edit_top is invalid. Received: "));
                        }
                        // Eight slots, 0 to 7, are mapped with no tables, and all eight go to the
                        // constructor in the order 0, 1, 5, 3, 2, 4, 6, 7. Because slot 0 is
                        // itself a constructor argument, no array-based clear is needed: all eight
                        // tag clears below go through fields.
                        Object[] w18 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 8, null, null);
                        LayoutPdfEditTopBindingImpl layoutPdfEditTopBindingImpl = new LayoutPdfEditTopBindingImpl(dataBindingComponent, view, (ConstraintLayout) w18[0], (FrameLayout) w18[1], (FrameLayout) w18[5], (FrameLayout) w18[3], (ImageView) w18[2], (ImageView) w18[4], (ImageView) w18[6], (TextView) w18[7]);
                        layoutPdfEditTopBindingImpl.mDirtyFlags = -1L;
                        layoutPdfEditTopBindingImpl.rootLayout.setTag(null);
                        layoutPdfEditTopBindingImpl.undoContainer.setTag(null);
                        layoutPdfEditTopBindingImpl.redoContainer.setTag(null);
                        layoutPdfEditTopBindingImpl.closeContainer.setTag(null);
                        layoutPdfEditTopBindingImpl.firstIcon.setTag(null);
                        layoutPdfEditTopBindingImpl.secondIcon.setTag(null);
                        layoutPdfEditTopBindingImpl.modeIcon.setTag(null);
                        layoutPdfEditTopBindingImpl.modeLabel.setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(layoutPdfEditTopBindingImpl, view);
                        layoutPdfEditTopBindingImpl.invalidateAll();
                        return layoutPdfEditTopBindingImpl;
                    case 91:
                        if (!"layout/layout_pdf_search_bar_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_pdf_search_bar is invalid. Received: "));
                        }
                        // Three slots are mapped and all three are passed: slot 0 as a
                        // LinearLayout, and slots 1 and 2 as AppCompatImageView. Every tag clear
                        // below therefore goes through a field.
                        Object[] w19 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 3, null, null);
                        LayoutPdfSearchBarBindingImpl layoutPdfSearchBarBindingImpl = new LayoutPdfSearchBarBindingImpl(dataBindingComponent, view, (LinearLayout) w19[0], (AppCompatImageView) w19[1], (AppCompatImageView) w19[2]);
                        layoutPdfSearchBarBindingImpl.mDirtyFlags = -1L;
                        layoutPdfSearchBarBindingImpl.searchLayout.setTag(null);
                        layoutPdfSearchBarBindingImpl.prevButton.setTag(null);
                        layoutPdfSearchBarBindingImpl.nextButton.setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(layoutPdfSearchBarBindingImpl, view);
                        layoutPdfSearchBarBindingImpl.invalidateAll();
                        return layoutPdfSearchBarBindingImpl;
                    case 92:
                        if ("layout/layout_premium_privilege_0".equals(tag)) {
                            return new LayoutPremiumPrivilegeBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_premium_privilege is invalid. Received: "));
                    case 93:
                        if ("layout/layout_trash_success_0".equals(tag)) {
                            return new LayoutTrashSuccessBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_trash_success is invalid. Received: "));
                    case 94:
                        if (!"layout/layout_vertical_seekbar_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_vertical_seekbar is invalid. Received: "));
                        }
                        // Two slots are mapped with the class's id table. The constructor again
                        // takes the view, 0 and the component, so slot 0's LinearLayout is the
                        // only view this case touches directly.
                        Object[] w20 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 2, null, LayoutVerticalSeekbarBindingImpl.sViewsWithIds);
                        LayoutVerticalSeekbarBindingImpl layoutVerticalSeekbarBindingImpl = new LayoutVerticalSeekbarBindingImpl(view, 0, dataBindingComponent);
                        layoutVerticalSeekbarBindingImpl.mDirtyFlags = -1L;
                        ((LinearLayout) w20[0]).setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(layoutVerticalSeekbarBindingImpl, view);
                        layoutVerticalSeekbarBindingImpl.invalidateAll();
                        return layoutVerticalSeekbarBindingImpl;
                    case 95:
                        if (!"layout/tab_document_type_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for tab_document_type is invalid. Received: "));
                        }
                        // Two slots are mapped: slot 1 goes to the constructor as a TextView, and
                        // slot 0's ConstraintLayout has its tag cleared through the array.
                        Object[] w21 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 2, null, TabDocumentTypeBindingImpl.sViewsWithIds);
                        TabDocumentTypeBindingImpl tabDocumentTypeBindingImpl = new TabDocumentTypeBindingImpl(dataBindingComponent, view, (TextView) w21[1]);
                        tabDocumentTypeBindingImpl.mDirtyFlags = -1L;
                        ((ConstraintLayout) w21[0]).setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(tabDocumentTypeBindingImpl, view);
                        tabDocumentTypeBindingImpl.invalidateAll();
                        return tabDocumentTypeBindingImpl;
                    case 96:
                        if (!"layout/window_cloud_account_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for window_cloud_account is invalid. Received: "));
                        }
                        // This class names its id table VIEW_IDS rather than sViewsWithIds, and
                        // mapBindings receives it in the same position. Slots 2 and 1, both
                        // TextViews, are passed in that order.
                        Object[] w22 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 3, null, WindowCloudAccountBindingImpl.VIEW_IDS);
                        WindowCloudAccountBindingImpl windowCloudAccountBindingImpl = new WindowCloudAccountBindingImpl(dataBindingComponent, view, (TextView) w22[2], (TextView) w22[1]);
                        windowCloudAccountBindingImpl.mDirtyFlags = -1L;
                        ((LinearLayout) w22[0]).setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(windowCloudAccountBindingImpl, view);
                        windowCloudAccountBindingImpl.invalidateAll();
                        return windowCloudAccountBindingImpl;
                    case 97:
                        if (!"layout/window_cloud_file_operate_0".equals(tag)) {
                            throw new IllegalArgumentException(a_2.l(tag, "The tag for window_cloud_file_operate is invalid. Received: "));
                        }
                        // Six slots are mapped using VIEW_IDS. Five TextViews go to the
                        // constructor from slots 5, 4, 2, 1 and 3, in that order, and slot 0, a
                        // LinearLayout, has its tag cleared through the array.
                        Object[] w23 = androidx.databinding.DataBinderMapperImpl.mapBindings(dataBindingComponent, view, 6, null, WindowCloudFileOperateBindingImpl.VIEW_IDS);
                        WindowCloudFileOperateBindingImpl windowCloudFileOperateBindingImpl = new WindowCloudFileOperateBindingImpl(dataBindingComponent, view, (TextView) w23[5], (TextView) w23[4], (TextView) w23[2], (TextView) w23[1], (TextView) w23[3]);
                        windowCloudFileOperateBindingImpl.mDirtyFlags = -1L;
                        ((LinearLayout) w23[0]).setTag(null);
                        androidx.databinding.DataBinderMapperImpl.setRootTag(windowCloudFileOperateBindingImpl, view);
                        windowCloudFileOperateBindingImpl.invalidateAll();
                        return windowCloudFileOperateBindingImpl;
                }
            // Reached for block numbers 2 and above, meaning indices 101 or more, and also when an
            // index matches no case in the inner switches. In either situation no binding is
            // built.
            default:
                return null;
        }
    }

    /**
     * Serves layouts whose root consists of several views. It returns null whenever it does not
     * throw, because no such layout is handled here. It throws RuntimeException only when the
     * array is non-empty, the layout id is known and the first view has no tag. A null array would
     * throw NullPointerException at the length check.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i7) {
        // The && chain is evaluated left to right and stops early, so viewArr[0] is read only
        // after the length check has passed and only for a known layout id. An empty array or an
        // unknown id returns null without any tag being read.
        if (viewArr.length != 0 && layoutIdToIndex.get(i7) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Maps a tag back to its layout resource id through InnerLayoutIdLookup; for example,
     * layout/window_cloud_file_operate_0 gives R.layout.window_cloud_file_operate. A null tag, or
     * a tag not in the map, returns 0, the same value that marks an unknown layout in
     * layoutIdToIndex lookups.
     */
    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // num is assigned inside the condition, so the map is consulted only after str has passed
        // the null check. The raw HashMap returns Object, which is why the result is cast to
        // Integer.
        if (str == null || (num = (Integer) InnerLayoutIdLookup.tagToLayoutId.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Returns the name of a binding variable id, or null.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a key that was never put, so any id outside 0 to 26
        // gives null. For example, 25 gives viewModel, while 27 or -1 gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Maps binding variable ids to their names. The ids run without gaps from 0 to 26, and id 0 is
     * _all.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 27 equals the number of entries put below, ids 0 through 26.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(27);

        static {
            SparseArray<String> sparseArray = sKeys;
            // Several of the names below are only one or two letters long; each is stored exactly
            // as written and returned exactly as written by convertBrIdToString.
            sparseArray.put(0, "_all");
            sparseArray.put(1, "a");
            sparseArray.put(2, "b");
            sparseArray.put(3, "cloudFileType");
            sparseArray.put(4, "d");
            sparseArray.put(5, "dt");
            sparseArray.put(6, "f");
            sparseArray.put(7, "i");
            sparseArray.put(8, "isLock");
            sparseArray.put(9, "isRecommend");
            sparseArray.put(10, "isSelect");
            sparseArray.put(11, "isUpload");
            sparseArray.put(12, "item");
            sparseArray.put(13, "l");
            sparseArray.put(14, "m");
            sparseArray.put(15, "mainEnum");
            sparseArray.put(16, "mainModel");
            sparseArray.put(17, "model");
            sparseArray.put(18, "mt");
            sparseArray.put(19, "p");
            sparseArray.put(20, "selectAction");
            sparseArray.put(21, "selectIndex");
            sparseArray.put(22, "selectType");
            sparseArray.put(23, "t");
            sparseArray.put(24, "v");
            sparseArray.put(25, "viewModel");
            sparseArray.put(26, "vm");
        }
    }

    /**
     * Holds the tag-to-layout-id map that getLayoutId reads. Its tag strings are the same ones
     * that getDataBinder compares against root view tags.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The capacity of 97 matches the layout count. The ids and tag strings passed below are
         * the same pairs used in layoutIdToIndex and the tags checked in getDataBinder().
         */
        public static final HashMap tagToLayoutId = new HashMap(97);

        static {
            // Each call receives a layout id, the map, that layout's tag, and then a second id and
            // tag. So every line covers two layouts, in the same order as layoutIdToIndex, and the
            // 48 calls pass 96 layouts in total. getLayoutId sees whatever this block leaves in
            // the map.
            com.android.billingclient.api.a_2.r(R.layout.activity_account, tagToLayoutId, "layout/activity_account_0", R.layout.activity_base_tool, "layout/activity_base_tool_0");
            com.android.billingclient.api.a_2.r(R.layout.activity_cloud_file, tagToLayoutId, "layout/activity_cloud_file_0", R.layout.activity_cloud_sign_in, "layout/activity_cloud_sign_in_0");
            com.android.billingclient.api.a_2.r(R.layout.activity_document_office, tagToLayoutId, "layout/activity_document_office_0", R.layout.activity_force_stop_app, "layout/activity_force_stop_app_0");
            com.android.billingclient.api.a_2.r(R.layout.activity_image_preview, tagToLayoutId, "layout/activity_image_preview_0", R.layout.activity_language, "layout/activity_language_0");
            // This call carries activity_main's tag, the same string that case 9 of getDataBinder
            // checks, paired here with activity_pdf_merge.
            com.android.billingclient.api.a_2.r(R.layout.activity_main, tagToLayoutId, "layout/activity_main_0", R.layout.activity_pdf_merge, "layout/activity_pdf_merge_0");
            com.android.billingclient.api.a_2.r(R.layout.activity_pdf_preview, tagToLayoutId, "layout/activity_pdf_preview_0", R.layout.activity_pdf_select, "layout/activity_pdf_select_0");
            com.android.billingclient.api.a_2.r(R.layout.activity_pdf_spilt, tagToLayoutId, "layout/activity_pdf_spilt_0", R.layout.activity_premium, "layout/activity_premium_0");
            com.android.billingclient.api.a_2.r(R.layout.activity_privacy_policy, tagToLayoutId, "layout/activity_privacy_policy_0", R.layout.activity_recycle_bin, "layout/activity_recycle_bin_0");
            com.android.billingclient.api.a_2.r(R.layout.activity_setting, tagToLayoutId, "layout/activity_setting_0", R.layout.activity_splash, "layout/activity_splash_0");
            com.android.billingclient.api.a_2.r(R.layout.activity_transfer, tagToLayoutId, "layout/activity_transfer_0", R.layout.activity_usage_stats_tips, "layout/activity_usage_stats_tips_0");
            com.android.billingclient.api.a_2.r(R.layout.actvitity_animation_transfer, tagToLayoutId, "layout/actvitity_animation_transfer_0", R.layout.dialog_authorization_request, "layout/dialog_authorization_request_0");
            com.android.billingclient.api.a_2.r(R.layout.dialog_cloud_transfer, tagToLayoutId, "layout/dialog_cloud_transfer_0", R.layout.dialog_common_text, "layout/dialog_common_text_0");
            com.android.billingclient.api.a_2.r(R.layout.dialog_confirm_delete, tagToLayoutId, "layout/dialog_confirm_delete_0", R.layout.dialog_document_detail, "layout/dialog_document_detail_0");
            com.android.billingclient.api.a_2.r(R.layout.dialog_document_more, tagToLayoutId, "layout/dialog_document_more_0", R.layout.dialog_enter_page_number, "layout/dialog_enter_page_number_0");
            com.android.billingclient.api.a_2.r(R.layout.dialog_exit_app, tagToLayoutId, "layout/dialog_exit_app_0", R.layout.dialog_handle_convert, "layout/dialog_handle_convert_0");
            com.android.billingclient.api.a_2.r(R.layout.dialog_image_preview, tagToLayoutId, "layout/dialog_image_preview_0", R.layout.dialog_language, "layout/dialog_language_0");
            com.android.billingclient.api.a_2.r(R.layout.dialog_loading, tagToLayoutId, "layout/dialog_loading_0", R.layout.dialog_lock, "layout/dialog_lock_0");
            com.android.billingclient.api.a_2.r(R.layout.dialog_lock_success, tagToLayoutId, "layout/dialog_lock_success_0", R.layout.dialog_permission_request, "layout/dialog_permission_request_0");
            com.android.billingclient.api.a_2.r(R.layout.dialog_premium_exit, tagToLayoutId, "layout/dialog_premium_exit_0", R.layout.dialog_purchase_success, "layout/dialog_purchase_success_0");
            // dialog_recovecy_success's tag keeps that spelling here too, matching the string
            // checked in case 40.
            com.android.billingclient.api.a_2.r(R.layout.dialog_rate, tagToLayoutId, "layout/dialog_rate_0", R.layout.dialog_recovecy_success, "layout/dialog_recovecy_success_0");
            com.android.billingclient.api.a_2.r(R.layout.dialog_rename, tagToLayoutId, "layout/dialog_rename_0", R.layout.dialog_restore_delete, "layout/dialog_restore_delete_0");
            com.android.billingclient.api.a_2.r(R.layout.dialog_save_tips, tagToLayoutId, "layout/dialog_save_tips_0", R.layout.dialog_set_default_first, "layout/dialog_set_default_first_0");
            com.android.billingclient.api.a_2.r(R.layout.dialog_set_default_second, tagToLayoutId, "layout/dialog_set_default_second_0", R.layout.dialog_sort, "layout/dialog_sort_0");
            com.android.billingclient.api.a_2.r(R.layout.dialog_trash_delete, tagToLayoutId, "layout/dialog_trash_delete_0", R.layout.fragment_app_process, "layout/fragment_app_process_0");
            com.android.billingclient.api.a_2.r(R.layout.fragment_base_common_animation, tagToLayoutId, "layout/fragment_base_common_animation_0", R.layout.fragment_base_completed, "layout/fragment_base_completed_0");
            com.android.billingclient.api.a_2.r(R.layout.fragment_base_main, tagToLayoutId, "layout/fragment_base_main_0", R.layout.fragment_battery_power, "layout/fragment_battery_power_0");
            com.android.billingclient.api.a_2.r(R.layout.fragment_battery_status, tagToLayoutId, "layout/fragment_battery_status_0", R.layout.fragment_bookmarks_main, "layout/fragment_bookmarks_main_0");
            com.android.billingclient.api.a_2.r(R.layout.fragment_document_main, tagToLayoutId, "layout/fragment_document_main_0", R.layout.fragment_file_list, "layout/fragment_file_list_0");
            com.android.billingclient.api.a_2.r(R.layout.fragment_ram_usage, tagToLayoutId, "layout/fragment_ram_usage_0", R.layout.fragment_re_tool_main, "layout/fragment_re_tool_main_0");
            com.android.billingclient.api.a_2.r(R.layout.fragment_recent_main, tagToLayoutId, "layout/fragment_recent_main_0", R.layout.fragment_tool_main, "layout/fragment_tool_main_0");
            com.android.billingclient.api.a_2.r(R.layout.fragment_useless_file, tagToLayoutId, "layout/fragment_useless_file_0", R.layout.fragment_useless_file_scan, "layout/fragment_useless_file_scan_0");
            com.android.billingclient.api.a_2.r(R.layout.fragment_useless_files_found, tagToLayoutId, "layout/fragment_useless_files_found_0", R.layout.item_ad, "layout/item_ad_0");
            com.android.billingclient.api.a_2.r(R.layout.item_app_file_list_common, tagToLayoutId, "layout/item_app_file_list_common_0", R.layout.item_app_file_list_common_re, "layout/item_app_file_list_common_re_0");
            com.android.billingclient.api.a_2.r(R.layout.item_back_apps, tagToLayoutId, "layout/item_back_apps_0", R.layout.item_cloud_account, "layout/item_cloud_account_0");
            com.android.billingclient.api.a_2.r(R.layout.item_cloud_file, tagToLayoutId, "layout/item_cloud_file_0", R.layout.item_file, "layout/item_file_0");
            com.android.billingclient.api.a_2.r(R.layout.item_file_sort, tagToLayoutId, "layout/item_file_sort_0", R.layout.item_image_preview, "layout/item_image_preview_0");
            com.android.billingclient.api.a_2.r(R.layout.item_language_list, tagToLayoutId, "layout/item_language_list_0", R.layout.item_more_tools, "layout/item_more_tools_0");
            com.android.billingclient.api.a_2.r(R.layout.item_pdf_merge, tagToLayoutId, "layout/item_pdf_merge_0", R.layout.item_pdf_select, "layout/item_pdf_select_0");
            com.android.billingclient.api.a_2.r(R.layout.item_pdf_split, tagToLayoutId, "layout/item_pdf_split_0", R.layout.item_pdf_thumb, "layout/item_pdf_thumb_0");
            com.android.billingclient.api.a_2.r(R.layout.item_sub, tagToLayoutId, "layout/item_sub_0", R.layout.item_trash_list, "layout/item_trash_list_0");
            // This call pairs indices 81 and 82, and item_useless_files_parent's tag here matches
            // the one that its inline case in getDataBinder checks.
            com.android.billingclient.api.a_2.r(R.layout.item_useless_files_child, tagToLayoutId, "layout/item_useless_files_child_0", R.layout.item_useless_files_parent, "layout/item_useless_files_parent_0");
            com.android.billingclient.api.a_2.r(R.layout.layout_ad_view_pager, tagToLayoutId, "layout/layout_ad_view_pager_0", R.layout.layout_cloud_multi_operate, "layout/layout_cloud_multi_operate_0");
            com.android.billingclient.api.a_2.r(R.layout.layout_document, tagToLayoutId, "layout/layout_document_0", R.layout.layout_multi_operate, "layout/layout_multi_operate_0");
            com.android.billingclient.api.a_2.r(R.layout.layout_no_files, tagToLayoutId, "layout/layout_no_files_0", R.layout.layout_no_permission, "layout/layout_no_permission_0");
            com.android.billingclient.api.a_2.r(R.layout.layout_pdf_edit, tagToLayoutId, "layout/layout_pdf_edit_0", R.layout.layout_pdf_edit_top, "layout/layout_pdf_edit_top_0");
            com.android.billingclient.api.a_2.r(R.layout.layout_pdf_search_bar, tagToLayoutId, "layout/layout_pdf_search_bar_0", R.layout.layout_premium_privilege, "layout/layout_premium_privilege_0");
            com.android.billingclient.api.a_2.r(R.layout.layout_trash_success, tagToLayoutId, "layout/layout_trash_success_0", R.layout.layout_vertical_seekbar, "layout/layout_vertical_seekbar_0");
            // The last paired call covers indices 95 and 96, which leaves
            // window_cloud_file_operate, the 97th layout, without a partner.
            com.android.billingclient.api.a_2.r(R.layout.tab_document_type, tagToLayoutId, "layout/tab_document_type_0", R.layout.window_cloud_account, "layout/window_cloud_account_0");
            // Because the layout count of 97 is odd, the final layout is stored with a direct put:
            // its tag is the key and its layout id, boxed as an Integer, is the value that
            // getLayoutId returns.
            tagToLayoutId.put("layout/window_cloud_file_operate_0", R.layout.window_cloud_file_operate);
        }
    }
}
