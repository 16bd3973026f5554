/*
 * Hosts the privacy screen as a preference fragment with two entries: the user agreement, which
 * opens the announcement, and withdrawal of the personal information protection policy. Withdrawal
 * shows a confirmation dialog whose message holds a clickable protocol name. Tapping that name
 * opens the announcement when network use is allowed; otherwise a second dialog asks for that
 * permission first. Confirming withdrawal logs an event, finishes every app task and clears the
 * app's user data.
 */
package com.ixlalor.belnolia.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.garberex.appcompat.clickablespan.COUIClickableSpan;
import com.garberex.appcompat.darkmode.COUIDarkModeUtil;
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.garberex.appcompat.preference.COUIJumpPreference;
import com.garberex.appcompat.preference.COUIPreference;
import com.garberex.appcompat.preference.COUIPreferenceWithAppbarFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;
import com.ixlalor.belnolia.utils.LaunchUtils;
import com.ixlalor.belnolia.utils.LogUtils2;
import com.ixlalor.belnolia.utils.StatEventUtils;
import com.ixlalor.belnolia.utils.WorkerUtil;

import java.util.List;

@SuppressLint("ScreencaptureDetector")
public class PrivacyActivity extends BaseActivityNew {
    private static final String TAG = "PrivacyActivity";
    public static final String KEY_USER_PROTOCOL = "key_user_protocol";
    public static final String KEY_WITHDRAWAL_PERSONAL_PROTECTION_POLICY = "key_withdrawal_personal_protection_policy";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Passing null drops saved state, so no fragment from an earlier instance is restored and
        // the replace below installs the only one.
        super.onCreate(null);
        setContentView(R.layout.activity_privacy);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.privacy_preference, new PrivacyPreferenceFragment())
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class PrivacyPreferenceFragment extends COUIPreferenceWithAppbarFragment implements
            Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
        /**
         * Both entries are kept so onPreferenceClick can tell them apart by identity.
         */
        COUIJumpPreference userProtocolPreference;
        COUIPreference withdrawalPreference;
        /**
         * Holds only the network permission dialog; the withdrawal dialog stays local to
         * showWithdrawDialog.
         */
        private AlertDialog dialog = null;

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Preferences are added here, and onCreatePreferences stays empty. The casts below
            // assume privacy_preferences declares both keys with these preference types.
            addPreferencesFromResource(R.xml.privacy_preferences);
            PreferenceGroup preferenceScreen = getPreferenceScreen();
            userProtocolPreference = (COUIJumpPreference) preferenceScreen.findPreference(KEY_USER_PROTOCOL);
            withdrawalPreference = (COUIPreference) preferenceScreen
                    .findPreference(KEY_WITHDRAWAL_PERSONAL_PROTECTION_POLICY);

            userProtocolPreference.setOnPreferenceClickListener(this);
            withdrawalPreference.setOnPreferenceClickListener(this);

        }

        @Override
        public void onCreatePreferences(final Bundle bundle, final String s) {

        }

        @Override
        public String getTitle() {
            return getString(R.string.privacy);
        }

        @Override
        public boolean onPreferenceClick(final Preference preference) {
            // Clicks that open the announcement or show the dialog return false; only a click
            // rejected as a fast double tap returns true.
            if (preference == userProtocolPreference) {
                LaunchUtils.launchAnnouncement(getActivity());
            } else if (preference == withdrawalPreference) { // Withdraw personal information protection policy
                // Double-tap detection
                if (!WorkerUtil.getNotFastDoubleClick()) {
                    return true;
                }
                showWithdrawDialog(getActivity());
            }
            return false;
        }

        @Override
        public boolean onPreferenceChange(final Preference preference, final Object newValue) {
            return false;
        }

        private void showWithdrawDialog(Context context) {
            COUIAlertDialogBuilder builder = new COUIAlertDialogBuilder(context);
            builder.setPositiveButton(context.getString(R.string.not_withdrawn),
                    (dialog, which) -> dialog.dismiss(),
                    true);
            // The negative button is the destructive one: it runs onWithdrawConfirmed, which ends
            // the app.
            builder.setNegativeButton(context.getString(R.string.withdraw_and_exit), (dialog, which) ->
                    onWithdrawConfirmed(dialog, which));
            // Three lines joined with newlines; the last one embeds the protocol name, which
            // buildProtocolSpan then locates and makes clickable.
            String message = getString(R.string.withdraw_consent_dialog_content) + "\n"
                    + getString(R.string.withdraw_consent_dialog_content_permission) + "\n"
                    + getString(R.string.check_details, getString(R.string.user_notise_zen_space_protocol_2));
            builder.setMessage(buildProtocolSpan(message, getString(R.string.user_notise_zen_space_protocol_2)));
            builder.setTitle(context.getString(R.string.withdrawal_personal_protection_policy));
            AlertDialog alertDialog = builder.show();
            // The movement method is set after show, once the dialog's views exist; without it the
            // clickable span in the message would not receive taps.
            ViewGroup messageViewParent = alertDialog.findViewById(R.id.contentPanel);
            if (messageViewParent != null) {
                TextView messageView = messageViewParent.findViewById(android.R.id.message);
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        private SpannableStringBuilder buildProtocolSpan(String fullContent, String subContent) {

            SpannableStringBuilder spannableString = new SpannableStringBuilder(fullContent);

            // indexOf finds the first occurrence, so the span goes on the earliest copy of the
            // protocol name in the message.
            int subStringIndex = fullContent.indexOf(subContent);
            COUIClickableSpan clickableSpan = new COUIClickableSpan(getActivity()) {
                @Override
                public void onClick(View widget) {
                    if (BelnoLiaPreferences.isNetworkAllow(getActivity())) {
                        LaunchUtils.launchAnnouncement(getActivity());
                    } else {
                        PrivacyPreferenceFragment.this.showAgreementDialog(getActivity(), (BreathApplication) getActivity().getApplication());
                    }
                }
            };

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the name outside the span.
            spannableString.setSpan(clickableSpan, subStringIndex, subStringIndex + subContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        private void showAgreementDialog(final Context context, final BreathApplication application) {
            // Closes a permission dialog that is still open before a new one replaces the field.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Each lambda's dialog parameter shadows this field, which is why the click handlers
            // dismiss this.dialog.
            dialog = new COUIAlertDialogBuilder(context)
                    .setTitle(getString(R.string.network_request, getString(R.string.app_name_zen_space)))
                    .setNeutralButton(R.string.btn_allow, (dialog, which) -> onAgreeClicked(context, dialog, which))
                    .setNegativeButton(R.string.btn_refuse, (dialog, which) -> onRefuseClicked(context, dialog, which))
                    .show();
        }

        private void onWithdrawConfirmed(DialogInterface dialog, int which) {
            if (getContext() != null) {
                StatEventUtils.trackEventWithLabel(getContext(), "personal_policy", "withdraw_personal_information_protection_policy", "withdraw_policy");
            }
            // Finish all app tasks
            finishAllTasks();
            // Tasks are finished before clearApplicationUserData, which wipes the app's data and
            // stops its process, so nothing after that call can be relied on.
            clearAppData();

        }

        private void finishAllTasks() {
            ActivityManager activityManager = (ActivityManager) getActivity().getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // getAppTasks lists only this app's tasks, and finishAndRemoveTask also removes each
            // one from recents.
            List<ActivityManager.AppTask> tasksList = activityManager.getAppTasks();
            for (ActivityManager.AppTask appTask : tasksList) {
                appTask.finishAndRemoveTask();
            }
        }

        public void clearAppData() {
            ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                boolean result = am.clearApplicationUserData(); // Clear user data
                // The result only says whether clearing was started; it is logged, not acted on.
                LogUtils2.debug(TAG, "clearAppData: result = " + result);
            }
        }

        private void onAgreeClicked(final Context context, DialogInterface dialog, int which) {
            // Consent is stored first, then services are started with network use allowed.
            BelnoLiaPreferences.setNetworkAllow(context, true);
            BreathModeUtil.initServices(context);
            this.dialog.dismiss();
        }

        private void onRefuseClicked(final Context context, DialogInterface dialog, int which) {
            // Refusal only records the choice; the announcement is not opened.
            BelnoLiaPreferences.setNetworkAllow(context, false);
            this.dialog.dismiss();
        }


        @Override
        public void onViewCreated(final View view, final Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            PrivacyActivity activity = (PrivacyActivity) requireActivity();
            Context context = getContext();
            // The toolbar and app bar are tinted only in night mode and only when the activity's
            // shouldTintToolbar allows it. The cast assumes PrivacyActivity hosts this fragment.
            if (context != null && activity.shouldTintToolbar(context)) {
                // Adapted dark mode
                if (COUIDarkModeUtil.isNightMode(context)) {
                    int bgColor = context.getColor(R.color.coui_color_surface_dark);
                    activity.getToolbar().setBackgroundColor(bgColor);
                    AppBarLayout appbar_layout = activity.findViewById(R.id.appbar_layout);
                    if (appbar_layout != null) {
                        appbar_layout.setBackgroundColor(bgColor);
                    }
                }
            }
        }
    }
}
