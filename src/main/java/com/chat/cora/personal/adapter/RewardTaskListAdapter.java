/*
 * Binds reward tasks to rows that show an icon, a coin amount, a title, a subtitle and one action
 * button. The button's text, style and click behaviour depend on each task's task_status. Status
 * -1 makes the button navigate by jump_url, status 1 makes it claim the reward through
 * DrawRewardTaskModel, and status 2 shows a disabled claimed button. A successful claim writes
 * status 2 back into the shared RewardTask, so later rebinds keep the claimed look. The claim path
 * needs the context to be a FragmentActivity, because the loading overlay casts it.
 */
package com.chat.cora.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.bean.Reward;
import com.chat.cora.personal.bean.RewardTask;
import com.chat.cora.personal.dialog.GetCoinDialog;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.DrawRewardTaskModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RewardTaskListAdapter extends RecyclerView.Adapter<RewardTaskListAdapter.RewardTaskListViewHolder> {

    /**
     * Used for inflation, image loading, navigation and dialogs; the claim callbacks cast it to
     * FragmentActivity, so any other Context type throws ClassCastException there.
     */
    private final Context context;
    /**
     * The constructor stores the caller's list itself, not a copy, so status changes made here are
     * seen by the caller and by later binds.
     */
    private final ArrayList<RewardTask> list;


    public RewardTaskListAdapter(Context context, ArrayList<RewardTask> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public RewardTaskListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attachToRoot false, as RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_task, parent, false);
        return new RewardTaskListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardTaskListViewHolder holder, int position) {

        // Appends the thumbnail query from AdminUser to the icon URL and crops the image to a
        // circle.
        Glide.with(context)
                .load(list.get(position).icon+ AdminUser.getInstance().getThumb_param())
                .transform(new CircleCrop())
                .into(holder.icon);

        // gold_num is divided with integer arithmetic, so 250 shows as 2 and 99 shows as 0.
        holder.goldenSize.setText(list.get(position).reward.gold_num/100+"");
        holder.title.setText(list.get(position).title);
        holder.subtitle.setText(list.get(position).sub_title);

        // -1 means the task is not done yet, and the button sends the user to where the task can
        // be done.
        if(list.get(position).task_status == -1) {
            holder.get.setText(AdminUser.getInstance().getTranslateValue("go"));
            holder.get.setClickable(true);
            holder.get.setBackgroundResource(R.drawable.shape_background_button);
            holder.get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is looked up again at click time through the binding position,
                    // because the position passed to onBindViewHolder can be stale after list
                    // changes. A jump_url that matches none of the five values makes the click do
                    // nothing.
                    if(list.get(holder.getBindingAdapterPosition()).jump_url.equals("homepage")){
                        // 跳转首页
                        MainActivity.start(context,"HOME");
                    } else if(list.get(holder.getBindingAdapterPosition()).jump_url.equals("match")){
                        // 跳转match界面
                        MainActivity.start(context,"MATCH");
                    } else if(list.get(holder.getBindingAdapterPosition()).jump_url.equals("recharge")){
                        // 打开充值弹窗
                        RechargeDialogUtils.getInstance().showQuickRechargeDialog(context,"task",0);
                    } else if(list.get(holder.getBindingAdapterPosition()).jump_url.equals("activateVIP")){
                        // Opens the VIP screen with the same "task" source tag and 0 that the
                        // recharge dialog receives.
                        VipActivity.startVipActivity(context,"task",0);
                    } else if(list.get(holder.getBindingAdapterPosition()).jump_url.equals("notification")){
                        //消息通知
                        PermissionUtil.tryJumpNotifyPage(context);
                    }
                }
            });

        } else if(list.get(position).task_status == 1) {

            // Status 1 means the reward is ready to claim.
            holder.get.setText(AdminUser.getInstance().getTranslateValue("claim"));
            holder.get.setClickable(true);
            holder.get.setBackgroundResource(R.drawable.shape_background_button);
            holder.get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled at once so repeated taps cannot send a second claim while the
                    // request is in flight; onError turns it back on.
                    holder.get.setClickable(false);
                    // The task is captured before the request so the callback updates this exact
                    // object, even if the holder is rebound to another row meanwhile.
                    final RewardTask task = list.get(holder.getAbsoluteAdapterPosition());
                    DrawRewardTaskModel.getInstance().request(task.task_id, new ResponseCallback<Reward>() {
                        @Override
                        public void onRequestStart(Disposable disposable) {
                            // Shows the loading overlay when the request starts; onResponseFinish
                            // hides it again.
                            Loading.get().startByActivity((FragmentActivity) context);
                        }

                        @Override
                        public void onSuccess(Reward reward) {
                            // The dialog shows the granted amount from the response, divided by
                            // 100 the same way as the row label.
                            GetCoinDialog getCoinDialog=new GetCoinDialog(context,String.valueOf(reward.gold_num/100));
                            getCoinDialog.show();
                            // Switches the button to the same claimed style that status 2 uses,
                            // and records it, so a rebind shows the row claimed too.
                            task.task_status = 2;
                            // Checks that the holder still shows this task before its views are
                            // touched.
                            int pos = holder.getAbsoluteAdapterPosition();
                            // If the holder was detached or recycled for another row, the adapter
                            // rebinds the task's current row instead, found by identity with
                            // indexOf. That row then draws the claimed state from task_status. If
                            // the task is no longer in the list, nothing is redrawn.
                            if (pos == RecyclerView.NO_POSITION || pos >= list.size() || list.get(pos) != task) {
                                int index = list.indexOf(task);
                                if (index >= 0) {
                                    RewardTaskListAdapter.this.notifyItemChanged(index);
                                }
                                return;
                            }
                            holder.get.setText(AdminUser.getInstance().getTranslateValue("claimed"));
                            holder.get.setClickable(false);
                            holder.get.setBackgroundResource(R.drawable.shape_background_button_not_clickable);
                        }

                        @Override
                        public void onError(int code, Throwable throwable, String msg) {
                            // Shows a fixed "failed" text rather than msg, and re-enables the
                            // button so the user can retry.
                            Toast.makeText(context, "failed", Toast.LENGTH_SHORT).show();
                            holder.get.setClickable(true);
                        }

                        @Override
                        public void onResponseFinish() {
                            Loading.get().hideByActivity((FragmentActivity) context);
                        }

                    },context);
                }
            });

        } else if(list.get(position).task_status == 2) {
            // Status 2 means already claimed, so the button stays disabled in the not-clickable
            // style.
            holder.get.setText(AdminUser.getInstance().getTranslateValue("claimed"));
            holder.get.setClickable(false);
            holder.get.setBackgroundResource(R.drawable.shape_background_button_not_clickable);
        }

    }

    @Override
    public int getItemCount() {
        // Counts every task; the list must not be null here.
        return list.size();
    }


    /**
     * Looks up the five row views once per inflated item so each bind can reuse them.
     */
    public static class RewardTaskListViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView goldenSize;
        private TextView subtitle;
        private TextView get;

        public RewardTaskListViewHolder(@NonNull View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.iv_icon);
            title=itemView.findViewById(R.id.tv_task);
            goldenSize=itemView.findViewById(R.id.tv_golden_size);
            subtitle=itemView.findViewById(R.id.tv_subtitle);
            get=itemView.findViewById(R.id.tv_get);

        }
    }



}
