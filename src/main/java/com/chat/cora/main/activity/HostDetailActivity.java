/*
 * Shows one host's profile page. The host id arrives as an intent extra, and each resume with a
 * non-empty id fetches the host detail from HostDetailModel. That detail fills the header,
 * impression tags, gifts, public and private media tabs, level badge, prices and follow button.
 * The last fetched detail is kept in view_dataHostDetail and handed to the chat, video call and
 * WhatsApp actions. A follow tap updates the button at once and sends a request; on success a
 * sticky FollowEvent is posted, and subscribers such as onFollowEvent use it to move the follower
 * count. Balance changes trigger a lighter refetch, and while resumed a one-second ticker reports
 * the time spent on the page.
 */
package com.chat.cora.main.activity;

import ai.datatower.analytics.DTAnalytics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chat.cora.R;
import com.chat.cora.base.activity.BaseActivity;
import com.chat.cora.base.activity.BaseContentActivity;
import com.chat.cora.base.bean.Extend;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.databinding.ActivityHostDetailBinding;
import com.chat.cora.event.FollowEvent;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.main.adapter.ImpressionAdapter;
import com.chat.cora.main.adapter.ReceiveGiftAdapter;
import com.chat.cora.main.adapter.TabSwitchAdapter;
import com.chat.cora.main.fragment.main.MediaFragment;
import com.chat.cora.match.bean.BodyRefuseVideo;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.bean.Media;
import com.chat.cora.match.model.HostDetailModel;
import com.chat.cora.message.dialog.MoreDialog;
import com.chat.cora.message.dialog.OpenVipDialog;
import com.chat.cora.message.dialog.WhatsAppDialog;
import com.chat.cora.message.model.RelationOptionModel;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.bean.DataCheckOrder;
import com.chat.cora.personal.model.FindModel;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HostDetailActivity extends BaseActivity {

    public static String HOST_DETAIL = "HOST_DETAIL";

    private ActivityHostDetailBinding binding;

    private boolean isCnCall = true;
    /**
     * Intent extra key for the host id; start writes it and onCreate reads it back as a string.
     */
    private static final String ANCHOR_ID = "ANCHOR_ID";
    private List<Fragment> fragmentList;
    private String anchorId;
    /**
     * Follow state drawn on the button; flipped by the click handler and overwritten by each
     * fetch, by initFollowState and by matching follow events.
     */
    private boolean following;
    /**
     * Displayed follower count: reset from fansCount by each full fetch and moved by one per
     * matching FollowEvent.
     */
    private int follow_count = 0;

    /**
     * Upload interval in seconds for the stay-time ticker; zero or less stops the ticker after its
     * first run.
     */
    private int upload_time = 0;
    /**
     * Seconds counted on this page. Pausing stops the counting but keeps the value, so counting
     * continues after resume; only onDestroy resets it.
     */
    private int stay_time = 0;

    /**
     * Latest host detail from either fetch; null until the first success, which is why
     * initFollowState checks it before writing showRelation.
     */
    private DataHostDetail view_dataHostDetail;

    /**
     * Handler and task of the stay-time ticker; each resume removes the old task and then creates
     * a new pair.
     */
    private Handler mHandler;
    private Runnable uploadRunnable;

    /**
     * anchorId must be numeric text, because the page later passes it to Integer.parseInt.
     */
    public static void start(Context context, String anchorId) {
        Intent intent = new Intent(context, HostDetailActivity.class);
        intent.putExtra(ANCHOR_ID, anchorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityHostDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the root by the system bar insets so that content laid out edge to edge is not
        // drawn under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // May be null or empty; onResume and the balance observer then skip fetching, so the page
        // stays unfilled.
        anchorId = getIntent().getStringExtra(ANCHOR_ID);

        binding.ivClose.setOnClickListener(v -> finish());


        // Posted so it runs after layout, when measured heights are set. The pager gets the scroll
        // view's height minus the tab strip, so heights of 1800 and 120 give a 1680-pixel pager.
        binding.viewpager.post(() -> {
            binding.viewpager.getLayoutParams().height = binding.nestedScrollView.getMeasuredHeight() - binding.tab.getMeasuredHeight();
            binding.viewpager.requestLayout();
        });

        binding.tvImpression.setText(AdminUser.getInstance().getTranslateValue("impression"));
        binding.tvGift.setText(AdminUser.getInstance().getTranslateValue("gift"));
        binding.tvChat.setText(AdminUser.getInstance().getTranslateValue("chat"));
        binding.tvVideo.setText(AdminUser.getInstance().getTranslateValue("video"));

        // Observed with the activity as owner. LiveData delivers a value it already holds once the
        // activity starts, so a balance refetch can run next to the fetch from onResume.
        AdminUser.getInstance().getBalanceLiveData().observe(this, observer);
    }

    /**
     * Full load of the page. onResume calls it every time, so all listeners, adapters, observers
     * and the VideoCallUtils registration below are set again on each resume. Errors are ignored
     * and leave the previous content on screen.
     */
    public void getHostDetail(int anchorId) {
        LogUtils.w("VideoCallUtils", "anchorId is --->" + anchorId);
        HostDetailModel.getInstance().request(anchorId, "HOST DETAIL", new ResponseCallback<DataHostDetail>() {

            @Override
            public void onSuccess(@NonNull DataHostDetail data) {

                // Stored so click handlers read the latest detail, including follow changes that
                // initFollowState writes back.
                view_dataHostDetail = data;

                // Follower count restarts from the server value; later follow events adjust it by
                // one.
                follow_count = data.fansCount;

                // An empty or null distance hides the address row instead of showing a blank
                // label.
                if (TextUtils.isEmpty(data.distance)) {
                    binding.tvAddress.setVisibility(View.GONE);
                } else {
                    binding.tvAddress.setVisibility(View.VISIBLE);
                    binding.tvAddress.setText(data.distance);
                }

                if (data.show_whats_app) {
                    binding.llWhatsApp.setVisibility(View.VISIBLE);
                    binding.llWhatsApp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new WhatsAppDialog(HostDetailActivity.this, data).show();
                        }
                    });
                } else {
                    binding.llWhatsApp.setVisibility(View.GONE);
                }
                binding.tvId.setText("ID: " + anchorId);

                // Status "1" shows the online icon, "3" the offline icon, and any other value the
                // busy icon; status must not be null.
                if (data.status.equals("1")) {
                    binding.ivState.setImageResource(R.drawable.vector_state_online);
                } else if (data.status.equals("3")) {
                    binding.ivState.setImageResource(R.drawable.vector_state_offline);
                } else {
                    binding.ivState.setImageResource(R.drawable.vector_state_busy);
                }
                // Appends the list image parameters from AdminUser to the avatar URL, crops the
                // image to the view with 20-pixel rounded corners, and caches both the source and
                // the transformed image on disk.
                GlideUtils.with().load(data.avatar + AdminUser.getInstance().getList_param())
                        .transform(new CenterCrop(), new RoundedCorners(20))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.icon_placeholder)
                        .into(binding.ivAvatar);
                binding.tvAge.setText(String.valueOf(data.age));
                binding.llGender.setVisibility(View.VISIBLE);

                binding.tvArea.setText(data.country.title);
                binding.tvArea.setVisibility(View.VISIBLE);

                binding.tvNickname.setText(data.nickname);
                binding.tvIntroduce.setText(data.selfDescription);
                binding.llVipVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // data.id must be numeric text here as well, since it is parsed for the
                        // recharge page.
                        VipActivity.startVipActivity(HostDetailActivity.this, "recharge_for_anchor_info", Integer.parseInt(data.id));
                    }
                });

                binding.tvRealPerMin.setText(AdminUser.getInstance().getTranslateValue("per_min"));

                // Paired with the unregister in onDestroy.
                VideoCallUtils.getInstance().register(HostDetailActivity.this);

                // throttleFirst drops further taps within one second of the first, so a burst of
                // taps opens one dialog. Blocking the host sets BaseContentActivity.isNeedRefresh
                // and closes this page.
                RxView.clicks(binding.ivMore).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> new MoreDialog(Integer.parseInt(data.id), HostDetailActivity.this, new MoreDialog.OnBlockClickListener() {
                    @Override
                    public void onBlock() {
                        BaseContentActivity.isNeedRefresh = true;
                        finish();
                    }

                    @Override
                    public void onClearMsg() {

                    }
                }).show());

                binding.llChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the stored detail rather than data, so a follow change made since
                        // this load goes along with it.
                        VideoCallUtils.getInstance().sendMessage(HostDetailActivity.this, data.id, data.nickname, view_dataHostDetail);
                        DTAnalytics.track("hostDetailMessage");
                    }
                });

                binding.llVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The call starts only after video permission is granted, while the
                        // tracking event below fires on every tap regardless of the permission
                        // result.
                        PermissionUtil.getInstance().checkVideoPermission(HostDetailActivity.this, new PermissionUtil.OnPermissionListener() {

                            @Override
                            public void onPermissionGranted() {
                                // Call type 1 is used for calls started from this page; createAib
                                // uses 3.
                                VideoCallUtils.getInstance().createCall(HostDetailActivity.this, view_dataHostDetail, Integer.parseInt(data.id), 1);
                            }

                            @Override
                            public void onPermissionDenied() {

                            }
                        });
                        DTAnalytics.track("hostDetailVideo");
                    }
                });

                // Impression tags flow left to right and wrap onto new rows when a row is full.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(HostDetailActivity.this);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//按正常方向换行
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//主轴为横向
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//首端对齐

                binding.rvImpression.setLayoutManager(flexboxLayoutManager);
                binding.rvImpression.setAdapter(new ImpressionAdapter(HostDetailActivity.this, data.anchor_tag_reports));

                // Received gifts scroll in a single horizontal row.
                binding.rvGift.setLayoutManager(new LinearLayoutManager(HostDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                binding.rvGift.setAdapter(new ReceiveGiftAdapter(HostDetailActivity.this, data.anchor_gift_reports));

                ArrayList<Media> list = new ArrayList<>();
                ArrayList<Media> list_private = new ArrayList<>();

                // media_type 1 goes to the public list and every other value goes to the private
                // list; media_list must not be null.
                for (Media media : data.media_list) {
                    if (media.media_type == 1) {
                        list.add(media);
                    } else {
                        list_private.add(media);
                    }
                }

                fragmentList = new ArrayList<>();
                // Fragment order matches the tab titles below: index 0 is public with flag false,
                // index 1 is private with flag true.
                fragmentList.add(MediaFragment.newInstance(list, false, data.id));
                fragmentList.add(MediaFragment.newInstance(list_private, true, data.id));

                binding.viewpager.setAdapter(new TabSwitchAdapter(HostDetailActivity.this, fragmentList));

                // Tab text uses the same translation keys that tabSelectedListener compares
                // against, so the private tab is recognised by its label.
                new TabLayoutMediator(binding.tab, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        if (position == 0) {
                            tab.setText(AdminUser.getInstance().getTranslateValue("public"));
                        } else if (position == 1) {
                            tab.setText(AdminUser.getInstance().getTranslateValue("privacy"));
                        }
                    }
                }).attach();

                // showRelation "1" or "3" counts as following; any other value does not.
                if (data.showRelation.equals("1") || data.showRelation.equals("3")) {
                    following = true;
                } else {
                    following = false;
                }
                // false keeps follow_count at fansCount; only event-driven updates change the
                // count.
                initFollowState(following, false);

                // Flips the state, sends the matching request and redraws the button before any
                // reply arrives; the count waits for the FollowEvent posted on success.
                binding.llFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        following = !following;
                        operateFollowing((!following) ? "cancel_follow" : "follow");
                        initFollowState(following, false);
                    }
                });

                // Level title S maps to LV5, A to LV4, B to LV3, C to LV2, and any other title to
                // LV1; anchor_level must not be null.
                switch (data.anchor_level.title) {
                    case "S":
                        binding.tvLevel.setText("LV5");
                        binding.tvLevel.setBackgroundResource(R.drawable.anchor_lv_bg_5);
                        binding.ivLevel.setImageResource(R.mipmap.icon_anchor_lv5);
                        break;
                    case "A":
                        binding.tvLevel.setText("LV4");
                        binding.tvLevel.setBackgroundResource(R.drawable.anchor_lv_bg_4);
                        binding.ivLevel.setImageResource(R.mipmap.icon_anchor_lv4);
                        break;
                    case "B":
                        binding.tvLevel.setText("LV3");
                        binding.tvLevel.setBackgroundResource(R.drawable.anchor_lv_bg_3);
                        binding.ivLevel.setImageResource(R.mipmap.icon_anchor_lv3);
                        break;
                    case "C":
                        binding.tvLevel.setText("LV2");
                        binding.tvLevel.setBackgroundResource(R.drawable.anchor_lv_bg_2);
                        binding.ivLevel.setImageResource(R.mipmap.icon_anchor_lv2);
                        break;
                    default:
                        binding.tvLevel.setText("LV1");
                        binding.tvLevel.setBackgroundResource(R.drawable.anchor_lv_bg_1);
                        binding.ivLevel.setImageResource(R.mipmap.icon_anchor_lv1);
                        break;
                }

                // Re-runs whenever VIP status changes. VIPs see the discounted price as the real
                // price, with no upsell banner and no tab prompt. Others see the discounted price
                // in the VIP banner and the normal call price as the real price, and they get the
                // listener that opens the VIP dialog on the private tab. Prices are shown divided
                // by 100.
                AdminUser.getInstance().getIsVipLiveData().observe(HostDetailActivity.this, isVip -> {
                    if (isVip) {
                        binding.llVipVideo.setVisibility(View.GONE);
                        binding.tab.removeOnTabSelectedListener(tabSelectedListener);
                        binding.realPrice.setText("" + data.anchor_level.discount_price / 100);
                    } else {
                        binding.vipPrice.setText((data.anchor_level.discount_price / 100) + (AdminUser.getInstance().getTranslateValue("per_min")));
                        binding.llVipVideo.setVisibility(View.VISIBLE);
                        binding.tab.addOnTabSelectedListener(tabSelectedListener);
                        binding.realPrice.setText("" + data.anchor_level.call_price / 100);
                    }
                });
            }

            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e, String message) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, this);
    }

    /**
     * Attached only for non-VIP users by the VIP observer; selecting the tab whose label equals
     * the translated "privacy" text opens the VIP dialog.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getText() != null && tab.getText().equals(AdminUser.getInstance().getTranslateValue("privacy"))) {
                new OpenVipDialog(HostDetailActivity.this).show();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * type is "follow" or "cancel_follow". On success a sticky FollowEvent carries the new state
     * to subscribers, which then move the count. On error the button returns to its state before
     * the tap, and the count is left unchanged.
     */
    public void operateFollowing(String type) {
        RelationOptionModel.getInstance().request(type, new ResponseCallback<DataUser>() {
            @Override
            public void onSuccess(@NonNull DataUser data) {
                boolean isFollow = false;
                if (type.equals("follow")) {
                    isFollow = true;
                } else if (type.equals("cancel_follow")) {
                    isFollow = false;
                }
                Log.e("DevLog", "发送关注事件" + anchorId + "状态" + isFollow);
                // Sticky, so a subscriber registered after the post still receives it;
                // onFollowEvent removes it once handled.
                EventBus.getDefault().postSticky(new FollowEvent(anchorId, isFollow));
            }

            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e, String message) {
                // After a failed follow the page shows not following, and after a failed unfollow
                // it shows following.
                initFollowState(!type.equals("follow"), false);
            }

            @Override
            public void onResponseFinish() {

            }
        }, Integer.parseInt(anchorId), this);
    }

    /**
     * The one place that draws the follow button and the count. With isEventBus true, follow_count
     * moves by one, so 41 becomes 42 on a follow event; with false, the current count is just
     * redrawn. It also writes "1" or "0" into the cached detail's showRelation, so later chat and
     * call actions see the new state.
     */
    public void initFollowState(boolean isFollow, boolean isEventBus) {
        this.following = isFollow;
        if (view_dataHostDetail != null) {
            view_dataHostDetail.showRelation = isFollow ? "1" : "0";
        }
        if (isEventBus) {
            if (isFollow) {
                follow_count++;
            } else {
                follow_count--;
            }
        }
        setFollowCount(follow_count);
        binding.llFollow.setBackgroundResource((isFollow) ? R.drawable.background_live_coin : R.drawable.background_button_purple);
        binding.ivFollow.setVisibility((isFollow) ? View.GONE : View.VISIBLE);
        binding.tvFollow.setText((isFollow) ? AdminUser.getInstance().getTranslateValue("following") : AdminUser.getInstance().getTranslateValue("follow"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stay-time counters and ends the VideoCallUtils registration and the balance
        // observer taken during the page's life.
        stay_time = 0;
        upload_time = 0;
        isCnCall = false;
        VideoCallUtils.getInstance().unregister(this);
        AdminUser.getInstance().getBalanceLiveData().removeObserver(observer);
    }

    /**
     * Each balance change refetches the host detail with a loading indicator, but only when an id
     * is present.
     */
    private final Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            if (!TextUtils.isEmpty(anchorId)) {
                getHostDetailByUserCoinChange(Integer.parseInt(anchorId));
            }
        }
    };

    /**
     * Lighter refetch for balance changes. It shows the loading indicator while it runs and
     * refreshes only the WhatsApp entry, ID, online state and follow state. Media, prices, level
     * and listeners stay as the full load set them.
     */
    public void getHostDetailByUserCoinChange(int anchorId) {
        LogUtils.w("VideoCallUtils", "anchorId is --->" + anchorId);
        HostDetailModel.getInstance().request(anchorId, "HOST DETAIL", new ResponseCallback<DataHostDetail>() {

            @Override
            public void onRequestStart(Disposable d) {
                // Shown when the request starts and hidden in onResponseFinish.
                Loading.get().startByActivity(HostDetailActivity.this);
            }

            @Override
            public void onSuccess(@NonNull DataHostDetail data) {
                view_dataHostDetail = data;
                if (data.show_whats_app) {
                    binding.llWhatsApp.setVisibility(View.VISIBLE);
                    binding.llWhatsApp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new WhatsAppDialog(HostDetailActivity.this, data).show();
                        }
                    });
                } else {
                    binding.llWhatsApp.setVisibility(View.GONE);
                }
                binding.tvId.setText("ID: " + anchorId);
                if (data.status.equals("1")) {
                    binding.ivState.setImageResource(R.drawable.vector_state_online);
                } else if (data.status.equals("3")) {
                    binding.ivState.setImageResource(R.drawable.vector_state_offline);
                } else {
                    binding.ivState.setImageResource(R.drawable.vector_state_busy);
                }

                if (data.showRelation.equals("1") || data.showRelation.equals("3")) {
                    following = true;
                } else {
                    following = false;
                }
                // Like the full load, this redraws without moving the count, so follow_count keeps
                // its last value rather than taking the new fansCount.
                initFollowState(following, false);
            }

            @Override
            public void onError(int code, Throwable e, String message) {

            }

            @Override
            public void onResponseFinish() {
                Loading.get().hideByActivity(HostDetailActivity.this);
            }
        }, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the ticker so that time in the background is not counted; stay_time keeps its
        // value.
        isCnCall = false;
        removeUploadRunnable();
    }

    /**
     * Runs on the main thread because it touches views. The sticky event is removed before the id
     * check, so an event for another host is consumed here as well.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        if (event != null) {
            Log.e("DevLog", "收到关注得eventbus" + event.toString());
            EventBus.getDefault().removeStickyEvent(event);
            // anchor_id is compared as a string with the intent extra.
            if (event.getAnchor_id().equals(anchorId)) {
                initFollowState(event.isFollow(), true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume refetches, so the profile reflects changes made while the page was hidden.
        if (!TextUtils.isEmpty(anchorId)) {
            isCnCall = true;
            getHostDetail(Integer.parseInt(anchorId));
        }

        // Restarts the ticker even without an id; in that case the runnable only counts and skips
        // uploads.
        uploadStayTime();
    }

    /**
     * Reads the interval from the user config, falling back to 10 seconds. new Handler() binds to
     * the calling thread's looper, which is the main thread here because onResume calls it. One
     * tick runs right away and then one per second. With an interval of 10, the first tick sees 0
     * and only counts, and uploads fire on the ticks where stay_time is 10, 20, 30 and so on. Each
     * upload sends the total seconds so far, not the seconds since the last upload.
     */
    private void uploadStayTime() {
        if (AdminUser.getInstance().getDataUserConfig() != null) {
            upload_time = AdminUser.getInstance().getDataUserConfig().chat_page_upload_interval;
        } else {
            upload_time = 10;
        }
        // Removes the previous task before the fields are replaced; otherwise the old chain would
        // keep running beside the new one and count twice as fast.
        removeUploadRunnable();
        mHandler = new Handler();
        // Counts seconds on the page and uploads the stay time every upload_time seconds
        uploadRunnable = () -> {
            // An interval of zero or less ends the chain: nothing is uploaded, no next tick is
            // posted, and the modulo below never divides by zero.
            if (upload_time > 0) {
                if (stay_time > 0 && stay_time % upload_time == 0 && !TextUtils.isEmpty(anchorId)) {
                    // The result is only logged. A failed upload is not retried, and the next
                    // upload still sends the running total.
                    FindModel.getInstance().upload(0, Integer.parseInt(anchorId), 0, stay_time, false, new ResponseCallback<DataCheckOrder>() {
                        @Override
                        public void onRequestStart(Disposable d) {

                        }

                        @Override
                        public void onSuccess(@NonNull DataCheckOrder data) {
                            Log.e("DevLog", "上传停留时间成功");
                        }

                        @Override
                        public void onError(int code, Throwable e, String message) {
                            Log.e("DevLog", "上传停留时间失败");
                        }

                        @Override
                        public void onResponseFinish() {

                        }
                    }, null);
                }
                stay_time++;
                mHandler.postDelayed(uploadRunnable, 1000);
            }
        };

        mHandler.post(uploadRunnable);
    }

    /**
     * Does nothing before the first uploadStayTime, because no handler exists yet.
     */
    private void removeUploadRunnable() {
        if (mHandler != null) {
            mHandler.removeCallbacks(uploadRunnable);
        }
    }

    /**
     * Shows an incoming video call prompt built from extend. Answering checks video permission,
     * closes the waiting dialog and starts a call of type 3. Hanging up and timing out both report
     * a refusal with dispatch_type 1, using reason_type 0 for hang-up and 1 for timeout. The
     * popup, the answer and the hang-up each send a tracking event; the timeout does not.
     */
    private void createAib(Extend extend) {
        VideoCallUtils.getInstance().showComingVideoCall(this, false, true, extend, null, new VideoCallUtils.VideoCallListener() {
            @Override
            public void onAnswer(DataHostDetail hostDetail) {
                PermissionUtil.getInstance().checkVideoPermission(HostDetailActivity.this, new PermissionUtil.OnPermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        VideoCallUtils.getInstance().waitingHostDialogDismiss();
                        VideoCallUtils.getInstance().createCall(HostDetailActivity.this, hostDetail, extend.anchor_id, 3);
                    }

                    @Override
                    public void onPermissionDenied() {
                        // A denial still closes the waiting dialog so that it does not stay on
                        // screen.
                        VideoCallUtils.getInstance().waitingHostDialogDismiss();
                    }
                });

                DTAnalytics.track("aibConnect");

            }

            @Override
            public void onHangUp() {
                BodyRefuseVideo bodyRefuseVideo = new BodyRefuseVideo();
                bodyRefuseVideo.media_id = extend.media_id;
                bodyRefuseVideo.anchor_id = extend.anchor_id;
                bodyRefuseVideo.record_id = extend.record_id;
                bodyRefuseVideo.dispatch_type = 1;
                bodyRefuseVideo.reason_type = 0;
                VideoCallUtils.getInstance().virtualRefuse(bodyRefuseVideo, HostDetailActivity.this);

                DTAnalytics.track("aibHangup");
            }

            @Override
            public void onTimeOut() {
                BodyRefuseVideo bodyRefuseVideo = new BodyRefuseVideo();
                bodyRefuseVideo.media_id = extend.media_id;
                bodyRefuseVideo.anchor_id = extend.anchor_id;
                bodyRefuseVideo.record_id = extend.record_id;
                bodyRefuseVideo.dispatch_type = 1;
                bodyRefuseVideo.reason_type = 1;
                VideoCallUtils.getInstance().virtualRefuse(bodyRefuseVideo, HostDetailActivity.this);
            }

            @Override
            public void onFollow(boolean isFollow) {

            }
        });

        DTAnalytics.track("aibPopup");
    }

    /**
     * 将数字格式化为社交媒体风格的数字
     */
    public String formatNumberForSocialMedia(int number) {
        // Values of 1000 and up are scaled to thousands with one decimal, so 1234 gives "1.2K" and
        // 15600 gives "15.6K". String.format uses the default locale, so the decimal separator can
        // be a comma. Below 1000 the plain number is returned, negatives included.
        if (number >= 1000) {
            return String.format("%.1fK", number / 1000.0);
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * Both branches give the same text for counts below 1000. From 1000 up the count is shortened,
     * so 2500 shows "2.5K Followers".
     */
    private void setFollowCount(int count) {
        Log.e("DevLog", "关注数量" + count);
        if (count >= 1000) {
            binding.textFollows.setText(formatNumberForSocialMedia(count) + " Followers");
        } else {
            binding.textFollows.setText(count + " Followers");
        }
    }

}
