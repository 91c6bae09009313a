/*
 * Keeps per-day usage records (online time, game level, props and coins, and request, show and
 * click counts for three ad kinds) in a JSON map keyed by day string, persisted through GUtils and
 * uploaded through ASCProxy. init resets the counters, loads the stored map, starts a fresh
 * record, starts a Timer that saves every two minutes and posts one upload a minute later;
 * OnLineStatics duration and exit reports add online time and save at once. Each save files a
 * finished day under its own key, adds today's stored time and ad counts into the counters once,
 * and writes today's record back. A successful upload prunes every day but the last saved one.
 */
package com.sollaza.sdk.plugin;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.TimeUtils.OnLineImpl;
import com.sollaza.sdk.TimeUtils.OnLineStatics;
import com.sollaza.sdk.TimeUtils.UserAdData;
import com.sollaza.sdk.utils.GUtils;
import com.sollaza.sdk.verify.ASCProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运营数据对象，负责存储在玩游戏过程中的各种数据
 *
 */
public class ASCUserInfo {

    /**
     * Created on the first getInstance call and held statically, so its fields survive repeated
     * init calls.
     */
    private static ASCUserInfo instance;

    /**
     * userData is the live record for the current day that setters and saves write to;
     * userData_save is today's record read back from storage, and once non-null it marks that
     * merge as done.
     */
    private static UserAdData userData,userData_save;

    /**
     * Map from day string to that day's record as JSON; its text is what gets persisted and
     * uploaded.
     */
    private static JSONObject userJson;

    /**
     * Day string of the latest save; removeDayData keeps only this key.
     */
    private static String daytime;

    /**
     * Online time for the current day: each reported amount plus any time merged from storage.
     */
    private long times_count = 0;

    /**
     * Rows are banner, inters and video (type_ad minus 1); columns are request, show and click
     * (type_pos minus 1), as updateDataParam maps them.
     */
    private int[][] ad_datas = new int[3][3];

    private Timer timer;

    private ASCUserInfo (){

    }

    //创建当天新的数据对象
    private void addNewDayData(Context context){

            // Upload time stays unset, so the next save stamps the record with its day; counters
            // are not touched here.
            userData = new UserAdData();
            userData.setDeviceID(GUtils.getDeviceID(context));
            userData.setAppID(ASCSDK.getInstance().getAppID());
            userData.setChannelID(ASCSDK.getInstance().getCurrChannel());
    }

    public static ASCUserInfo getInstance(){
        if(instance == null){
            instance = new ASCUserInfo();
        }
        return instance;
    }

