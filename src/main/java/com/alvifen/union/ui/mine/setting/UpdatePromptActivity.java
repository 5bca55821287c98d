/*
 * Shows an update prompt for an UpgradeBean passed in as JSON by launch: confirm opens the update
 * URL in a browser, and cancel closes the dialog. During setup the activity starts and binds
 * DownloadService, and the ServiceConnection stores the binder that startCheckProgress polls on an
 * IO thread. ProgressObserver then writes the percentage onto the confirm button on the main
 * thread, through AndroidScheduler. A level of 1 marks a forced update: cancel is hidden and Back
 * sends the local exit broadcast. onDestroy disposes the polling subscription and unbinds the
 * service.
 */
package com.alvifen.union.ui.mine.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.alvifen.union.APP;
import com.alvifen.union.R;
import com.alvifen.union.base.SplashBaseActivity;
import com.alvifen.union.mvp.model.callbackbean.UpgradeBean;
import com.alvifen.union.ui.update.DownloadService;
import com.alvifen.union.util.BroadcastReceiverManager;
import com.alvifen.union.util.IntentUtils;
import com.alvifen.union.util.ToolUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class UpdatePromptActivity extends SplashBaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_update_content)
    TextView tv_update_content;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_version)
    TextView tv_version;
    /**
     * Parsed from the "update" extra in setcontent; it stays null when that extra parses to null,
     * which onBackPressed checks for.
     */
    private UpgradeBean mUpdate;
    /**
     * Set and cleared only by mConnection; the polling stream skips its ticks while this is null.
     */
    private DownloadService.DownloadBinder mDownloadBinder;
    /**
     * Handed over by ProgressObserver.onSubscribe so that onDestroy can stop the polling.
     */
    private Disposable mDisposable;
    private Context mContext;

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        mContext = this;
    }

    @Override
    protected void setcontent() {
        // Starting the service before binding keeps it running after unbindService in onDestroy;
        // the binding itself is what supplies mDownloadBinder.
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
        bindService(intent, mConnection, BIND_AUTO_CREATE);
        setFinishOnTouchOutside(false);
        // Reverses the Gson serialization done in launch; when it yields null both buttons are
        // disabled and the rest of setup is skipped, so user clicks do not reach the uses of
        // mUpdate in onClick.
        mUpdate = new Gson().fromJson(getIntent().getStringExtra("update"), UpgradeBean.class);
        if (mUpdate == null) {
            tv_confirm.setEnabled(false);
            tv_cancel.setEnabled(false);
            return;
        }
        if (mUpdate.getLevel() == 1) { //level 1 为强制更新，不显示取消
            tv_cancel.setVisibility(View.GONE);
        }
        tv_version.setText("V" + mUpdate.getVersion());
        // The content is rendered as HTML, so markup in the update text shows as formatting.
        tv_update_content.setText(Html.fromHtml(mUpdate.getContent()));
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_update_prompt;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Removes a previously saved APK with this fixed file name before the update URL
                // is opened.
                IntentUtils.clearApk(UpdatePromptActivity.this, "chinachic.apk");
                // When a browser is found the intent is pinned to that browser's activity;
                // otherwise the system picks a handler for the plain VIEW intent. Both paths set
                // NEW_TASK.
                ResolveInfo browser = ToolUtil.hasBrowser(UpdatePromptActivity.this.mContext);
                if (browser != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(mUpdate.getUrl());
                    intent.setData(content_url);
                    intent.setClassName(browser.activityInfo.packageName, browser.activityInfo.name);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mUpdate.getUrl()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    UpdatePromptActivity.this.mContext.startActivity(intent);
                }
                // After the URL is handed off, cancel is disabled while confirm stays enabled, so
                // the URL can be opened again.
                tv_confirm.setEnabled(true);
                tv_cancel.setEnabled(false);
                break;
        }
    }

    /**
     * 轮询检查下载进度
     *
     * @param taskId 下载任务的id
     */
    private void startCheckProgress(final long taskId) {
        // Polls every 200 ms after a 100 ms delay. takeUntil passes the first value of 100 or more
        // and then completes, and distinct drops values already seen, so readings 10, 10, 25, 100
        // reach onNext as 10, 25, 100, followed by onComplete.
        Observable.interval(100, 200, TimeUnit.MILLISECONDS, Schedulers.io())
                .filter(aLong -> mDownloadBinder != null)
                .map(aLong -> mDownloadBinder.getProgress(taskId))
                .takeUntil(progress -> progress >= 100)
                .distinct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread())
                .subscribe(new ProgressObserver());

    }

    /**
     * 在确认按钮上显示下载进度
     */
    private class ProgressObserver implements Observer<Integer> {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            mDisposable = d;
        }

        @Override
        public void onNext(@NonNull Integer progress) { //记得主线程更新UI
            // Confirm stays disabled for the whole download so it cannot be pressed again;
            // onComplete re-enables it.
            tv_confirm.setEnabled(false);
            tv_confirm.setText("下载中:" + progress + "%");
        }

        @Override
        public void onError(@NonNull Throwable e) { //下载失败
            e.printStackTrace();
            Toast.makeText(UpdatePromptActivity.this, "出错", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
            tv_confirm.setEnabled(true);
            tv_confirm.setText("下载完成");
        }
    }

    /**
     * 启动升级对话框
     */
    public static void launch(Context context, UpgradeBean update) {
        // The bean travels as JSON under the "update" key, which setcontent parses back;
        // NO_ANIMATION suppresses the opening transition.
        Intent intent = new Intent(context, UpdatePromptActivity.class);
        intent.putExtra("update", new Gson().toJson(update));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        unbindService(mConnection);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // For a forced update, Back both finishes this dialog and broadcasts ACTION_EXIT locally,
        // so receivers of that action are told to exit.
        if (mUpdate != null && mUpdate.getLevel() == 1) {
            finish();
            sendExitBroadcast();
        } else {
            super.onBackPressed();
        }
    }

    private void sendExitBroadcast() {
        LocalBroadcastManager.getInstance(APP.getContext()).sendBroadcast(new Intent(BroadcastReceiverManager.ACTION_EXIT));
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // This cast works only when the bound service returns its DownloadBinder within the
            // same process.
            mDownloadBinder = (DownloadService.DownloadBinder) service;
            System.out.println("对了");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the binder makes the polling filter skip ticks until the service connects
            // again.
            mDownloadBinder = null;
            System.out.println("错了");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("------2");
    }

    /**
     * 更新progress的Observer所在线程为UI线程
     */
    public static class AndroidScheduler implements Executor {
        /**
         * Bound to the Looper of the thread that first calls mainThread, so every posted task runs
         * on that thread.
         */
        private final Handler mHandler = new Handler(Looper.myLooper());
        /**
         * Schedulers.from wraps this Executor, so each task RxJava schedules passes through
         * execute and is posted to mHandler.
         */
        private final Scheduler mMainScheduler = Schedulers.from(this);
        private static AndroidScheduler instance;

        private AndroidScheduler() {
        }

        /**
         * Lazily creates one shared instance; it is synchronized so that concurrent first calls
         * cannot build two.
         */
        public synchronized static Scheduler mainThread() {
            if (instance == null) {
                instance = new AndroidScheduler();
            }
            return instance.mMainScheduler;
        }

        @Override
        public void execute(@NonNull Runnable command) {
            mHandler.post(command);
        }
    }

}
