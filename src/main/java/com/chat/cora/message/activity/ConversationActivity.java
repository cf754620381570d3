/*
 * Runs a one-to-one chat screen. It reads the target id, title, host detail, conversation
 * identifier and pin flag from the launching Intent, then places a CoraConversationFragment into
 * the container. Around the fragment it wires a header with back, a more menu, a pin toggle and a
 * follow button. The `following` flag is seeded by getHostDetail's response and flipped at once
 * when the button is tapped; operateFollowing reverts it on error and posts a sticky FollowEvent
 * on success. The pin flag `is_top` changes only after the IM SDK confirms the change.
 */
package com.chat.cora.message.activity;

import ai.datatower.analytics.DTAnalytics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chat.cora.R;
import com.chat.cora.base.activity.BaseActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.RongCloudUtils;
import com.chat.cora.databinding.ActivityConversationBinding;
import com.chat.cora.event.FollowEvent;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.model.HostDetailModel;
import com.chat.cora.message.dialog.MoreDialog;
import com.chat.cora.message.fragment.CoraConversationFragment;
import com.chat.cora.message.model.RelationOptionModel;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.rong.imkit.IMCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.UserInfo;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ConversationActivity extends BaseActivity {

    /**
     * Intent extra key for the DataHostDetail handed to the chat fragment.
     */
    public static String HOST_DETAIL = "HOST_DETAIL";
    /**
     * Intent extra key for the starting pin state; it defaults to false when absent.
     */
    public static String IS_TOP = "IS_TOP";

    private ActivityConversationBinding binding;
    private String targetId;

    /**
     * Mirrors what the follow button shows. getHostDetail sets it from showRelation, a tap flips
     * it, and a failed request sets it back.
     */
    private boolean following;
    private DataHostDetail hostDetail;
    /**
     * Read from the "ConversationIdentifier" extra and passed unchanged to IMCenter when pinning.
     */
    private ConversationIdentifier conversationIdentifier;
    /**
     * Current pin state. While pinned the button shows icon_unpin, and a tap requests the opposite
     * value.
     */
    private boolean is_top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConversationBinding.inflate(getLayoutInflater());
        EdgeToEdge.enable(this);
        setContentView(binding.getRoot());
        // Edge-to-edge lets content draw behind the system bars, so the root view is padded by
        // their insets to keep the header and chat clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // EventBus throws if the same subscriber registers twice, so the registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        targetId = intent.getStringExtra("targetId");
        String title = intent.getStringExtra("title");
        hostDetail = intent.getParcelableExtra(HOST_DETAIL);
        conversationIdentifier = intent.getParcelableExtra("ConversationIdentifier");
        is_top = intent.getBooleanExtra(IS_TOP, false);

        binding.tvTitle.setText(title);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // throttleFirst accepts one tap and drops the rest for 1000 ms, so a double tap opens a
        // single MoreDialog. Both its block and clear-messages callbacks close this screen.
        RxView.clicks(binding.ivMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    MoreDialog dialog = new MoreDialog(Integer.parseInt(targetId), this, new MoreDialog.OnBlockClickListener() {
                        @Override
                        public void onBlock() {
                            finish();
                        }

                        @Override
                        public void onClearMsg() {
                            finish();
                        }
                    });
                    dialog.show();
                });
        // Id "10000" gets no pin button. Every other id shows the icon matching the starting
        // is_top.
        if (targetId.equals("10000")) {
            binding.ivGoTop.setVisibility(View.GONE);
        } else {
            binding.ivGoTop.setVisibility(View.VISIBLE);
            binding.ivGoTop.setImageResource(is_top ? R.mipmap.icon_unpin : R.mipmap.icon_pin);
            binding.ivGoTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setConversationToTop(conversationIdentifier);
                }
            });
        }
        // getHostDetail fills in the title and follow state when its response arrives.
        // initFollowing either caches fixed user info for the two special ids or wires the follow
        // button.
        if (!TextUtils.isEmpty(targetId)) {
            getHostDetail();
            initFollowing(Integer.parseInt(targetId));
        }

        // The more menu is hidden for ids "10000" and "8888".
        if (targetId.equals("10000") || targetId.equals("8888")) {
            binding.ivMore.setVisibility(View.GONE);
        } else {
            binding.ivMore.setVisibility(View.VISIBLE);
        }

        // The fragment gets the hostDetail from the Intent. The value later fetched by
        // getHostDetail is stored only in this activity.
        CoraConversationFragment fragment = CoraConversationFragment.newInstance(targetId, title, hostDetail);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启一个事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 用fragment替换容器中的内容
        transaction.replace(R.id.container, fragment);
        // 一定要记得提交事务
        transaction.commit();
        DTAnalytics.track("messageDetail");
    }

    /**
     * The int parameter shadows the field and is turned back into a string for comparison. Ids
     * 10000 and 8888 get a UserInfo put into the RongCloud cache, with a translated name and an
     * avatar URL carrying the thumbnail suffix. Those two ids never get a follow click handler.
     */
    public void initFollowing(int targetId) {
        String s = String.valueOf(targetId);
        if (s.equals("10000")) {
            UserInfo userInfo = new UserInfo("10000", AdminUser.getInstance().getTranslateValue("system_message"), Uri.parse("https://static.example/avatar/1739331913833035566.png" + AdminUser.getInstance().getThumb_param()));
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
        } else if (s.equals("8888")) {
            UserInfo userInfo = new UserInfo("8888", AdminUser.getInstance().getTranslateValue("customer_service"), Uri.parse("https://static.example/avatar/1737532457479477340.png" + AdminUser.getInstance().getThumb_param()));
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
        } else {
            binding.llFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button and the following flag flip at once, before the request
                    // returns. A failed request sets both back.
                    if (following) {
                        operateFollowing("cancel_follow");
                        switchCancelFollow();
                    } else {
                        operateFollowing("follow");
                        switchFollow();
                    }
                    following = !following;
                }
            });
        }
    }

    /**
     * Requests host detail for targetId with the source tag "CONVERSATION". On success it replaces
     * the title with the nickname. It also sets following to true when showRelation is "1" or "3",
     * and to false otherwise, so the button shows the server's state. Errors are ignored, leaving
     * the button as the layout draws it.
     */
    public void getHostDetail() {
        HostDetailModel.getInstance().request(Integer.parseInt(targetId), "CONVERSATION", new ResponseCallback<DataHostDetail>() {
            @Override
            public void onRequestStart(Disposable d) {
            }

            @Override
            public void onSuccess(DataHostDetail data) {
                hostDetail = data;
                binding.tvTitle.setText(hostDetail.nickname);
                if (hostDetail.showRelation.equals("1") || hostDetail.showRelation.equals("3")) {
                    following = true;
                    switchFollow();
                } else {
                    following = false;
                    switchCancelFollow();
                }
            }

            @Override
            public void onError(int code, Throwable th, String msg) {

            }

            @Override
            public void onResponseFinish() {
            }
        }, this);
    }

    /**
     * relation is "follow" or "cancel_follow". On success a sticky FollowEvent carries targetId
     * and the new status, so subscribers that register later still receive it. On error the flag
     * and button return to their state before the tap: a failed "follow" goes back to not
     * following.
     */
    public void operateFollowing(String relation) {
        RelationOptionModel.getInstance().request(relation, new ResponseCallback<DataUser>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataUser data) {
                boolean status = false;
                if (relation.equals("follow")) {
                    status = true;
                } else if (relation.equals("cancel_follow")) {
                    status = false;
                }
                Log.e("小明", "发送关注事件" + targetId + "状态" + status);
                EventBus.getDefault().postSticky(new FollowEvent(targetId, status));
            }

            @Override
            public void onError(int code, Throwable th, String msg) {
                if (relation.equals("follow")) {
                    following = false;
                    switchCancelFollow();
                } else if (relation.equals("cancel_follow")) {
                    following = true;
                    switchFollow();
                }
            }

            @Override
            public void onResponseFinish() {
            }

        }, Integer.parseInt(targetId), this);
    }

    /**
     * Shows the following look: the following background, no icon and the translated "following"
     * text.
     */
    public void switchFollow() {
        binding.llFollow.setBackgroundResource(R.drawable.vector_following);
        binding.ivFollow.setVisibility(View.GONE);
        binding.tvFollow.setText(AdminUser.getInstance().getTranslateValue("following"));
    }

    /**
     * Shows the not-following look: the follow background, the icon and the translated "follow"
     * text.
     */
    public void switchCancelFollow() {
        binding.llFollow.setBackgroundResource(R.drawable.background_follow);
        binding.ivFollow.setVisibility(View.VISIBLE);
        binding.tvFollow.setText(AdminUser.getInstance().getTranslateValue("follow"));
    }

    /**
     * Asks IMCenter to set the pin to the opposite of is_top. is_top and the icon flip only on
     * success, and then the conversation list is reloaded through RongCloudUtils. An error changes
     * nothing, so the next tap requests the same change again.
     */
    public void setConversationToTop(ConversationIdentifier conversationIdentifier) {
        IMCenter.getInstance().setConversationToTop(conversationIdentifier, !is_top, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                is_top = !is_top;
                binding.ivGoTop.setImageResource(is_top ? R.mipmap.icon_unpin : R.mipmap.icon_pin);
                RongCloudUtils.getInstance().getConversation(false);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
