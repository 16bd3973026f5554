/*
 * Shows the results screen after a focus session, built from the record id, start time,
 * interrupts, minutes, round count and origin passed in the launching intent. Tags are kept in the
 * "my_tags" preference as one string with each tag followed by '#', with the newest first and at
 * most six. Picking a tag writes it into the session record's data1 column. onCreate must call
 * loadTags before initContent, because initContent selects the first stored tag and then builds
 * the tag chips. On the first window focus the sky background starts, and its capture callback
 * supplies the bitmap and colors that sharing needs and enables the share button.
 */
package com.ixlalor.belnolia.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.RoomUtil;
import com.ixlalor.belnolia.utils.ViewCapture;

import com.google.android.material.appbar.Appbar;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.zen21.ZenUtils;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.provider.BreathContract;
import com.ixlalor.belnolia.provider.BreathHelper;
import com.ixlalor.belnolia.service.BreathTimerManager;
import com.ixlalor.belnolia.widget.FlowLayout;
import com.ixlalor.belnolia.widget.UnderLineTextView;
import com.ixlalor.belnolia.widget.earth.HurriedlySkyView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

/**
 * 显示专注模式结束后的成绩<br>
 */
public class BreathFinishActivity extends Activity {

  private final static String TAG = "BreathFinishActivity";

  private Context appContext;
  private LayoutInflater mInflater;

  /**
   * Set only in the sky view's onCaptured callback, and passed to ViewCapture when sharing.
   */
  private Bitmap backgroundBitmap;

  /**
   * When the intent has no "id" extra it stays 0, and updateRecordText then writes nothing.
   */
  private long id = 0; // 专注模式所生成的记录在数据库的id

  private long startTime = 0; // 专注模式的开始时间
  private int interrupts = 0; // 中断次数
  private int minutes = 0; // 专注分钟
  /**
   * 0 makes the home button restart MainActivity in a fresh task. The value is also forwarded to
   * startChallenge and the share screen.
   */
  private int fromWhere = 0;
  /**
   * Filled in initContent and only forwarded to the share screen.
   */
  private int[] cardBgColors;

  /**
   * Shows the selected tag plus a period. selectTag rebinds its click to open the edit dialog for
   * that tag.
   */
  private UnderLineTextView mEditText;

  /**
   * Format example: three tags a, b, c are stored as "a#b#c#", so split("#") yields exactly three
   * entries.
   */
  private String mTags = ""; // 所有标签
  private String mText = ""; // 选中标签

  private FlowLayout flowLayout;
  private View addTagView;
  private ImageView addImage;

  /**
   * Multiplies the minutes for the total duration. The start–end time range is shown only when
   * this is 1.
   */
  private int totalTimes; // 番茄钟

  /**
   * Makes onWindowFocusChanged start the background animation once, not on every focus gain.
   */
  private boolean hasStartedAnimation = false;

  /**
   * Assigned in initContent, which runs before the first focus change, so onCaptured can enable
   * it.
   */
  private Button shareButton;

  private int highColor;
  private int lowColor;

  /**
   * Shows "len/20" and turns the text red at 20 or more characters. On the first call it caches
   * the view's own color, so shorter text returns to that color instead of staying red.
   */
  private void updateCounter(TextView tv, int len) {
    if (tv == null) {
      return;
    }
    if (defaultTextColor == -1) {
      defaultTextColor = tv.getCurrentTextColor();
    }
    tv.setText(len + "/20");
    if (len >= 20) {
      tv.setTextColor(getResources().getColor(android.R.color.holo_red_light));
    } else if (defaultTextColor != -1) {
      tv.setTextColor(defaultTextColor);
    }
  }

  /**
   * -1 means no color has been cached yet.
   */
  private int defaultTextColor = -1;

