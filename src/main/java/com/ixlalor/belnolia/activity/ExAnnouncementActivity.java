/*
 * Shows a long, scrollable policy screen built from a view binding. Each paragraph view is filled
 * through PolicyTextHelper from a base string resource plus PolicyItem entries that name inner
 * string resources. A few entries carry a ClickAction that opens a WebViewActivity, with the
 * address taken from a string resource. The scroll view's top padding follows a height reported by
 * InsetsHelper. onCreate must set the binding field first, because both setup helpers and the
 * height callback read it.
 */
package com.ixlalor.belnolia.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.ViewCompat;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.databinding.ActivityExannouncementBinding;
import com.ixlalor.belnolia.utils.ClickAction;
import com.ixlalor.belnolia.utils.InsetsHelper;
import com.ixlalor.belnolia.utils.PolicyItem;
import com.ixlalor.belnolia.utils.PolicyTextHelper;

/**
 * Activity for the policy screen. It gets the toolbar from BaseActivityNew, and all of its views
 * come from the single binding field.
 */
public class ExAnnouncementActivity extends BaseActivityNew {

    /**
     * Set once in onCreate and never reassigned. The anonymous listeners and click actions below
     * read it later, so it must stay non-null for the activity's life.
     */
    private ActivityExannouncementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before any use of binding in the setup calls, so that every
        // view they touch is already attached to the window.
        super.onCreate(savedInstanceState);
        binding = ActivityExannouncementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar.setTitle("");
        // Runs only after binding is assigned, since every bind call dereferences a view held by
        // the binding.
        setupPolicyContent();
        setupListPadding();
    }

    /**
     * Builds an explicit intent for WebViewActivity and stores the address as a string extra. The
     * only caller is openWebPage.
     */
    private Intent createWebIntent(final String url) {
        final var intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    private void setupListPadding() {
        // The listener may fire after onCreate returns, so it reads binding at call time, not at
        // registration. Each call replaces the top padding again instead of adding to it.
        InsetsHelper.instance.observeHeight(this, new InsetsHelper.HeightListener() {
            @Override
            public void onHeightMeasured(int height) {
                // Move the content down by the measured height plus the list top padding.
                final var padding = height + getResources().getDimensionPixelSize(R.dimen.coui_list_to_ex_top_padding);
                // Only the top edge changes; the left, right and bottom padding are read back and
                // passed through unchanged. For example, a measured height of 120 px plus a 24 px
                // dimension gives a top padding of 144 px.
                binding.scrollView.setPadding(binding.scrollView.getPaddingLeft(), padding,
                        binding.scrollView.getPaddingRight(), binding.scrollView.getPaddingBottom());
                // With clipping turned off, content stays visible inside the padded band while it
                // scrolls. It is not cut off at the padding edge.
                binding.scrollView.setClipToPadding(false);
            }
        });
        // Turns on nested scrolling for the scroll view through the compat helper, so that it
        // works the same on all API levels.
        ViewCompat.setNestedScrollingEnabled(binding.scrollView, true);
    }

    /**
     * Resolves the resource id with getString and launches the page. webSrcId must name a string
     * resource whose text is a usable address, or the web screen gets whatever text that resource
     * holds.
     */
    private void openWebPage(int webSrcId) {
        startActivity(createWebIntent(getString(webSrcId)));
    }

    /**
     * Each call pairs one view with its full-text resource and one or more PolicyItems. Every item
     * names an inner string resource and an int flag. In this method, 1 is never paired with a
     * ClickAction, and 0 sometimes is and sometimes is not. The order of the bind calls does not
     * matter, because each one targets a different view.
     */
    public void setupPolicyContent() {
        PolicyTextHelper.bind(this, binding.exportPolicyContentText, R.string.export_policy_content_text,
                new PolicyItem(R.string.export_policy_content_text_in, 1));
        PolicyTextHelper.bind(this, binding.exportPolicyA11TextB, R.string.export_policy_A_1_1_text_B,
                new PolicyItem(R.string.export_policy_A_1_1_text_B_in1, 1),
                new PolicyItem(R.string.export_policy_A_1_1_text_B_in2, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyA11TextE, R.string.export_policy_A_1_1_text_E,
                new PolicyItem(R.string.export_policy_A_1_1_text_E_in, 1)
        );

        PolicyTextHelper.bind(this, binding.exportPolicyA3Text1, R.string.export_policy_A_3_text_1,
                new PolicyItem(R.string.export_policy_A_3_text_1_in1, 1),
                new PolicyItem(R.string.export_policy_A_3_text_1_in2, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyA3Text2, R.string.export_policy_A_3_text_2,
                new PolicyItem(R.string.export_policy_A_3_text_2_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyA3Text3, R.string.export_policy_A_3_text_3,
                new PolicyItem(R.string.export_policy_A_3_text_3_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyA3Text4, R.string.export_policy_A_3_text_4,
                new PolicyItem(R.string.export_policy_A_3_text_4_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyA3Text5, R.string.export_policy_A_3_text_5,
                new PolicyItem(R.string.export_policy_A_3_text_5_in, 1)
        );

        // Each of these three items has a click action that opens the same resource it displays.
        // The text of the inner string is used directly as the page address, so editing the shown
        // text also changes the link.
        PolicyTextHelper.bind(this, binding.exportPolicyA55Text2, R.string.export_policy_A_5_5_text2,
                new PolicyItem(R.string.export_policy_A_5_5_text2_in1, 0, new ClickAction() {
                    @Override
                    public void onClick() {
                        openWebPage(R.string.export_policy_A_5_5_text2_in1);
                    }
                }),
                new PolicyItem(R.string.export_policy_A_5_5_text2_in2, 0, new ClickAction() {
                    @Override
                    public void onClick() {
                        openWebPage(R.string.export_policy_A_5_5_text2_in2);
                    }
                }),
                new PolicyItem(R.string.export_policy_A_5_5_text2_in3, 0, new ClickAction() {
                    @Override
                    public void onClick() {
                        openWebPage(R.string.export_policy_A_5_5_text2_in3);
                    }
                })
        );

        PolicyTextHelper.bind(this, binding.exportPolicyA8Text, R.string.export_policy_A_8_text,
                new PolicyItem(R.string.export_policy_A_8_text_in, 1)
        );

        // This item uses the flag 0 with no ClickAction, so nothing is opened from it here.
        PolicyTextHelper.bind(this, binding.exportPolicyA10Text4, R.string.export_policy_A_10_text4,
                new PolicyItem(R.string.export_policy_A_10_text4_in, 0)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyBText, R.string.export_policy_B_text,
                new PolicyItem(R.string.export_policy_B_text_in, 1)
        );

        PolicyTextHelper.bind(this, binding.exportPolicyB11, R.string.export_policy_B_1_1,
                new PolicyItem(R.string.export_policy_B_1_1_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyB13, R.string.export_policy_B_1_3,
                new PolicyItem(R.string.export_policy_B_1_3_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyB14, R.string.export_policy_B_1_4,
                new PolicyItem(R.string.export_policy_B_1_4_in, 1)
        );

        // Like the A_10 entry, this item has flag 0 but no click action.
        PolicyTextHelper.bind(this, binding.exportPolicyB2Text3, R.string.export_policy_B_2_text3,
                new PolicyItem(R.string.export_policy_B_2_text3_in, 0)
        );

        PolicyTextHelper.bind(this, binding.exportPolicyB3Text1, R.string.export_policy_B_3_text_1,
                new PolicyItem(R.string.export_policy_B_3_text_1_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyB3Text2, R.string.export_policy_B_3_text_2,
                new PolicyItem(R.string.export_policy_B_3_text_2_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyB3Text3, R.string.export_policy_B_3_text_3,
                new PolicyItem(R.string.export_policy_B_3_text_3_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyB3Text4, R.string.export_policy_B_3_text_4,
                new PolicyItem(R.string.export_policy_B_3_text_4_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyB3Text5, R.string.export_policy_B_3_text_5,
                new PolicyItem(R.string.export_policy_B_3_text_5_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyB3Text6, R.string.export_policy_B_3_text_6,
                new PolicyItem(R.string.export_policy_B_3_text_6_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyB3Text7, R.string.export_policy_B_3_text_7,
                new PolicyItem(R.string.export_policy_B_3_text_7_in, 1)
        );
        // This view mixes both kinds of entry. The first item has flag 1 and no action. The
        // second, when clicked, opens privacy_personal_about_edpb_url, a separate resource, not
        // the text it displays.
        PolicyTextHelper.bind(this, binding.exportPolicyB3Text8, R.string.export_policy_B_3_text_8,
                new PolicyItem(R.string.export_policy_B_3_text_8_in, 1),
                new PolicyItem(R.string.export_policy_B_3_text_8_in2, 0, new ClickAction() {
                    @Override
                    public void onClick() {
                        openWebPage(R.string.privacy_personal_about_edpb_url);
                    }
                })
        );
        PolicyTextHelper.bind(this, binding.exportPolicyC2Text21, R.string.export_policy_C_2_text2_1,
                new PolicyItem(R.string.export_policy_C_2_text2_1_in, 1)
        );
        // Two inner items in one view, both with flag 1 and neither clickable.
        PolicyTextHelper.bind(this, binding.exportPolicyC2Text22, R.string.export_policy_C_2_text2_2,
                new PolicyItem(R.string.export_policy_C_2_text2_2_in, 1),
                new PolicyItem(R.string.export_policy_C_2_text2_2_in2, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyC2Text23, R.string.export_policy_C_2_text2_3,
                new PolicyItem(R.string.export_policy_C_2_text2_3_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyC2Text24, R.string.export_policy_C_2_text2_4,
                new PolicyItem(R.string.export_policy_C_2_text2_4_in, 1)
        );
        PolicyTextHelper.bind(this, binding.exportPolicyC2Text25, R.string.export_policy_C_2_text2_5,
                new PolicyItem(R.string.export_policy_C_2_text2_5_in, 1)
        );

        // These table views are reached through the nested binding tableExportInfoCollection,
        // which belongs to an included layout. They are bound the same way as the top-level
        // paragraphs.
        PolicyTextHelper.bind(this, binding.tableExportInfoCollection.exportInfoTable21, R.string.export_info_table_2_1,
                new PolicyItem(R.string.export_info_table_2_1_in, 1)
        );
        PolicyTextHelper.bind(this, binding.tableExportInfoCollection.exportInfoTable31, R.string.export_info_table_3_1,
                new PolicyItem(R.string.export_info_table_3_1_in, 1)
        );
        PolicyTextHelper.bind(this, binding.tableExportInfoCollection.exportInfoTable41, R.string.export_info_table_4_1,
                new PolicyItem(R.string.export_info_table_4_1_in, 1)
        );
        PolicyTextHelper.bind(this, binding.tableExportInfoCollection.exportInfoTable51, R.string.export_info_table_5_1,
                new PolicyItem(R.string.export_info_table_5_1_in, 1)
        );
        PolicyTextHelper.bind(this, binding.tableExportInfoCollection.exportInfoTable61, R.string.export_info_table_6_1,
                new PolicyItem(R.string.export_info_table_6_1_in, 1)
        );
        PolicyTextHelper.bind(this, binding.tableExportInfoCollection.exportInfoTable71, R.string.export_info_table_7_1,
                new PolicyItem(R.string.export_info_table_7_1_in, 1)
        );
        // The last table row. It follows the same single-item, flag 1 pattern as the six rows
        // above it.
        PolicyTextHelper.bind(this, binding.tableExportInfoCollection.exportInfoTable81, R.string.export_info_table_8_1,
                new PolicyItem(R.string.export_info_table_8_1_in, 1)
        );
    }
}
