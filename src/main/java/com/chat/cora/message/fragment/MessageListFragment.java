/*
 * Shows the chat conversation list with a customer-service entry, a free-message counter and a
 * preview of users who liked this user. Refresh, load-more, pin, delete and any posted Message
 * each ask RongCloudUtils to reload conversations. The results come back through its
 * normalConversation LiveData, whose observer passes them to getAnchorList. getAnchorList pairs
 * each conversation with host details from a map cache, fetches unknown ids through
 * AnchorListModel, and hands the adapter the rows in their original order. EventBus delivery is
 * active only between onStart and onStop, and a follow event updates one row's follow state in the
 * adapter.
 */
package com.chat.cora.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.fragment.BaseContentFragment;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.RongCloudUtils;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.base.view.BlurTransformation;
import com.chat.cora.databinding.FragmentMessageListBinding;
import com.chat.cora.event.FollowEvent;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.bean.DataHomePage;
import com.chat.cora.main.model.HomePageModel;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.message.activity.ConversationActivity;
import com.chat.cora.message.adapter.CoraConversationAdapter;
import com.chat.cora.message.bean.UiConversationBean;
import com.chat.cora.message.bean.body.BodyAnchorList;
import com.chat.cora.message.dialog.ConversationLongClickDialog;
import com.chat.cora.message.model.AnchorListModel;
import com.chat.cora.personal.activity.CustomerServiceActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.activity.WhoLikesMeActivity;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imkit.widget.refresh.wrapper.RongRefreshHeader;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 消息列表
 */
public class MessageListFragment extends BaseContentFragment {

    /**
     * Set in onCreateView and read by every listener and request callback below.
     */
    private FragmentMessageListBinding binding;
    private CoraConversationAdapter mAdapter;
    /**
     * One request body is reused for every host lookup; its anchor_id_list is replaced before each
     * request.
     */
    private final BodyAnchorList body = new BodyAnchorList();

    /**
     * Cache of host details keyed by conversation target id. A key mapped to null marks an id
     * whose lookup is in flight, so getAnchorList does not request it again; such keys are removed
     * when the lookup ends without a result for them.
     */
    private HashMap<String, DataHostDetail> dataHostDetailMap= new HashMap<>() ;
    /** The list getAnchorList was last given; a lookup answered later rebuilds from it. */
    private List<Conversation> latestConversationList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.networkDisconnectLayout.ivPlaceHolder.setImageResource(R.drawable.no_message);
        binding.networkDisconnectLayout.tvContent.setText(AdminUser.getInstance().getTranslateValue("no_message"));
        binding.networkDisconnectLayout.tvButton.setText(AdminUser.getInstance().getTranslateValue("go_for_girls"));
        binding.networkDisconnectLayout.llButton.setOnClickListener(v -> {
            //跳转主页
            MainActivity.start(getContext(), "HOME");
        });