  /**
   * With an empty tagText the dialog uses the add title and a blank field. Otherwise it uses the
   * edit title, fills in the text and puts the cursor at its end. Saving calls saveTag on the new
   * text, which puts it first without removing the original tagText, then selects the text and
   * rebuilds the chips.
   */
  private void showTagDialog(final String tagText) {
    final View layout = mInflater.inflate(R.layout.alert_dialog_text_entry, null);
    final EditText editText = (EditText) layout.findViewById(R.id.edit);

    int resId = R.string.text_edit_tag;
    if (TextUtils.isEmpty(tagText)) {
      resId = R.string.text_add_tag;
    } else {
      editText.setText(tagText);
      editText.setSelection(tagText.length());
    }

    final TextView mLengthTv = (TextView) layout.findViewById(R.id.length);
    // Starts the counter at the prefilled length, e.g. "7/20" for a seven-character tag, before
    // any typing.
    updateCounter(mLengthTv, editText.length());

    AlertDialog dialog = new AlertDialog.Builder(this).setTitle(resId).setView(layout).setPositiveButton(R.string.text_save,
        new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            String text = editText.getText().toString();
            // '#' is refused because it separates entries in mTags, so a tag holding it would
            // split into several tags.
            if (TextUtils.isEmpty(text) || text.contains("#")) {
              RoomUtil.showToast(BreathFinishActivity.this,
                  getResources().getString(R.string.text_input_not_format));
              return;
            }
            saveTag(text);
            selectTag(text);
            refreshTagViews();
          }
        }).setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {

          }
        }).show();
    // Lets the dialog appear above the lock screen.
    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    // Hides the keyboard that the delayed runnable below opened, however the dialog is closed.
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

      @Override
      public void onDismiss(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
      }
    });
    // Fetched after show(), because AlertDialog creates its buttons only once it is shown.
    final Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateCounter(mLengthTv, s.length());
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Text made only of spaces disables Save. The button starts enabled, so an empty prefill
        // is caught by the isEmpty check in the click handler instead.
        boolean isEmpty = s.toString().trim().isEmpty();
        positiveButton.setEnabled(!isEmpty);
      }
    });

    // Focus and the keyboard are requested 150 ms later, after show() has put the dialog on
    // screen.
    new Handler().postDelayed(new Runnable() {
      public void run() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
      }
    }, 150);
  }

  /**
   * The chip equal to mText gets the selected background and no close button, so the selected tag
   * cannot be deleted from here. Every chip shares the params object passed in by refreshTagViews.
   */
  private void addTagView(final String tagText, ViewGroup.MarginLayoutParams params) {
    View view = mInflater.inflate(R.layout.flow_textview, null);
    final LinearLayout ll = (LinearLayout) view.findViewById(R.id.flow_text_view);
    final TextView text = (TextView) view.findViewById(R.id.text);
    text.setText(tagText);
    view.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        selectTag(tagText);
        refreshTagViews();
      }
    });
    final View close = view.findViewById(R.id.clear);
    final View space = view.findViewById(R.id.space);
    if (mText.equals(tagText)) {
      ll.setBackground(getDrawable(R.drawable.ic_flow_item_shape_select));
      text.setTextColor(getColor(R.color.op_control_text_color_primary_light));
      close.setVisibility(View.GONE);
      space.setVisibility(View.VISIBLE);
    } else {
      ll.setBackground(getDrawable(R.drawable.ic_flow_item_shape));
      text.setTextColor(getColor(R.color.op_control_text_color_primary_dark));
      close.setVisibility(View.VISIBLE);
      space.setVisibility(View.GONE);
    }
    close.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Rebuilds mTags without every entry equal to tagText. Removing b from "a#b#c#" gives
        // "a#c#", which is saved at once and redrawn.
        String[] strs = mTags.split("#");
        String tmp = "";
        for (int i = 0; i < strs.length; i++) {
          if (strs[i].equals(tagText)) {
            continue;
          }
          tmp = tmp + strs[i] + "#";
        }
        mTags = tmp;
        PrefsUtil.putString(BreathFinishActivity.this, "my_tags", mTags);
        refreshTagViews();
      }
    });
    flowLayout.addView(view, params);
  }

  /**
   * Three resource strings, each followed by '#', used when the preference is empty.
   */
  private String defaultTags() {
    return getResources().getString(R.string.text_highlight_enjoy_life) + "#"
        + getResources().getString(R.string.text_working) + "#"
        + getResources().getString(R.string.text_reading) + "#";
  }

  /**
   * Every selection also rewrites the session record via updateRecordText, so the record always
   * holds the tag currently shown.
   */
  private void selectTag(final String tagText) {
    mText = tagText;
    // Uses "。" when the locale's language is listed in not_need_empty_language, and "." otherwise.
    mEditText.setText(tagText + (shouldAddPeriod() ? "." : "。"));
    mEditText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showTagDialog(tagText);
      }
    });
    updateRecordText();
  }

  /**
   * A tag from the zen21 notice, or from the "input_tag" preference, is moved to the front. This
   * makes it the tag that initContent selects. The notice flag is reset to false so it applies to
   * one finish screen only.
   */
  private void loadTags() {
    mTags = PrefsUtil.getString(this, "my_tags");
    if (TextUtils.isEmpty(mTags)) {
      mTags = defaultTags();
    }
    if (RoomUtil.isTargetInputEnabled(appContext)) {
      String tag;
      if (PrefsUtil.getBoolean(this, "is_from_zen21_notice")) {
        tag = getString(R.string.zen21_sleep_early);
        PrefsUtil.putBoolean(this, "is_from_zen21_notice", false);
      } else {
        tag = PrefsUtil.getString(appContext, "input_tag");
      }
      if (!TextUtils.isEmpty(tag)) {
        saveTag(tag);
      }
    }
  }

  /**
   * Builds a new list with tag first, then the old entries in order, skipping copies of tag and
   * stopping at six in all. count starts at 1 for the new tag. Example: "a#b#c#d#e#f#" plus g
   * gives "g#a#b#c#d#e#", and plus c gives "c#a#b#d#e#f#".
   */
  private void saveTag(String tag) {
    String tmp = "";

    String[] strs = mTags.split("#");
    tmp = tag + "#";
    int count = 1; // 已保留的标签数
    for (int i = 0; i < strs.length; i++) {
      if (strs[i].equals(tag) || count >= 6) {
        continue;
      }
      tmp = tmp + strs[i] + "#";
      count++;
    }
    mTags = tmp;
    PrefsUtil.putString(appContext, "my_tags", mTags);
  }

  /**
   * Expects loadTags to have run. mEditText is found here before selectTag needs it, and
   * initFlowLayout runs after selectTag so the chips can highlight mText.
   */
  private void initContent() {
    shareButton = (Button) findViewById(R.id.shareButton);

    // 随机鼓励语
    Random random = new Random();
    TextView textView = (TextView) findViewById(R.id.fantastic);
    String[] encourageLabels = getResources().getStringArray(R.array.encouragement_title_labels);
    int n = random.nextInt(encourageLabels.length);
    textView.setText(encourageLabels[n]);

    Locale locale = Locale.getDefault();

    // The end time is start + minutes × 60000 ms. For example, 25 minutes from 9:00 gives "9:00 -
    // 9:25" in the locale's hour-minute pattern.
    if (startTime != 0 && totalTimes == 1) {
      textView = (TextView) findViewById(R.id.time);
      textView.setText(new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "hm"), locale)
          .format(startTime)
          + " - " + new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "hm"), locale)
              .format(startTime + minutes * 60 * 1000));
    }

    // Month and day fall back to the current time when the start time is 0.
    textView = (TextView) findViewById(R.id.month);
    textView.setText(
        new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMM"), locale).format(
            startTime == 0 ? System.currentTimeMillis()
                : startTime));

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(startTime == 0 ? System.currentTimeMillis() : startTime);
    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

    textView = (TextView) findViewById(R.id.day);
    textView.setText("" + dayOfMonth);

    cardBgColors = RoomUtil.getCardBgColors();

    mEditText = (UnderLineTextView) findViewById(R.id.edit_text);
    textView = (TextView) findViewById(R.id.focus_text);
    String source = getResources().getString(R.string.text_focus_on_content);
    // Keeps only the template text before "%2$s" and fills the rest with the mode name. If "%2$s"
    // is absent or comes first, the layout's text stays.
    if (source.lastIndexOf("%2$s") > 0) {
      source = source.substring(0, source.lastIndexOf("%2$s"));
      textView.setText(String.format(source, SettingsActivity.getModeName(appContext)));
    }

    // Selects the first stored tag, which after loadTags is the most recently saved one.
    selectTag(mTags.split("#")[0]);
    TextView duration = (TextView) findViewById(R.id.duration);
    TextView temptation = (TextView) findViewById(R.id.temptation);
    TextView times = (TextView) findViewById(R.id.times);

    times.setText("" + totalTimes);
    // Total focus time, e.g. 25 minutes × 4 rounds shows 100.
    duration.setText("" + minutes * totalTimes);
    temptation.setText("" + interrupts);

    Button again = (Button) findViewById(R.id.again);
    again.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(BreathFinishActivity.this);
        dialog.setMessage(String.format(getString(R.string.text_challenge_once_more),
            SettingsActivity.getModeName(appContext)));
        dialog.setPositiveButton(getString(R.string.text_confirm),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The activity is started from the application context, which needs
                // FLAG_ACTIVITY_NEW_TASK. In both branches this screen becomes sTopActivity, and
                // onDestroy clears it again.
                if (RoomUtil.isTargetInputEnabled(appContext)) {
                  // 输入目标用户界面填写
                  Intent intent = new Intent();
                  intent.setClass(appContext, InputTargetActiviy.class);
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.putExtra("totaltimes", totalTimes);
                  intent.putExtra("interrupts", interrupts);
                  appContext.startActivity(intent);
                } else {
                  // 跳转到番茄钟页面
                  RoomUtil.startChallenge(BreathFinishActivity.this, fromWhere, totalTimes, interrupts);
                }
                InBreathModeActivity.sTopActivity = BreathFinishActivity.this;
              }
            });
        dialog.setNegativeButton(getString(R.string.text_cancel),
            new DialogInterface.OnClickListener() {

              @Override
              public void onClick(DialogInterface dialog, int which) {

              }
            });
        dialog.show();
      }
    });

    initFlowLayout();

    showRateDialog();
  }

  /**
   * The add button is added after the tag chips and opens an empty add dialog only while fewer
   * than six tags exist.
   */
  private void initFlowLayout() {
    flowLayout = (FlowLayout) findViewById(R.id.flowlayout);
    addTagView = mInflater.inflate(R.layout.flow_add_textview, null);
    addImage = (ImageView) addTagView.findViewById(R.id.image);
    addTagView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // For "a#b#c#d#e#f#", split gives 6, so the limit toast is shown instead of the dialog.
        int count = mTags.split("#").length;
        if (count < 6) {
          showTagDialog("");
        } else {
          RoomUtil.showToast(BreathFinishActivity.this,
              getResources().getString(R.string.text_max_lables));
        }
      }
    });
    refreshTagViews();
  }

  /**
   * Compares the default locale's language code, ignoring case, with each entry of
   * not_need_empty_language. Any match returns false.
   */
  private boolean shouldAddPeriod() {
    String language = Locale.getDefault().getLanguage();
    String[] notNeedPeriodLanguage = getResources().getStringArray(R.array.not_need_empty_language);
    for (int i = 0; i < notNeedPeriodLanguage.length; i++) {
      if (notNeedPeriodLanguage[i].equalsIgnoreCase(language)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Runs from the first window focus. The capture callback stores the bitmap and both colors
   * before enabling share, so onShareClicked always has them. The medal check runs after the
   * animation has started.
   */
  private void initBackgroundAnimation() {
    HurriedlySkyView sky = (HurriedlySkyView) findViewById(R.id.background);
    sky.setAnimationListener(new HurriedlySkyView.AnimationListenerAdapter() {
      @Override
      public void onCaptured(HurriedlySkyView v, Bitmap bitmap) {
        backgroundBitmap = bitmap;
        highColor = v.getHighColor();
        lowColor = v.getLowColor();
        shareButton.setEnabled(true);
      }
    });
    sky.setEndScene(HurriedlySkyView.Planet.currentPlanet());
    sky.start2();

    ZenUtils.checkToMedalDialog(this);
  }

  /**
   * Shown only when rating is not disabled and the stored status is 1 or 4. It is posted one
   * second later and skipped if the activity is finishing by then. Feedback stores 4, which is
   * also one of the statuses that show this dialog; rating and Later change no status here.
   */
  private void showRateDialog() {
    final int userRateStatus = PrefsUtil.getInt(this, "user_rate_status");
    if (!RoomUtil.isRateDialogDisabled()
        && (userRateStatus == 1
            || userRateStatus == 4)) {
      final Activity activityRef = this;
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          Activity ref = activityRef;
          if (ref != null && !ref.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activityRef);
            builder.setMessage(R.string.text_user_experience);
            builder.setPositiveButton(R.string.text_user_encourage,
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    RoomUtil.openRating(BreathFinishActivity.this);
                  }
                }).setNegativeButton(R.string.text_user_feedback,
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    RoomUtil.openFeedback(BreathFinishActivity.this);
                    PrefsUtil.putInt(BreathFinishActivity.this, "user_rate_status", 4);
                  }
                }).setNeutralButton(R.string.text_later, new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                  }
                });
            // The dialog cannot be dismissed with back or an outside tap, only with one of its
            // three buttons.
            builder.setCancelable(false);
            AlertDialog alert = builder.create();
            alert.show();
          }
        }
      }, 1000);
    }
  }

  /**
   * Clears the layout and rebuilds every chip from mTags, then adds the add button last. Its icon
   * turns to the disabled one at six or more tags, matching the check in the add button's click
   * handler.
   */
  private void refreshTagViews() {
    flowLayout.removeAllViews();
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    String[] strs = mTags.split("#");
    for (int i = 0; i < strs.length; i++) {
      addTagView(strs[i], params);
    }
    if (strs.length < 6) {
      addImage.setImageResource(R.drawable.ic_add_material);
    } else {
      addImage.setImageResource(R.drawable.ic_add_material_disable);
    }
    flowLayout.addView(addTagView, params);
  }

  /**
   * update data1 columns content in database
   */
  public void updateRecordText() {
    AppLog.debug(TAG, "updateData1 id = " + id + " ,mText = " + mText);
    // The record URI is the content URI with the id appended. Non-positive ids are skipped.
    if (id > 0) {
      ContentValues values = new ContentValues();
      values.put("data1", mText);
      Uri uri = ContentUris.withAppendedId(BreathContract.BreathColumns.CONTENT_URI, id);
      getContentResolver().update(uri, values, null, null);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1000 is the request code used in onShareClicked. An OK result from the share screen closes
    // this screen as well.
    if (requestCode == 1000 && resultCode == RESULT_OK) {
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppLog.debug(TAG, "onCreate!!");

    appContext = getApplicationContext();

    setContentView(R.layout.activity_finish);

    Appbar toolbar = (Appbar) findViewById(R.id.toolbar);
    toolbar.setTitle("");

    ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.op_ic_clear_material);
    }
    getActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_HOME_AS_UP);

    mInflater = getLayoutInflater();

    // 获取跳转Intent中传递的专注记录id
    Intent intent = getIntent();
    id = intent.getLongExtra("id", 0);
    startTime = intent.getLongExtra("start", 0);
    interrupts = intent.getIntExtra("interrupts", 0);
    minutes = intent.getIntExtra("minutes", 0);
    fromWhere = intent.getIntExtra("fromWhere", 0);
    totalTimes = intent.getIntExtra("totaltimes", 0);
    getResources().getInteger(R.integer.breath_finish_edit_input_length);
    loadTags();
    initContent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Teardown closes the BreathHelper singleton, stops the sky animation, clears the static
    // top-activity reference and releases the timer manager.
    BreathHelper.getInstance().close();
    HurriedlySkyView skyView = (HurriedlySkyView) findViewById(R.id.background);
    if (skyView != null) {
      // The listener is cleared before stopping, so onCaptured cannot touch fields of a
      // destroyed activity.
      skyView.setAnimationListener(null);
      skyView.stop();
    }

    // Cleared whichever activity the static field points to.
    if (null != InBreathModeActivity.sTopActivity) {
      InBreathModeActivity.sTopActivity = null;
    }
    BreathTimerManager.getInstance().release(BreathApplication.getAppContext());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        AppLog.debug(TAG, "mFromWhere = " + fromWhere);
        // When fromWhere is 0, MainActivity is started in a cleared new task with no transition
        // after this screen finishes.
        if (fromWhere == 0) {
          Intent intent = new Intent(this, MainActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
          overridePendingTransition(0, 0);
        }
        return true;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Forwards the session values, the selected tag and the captured colors to the share screen with
   * request code 1000.
   */
  public void onShareClicked(View v) {
    Intent intent = new Intent(this, BreathFinishShareActivity.class);
    intent.putExtra("start", startTime);
    intent.putExtra("interrupts", interrupts);
    intent.putExtra("minutes", minutes);
    intent.putExtra("fromWhere", fromWhere);
    intent.putExtra("totaltimes", totalTimes);
    intent.putExtra("card_bg_color", cardBgColors);
    intent.putExtra("text", mText);
    intent.putExtra("highColor", highColor);
    intent.putExtra("lowColor", lowColor);

    // The bitmap goes through ViewCapture, not the intent. The bitmap and both colors are set only
    // in onCaptured, which is also where the share button is enabled.
    ViewCapture.setBitmap(backgroundBitmap);
    startActivityForResult(intent, 1000);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Focus losses and any focus gain after the first one return early, so dialogs or coming back
    // from sharing do not restart the animation.
    if (!hasFocus || hasStartedAnimation) {
      return;
    }
    initBackgroundAnimation();
    hasStartedAnimation = true;
  }
}
