package com.google.android.material.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import base.app.info.AppInfo;

import com.google.android.material.appbar.Appbar;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.WebViewActivity;
import com.ixlalor.belnolia.update.UpdateUtil;

import java.util.Calendar;

public class AboutActivity extends AppCompatActivity {
    private static final boolean DEBUG = true;
    private static final String TAG = "AboutActivity";
    private static final String URL_PRIVACY_POLICY = "https://www.handset.example/global/legal/privacy-policy";
    private TextView mAppName;
    private TextView mAppRightReservedText;
    private TextView mAppVersion;
    private Appbar mAppbar;
    private Button mButton1;
    private Button mButton2;
    private ImageView mMinAppIcon;

    public boolean enableButton1() {
        return false;
    }

    public boolean enableMinAppIcon() {
        return true;
    }

    public TextView getAppNameTextView() {
        return this.mAppName;
    }

    public TextView getAppVersionTextView() {
        return this.mAppVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        this.mAppbar = findViewById(R.id.action_bar);
        this.mAppbar.setDisplayHomeAsUpEnabled(true);
        this.mAppbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.onBackPressed();
            }
        });
        // initView must run first, because loadAppInfo and setupLottieAnimationIcon dereference
        // the view fields it assigns, and those fields are null until then.
        initView();
        loadAppInfo();
        loadRightReserved();
        setupLottieAnimationIcon(findViewById(R.id.lottie_panel));
        setupReleaseNote(findViewById(R.id.release_note_panel));
    }

    public void setupLottieAnimationIcon(FrameLayout lottiePanel) {
        // 8 is View.GONE and 0 is View.VISIBLE, so the animation panel and the small icon are
        // shown one at a time; because enableMinAppIcon() returns true, the panel is hidden.
        lottiePanel.setVisibility(enableMinAppIcon() ? 8 : 0);
        boolean showMinIcon = enableMinAppIcon();
        // The icon is shown, and rule 3 (RelativeLayout.BELOW) places the name under whichever of
        // the two views stays visible, which is the icon here.
        this.mMinAppIcon.setVisibility(showMinIcon ? 0 : 8);
        ((RelativeLayout.LayoutParams) this.mAppName.getLayoutParams()).addRule(3, showMinIcon ? R.id.app_icon : R.id.lottie_panel);
    }

    public void setupReleaseNote(View releaseNotePanel) {
    }

    /**
     * Returns the uid the system assigned to this app's package; gotoPrivacy compares it with
     * 1000.
     */
    private int getMyUid() {
        return getApplicationInfo().uid;
    }

    private void initView() {
        this.mAppName = (TextView) findViewById(R.id.app_name);
        this.mMinAppIcon = (ImageView) findViewById(R.id.app_icon);
        this.mAppVersion = findViewById(R.id.app_version);
        this.mAppRightReservedText = findViewById(R.id.app_right_reserved);
        this.mButton1 = findViewById(android.R.id.button1);
        this.mButton2 = findViewById(android.R.id.button2);
        // enableButton1() returns false here, so the first button and its spacer are both GONE;
        // hiding the spacer with the button leaves no empty gap.
        this.mButton1.setVisibility(enableButton1() ? 0 : 8);
        findViewById(R.id.button_space).setVisibility(!enableButton1() ? 8 : 0);
    }

    public static boolean isNetworkAvailable(Context context) {
        // Returns false when the connectivity service is missing, when no network is active, or
        // when the active network reports it is not available; only an available active network
        // yields true.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return false;
        }
        return true;
    }

    private void loadAppInfo() {
        String appName = AppInfo.getAppName(this);
        // A null name, a null version or a zero icon id leaves the layout's own text or image in
        // place.
        if (appName != null) {
            this.mAppName.setText(appName);
        }
        String vn = UpdateUtil.getCurrentVersionName(this);
        if (vn != null) {
            // The version is shortened by getSimpleVersion before it is formatted into the string
            // resource.
            this.mAppVersion.setText(getString(R.string.about_app_version_text, getSimpleVersion(vn)));
        }
        int id = AppInfo.getAppIcon(this);
        if (id != 0) {
            this.mMinAppIcon.setImageResource(id);
        }
    }

    private void loadRightReserved() {
        // Field 1 is Calendar.YEAR in the default time zone; the year is passed to the format
        // resource as a string argument.
        int year = Calendar.getInstance().get(1);
        this.mAppRightReservedText.setText(getString(R.string.about_app_right_reserved, new Object[]{"" + year}));
    }

    /**
     * Hook supplying the terms intent; it returns null here, so gotoTermsService starts nothing.
     */
    public Intent createTermserviceIntent() {
        return null;
    }

    public Intent createPrivacyIntent() {
        return null;
    }

    /**
     * Drops trailing dot-separated segments of four or more characters, one per recursive call,
     * and keeps shorter tails. For "1.2.3.456789" the last dot is at index 5 and 12-5=7 > 4, so it
     * recurses on "1.2.3"; there 5-3=2 ≤ 4, so that string is returned. A string with no dot, or
     * whose last dot is at index 0, comes back unchanged.
     */
    public String getSimpleVersion(String version) {
        StringBuilder sb = new StringBuilder(version);
        int dotIndex = sb.lastIndexOf(".");
        if (dotIndex <= 0 || sb.length() - dotIndex <= 4) {
            return version;
        }
        return getSimpleVersion(sb.substring(0, dotIndex));
    }

    public void gotoPrivacy(View view) {
        // The in-app web page is used only when a network is available and the uid is not 1000.
        // Otherwise the intent from createPrivacyIntent is launched, which is null here, so
        // nothing starts; a missing target activity is logged instead of crashing.
        if (!isNetworkAvailable(this) || getMyUid() == 1000) {
            try {
                Intent intent = createPrivacyIntent();
                if (intent != null) {
                    startActivity(intent);
                    return;
                }
                return;
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, e + "  ");
                e.printStackTrace();
                return;
            }
        } else {
            // Otherwise the policy URL is handed to WebViewActivity under the "url" extra.
            Intent intent2 = new Intent(this, WebViewActivity.class);
            intent2.putExtra("url", URL_PRIVACY_POLICY);
            startActivity(intent2);
        }
    }

    public void gotoTermsService(View view) {
        try {
            // A null intent is skipped, and an intent with no matching activity throws
            // ActivityNotFoundException, which is logged and swallowed.
            Intent intent = createTermserviceIntent();
            if (intent != null) {
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e + "  ");
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item triggers back navigation, but the event is still passed to the superclass,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
