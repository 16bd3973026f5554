/*
 * Shows a share card that sums up a finished breathing session. onCreate reads the session values
 * from the launching Intent and a captured bitmap from ViewCapture, then populateViews fills the
 * card's date, time range, totals and focus sentence. The card background is that bitmap, drawn by
 * BulletTimeView, or random gradient colours when no bitmap was captured. The share button first
 * asks the keyguard to dismiss, and KeyguardCallback then shares shareCard through ShareHelper
 * after a short delay. The toolbar's share item shares the same card without the keyguard step.
 */
package com.ixlalor.belnolia.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixlalor.belnolia.share.ShareHelper;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.RoomUtil;
import com.ixlalor.belnolia.utils.ViewCapture;

import com.google.android.material.appbar.Appbar;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.widget.DebouncedClickListener;
import com.ixlalor.belnolia.widget.earth.BulletTimeView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class BreathFinishShareActivity extends Activity{
    private Context appContext;
    /**
     * Session start in epoch millis from the "start" extra. 0 means unknown: the month and day
     * then use the current time, and no time range is shown.
     */
    private long startTime = 0;
    private int interrupts = 0;
    /**
     * Minutes of one session. It is multiplied by totalTimes for the duration shown on the card.
     */
    private int minutes = 0;
    /**
     * Origin code from the "fromWhere" extra. In this class it is only logged when navigating up.
     */
    private int fromWhere;
    private int totalTimes;
    /**
     * Read from the intent, then replaced by random colours when the gradient background is used.
     */
    private int[] cardBgColors;
    private String shareText;
    /**
     * highColor and lowColor are passed to BulletTimeView together with the bitmap. Both default
     * to 0 when the extra is absent.
     */
    private int highColor;
    private int lowColor;
    private Bitmap backgroundBitmap;
    private TextView editText;
    private View shareCard;
    private Button shareButton;
    private String tags = "";

    /**
     * Receives the outcome of requestDismissKeyguard. Success and error both go on to share the
     * card. A cancel only logs, so the user stays on the card.
     */
    private class KeyguardCallback extends KeyguardManager.KeyguardDismissCallback {

        @Override
        public void onDismissCancelled() {
            AppLog.log("BreathFinishActivity", "onDismissCancelled");
        }

        @Override
        public void onDismissError() {
            refreshShareCard();
            AppLog.log("BreathFinishActivity", "onDismissError");
        }

        @Override
        public void onDismissSucceeded() {
            AppLog.log("BreathFinishActivity", "onDismissSucceeded");
            refreshShareCard();
        }
    }

    /**
     * Fills the text_focus_on_content format with the duration from SettingsActivity and the
     * option text plus a closing stop. For example, an English locale gets ".", and a listed
     * language gets the ideographic stop instead.
     */
    private void showFocusText(String optionStr) {
        String format = getResources().getString(R.string.text_focus_on_content);
        // Languages listed in not_need_empty_language end with the ideographic full stop
        String period = shouldAppendPeriod() ? "." : "\u3002";
        editText.setText(String.format(format, SettingsActivity.getDuration(appContext), optionStr + period));
    }

    /**
     * Runs the share 150 ms later on the current thread's looper, not inside the keyguard callback
     * itself. shareCard must already be set by populateViews.
     */
    private void refreshShareCard() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ShareHelper.shareImage(BreathFinishShareActivity.this, shareCard);
            }
        }, 150);
    }

    /**
     * Must run after onCreate has set the content view and read the extras. It assigns editText
     * before showFocusText uses it, and shareCard before either share path uses it.
     */
    private void populateViews() {
        Random random = new Random();
        TextView fantastic = (TextView)findViewById(R.id.fantastic);
        String[] titles = getResources().getStringArray(R.array.encouragement_title_labels);
        // Picks a random title. nextInt gives an index from 0 up to length minus 1, so an empty
        // array would throw.
        int index = random.nextInt(titles.length);
        fantastic.setText(titles[index]);
        Locale locale = Locale.getDefault();
        // The clock range is shown only for a single session with a known start. For example, a
        // 9:00 start with minutes 10 shows 9:00 - 9:10 in the locale's best hour-minute pattern.
        if(0 != startTime && 1 == totalTimes) {
            TextView time = (TextView)findViewById(R.id.time);
            time.setText(new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "hm"), locale).format(startTime)
                    + " - " +
                    new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "hm"), locale).format(startTime + minutes * 60 * 1000));
        }
        TextView month = (TextView)findViewById(R.id.month);
        // Abbreviated month name, taken from the session start or from now when the start is 0.
        month.setText(new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMM"), locale).format(startTime == 0 ? System.currentTimeMillis() : startTime));
        Calendar instance = Calendar.getInstance();
        // The day of the month uses the same fallback as the month above.
        instance.setTimeInMillis(startTime == 0 ? System.currentTimeMillis() : startTime);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        TextView dayView = (TextView)findViewById(R.id.day);
        dayView.setText(day + "");
        View card = findViewById(R.id.card);
        BulletTimeView background = (BulletTimeView) findViewById(R.id.background);;
        // With a captured bitmap, BulletTimeView paints the background and the card's own
        // background is cleared. Without one, the view is hidden.
        if (backgroundBitmap != null) {
            background.setBitmapWithColors(backgroundBitmap, highColor, lowColor);
            background.setVisibility(View.VISIBLE);
            card.setBackground(null);
        } else {
            background.setVisibility(View.GONE);
            Drawable cardDrawable = card.getBackground();
            // Only a GradientDrawable background can take the random colours. Any other drawable
            // is left as it is.
            if (cardDrawable instanceof GradientDrawable) {
                cardBgColors = RoomUtil.getRandomCardColors();
                ((GradientDrawable) cardDrawable).setColors(cardBgColors);
            }
        }
        editText = (TextView)findViewById(R.id.edit_text);
        showFocusText(shareText);
        shareCard = findViewById(R.id.shareCard);
        TextView duration = (TextView)findViewById(R.id.duration);
        TextView temptation = (TextView)findViewById(R.id.temptation);
        TextView times = (TextView)findViewById(R.id.times);
        times.setText(totalTimes + "");
        // Total minutes, for example 10 minutes × 3 sessions = 30.
        duration.setText(minutes*totalTimes + "");
        temptation.setText(interrupts + "");
        shareButton = (Button) findViewById(R.id.share_bt);
        // The click does not share directly. Sharing happens in KeyguardCallback after the dismiss
        // request returns.
        shareButton.setOnClickListener( new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismissKeyguard();
            }
        });
    }

    /**
     * Returns false when the default locale's language code matches an entry of
     * not_need_empty_language, ignoring case. An empty array leaves the result true.
     */
    private boolean shouldAppendPeriod() {
        Locale locale = Locale.getDefault();
        String curLanguage = locale.getLanguage();
        String[] NO_NEED_EMPTY_LANGUAGE = getResources().getStringArray(R.array.not_need_empty_language);
        boolean result = true;
        for (int i = 0; i < NO_NEED_EMPTY_LANGUAGE.length; i++) {
            if (NO_NEED_EMPTY_LANGUAGE[i].equalsIgnoreCase(curLanguage)){
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Passes a new KeyguardCallback on each request. Any outcome other than a cancel leads to
     * refreshShareCard.
     */
    public void dismissKeyguard() {
        KeyguardManager km = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
        km.requestDismissKeyguard(this, new KeyguardCallback());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.log("BreathFinishActivity", "onCreate!!");
        appContext = getApplicationContext();
        setContentView(R.layout.activity_finish_share);
        Appbar toolbar = (Appbar)findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.text_share));
        ActionBar actionBar = getActionBar();
        if(null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP,
                ActionBar.DISPLAY_HOME_AS_UP);
        Intent intent = getIntent();
        // Missing extras fall back to 0, and the array and text extras to null.
        startTime = intent.getLongExtra("start", 0);
        interrupts = intent.getIntExtra("interrupts", 0);
        minutes = intent.getIntExtra("minutes", 0);
        fromWhere = intent.getIntExtra("fromWhere", 0);
        totalTimes = intent.getIntExtra("totaltimes", 0);
        cardBgColors = intent.getIntArrayExtra("card_bg_color");
        shareText = intent.getStringExtra("text");
        highColor = intent.getIntExtra("highColor", 0);
        lowColor = intent.getIntExtra("lowColor", 0);
        // A null bitmap selects the gradient branch in populateViews.
        backgroundBitmap = ViewCapture.getBitmap();
        getResources().getInteger(R.integer.breath_finish_edit_input_length);
        tags = PrefsUtil.getString(this, "my_tags");
        // An empty or missing stored value is replaced by the built-in tag string.
        if(TextUtils.isEmpty(tags)) {
            tags = "working#reading#party#";
        }
        // Runs last, because it reads every field set above.
        populateViews();

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.statistics_share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                AppLog.log("BreathFinishActivity", "mFromWhere = " + fromWhere);
                // Reports RESULT_CANCELED to the caller.
                setResult(RESULT_CANCELED);
                finish();
                return true;
            case R.id.menu_item_share:
                // Shares immediately, without the keyguard request the button makes. The break
                // lets the superclass also see the item.
                ShareHelper.shareImage(this, shareCard);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
