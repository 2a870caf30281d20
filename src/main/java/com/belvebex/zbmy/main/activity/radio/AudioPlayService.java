/*
 * Keeps one vitamio MediaPlayer playing a radio stream in the background. It is driven by start
 * commands that carry a flag and by broadcasts from its notification and from widgets.
 * onStartCommand uses the url, flag and isLiving extras to decide between starting a new stream
 * and acting on the current one. A new stream goes through startPlayback: initPlayer,
 * prepareSource, a timer, then prepareAsync. Otherwise the current stream is resumed, paused,
 * moved or stopped. The url, playing and liveType fields are shared by the start path,
 * ActionReceiver and the notification builder, and pausing or destroying sends a viewing log built
 * from the AudiocastInfo extra.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.activity.WelcomeActivity;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.AudiocastInfo;
import com.belvebex.zbmy.main.model.LivecastInfo;
import com.belvebex.zbmy.main.model.RelivecastInfo;
import com.belvebex.zbmy.main.util.DateUtils2;
import com.belvebex.zbmy.main.util.PageTracker;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;

import io.vov.vitamio.MediaPlayer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述：播放广播service
 */
public class AudioPlayService extends Service implements
        MediaPlayer.OnCompletionListener {

    /***播放广播*/
    public static final String ACTION_AUDIO_PLAY = "com.mytv.audio_play";
    /***拖动进度*/
    public static final String ACTION_AUDIO_PLAY_ONE = "com.zbmy.audio_play_one";
    /***广播暂放恢复放*/
    public static final String ACTION_STATUS_START = "com.zbmy.cando.UPDATA_STATUS_START";
    /***小插件播放开始*/
    public static final String ACTION_WIDGET_START = "com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_START";
    /***小插件播放停止*/
    public static final String ACTION_WIDGET_STOP = "com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_STOP";
    /***service暂停播放*/
    public static final String ACTION_SERVICE_PAUSE = "com.zbmy.cando.AUDIO_SERVICE_PAUSE";
    /***小插件播放暂停*/
    public static final String ACTION_WIDGET_PAUSE = "com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_PAUSE";
    /***状态改变*/
    public static final String ACTION_STATUS = "com.zbmy.cando.UPDATA_STATUS";

    private static final String TAG = "LocalMusicService";

    /**
     * Created in onCreate and reused for every stream; stopPlayback and prepareSource reset it
     * instead of replacing it.
     */
    MediaPlayer mediaPlayer;// 此service的播放器

    private Timer progressTimer;// 更新进度timer

    private TimerTask progressTask;// 更新进度task

    private Timer statusTimer;// 更新状态timer

    private TimerTask statusTask;// 更新状态task

    private ActionReceiver actionReceiver;// 集成此activity的通信receiver

    private Uri dataUri;

    /**
     * Every showNotification call posts under this one id, so each call replaces the previous
     * notification rather than adding another, and cancel removes the only one.
     */
    private final int NOTIFICATION_ID = 987654321;

    NotificationManager notificationManager;

    private int progressPosition;

    private int progressDuration;

    /**
     * Url of the stream now loaded. onStartCommand compares the incoming "url" extra with it to
     * tell a new stream from a command on the current one, and every broadcast copies it so
     * receivers can match the item.
     */
    String url;

    /**
     * The service's own view of whether audio is running; the toggle, pause and resume paths read
     * it to choose between pause and start, so any new path that starts or pauses the player has
     * to update it too.
     */
    protected boolean playing = false;

    public String title = "";
    public String description = "";
    public String coverUrl = "";
    private int liveType = 0;// 直播还是回播
    private long endTime = 0;
    long startTime = 0;
    private String audioUrl = "";

    /**
     * Replaced on every onStartCommand from the "audiocastInfo" extra, and becomes null if that
     * extra is absent, which silently turns off sendPlayLog.
     */
    private AudiocastInfo castInfo;

    public AudioPlayService() {
    }

    @Override
    public void onCreate() {
        // Until a start command supplies "content", the notification shows the application label
        // as its description.
        description = CustomApplication.appLabel;
        coverUrl = CustomApplication.appLabel ;

        mediaPlayer = new MediaPlayer(this);
        mediaPlayer.setOnCompletionListener(this);

        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setBufferSize(1);

        // 注册需要集成的通信接口
        actionReceiver = new ActionReceiver();
        // These actions come from the notification buttons, widgets and other screens. The
        // service's own broadcasts use the same actions, so they reach this receiver as well.
        IntentFilter intentFilter10 = new IntentFilter();
        intentFilter10.addAction(ACTION_WIDGET_START);
        intentFilter10.addAction(ACTION_WIDGET_STOP);
        intentFilter10.addAction(ACTION_AUDIO_PLAY_ONE);
        intentFilter10.addAction(ACTION_STATUS);
        intentFilter10.addAction(ACTION_SERVICE_PAUSE);
        registerReceiver(actionReceiver, intentFilter10);

        // Picks the status-bar icon for the build theme; any themeIndex outside 1 to 6 keeps the
        // field's default small launcher icon.
        switch (CustomApplication.themeIndex) {
            case 1:
                notificationIcon = R.drawable.ic_launcher_small;
                break;
            case 2:

                notificationIcon = R.drawable.ic_launcher_small_zizhou;
                break;
            case 3:
                notificationIcon = R.drawable.ic_launcher_small_pingwu;
                break;
            case 4:
                notificationIcon = R.drawable.ic_launcher_small_beichuan;
                break;
            case 5:
                notificationIcon = R.drawable.ic_launcher_small_zitong;
                break;
            case 6:
                notificationIcon = R.drawable.ic_launcher_small_yanting;
                break;
        }
    }

    /**
     * Field initializers run in the constructor, before onCreate, so this default is already set
     * when the theme switch above runs.
     */
    private int notificationIcon = R.drawable.ic_launcher_small;


    /**
     * Rebuilds the whole notification on each call. The second int is the status-bar icon,
     * playButton is the drawable shown on the play/pause button, and the title also serves as
     * ticker text.
     */
    void showNotification(String logo, int NOTIFICATION_ID, int notificationId,
                          int playButton, String title, String description) {
        notificationManager = (NotificationManager) this
                .getSystemService(NOTIFICATION_SERVICE);
        Notification notification = new Notification(notificationId, title,
                System.currentTimeMillis());
        // FLAG_INSISTENT is set on the notification here.
        notification.flags |= Notification.FLAG_INSISTENT;

        RemoteViews rv = new RemoteViews(getPackageName(),
                R.layout.notification_play);
        rv.setTextViewText(R.id.tv_title, title);
        rv.setTextViewText(R.id.tv_desc, description);
        rv.setImageViewResource(R.id.imageview_notification_play, playButton);
        switch (CustomApplication.themeIndex) {
            case 1:
                rv.setImageViewResource(R.id.iv_icon, com.jalrirex.protollib.R.drawable.ic_launcher);
                break;
            case 2:
                rv.setImageViewResource(R.id.iv_icon, R.drawable.ic_launcher_zizhou);
                break;
            case 3:
                rv.setImageViewResource(R.id.iv_icon, R.drawable.ic_launcher_pingwu);
                break;
            case 4:
                rv.setImageViewResource(R.id.iv_icon, R.drawable.ic_launcher_beichuan);
                break;
            case 5:
                rv.setImageViewResource(R.id.iv_icon, R.drawable.ic_launcher_zitong);
                break;
            case 6:
                rv.setImageViewResource(R.id.iv_icon, R.drawable.ic_launcher_yanting);
                break;
        }
        // When another app is on top, tapping the body of the notification opens WelcomeActivity;
        // when this app is already in front, no tap action is attached to the body.
        if (!isAppInForeground(this)) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
                    0);
            rv.setOnClickPendingIntent(R.id.layout_notify, pIntent);
        }
        // The play/pause button does not call the player directly: it broadcasts ACTION_STATUS,
        // which ActionReceiver turns into a pause or a resume based on the playing flag.
        Intent intent = new Intent();
        intent.setAction(ACTION_STATUS);
        if (url != null) {
            intent.putExtra("url", url);
        }
        PendingIntent pi = PendingIntent.getBroadcast(getBaseContext(), 0,
                intent, 0);
        rv.setOnClickPendingIntent(R.id.imageview_notification_play, pi);

        // The close button broadcasts ACTION_WIDGET_STOP, which ActionReceiver handles by calling
        // stopPlayback.
        Intent intent1 = new Intent();
        intent1.setAction(ACTION_WIDGET_STOP);
        if (url != null) {
            intent1.putExtra("url", url);
        }
        PendingIntent pi1 = PendingIntent.getBroadcast(getBaseContext(), 0,
                intent1, 0);
        rv.setOnClickPendingIntent(R.id.imageview_notification_close, pi1);

        notification.contentView = rv;
        notificationManager.notify(NOTIFICATION_ID, notification);

    }

    /**
     * Reports true only when the package of the top activity in the most recent running task
     * equals this app's package.
     */
    private boolean isAppInForeground(Context pContex) {

        LogUtils.e(TAG + " inside isRunningForeground " + pContex);

        ActivityManager activityManager = (ActivityManager) pContex
                .getSystemService(ACTIVITY_SERVICE);
        // The code reads the first entry of the returned list without checking its size.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo task = tasks.get(0);

        String topActivity = task.topActivity.getPackageName();

        LogUtils.e(TAG + " inside isRunningForeground " + topActivity);

        if (TextUtils.isEmpty(topActivity)) {
            return false;
        }
        if (topActivity.equals(this.getPackageName())) {
            return true;
        }

        return false;
    }

    /**
     * Logs the viewing session before the player is stopped, then cancels the notification and
     * timers. stopPlayback resets the player before release frees it, and the receiver is
     * unregistered last.
     */
    @Override
    public void onDestroy() {
        sendPlayLog();
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        if (progressTask != null)
            progressTask.cancel();
        if (progressTimer != null)
            progressTimer.cancel();
        if (statusTimer != null)
            statusTimer.cancel();
        if (mediaPlayer != null) {
            LogUtils.e("调用了Stop++=1");
            // stopPlayback also broadcasts ACTION_WIDGET_STOP so widgets show the stopped state,
            // and calls stopSelf again, which the service's own stop path relies on.
            stopPlayback();
            mediaPlayer.release();

        }

        unregisterReceiver(actionReceiver);
    }


    /**
     * Translates broadcast actions into player operations. It runs on the main thread and shares
     * the playing and url fields with onStartCommand.
     */
    private class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (ACTION_AUDIO_PLAY_ONE.equals(action)) {
                // Here "pos" is a percentage, unlike flag 3 in onStartCommand, which takes an
                // absolute position. With a duration of 200000 and pos 25, the seek target is
                // 200000 * 25 / 100 = 50000.
                int pos = (intent.getExtras()).getInt("pos");
                LogUtils.e("progress_sercice===" + pos);

                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(mediaPlayer.getDuration() * pos
                            / 100);
                }

            } else if (ACTION_STATUS.equals(action)) {
                if (mediaPlayer != null) {
                    // The notification is rebuilt before the state flips: while playing it
                    // switches to the play icon and pauses, and otherwise it switches to the pause
                    // icon and resumes.
                    if (playing == true) {
                        showNotification(coverUrl, NOTIFICATION_ID,
                                notificationIcon, R.drawable.tz_play_yp, title,
                                description);

                        pausePlayback();
                        playing = false;
                    } else {
                        showNotification(coverUrl, NOTIFICATION_ID,
                                notificationIcon, R.drawable.tz_pause_yp, title,
                                description);

                        if (mediaPlayer != null) {
                            mediaPlayer.start();
                            playing = true;
                        }
                        // Only the resume branch broadcasts ACTION_WIDGET_START; the pause branch
                        // relies on the ACTION_WIDGET_PAUSE broadcast sent from pausePlayback.
                        Intent intent3 = new Intent();
                        intent3.setAction(ACTION_WIDGET_START);

                        if (url != null) {
                            intent3.putExtra("url", url);
                        }
                        sendBroadcast(intent3);
                    }
                }
            } else if (ACTION_WIDGET_STOP.equals(action)) {
                // Ends the service entirely, not just the audio, because stopPlayback calls
                // stopSelf.
                stopPlayback();
            } else if (ACTION_SERVICE_PAUSE.equals(action)) {
                // Ignored unless audio is playing, so repeated pause requests send no extra
                // broadcasts or notifications.
                if (playing) {
                    playing = false;
                    pausePlayback();
                    showNotification(coverUrl, NOTIFICATION_ID,
                            notificationIcon, R.drawable.tz_play_yp, title,
                            description);
                    Intent intent1 = new Intent();
                    intent1.setAction(ACTION_WIDGET_PAUSE);
                    if (url != null) {
                        intent1.putExtra("url", url);
                    }
                    sendBroadcast(intent1);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from a sticky restart; returning 0 keeps the current state and
        // neither reads nor changes any field.
        if (intent == null) {
            return 0;
        }
        castInfo = (AudiocastInfo) intent.getSerializableExtra("audiocastInfo");
        int flag = intent.getIntExtra("flag", -1);
        LogUtils.e("收到指令++++++++++++++++++++++:" + flag);

        String videoProurl = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        if (intent.hasExtra("content")) description = intent.getStringExtra("content");
        // liveType 2 later makes startPlayback run the status timer instead of the progress timer.
        liveType = intent.getIntExtra("isLiving", 0);

        // For isLiving 0 or 2 with flag 1, a new stream starts only when the url differs from the
        // loaded one. The same url falls through to the switch, where case 1 resumes playback.
        if ((0 == liveType || 2 == liveType) && flag == 1) {// 直播正常播放
            // Only this branch records startTime, endTime and audioUrl; other start paths keep
            // their previous values.
            if (null == url || !PageTracker.isEqual(url, videoProurl)) {// 更换对象点击
                url = videoProurl;
                playing = true;
                startTime = intent.getLongExtra("startTime", 0);
                endTime = intent.getLongExtra("endTime", 0);
                audioUrl = intent.getStringExtra("audioUrl");
                startPlayback(url);
                return START_STICKY;
            }
        } else if ((null == url && flag != 2 && flag != 4) || (null != url && !url.equals(videoProurl) && flag == 1)) { // 回播或者点击列表中的item
            // Reached for other isLiving values. It starts a stream when nothing is loaded and the
            // flag is neither 2 nor 4, or when flag 1 names a different url. So with no url
            // loaded, flag 3 starts playback instead of seeking, and flag 2 or 4 falls through to
            // the switch.
            url = videoProurl;
            playing = true;
            startPlayback(url);
            return START_STICKY;
        }
        switch (flag) {
            // 正常播放
            case 1:

                // Resumes only if paused, but reposts the pause-icon notification either way.
                if (!(mediaPlayer == null) && playing == false) {
                    mediaPlayer.start();
                    playing = true;
                }
                showNotification(coverUrl, NOTIFICATION_ID, notificationIcon,
                        R.drawable.tz_pause_yp, title, description);
                break;
            // 当前视频为播放状态---->>暂停状态
            case 2:
                LogUtils.e("收到暂停指令");
                if (playing == true) {

                    pausePlayback();
                    showNotification(coverUrl, NOTIFICATION_ID,
                            notificationIcon, R.drawable.tz_play_yp, title,
                            description);

                    playing = false;
                }
                break;
            // 拖动到指定进度
            case 3:
                // The "progress" extra is an absolute position passed straight to seekTo, not a
                // percentage.
                int position = intent.getExtras().getInt("progress");
                mediaPlayer.seekTo(position);
                break;
            // 当前视频---->>播放完成并释放资源
            case 4:
                LogUtils.e("收到结束指令");
                playing = false;
                LogUtils.e("调用了Stop+++2");
                // Sets playing to false first, because stopPlayback leaves the flag alone.
                stopPlayback();
                break;
            default:
                break;
        }
        // Commands that only pause, resume, seek or stop return the framework default start mode,
        // while commands that start a new stream return START_STICKY.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Order matters: listeners are installed before the source is set, and prepareAsync comes
     * after both. The prepared listener installed in initPlayer is what receives the prepared
     * player.
     */
    public void startPlayback(String progress_url) {

        initPlayer();
        prepareSource(progress_url);
        // A stream with liveType 2 runs the one-second status timer; any other liveType runs the
        // 50 ms progress timer. The timer starts before the player has finished preparing.
        if (2 == liveType) {
            startStatusTimer();
        } else {
            startProgressTimer();
        }

        // prepareAsync实际是将prepare方法异步化，因此使用同步方法prepare会导致ANR
        if (mediaPlayer != null)
            mediaPlayer.prepareAsync();
        // Shows the pause icon straight away, because playing has already been set to true by the
        // caller.
        showNotification("测试", NOTIFICATION_ID, notificationIcon,
                R.drawable.tz_pause_yp, title, description);
    }

    /**
     * Resets the player before setting the new Uri, since a data source can only be set on a
     * player in its idle state.
     */
    private void prepareSource(final String videoProurl) {
        // A null or empty url returns without resetting the player, so the previously loaded
        // source stays in place.
        if (!ObjTool.isNotNull(videoProurl)) {
            return;
        }
        try {

            mediaPlayer.reset();
            dataUri = Uri.parse(videoProurl);
            mediaPlayer.setDataSource(getBaseContext(), dataUri);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // stopSelf only requests the stop, so the rest of startPlayback still runs. Cleanup
            // happens later in onDestroy.
            this.stopSelf();
        } catch (java.lang.SecurityException e) {
            e.printStackTrace();
            this.stopSelf();
        } catch (java.lang.IllegalStateException e) {
            e.printStackTrace();
            this.stopSelf();
        } catch (IOException e) {
            e.printStackTrace();
            this.stopSelf();
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        // Logs the viewing session at each pause, so one stream can produce several logs, one per
        // pause plus one when the service is destroyed.
        sendPlayLog();
        if (mediaPlayer != null) {
            mediaPlayer.pause();

            Intent intent1 = new Intent();
            intent1.setAction(ACTION_WIDGET_PAUSE);
            if (url != null) {
                intent1.putExtra("url", url);
            }
            sendBroadcast(intent1);
        }
    }

    private void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        LogUtils.e("调用了Stop");
        if (mediaPlayer != null) {
            // stop() and reset() run inside a try block with an empty catch, so an exception from
            // the player's current state is swallowed and the notification, broadcast and stopSelf
            // below still run.
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
            } catch (Exception e) {
            }
        }
        cancelNotification();
        Intent intent1 = new Intent();
        intent1.setAction(ACTION_WIDGET_STOP);
        if (url != null) {
            intent1.putExtra("url", url);
        }
        sendBroadcast(intent1);

        // Any caller of stopPlayback, including the notification's close button, ends the service.
        stopSelf();
    }

    /**
     * Creates a player only if none exists, then installs new prepared, error and completion
     * listeners bound to this service on each call.
     */
    public void initPlayer() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer(this);
                mediaPlayer.setScreenOnWhilePlaying(true);

            }

            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnErrorListener(new ErrorListener(this));
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            playing = false;
            Toast.makeText(this, "不能播放", Toast.LENGTH_SHORT).show();
            // On failure, listeners receive ACTION_AUDIO_PLAY with pos -1, the same signal
            // onCompletion sends at the end of a stream.
            Intent intent = new Intent();
            intent.putExtra("pos", -1);
            if (url != null) {
                intent.putExtra("url", url);
            }
            intent.setAction(ACTION_AUDIO_PLAY);
            sendBroadcast(intent);
            stopSelf();
        }

    }

    /**
     * 开始更新进度,与prepareAsync绑定在一起
     */
    public void startProgressTimer() {
        // Timer.cancel discards every task still scheduled on the old timer, so only one progress
        // task keeps running after a restart.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressTimer = new Timer();
        progressTask = new ProgressTask(this);
        // Runs the progress task immediately and then every 50 ms on the timer's background
        // thread.
        progressTimer.schedule(progressTask, 0, 50);
    }

    /**
     * 开始更新状态,与prepareAsync绑定在一起
     */
    public void startStatusTimer() {
        if (statusTimer != null) {
            statusTimer.cancel();
            statusTimer = null;
        }
        statusTimer = new Timer();
        Intent intent = new Intent();
        // StatusTask receives a fresh, empty Intent.
        statusTask = new StatusTask(this, intent);
        // Runs the status task immediately and then once per second.
        statusTimer.schedule(statusTask, 0, 1 * 1000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound; all control goes
        // through start intents and broadcasts.
        return null;
    }

    /**
     * Formats epoch milliseconds as 14 digits (year, month, day, 24-hour hour, minute, second) in
     * the device's default time zone, creating a new formatter on each call.
     */
    public static String formatTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(time);
        String startDate = formatter.format(date);

        return startDate;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Resets the finished player so it can take a new source, then tells listeners with pos -1
        // that playback has ended.
        mp.reset();
        Intent intent = new Intent();
        intent.putExtra("pos", -1);
        intent.setAction(ACTION_AUDIO_PLAY);
        if (url != null) {
            intent.putExtra("url", url);
        }
        sendBroadcast(intent);
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }

        // Ends the service after the stream finishes, so the next item needs a new start command.
        stopSelf();
    }

    // ---------------广播统计---------------

    private void sendPlayLog() {
        // Logs nothing unless the last start command carried an AudiocastInfo.
        if (castInfo != null) {
            // The server time is turned into a string and cut to its first ten characters for
            // end_time; a string shorter than ten characters would make substring throw.
            String endDate = DateUtils2.ServerTime.getServerTime() + "";

            String loading_length = "0s";
            // An isLive value of 1 sends a live_cast event with a fixed "0s" loading length and an
            // empty video length. Any other value sends a relive_cast event instead.
            if (castInfo.isLive == 1) {
                LivecastInfo Livecast = new LivecastInfo();
                Livecast.cast_type = "radio";
                Livecast.cast_channel_id = castInfo.cast_channel_id;
                Livecast.cast_channel = castInfo.cast_channel;
                Livecast.video_length = "";
                Livecast.loading_length = loading_length;
                Livecast.start_time = castInfo.start_time;
                Livecast.end_time = endDate.substring(0, 10);
                MATool.getInstance().sendActionLog(this, "直播页面",
                        "live_cast", JSONHelper.toJSON(Livecast).toString());
            } else {
                RelivecastInfo reLiveCast = new RelivecastInfo();
                reLiveCast.cast_channel = castInfo.cast_channel;
                reLiveCast.cast_datetime = castInfo.cast_datetime;
                reLiveCast.cast_title = castInfo.cast_title;
                reLiveCast.video_length = castInfo.video_length;
                // The replay record takes loading_length from castInfo, not the local "0s" value
                // used for live streams.
                reLiveCast.loading_length = castInfo.loading_length;
                reLiveCast.start_time = castInfo.start_time;
                reLiveCast.end_time = endDate.substring(0, 10);
                MATool.getInstance().sendActionLog(this, "回放观看",
                        "relive_cast", JSONHelper.toJSON(reLiveCast).toString());
            }
        }
    }
}
