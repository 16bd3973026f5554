/*
 * Shows the export policy announcement as a scrolling page of text blocks. onCreate inflates the
 * view binding, clears the toolbar title and fills each policy text view through
 * SpecialTextUtils.appendFormattedText. It then pads the scroll view below the toolbar once the
 * toolbar height is known. The binding field is the shared state: populatePolicyItems and
 * applyListPadding both dereference it, so they must run after it is assigned in onCreate.
 * Clickable fragments that carry a Callback2 call openWebPage, which turns a string resource into
 * a WebViewActivity intent via createWebIntent.
 */
package com.ixlalor.belnolia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;

import androidx.core.view.ViewCompat;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.databinding.ActivityExannouncementBinding;
import com.ixlalor.belnolia.utils.Callback2;
import com.ixlalor.belnolia.utils.PolicyItem;
import com.ixlalor.belnolia.utils.SpecialTextUtils;
import com.ixlalor.belnolia.utils.ToolbarHelper;

public class AnnouncementActivityExport extends BaseActivityNew {
    /**
     * Assigned only in onCreate; every other method reads views through it, so it is null until
     * setContentView has run.
     */
    private ActivityExannouncementBinding binding;

    /**
     * Builds an explicit intent for WebViewActivity and carries the address under the key "url";
     * no other extra is attached.
     */
    private Intent createWebIntent(String url) {
        Intent i = new Intent(this, WebViewActivity.class);
        i.putExtra("url", url);
        return i;
    }

    /**
     * The top padding cannot be computed directly in onCreate because the toolbar height is only
     * known after measuring, so the work goes into the OnMeasuredCallback that ToolbarHelper
     * invokes with that height.
     */
    private void applyListPadding() {
        ToolbarHelper.setupDefaultToolbar(this, new ToolbarHelper.OnMeasuredCallback() {
            @Override
            public void onMeasured(int height) {
                // The toolbar height plus a fixed gap. For example, a 168 px toolbar and a 24 px
                // dimension give 192 px of top padding. The left, right and bottom padding keep
                // their current values.
                int mPaddingTop = height + getResources().getDimensionPixelSize(R.dimen.coui_list_to_ex_top_padding);
                binding.scrollView.setPadding(binding.scrollView.getPaddingLeft(),
                        mPaddingTop,
                        binding.scrollView.getPaddingRight(),
                        binding.scrollView.getPaddingBottom());
                // With clipping off, content can scroll up into the padded area under the toolbar
                // instead of being cut off at the padding edge.
                binding.scrollView.setClipToPadding(false);
            }
        });
        // Lets the scroll view report its scroll deltas to a nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(binding.scrollView, true);
    }

    /**
     * The string behind srcId is itself the address to open; getString resolves it before the
     * intent is built.
     */
    private void openWebPage(int srcId) {
        startActivity(createWebIntent(getString(srcId)));
    }

