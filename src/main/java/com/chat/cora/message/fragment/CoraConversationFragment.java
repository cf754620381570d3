/*
 * Drives a one-to-one chat screen on RongCloud. It loads history into a CoraMessageAdapter, sends
 * text, image and voice messages, and blocks sending on VIP status and a coin or message-card
 * balance. The arguments give the target id and, optionally, host detail; for ordinary targets the
 * list, the video button and the first full load need that detail, which getHostDetail fetches
 * when it is absent. Target 10000 is read as a SYSTEM conversation with no input panel, and 8888
 * gets an album-only panel and skips the payment check. An InputMode LiveData switches the panel
 * between text, emoji and voice, a window-insets animation callback lifts the panel above the
 * keyboard, and EventBus messages for this target reload the newest page.
 */
package com.chat.cora.message.fragment;

import ai.datatower.analytics.DTAnalytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.R;
import com.chat.cora.base.fragment.BaseContentFragment;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.ImageSelectUtil;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.RongCloudUtils;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.databinding.FragmentCoraConversationBinding;
import com.chat.cora.main.dialog.FirstRechargeDialog;
import com.chat.cora.match.bean.Country;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.dialog.CoinLackDialog;
import com.chat.cora.match.model.HostDetailModel;
import com.chat.cora.message.adapter.CoraMessageAdapter;
import com.chat.cora.message.adapter.EmojiAdapter;
import com.chat.cora.message.dialog.GiftSendingDialog;
import com.chat.cora.message.view.EmojiBoard;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.GoldGoods;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.RechargeModel;
import com.chat.cora.turnable.upload.MessageTimer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.conversation.extension.InputMode;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imkit.utils.ToastUtils;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoraConversationFragment extends BaseContentFragment {
    /**
     * Argument key under which newInstance stores the optional host detail parcelable; onCreate
     * reads it back with the same key.
     */
    public static String HOST_DETAIL = "HOST_DETAIL";
    private static final String TARGET_ID = "TARGET_ID";
    private static final String NICKNAME = "NICKNAME";
    /**
     * Conversation target id from the arguments. Several paths call Integer.parseInt on it and
     * compare it with 10000 and 8888, so it is expected to be a non-null integer string.
     */
    public String targetId;
    /**
     * Source of the avatar and nickname for the adapter of ordinary targets. It is null until the
     * arguments provide it or getHostDetail succeeds.
     */
    private DataHostDetail hostDetail;
    /**
     * Current mode of the bottom panel. The observer added in initInput calls
     * updateViewByInputMode on each change, and the NormalMode set just before observing is
     * delivered once the view lifecycle is active.
     */
    private MutableLiveData<InputMode> inputMode = new MutableLiveData<>();
    private FragmentCoraConversationBinding binding;
    private CoraMessageAdapter adapter;
    /**
     * Y of the finger when voice recording started; move events measure the cancel gesture from
     * this point.
     */
    private float last_position;
    /**
     * True while the finger sits far enough above the press point that the recording is marked for
     * cancel. The move branch checks it so each threshold crossing acts only once.
     */
    private boolean is_up_d;
    /**
     * Message id of the oldest loaded message, used as the getHistoryMessages cursor. -1 makes the
     * SDK start from the newest message, and getMessage(true) resets it to -1.
     */
    private int earliest_m_id = -1;
    /**
     * Page size for the reload path of getMessage; the older-page path uses a fixed 20 instead.
     */
    private int size = 20;
    /**
     * First-recharge dialog last opened from the floating button. It is kept so the countdown can
     * update its time and initFirstRecharge can dismiss it.
     */
    private FirstRechargeDialog dialog;
    /**
     * Offer shown on the floating first-recharge button. Its expire value is compared with
     * System.currentTimeMillis, so it is an epoch time in milliseconds.
     */
    private GoldGoods firstGood;
    /**
     * Ticks once a second until firstGood expires. It is replaced each time an offer loads and is
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started. Both album buttons launch it through ImageSelectUtil. The returned Uri
     * becomes an ImageMessage sent through pushMediaMessage, so the VIP and balance checks still
     * apply. A cancelled pick or a result without data sends nothing.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if(result.getData()!=null){
                            ImageMessage imageMessage = ImageMessage.obtain(result.getData().getData(), true);
                            // Picked images always go to the PRIVATE conversation with targetId.
                            io.rong.imlib.model.Message messages = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, imageMessage);
                            pushMediaMessage(messages);
                        }

                    }
                }
            });

    /**
     * Builds the fragment without host detail, so for ordinary targets initInput fetches it
     * through getHostDetail before the list exists.
     */
    public static CoraConversationFragment newInstance(String targetId, String nickname) {
        CoraConversationFragment fragment = new CoraConversationFragment();
        Bundle args = new Bundle();
        args.putString(TARGET_ID, targetId);
        args.putString(NICKNAME, nickname);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment with host detail, which lets initInput build the list and the video
     * button at once, without a network request.
     */
    public static CoraConversationFragment newInstance(String targetId, String nickname, DataHostDetail hostDetail) {
        CoraConversationFragment fragment = new CoraConversationFragment();
        Bundle args = new Bundle();
        args.putString(TARGET_ID, targetId);
        args.putString(NICKNAME, nickname);
        args.putParcelable(HOST_DETAIL, hostDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments before the view exists, because initInput in onViewCreated needs
     * targetId. The target id is also stored in the shared AdminUser as the gift target. Without
     * arguments targetId stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            targetId = getArguments().getString(TARGET_ID);
            hostDetail = getArguments().getParcelable(HOST_DETAIL);
            AdminUser.getInstance().setGiftTargetId(targetId);
        }
    }

    /**
     * Inflates the view binding. Every other method reaches views through binding, so none of them
     * may run before this.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCoraConversationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Sets up the input panel first, then two observers tied to the view lifecycle. A pay-country
     * change reloads the first-recharge offer for that country id, and the VIP flag shows or hides
     * the VIP tip bar.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInput();
        AdminUser.getInstance().getPay_country().observe(getViewLifecycleOwner(), new Observer<Country>() {
            @Override
            public void onChanged(Country country) {
                // country.id must be an integer string, or parseInt throws.
                initFirstRecharge(Integer.parseInt(country.id));
            }
        });
        // Labels are looked up by key in AdminUser's translation table.
        binding.includeVipTip.tvGetCoins.setText(AdminUser.getInstance().getTranslateValue("get_coins"));
        binding.includeVipTip.tvBecomeVip.setText(AdminUser.getInstance().getTranslateValue("become_vip"));
        AdminUser.getInstance().getIsVipLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            // VIP users and the targets 10000 and 8888 never see the tip. Since this runs on every
            // change of the flag, becoming VIP later hides a tip that is already showing.
            if (aBoolean || targetId.equals("10000") || targetId.equals("8888")) {
                binding.includeVipTip.clVipTip.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(targetId)) {
                    binding.includeVipTip.tvTip.setText(AdminUser.getInstance().getTranslateValue("vip_message_tip"));
                    binding.includeVipTip.clVipTip.setVisibility(View.VISIBLE);
                    // Listeners are attached again each time the flag reports false, but
                    // setOnClickListener replaces the earlier ones, so they never stack.
                    binding.includeVipTip.llBecomeVip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes source im and the numeric target id to the VIP screen; the
                            // analytics event follows the launch.
                            VipActivity.startVipActivity(getContext(), "im", Integer.parseInt(targetId));
                            DTAnalytics.track("messageDetailVIP");
                        }
                    });
                    binding.includeVipTip.llGetCoins.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RechargeDialogUtils.getInstance().showQuickRechargeDialog(getActivity(), "im", Integer.parseInt(targetId));
                            DTAnalytics.track("messageDetailCoins");
                        }
                    });
                    binding.includeVipTip.ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closing only hides the bar; it appears again if the VIP flag emits
                            // false later.
                            binding.includeVipTip.clVipTip.setVisibility(View.GONE);
                        }
                    });
                }else {
                    // An empty target id shows no tip and only logs.
                    LogUtils.i("conversation","");
                }
            }
        });
    }

    /**
     * Registers for EventBus messages. The isRegistered guard keeps a repeated onStart from
     * registering twice, which EventBus would reject with an exception.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Each resume refreshes the first-recharge offer for the user's stored country, restarts the
     * chat timer for this target, closes the keyboard, resets the panel margin and then loads
     * history.
     */
    @Override
    public void onResume() {
        super.onResume();
        initFirstRecharge();
        // Counts the time spent in this chat for upload-dispatch-info.
        MessageTimer.getInstance().setAnchor_id(Integer.parseInt(targetId));
        MessageTimer.getInstance().startTimer();
        hideSoftKeyboard();
        // Posted so it runs after the current layout pass. It clears any bottom margin the
        // keyboard inset callback left on the panel.
        binding.bottomInputPanel.getRoot().post(() -> {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.bottomInputPanel.getRoot().getLayoutParams();
            lp.bottomMargin = 0;
            binding.bottomInputPanel.getRoot().setLayoutParams(lp);
        });
        // Takes the older-page path. On the first resume earliest_m_id is -1, so the newest 20
        // messages come back; on later resumes it continues from the oldest loaded id. If the
        // adapter is still null the batch is not shown, though the cursor is updated, and
        // getHostDetail later reloads from -1.
        getMessage(false);
    }

    /**
     * Only used when no host detail came in through the arguments. The adapter cannot be built
     * without avatar and nickname, so initList, the video button and the first full load wait for
     * this. On error nothing is built, and sending stays blocked because adapter stays null.
     */
    public void getHostDetail() {
        HostDetailModel.getInstance().request(Integer.parseInt(targetId), "CONVERSATION", new ResponseCallback<DataHostDetail>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataHostDetail result) {
                // Order matters here: hostDetail must be set before initList reads the avatar and
                // nickname, and the adapter must exist before getMessage(true) can show the
                // reloaded page.
                hostDetail = result;
                initVideoCall(binding.bottomInputPanel.ivVideo);
                initList();
                getMessage(true);
            }

            @Override
            public void onError(int code, Throwable exception, @Nullable String errorMessage) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext());
    }

    /**
     * Loads a page of local history. With more true it reloads the newest size messages, replaces
     * the adapter list and scrolls to the bottom. With more false it asks for 20 messages older
     * than earliest_m_id and adds them. Both paths end the refresh and load-more animations, on
     * success and on error.
     */
    public void getMessage(boolean more) {
        // Target 10000 is read from the SYSTEM conversation type and every other target from
        // PRIVATE; setConversationRead makes the same choice.
        Conversation.ConversationType conversationType = targetId.equals("10000") ? Conversation.ConversationType.SYSTEM : Conversation.ConversationType.PRIVATE;
        int count = 20;
        if (more) {
            earliest_m_id = -1;
            count = size;
        }
        LogUtils.d("message", "getMessage isMore = " + more);
        RongCoreClient.getInstance().getHistoryMessages(conversationType, targetId, earliest_m_id, count, new IRongCoreCallback.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // An empty batch or a detached fragment changes nothing: earliest_m_id keeps its
                // value and the list stays as it is. The refresh layout is still finished below.
                if (getActivity() != null && !messages.isEmpty()){
                    // Each non-empty load clears the unread status up to the current time.
                    setConversationRead();
                    // Reversing and then sorting by message id leaves the batch in ascending id
                    // order. Example: ids 45 down to 26 become 26 to 45, so id 26 at index 0
                    // becomes the cursor for the next older page.
                    Collections.reverse(messages);
                    Collections.sort(messages, Comparator.comparing(message->message.getMessageId()));
                    earliest_m_id = messages.get(0).getMessageId();
                    if (adapter != null) {
                        LogUtils.d("message", "adapter已初始化");
                        if (more) {
                            adapter.setMessageList(messages);
                        } else {
                            adapter.addMessageList(messages);
                        }
                        if (more) {
                            // Only the full reload jumps to the newest message; an older page does
                            // not scroll here.
                            binding.rvMessage.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }
                    for (Message message : messages) {
                        LogUtils.d("message",message.toString());
                    }
                }
                // Both finish calls run whichever gesture started the load, because this method
                // serves refresh, load more, resume and EventBus.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Removes the inset animation callback from the activity's decor view, which outlives this
     * view and would otherwise keep calling into the old binding. Only API 30 and above set one,
     * matching initInput.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && getActivity() != null) {
            getActivity().getWindow().getDecorView().setWindowInsetsAnimationCallback(null);
        }
    }

    /**
     * Undoes onStart's registration and removes the balance observers owned by this fragment. It
     * also stops and resets the chat timer and cancels the offer countdown, so no further tick
     * writes to the views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AdminUser.getInstance().getBalanceLiveData().removeObservers(this);
        MessageTimer.getInstance().stopAndResetTimer();
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    /**
     * Clears unread status up to now. On success it asks RongCloudUtils to reload conversations
     * with argument false; errors are ignored.
     */
    public void setConversationRead(){
        Conversation.ConversationType conversationType = targetId.equals("10000") ? Conversation.ConversationType.SYSTEM : Conversation.ConversationType.PRIVATE;
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, System.currentTimeMillis(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                RongCloudUtils.getInstance().getConversation(false);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Uses the user's stored country, whose id must be an integer string.
     */
    public void initFirstRecharge(){
        initFirstRecharge(Integer.parseInt(AdminUser.getInstance().getCountry().id));
    }

    /**
     * Resets the offer UI before asking RechargeModel for goods: the float is hidden, the running
     * countdown cancelled and any open dialog dismissed, so a stale offer is never shown while the
     * new one loads. The float appears again only when the result has goods and getFirstGood
     * returns non-null; errors leave it hidden.
     */
    public void initFirstRecharge(int countryId){
        binding.flFirstRecharge.setVisibility(View.GONE);
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
        RechargeModel.getInstance().request(3, countryId, new ResponseCallback<DataRecharge>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataRecharge result) {
                if (result != null) {
                    // result.goldGoods must be non-null here; an empty list keeps the float
                    // hidden.
                    if (!result.goldGoods.isEmpty()) {
                        firstGood = result.getFirstGood();
                        if (firstGood == null) {
                            binding.flFirstRecharge.setVisibility(View.GONE);
                        } else {
                            binding.flFirstRecharge.setVisibility(View.VISIBLE);
                            binding.flFirstRecharge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Remaining seconds of the offer; the dialog opens only while
                                    // some remain. Example: an expire 90,500 ms ahead gives l =
                                    // 90. The analytics event is tracked on every tap.
                                    long l = (firstGood.expire - System.currentTimeMillis()) / 1000;
                                    if(l > 0){
                                        dialog = RechargeDialogUtils.getInstance().showFirstRechargeDialog(getContext(),firstGood,l);
                                    }
                                    DTAnalytics.track("homeFloatFirst");
                                }
                            });
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // Counts down the milliseconds left until expire, ticking each second.
                            // If expire has already passed, the duration is zero or negative and
                            // onFinish runs at once, which reloads the offer.
                            countDownTimer = new CountDownTimer(firstGood.expire - System.currentTimeMillis(), 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Example: 3,725,000 ms left gives 3725 s, so hours is 1,
                                    // minutes is 62 % 60 = 2 and seconds is 5, shown as 01:02:05.
                                    // Hours are not wrapped, so 100 hours shows as 100:00:00.
                                    int totalSeconds = (int) (millisUntilFinished / 1000);
                                    int hours = totalSeconds / 3600;
                                    int minutes = (totalSeconds / 60) % 60;
                                    int seconds = totalSeconds % 60;
                                    String formattedTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours,minutes,seconds);
                                    binding.tvFirstRecharge.setText(formattedTime);
                                    // Keeps an open first-recharge dialog in step with the float.
                                    if (dialog!=null && dialog.isShowing()) dialog.setTime(hours,minutes,seconds);
                                }

                                @Override
                                public void onFinish() {
                                    // On expiry the whole offer is reloaded with the stored
                                    // country, which hides the float until a new offer arrives.
                                    initFirstRecharge();
                                }
                            };
                            countDownTimer.start();
                        }
                    } else {
                        binding.flFirstRecharge.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(int code, Throwable exception, @Nullable String errorMessage) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext());
    }

    /**
     * Builds the bottom panel for three kinds of target. Target 10000 gets no panel and no refresh
     * listeners, only the list. Every other target gets refresh gestures, input-mode handling,
     * text sending and the keyboard inset callback. After that, 8888 gets an album button in place
     * of gifts, and the rest get emoji, gift, voice, album and video controls.
     */
    public void initInput() {
        if (targetId.equals("10000")) {
            binding.bottomInputPanel.getRoot().setVisibility(View.GONE);
            // The adapter for target 10000 is built from fixed values, so no host detail is
            // needed.
            initList();
            return;
        }
        // Pull-to-refresh loads an older page, while load more reloads the newest page; see
        // getMessage.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMessage(false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMessage(true);
            }
        });
        binding.refreshLayout.setNoMoreData(true);
        binding.refreshLayout.setEnableOverScrollBounce(false);
        binding.refreshLayout.setEnableOverScrollDrag(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        // Set before observing, so the observer's first call puts the panel into NormalMode.
        inputMode.setValue(InputMode.NormalMode);
        inputMode.observe(getViewLifecycleOwner(), new Observer<InputMode>() {
            @Override
            public void onChanged(InputMode inputMode) {
                LogUtils.d("inputMode = " + inputMode);
                CoraConversationFragment.this.updateViewByInputMode(inputMode);
            }
        });
        binding.bottomInputPanel.editBtn.setHint(AdminUser.getInstance().getTranslateValue("type_your_message"));
        binding.bottomInputPanel.editBtn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is clickable only when there is text. Whitespace-only text still
                // enables it, and pushTextMessage drops it after trimming.
                binding.bottomInputPanel.inputPanelSendBtn.setClickable(!editable.toString().isEmpty());
                binding.bottomInputPanel.inputPanelSendBtn.setImageResource(editable.toString().isEmpty() ? R.drawable.vector_send_unable : R.drawable.vector_send_message);
            }
        });
        // Tapping the edit box switches to TextInput, which hides the emoji board and leaves the
        // keyboard free to open.
        binding.bottomInputPanel.editBtn.setOnClickListener(v -> inputMode.setValue(InputMode.TextInput));
        binding.bottomInputPanel.inputPanelSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushTextMessage();
            }
        });

        binding.bottomInputPanel.getRoot().setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // DISPATCH_MODE_STOP keeps the animation from reaching child views, so only
                    // this callback moves the panel, once per animation frame.
                    getActivity().getWindow().getDecorView().setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                        @NonNull
                        @Override
                        public WindowInsets onProgress(@NonNull WindowInsets insets, @NonNull List<WindowInsetsAnimation> runningAnimations) {
                            // Keyboard height minus the navigation bar when that bar is visible
                            // and non-zero. Example: an IME bottom of 900 px and a navigation bar
                            // of 120 px give a margin of 780; with the keyboard hidden, 0 - 120
                            // clamps to 0.
                            int height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                            int navigationBarsBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                            int finalHeight;
                            if (insets.isVisible(WindowInsetsCompat.Type.navigationBars()) && insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0) {
                                finalHeight = Math.max(height - navigationBarsBottom, 0);
                            } else {
                                finalHeight = height;
                            }
                            // Applied through post so the layout change happens outside the inset
                            // dispatch.
                            binding.bottomInputPanel.getRoot().post(() -> {
                                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.bottomInputPanel.getRoot().getLayoutParams();
                                lp.bottomMargin = finalHeight;
                                binding.bottomInputPanel.getRoot().setLayoutParams(lp);
                            });
                            return insets;
                        }
                    });
                }
            } catch (NoClassDefFoundError e) {
                // If the inset animation classes cannot be loaded, the error is only logged and
                // the panel keeps its current margin.
                LogUtils.d("CoraConversationFragment", "NoClassDefFoundError: " + e);
            }
        }
        // Target 8888 hides the tab row and turns the gift button into an album picker with no VIP
        // check at tap time. UnableToSend in pushMediaMessage then lets 8888 through.
        if (targetId.equals("8888")) {
            binding.bottomInputPanel.llTab.setVisibility(View.GONE);
            binding.bottomInputPanel.ivGift.setImageResource(R.drawable.vector_album);
            binding.bottomInputPanel.ivGift.setOnClickListener(v -> ImageSelectUtil.selectImage((AppCompatActivity) getActivity(), activityResultLauncher));
            initList();
        } else {
            binding.bottomInputPanel.llTab.setVisibility(View.VISIBLE);
            // Emoji taps append to the current text without changing the input mode.
            EmojiBoard emojiBoard = new EmojiBoard(getContext(), binding.bottomInputPanel.rlEmoji, new EmojiAdapter.onClick() {
                @Override
                public void click(String s) {
                    binding.bottomInputPanel.editBtn.append(s);
                }
            });
            binding.bottomInputPanel.rlEmoji.addView(emojiBoard.getView());
            binding.bottomInputPanel.ivGift.setImageResource(R.drawable.vector_gift_sending);
            // Opening the gift dialog returns the panel to NormalMode, which hides the emoji board
            // and the keyboard.
            binding.bottomInputPanel.ivGift.setOnClickListener(v -> {
                if (getActivity()!=null){
                    new GiftSendingDialog(getActivity(), "", Integer.parseInt(targetId), "im_send_gift").show();
                    DTAnalytics.track("messageDetailGift");
                    inputMode.setValue(InputMode.NormalMode);
                }
            });
            binding.bottomInputPanel.tvEmoji.setText(AdminUser.getInstance().getTranslateValue("emoji"));
            binding.bottomInputPanel.tvAlbum.setText(AdminUser.getInstance().getTranslateValue("Album"));
            binding.bottomInputPanel.tvVideoCall.setText(AdminUser.getInstance().getTranslateValue("video_call"));
            binding.bottomInputPanel.tvVoice.setText(AdminUser.getInstance().getTranslateValue("voice_caps"));
            // Toggles between EmoticonMode and NormalMode; from TextInput or VoiceInput it goes to
            // EmoticonMode.
            binding.bottomInputPanel.inputPanelEmojiBtn.setOnClickListener(v -> {
                if (inputMode.getValue() != null && inputMode.getValue().equals(InputMode.EmoticonMode)) {
                    inputMode.setValue(InputMode.NormalMode);
                } else {
                    inputMode.setValue(InputMode.EmoticonMode);
                }
            });

            binding.bottomInputPanel.pressToSpeechBtn.setText(AdminUser.getInstance().getTranslateValue("rc_voice_press_to_input"));
            // Leaving VoiceInput needs no checks. Entering it needs VIP and the audio permission.
            // Non-VIP users go to the VIP screen with source im_send_voice, and a denial falls
            // back to NormalMode.
            binding.bottomInputPanel.inputPanelVoiceToggle.setOnClickListener(v -> {
                if (InputMode.VoiceInput.equals(inputMode.getValue())) {
                    inputMode.setValue(InputMode.NormalMode);
                } else {
                    if (AdminUser.getInstance().getIsVip()){
                        PermissionUtil.getInstance().checkAudioPermission(getActivity(), new PermissionUtil.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                inputMode.setValue(InputMode.VoiceInput);
                            }

                            @Override
                            public void onPermissionDenied() {
                                inputMode.setValue(InputMode.NormalMode);
                            }
                        });
                    }else {
                        inputMode.setValue(InputMode.NormalMode);
                        VipActivity.startVipActivity(getContext(), "im_send_voice", Integer.parseInt(targetId));
                    }
                }
            });
            binding.bottomInputPanel.pressToSpeechBtn.setOnTouchListener((v, event) -> {
                // The send check runs only on press. A blocked check consumes the event without
                // recording.
                if (event.getAction() == MotionEvent.ACTION_DOWN && UnableToSend(false, "im_send_voice")) return true;

                // The cancel threshold is 52.5 dp in pixels. Example: at density 2 it is 105 px,
                // so the finger must rise more than 105 px above the press point to mark the
                // recording for cancel.
                float density = v.getContext().getResources().getDisplayMetrics().density;
                float cancelDistance = 52.5f * density;
                int action = event.getAction();
                // Up and cancel fall through to stopRecord; any other action is consumed.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            // Rising past the threshold marks the recording for cancel once, and
                            // is_up_d stops repeats until the finger returns. It counts as
                            // returned when event y minus last_position is above -cancelDistance.
                            // Example: at density 2 with a press at y 800, y 650 marks cancel and
                            // y 720 resumes.
                            if (cancelDistance < (this.last_position - event.getY()) && !this.is_up_d) {
                                AudioRecordManager.getInstance().willCancelRecord();
                                this.is_up_d = true;
                                ((TextView) v).setText(AdminUser.getInstance().getTranslateValue("rc_voice_press_to_input"));
                            } else if ((-cancelDistance) < (event.getY() - this.last_position) && this.is_up_d) {
                                AudioRecordManager.getInstance().continueRecord();
                                this.is_up_d = false;
                                ((TextView) v).setText(AdminUser.getInstance().getTranslateValue("rc_voice_release_to_send"));
                            }
                            return true;
                        } else if (action != MotionEvent.ACTION_CANCEL) {
                            return true;
                        }
                    }

                    // stopRecord is called whether or not the finger ended above the threshold.
                    // is_up_d is not cleared here, but the next press resets it.
                    AudioRecordManager.getInstance().stopRecord();
                    ((TextView) v).setText(AdminUser.getInstance().getTranslateValue("rc_voice_press_to_input"));
                } else {
                    // A playing voice clip is stopped before recording starts.
                    if (AudioPlayManager.getInstance().isPlaying()) {
                        AudioPlayManager.getInstance().stopPlay();
                    }

                    // When the SDK reports the hardware as occupied, only a toast appears; no
                    // recording starts and last_position keeps its old value.
                    if (RongOperationPermissionUtils.isOnRequestHardwareResource()) {
                        String s = AdminUser.getInstance().getTranslateValue("rc_voip_occupying");
                        ToastUtils.show(v.getContext(), s, 0);
                    } else {
                        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                        // Recording is always tied to a PRIVATE conversation for this target, with
                        // the root view passed to the recorder.
                        AudioRecordManager.getInstance().startRecord(v.getRootView(), new ConversationIdentifier(conversationType, targetId));
                        this.last_position = event.getY();
                        this.is_up_d = false;
                        ((TextView) v).setText(AdminUser.getInstance().getTranslateValue("rc_voice_release_to_send"));
                    }
                }
                return true;
            });
            // The album needs VIP; either way the panel returns to NormalMode.
            binding.bottomInputPanel.ivAlbum.setOnClickListener(v -> {
                if (AdminUser.getInstance().getIsVip()){
                    ImageSelectUtil.selectImage((AppCompatActivity) getActivity(), activityResultLauncher);
                }else {
                    VipActivity.startVipActivity(getContext(), "im_send_image", Integer.parseInt(targetId));
                }
                inputMode.setValue(InputMode.NormalMode);
            });
            // For ordinary targets, the video button and list need host detail. Without it,
            // getHostDetail wires them later.
            if (hostDetail != null) {
                initVideoCall(binding.bottomInputPanel.ivVideo);
                initList();
            } else {
                getHostDetail();
            }
        }
    }

    /**
     * Wires the video button. A tap runs the video permission check, then requests fresh host
     * detail tagged IM and starts a call with the returned detail and its id; the loading overlay
     * spans the request. The analytics event is tracked on every tap, granted or not, and errors
     * and denials do nothing else.
     */
    public void initVideoCall(ImageView imageView) {
        imageView.setOnClickListener(v -> {
            if (getActivity()!=null){
                PermissionUtil.getInstance().checkVideoPermission(getActivity(), new PermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        HostDetailModel.getInstance().request(Integer.parseInt(targetId), "IM", new ResponseCallback<DataHostDetail>() {
                            @Override
                            public void onRequestStart(Disposable disposable) {
                                Loading.get().startByActivity(getActivity());
                            }

                            @Override
                            public void onSuccess(DataHostDetail result) {
                                // The call helper is registered with the context before each call
                                // is created.
                                VideoCallUtils.getInstance().register(getContext());
                                VideoCallUtils.getInstance().createCall(getActivity(), result, Integer.parseInt(result.id), 3);
                            }

                            @Override
                            public void onError(int code, Throwable exception, @Nullable String errorMessage) {

                            }

                            @Override
                            public void onResponseFinish() {
                                Loading.get().hideByActivity(getActivity());
                            }
                        }, getContext());
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
            }
            DTAnalytics.track("messageDetailVideo");
        });
    }

    /**
     * Creates the adapter and attaches it with a vertical layout manager. Targets 10000 and 8888
     * use fixed avatars and an empty nickname. Other targets need hostDetail to be non-null, since
     * its avatar and nickname are read directly. Calling it again replaces the adapter.
     */
    public void initList() {
        // Failed messages that the adapter resends come back through reSetMessage.
        CoraMessageAdapter.Resend resend = new CoraMessageAdapter.Resend() {
            @Override
            public void onSend(io.rong.imlib.model.Message message) {
                reSetMessage(message);
            }
        };
        if (targetId.equals("10000")) {
            adapter = new CoraMessageAdapter(getContext(), Integer.parseInt("10000"), "https://assets.example/img/1739331913833035566.png", "", resend);
        } else if (targetId.equals("8888")) {
            adapter = new CoraMessageAdapter(getContext(), Integer.parseInt("8888"), "https://assets.example/img/1737532457479477340.png", "", resend);
        } else {
            adapter = new CoraMessageAdapter(getContext(), Integer.parseInt(targetId), hostDetail.avatar, hostDetail.nickname, resend);
        }
        binding.rvMessage.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short history pinned to the bottom, next to the input
        // panel.
        layoutManager.setStackFromEnd(true);
        binding.rvMessage.setLayoutManager(layoutManager);
    }

    /**
     * Maps the mode to panel visibility. Voice shows only the press-to-talk button. Other modes
     * show the edit box and send button, and the emoji board only in EmoticonMode. Every mode
     * except TextInput hides the keyboard, so TextInput leaves it as the user opened it.
     */
    private void updateViewByInputMode(@NonNull InputMode inputMode) {
        if (inputMode.equals(InputMode.VoiceInput)) {
            binding.bottomInputPanel.pressToSpeechBtn.setVisibility(View.VISIBLE);
            binding.bottomInputPanel.editBtn.setVisibility(View.GONE);
            binding.bottomInputPanel.inputPanelSendBtn.setVisibility(View.GONE);
            binding.bottomInputPanel.rlEmoji.setVisibility(View.GONE);
            hideSoftKeyboard();
        } else {
            binding.bottomInputPanel.pressToSpeechBtn.setVisibility(View.GONE);
            binding.bottomInputPanel.editBtn.setVisibility(View.VISIBLE);
            binding.bottomInputPanel.inputPanelSendBtn.setVisibility(View.VISIBLE);
            if (inputMode.equals(InputMode.EmoticonMode)) {
                binding.bottomInputPanel.rlEmoji.setVisibility(View.VISIBLE);
                hideSoftKeyboard();
            } else if (inputMode.equals(InputMode.NormalMode)) {
                binding.bottomInputPanel.rlEmoji.setVisibility(View.GONE);
                hideSoftKeyboard();
            } else if (inputMode.equals(InputMode.TextInput)) {
                binding.bottomInputPanel.rlEmoji.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The focused view is preferred, and the decor view is the fallback, so there is always a
     * window token to pass. With no activity there is nothing to hide.
     */
    private void hideSoftKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Sends the trimmed text as a private message. The send check runs first, so a blocked user
     * keeps their text. The panel then returns to NormalMode, and empty trimmed text stops there.
     * The callbacks add the message as SENDING and later mark it SENT or FAILED in the adapter.
     */
    private void pushTextMessage() {
        if (UnableToSend(false, "im")) return;
        inputMode.setValue(InputMode.NormalMode);
        if (binding.bottomInputPanel.editBtn.getText().toString().trim().isEmpty()) {
            return;
        }
        // 文本消息
        TextMessage textMessage = TextMessage.obtain(binding.bottomInputPanel.editBtn.getText().toString().trim());
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage); // create Message instance, which contains all information of the message.
        RongCoreClient.getInstance().sendMessage(message, null, null, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                // The box is cleared on attach rather than before sending, so the text stays if
                // the SDK never attaches the message.
                binding.bottomInputPanel.editBtn.setText("");
                message.setSentStatus(io.rong.imlib.model.Message.SentStatus.SENDING);
                if (adapter != null) {
                    adapter.addMessage(message);
                    binding.rvMessage.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (adapter != null) {
                    adapter.update(message, Message.SentStatus.SENT);
                }
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode nErrorCode) {
                if (adapter != null) {
                    adapter.update(message, Message.SentStatus.FAILED);
                }
            }
        });
    }

    /**
     * Sends an image or voice message after the paid check. Voice contents use source
     * im_send_voice, anything else im_send_image, and non-VIP users are sent to the VIP screen.
     * The adapter gets msg itself on attach and is updated with it on success or failure; cancel
     * and progress are ignored.
     */
    private void pushMediaMessage(io.rong.imlib.model.Message msg) {
        if (UnableToSend(true,msg.getContent() instanceof VoiceMessage || msg.getContent() instanceof HQVoiceMessage ? "im_send_voice" : "im_send_image")) return;
        RongCoreClient.getInstance().sendMediaMessage(msg, null, null, new IRongCoreCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                // The status is set on msg before it is added, so the list first draws it as
                // sending.
                msg.setSentStatus(io.rong.imlib.model.Message.SentStatus.SENDING);
                if (adapter != null) {
                    adapter.addMessage(msg);
                    binding.rvMessage.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (adapter != null) {
                    adapter.update(msg, Message.SentStatus.SENT);
                }
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                if (adapter != null) {
                    adapter.update(msg, Message.SentStatus.FAILED);
                }
            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }
        });
    }

    /**
     * Resends a failed message from the adapter. Media content goes through the paid check and
     * sendMediaMessage; anything else goes through the text check and sendMessage. Unlike a first
     * send, the message is already in the list, so every callback only updates its status.
     */
    private void reSetMessage(Message message) {
        if (message.getContent() instanceof MediaMessageContent) {
            if (UnableToSend(true,message.getContent() instanceof VoiceMessage || message.getContent() instanceof HQVoiceMessage ? "im_send_voice" : "im_send_image")) return;
            RongCoreClient.getInstance().sendMediaMessage(message, null, null, new IRongCoreCallback.ISendMediaMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    if (adapter != null) {
                        adapter.update(message, Message.SentStatus.SENDING);
                    }
                }

                @Override
                public void onSuccess(Message message) {
                    if (adapter != null) {
                        adapter.update(message, Message.SentStatus.SENT);
                    }
                }

                @Override
                public void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                    if (adapter != null) {
                        adapter.update(message, Message.SentStatus.FAILED);
                    }
                }

                @Override
                public void onCanceled(Message message) {

                }

                @Override
                public void onProgress(Message message, int i) {

                }
            });
        } else {
            if (UnableToSend(false, "im")) return;
            RongCoreClient.getInstance().sendMessage(message, null, null, new IRongCoreCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    if (adapter != null) {
                        adapter.update(message, Message.SentStatus.SENDING);
                    }
                }

                @Override
                public void onSuccess(Message message) {
                    if (adapter != null) {
                        adapter.update(message, Message.SentStatus.SENT);
                    }
                }

                @Override
                public void onError(Message message, IRongCoreEnum.CoreErrorCode nErrorCode) {
                    if (adapter != null) {
                        adapter.update(message, Message.SentStatus.FAILED);
                    }
                }
            });
        }
    }

    /**
     * Returns true when sending must be blocked, checking in order. No adapter yet blocks without
     * any UI, and target 8888 is always allowed. A paid send without VIP opens the VIP screen. A
     * balance times 100 below send_message_price, with no message cards left, opens the coin-lack
     * dialog and hides the keyboard. Otherwise sending is allowed.
     */
    private boolean UnableToSend(boolean isPay, String source) {
        if (adapter == null) {
            return true;
        }
        if (targetId.equals("8888")){
            return false;
        }
        if (isPay && !AdminUser.getInstance().getIsVip()) {
            VipActivity.startVipActivity(getContext(), source, Integer.parseInt(targetId));
            return true;
        }
        // Example: a balance of 2 counts as 200. With send_message_price 300 and
        // message_card_times 0 the send is blocked, but one remaining card or a price of 150 lets
        // it through. The balance must be an integer string for parseInt.
        if (Integer.parseInt(AdminUser.getInstance().getBalance()) * 100 < AdminUser.getInstance().getDataUser().config.send_message_price && AdminUser.getInstance().getDataUser().config.message_card_times <= 0) {
            // Both dialog callbacks are empty, so recharging or closing does not retry the send.
            new CoinLackDialog(getActivity(), source, Integer.parseInt(targetId), new CoinLackDialog.OnOperateListener() {
                @Override
                public void onRecharge() {
                }

                @Override
                public void onClose() {
                }
            }).show();
            hideSoftKeyboard();
            return true;
        }
        return false;
    }

    /**
     * Runs on the main thread for each Message posted to EventBus. A null message or one for
     * another target is ignored. One for this target reloads the newest page and scrolls to it,
     * rather than inserting the single message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(final Message message) {
        if (message == null || !message.getTargetId().equals(targetId))
            return;
        getMessage(true);
    }
}
