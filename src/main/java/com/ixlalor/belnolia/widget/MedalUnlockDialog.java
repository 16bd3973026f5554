/*
 * Dialog announcing an unlocked medal. The constructor inflates the layout and fills it for the
 * default medal type; setMedalType changes the type and fills the icon and texts again. The single
 * button logs a tracking event, closes the dialog and opens MedalDetailActivity with the current
 * medal type.
 */
package com.ixlalor.belnolia.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.MedalDetailActivity;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.net.entity.VirtualUser;
import com.ixlalor.belnolia.provider.Zen21DaysHelper;
import com.ixlalor.belnolia.utils.AppTrackerUtil;
import com.ixlalor.belnolia.utils.MedalUtils;

public class MedalUnlockDialog extends Dialog {
    /**
     * Only the three type strings checked in updateUI change the views; any other value leaves
     * them as they were.
     */
    private String medalType="zen21day";
    private ImageView medalIcon;
    private TextView textTitle;
    private TextView textInfo;
    private Button button;

    public MedalUnlockDialog(Context context) {
        super(context, R.style.MyTheme_AlertDialog);
        setContentView(R.layout.dialog_medal_unlock);
        initViews();
    }

    private void initViews() {
        medalIcon = (ImageView) findViewById(R.id.medal_icon);
        textTitle = (TextView) findViewById(R.id.text_title);
        textInfo = (TextView) findViewById(R.id.text_info);
        button = (Button) findViewById(R.id.button);

        // The views are filled now for the default type, so the dialog is complete even if
        // setMedalType is never called.
        updateUI();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppTrackerUtil.onOdmEvent(view.getContext(), "dialog", "achive.dialog", "recieve.click");
                dismiss();
                if (getContext() != null) {
                    Intent intent = new Intent(getContext(), MedalDetailActivity.class);
                    // Sends whichever type is current when the button is clicked, including one
                    // set later through setMedalType.
                    intent.putExtra("openMedal", medalType);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    private void updateUI() {
        if ("zen21day".equals(medalType)) {
            medalIcon.setImageResource(R.drawable.medal_21days_cheers);
            textTitle.setText(R.string.medals_achievement_unlocked);
            // Beat and rank come from the saved user's status; if the status or the medal is
            // missing, the info text keeps its layout default.
            UserInfo.UserStatus status = Zen21DaysHelper.getUserStatus(VirtualUser.getSavedUser());
            if (status != null) {
                UserInfo.Medal m = MedalUtils.findMedal(status, "zen21day");
                if (m != null) {
                    // mBeat is a fraction turned into a truncated percentage: 0.873 gives (int)
                    // 87.3 = 87, shown as "87%".
                    String title = getContext().getString(R.string.medals_21days_beat_and_rank,
                            (int) (m.mBeat * 100.0) + "%", String.valueOf(m.mRank));
                    textInfo.setText(title);
                }
            }
        } else if ("zen14day".equals(medalType)) {
            medalIcon.setImageResource(R.drawable.medal_14days_cheers);
            textTitle.setText(R.string.medals_achievement_unlocked);
            textInfo.setText(R.string.medals_14days_achievement_unlocked_text);
        } else if ("zen7day".equals(medalType)) {
            medalIcon.setImageResource(R.drawable.medal_7days_cheers);
            textTitle.setText(R.string.medals_achievement_unlocked);
            textInfo.setText(R.string.medals_7days_achievement_unlocked_text);
        }
    }

    public void setMedalType(String type) {
        medalType = type;
        updateUI();
    }
}
