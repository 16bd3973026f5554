/*
 * Shows the app's open source notice, read from the asset file notice. onCreate offsets the scroll
 * view below the toolbar and sets up the window, then initViews shows a loading spinner and text
 * and posts the file read through AsyncHandlerUtil. readAssetFile collects the text and hands it
 * to showContent through runOnUiThread, which shows it and hides the loading views.
 */
package com.ixlalor.belnolia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.garberex.appcompat.progressbar.COUILoadingView;
import com.garberex.appcompat.scrollview.COUIScrollView;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.utils.AsyncHandlerUtil;
import com.ixlalor.belnolia.utils.LogUtils2;
import com.ixlalor.belnolia.utils.ToolbarHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * About Open Source
 */
public class OpenSourceActivity extends BaseActivityNew {
    private static final String TAG = "OpenSourceActivity";
    private TextView openSourceText;

    private COUILoadingView loadingImage;
    private TextView loadingText;
    private COUIScrollView scrollView;

    /**
     * Initialize UI
     */
    private void initViews() {
        openSourceText = findViewById(R.id.tv_open_source);
        loadingImage = findViewById(R.id.loading_img);
        loadingText = findViewById(R.id.loading_text);
        loadingImage.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        // The read is posted instead of run inline, and its result comes back through
        // runOnUiThread, so the views are only touched on the main thread.
        AsyncHandlerUtil.post(this::loadNotice);
    }

    /**
     * Offset the content scroll view by the measured toolbar height
     */
    private void setupScrollView() {
        scrollView = findViewById(R.id.scrollView);
        ToolbarHelper.setupDefaultToolbar(this, new ToolbarHelper.OnMeasuredCallback() {
            @Override
            public void onMeasured(final int height) {
                // Top padding is the measured toolbar height plus the list top gap; for example, a
                // 168 px toolbar and a 24 px gap give 192 px. Turning clipToPadding off lets the
                // text scroll up under the toolbar instead of being cut at the padding.
                int scrollViewPadding = height + getResources().getDimensionPixelSize(
                        R.dimen.coui_list_to_ex_top_padding);
                scrollView.setPadding(scrollView.getPaddingLeft(), scrollViewPadding,
                        scrollView.getPaddingRight(), scrollView.getPaddingBottom());
                scrollView.setClipToPadding(false);
            }
        });
        ViewCompat.setNestedScrollingEnabled(scrollView, true);
    }

    /**
     * setting window
     */
    private void setupWindow() {
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.drawable.coui_window_bg_with_card);
            toolbar.setTitle("");
        }
        // initViews runs here, after setupScrollView, so loading starts only once the toolbar and
        // scroll view are set up.
        initViews();
    }

    /**
     * Load the open source notice
     */
    private void loadNotice() {
        readAssetFile("notice");
    }

    /**
     * Show content
     */
    private void showContent(String assetNoticContent) {
        // Keep the layout's default text when nothing was read
        if (!TextUtils.isEmpty(assetNoticContent)) {
            openSourceText.setText(assetNoticContent);
        }
        // The loading views are hidden even when the read produced an empty string.
        loadingImage.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }

    /**
     * Update UI on the main thread
     */
    private void showContentAsync(String assetNoticContent) {
        runOnUiThread(() ->
        {
            showContent(assetNoticContent);
        });
    }


    /**
     * Read file in assets and show its content
     *
     * @param fileName File name
     */
    public void readAssetFile(String fileName) {
        StringBuilder assetNoticContent = new StringBuilder();
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(getResources().getAssets().open(fileName), "utf-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips each line terminator, and a newline is added back to every line,
                // so lines a and b become a\nb\n.
                assetNoticContent.append(line + "\n");
            }
            // Reached only after a full read. If opening or reading throws, showContentAsync never
            // runs and the loading views stay visible.
            showContentAsync(assetNoticContent.toString());
        } catch (Exception e) {
            LogUtils2.error(TAG, "Abnormal reading of assets file");
        } finally {
            // Each close has its own try, so a failure closing the buffered reader still lets the
            // inner reader be closed.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                LogUtils2.error(TAG, "An exception occurred during BufferedReader close");
            }
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (Exception e) {
                LogUtils2.error(TAG, "An exception occurred during InputStreamReader close");
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_source);
        setupScrollView();
        setupWindow();
    }
}