    /**
     * Falls back to "2000-01-01" when GUtils gives null, and saveUserData treats that value as an
     * unknown date and saves nothing.
     */
    private String getNowTime(){
        Log.d("ASCSDK",  " ===================== day now : " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        String day_now = GUtils.getDataForNow();
        if(day_now == null){
            day_now = "2000-01-01";
        }
        Log.d("ASCSDK",  " ===================== day now : " + day_now);
        return day_now;
    }
    /**
     * Only loads; today's stored counts are added later, on the first save, and userData is
     * replaced by a fresh record.
     */
    private void loadDataForXml(Context context){
        String datas = GUtils.getUserData(context);

        Log.d("ASCSDK", " ===================== loadDataForXml : " + datas);
        // If the stored text fails to parse, it is dropped and the records start afresh.
        if(datas != null){
            try {
                userJson = new JSONObject(datas);
            } catch (JSONException e) {
                e.printStackTrace();
                userJson = new JSONObject();
            }
        }else {
            userJson = new JSONObject();
        }

        addNewDayData(context);
    }

    /**
     * Only the listed keys are copied, so app and channel IDs are not read back. If a value has
     * the wrong type, the JSONException ends the loop and the record keeps only the keys read
     * before it.
     */
    private UserAdData parserJsonToBean(JSONObject json){
        if(json == null){
            return null;
        }

        UserAdData data = new UserAdData();

        Iterator<String> iterator= json.keys();
        try {
            while (iterator.hasNext()) {
                String key = iterator.next();
                switch (key){

                    case "deviceID":
                        data.setDeviceID(json.getString(key));

                        break;
                    case "uploadTime":
                        data.setUploadTime(json.getString(key));

                        break;
                    case "onlineTime":
                        data.setOnlineTime(json.getLong(key));
                        break;

                    case "gameLevels":
                        data.setGameLevels(json.getInt(key));
                        break;
                    case "gameProps":
                        data.setGameProps(json.getInt(key));
                        break;
                    case "gameCoinNum":
                        data.setGameCoinNum(json.getInt(key));
                        break;

                    case "bannerTotalRequest":
                        data.setBannerTotalRequest(json.getInt(key));
                        break;
                    case "bannerShowNum":
                        data.setBannerShowNum(json.getInt(key));
                        break;
                    case "bannerClickNum":
                        data.setBannerClickNum(json.getInt(key));
                        break;

                    case "intersTotalRequest":
                        data.setIntersTotalRequest(json.getInt(key));
                        break;
                    case "intersShowNum":
                        data.setIntersShowNum(json.getInt(key));
                        break;
                    case "intersClickNum":
                        data.setIntersClickNum(json.getInt(key));
                        break;

                    case "videoTotalRequest":
                        data.setVideoTotalRequest(json.getInt(key));

                        break;
                    case "videoShowNum":
                        data.setVideoShowNum(json.getInt(key));

                        break;
                    case "videoClickNum":
                        data.setVideoClickNum(json.getInt(key));

                        break;
                    default:
                        break;
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Synchronized because both the Timer thread and the online listener call it. Example: storage
     * holds today with onlineTime 300 and bannerShowNum 4, and this run has reported 60 and one
     * banner show; the first save adds the stored values, giving 360 and 5.
     */
    private synchronized void saveUserData(){
        daytime = getNowTime();
        if( ! daytime.equals("2000-01-01")){
            try {
                // A record begun on an earlier day is stored under that day, and today starts
                // afresh.
                if(userData.getUploadTime() != null && ! userData.getUploadTime().equals(daytime)){
                    userJson.put(userData.getUploadTime(),new JSONObject(userData.toString()));
                    times_count = 0;
                    ad_datas = new int[3][3];
                    addNewDayData(ASCSDK.getInstance().getContext());
                }
                // The key comes either from storage or from this run's previous save; only the
                // first case is merged, since userData_save is null only until then.
                if(userJson.has(daytime)){
                    if(userData_save == null){
                        JSONObject json_oldday = userJson.getJSONObject(daytime);
                        Log.d("ASCSDK",  " ===================== user day save data : " + json_oldday.toString());
                        userData_save = parserJsonToBean(json_oldday);
                        updateDataParam();
                    }
                    userJson.remove(daytime);
                }
                // With nothing stored for today, the first save marks the merge done, so that a
                // later save does not add this run's own snapshot to its counts.
                if(userData_save == null){
                    userData_save = new UserAdData();
                }
                // Stamped once, so the record keeps the day it began; the rollover check above
                // compares against it.
                if(userData.getUploadTime() == null){
                    userData.setUploadTime(daytime);
                }
                if(userData.getAppID() == 0){
                    userData.setAppID(ASCSDK.getInstance().getAppID());
                }

                if(userData.getChannelID() == 0){
                    userData.setChannelID(ASCSDK.getInstance().getCurrChannel());
                }

                // userData.toString() must give JSON text with the keys parserJsonToBean reads,
                // since this text is parsed here and read back after a restart.
                userJson.put(daytime,new JSONObject(userData.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("ASCSDK",  " ===================== saveUserData : " + userJson.toString());
            // Runs even after a JSONException and writes the whole map each time.
            GUtils.saveUserData(ASCSDK.getInstance().getContext(),userJson.toString());

        }

    }
    /**
     * Since Honeycomb, plain execute runs AsyncTasks one at a time; the thread pool lets this
     * upload run beside other tasks.
     */
    private void startuploadDataTask(String data){
        UploadUserDataTask task = new UploadUserDataTask(data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else {
            task.execute();
        }
    }
    /**
     * Runs once per merge: adds the stored time and nine ad counts to the counters, then copies
     * the sums into userData so later increments start from the merged totals. Game level, props
     * and coins are not merged.
     */
    private void updateDataParam(){
        if(null != userData_save) {
            times_count += userData_save.getOnlineTime();
            ad_datas[0][0] += userData_save.getBannerTotalRequest();
            ad_datas[0][1] += userData_save.getBannerShowNum();
            ad_datas[0][2] += userData_save.getBannerClickNum();

            ad_datas[1][0] += userData_save.getIntersTotalRequest();
            ad_datas[1][1] += userData_save.getIntersShowNum();
            ad_datas[1][2] += userData_save.getIntersClickNum();

            ad_datas[2][0] += userData_save.getVideoTotalRequest();
            ad_datas[2][1] += userData_save.getVideoShowNum();
            ad_datas[2][2] += userData_save.getVideoClickNum();


            userData.setOnlineTime(times_count);
            userData.setBannerTotalRequest(ad_datas[0][0]);
            userData.setBannerShowNum(ad_datas[0][1]);
            userData.setBannerClickNum(ad_datas[0][2]);

            userData.setIntersTotalRequest(ad_datas[1][0]);
            userData.setIntersShowNum(ad_datas[1][1]);
            userData.setIntersClickNum(ad_datas[1][2]);

            userData.setVideoTotalRequest(ad_datas[2][0]);
            userData.setVideoShowNum(ad_datas[2][1]);
            userData.setVideoClickNum(ad_datas[2][2]);
        }
    }
    public void TimerTaskSave(){
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                saveUserData();
            }
        };
        // First save after 20 s, then every 2 minutes. A Timer from an earlier call is cancelled,
        // so saves are not doubled.
        if(timer != null){
            timer.cancel();
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(task,20000,120000);
    }

    public void init(Context context){
        OnLineStatics.getInstance().setOnLineListener(new OnLineImpl() {
            @Override
            public void onReportAlive() {
                Log.d("ASCSDK", " =================== 上报激活");
            }

            @Override
            public void onReportDuration(String times) {
                setUserOnlineTime(times);
                saveUserData();
            }

            @Override
            public void onReportExit(String times) {
                Log.d("ASCSDK", " =================== 上报退出");
                setUserOnlineTime(times);
                saveUserData();
            }
        });
        // Clears counts and the merge mark from an earlier init on the same instance, because the
        // singleton keeps its fields; the first save then merges what that init stored.
        times_count = 0;
        userData_save = null;
        for(int i=0;i<ad_datas.length;i++){
            for(int j=0;j<ad_datas[i].length;j++){
                ad_datas[i][j] = 0;
            }
        }
        // Must come before the Timer starts, so userData exists when the first save reads it.
        loadDataForXml(context);
        TimerTaskSave();

        // new Handler() uses the calling thread's Looper, so init needs a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                saveDataForActive();
            }
        },1000 * 60 );


    }

    /**
     * Iterates a copy so that removing keys does not disturb the iteration; with daytime still
     * null, every key is removed. Storage keeps the old days until the next save writes the map.
     */
    public synchronized void removeDayData(){
        JSONObject obj = null;
        try {
            obj = new JSONObject(userJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Iterator<String> iterator= obj.keys();
        while (iterator.hasNext()){
            String str = iterator.next();
            if( ! str.equals(daytime)){
                userJson.remove(str);
            }
        }

    }

    /**
     * Skips a map whose text is 10 characters or shorter, so an empty map "{}" is never sent.
     */
    public void saveDataForActive(){
        if(userJson != null && userJson.toString().length() > 10){
            startuploadDataTask(userJson.toString());
        }
    }

    /**支付完成，上报数据*/
    public void saveDataForPayComplete(){
        // Lets OnLineStatics handle exit time first, then uploads as saveDataForActive does.
        setTimeToExit();
        if(userJson != null && userJson.toString().length() > 10){
            startuploadDataTask(userJson.toString());
        }
    }

    /**
     * 广告的各种信息数据设置
     * @param type_ad banner/inters/video
     * @param type_pos 请求/展示/点击
     */
    public void setAdInfoMsg(int type_ad,int type_pos){
        // Calls made while userData is null are dropped. Otherwise type_ad and type_pos must be 1
        // to 3, or indexing throws. Example: type_ad 2, type_pos 3 raises ad_datas[1][2] and
        // passes the running total to the inters click setter; any type_ad other than 1 or 2 sets
        // a video field.
        Log.d("ASCSDK", "setAdInfoMsg ===================== type_ad:" + type_ad + " ,type_pos:" + type_pos);
        if(userData != null) {
            ad_datas[type_ad - 1][type_pos - 1] ++;
            switch (type_pos) {
                case 1:        //请求
                    if (type_ad == 1) {
                        userData.setBannerTotalRequest(
                                ad_datas[type_ad - 1][type_pos-1]);
                    } else if (type_ad == 2) {
                        userData.setIntersTotalRequest(
                                ad_datas[type_ad - 1][type_pos-1]);
                    } else {
                        userData.setVideoTotalRequest(
                                ad_datas[type_ad - 1][type_pos-1]);
                    }
                    break;
                case 2:        //展示
                    if (type_ad == 1) {
                        userData.setBannerShowNum(
                                ad_datas[type_ad - 1][type_pos-1]);
                    } else if (type_ad == 2) {
                        userData.setIntersShowNum(
                                ad_datas[type_ad - 1][type_pos-1]);
                    } else {
                        userData.setVideoShowNum(
                                ad_datas[type_ad - 1][type_pos-1]);
                    }
                    break;
                case 3:        //点击
                    if (type_ad == 1) {
                        userData.setBannerClickNum(
                                ad_datas[type_ad - 1][type_pos-1]);
                    } else if (type_ad == 2) {
                        userData.setIntersClickNum(
                                ad_datas[type_ad - 1][type_pos-1]);
                    } else {
                        userData.setVideoClickNum(
                                ad_datas[type_ad - 1][type_pos-1]);
                    }
                    break;
            }
        }
    }

    public void setTimeToExit(){
        OnLineStatics.getInstance().isExitSaveTime();
    }
    public void setUserInfo(String levels,String gprops,String coin){

        // Each value replaces the last rather than adding; null or empty gives 0, and text that is
        // not an integer makes parseInt throw.
        Log.d("ASCSDK", "setUserInfo ===================== level:" + levels + " ,buff:" + gprops + ", coin:" + coin);
        if(userData != null) {
            if(null != levels && ! levels.isEmpty()){
                userData.setGameLevels(Integer.parseInt(levels));
            }else {
                userData.setGameLevels(0);
            }
            if(null != gprops && ! gprops.isEmpty()) {
                userData.setGameProps(Integer.parseInt(gprops));
            }else {
                userData.setGameProps(0);
            }
            if(null != coin && ! coin.isEmpty()) {
                userData.setGameCoinNum(Integer.parseInt(coin));
            }else {
                userData.setGameCoinNum(0);
            }
        }
    }

    /**
     * 设置用户在线时间
     * @param times 本次累加的在线时长
     */
    public void setUserOnlineTime(String times){
        // times must parse as a long, and init must have run, since userData is used without a
        // null check.
        times_count += Long.parseLong(times);
        userData.setOnlineTime(times_count);
        Log.d("ASCSDK", "setUserOnlineTime ===================== times:" + times);
    }


    /**
     * Uploads one snapshot of the map's text; only a "SUCCESS" reply prunes the map, and other
     * replies leave it unchanged.
     */
    class UploadUserDataTask extends AsyncTask<Void, Void, String> {

        private String data;
        public UploadUserDataTask(String data){
            this.data = data;
        }

        @Override
        protected String doInBackground(Void... params) {
            Log.d("ASCSDK", "begin to startuploadDataTask id from ascserver...");
            // Runs off the main thread; a null result means the upload failed.
            return ASCProxy.uploadUserData(data);
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("ASCSDK", "End UploadUserDataTask ===========");
            if (result == null) {
                Log.e("ASCSDK", "startuploadDataTask from ascserver failed.");
            } else if(result.equals("SUCCESS")){
                // Runs on the main thread while the Timer thread may be saving, so it shares
                // saveUserData's lock.
                removeDayData();
            }
        }

        @Override
        protected void onPreExecute() {
            Log.e("ASCSDK", "Start UploadUserDataTask ===========");
        }

    }
}
