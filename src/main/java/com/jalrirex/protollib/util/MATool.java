/*
 * Builds analytics records for page actions, page durations, errors and client sessions. Each
 * record is encoded as a protobuf message, wrapped in an angmar_common envelope and passed to
 * CdtvSocketService; action records are also passed as Properties to m.a. initialize fills the
 * static configuration and must run first, because every record reads mApplication for the device
 * id. getInstance supplies the shared object and creates the session id on first use, and each
 * send method runs only while flag is true. The pause and stop hooks start a one-second counter
 * that stopTime resets.
 */
package com.jalrirex.protollib.util;

import android.app.Application;
import android.content.Context;

import com.jalrirex.protollib.model.DeviceInfo;
import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.protobuf.AngmarCommon;
import com.jalrirex.protollib.protobuf.MobileAnalysis;
import com.jalrirex.protollib.service.CdtvSocketService;
import com.google.gson.Gson;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.f;
import com.tencent.stat.m;

import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class MATool {
    /**
     * Copied into the appkey field of every protobuf record built here; initialize replaces it.
     */
    private static String APP_KEY = "YOUR_APP_KEY";


    /**
     * Static and shared by every record; getInstance sets it to a random UUID when it creates the
     * single instance.
     */
    private static String sessionid = null;
    /**
     * Checked at the top of each send method; nothing in this class sets it to false.
     */
    static boolean flag = true;
    private static MATool instance = null;
    public static Application mApplication = null;
    /**
     * Read as seconds by getSystemTime, which multiplies it by 1000 before adding it to the local
     * clock.
     */
    public static long mTimeDifference = 0L;
    public static String SERVER_IP = "203.0.113.10";
    public static int SERVER_PORT = 3333;
    /**
     * Sent as the user_gps field of the device info in client session records.
     */
    public static String location = "";
    /**
     * Numeric text that stringToInt turns into the userId of each record; "0" is used when no user
     * is given.
     */
    public static String mUserId = "0";
    public static int CHANNEl_ID = 1000;

    public static String MTA_KEY = "";

    /**
     * Stores every argument in the static fields, with serverTime going into mTimeDifference
     * unchanged. A userId that ObjTool.isNotNull rejects (null, blank or "null") becomes "0".
     * initMTAConfig runs last, after mApplication and the keys it reads are set.
     */
    public static void initialize(Application mApplication,long serverTime,String appkey,
                                  String ip,int port,String location,String userId,String MTAKEY,int channelId){
        MATool.mApplication = mApplication;
        MATool.mTimeDifference = serverTime;
        APP_KEY = appkey;
        SERVER_IP = ip;
        SERVER_PORT = port;
        MATool.location = location;
        MTA_KEY = MTAKEY;
        CHANNEl_ID = channelId;
        if(ObjTool.isNotNull(userId)){
            mUserId = userId;
        }else{
            mUserId = "0";
        }
        initMTAConfig(true);
    }
    public static final int ONE_SESSION_TIME = 30;

    /**
     * Drives backstageTime; the TimerTask runs on the Timer's own thread, not on the caller's.
     */
    private Timer timer = null;
    int backstageTime = 0;


    private static void initMTAConfig(boolean debug){
        if(debug){
            f.b(mApplication, MTA_KEY); // 设置 mta 上报的 appkey
            f.c(mApplication, "" + CHANNEl_ID); // 设置 mta 应用发布渠道
            f.a(true); // 打开mta debug调试
            f.a(StatReportStrategy.INSTANT);	// 设置统计策略
        }else{
            f.a(false); // 关闭 mta debug调试
            f.d(true);//启用异步 线程上报  开启后在ui线程不会进行上报操作
            f.a(StatReportStrategy.APP_LAUNCH); // 发送策略
        }
    }

    public MATool() {
        super();
    }

    /**
     * Local milliseconds shifted by the server offset: with mTimeDifference 3, a local reading of
     * 1000 gives 4000.
     */
    public static long getSystemTime() {
        return System.currentTimeMillis() + MATool.mTimeDifference * 1000L;
    }

    /**
     * 客户端数据埋点接口实例
     */
    public synchronized static MATool getInstance(){
        // The first call creates the instance and a new random session id; later calls return both
        // unchanged, so one session id covers the process unless setSessionid replaces it.
        // synchronized keeps two threads from each creating an instance and an id.
        if(!ObjTool.isNotNull(instance)){
            instance = new MATool();
            sessionid = UUID.randomUUID().toString();
        }
        return instance;
    }

    public int getBackstageTime() {
        return backstageTime;
    }

    public void setBackstageTime(int backstageTime) {
        this.backstageTime = backstageTime;
    }

    /**
     * stopTime runs first and cancels any earlier timer, so only one task increments the counter.
     * With delay 0 and period 1000 the first tick is immediate: the counter reads 1 at once and 3
     * after about two seconds.
     */
    public void startTime() {
        stopTime();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                backstageTime += 1;
            }
        }, 0, 1000);
    }

    /**
     * Does nothing before the first startTime. The timer reference is kept after cancel, so later
     * calls cancel it again and still reset the counter to 0.
     */
    public void stopTime() {
        if (ObjTool.isNotNull(timer)) {
            timer.cancel();
            setBackstageTime(0);
        }
    }

    public String getSessionid() {
        return sessionid;
    }

    /**
     * sessionid is static, so this replaces the id in every later record, not only for this
     * object.
     */
    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }


    public static void onResumeCdtv(Context context){
        m.b(context);
    }

    /**
     * 退到后台
     */

    public static void onStopCdtv(Context context){
        // The context is not used; the counter starts only when ProtoUtil.isAppOnForeground
        // reports that the app is not in the foreground.
        if(!ProtoUtil.isAppOnForeground()){
            MATool.getInstance().startTime();
            LogUtils.e("后台onStop");
        }

    }

    /**
     * Replaces the global user id first, so this record and every later one carries userID, or "0"
     * when it is absent. It then restarts the counter and sends a pageview record that starts at
     * the caller's datetime and ends now.
     */
    public static void onPauseCdtv(Context context, final String pagename, String datetime, String userID){
        if(ObjTool.isNotNull(userID)){
            mUserId = userID;
        }else{
            mUserId = "0";
        }
        MATool.getInstance().startTime();
        LogUtils.e("锁屏onPause");
        getInstance().sendActionAddTimeLog(context,pagename,"pageview","",datetime,mUserId);

        m.c(context);
    }

    /**
     * 5、行为日志
     *
     * @param context :是哪一个activity传过来的
     * @param pagename : 当前正在加载的页面
     * @param action :现在的行为，例如资讯中的“click”
     * @param extendinfo :json格式的扩展数据
     */
    public void sendActionLog(Context context,String pagename,String action,
                              String extendinfo){
        // In the protobuf record, each text argument that ObjTool.isNotNull rejects becomes "".
        // The envelope carries request "action_log", type "mobile_analysis" and response 0. The
        // same fields also go into Properties, which are passed with action to m.a.
        if (flag) {
            String pagenameValue = (!ObjTool.isNotNull(pagename)) ? "" : pagename;
            String actionValue = (!ObjTool.isNotNull(action)) ? "" : action;
            String extendinfoValue = (!ObjTool.isNotNull(extendinfo)) ? "" : extendinfo;

            // stringToInt(mUserId) is evaluated inside this builder chain, so a non-numeric user
            // id throws here and neither destination receives the record.
            MobileAnalysis.action_log action_log = MobileAnalysis.action_log.newBuilder()
                    .setAppkey(APP_KEY)
                    .setDatetime(getTime()).setUuid(PhoneTool.getDeviceId(mApplication))
                    .setSessionid(getSessionid()).setUserId(stringToInt(mUserId))
                    .setPagename(pagenameValue).setExtendinfo(extendinfoValue).setAction(actionValue)
                    .setCtx(context.getClass().getName()).build();
            AngmarCommon.angmar_common common = AngmarCommon.angmar_common
                    .newBuilder().setMsgData(action_log.toByteString())
                    .setMsgRequest("action_log").setMsgResponse(0)
                    .setMsgType("mobile_analysis").build();

            // These properties take the raw arguments: the "" + prefix turns a null pagename or
            // extendinfo into the text "null", while the protobuf above holds "". The user id goes
            // in as an Integer.
            Properties pro = new Properties();
            pro.put("ctx", context.getClass().getName());
            pro.put("datetime", getTime());
            pro.put("extendinfo", ""+extendinfo);
            pro.put("pagename", "" + pagename);
            pro.put("sessionid", getSessionid());
            pro.put("userId",stringToInt(mUserId));
            pro.put("uuid",PhoneTool.getDeviceId(mApplication));

            m.a(context, action, pro);

            // A send failure is printed and swallowed, so callers never see it; m.a has already
            // been called by this point.
            try {
                CdtvSocketService.getService().sendMessage(common);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 行为日志：标签为 label，扩展数据为点击信息
     */
    public void sendActionLog(Context context, OnClickInfo clickInfo, Object content, String action, String label){
        // Writes the label into the caller's clickInfo, then passes the label as the page name and
        // clickInfo's JSON as extendinfo.
        clickInfo.setLabel(label);
        sendActionLog(context, label, action, JSONHelper.toJSON(clickInfo));
    }

    /**
     * Keeps the first ten digits of the shifted millisecond clock, which gives whole seconds while
     * the value has 13 digits: 1234567890123 becomes "1234567890".
     */
    private String getTime(){
        String time = ""+getSystemTime();
        if(ObjTool.isNotNull(time) && time.length()>10){
            time = time.substring(0, 10);
        }
        return time;
    }

    /**
     * Follows the same path as sendActionLog, but as a duration: datetime is the caller's start
     * time and end_datetime is getTime() at sending. The protobuf takes the userId argument and
     * the Properties take mUserId; onPauseCdtv sets mUserId to the same value just before calling,
     * so the two match on that path.
     */
    private void sendActionAddTimeLog(Context context, String pagename, String action,
                                      String extendinfo, String datetime,String userId) {
        if (flag) {
            String pagenameValue = (!ObjTool.isNotNull(pagename)) ? "" : pagename;
            String actionValue = (!ObjTool.isNotNull(action)) ? "" : action;
            String extendinfoValue = (!ObjTool.isNotNull(extendinfo)) ? "" : extendinfo;

            MobileAnalysis.action_log action_log = MobileAnalysis.action_log.newBuilder()
                    .setAppkey(APP_KEY)
                    .setDatetime(datetime).setEndDatetime(getTime()).setUuid(PhoneTool.getDeviceId(mApplication))
                    .setSessionid(getSessionid()).setUserId(stringToInt(userId))
                    .setPagename(pagenameValue).setExtendinfo(extendinfoValue).setAction(actionValue)
                    .setCtx(context.getClass().getName()).build();
            AngmarCommon.angmar_common common = AngmarCommon.angmar_common
                    .newBuilder().setMsgData(action_log.toByteString())
                    .setMsgRequest("action_log").setMsgResponse(0)
                    .setMsgType("mobile_analysis").build();

            Properties pro = new Properties();
            pro.put("ctx", context.getClass().getName());
            // Properties extends Hashtable, which rejects null values, so datetime and extendinfo
            // must not be null here; onPauseCdtv passes "" as extendinfo.
            pro.put("datetime", datetime);
            pro.put("end_datetime", getTime());
            pro.put("extendinfo", extendinfo);
            pro.put("pagename", "" + pagename);
            pro.put("sessionid", getSessionid());
            pro.put("userId",stringToInt(mUserId));
            pro.put("uuid",PhoneTool.getDeviceId(mApplication));
            m.a(context, action, pro);

            try {
                CdtvSocketService.getService().sendMessage(common);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 9、错误日志
     * @param ctx :代码位置。一般是类名 + 函数名
     * @param errmsg :错误消息
     */
    public void sendErrorLog(String ctx, String errmsg){
        // Unlike getTime, the datetime here is the local clock in seconds without mTimeDifference.
        // Error records go only to the socket service, not to m.a.
        if (flag) {
            errmsg = (!ObjTool.isNotNull(errmsg)) ? "" : errmsg;
            ctx = (!ObjTool.isNotNull(ctx)) ? "" : ctx;
            MobileAnalysis.error_log error_log = MobileAnalysis.error_log
                    .newBuilder().setAppkey(APP_KEY)
                    .setDatetime(System.currentTimeMillis()/1000+"")
                    .setUuid(PhoneTool.getDeviceId(mApplication)).setSessionid(getSessionid())
                    .setUserId(stringToInt(mUserId)).setErrmsg(errmsg).setCtx(ctx).build();
            AngmarCommon.angmar_common common = AngmarCommon.angmar_common
                    .newBuilder().setMsgData(error_log.toByteString())
                    .setMsgRequest("error_log").setMsgResponse(0)
                    .setMsgType("mobile_analysis").build();
            try {
                CdtvSocketService.getService().sendMessage(common);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1、客户端session统计
     * @param context上下文
     */
    public void sendClientSession(Context context){
        // Reads the app version, device id and device info through the given context rather than
        // mApplication, and sends CHANNEl_ID as the channel.
        if (flag) {
            MobileAnalysis.client_session client_session = MobileAnalysis.client_session
                    .newBuilder().setAppkey(APP_KEY)
                    .setAppVersion(PhoneTool.getApplicationVersion(context)).setChannel(CHANNEl_ID)
                    .setDatetime(getTime()).setDeviceInfo(getPhoneInfo(context))
                    .setUuid(PhoneTool.getDeviceId(context)).setSessionid(getSessionid())
                    .setUserId(stringToInt(mUserId)).build();
            AngmarCommon.angmar_common common = AngmarCommon.angmar_common
                    .newBuilder().setMsgData(client_session.toByteString())
                    .setMsgRequest("client_session").setMsgResponse(0)
                    .setMsgType("mobile_analysis").build();
            try {
                CdtvSocketService.getService().sendMessage(common);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 得到手机基本信息
     * @return 设备信息的json串
     */
    private String getPhoneInfo(Context context){
        // The resolution is width_height in pixels, such as 1080_1920; Gson serialises the
        // DeviceInfo to JSON, which is stored as text in the session record.
        DeviceInfo info = new DeviceInfo();
        info.setDevice_number(PhoneTool.getDeviceId(context));
        info.setMobile_model(PhoneTool.getPhoneModel());
        info.setMobile_resolution(PhoneTool.getDMWidth(context)+"_"+PhoneTool.getDMHeight(context));
        info.setNetwork_operator(NetWorkUtil.getProviderId(context));
        info.setNetwork_operator_name(NetWorkUtil.getProvider(context));
        info.setNetwork_type(NetWorkUtil.getCurrentNetworkType(context));
        info.setOperate_system("Android");
        info.setSystem_version(PhoneTool.getPhoneVersion());
        info.setUser_gps(location);
        info.setIp(NetWorkUtil.getlocalip(context));
        return new Gson().toJson(info);
    }

    /**
     * String转int
     */
    public static int stringToInt(String str){

        // Integer.valueOf throws NumberFormatException on null or non-numeric text; initialize and
        // onPauseCdtv turn an absent id into "0" before it gets here.
        return Integer.valueOf(str);
    }


}
