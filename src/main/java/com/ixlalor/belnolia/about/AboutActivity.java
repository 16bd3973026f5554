/*
 * Shows the app name with a trimmed version number and opens the system legal-notices screen from
 * a privacy-policy button. onCreate builds the label and wires the button's click to
 * gotoUserAgreement, which fires an implicit intent.
 */
package com.ixlalor.belnolia.about;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixlalor.belnolia.R;
import com.ixlalor.lib.util.AppUtils;
import com.ixlalor.lib.widget.button.OPButton;

public class AboutActivity extends BaseActivity {

    private static final String KEY_FROM_SETTINGS = "key_from_settings";
    private static final String KEY_NOTICES_TYPE = "op_legal_notices_type";
    private static final int KEY_PRIVACE_POLICY_TYPE = 3;
    private static final String OPLEGAL_NOTICES_ACTION = "android.oem.intent.action.OP_LEGAL";
    private OPButton ppTextView;
    private TextView tvAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        String temp = AppUtils.getCurrentVersionName(this);
        String version;
        String[] split = temp.split("\\.");
        version = getResources().getString(R.string.app_version);
        if (split.length >= 3) {
            version = version + split[0].concat(".").concat(split[1]).concat(".").concat(split[2]);
        }

        tvAbout = (TextView) findViewById(R.id.tv_about);
        tvAbout.setText(getResources().getString(R.string.app_name) +" "+ version);

        ppTextView = (OPButton) findViewById(R.id.privacy_policy);
        ppTextView.getPaint().setAntiAlias(true);
        ppTextView.setOnClickListener(v -> gotoUserAgreement());
    }

    private void gotoUserAgreement(){
        // Needs an installed activity that handles this action; the extras pick the notices type
        // and mark the launch as coming from settings.
        Intent intent = new Intent(OPLEGAL_NOTICES_ACTION);
        intent.putExtra(KEY_NOTICES_TYPE, KEY_PRIVACE_POLICY_TYPE);
        intent.putExtra(KEY_FROM_SETTINGS, true);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
