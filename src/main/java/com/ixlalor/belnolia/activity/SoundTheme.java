/*
 * An Android settings screen with a switch that turns the noise theme on or off, a text link that
 * opens a store listing, and a logo picked by the device language. onCreate sets the layout and
 * wires the toolbar's navigation icon to go back, then initView wires the other controls. Turning
 * the switch writes the new value to the SettingsActivity preferences, to the noise setting
 * through the application instance, and to ZenManager. These writes happen only when the new value
 * differs from the stored one.
 */
package com.ixlalor.belnolia.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.EventTracker;
import com.ixlalor.belnolia.utils.RoomUtil;
import com.ixlalor.belnolia.utils.ZenManager;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.application.BreathApplication;

public class SoundTheme extends BaseActivityNew{

    private Toolbar toolbar;
    private SwitchCompat themeSwitch;
    private TextView downTideView;
    private ImageView chaoxiLogo;

    @Override
    protected boolean isToolbarEnabled() {
        // The base class's toolbar is turned off; this screen finds its own toolbar, me_toolbar,
        // in onCreate.
        return false;
    }

    /**
     * Tries the market URI first, limited to the store package; if no activity can take it, falls
     * back to the web listing, and a second failure is only printed. The tracking event is sent in
     * every case, even if both launches failed.
     */
    public void gotoDownTide(){
        Uri uri = Uri.parse("market://details?id=io.moreless.tide");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With the package set, a device without that store app throws ActivityNotFoundException
        // here, which leads to the web fallback.
        intent.setPackage("com.android.vending");
        try {
            startActivity(intent);
        }catch(ActivityNotFoundException anfe){
            AppLog.debug("gotoDownTide", "ActivityNotFoundException:"+anfe.getLocalizedMessage());
            try{
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=io.moreless.tide"));
                startActivity(intent);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // Defaults name the event and source for the Play Store build; when RoomUtil.isH2() is
        // true, both are replaced.
        String eventName = "download_O2";
        String source = "GooglePlayStore";
        if(RoomUtil.isH2()){
            eventName = "download_H2";
            source = "OPStore";
        }
        EventTracker.track(this, "zen_profile", eventName, source);
    }

    public void initView(){
        themeSwitch = (SwitchCompat) findViewById(R.id.theme_switch);
        // The listener is attached before setChecked below, so that call can fire it, but the
        // guard finds the stored value equal and writes nothing.
        themeSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                        // Writing only on a real change keeps the three stores in step without
                        // repeating writes.
                        if(SettingsActivity.isNoiseThemeOpen(SoundTheme.this) != isChecked){
                            SettingsActivity.setNoiseThemeOpen(SoundTheme.this, isChecked);

                            SettingsActivity.setNoiseOpen(BreathApplication.getInstance(), isChecked);
                            ZenManager.getInstance().setNoiseThemeOpen(SoundTheme.this, isChecked);
                        }
                    }
                });
        themeSwitch.setChecked(SettingsActivity.isNoiseThemeOpen(this)); // initial state from preferences
        downTideView = (TextView) findViewById(R.id.down_tide);
        downTideView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoDownTide();
                    }
                });
        chaoxiLogo = (ImageView) findViewById(R.id.chaoxi_logo);
        boolean isChinese = RoomUtil.isChineseLanguage(this);
        // The Chinese logo is used when RoomUtil reports a Chinese language, and the English one
        // otherwise.
        chaoxiLogo.setImageResource(isChinese ? R.drawable.ic_chaoxi_logo : R.drawable.ic_chaoxi_logo_en);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sound_theme);
        toolbar = (Toolbar) findViewById(R.id.me_toolbar);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The home menu item also goes back, and the item is still passed on to the base class.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
