package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.ixlalor.belnolia.beans.BaseBean;
import com.ixlalor.belnolia.beans.HomeLightZenBean;
import com.ixlalor.belnolia.beans.HomeSuperZenBean;
import com.ixlalor.belnolia.viewmodel.HomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A returning user's home lists the cards, with the default work and study spaces made on the first start. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeListsDefaultSpacesAndCards() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeViewModel viewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
        HomeLightZenBean lightZenBean = null;
        HomeSuperZenBean superZenBean = null;
        // The defaults are written on a worker; the Room flows then post to the main thread.
        for (int i = 0; i < 100 && (lightZenBean == null || lightZenBean.getLightZenList().size() < 2
                || superZenBean.getSuperZen() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            ArrayList<BaseBean> beans = viewModel.getHomeBeans().getValue();
            if (beans == null) continue;
            for (BaseBean bean : beans) {
                if (bean instanceof HomeLightZenBean) lightZenBean = (HomeLightZenBean) bean;
                if (bean instanceof HomeSuperZenBean) superZenBean = (HomeSuperZenBean) bean;
            }
        }
        assertNotNull(lightZenBean);
        assertEquals(2, lightZenBean.getLightZenList().size());
        assertEquals(-1, lightZenBean.getLightZenList().get(0).getId());
        assertNotNull(superZenBean.getSuperZen());
        assertTrue(activity.findViewById(com.ixlalor.belnolia.R.id.rvContent) != null);
    }
}
