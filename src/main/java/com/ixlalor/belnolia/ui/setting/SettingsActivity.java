package com.ixlalor.belnolia.ui.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.BaseActivityNew;
import com.ixlalor.belnolia.utils.StatEventUtils;

import androidx.annotation.Nullable;

import kotlin.Metadata;

@Metadata(
   mv = {1, 9, 0},
   k = 1,
   d1 = {"\u0000\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0007¢\u0006\u0004\b\u0006\u0010\u0007J\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0015¨\u0006\b"},
   d2 = {"Lcom/ixlalor/belnolia/ui/setting/SettingsActivity;", "Lcom/ixlalor/belnolia/activity/BaseActivityNew;", "Landroid/os/Bundle;", "savedInstanceState", "Lkotlin/l2;", "onCreate", "<init>", "()V", "app_ballFullExportAallRelease"}
)
public final class SettingsActivity extends BaseActivityNew {

   @Override
   @SuppressLint({"Range"})
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_settings_new);
      if (savedInstanceState == null) {
         this.getSupportFragmentManager().beginTransaction().replace(R.id.settings_preference, new SettingsFragment()).commit();
      }

      StatEventUtils.trackEventWithLabel(this, "event_scenes", "scene", "SettingPage");
   }
}
