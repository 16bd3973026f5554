/*
 * Runs the app's in-place update flow through one shared instance. It checks for a newer version,
 * either from a locally stored result or from the server at most once a day, and shows the release
 * notes. It then downloads the APK on a separate thread and shows progress. The package is
 * installed only after its package name and signatures match the installed app, and the host
 * activity is then finished. Listener callbacks from CheckUpdateTask and DownloadTask are turned
 * into Messages for mHandler, and only its handleMessage changes dialogs and views. The flow
 * starts at checkPermissionAndUpdate or checkUpdate, and activityOnDestroy ends it when the host
 * activity goes away.
 */
package com.ixlalor.belnolia.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.utils.LogUtil;
import com.ixlalor.belnolia.utils.PreferencesUtil;
import com.ixlalor.lib.app.OPAlertDialog;
import com.ixlalor.lib.widget.button.OPButton;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Implements both task listeners, so the static setters in CheckUpdateTask and DownloadTask point
 * back at this single instance.
 */
public class UpdateMainlandUtil implements DownloadTask.DownLoadStatusListener, CheckUpdateTask.CheckUpdateListener {

    private static final String TAG = "UpdateMainlandUtil";

    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000, which still fits in int
     * arithmetic before widening to long.
     */
    public static final long MIN_CHECK_UPDATE_TIME_INTERVAL = 24 * 60 * 60 * 1000;

    /**
     * Message codes handled by mHandler; each background callback maps to exactly one of these.
     */
    private static final int MSG_UPDATE_PROGRESS = 1;
    private static final int MSG_SHOW_UPGRADE_DLG = 2;
    private static final int MSG_SILENT_INSTALL = 3;
    private static final int MSG_DOWNLOAD_FAIL = 4;
    private static final int MSG_CANCEL_UPDATE_PROGRESS = 5;

    /**
     * Static but set in the constructor, which runs only once, so it keeps the path built from the
     * first activity's context.
     */
    private static String mSaveDownloadPath;    // 下载路径
    private Context mContext;
    // AlertDialog Setup
    private Dialog mCheckUpdateDlg;
    private Dialog mDownloadUpdateDlg;
    private Dialog mDownloadFailDlg;

    private TextView mDialogTitle;
    private TextView mDialogMessage;

    private ProgressBar mDownloadProgressBar;
    private ProgressBar mInstallProgressBar;
    private TextView mDownloadFileSizeTv;
    private TextView mDownloadPercentTv;
    private CheckUpdateResult mCheckUpdateResult;

    /**
     * Held weakly so the long-lived singleton does not keep a destroyed activity alive; every
     * getInstance call replaces it with the caller.
     */
    private WeakReference<Activity> weakActivity;
    private static UpdateMainlandUtil mInstance = null;

    private Thread downThread;

    /**
     * Keeps the application context because it outlives any activity; the APK path becomes
     * <external files dir>/<app name>/<app name>.apk.
     */
    private UpdateMainlandUtil(Activity activity) {
        weakActivity = new WeakReference(activity);
        mContext = activity.getApplicationContext();

        mSaveDownloadPath = mContext.getExternalFilesDir(UpdateUtil.getAppName()).getPath() + "/"
                + UpdateUtil.getAppName() + ".apk";
    }

