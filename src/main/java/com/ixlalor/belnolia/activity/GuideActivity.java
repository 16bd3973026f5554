/*
 * Onboarding pager with one indicator dot per page and a button that appears only on the last
 * page. A stored "isRunGuide" flag decides whether the guide runs at all: when it is true,
 * onCreate goes straight to MainActivity. The next button sets the flag and opens MainActivity
 * with "from_guide" true. The pager adapter and the indicators both read the shared pages list,
 * and selectIndicator keeps the dots and the button in step with the current page.
 */
package com.ixlalor.belnolia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.utils.PermissionUtils;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.RoomUtil;

import com.ixlalor.belnolia.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {

    private ViewPager viewPager;
    /**
     * Page views shared by the adapter and the indicators; getCount treats null as zero pages.
     */
    List<View> pages;
    private LinearLayout dotLayout;
    List<ImageView> indicators;
    private Button nextButton;

    /**
     * Builds one dot per page, giving every dot except the first a 5 dp left margin. It then calls
     * selectIndicator(0) so that only the first dot stays selected, overwriting the selected state
     * set in the loop.
     */
    private void addIndicators() {
        indicators = new ArrayList<ImageView>();

        int pageSize = pages.size();

        for (int i = 0; i < pageSize; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.ic_guide_indicator);
            imageView.setSelected(true);
            indicators.add(imageView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.setMargins(RoomUtil.dpToPx(5), 0, 0, 0);
            }
            dotLayout.addView(imageView, layoutParams);
        }

        selectIndicator(0);
    }

    /**
     * Marks only dot i as selected and shows the next button only on the last page. An index past
     * the end, or a missing indicator list, leaves everything unchanged. With three pages lastPage
     * is 2, so position 1 hides the button and position 2 shows it.
     */
    private void selectIndicator(int i) {
        if (indicators == null || i >= indicators.size()) {
            return;
        }

        for (int j = 0; j < indicators.size(); j++) {
            ImageView indicator = indicators.get(j);
            if (j == i) {
                indicator.setSelected(true);
            } else {
                indicator.setSelected(false);
            }
            // Requests a redraw of each dot so that its new selected state is drawn.
            indicators.get(j).postInvalidate();
        }

        int lastPage = indicators.size() - 1;
        if (i != lastPage) {
            // INVISIBLE keeps the button's space, so the layout does not shift as pages change.
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    private void prepareViews() {
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
        nextButton = (Button) findViewById(R.id.next_button);

        prepareViews();

        addIndicators();

        // The adapter is attached after addIndicators, so the dots exist before any page callback
        // arrives.
        viewPager.setAdapter(new GuidePagerAdapter());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // 被选择的item
                selectIndicator(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the flag first means later launches skip the guide through the check in
                // onCreate.
                PrefsUtil.putBoolean(GuideActivity.this, "isRunGuide", true);
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                intent.putExtra("from_guide", true);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        /*如果是第一次打开的时候需要进行引导页的设置，否则直接进入到主页面*/
        if(PrefsUtil.getBoolean(this, "isRunGuide")){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_guide);
        initViews();
        // When permissions are missing, they are requested and the method returns before the
        // BreathApplication registration below.
        if(!PermissionUtils.hasPermissions(this)) {
            PermissionUtils.requestPermissions(this);
            return;
        }
        BreathApplication.addActivity(GuideActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BreathApplication.removeActivity(GuideActivity.this);
    }

    public class GuidePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view object that instantiateItem added, looked up by position in
            // pages.
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a pre-built view reused for its position. It is returned as its own
            // key, which isViewFromObject checks by identity.
            View child = pages.get(position);
            container.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return child;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
