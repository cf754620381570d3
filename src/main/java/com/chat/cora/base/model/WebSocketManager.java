/*
 * Keeps a single OkHttp WebSocket to the server open, with query parameters and headers that
 * identify the device and user, and turns incoming JSON commands into app state changes. Text
 * frames go from the listener through receiveServerMessage into handleBPSocketMessage, which some
 * callers also reach through receiveRongMessage. That handler switches on the command, skips
 * repeats of some commands via checkSeq, and posts EventBus events or updates AdminUser. Two
 * main-looper runnables are started on each open: one sends a status heartbeat every 15 s, and one
 * reconnects when no frame has arrived for over 20 s. Callbacks from sockets that have been
 * replaced are ignored by comparing them with the webSocket field.
 */
package com.chat.cora.base.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chat.cora.base.activity.BaseContentActivity;
import com.chat.cora.base.application.BaseApplication;
import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.base.bean.BPSocketMessage;
import com.chat.cora.base.bean.Extend;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.DeviceUtil;
import com.chat.cora.base.utils.LogToFile;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.SharedPreferenceUtils;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.event.AivEvent;
import com.chat.cora.event.CallEvent;
import com.chat.cora.event.ChoujiangTimesEvent;
import com.chat.cora.event.RefreshEvent;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.match.activity.MatchActivity;
import com.chat.cora.match.activity.WaitingActivity;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.bean.DataMatchHost;
import com.chat.cora.match.model.CallCloudPlayerModel;
import com.chat.cora.match.model.HostDetailModel;
import com.chat.cora.match.utils.MatchUtils;
import com.chat.cora.personal.activity.PaymentActivity;
import com.chat.cora.personal.activity.RechargeCoinActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.activity.WebActivity;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

/**
 * websocket
 */
public class WebSocketManager {

    private static final String TAG = "长连接";
    /**
     * Silence limit for heartbeatReceive, and also the period at which it re-checks.
     */
    private static final long HEARTBEAT_TIMEOUT = 20 * 1000; // 毫秒

    /**
     * Delay before reconnecting after onFailure.
     */
    private static final long RECONNECT_INTERVAL = 5 * 1000; // 毫秒
    /**
     * Current socket; listener callbacks compare against it to ignore events from sockets that
     * have already been replaced.
     */
    private WebSocket webSocket;
    /**
     * One listener instance serves every connection, which is why its callbacks must check which
     * socket fired.
     */
    private final EchoWebSocketListener listener = new EchoWebSocketListener();
    /**
     * Bound to the main looper, so both heartbeat runnables and the failure reconnect run on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Zero means no frame has arrived on the current connection. It is updated by every text
     * frame, not only by heartbeat replies.
     */
    private long lastHeartbeatTime; // 记录最后一次收到消息的时间

    // 避免类在初始化的时候会立即加载静态对象
    private static class WebSocketManagerHolder {
        private static final WebSocketManager INSTANCE = new WebSocketManager();
    }

    /**
     * Private so that the holder's INSTANCE is the only instance.
     */
    private WebSocketManager() {
    }

    public static WebSocketManager getInstance() {
        return WebSocketManagerHolder.INSTANCE;
    }

    /**
     * Builds the handshake request and starts a new socket. The socket counts as opened only once
     * onOpen fires, and that is where the heartbeats start.
     */
    public void connect(String url) {
        webSocket = null;
        // Each new connection starts with nothing received yet.
        lastHeartbeatTime = 0;

        // 添加参数到URL
        // 设备ID
        String deviceID = PermissionUtil.getInstance().getAndroidID(ActivityManagerUtils.getInstance().getApplicationContext());
        // The query parameters describe the device, app and user, and they are fixed for the whole
        // life of this connection.
        HttpUrl httpUrl = HttpUrl.parse(url).newBuilder()
                .addQueryParameter("osType", "1")
                .addQueryParameter("deviceID", deviceID)
                .addQueryParameter("deviceModel", TextUtils.isEmpty(DeviceUtil.getDeviceName()) ? "" : DeviceUtil.getDeviceName())
                .addQueryParameter("osVersion", "4.7")
                .addQueryParameter("packageName", "com.chat.cora")
                .addQueryParameter("version", "47")
                .addQueryParameter("lang", Locale.getDefault().getLanguage())
                .addQueryParameter("uid", AdminUser.getInstance().getUserId())
                .addQueryParameter("appID", AdminUser.getInstance().getAppId())
                .build();

        // 创建Request对象
        Request request = new Request.Builder()
                .addHeader("Authorization", AdminUser.getInstance().getAccessToken())
                .addHeader("X-Connection-Id", "" + System.currentTimeMillis())
                .url(httpUrl)
                .build();

        // Assigned right away, before the handshake completes, so callbacks from the previous
        // socket already fail the identity check.
        this.webSocket = client.newWebSocket(request, listener);
        LogUtils.i("websocket", "create connection id is " + System.currentTimeMillis());
    }