    /**
     * Creates the instance lazily on first use; later calls only swap in the new activity, so the
     * context and download path stay those from the first call.
     */
    public static UpdateMainlandUtil getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new UpdateMainlandUtil(activity);
        }
        mInstance.weakActivity = new WeakReference<>(activity);
        return mInstance;
    }

    /**
     * Gates network use behind a stored consent flag. The confirm button only sets the flag. The
     * dismiss listener fires after either button and starts the check only if the flag is now
     * true, so cancelling leaves the update unchecked until the next call.
     */
    public void checkPermissionAndUpdate() {
        if (PreferencesUtil.getHasAccessNetworkPermission(mContext)) {
            checkUpdate();
        } else {
            if (weakActivity == null) {
                LogUtil.d(TAG, "weakActivity == null");
                return;
            }

            Activity activity = weakActivity.get();
            if (activity == null) {
                Log.e(TAG, "This activity has been destroyed ! ");
                return;
            }

            OPAlertDialog.Builder builder = new OPAlertDialog.Builder(activity);
            builder.setTitle(R.string.op_get_network_permission_title);
            builder.setMessage(R.string.op_get_network_permission_message);
            builder.setPositiveButton(R.string.op_get_network_permission_confirm,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PreferencesUtil.setHasAccessNetworkPermission(mContext, true);
                        }
                    });
            builder.setNegativeButton(R.string.op_get_network_permission_cancel, null);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (PreferencesUtil.getHasAccessNetworkPermission(mContext)) {
                        checkUpdate();
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Order matters: skip while a check or download dialog is visible, register the listener, try
     * the stored result, then throttle, and only then ask the server. For example, with no stored
     * record and a last check 10 hours ago, 36,000,000 < 86,400,000 and nothing happens. Math.abs
     * also treats a timestamp up to a day in the future as too recent.
     */
    public void checkUpdate() {
        LogUtil.d(TAG, "checkUpdate");

        if (mCheckUpdateDlg != null && mCheckUpdateDlg.isShowing())
            return;

        if (mDownloadUpdateDlg != null && mDownloadUpdateDlg.isShowing())
            return;

        // Registered before either path, so a server result is delivered to this instance's
        // update().
        CheckUpdateTask.setCheckUpdateListener(this);
        // 优先使用本地记录
        if (checkFromLocalRecord(mContext)) {
            return;
        }

        // 限制相邻两次检测更新时间至少在一天以上
        long lastCheckTime = UpdatePrefs.getLastCheckUpdateTimeStamp(mContext);
        boolean bShortInterval = Math
                .abs(System.currentTimeMillis() - lastCheckTime) < MIN_CHECK_UPDATE_TIME_INTERVAL;
        if (bShortInterval) {
            LogUtil.d(TAG, "checkUpdate time interval is less than a day, so return");
            return;
        }

        CheckUpdateTask.checkUpdateOnServer(mContext);
    }

    /**
     * Dismisses only dialogs that are showing and nulls only those; exceptions from dismissing,
     * for example on a dead window, are swallowed. Clearing all handler messages also drops a
     * pending delayed MSG_SILENT_INSTALL, so closing dialogs during the three-second wait cancels
     * the install.
     */
    public void safelyCloseDialog() {
        try {
            if (mCheckUpdateDlg != null && mCheckUpdateDlg.isShowing()) {
                mCheckUpdateDlg.dismiss();
                mCheckUpdateDlg = null;
            }
            if (mDownloadUpdateDlg != null && mDownloadUpdateDlg.isShowing()) {
                mDownloadUpdateDlg.dismiss();
                mDownloadUpdateDlg = null;
            }
            if (mDownloadFailDlg != null && mDownloadFailDlg.isShowing()) {
                mDownloadFailDlg.dismiss();
                mDownloadFailDlg = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A missing file or a signature mismatch ends the flow through cancel(); a mismatched file is
     * also deleted so it is not reused. Otherwise LoadUriTask resolves the Uri on the thread pool,
     * and the installer is started from its callback.
     */
    private void installApk() {
        LogUtil.d(TAG, "installApk");

        File apkFile = new File(mSaveDownloadPath);
        if (!apkFile.exists()) {
            cancel();
            LogUtil.d(TAG, "!apkFile.exists()");
            return;
        }

        if (!isSignedLikeInstalledApp(mSaveDownloadPath)) {
            LogUtil.w(TAG, "downloaded apk package or signature does not match installed app");
            apkFile.delete();
            cancel();
            return;
        }

        LoadUriTask loadUriTask = new LoadUriTask(mContext);
        loadUriTask.setCallback(new LoadUriCallback() {
            @Override
            public void onPreload() {
                // do nothing
            }

            @Override
            public void onPostResult(Uri uri) {
                LogUtil.d(TAG, "onPostResult uri=" + uri);

                Intent install = new Intent(Intent.ACTION_VIEW);
                // Started from the application context, so the installer needs a task of its own.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 24 the read grant lets the installer open the Uri returned by
                // LoadUriTask when it is a content Uri; older versions only set data and type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    install.addCategory(Intent.CATEGORY_DEFAULT);
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    install.addCategory(Intent.CATEGORY_DEFAULT);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                }

                // The finally block runs whether or not the installer could be started: it clears
                // the stored update info, closes the dialogs and finishes the activity.
                try {
                    mContext.startActivity(install);
                    LogUtil.d(TAG, "startActivityForResult");
                } catch (Exception e) {
                    LogUtil.w(TAG, "installOnOtherBrandDevice Exception : " + e.getMessage());
                    e.printStackTrace();
                } finally {
                    cancel();
                    exitBelnoLia();
                }
            }
        });
        loadUriTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mSaveDownloadPath);
    }

    /**
     * Returns true only when the archive parses, carries this app's package name, has at least one
     * signature, and its signature array equals the installed one element by element in order. An
     * unparseable file gives null and false, and an unsigned archive is rejected even if the
     * installed info also reports none.
     */
    private boolean isSignedLikeInstalledApp(String apkPath) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !mContext.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(mContext.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Packs the three counts into a Bundle; the handler applies them only while the download
     * dialog is showing.
     */
    @Override
    public void publicProgress(int downloadSize, int totalSize, int progress) {
        Message msg = Message.obtain();
        msg.what = MSG_UPDATE_PROGRESS;
        Bundle bundle = new Bundle();
        bundle.putInt("downloadSize", downloadSize);
        bundle.putInt("totalSize", totalSize);
        bundle.putInt("progress", progress);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    /**
     * Queued progress messages are removed first so that a stale one, possibly at 100%, cannot
     * switch the UI to installing after the failure.
     */
    @Override
    public void fail() {
        // 下载失败
        mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        Message msg = Message.obtain();
        msg.what = MSG_DOWNLOAD_FAIL;
        mHandler.sendMessage(msg);
    }

    /**
     * Clears the stored update info so the next checkUpdate will not reuse it, then asks the
     * handler thread to close the dialogs.
     */
    @Override
    public void cancel() {
        LogUtil.d(TAG, "cancel");

        UpdatePrefs.clearInfo(mContext);
        Message msg = Message.obtain();
        msg.what = MSG_CANCEL_UPDATE_PROGRESS;
        Bundle bundle = new Bundle();
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    /**
     * Used both for server results and for the result rebuilt in checkFromLocalRecord; the result
     * travels in msg.obj.
     */
    @Override
    public void update(CheckUpdateResult result) {
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_UPGRADE_DLG;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    /**
     * Returns true whenever a nonzero version code is stored, which stops checkUpdate from asking
     * the server even when no update is needed. For example, stored 120 and installed 118 shows
     * the dialog, while installed 121 returns true silently. A record older than a day is cleared
     * before it is read. At exactly one day neither this > nor the < in checkUpdate is true, so it
     * is neither cleared nor throttled.
     */
    private boolean checkFromLocalRecord(Context context) {
        // 距离上次检测更新超过一天则清除本地记录
        long lastCheckTime = UpdatePrefs.getLastCheckUpdateTimeStamp(context);
        boolean bShortInterval = Math.abs(System.currentTimeMillis()
                - lastCheckTime) > MIN_CHECK_UPDATE_TIME_INTERVAL;
        if (bShortInterval) {
            LogUtil.d(TAG, "checkFromLocalRecord checkUpdate time interval is more than a day, so clean");
            UpdatePrefs.clearInfo(context);
        }

        int lastCheckedVersionCode = UpdatePrefs.getUpdateVersionCode(context);
        String lastCheckedVersionName = UpdatePrefs.getUpdateVersionName(context);
        int currentAppVersion = UpdateUtil.getCurrentVersion(context);
        LogUtil.i(TAG, "checkFromLocalRecord lastCheckedVersionCode = " + lastCheckedVersionCode);
        LogUtil.i(TAG, "checkFromLocalRecord currentAppVersion = " + currentAppVersion);
        // Zero is treated as "no stored record", letting checkUpdate fall through to the time
        // check and the server.
        if (lastCheckedVersionCode == 0) {
            LogUtil.i(TAG, "checkFromLocalRecord has no local check update info");
            return false;
        }

        if (currentAppVersion >= lastCheckedVersionCode) {
            LogUtil.i(TAG, "checkFromLocalRecord no need update");
        } else {
            LogUtil.i(TAG, "checkFromLocalRecord need update");
            CheckUpdateResult result = new CheckUpdateResult();
            result.versionCode = lastCheckedVersionCode;
            result.versionName = lastCheckedVersionName;
            result.isForceUpdate = UpdatePrefs.getIsForceUpdate(context);
            result.sourceUrl = UpdatePrefs.getDownloadUrl(context);
            result.releaseNoteCN = UpdatePrefs.getUpdateNoteCN(context);
            result.releaseNoteTW = UpdatePrefs.getUpdateNoteTW(context);
            result.releaseNoteEN = UpdatePrefs.getUpdateNoteEN(context);
            update(result);
        }
        return true;
    }

    /**
     * Built with the no-argument Handler, so it runs on the looper of the thread that created the
     * instance. Every dialog and view change happens here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    if (mDownloadUpdateDlg != null && mDownloadUpdateDlg.isShowing()) {
                        Bundle bundle = msg.getData();
                        int downloadSize = bundle.getInt("downloadSize");
                        int totalSize = bundle.getInt("totalSize");
                        int progress = bundle.getInt("progress");
                        mDownloadFileSizeTv.setText(Formatter.formatFileSize(mContext, downloadSize) + "/"
                                + Formatter.formatFileSize(mContext, totalSize));
                        mDownloadProgressBar.setProgress(progress);
                        mDownloadPercentTv.setText(progress + "%");
                        // Reaching 100% swaps the dialog to its installing state, which schedules
                        // the install three seconds later.
                        if (progress == 100) {
                            showInstallDialogUI();
                        }
                    }
                    break;
                case MSG_SHOW_UPGRADE_DLG:
                    // A result arriving while the check dialog is already up is dropped, not
                    // queued.
                    if (mCheckUpdateDlg != null && mCheckUpdateDlg.isShowing())
                        return;
                    mCheckUpdateResult = (CheckUpdateResult) msg.obj;
                    showUpgradeInfoDialog();
                    break;
                case MSG_SILENT_INSTALL:
                    installApk();
                    break;
                case MSG_DOWNLOAD_FAIL:
                    if (mDownloadUpdateDlg != null && mDownloadUpdateDlg.isShowing()) {
                        mDownloadUpdateDlg.dismiss();
                        mDownloadUpdateDlg = null;
                    }
                    showDownloadErrorDialog();
                    break;
                case MSG_CANCEL_UPDATE_PROGRESS:
                    safelyCloseDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the release-notes dialog from mCheckUpdateResult. The note is picked by system
     * language code, and any code other than CN or TW falls back to the English note. A forced
     * update uses the layout's own buttons, and its only alternative is exiting the app. An
     * optional update hides that container and uses standard dialog buttons, where cancel just
     * dismisses.
     */
    private void showUpgradeInfoDialog() {
        LogUtil.d(TAG, "showUpgradeInfoDialog");

        if (mCheckUpdateDlg != null && mCheckUpdateDlg.isShowing() && mCheckUpdateResult != null)
            return;

        Activity activity = weakActivity.get();
        if (activity == null) {
            Log.e(TAG, "This activity has been destroyed ! ");
            return;
        }

        OPAlertDialog.Builder builder = new OPAlertDialog.Builder(activity);
        View layout = LayoutInflater.from(activity).inflate(R.layout.op_check_update_dlg_layout, null);
        builder.setView(layout);
        builder.setCancelable(false);
        TextView title = (TextView) layout.findViewById(R.id.title);
        TextView msg = (TextView) layout.findViewById(R.id.message);
        OPButton updateBtn = (OPButton) layout.findViewById(R.id.update_btn);
        OPButton exitBtn = (OPButton) layout.findViewById(R.id.exit_btn);
        title.setText(mContext.getString(R.string.op_check_update_dlg_title) + " " + mCheckUpdateResult.versionName);

        String sysLanague = UpdateUtil.getSystemLanguage();
        if ("CN".equals(sysLanague)) {
            msg.setText(mCheckUpdateResult.releaseNoteCN);
        } else if ("TW".equals(sysLanague)) {
            msg.setText(mCheckUpdateResult.releaseNoteTW);
        } else if ("EN".equals(sysLanague)) {
            msg.setText(mCheckUpdateResult.releaseNoteEN);
        } else {
            msg.setText(mCheckUpdateResult.releaseNoteEN);
        }

        if (mCheckUpdateResult.isForceUpdate) {
            updateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCheckUpdateDlg.dismiss();
                    // The download dialog is shown before the thread starts so its view fields
                    // exist and it is showing when the first progress message arrives; otherwise
                    // progress would be ignored.
                    showUpgradeDownloadDialog();
                    downThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DownloadTask.setDownLoadStatusListener(UpdateMainlandUtil.this);
                            DownloadTask.doDownload(mCheckUpdateResult.sourceUrl, mSaveDownloadPath);
                        }
                    });
                    downThread.start();
                }
            });

            exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    safelyCloseDialog();
                    exitBelnoLia();
                }
            });
        } else {
            // Hides the layout's built-in buttons so only the standard dialog buttons remain for
            // an optional update.
            layout.findViewById(R.id.btn_container).setVisibility(View.GONE);
            builder.setNegativeButton(R.string.op_check_update_dlg_btn_cancel, null);
            builder.setPositiveButton(R.string.op_check_update_dlg_btn_update, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mCheckUpdateDlg.dismiss();
                    showUpgradeDownloadDialog();
                    downThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DownloadTask.setDownLoadStatusListener(UpdateMainlandUtil.this);
                            DownloadTask.doDownload(mCheckUpdateResult.sourceUrl, mSaveDownloadPath);
                        }
                    });
                    downThread.start();
                }
            });
        }

        mCheckUpdateDlg = builder.create();
        // Showing a dialog on a finishing activity would fail with a bad window token, so it is
        // created but left unshown.
        if (!activity.isFinishing()) {
            mCheckUpdateDlg.show();
        }
    }

    /**
     * Finishes the host activity if it is still alive; when it has already been collected there is
     * nothing to close.
     */
    private void exitBelnoLia() {
        if (weakActivity == null) {
            LogUtil.d(TAG, "weakActivity == null");
            return;
        }

        Activity activity = weakActivity.get();
        if (activity == null) {
            Log.e(TAG, "This activity has been destroyed ! ");
            return;
        }

        activity.finish();
    }

    /**
     * Rebinds the view fields that the handler and showInstallDialogUI write to; each new dialog
     * replaces the previous references.
     */
    private void showUpgradeDownloadDialog() {
        if ((mDownloadUpdateDlg != null && mDownloadUpdateDlg.isShowing()) || weakActivity == null) {
            LogUtil.d(TAG, "weakActivity/mDownloadFailDlg... == null");
            return;
        }

        Activity activity = weakActivity.get();
        if (activity == null) {
            Log.e(TAG, "This activity has been destroyed ! ");
            return;
        }

        OPAlertDialog.Builder builder = new OPAlertDialog.Builder(activity);
        View layout = LayoutInflater.from(activity).inflate(R.layout.op_download_update_dlg_layout, null);
        builder.setView(layout);
        builder.setCancelable(false);

        mDialogTitle = (TextView) layout.findViewById(R.id.title);
        mDialogMessage = (TextView) layout.findViewById(R.id.message);
        mDownloadProgressBar = (ProgressBar) layout.findViewById(R.id.progress_bar);
        mInstallProgressBar = (ProgressBar) layout.findViewById(R.id.install_progress_bar);
        mDownloadFileSizeTv = (TextView) layout.findViewById(R.id.size_tv);
        mDownloadPercentTv = (TextView) layout.findViewById(R.id.percent_text);

        mDownloadUpdateDlg = builder.create();
        if (!activity.isFinishing()) {
            LogUtil.d(TAG, "isFinishing");
            mDownloadUpdateDlg.show();
        }
    }

    /**
     * Hides the download views, shows the install spinner, and posts MSG_SILENT_INSTALL to run
     * installApk after 3000 ms.
     */
    private void showInstallDialogUI() {
        mDialogTitle.setText(mContext.getString(R.string.op_install_update_title));
        mDialogMessage.setText(mContext.getString(R.string.op_install_update_msg));
        mDownloadProgressBar.setVisibility(View.INVISIBLE);
        mDownloadFileSizeTv.setVisibility(View.INVISIBLE);
        mDownloadPercentTv.setVisibility(View.INVISIBLE);
        mInstallProgressBar.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessageDelayed(MSG_SILENT_INSTALL, 3000);
    }

    /**
     * Requires mCheckUpdateResult because the retry reuses its download URL. Retry with no network
     * shows a toast and keeps this dialog open; otherwise it reopens the download dialog and
     * restarts the download.
     */
    private void showDownloadErrorDialog() {
        LogUtil.i(TAG, "showDownloadErrorDialog");

        if ((mDownloadFailDlg != null && mDownloadFailDlg.isShowing()) || mCheckUpdateResult == null
                || weakActivity == null) {
            LogUtil.d(TAG, "weakActivity/mDownloadFailDlg... == null");
            return;
        }

        Activity activity = weakActivity.get();
        if (activity == null) {
            Log.e(TAG, "This activity has been destroyed ! ");
            return;
        }

        OPAlertDialog.Builder builder = new OPAlertDialog.Builder(activity);
        View layout = LayoutInflater.from(activity).inflate(R.layout.op_download_error_dlg_layout, null);
        builder.setView(layout);
        builder.setCancelable(false);

        OPButton btn = (OPButton) layout.findViewById(R.id.retry_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UpdateUtil.isNetworkAvailable(mContext)) {
                    Toast.makeText(mContext, mContext.getString(R.string.op_check_network_not_available), Toast.LENGTH_SHORT).show();
                    return;
                }

                mDownloadFailDlg.dismiss();
                showUpgradeDownloadDialog();
                downThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DownloadTask.setDownLoadStatusListener(UpdateMainlandUtil.this);
                        DownloadTask.doDownload(mCheckUpdateResult.sourceUrl, mSaveDownloadPath);
                    }
                });
                downThread.start();
            }
        });

        mDownloadFailDlg = builder.create();
        if (!activity.isFinishing()) {
            mDownloadFailDlg.show();
        }
    }

    /**
     * Closes the dialogs and clears pending messages, then interrupts the download thread.
     * Interrupting only sets the thread's flag; whether the download stops depends on
     * DownloadTask.
     */
    public void activityOnDestroy() {
        Log.d(TAG, "activityOnDestroy()");

        safelyCloseDialog();

        if (downThread != null) {
            downThread.interrupt();
        }
    }

}
