/*
 * Runs a debug screen whose single action button does whatever the ViewPager's current page
 * selects: insert a random breath record, open a panel for adding a zen result by hand, or clear
 * the zen-result and breath tables. Every database call goes through one single-thread executor,
 * so tasks run one at a time in the order they were submitted. Chip views are built back on the UI
 * thread via runOnUiThread. The add panel keeps its start time and duration in fields that picker
 * listeners update, and keeps the chosen zen in atomic holders shared by the chip listeners and
 * the Start button.
 */
package com.ixlalor.belnolia.net.debug;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import com.garberex.appcompat.chip.COUIChip;
import com.garberex.appcompat.picker.COUINumberPicker;
import com.garberex.appcompat.picker.COUITimePicker;
import com.google.android.material.chip.ChipGroup;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.BaseActivityNew;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.database.dao.BreathDao;
import com.ixlalor.belnolia.database.dao.ZenResultDao;
import com.ixlalor.belnolia.database.entity.BreathDataEntity;
import com.ixlalor.belnolia.database.entity.LightZenEntity;
import com.ixlalor.belnolia.database.entity.SuperZenEntity;
import com.ixlalor.belnolia.database.entity.ZenResultEntity;
import com.ixlalor.belnolia.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class DebugActivity extends BaseActivityNew implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Name and path pairs handed to ServiceMethodAdapter as the pager's data; the switch in
     * onClick only acts for positions 0, 1 and 2.
     */
    private final List<Pair<String, String>> endpoints = new ArrayList<>();
    /**
     * Because the executor has one thread, a clear submitted after an insert always runs after
     * that insert finishes.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown stops new tasks from being accepted but lets queued ones finish, so a save
        // submitted just before leaving still runs.
        executor.shutdown();
    }

    private TextView outputView;
    private Button actionButton;
    private ViewPager viewPager;

    /**
     * Start time and duration of the add panel; reset when the panel is shown, changed by the
     * picker listeners, read by trySaveRecord.
     */
    private long startTimeMillis;
    private int durationMinutes;

    /**
     * The list is filled here so it is ready before onCreate passes it to the adapter.
     */
    public DebugActivity() {
        endpoints.add(Pair.create("addBreathData", "/v1/zen/data"));
        endpoints.add(Pair.create("addBreathDataNew", "/v1/zen/data"));
        endpoints.add(Pair.create("deleteBreathData", "/v1/zen/data"));
    }

    @Override
    public void onClick(View view) {
        ViewGroup root = (LinearLayout) findViewById(R.id.linear_content);

        // clear old views
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof LinearLayout) {
                root.removeView(child);
            }
        }

        // The button is disabled unless the pager is idle, so this reads a settled page.
        int currentItem = viewPager.getCurrentItem();

        switch (currentItem) {
            case 0 -> insertBreathRecordAsync();
            case 1 -> showAddBreathPanel();
            case 2 -> clearDebugDataAsync();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);

        viewPager = findViewById(R.id.viewPager);
        actionButton = findViewById(R.id.button);
        outputView = findViewById(R.id.textView);

        viewPager.setAdapter(new ServiceMethodAdapter(endpoints, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);

        actionButton.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no-op
    }

    @Override
    public void onPageSelected(int position) {
        // no-op
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // While the pager is dragging or settling, the button is disabled; it comes back once
        // scrolling stops.
        boolean idle = state == ViewPager.SCROLL_STATE_IDLE;
        actionButton.setEnabled(idle);
    }

    /**
     * Entry: add a random breath record
     */
    private void insertBreathRecordAsync() {
        // The insert runs on the executor, off the main thread.
        executor.execute(DebugActivity::insertRandomRecord);
    }

    /**
     * Inflate add-breath panel with time picker / number picker / chips / start button
     */
    private void showAddBreathPanel() {
        LinearLayout content = findViewById(R.id.linear_content);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added at index 0, so the panel sits above the
        // other content.
        View panel = inflater.inflate(R.layout.layout_add_breath_debug, content, false);
        content.addView(panel, 0);

        COUITimePicker startTimePicker = panel.findViewById(R.id.time_picker);
        COUINumberPicker durationPicker = panel.findViewById(R.id.number_picker);
        ChipGroup chipGroup = panel.findViewById(R.id.chip_group);

        // init start time with now
        Calendar calendar = Calendar.getInstance();
        // The start time defaults to now, matching what the time picker shows.
        startTimeMillis = calendar.getTimeInMillis();
        startTimePicker.setTimePicker(calendar);

        // init duration picker
        durationPicker.setHasBackground(true);
        // Duration ranges from 1 to 600 minutes and starts at 30; the field is set to 30 as well,
        // because the listener only fires when the value changes.
        durationPicker.setMinValue(1);
        durationPicker.setMaxValue(600);
        durationPicker.setValue(30);
        durationPicker.setWrapSelectorWheel(true);
        durationPicker.setUnitText(getResources().getString(R.string.text_minutes_unit));
        durationMinutes = 30;

        // selection state
        AtomicInteger selectedZenId = new AtomicInteger();
        AtomicBoolean selectedIsSuperZen = new AtomicBoolean();
        AtomicReference<String> selectedZenName =
                new AtomicReference<>(BreathApplication.getInstance().getString(R.string.dialog_zen_space_long_zen));

        content.setTag(0);

        // Any chips already in the group are removed before the background load adds new ones.
        chipGroup.removeAllViews();
        chipGroup.setSingleLine(true);

        // load chips in background
        executor.execute(() ->
                loadChipsFromDb(selectedZenId, selectedIsSuperZen, selectedZenName, chipGroup));

        // Listeners keep the two fields in step with the pickers, so Start always uses the latest
        // values.
        startTimePicker.setOnTimeChangeListener(this::onStartTimeChanged);
        durationPicker.setOnValueChangedListener(this::onDurationChanged);

        View startButton = panel.findViewById(R.id.btn_start);
        // The selection is read when Start is tapped, not when the panel is built.
        startButton.setOnClickListener(v ->
                onStartClicked(selectedIsSuperZen, selectedZenId, selectedZenName, v));
    }

    /**
     * Clear all zen results and breath records
     */
    private void clearDebugDataAsync() {
        // Clearing runs on the executor after any tasks already queued.
        executor.execute(DebugActivity::clearAllDebugData);
    }

    // --- static helpers / dao operations ---

    private static void insertRandomRecord() {
        Context context = BreathApplication.getInstance();
        AppDatabase db = AppDatabase.Companion.getInstance(context);
        BreathDao dao = db.breathDao();
        // about 0–10 minutes ago
        dao.insert(new BreathDataEntity(
                null,
                System.currentTimeMillis() - (long) (Math.random() * 10.0 * 60000.0),
                System.currentTimeMillis(),
                10,
                0,
                "",
                "",
                "",
                0
        ));
    }

    private static void clearAllDebugData() {
        Context context = BreathApplication.getInstance();
        AppDatabase db = AppDatabase.Companion.getInstance(context);
        ZenResultDao zenDao = db.zenResultDao();
        BreathDao breathDao = db.breathDao();

        // Zen results are cleared first, then breath records, on the executor thread.
        zenDao.clear();
        breathDao.clear();
    }

    /**
     * Selects the super zen with the fixed long-zen name; the clicked view is not used.
     */
    private static void selectDefaultZenChip(
            AtomicInteger selectedZenId,
            SuperZenEntity defaultZen,
            AtomicBoolean selectedIsSuperZen,
            AtomicReference<String> selectedZenName,
            View ignored
    ) {
        selectedZenId.set(defaultZen.getId());
        selectedIsSuperZen.set(true);
        selectedZenName.set(
                BreathApplication.getInstance().getString(R.string.dialog_zen_space_long_zen)
        );
    }

    private static void selectChipItem(
            AtomicInteger selectedZenId,
            LightZenEntity chipItem,
            AtomicBoolean selectedIsSuperZen,
            AtomicReference<String> selectedZenName,
            View ignored
    ) {
        // If the space name is null, the name from the previous selection is kept.
        selectedZenId.set(chipItem.getId());
        selectedIsSuperZen.set(false);
        String title = chipItem.getSpaceName();
        if (title != null) {
            selectedZenName.set(title);
        }
    }

    /**
     * Runs on the UI thread. Only the first super zen gets a chip, which is checked and becomes
     * the default selection. If that list is empty, the holders keep their initial values of 0,
     * false and the long-zen name.
     */
    private void populateChips(
            List<SuperZenEntity> defaultZenList,
            AtomicInteger selectedZenId,
            AtomicBoolean selectedIsSuperZen,
            AtomicReference<String> selectedZenName,
            ChipGroup chipGroup,
            List<LightZenEntity> customZenList
    ) {
        LayoutInflater inflater = LayoutInflater.from(this);

        // super zen chip
        if (!defaultZenList.isEmpty()) {
            SuperZenEntity defaultZen = defaultZenList.get(0);

            // default to this
            selectedZenId.set(defaultZen.getId());
            selectedIsSuperZen.set(true);
            selectedZenName.set(BreathApplication.getInstance().getString(R.string.dialog_zen_space_long_zen));

            COUIChip chip = (COUIChip) inflater.inflate(R.layout.item_chip, chipGroup, false);
            chip.setText(BreathApplication.getInstance().getString(R.string.dialog_zen_space_long_zen));
            chipGroup.addView(chip);
            chip.setChecked(true);

            chip.setOnClickListener(v ->
                            selectDefaultZenChip(selectedZenId,
                             defaultZen,
                            selectedIsSuperZen,
                            selectedZenName,
                            v)
            );
        }

        // custom zen chips
        for  (int i = 0; i < customZenList.size(); i++) {
            LightZenEntity item = customZenList.get(i);
            COUIChip chip = (COUIChip) inflater.inflate(R.layout.item_chip, chipGroup, false);
            chip.setText(item.getSpaceName());
            chipGroup.addView(chip);

            chip.setOnClickListener(v ->
                    selectChipItem(selectedZenId,
                     item,
                    selectedIsSuperZen,
                     selectedZenName,
                     v));
        }
    }

    /**
     * Runs on the executor: both queries happen off the main thread, and the results are handed to
     * the UI thread because the chip views may only be touched there.
     */
    private void loadChipsFromDb(
            AtomicInteger selectedZenId,
            AtomicBoolean selectedIsSuperZen,
            AtomicReference<String> selectedZenName,
            ChipGroup chipGroup
    ) {
        AppDatabase.Companion companion = AppDatabase.Companion;
        final List<SuperZenEntity> defaultZenList =
                companion.getInstance(BreathApplication.getInstance()).superZenDao().getAll();
        final List<LightZenEntity> customZenList =
                companion.getInstance(BreathApplication.getInstance()).lightZenDao().getActive();

        runOnUiThread(() ->
                populateChips(
                        defaultZenList,
                        selectedZenId,
                        selectedIsSuperZen,
                        selectedZenName,
                        chipGroup,
                        customZenList
                )
        );
    }

    private void onStartTimeChanged(View picker, Calendar calendar) {
        startTimeMillis = calendar.getTimeInMillis();
    }

    private void onDurationChanged(COUINumberPicker picker, int oldVal, int newVal) {
        durationMinutes = newVal;
    }

    /**
     * Takes one snapshot of the three holders and passes it on; the view argument is not used.
     */
    private void onStartClicked(
            AtomicBoolean selectedIsSuperZen,
            AtomicInteger selectedZenId,
            AtomicReference<String> selectedZenName,
            View ignored
    ) {
        boolean isSuperZen = selectedIsSuperZen.get();
        int zenId = selectedZenId.get();
        String zenName = selectedZenName.get();
        trySaveRecord(isSuperZen, zenId, zenName);
    }

    private void saveZenRecord(int zenId, String zenName, boolean isSuperZen, long startMillis, int duration) {
        AppDatabase db = AppDatabase.Companion.getInstance(BreathApplication.getInstance());
        ZenResultDao zenDao = db.zenResultDao();

        // The start time and duration are the values captured when Start was tapped.
        // The long literal keeps the multiply in long. For example, 30 min × 60000 = 1800000 ms
        // added to the start.
        long endTimeMillis = startMillis + duration * 60_000L;
        // Super zen maps to type 0 and custom to 1, and both times are cut to whole seconds; for
        // example, 12345 ms becomes 12000 ms.
        zenDao.insert(
                new ZenResultEntity(
                        0,
                        zenId,
                        zenName,
                        isSuperZen ? 0 : 1,
                        (startMillis / 1000) * 1000,
                        (endTimeMillis / 1000) * 1000,
                        duration,
                        "",
                        1,
                        "1",
                        0
                )
        );
    }

    private void trySaveRecord(boolean isSuperZen, int zenId, String zenName) {
        // A start time later than now is rejected with a toast and a line in the output, and
        // nothing is saved.
        if (startTimeMillis > System.currentTimeMillis()) {
            Toast.makeText(this, "开始时间不能超过当前时间", Toast.LENGTH_SHORT).show();
            outputView.append("开始时间不能超过当前时间， 保存失败\n");
            return;
        }

        // The fields are copied into locals so that later picker changes cannot alter a save that
        // is already queued.
        long startMillis = startTimeMillis;
        int duration = durationMinutes;
        executor.execute(() -> saveZenRecord(zenId, zenName, isSuperZen, startMillis, duration));

        // The success text is appended right after the task is queued, before the insert has
        // actually run.
        outputView.append("保存成功: ");
        outputView.append(zenName);
        outputView.append(" 时间: ");
        outputView.append(TimeUtils.formatWithPattern(startTimeMillis, "yyyy-MM-dd-HHmmss"));
        outputView.append(" 时长: ");
        outputView.append(durationMinutes + "分钟\n");
    }
}