        binding.rcRefresh.setNestedScrollingEnabled(false);
        binding.rcRefresh.setRefreshHeader(new RongRefreshHeader(getContext()));
        binding.rcRefresh.setRefreshFooter(new RongRefreshHeader(getContext()));
        // Pull-to-refresh and load-more only start a reload; the list itself arrives later through
        // the normalConversation observer, which also stops both animations.
        binding.rcRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RongCloudUtils.getInstance().getConversation(false);
            }
        });
        binding.rcRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // true is passed only for load-more; every other reload in this class passes
                // false.
                RongCloudUtils.getInstance().getConversation(true);
            }
        });

        binding.includeCustomerService.tvCustomer.setText(AdminUser.getInstance().getTranslateValue("customer_service"));
        // Opens customer service as a private conversation with the fixed target id 8888, passed
        // both as a plain extra and inside a ConversationIdentifier.
        binding.includeCustomerService.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CustomerServiceActivity.class);
                intent.putExtra("ConversationType", Conversation.ConversationType.PRIVATE);
                intent.putExtra("targetId", "8888");
                intent.putExtra("ConversationIdentifier", new ConversationIdentifier(Conversation.ConversationType.PRIVATE, "8888"));
                startActivity(intent);
            }
        });

        binding.conFreeMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipActivity.startVipActivity(getContext(), "free_message", 0);
            }
        });

        //初始化adapter
        RecyclerView rcConversationList = binding.rcConversationList;
        rcConversationList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty; rows arrive only through setUiConversations calls made by
        // getAnchorList.
        rcConversationList.setAdapter(mAdapter = new CoraConversationAdapter(getContext(), new ArrayList<>(), new CoraConversationAdapter.clickEvent() {
            @Override
            public void onClick(UiConversationBean bean) {
                Intent intent = new Intent(getContext(), ConversationActivity.class);
                intent.putExtra("targetId", bean.getTargetId());
                // Target 10000 opens as a SYSTEM conversation with a translated title and is
                // always marked pinned, while other targets open as PRIVATE with their real pin
                // state.
                if (bean.getTargetId().equals("10000")) {
                    intent.putExtra("title", AdminUser.getInstance().getTranslateValue("txt_system_message"));
                    intent.putExtra("ConversationIdentifier", new ConversationIdentifier(Conversation.ConversationType.SYSTEM, bean.getTargetId()));
                    intent.putExtra(ConversationActivity.IS_TOP, true);
                } else {
                    // Host detail is null while its lookup is pending or when the lookup returned
                    // nothing for it; the title and detail extras are then left out.
                    if (bean.getAnchorDetail() != null) {
                        intent.putExtra("title", bean.getAnchorDetail().nickname);
                        intent.putExtra("HOST_DETAIL", bean.getAnchorDetail());
                    }
                    intent.putExtra("ConversationIdentifier", new ConversationIdentifier(Conversation.ConversationType.PRIVATE, bean.getTargetId()));
                    intent.putExtra(ConversationActivity.IS_TOP, bean.getConversation().isTop());
                }
                startActivity(intent);
            }

            @Override
            public boolean onLongClick(UiConversationBean bean) {
                // The first callback toggles pinning and the second deletes the conversation; each
                // reloads the list only on success, so after a failure the rows stay as they were.
                new ConversationLongClickDialog(getContext(), 0, 0, bean.getConversation().isTop(), view -> {
                    //isTop置顶？取消：置顶
                    RongCoreClient.getInstance().setConversationToTop(bean.getConversation().getConversationType(), bean.getTargetId(), !bean.getConversation().isTop(), false, new IRongCoreCallback.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            RongCloudUtils.getInstance().getConversation(false);
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode e) {

                        }
                    });
                }, view -> {
                    //删除当前会话
                    RongCoreClient.getInstance().removeConversation(bean.getConversation().getConversationType(), bean.getTargetId(), new IRongCoreCallback.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            RongCloudUtils.getInstance().getConversation(false);
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode e) {

                        }
                    });
                }).show();
                return true;
            }
        }));

        //初始化CustomerService
        RongCloudUtils.serviceConversation.observe(getViewLifecycleOwner(), new Observer<Conversation>() {
            @Override
            public void onChanged(Conversation conversation) {
                // Only the send time of the service conversation's last message is shown,
                // formatted as month/day hour:minute in the device locale.
                Message message = conversation.getMessage();
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                binding.includeCustomerService.tvDate.setText(sdf.format(new Date(message.getSentTime())));
            }
        });
        RongCloudUtils.normalConversation.observe(getViewLifecycleOwner(), new Observer<List<Conversation>>() {
            @Override
            public void onChanged(List<Conversation> conversation) {
                getAnchorList(conversation);
                // Both animations are finished after every update because this one observer
                // answers refresh, load-more and all other reloads alike.
                binding.rcRefresh.finishRefresh();
                binding.rcRefresh.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The who-liked-me preview and the free message counter are refreshed on every resume, so
        // changes made on other screens show when the user returns.
        getWhoLikeMe();
        binding.tvFreeMsg.setText(AdminUser.getInstance().getTranslateValue("free_message"));
        // Concatenating with an empty string turns the count into text; passing a bare int to
        // setText would make Android read it as a string resource id.
        binding.tvMsgTimes.setText("" + AdminUser.getInstance().getDataUser().config.message_card_times);
        binding.tvLeft.setText("left");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps registration to once, since EventBus rejects registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Loads the users who liked this user and shows up to three of their avatars in the header,
     * hiding the header when the list is empty or the request fails.
     */
    public void getWhoLikeMe() {
        HomePageModel.getInstance().request(8, new ResponseCallback<DataHomePage>() {

            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataHomePage response) {
                if (response != null) {
                    if (response.list.isEmpty()) {
                        binding.lyWhoSeeMe.setVisibility(View.GONE);
                        return;
                    }
                    binding.lyWhoSeeMe.setVisibility(View.VISIBLE);
                    binding.tvWhoSeeMe.setText(AdminUser.getInstance().getTranslateValue("who_see_me"));
                    binding.lyWhoSeeMe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), WhoLikesMeActivity.class);
                            startActivity(intent);
                        }
                    });
                    // Slots two and three and the more indicator are reset first so a shorter list
                    // than last time leaves no old avatars. With two entries, image1 and image2
                    // are loaded, image3 stays empty and ivMore stays hidden; with three or more,
                    // ivMore is shown.
                    binding.ivMore.setVisibility(View.GONE);
                    binding.image2.setImageDrawable(null);
                    binding.image3.setImageDrawable(null);
                    for (int i = 0; i < 3; i++) {
                        if (i == 0) {
                            // Non-VIP users see each avatar blurred by BlurTransformation after
                            // the circle crop, while VIP users see it unblurred.
                            if (AdminUser.getInstance().getIsVip())
                                GlideUtils.with()
                                        .load(response.list.get(0).avatar + AdminUser.getInstance().getThumb_param())
                                        .circleCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(binding.image1);
                            else
                                GlideUtils.with()
                                        .load(response.list.get(0).avatar + AdminUser.getInstance().getThumb_param())
                                        .circleCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new CircleCrop(), new BlurTransformation(getContext(), 40))
                                        .into(binding.image1);
                            continue;
                        }
                        // When i is 1 but the list has a single entry, control falls through to
                        // the size check below, which is false, so nothing is loaded for that
                        // pass.
                        if (i == 1 && response.list.size() > 1) {
                            if (AdminUser.getInstance().getIsVip())
                                GlideUtils.with()
                                        .load(response.list.get(1).avatar + AdminUser.getInstance().getThumb_param())
                                        .circleCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(binding.image2);
                            else
                                GlideUtils.with()
                                        .load(response.list.get(1).avatar + AdminUser.getInstance().getThumb_param())
                                        .circleCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new CircleCrop(), new BlurTransformation(getContext(), 40))
                                        .into(binding.image2);
                            continue;
                        }
                        if (response.list.size() > 2) {
                            binding.ivMore.setVisibility(View.VISIBLE);
                            if (AdminUser.getInstance().getIsVip())
                                GlideUtils.with()
                                        .load(response.list.get(2).avatar + AdminUser.getInstance().getThumb_param())
                                        .circleCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(binding.image3);
                            else
                                GlideUtils.with()
                                        .load(response.list.get(2).avatar + AdminUser.getInstance().getThumb_param())
                                        .circleCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleCrop(), new BlurTransformation(getContext(), 40))
                                        .into(binding.image3);
                        }
                    }
                }
            }

            @Override
            public void onError(int errCode, Throwable e, String msg) {
                binding.lyWhoSeeMe.setVisibility(View.GONE);
            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext(), "");
    }

    /**
     * Builds one UI row per conversation and fills in host details from dataHostDetailMap,
     * fetching only the ids not yet cached. The adapter is updated at once when every id is
     * already known; otherwise it is updated only when the lookup succeeds, from the newest list
     * given meanwhile.
     */
    public synchronized void getAnchorList(List<Conversation> conversationList) {
        latestConversationList = conversationList;
        List<Integer> idList=new ArrayList<>();
        boolean isRequest = false;
        HashMap<String, UiConversationBean> uiConversationMap=new HashMap<>();
        UiConversationBean bean;
        Conversation conversation;
        for (int i = 0; i < conversationList.size(); i++) {
            conversation=conversationList.get(i);
            bean = new UiConversationBean();
            bean.setConversation(conversation);
            bean.setTargetId(conversation.getTargetId());
            // The index lets the unordered map values be sorted back into the order the list was
            // given in.
            bean.setSort(i);
            // The system target never gets host details and is never requested.
            if (conversation.getTargetId().equals("10000")) {
                bean.setAnchorDetail(null);
            } else if (!dataHostDetailMap.containsKey(conversation.getTargetId())) {
                // Other target ids are parsed as integers for the request, so they must be
                // numeric.
                idList.add(Integer.valueOf(conversation.getTargetId()));
                // The null placeholder marks the id as in flight; a further call before the answer
                // takes the else branch and shows the row without details instead of requesting
                // again.
                dataHostDetailMap.put(conversation.getTargetId(), null);
                isRequest = true;
            } else {
                bean.setAnchorDetail(dataHostDetailMap.get(conversation.getTargetId()));
            }
            // Rows are keyed by target id, so if two conversations share a target the later one
            // replaces the earlier and keeps the later index.
            uiConversationMap.put(conversation.getTargetId(),bean);
        }
        // For targets 10000, 42 and 7 with 42 and 7 already cached, no request is made and the
        // adapter receives the three rows in that order at once.
        if (!isRequest) {
            mAdapter.setUiConversations(uiConversationMap.values().stream().sorted(Comparator.comparingInt(UiConversationBean::getSort)).collect(Collectors.toList()));
            return;
        }
        body.anchor_id_list =idList;
        if(!body.anchor_id_list.isEmpty()) {
            AnchorListModel.getInstance().request(body, new ResponseCallback<DataHomePage>() {

                @Override
                public void onRequestStart(Disposable disposable) {
                }

                @Override
                public void onSuccess(DataHomePage response) {
                    // A null response counts as an empty list. Each returned host is cached and
                    // attached to its row by its id, which is the same string as the target id.
                    for (DataHostDetail item : response == null ? new ArrayList<DataHostDetail>() : response.list) {
                        dataHostDetailMap.put(item.id, item);
                        if(uiConversationMap.get(item.id)!=null){
                             uiConversationMap.get(item.id).setAnchorDetail(item);
                        }
                    }
                    // Ids that were requested but not returned still hold the null placeholder;
                    // removing them lets a later call request them again. Asking for 7 and 9 and
                    // getting only 7 leaves 9 uncached.
                    for (int hostId : idList) {
                        if (dataHostDetailMap.get(String.valueOf(hostId)) == null) {
                            dataHostDetailMap.remove(String.valueOf(hostId));
                        }
                    }
                    // Reference comparison: if getAnchorList was called with a different list
                    // while this lookup ran, the rows built here are stale, so the newest list is
                    // rebuilt instead, now using the hosts just cached.
                    if (latestConversationList != conversationList) {
                        getAnchorList(latestConversationList);
                        return;
                    }
                    mAdapter.setUiConversations(uiConversationMap.values().stream().sorted(Comparator.comparingInt(UiConversationBean::getSort)).collect(Collectors.toList()));
                }

                @Override
                public void onError(int errCode, Throwable e, String msg) {
                    // On failure the placeholders are cleared the same way, and the adapter keeps
                    // its previous rows.
                    for (int hostId : idList) {
                        if (dataHostDetailMap.get(String.valueOf(hostId)) == null) {
                            dataHostDetailMap.remove(String.valueOf(hostId));
                        }
                    }
                }

                @Override
                public void onResponseFinish() {
                }
            }, getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoCallUtils.getInstance().unregister(getContext());
    }

    /**
     * 关注后改变列表信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFollowEvent(FollowEvent event) {
        if (event != null) {
            Log.e("Robin", "收到关注得eventbus" + event.toString());
            // Sticky delivery hands over the last posted follow event as soon as the fragment
            // registers in onStart, so a follow made on another screen is applied on return;
            // removing it stops it from being applied again at the next onStart.
            EventBus.getDefault().removeStickyEvent(event);
            mAdapter.setFollowState(event.getAnchor_id(),event.isFollow());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        if(message!=null) {
            // Any Message posted on EventBus while the fragment is started triggers a full reload
            // rather than inserting that message into the list.
            RongCloudUtils.getInstance().getConversation(false);
        }
    }

}
