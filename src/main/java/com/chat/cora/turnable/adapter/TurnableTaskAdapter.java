/*
 * Lists turntable tasks in a RecyclerView, each row showing a title with its spin count, a
 * subtitle with an online timer or progress text, and a state cell that is a tick, a "go" label or
 * a countdown. addRecord sets the task list, and decrease, when called repeatedly, lowers the
 * timers in place and notifies rows either fully or with the TIME payload, which the payload-aware
 * bind turns into a redraw of the state cell alone. Tapping the state cell of a task with
 * jump_status 2 dispatches on jump_url to a MainActivity tab, another screen, a dialog, a settings
 * page or a network request whose callback opens a dialog or posts a call event.
 */
package com.chat.cora.turnable.adapter;

import ai.datatower.analytics.DTAnalytics;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.base.application.BaseApplication;
import com.chat.cora.base.bean.Extend;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.databinding.ItemTurnableTaskBinding;
import com.chat.cora.event.AivEvent;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.match.bean.DataMatchHost;
import com.chat.cora.match.model.CallCloudPlayerModel;
import com.chat.cora.match.utils.MatchUtils;
import com.chat.cora.personal.activity.RewardTaskActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.DataTurnableTask;
import com.chat.cora.personal.bean.GoldGoods;
import com.chat.cora.personal.dialog.CheckInBonusDialog;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.RechargeModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TurnableTaskAdapter extends RecyclerView.Adapter<TurnableTaskAdapter.TaskViewHolder> {

    private Context context;
    /**
     * Payload marker that decrease() sends for rows whose only change is the countdown; the
     * partial bind looks for it and redraws just the state text.
     */
    private static final int TIME = 123;
    private List<DataTurnableTask.TaskList> taskLists;

    public TurnableTaskAdapter(Context context, List<DataTurnableTask.TaskList> taskLists) {
        this.context = context;
        this.taskLists = taskLists;
    }

    /**
     * False swaps in a copy and redraws every row; true appends and notifies only the new range.
     * decrease() then works on whichever list is held afterwards.
     */
    public void addRecord(List<DataTurnableTask.TaskList> taskLists, boolean isUp) {
        if (!isUp) {
            this.taskLists = new ArrayList<>(taskLists);
            notifyDataSetChanged();
        } else {
            int start = this.taskLists.size();
            int count = taskLists.size();
            this.taskLists.addAll(new ArrayList<>(taskLists));

            notifyItemRangeInserted(start, count);
        }
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskViewHolder(ItemTurnableTaskBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        // Delegates with no payloads, so a plain bind always takes the full path of the
        // three-argument bind.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position, @NonNull List<Object> payloads) {

        DataTurnableTask.TaskList task = taskLists.get(position);

        // Partial path: a payload whose string form parses to TIME redraws only tvState and
        // returns, leaving the title, subtitle and click listener from the last full bind in
        // place. Integer payloads other than TIME fall through to the full bind.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (Integer.parseInt(payload.toString()) == TIME) {
                    // jump_status 1 shows a tick, 2 shows the translated "go" label, and any other
                    // value shows duration as hours:minutes:seconds; 3725 seconds gives 3725/3600
                    // = 1, (3725/60)%60 = 2 and 3725%60 = 5, so 01:02:05.
                    if (task.jump_status == 1) {
                        // 已完成 显示 勾
                        holder.binding.tvState.setText("✓");
                    } else if (task.jump_status == 2) {
                        // 前往 标识
                        holder.binding.tvState.setText(AdminUser.getInstance().getTranslateValue("go"));
                    } else {
                        // 任务未完成 计时器时长
                        String dateStr = String.format("%02d:%02d:%02d",
                                task.duration / 3600,
                                (task.duration / 60) % 60,
                                task.duration % 60);
                        holder.binding.tvState.setText(dateStr);
                    }

                    // Returns on the first TIME payload, so several merged TIME payloads still
                    // redraw the cell once.
                    return;
                }
            }
        }

        // The title ends with the spin count and the translated spin word in parentheses, for
        // example the title followed by " (3 " plus that word and ")".
        holder.binding.title.setText(task.title + " (" + task.spin_number + " " + AdminUser.getInstance().getTranslateValue("txt_spin") + ")");
        // While online_duration is positive the subtitle shows it as a countdown, so 90 seconds
        // gives 00:01:30; at zero or below the task's progress text is shown instead.
        String loading = task.online_duration > 0 ? String.format("%02d:%02d:%02d",
                task.online_duration / 3600,
                (task.online_duration / 60) % 60,
                task.online_duration % 60) : task.progress;
        holder.binding.subTitle.setText(task.sub_title + " (" + loading + ")");
        holder.binding.subTitle.setFocus();
        // Same three-way state text as the payload path, so a full bind and a tick-only bind
        // always agree.
        if (task.jump_status == 1) {
            // 已完成 显示 勾
            holder.binding.tvState.setText("✓");
        } else if (task.jump_status == 2) {
            // 前往 标识
            holder.binding.tvState.setText(AdminUser.getInstance().getTranslateValue("go"));
        } else {
            // 任务未完成 计时器时长
            String dateStr = String.format("%02d:%02d:%02d",
                    task.duration / 3600,
                    (task.duration / 60) % 60,
                    task.duration % 60);
            holder.binding.tvState.setText(dateStr);
        }

        // A new listener is attached on each full bind and captures that bind's task object, so a
        // tap reads the task's jump_status as it is at click time; taps do nothing unless that
        // status is 2.
        holder.binding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (task.jump_status != 2)
                    return;

                // jump_url is compared exactly, branch by branch from the top; the five tab names
                // open MainActivity on the matching tab, and a value no branch names does nothing.
                if (task.jump_url.equals("homepage")) { // 首页

                    MainActivity.start(context, "HOME");

                } else if (task.jump_url.equals("match")) { // 匹配页

                    MainActivity.start(context, "MATCH");

                } else if (task.jump_url.equals("message")) { // 消息列表

                    MainActivity.start(context, "MESSAGE");

                } else if (task.jump_url.equals("discover")) { // 看看页面

                    MainActivity.start(context, "DISCOVER");

                } else if (task.jump_url.equals("user")) { // 我的页面

                    MainActivity.start(context, "USER");

                } else if (task.jump_url.equals("task")) {

                    context.startActivity(new Intent(context, RewardTaskActivity.class));

                } else if (task.jump_url.equals("sign_dialog")) { // 签到弹窗

                    new CheckInBonusDialog(context).show();

                } else if (task.jump_url.equals("fast_recharge_dialog")) { // 充值弹窗

                    // The two quick-recharge branches differ only in the source tag they pass,
                    // "wheel_task" here and "task" for "recharge".
                    RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, "wheel_task", 0);

                } else if (task.jump_url.equals("free_coins_dialog")) {

                } else if (task.jump_url.equals("first_recharge_dialog")) {

                    // 首充
                    RechargeModel.getInstance().request(3, Integer.parseInt(AdminUser.getInstance().getCountry().id), new ResponseCallback<DataRecharge>() {
                        @Override
                        public void onRequestStart(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(DataRecharge dataRecharge) {
                            // The dialog opens only when a first good exists and its expire is
                            // still ahead of the current time in milliseconds; with expire 60000
                            // past now, timer is 60000 and the dialog gets that countdown. The
                            // analytics event is tracked whenever goldGoods is non-empty, whether
                            // or not a dialog appeared.
                            if (dataRecharge != null && !dataRecharge.goldGoods.isEmpty()) {
                                GoldGoods firstGood = dataRecharge.getFirstGood();
                                if (firstGood != null) {
                                    long timer = firstGood.expire - System.currentTimeMillis();
                                    if (timer > 0) {
                                        RechargeDialogUtils.getInstance().showFirstRechargeDialog(context, firstGood, timer);
                                    }
                                }
                                DTAnalytics.track("homeFloatFirst");
                            }
                        }

                        @Override
                        public void onError(int code, Throwable e, String msg) {

                        }

                        @Override
                        public void onResponseFinish() {

                        }
                    }, context);

                } else if (task.jump_url.equals("notification")) { // 开启通知

                    PermissionUtil.getInstance().openNotificationSettings(context);

                } else if (task.jump_url.equals("expiration_vip")) { // VIP 快过期

                    VipActivity.startVipActivity(context, "wheel_task", 0);

                } else if (task.jump_url.equals("recharge")) {

                    RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, "task", 0);

                } else if (task.jump_url.equals("callAib")) {

                    CallCloudPlayerModel.getInstance().request(true, 0, 0, new ResponseCallback<DataMatchHost>() {
                        @Override
                        public void onRequestStart(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(DataMatchHost data) {
                            // The ids are copied so any refusal can name this call. The three
                            // refusal checks then run in order and the first that holds ends the
                            // handler: do-not-disturb still in the future passes reason 7, an
                            // active auto-match passes 3, and no started activities passes 6.
                            Extend extend = new Extend();
                            extend.call_type = data.true_man ? 3 : 7;
                            extend.media_id = data.media_id;
                            extend.anchor_id = data.anchor_id;
                            extend.record_id = data.record_id;

                            // 勿扰模式
                            if (AdminUser.getInstance().getDataUser().user.dnd_expire > System.currentTimeMillis()) {
                                LogUtils.d("aiv", "勿扰模式，拒绝");
                                VideoCallUtils.getInstance().aivRefuse(extend, 7, ActivityManagerUtils.getInstance().getCurrentActivity());
                                return;
                            }

                            // 自动匹配
                            if (Boolean.TRUE.equals(MatchUtils.getInstance().matching.getValue())) {
                                LogUtils.d("aiv", "自动匹配中，拒绝");
                                VideoCallUtils.getInstance().aivRefuse(extend, 3, ActivityManagerUtils.getInstance().getCurrentActivity());
                                return;
                            }

                            // 在后台，拒绝
                            if (BaseApplication.activity_count <= 0) {
                                LogUtils.d("aiv", "在后台，拒绝");
                                VideoCallUtils.getInstance().aivRefuse(extend, 6, ActivityManagerUtils.getInstance().getCurrentActivity());
                                return;
                            }

                            // Only when no check refused is the call handed on, as a sticky event,
                            // so a subscriber that registers after the post still receives the
                            // latest AivEvent.
                            LogUtils.d("aiv", "post事件");
                            AivEvent event = new AivEvent();
                            event.extend = extend;
                            event.dataHostDetail = data.anchor;
                            event.dataMatchHost = data;
                            EventBus.getDefault().postSticky(event);
                        }

                        @Override
                        public void onError(int code, Throwable e, String msg) {
                            // A failed request still sends a refusal, with call_type 7, all ids
                            // zero and reason 8, because there is no host data to copy.
                            Extend extend = new Extend();
                            extend.call_type = 7;
                            extend.media_id = 0;
                            extend.anchor_id = 0;
                            extend.record_id = 0;

                            VideoCallUtils.getInstance().aivRefuse(extend, 8, ActivityManagerUtils.getInstance().getCurrentActivity());
                        }

                        @Override
                        public void onResponseFinish() {

                        }
                    }, context);

                }
            }
        });
    }

    /**
     * Rows with jump_status 3 and time left, or with a positive online_duration, have duration
     * lowered by one while it is positive, and online rows have online_duration lowered too. Online
     * rows get a full refresh so the subtitle moves; the others get a TIME-payload refresh. Only
     * fields change, never the list, so the for-each can keep going while rows are notified.
     */
    public void decrease() {
        // 更新时间
        for (DataTurnableTask.TaskList task : taskLists) {
            if ((task.jump_status == 3 && task.duration > 0) || task.online_duration > 0) {
                // 可以更新
                int position = taskLists.indexOf(task);
                // online is read before the decrement: a row with online_duration 1 counts down to
                // 0 and still gets a full refresh, so its subtitle switches from the timer to the
                // progress text on that tick.
                boolean online = task.online_duration > 0;
                // duration stops at zero and never goes negative; an online row whose duration is
                // already 0 only has online_duration lowered.
                if (task.duration > 0) {
                    task.duration--;
                }
                if (online) {
                    task.online_duration--;
                    notifyItemChanged(position);
                } else {
                    // Countdown-only rows get the TIME payload, which redraws tvState without
                    // rebinding the title, subtitle or listener.
                    notifyItemChanged(position, TIME);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return taskLists.size();
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {

        private ItemTurnableTaskBinding binding;

        public TaskViewHolder(@NonNull ItemTurnableTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