    // 为各段政策文本设置需要突出显示或可点击的部分
    public void populatePolicyItems() {
        // Each call passes the target view, the resource for the whole paragraph and an array of
        // PolicyItem. Each PolicyItem names a substring resource and a Linkify mask (WEB_URLS
        // here, or 0), optionally followed by a Callback2 to run on click.
        SpecialTextUtils.appendFormattedText(this,binding.exportPolicyContentText,
                R.string.export_policy_content_text,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_content_text_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this,binding.exportPolicyA11TextB,
                R.string.export_policy_A_1_1_text_B,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_A_1_1_text_B_in1, Linkify.WEB_URLS),
                new PolicyItem(R.string.export_policy_A_1_1_text_B_in2, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this,binding.exportPolicyA11TextE,
                R.string.export_policy_A_1_1_text_E,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_A_1_1_text_E_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyA3Text1,
                R.string.export_policy_A_3_text_1,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_A_3_text_1_in1, Linkify.WEB_URLS),
                new PolicyItem(R.string.export_policy_A_3_text_1_in2, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyA3Text2,
                R.string.export_policy_A_3_text_2,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_A_3_text_2_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyA3Text3,
                R.string.export_policy_A_3_text_3,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_A_3_text_3_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyA3Text4,
                R.string.export_policy_A_3_text_4,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_A_3_text_4_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyA3Text5,
                R.string.export_policy_A_3_text_5,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_A_3_text_5_in, Linkify.WEB_URLS)});

        // 这三处点击后以各自的文本作为网址打开网页
        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyA55Text2,
                R.string.export_policy_A_5_5_text2,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_A_5_5_text2_in1,0, new Callback2() {
                    @Override
                    public void run() {
                        // The callback opens the same resource that this PolicyItem marks, so the
                        // fragment shown and the address opened stay in step. Changing one
                        // resource id without the other breaks that pairing.
                        openWebPage(R.string.export_policy_A_5_5_text2_in1);
                    }
                }),
                new PolicyItem(R.string.export_policy_A_5_5_text2_in2,0, new Callback2() {
                    @Override
                    public void run() {
                        openWebPage(R.string.export_policy_A_5_5_text2_in2);
                    }
                }),
                new PolicyItem(R.string.export_policy_A_5_5_text2_in3,0, new Callback2() {
                    @Override
                    public void run() {
                        openWebPage(R.string.export_policy_A_5_5_text2_in3);
                    }
                })}
                );

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyA8Text,
                R.string.export_policy_A_8_text,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_A_8_text_in, Linkify.WEB_URLS)});

        // Uses mask 0 and no callback, so unlike its neighbours this fragment gets no WEB_URLS
        // flag.
        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyA10Text4,
                R.string.export_policy_A_10_text4,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_A_10_text4_in, 0)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyBText,
                R.string.export_policy_B_text,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_text_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyB11,
                R.string.export_policy_B_1_1,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_1_1_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyB13,
                R.string.export_policy_B_1_3,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_1_3_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyB14,
                R.string.export_policy_B_1_4,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_1_4_in, Linkify.WEB_URLS)});

        // Uses mask 0 and no callback, like the A_10 paragraph above.
        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyB2Text3,
                R.string.export_policy_B_2_text3,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_2_text3_in, 0)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyB3Text1,
                R.string.export_policy_B_3_text_1,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_3_text_1_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyB3Text2,
                R.string.export_policy_B_3_text_2,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_3_text_2_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyB3Text3,
                R.string.export_policy_B_3_text_3,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_3_text_3_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyB3Text4,
                R.string.export_policy_B_3_text_4,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_3_text_4_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyB3Text5,
                R.string.export_policy_B_3_text_5,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_3_text_5_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyB3Text6,
                R.string.export_policy_B_3_text_6,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_3_text_6_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyB3Text7,
                R.string.export_policy_B_3_text_7,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_3_text_7_in, Linkify.WEB_URLS)});

        // Mixes the two kinds of item. The first fragment is web-linked, while the second runs a
        // callback that opens privacy_personal_about_edpb_url, a different resource from the
        // marked text, so the words shown differ from the address opened.
        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyB3Text8,
                R.string.export_policy_B_3_text_8,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_B_3_text_8_in, Linkify.WEB_URLS),
                new PolicyItem( R.string.export_policy_B_3_text_8_in2, 0, new Callback2() {
                    @Override
                    public void run() {
                        openWebPage(R.string.privacy_personal_about_edpb_url);
                    }
                })});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyC2Text21,
                R.string.export_policy_C_2_text2_1,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_C_2_text2_1_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyC2Text22,
                R.string.export_policy_C_2_text2_2,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_C_2_text2_2_in, Linkify.WEB_URLS),
                new PolicyItem(R.string.export_policy_C_2_text2_2_in2,Linkify.WEB_URLS)}
                );

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyC2Text23,
                R.string.export_policy_C_2_text2_3,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_C_2_text2_3_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyC2Text24,
                R.string.export_policy_C_2_text2_4,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_C_2_text2_4_in, Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this, binding.exportPolicyC2Text25,
                R.string.export_policy_C_2_text2_5,
                new PolicyItem[]{new PolicyItem(R.string.export_policy_C_2_text2_5_in, Linkify.WEB_URLS)});

        // These rows belong to the included table layout, so they are reached through the nested
        // binding tableExportInfoCollection rather than directly on binding.
        SpecialTextUtils.appendFormattedText(this,binding.tableExportInfoCollection.exportInfoTable21,
                R.string.export_info_table_2_1,
                new PolicyItem[]{new PolicyItem(R.string.export_info_table_2_1_in,Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this,
                binding.tableExportInfoCollection.exportInfoTable31,
                R.string.export_info_table_3_1,
                new PolicyItem[]{new PolicyItem(R.string.export_info_table_3_1_in,Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this,
                binding.tableExportInfoCollection.exportInfoTable41,
                R.string.export_info_table_4_1,
                new PolicyItem[]{new PolicyItem(R.string.export_info_table_4_1_in,Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this,
                binding.tableExportInfoCollection.exportInfoTable51,
                R.string.export_info_table_5_1,
                new PolicyItem[]{new PolicyItem(R.string.export_info_table_5_1_in,Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this,
                binding.tableExportInfoCollection.exportInfoTable61,
                R.string.export_info_table_6_1,
                new PolicyItem[]{new PolicyItem(R.string.export_info_table_6_1_in,Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this,
                binding.tableExportInfoCollection.exportInfoTable71,
                R.string.export_info_table_7_1,
                new PolicyItem[]{new PolicyItem(R.string.export_info_table_7_1_in,Linkify.WEB_URLS)});

        SpecialTextUtils.appendFormattedText(this,
                binding.tableExportInfoCollection.exportInfoTable81,
                R.string.export_info_table_8_1,
                new PolicyItem[]{new PolicyItem(R.string.export_info_table_8_1_in,Linkify.WEB_URLS)});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so that the inherited toolbar is available to the lines
        // below.
        super.onCreate(savedInstanceState);
       // The binding is created before anything touches views. Both helper calls below depend on
       // it being non-null.
       binding =  ActivityExannouncementBinding.inflate(getLayoutInflater());
       setContentView(binding.getRoot());
        // Clears the inherited toolbar's title so the page shows no title text.
        toolbar.setTitle("");
        // Text is filled before the padding callback is registered. The padding is applied later,
        // when ToolbarHelper reports the measured height.
        populatePolicyItems();
        applyListPadding();
    }

}
