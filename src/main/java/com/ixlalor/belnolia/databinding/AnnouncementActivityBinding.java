/*
 * Wraps the announcement layout so callers reach its views through typed final fields instead of
 * repeated id lookups. A caller either inflates the layout with one of the two inflate methods,
 * both of which end in bind, or hands an already inflated root to bind directly. bind looks up 23
 * descendants by id in a fixed order and wraps the two included tables in their own binding
 * classes. It then builds the instance from all of them, or throws on the first one it cannot
 * find. The instance holds no other state, and getRoot returns the CoordinatorLayout that bind was
 * given.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.view.CustomCOUIScrollView;

/**
 * Every public field is final and set once in the private constructor, so a reference taken from
 * an instance stays the same for the life of the instance. Because bind refuses to build an
 * instance when any view is absent, callers can use the fields without null checks.
 */
public final class AnnouncementActivityBinding implements ViewBinding {
    /**
     * Kept private and read only through getRoot; it is the view given to bind, cast to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final TextView policyContentTitleSevenText1;
    @NonNull
    public final TextView policyContentTitleSixText;
    @NonNull
    public final TextView policyContentTitleTenText2;
    @NonNull
    public final TextView policyFiveTitle51Text2;
    @NonNull
    public final TextView policyFourTitle44TextEnd;
    @NonNull
    public final TextView policyIncludeText1;
    @NonNull
    public final TextView policyOneInfo1;
    @NonNull
    public final TextView policyOneInfo2;
    @NonNull
    public final TextView policyOneTitle121Title1Text1;
    @NonNull
    public final TextView policyOneTitle121Title2Text1;
    @NonNull
    public final TextView policyOneTitle121Title2Text3;
    @NonNull
    public final TextView policyOneTitle124Text;
    @NonNull
    public final TextView policyOneTitle125Text;
    @NonNull
    public final TextView policyOneTitle12Text1;
    @NonNull
    public final TextView policyOneTitle13Text;
    @NonNull
    public final TextView policySixTitle64Text2;
    @NonNull
    public final TextView policySpecialTips5;
    @NonNull
    public final LinearLayout privacyContainer;
    /**
     * Typed as the app's own scroll view class, so bind's cast fails with ClassCastException if
     * the view under this id is of another class.
     */
    @NonNull
    public final CustomCOUIScrollView scrollView;
    /**
     * Holds a nested binding rather than a view: bind finds the included layout's root and passes
     * it to that class's bind, so the table's inner views are reached through this field.
     */
    @NonNull
    public final TableDomesticDevicePermissionBinding tableDomesticDevicePermission;
    /**
     * Same arrangement as the permission table above, built from the view with id
     * table_domestic_info_collection.
     */
    @NonNull
    public final TableDomesticInfoCollectionBinding tableDomesticInfoCollection;
    @NonNull
    public final TextView tvContentTitle;
    @NonNull
    public final TextView tvDownload;

