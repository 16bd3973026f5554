/*
 * Asks for a short target text before a room starts, then launches the room and closes. onCreate
 * decides whether this is a sleep-early session, meaning a challenge is active and the time is
 * inside the bed-time range. A sleep-early session prefills the preset text and uses room type 3;
 * otherwise the last saved target is prefilled and room type 2 is used. Editing the text away from
 * the preset clears the sleep-early choice. The totaltimes and interrupts extras are passed
 * unchanged to RoomUtil.startRoom.
 */
package com.ixlalor.belnolia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.RoomUtil;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.zen21.ZenUtils;
import com.ixlalor.belnolia.widget.earth.AnimationCounter;
import com.ixlalor.belnolia.widget.earth.StarrySkyView;

public class InputTargetActiviy extends Activity {
    private static final String TAG = "InputTargetActiviy";
    private Context appContext;
    private Button cancelButton;
    private Button startButton;
    private EditText inputEdit;
    private TextView descriptionView;
    private StarrySkyView starrySkyView;
    /**
     * Copied from the "totaltimes" extra, defaulting to 0, and only forwarded to startRoom.
     */
    private int totalTimes;
    /**
     * Copied from the "interrupts" extra, defaulting to 0, and only forwarded to startRoom.
     */
    private int interrupts;
    /**
     * Set only in onCreate and cleared by the text watcher. Once false it does not become true
     * again, even if the preset text is typed back in.
     */
    private boolean sleepEarly = false;


    /**
     * Writes the current length over a fixed 20, for example "7/20" for seven characters; a null
     * label is skipped.
     */
    private void updateCounter(TextView label, int length) {
        if (label != null) {
            label.setText(length + "/20");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.log(TAG, "onCreate !!!");
        setContentView(R.layout.activity_input_target);
        // Lets this screen appear over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        appContext = this.getApplicationContext();
        if (ZenUtils.isInChallenge() && ZenUtils.isInBedTimeRange()) {
            sleepEarly = true;
        }
        totalTimes = getIntent().getIntExtra("totaltimes", 0);
        interrupts = getIntent().getIntExtra("interrupts", 0);

        starrySkyView = findViewById(R.id.starrySkyView);
        starrySkyView.setTimekeeper(new AnimationCounter(null));

        cancelButton = findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        startButton = findViewById(R.id.startButton);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputEdit.getText().toString();
                // Empty input, or input containing any '#', is rejected with a toast and the
                // screen stays open.
                if (TextUtils.isEmpty(input) || input.contains("#")) {
                    RoomUtil.showToast(InputTargetActiviy.this, getResources().getString(R.string.text_input_not_format));
                } else {
                    int room_type = 2;
                    // The sleep-early text is not saved, so the target stored by earlier sessions
                    // is kept for the next normal start.
                    if (sleepEarly) {
                        room_type = 3;
                    } else {
                        PrefsUtil.putString(appContext, "input_tag", inputEdit.getText().toString());
                    }
                    RoomUtil.startRoom(InputTargetActiviy.this, room_type, totalTimes, interrupts);
                    finish();
                }
            }
        });
        descriptionView = findViewById(R.id.input_description);
        // Fills the description with the duration read from SettingsActivity.
        descriptionView.setText(String.format(getString(R.string.text_input_target_description), SettingsActivity.getDuration(this)));
        inputEdit = findViewById(R.id.edit);
        final TextView lengthView = (TextView) findViewById(R.id.length);
        if (sleepEarly) {
            inputEdit.setText(getString(R.string.zen21_sleep_early));
        } else {
            inputEdit.setText(PrefsUtil.getString(this, "input_tag"));
        }
        // Puts the cursor after the prefilled text.
        inputEdit.setSelection(inputEdit.length());
        // Turning off horizontal scrolling and lifting the line limit lets long text wrap onto as
        // many lines as it needs.
        inputEdit.setHorizontallyScrolling(false);
        inputEdit.setMaxLines(Integer.MAX_VALUE);
        updateCounter(lengthView, inputEdit.length());
        // The start button starts out enabled only if the prefill is non-empty, and the watcher
        // keeps it in step after that.
        if (!TextUtils.isEmpty(inputEdit.getText())) {
            startButton.setEnabled(true);
        } else {
            startButton.setEnabled(false);
        }
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCounter(lengthView, s.length());
                if (!TextUtils.isEmpty(inputEdit.getText())) {
                    startButton.setEnabled(true);
                } else {
                    startButton.setEnabled(false);
                }
                // Any text other than the exact preset string clears sleepEarly, so an edited
                // target is saved and started as room type 2.
                if (!getString(R.string.zen21_sleep_early).equals(inputEdit.getText().toString())) {
                    sleepEarly = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Focus and the soft keyboard are requested 150 ms later instead of immediately, after
        // onCreate has returned and the layout is on screen.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                inputEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputEdit, 0);
            }
        }, 150);
    }
}