    /**
     * Closes the old socket first. Its later onClosed is then ignored, because the field already
     * points to the new socket by the time it arrives.
     */
    public void reconnect() {
        close();
        connect(HttpUtil.getUrl() + "api/v1/socket/ws");
    }

    /**
     * No-op until connect has run at least once. Only the length is logged, because messages carry
     * the access token.
     */
    public void sendMessage(String message) {
        if (webSocket != null) {
            webSocket.send(message);
            // 消息中包含token，不输出内容
            LogUtils.i(TAG, "send 长连接发送消息, length=" + message.length());
        }
    }

    public void sendBytes(ByteString bytes) {
        if (webSocket != null) {
            webSocket.send(bytes);
        }
    }

    /**
     * Close code 1000 is a normal closure. The field is not cleared, so a later sendMessage still
     * targets this socket until connect replaces it.
     */
    public synchronized void close() {
        try {
            if(webSocket!=null){
                webSocket.close(1000, "");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * One client is reused for every connection.
     */
    private OkHttpClient client = new OkHttpClient();

    private final class EchoWebSocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // Re-assigns the field in case it was cleared, so sends go to the socket that actually
            // opened.
            WebSocketManager.this.webSocket = webSocket;
            // Removing before posting keeps a single copy of each runnable, even if onOpen runs
            // again after a reconnect.
            handler.removeCallbacks(heartbeatSend);
            handler.removeCallbacks(heartbeatReceive);
            handler.post(heartbeatSend);
            handler.post(heartbeatReceive);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {

            try {
                LogUtils.i(TAG, "收到消息: " + text);
                // Any received frame counts as proof of life for heartbeatReceive.
                lastHeartbeatTime = System.currentTimeMillis();
                LogUtils.d(TAG, "心跳包时间  " + (new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(lastHeartbeatTime)));
                // The try/catch keeps a bad frame, such as invalid JSON or a non-numeric seq, from
                // escaping the listener.
                receiveServerMessage(text);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close frame with a normal 1000 close so the closing handshake
            // can complete.
            webSocket.close(1000, null);
            LogUtils.i(TAG, "WebSocket 正在关闭: " + reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            LogUtils.i(TAG, "WebSocket 已关闭: " + reason);
            // Stale sockets, such as the one replaced by reconnect, must not stop the heartbeats
            // of the current connection.
            if (webSocket != WebSocketManager.this.webSocket) {
                return;
            }
            handler.removeCallbacks(heartbeatSend);
            handler.removeCallbacks(heartbeatReceive);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (webSocket != WebSocketManager.this.webSocket) {
                return;
            }
            // Stops both heartbeats before scheduling the retry, so heartbeatReceive cannot start
            // a second reconnect. Example: a failure at time t leads to reconnect() at t+5 s.
            handler.removeCallbacks(heartbeatSend);
            handler.removeCallbacks(heartbeatReceive);
            // 发生错误时,延迟重连
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reconnect();
                }
            }, RECONNECT_INTERVAL);
        }

    }

    //接收融云消息
    public void receiveRongMessage(String message) {
        // Unlike receiveServerMessage, this path expects a bare BPSocketMessage without the
        // BPResponse envelope.
        LogUtils.i(TAG, "融云收到消息: " + message);
        Gson gson = new Gson();
        Type type = new TypeToken<BPSocketMessage>() {
        }.getType();

        BPSocketMessage bpSocketMessage = gson.fromJson(message, type);
        // Messages without a command are dropped before dispatch.
        if (bpSocketMessage == null || bpSocketMessage.cmd == null) {
            return;
        }

        handleBPSocketMessage(gson, bpSocketMessage);
    }

    // cmd 值
    public static final String CMD_HEARTBEAT = "heartbeat"; // 心跳包
    /**
     * Commands pushed by the server, matched in handleBPSocketMessage.
     */
    public static final String CMD_REMOTE_SOCKET_RESOURCE_CACHE = "remote_socket_resource_cache"; // 资源缓存
    public static final String CMD_REMOTE_SOCKET_STATUS_CHANGE = "remote_socket_status_change"; // 长连接状态变更
    public static final String CMD_REMOTE_PULL_LOG = "remote_pull_log"; //拉取日志
    public static final String CMD_REMOTE_USER_RECHARGE_SUCCESS = "remote_user_recharge_success"; //充值成功
    public static final String CMD_REMOTE_USER_CLEAN_MATCH = "remote_user_clean_match"; //更新匹配次数
    public static final String CMD_REMOTE_USER_TASK_FINISH = "remote_user_task_finish"; //用户完成任务
    public static final String CMD_REMOTE_CALL_INVITE = "remote_call_invite"; // 收到通话邀请
    public static final String CMD_REMOTE_CALL_REFUSE = "remote_call_refuse"; // 收到通话拒绝
    public static final String CMD_REMOTE_CALL_ACCEPT = "remote_call_accept"; // 收到通话接听
    public static final String CMD_REMOTE_CALL_INVITE_CANCEL = "remote_call_invite_cancel"; // 收到取消邀请
    public static final String CMD_REMOTE_USER_GUIDE_EVALUATE = "remote_user_guide_evaluate"; // 引导评价
    public static final String CMD_REMOTE_USER_GOLD_CHANGE = "remote_user_gold_change"; // 金币改变
    public static final String CMD_REMOTE_NOTIFY_WINDOW = "remote_notify_window";
    public static final String CMD_REMOTE_USER_VIP_CHANGE = "remote_user_vip_change"; //vip变更
    public static final String CMD_REMOTE_FOLLOW_CHANGE = "remote_follow_change";
    public static final String CMD_LUCKY_WHEEL_CHANGE = "remote_user_lucky_wheel_change"; //抽奖次数

    // 客户端发送指令
    public static final String CMD_CALL_JOIN_ROOM = "call_join_room"; // 加入房间
    /**
     * Commands the client sends to the server.
     */
    public static final String CMD_CALL_HANG_UP = "call_hang_up"; // 挂断
    public static final String CMD_USER_PAYING = "user_paying"; // 用户付费中
    public static final String CMD_CALL_EXCEPTION = "calling_exception"; // 通话中断
    public static final String CMD_CALL_STATING_UPDATE = "call_stating_update"; //通话状态更新
    public static final String CMD_CALL_INVITE_CANCEL = "call_invite_cancel"; //邀请取消

    /**
     * A server command that is deduplicated through checkSeq and forwarded as-is on EventBus.
     */
    public static final String CMD_REMOTE_CALL_WAIT_REWARD = "remote_call_wait_reward"; // 通话中任务完成
    public static final String CMD_REMOTE_FOLLOW_CHANGE_ACCEPT = "remote_follow_change_accept";
    public static final String CMD_REMOTE_FOLLOW_CHANGE_CANCEL = "remote_follow_change_cancel"; //取消关注
    public static final String CMD_REMOTE_FOLLOW_CHANGE_REFUSE = "remote_follow_change_refuse"; //拒绝关注


    /**
     * Shared static flag, sent in each heartbeat as part of in_dispatch_page.
     */
    public static boolean in_msgOrShow_page = false; //处于消息列表或现场荐播放器中
    /**
     * Shared static value, sent in each heartbeat under the callID key.
     */
    public static int callID = 0;

    public void receiveServerMessage(String message) {
        Gson gson = new Gson();
        Type type = new TypeToken<BPResponse<BPSocketMessage>>() {
        }.getType();
        // Server frames wrap the command in the data field of a BPResponse.
        BPResponse<BPSocketMessage> bpResponse = gson.fromJson(message, type);

        if (bpResponse.getData() == null || bpResponse.getData().cmd == null) {
            return;
        }

        BPSocketMessage bpSocketMessage = bpResponse.getData();
        handleBPSocketMessage(gson, bpSocketMessage);
    }

    /**
     * Parses extend and seq before the switch, so a seq that is not a number throws before any
     * command runs. Commands that call checkSeq return early when their seq is not newer than the
     * stored one. The others run every time they arrive.
     */
    public void handleBPSocketMessage(Gson gson, BPSocketMessage bpSocketMessage) {
        LogUtils.d(TAG,"handleBPSocketMessage = "+bpSocketMessage);
        Extend extend = gson.fromJson(bpSocketMessage.extend, Extend.class);
        long seq = Long.parseLong(bpSocketMessage.seq);
        switch (bpSocketMessage.cmd) {

            case CMD_REMOTE_SOCKET_RESOURCE_CACHE:
                //缓存资源 目前不用管
                break;

            // Marks the user as VIP with the expiry time carried in extend.
            case CMD_REMOTE_USER_VIP_CHANGE:
                //vip变更
                AdminUser.getInstance().setIsVipLiveData(true, extend.expire_at);
                break;
            case CMD_HEARTBEAT:

                break;

            case CMD_REMOTE_SOCKET_STATUS_CHANGE:
                EventBus.getDefault().post(bpSocketMessage);
                break;

            case CMD_REMOTE_PULL_LOG:
                // Deduplicated, and the log upload needs a foreground activity; with none, the
                // command is dropped.
                if(checkSeq(seq)) return;
                if(ActivityManagerUtils.getInstance().getCurrentActivity()==null){
                    break;
                }
                LogToFile.uploadLogFile(ActivityManagerUtils.getInstance().getCurrentActivity());
                break;

            case CMD_REMOTE_USER_RECHARGE_SUCCESS:
                // Sticky, so a screen that subscribes after the push still receives the refresh.
                EventBus.getDefault().postSticky(new RefreshEvent());
                break;

            // Updates the match count and the recovery duration from extend.
            case CMD_REMOTE_USER_CLEAN_MATCH:
                AdminUser.getInstance().setTimesLiveData(extend.times);
                AdminUser.getInstance().setRecoverDuration(extend.match_recover_duration);
                break;

            case CMD_REMOTE_USER_TASK_FINISH:
                if(checkSeq(seq)) return;
                EventBus.getDefault().post(bpSocketMessage);
                break;
            case CMD_REMOTE_CALL_INVITE_CANCEL:
                EventBus.getDefault().post(CMD_REMOTE_CALL_INVITE_CANCEL);
                break;
            case CMD_LUCKY_WHEEL_CHANGE:
                // Only when the user's config is not in review mode; in review mode the seq is not
                // even recorded.
                if(!AdminUser.getInstance().getDataUser().config.isCheck){ //非审核模式
                    if(checkSeq(seq)) return;
                    ChoujiangTimesEvent event = new ChoujiangTimesEvent(extend.draw_number,extend.task_title);
                    EventBus.getDefault().postSticky(event);
                }
                break;
            case CMD_REMOTE_FOLLOW_CHANGE:
                EventBus.getDefault().post(CMD_REMOTE_FOLLOW_CHANGE);
                break;
            case "remote_visit_change":
                EventBus.getDefault().post("remote_visit_change");
                break;
            // Handled by extend.type: 2 downloads a video and ends; 1 is an incoming live call;
            // any other type does nothing.
            case CMD_REMOTE_NOTIFY_WINDOW:
                if (checkSeq(seq)) {
                    return;
                }
                if (extend.type == 2) { //录播
                    LogUtils.d("aiv", "下载视频");
                    VideoCallUtils.getInstance().downloadVideo(extend.url, ActivityManagerUtils.getInstance().getApplicationContext());
                    return;
                }
                if (extend.type == 1) { //直播
                    LogUtils.d("aiv", "来电");
                    // call_type 7 fetches a match host first and copies its media, anchor and
                    // record ids into extend before deciding whether to show the call.
                    if (extend.call_type == 7) { //匹配直播
                        CallCloudPlayerModel.getInstance().request(false, extend.anchor_id, extend.call_sub_type, new ResponseCallback<DataMatchHost>() {
                            @Override
                            public void onRequestStart(Disposable disposable) {
                            }

                            @Override
                            public void onSuccess(DataMatchHost response) {
                                extend.call_type = 7;
                                extend.media_id = response.media_id;
                                extend.anchor_id = response.anchor_id;
                                extend.record_id = response.record_id;
                                // Checks run in order: do-not-disturb, then auto-matching, then
                                // app in background. The first one that hits refuses with its own
                                // code (7, 3 or 6). Example: a dnd_expire later than the current
                                // time refuses with 7 before matching is checked.
                                if (AdminUser.getInstance().getDataUser().user.dnd_expire > System.currentTimeMillis()) { //处于勿扰模式
                                    LogUtils.d("aiv", "勿扰模式，拒绝");
                                    VideoCallUtils.getInstance().aivRefuse(extend, 7, ActivityManagerUtils.getInstance().getCurrentActivity());
                                    return;
                                }
                                if (Boolean.TRUE.equals(MatchUtils.getInstance().matching.getValue())) { //自动匹配中
                                    LogUtils.d("aiv", "自动匹配中，拒绝");
                                    VideoCallUtils.getInstance().aivRefuse(extend, 3, ActivityManagerUtils.getInstance().getCurrentActivity());
                                    return;
                                }
                                if (BaseApplication.activity_count <= 0) {
                                    LogUtils.d("aiv", "在后台，拒绝");
                                    VideoCallUtils.getInstance().aivRefuse(extend, 6, ActivityManagerUtils.getInstance().getCurrentActivity());
                                    return;
                                }
                                LogUtils.d("aiv", "post事件");
                                AivEvent event = new AivEvent();
                                event.extend = extend;
                                event.dataHostDetail = response.anchor;
                                event.dataMatchHost = response;
                                // Sticky, so the call screen receives the event even if it
                                // subscribes after the post.
                                EventBus.getDefault().postSticky(event);
                            }

                            @Override
                            public void onError(int errorCode, Throwable errorBody, String errorMsg) {
                                // A failed host lookup refuses the call with code 8.
                                VideoCallUtils.getInstance().aivRefuse(extend, 8, ActivityManagerUtils.getInstance().getCurrentActivity());
                            }

                            @Override
                            public void onResponseFinish() {

                            }
                        }, ActivityManagerUtils.getInstance().getCurrentActivity());
                        return;
                    }
                    // Other live call types only need host details. The checks and refusal codes
                    // are the same as in the call_type 7 path.
                    HostDetailModel.getInstance().request(extend.anchor_id, "AIB FROM SYSTEM", new ResponseCallback<DataHostDetail>() {
                        @Override
                        public void onRequestStart(Disposable disposable) {
                        }

                        @Override
                        public void onSuccess(DataHostDetail response) {
                            if (AdminUser.getInstance().getDataUser() != null &&
                                    AdminUser.getInstance().getDataUser().user.dnd_expire > System.currentTimeMillis()) { //处于勿扰模式
                                LogUtils.d("aiv", "勿扰模式，拒绝");
                                VideoCallUtils.getInstance().aivRefuse(extend, 7, ActivityManagerUtils.getInstance().getCurrentActivity());
                                return;
                            }
                            if (Boolean.TRUE.equals(MatchUtils.getInstance().matching.getValue())) { //自动匹配中
                                LogUtils.d("aiv", "自动匹配中，拒绝");
                                VideoCallUtils.getInstance().aivRefuse(extend, 3, ActivityManagerUtils.getInstance().getCurrentActivity());
                                return;
                            }
                            if (BaseApplication.activity_count <= 0) {
                                LogUtils.d("aiv", "在后台，拒绝");
                                VideoCallUtils.getInstance().aivRefuse(extend, 6, ActivityManagerUtils.getInstance().getCurrentActivity());
                                return;
                            }
                            LogUtils.d("aiv", "post事件");
                            AivEvent event = new AivEvent();
                            // Re-parses extend from the raw string instead of reusing the captured
                            // extend object.
                            event.extend = new Gson().fromJson(bpSocketMessage.extend, Extend.class);
                            event.dataHostDetail = response;
                            EventBus.getDefault().postSticky(event);
                        }

                        @Override
                        public void onError(int errorCode, Throwable errorBody, String errorMsg) {
                            VideoCallUtils.getInstance().aivRefuse(extend, 8, ActivityManagerUtils.getInstance().getCurrentActivity());
                        }

                        @Override
                        public void onResponseFinish() {

                        }
                    }, ActivityManagerUtils.getInstance().getCurrentActivity());
                }

                break;

            case CMD_REMOTE_CALL_WAIT_REWARD:
                if(checkSeq(seq)) return;
                EventBus.getDefault().post(bpSocketMessage);
                break;
            case CMD_REMOTE_CALL_INVITE:
                EventBus.getDefault().post(CMD_REMOTE_CALL_INVITE);
                break;
            case CMD_REMOTE_CALL_REFUSE:
                // Refuse and accept both post a sticky CallEvent carrying the call id; the boolean
                // says which one it was.
                EventBus.getDefault().postSticky(new CallEvent(false, extend.callID));
                break;
            case CMD_REMOTE_CALL_ACCEPT:
                EventBus.getDefault().postSticky(new CallEvent(true, extend.callID));
                break;

            case CMD_REMOTE_USER_GUIDE_EVALUATE:
                EventBus.getDefault().post(bpSocketMessage);
                break;
            case CMD_REMOTE_USER_GOLD_CHANGE:
                // Updates both the observable balance and the cached user object, so readers of
                // either see the new value.
                AdminUser.getInstance().setBalanceLiveData(String.valueOf(extend.behindGold));
                AdminUser.getInstance().getDataUser().user.balance = String.valueOf(extend.behindGold);
                break;

            case CMD_REMOTE_FOLLOW_CHANGE_ACCEPT:

                break;

            case CMD_REMOTE_FOLLOW_CHANGE_CANCEL:

                break;

            case CMD_REMOTE_FOLLOW_CHANGE_REFUSE:

                break;
            // postValue makes this update work even though the handler may run off the main
            // thread.
            case "remote_match_anchor_change": //匹配主播数量更新
                String anchor_count = extend.anchor_count;
                AdminUser.getInstance().getMatchPeopleLiveData().postValue(anchor_count);
                break;

            default:
                break;
        }
    }

    /**
     * Returns true when seq is not newer than the highest seq stored under CMD_TIME, which means
     * the command has already been handled or is stale. The stored value is kept in
     * SharedPreferences, so it survives restarts. Example: with 100 stored, seq 120 stores 120 and
     * returns false; a second 120 then returns true. The method is synchronized so two commands
     * cannot both pass the check for the same value.
     */
    public synchronized boolean checkSeq(long seq) {
        long latest = SharedPreferenceUtils.getInstance().getLong("CMD_TIME",0);
        // 打印日志
        LogUtils.d("seq","latest local = "+latest);
        LogUtils.d("seq","get remote = "+seq);

        // Only a newer seq is stored, so the mark never moves back.
        if(seq>latest){
            SharedPreferenceUtils.getInstance().putLong("CMD_TIME",seq);
        }

        // latest was read before the store, so for a newer seq this is false.
        boolean isActive = latest >= seq;

        LogUtils.d("seq","是否过期:"+isActive);

        return isActive;
    }

    /**
     * Base message with owner, token and seq filled in for the caller to add a command to. owner
     * falls back to 0 when the user id is empty, to avoid a parse error.
     */
    public BPSocketMessage getCommonBpSocketMessage() {
        BPSocketMessage bpSocketMessage = new BPSocketMessage();
        if (!TextUtils.isEmpty(AdminUser.getInstance().getUserId())) {
            bpSocketMessage.owner = Integer.parseInt(AdminUser.getInstance().getUserId());
        } else {
            bpSocketMessage.owner = 0;
            LogUtils.w(TAG, "userId为空");
        }
        bpSocketMessage.token = AdminUser.getInstance().getAccessToken();
        bpSocketMessage.seq = String.valueOf(System.currentTimeMillis());
        return bpSocketMessage;
    }

    /**
     * Runs while connected, re-posting itself every 15 s, which is below the 20 s silence limit.
     */
    private final Runnable heartbeatSend = new Runnable() {
        @Override
        public void run() {
            sendHeartbeat();
            handler.postDelayed(this, 15 * 1000);
        }
    };

    /**
     * Reconnects only after at least one frame has arrived on this connection and more than 20 s
     * have passed since the last one. Example: last frame at 0 s, check at 25 s, so reconnect
     * runs. Because connect resets the time to 0, it cannot trigger again until a new frame
     * arrives.
     */
    private final Runnable heartbeatReceive = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() - lastHeartbeatTime > HEARTBEAT_TIMEOUT && lastHeartbeatTime != 0) {
                reconnect();
                LogUtils.i(TAG, "WebSocket 正在重连: ++++++++++++");
            }
            handler.postDelayed(this, HEARTBEAT_TIMEOUT);
        }
    };

    /**
     * Sends nothing until user data is loaded. The status map goes into extend as a JSON string
     * inside the outer message JSON.
     */
    private void sendHeartbeat() {
        if (AdminUser.getInstance().getDataUser() != null) {


            Gson gson = new Gson();
            BPSocketMessage bpSocketMessage = new BPSocketMessage();
            bpSocketMessage.cmd = CMD_HEARTBEAT;

            bpSocketMessage.owner = Integer.parseInt(AdminUser.getInstance().getUserId());
            bpSocketMessage.token = AdminUser.getInstance().getAccessToken();
            bpSocketMessage.seq = String.valueOf(System.currentTimeMillis());

            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("callID",callID);
            if (ActivityManagerUtils.getInstance().getCurrentActivity() != null) {
                LogUtils.d("matching = "+!Boolean.TRUE.equals(MatchUtils.getInstance().matching.getValue()));
                // avail_popup is true only when the app is in the foreground, no busy screen is on
                // top, no auto-match is running and neither recharge dialog is showing.
                objectMap.put("avail_popup",BaseApplication.activity_count>0
                        && !inBusy()
                        && !Boolean.TRUE.equals(MatchUtils.getInstance().matching.getValue())
                        && (RechargeDialogUtils.getInstance().getQuickRechargeDialog()==null || !RechargeDialogUtils.getInstance().getQuickRechargeDialog().isShowing())
                        && (RechargeDialogUtils.getInstance().getFirstRechargeDialog()==null || !RechargeDialogUtils.getInstance().getFirstRechargeDialog().isShowing())
                );

                objectMap.put("page_name", ActivityManagerUtils.getInstance().getCurrentActivity().getClass().getName());
            } else {
                // With no current activity, availability depends only on whether any activity is
                // counted as foreground.
                objectMap.put("avail_popup", BaseApplication.activity_count>0);
            }
            // True while the message list or show player is active, or while the host detail
            // screen is active.
            objectMap.put("in_dispatch_page", in_msgOrShow_page || BaseContentActivity.isHostDetail);
            objectMap.put("in_app", BaseApplication.activity_count > 0);

            bpSocketMessage.extend = gson.toJson(objectMap);


            String messageJson = gson.toJson(bpSocketMessage);
            getInstance().sendMessage(messageJson);
            LogUtils.d("sjc", "send heartbeat");
        }
    }

    /**
     * 是否忙
     */
    public boolean inBusy(){
        // Busy means the top activity is one of the seven call, match, web or payment screens. A
        // null current activity fails every instanceof, so the result is false.
        boolean inBusy = (ActivityManagerUtils.getInstance().getCurrentActivity() instanceof LiveActivity)
                || (ActivityManagerUtils.getInstance().getCurrentActivity() instanceof MatchActivity)
                || (ActivityManagerUtils.getInstance().getCurrentActivity() instanceof WaitingActivity)
                || (ActivityManagerUtils.getInstance().getCurrentActivity() instanceof WebActivity)
                || (ActivityManagerUtils.getInstance().getCurrentActivity() instanceof RechargeCoinActivity)
                || (ActivityManagerUtils.getInstance().getCurrentActivity() instanceof PaymentActivity)
                || (ActivityManagerUtils.getInstance().getCurrentActivity() instanceof VipActivity);
        LogUtils.d("inBusy = "+inBusy);
        return inBusy;
    }

}