    /**
     * Only bind calls this, after each lookup has returned a non-null view, and the arguments are
     * stored as given with no checks of their own. The argument order must match bind's call
     * exactly, since most of them share the TextView type and a swap would still compile.
     */
    private AnnouncementActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView policyContentTitleSevenText1, @NonNull TextView policyContentTitleSixText, @NonNull TextView policyContentTitleTenText2, @NonNull TextView policyFiveTitle51Text2, @NonNull TextView policyFourTitle44TextEnd, @NonNull TextView policyIncludeText1, @NonNull TextView policyOneInfo1, @NonNull TextView policyOneInfo2, @NonNull TextView policyOneTitle121Title1Text1, @NonNull TextView policyOneTitle121Title2Text1, @NonNull TextView policyOneTitle121Title2Text3, @NonNull TextView policyOneTitle124Text, @NonNull TextView policyOneTitle125Text, @NonNull TextView policyOneTitle12Text1, @NonNull TextView policyOneTitle13Text, @NonNull TextView policySixTitle64Text2, @NonNull TextView policySpecialTips5, @NonNull LinearLayout privacyContainer, @NonNull CustomCOUIScrollView scrollView, @NonNull TableDomesticDevicePermissionBinding tableDomesticDevicePermissionBinding, @NonNull TableDomesticInfoCollectionBinding tableDomesticInfoCollectionBinding, @NonNull TextView tvContentTitle, @NonNull TextView tvDownload) {
        this.rootView = rootView;
        this.policyContentTitleSevenText1 = policyContentTitleSevenText1;
        this.policyContentTitleSixText = policyContentTitleSixText;
        this.policyContentTitleTenText2 = policyContentTitleTenText2;
        this.policyFiveTitle51Text2 = policyFiveTitle51Text2;
        this.policyFourTitle44TextEnd = policyFourTitle44TextEnd;
        this.policyIncludeText1 = policyIncludeText1;
        this.policyOneInfo1 = policyOneInfo1;
        this.policyOneInfo2 = policyOneInfo2;
        this.policyOneTitle121Title1Text1 = policyOneTitle121Title1Text1;
        this.policyOneTitle121Title2Text1 = policyOneTitle121Title2Text1;
        this.policyOneTitle121Title2Text3 = policyOneTitle121Title2Text3;
        this.policyOneTitle124Text = policyOneTitle124Text;
        this.policyOneTitle125Text = policyOneTitle125Text;
        this.policyOneTitle12Text1 = policyOneTitle12Text1;
        this.policyOneTitle13Text = policyOneTitle13Text;
        this.policySixTitle64Text2 = policySixTitle64Text2;
        this.policySpecialTips5 = policySpecialTips5;
        this.privacyContainer = privacyContainer;
        this.scrollView = scrollView;
        this.tableDomesticDevicePermission = tableDomesticDevicePermissionBinding;
        this.tableDomesticInfoCollection = tableDomesticInfoCollectionBinding;
        this.tvContentTitle = tvContentTitle;
        this.tvDownload = tvDownload;
    }

    /**
     * Returns the same object bind received, not a copy or a fresh lookup, so it is the top of the
     * inflated hierarchy.
     */
    @Override // ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the layout root's layout_ attributes are not turned into layout params, and
     * the view is left detached for the caller to place.
     */
    @NonNull
    public static AnnouncementActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates and binds in one step; when attachToParent is true the parent must be non-null,
     * since it is the one the new view is added to.
     */
    @NonNull
    public static AnnouncementActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false for attaching so the inflater uses the parent only to build layout params
        // and returns the layout's own root rather than the parent. bind needs that root, because
        // it casts it to CoordinatorLayout.
        View inflate = layoutInflater.inflate(R.layout.activity_announcement, viewGroup, false);
        // Attaching is done here by hand after inflation, which keeps the view handed to bind the
        // layout root whether or not it is attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Builds a binding over an already inflated hierarchy: the view must be this layout's
     * CoordinatorLayout root and must contain each of the 23 ids below it.
     */
    @NonNull
    public static AnnouncementActivityBinding bind(@NonNull View view) {
        // id is updated just before each lookup, so when a lookup fails and control falls through
        // the nested ifs to the throw, it names that view. For example, with the first seven views
        // present and policy_one_info2 absent, id ends as R.id.policy_one_info2 and later ids are
        // never tried.
        int id = R.id.policy_content_title_seven_text1;
        // findChildViewById searches the children of view and their descendants, not view itself,
        // and returns null when nothing matches. The cast then fails with ClassCastException if a
        // view with this id is of another type.
        TextView policyContentTitleSevenText1 = (TextView) ViewBindings.findChildViewById(view, R.id.policy_content_title_seven_text1);
        if (policyContentTitleSevenText1 != null) {
            id = R.id.policy_content_title_six_text;
            TextView policyContentTitleSixText = (TextView) ViewBindings.findChildViewById(view, R.id.policy_content_title_six_text);
            if (policyContentTitleSixText != null) {
                id = R.id.policy_content_title_ten_text2;
                TextView policyContentTitleTenText2 = (TextView) ViewBindings.findChildViewById(view, R.id.policy_content_title_ten_text2);
                if (policyContentTitleTenText2 != null) {
                    id = R.id.policy_five_title_5_1_text2;
                    TextView policyFiveTitle51Text2 = (TextView) ViewBindings.findChildViewById(view, R.id.policy_five_title_5_1_text2);
                    if (policyFiveTitle51Text2 != null) {
                        id = R.id.policy_four_title_4_4_text_end;
                        TextView policyFourTitle44TextEnd = (TextView) ViewBindings.findChildViewById(view, R.id.policy_four_title_4_4_text_end);
                        if (policyFourTitle44TextEnd != null) {
                            id = R.id.policy_include_text_1;
                            TextView policyIncludeText1 = (TextView) ViewBindings.findChildViewById(view, R.id.policy_include_text_1);
                            if (policyIncludeText1 != null) {
                                id = R.id.policy_one_info1;
                                TextView policyOneInfo1 = (TextView) ViewBindings.findChildViewById(view, R.id.policy_one_info1);
                                if (policyOneInfo1 != null) {
                                    id = R.id.policy_one_info2;
                                    TextView policyOneInfo2 = (TextView) ViewBindings.findChildViewById(view, R.id.policy_one_info2);
                                    if (policyOneInfo2 != null) {
                                        id = R.id.policy_one_title_1_2_1_title1_text1;
                                        TextView policyOneTitle121Title1Text1 = (TextView) ViewBindings.findChildViewById(view, R.id.policy_one_title_1_2_1_title1_text1);
                                        if (policyOneTitle121Title1Text1 != null) {
                                            id = R.id.policy_one_title_1_2_1_title2_text1;
                                            TextView policyOneTitle121Title2Text1 = (TextView) ViewBindings.findChildViewById(view, R.id.policy_one_title_1_2_1_title2_text1);
                                            if (policyOneTitle121Title2Text1 != null) {
                                                id = R.id.policy_one_title_1_2_1_title2_text3;
                                                TextView policyOneTitle121Title2Text3 = (TextView) ViewBindings.findChildViewById(view, R.id.policy_one_title_1_2_1_title2_text3);
                                                if (policyOneTitle121Title2Text3 != null) {
                                                    id = R.id.policy_one_title_1_2_4_text;
                                                    TextView policyOneTitle124Text = (TextView) ViewBindings.findChildViewById(view, R.id.policy_one_title_1_2_4_text);
                                                    if (policyOneTitle124Text != null) {
                                                        id = R.id.policy_one_title_1_2_5_text;
                                                        TextView policyOneTitle125Text = (TextView) ViewBindings.findChildViewById(view, R.id.policy_one_title_1_2_5_text);
                                                        if (policyOneTitle125Text != null) {
                                                            id = R.id.policy_one_title_1_2_text1;
                                                            TextView policyOneTitle12Text1 = (TextView) ViewBindings.findChildViewById(view, R.id.policy_one_title_1_2_text1);
                                                            if (policyOneTitle12Text1 != null) {
                                                                id = R.id.policy_one_title_1_3_text;
                                                                TextView policyOneTitle13Text = (TextView) ViewBindings.findChildViewById(view, R.id.policy_one_title_1_3_text);
                                                                if (policyOneTitle13Text != null) {
                                                                    id = R.id.policy_six_title_6_4_text2;
                                                                    TextView policySixTitle64Text2 = (TextView) ViewBindings.findChildViewById(view, R.id.policy_six_title_6_4_text2);
                                                                    if (policySixTitle64Text2 != null) {
                                                                        id = R.id.policy_special_tips_5;
                                                                        TextView policySpecialTips5 = (TextView) ViewBindings.findChildViewById(view, R.id.policy_special_tips_5);
                                                                        if (policySpecialTips5 != null) {
                                                                            id = R.id.privacy_container;
                                                                            LinearLayout privacyContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.privacy_container);
                                                                            if (privacyContainer != null) {
                                                                                id = R.id.scrollView;
                                                                                CustomCOUIScrollView scrollView = (CustomCOUIScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                                                                if (scrollView != null) {
                                                                                    id = R.id.table_domestic_device_permission;
                                                                                    // The included table is fetched as a plain View,
                                                                                    // because its root type is left to the nested
                                                                                    // binding class rather than checked here.
                                                                                    View devicePermissionView = ViewBindings.findChildViewById(view, R.id.table_domestic_device_permission);
                                                                                    if (devicePermissionView != null) {
                                                                                        // The nested bind runs before the next lookup, so
                                                                                        // any exception it throws stops this method before
                                                                                        // the remaining ids are checked.
                                                                                        TableDomesticDevicePermissionBinding devicePermission = TableDomesticDevicePermissionBinding.bind(devicePermissionView);
                                                                                        id = R.id.table_domestic_info_collection;
                                                                                        View infoCollectionView = ViewBindings.findChildViewById(view, R.id.table_domestic_info_collection);
                                                                                        if (infoCollectionView != null) {
                                                                                            TableDomesticInfoCollectionBinding infoCollection = TableDomesticInfoCollectionBinding.bind(infoCollectionView);
                                                                                            id = R.id.tv_content_title;
                                                                                            TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content_title);
                                                                                            if (tvContentTitle != null) {
                                                                                                id = R.id.tv_download;
                                                                                                TextView tvDownload = (TextView) ViewBindings.findChildViewById(view, R.id.tv_download);
                                                                                                if (tvDownload != null) {
                                                                                                    // The root is cast only here, after all 23 lookups
                                                                                                    // succeed, so a root of the wrong type that also
                                                                                                    // lacks a child reports the missing child first.
                                                                                                    return new AnnouncementActivityBinding((CoordinatorLayout) view, policyContentTitleSevenText1, policyContentTitleSixText, policyContentTitleTenText2, policyFiveTitle51Text2, policyFourTitle44TextEnd, policyIncludeText1, policyOneInfo1, policyOneInfo2, policyOneTitle121Title1Text1, policyOneTitle121Title2Text1, policyOneTitle121Title2Text3, policyOneTitle124Text, policyOneTitle125Text, policyOneTitle12Text1, policyOneTitle13Text, policySixTitle64Text2, policySpecialTips5, privacyContainer, scrollView, devicePermission, infoCollection, tvContentTitle, tvDownload);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into
        // package:type/entry form, e.g. com.ixlalor.belnolia:id/tv_download when only the last
        // lookup fails. NullPointerException is unchecked, so callers are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
