/*
 * Shows the signed-in user's personal center: profile header, coin and free card counts, the VIP
 * card with its sign-in schedule, a strip of "who likes me" avatars, level data and links to other
 * screens. onCreateView builds the data binding and calls initUI, which fills views from the
 * cached user in AdminUser and turns the view model's navigation LiveData into screen launches.
 * onResume, pull-to-refresh and a first switch to VIP then fire network requests whose callbacks
 * redraw parts of the page. Responses can arrive after onDestroyView has cleared binding, so every
 * callback that touches views checks binding first. AdminUser is the shared state: getUserInfo and
 * bindGoogle write the user back into it, and many views read it directly.
 */
package com.chat.cora.main.fragment.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.PasswordCredential;
import androidx.credentials.PublicKeyCredential;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.fragment.BaseContentFragment;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.ClipboardUtil;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.GoogleLoginUtils;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.view.BlurTransformation;
import com.chat.cora.databinding.FragmentPersonalCenterBinding;
import com.chat.cora.login.bean.BodyLogin;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.login.bean.DataUserConfig;
import com.chat.cora.login.model.BindGoogleModel;
import com.chat.cora.main.adapter.PersonalCenterCheckInAdapter;
import com.chat.cora.main.bean.DataHomePage;
import com.chat.cora.main.dialog.VipSignRewardDialog;
import com.chat.cora.main.model.HomePageModel;
import com.chat.cora.personal.activity.CoinHistorySpendActivity;
import com.chat.cora.personal.activity.CustomerServiceActivity;
import com.chat.cora.personal.activity.FacialRecognitionActivity;
import com.chat.cora.personal.activity.GradeActivity;
import com.chat.cora.personal.activity.PersonalInformationActivity;
import com.chat.cora.personal.activity.RechargeCoinActivity;
import com.chat.cora.personal.activity.RewardTaskActivity;
import com.chat.cora.personal.activity.SetUpActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.activity.WhoLikesMeActivity;
import com.chat.cora.personal.bean.DataVipSign;
import com.chat.cora.personal.dialog.CheckInBonusDialog;
import com.chat.cora.personal.bean.DataLevel;
import com.chat.cora.personal.model.LevelConfigModel;
import com.chat.cora.personal.model.UserInfoModel;
import com.chat.cora.personal.model.VipSignModel;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PersonalCenterFragment extends BaseContentFragment {

    /**
     * Set in onCreateView and set to null in onDestroyView. Network callbacks that outlive the
     * view must test it for null before touching any view.
     */
    private FragmentPersonalCenterBinding binding;
    /**
     * Scoped to this fragment through ViewModelProvider(this). It is also handed to the layout, so
     * layout expressions and this class share one instance.
     */
    private PersonalViewModel viewModel;
    private PersonalCenterCheckInAdapter adapter;
    /**
     * Last VIP state this fragment has acted on. It is seeded in onViewCreated and only ever set
     * to true afterwards, so the refresh in the VIP observer runs at most once per view, on the
     * first false-to-true change.
     */
    private boolean isVip = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        viewModel = new ViewModelProvider(this).get(PersonalViewModel.class);
        binding = FragmentPersonalCenterBinding.inflate(getLayoutInflater());
        // Gives layout expressions access to the view model.
        binding.setViewModel(viewModel);
        // Lets LiveData used in layout expressions update the views while this fragment is active.
        binding.setLifecycleOwner(this);
        // initUI reads AdminUser.getDataUser() fields at once. A signed-in user is assumed to be
        // cached before this screen opens.
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Records the state at view creation, so a user who is already VIP does not trigger the
        // refresh below.
        isVip = AdminUser.getInstance().getIsVip();
        AdminUser.getInstance().getIsVipLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isVipUser) {
                // Refetches the sign schedule, likes, user and config only when the state moves
                // from not-VIP to VIP. A purchase made elsewhere then redraws the VIP card without
                // waiting for onResume. A later true emission does nothing because isVip is
                // already true.
                if (isVipUser && !isVip) {
                    getSignList();
                    getWhoLikeMe();
                    getUserInfo();
                    getUserConfig();
                    // Marks the upgrade as handled. The field is never reset to false, so a later
                    // loss and regain of VIP does not refetch here.
                    isVip = true;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the page reflects changes made in the screens
        // opened from it. Unlike pull-to-refresh, this path also reloads level data.
        viewModel.updateNickname();
        getSignList();
        getWhoLikeMe();
        getUserInfo();
        getUserConfig();
        getLevel();
    }

    /** The level data behind the level header and the level row (GradeActivity). */
    private void getLevel() {
        // Only a non-null result reaches the view model. Errors are ignored, so the last level
        // data stays on screen.
        LevelConfigModel.getInstance().request(new ResponseCallback<DataLevel>() {
            @Override
            public void onRequestStart(Disposable disposable) {
            }

            @Override
            public void onSuccess(DataLevel data) {
                // The binding check skips the update once the view is gone, even though the view
                // model itself would still exist.
                if (binding != null && data != null) {
                    viewModel.setLevelData(data);
                }
            }

            @Override
            public void onError(int code, Throwable e, String message) {
            }

            @Override
            public void onResponseFinish() {
            }
        }, getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so late network callbacks see null and return instead of
        // writing to a detached layout.
        binding = null;
    }

    /**
     * Called from onCreateView once the binding exists. Navigation observers use the view
     * lifecycle owner, so LiveData removes them when the view is destroyed, and a rebuilt view
     * registers fresh ones.
     */
    public void initUI() {

        viewModel.getNavigateToPersonalInfo().observe(getViewLifecycleOwner(), o -> {
            startActivity(new Intent(getActivity(), PersonalInformationActivity.class));
        });

        // The emitted value is the level passed on to GradeActivity.
        viewModel.getNavigateToGrade().observe(getViewLifecycleOwner(), level -> {
            GradeActivity.start(getContext(), level);
        });

        viewModel.getNavigateToVip().observe(getViewLifecycleOwner(), o -> {
            // The same launch, with source "user_center" and 0, is used by the VIP card and by the
            // sign block for non-VIP users further down.
            VipActivity.startVipActivity(getActivity(), "user_center",0);
        });

        // The become-host row is hidden when the cached user's gender field equals "1" and shown
        // for any other value. This is decided once, when the view is built.
        binding.llBecomeHost.setVisibility(AdminUser.getInstance().getDataUser().user.gender.equals("1") ? View.GONE : View.VISIBLE);
        viewModel.getNavigateToBecomeHost().observe(getViewLifecycleOwner(), o -> {
            startActivity(new Intent(getActivity(), FacialRecognitionActivity.class));
        });

        viewModel.getNavigateToRechargeCoin().observe(getViewLifecycleOwner(), o -> {
            startActivity(new Intent(getActivity(), RechargeCoinActivity.class));
        });

        viewModel.getNavigateToCustomerService().observe(getViewLifecycleOwner(), o -> {
            Intent intent = new Intent(getContext(), CustomerServiceActivity.class);
            // The conversation type and the fixed target id "8888" are passed both as loose extras
            // and inside a ConversationIdentifier. The two must name the same conversation.
            intent.putExtra("ConversationType", Conversation.ConversationType.PRIVATE);
            intent.putExtra("targetId", "8888");
            intent.putExtra("ConversationIdentifier", new ConversationIdentifier(Conversation.ConversationType.PRIVATE, "8888"));
            startActivity(intent);
        });

        viewModel.getNavigateToSetting().observe(getViewLifecycleOwner(), o -> {
            startActivity(new Intent(getActivity(), SetUpActivity.class));
        });

        viewModel.getNavigateToRewardTask().observe(getViewLifecycleOwner(), o -> {
            startActivity(new Intent(getActivity(), RewardTaskActivity.class));
        });

        viewModel.getNavigateToCoinHistory().observe(getViewLifecycleOwner(), o -> {
            startActivity(new Intent(getActivity(), CoinHistorySpendActivity.class));
        });

        viewModel.getNavigateToCheckIn().observe(getViewLifecycleOwner(), o -> {
            // A fresh dialog is built on each emission, so repeated taps open new instances.
            new CheckInBonusDialog(getContext()).show();
        });
        // The tap goes through the view model rather than opening the dialog directly, so it
        // reaches the same observer as any other check-in trigger.
        binding.tvSignIn.setOnClickListener(v -> viewModel.navigateToCheckIn());

        // Labels come from AdminUser's translation table by key, not from Android string
        // resources.
        binding.tvCoin.setText(AdminUser.getInstance().getTranslateValue("my_coins"));
        binding.tvFreeCall.setText(AdminUser.getInstance().getTranslateValue("call_card") + " : ");
        binding.tvFreeChat.setText(AdminUser.getInstance().getTranslateValue("chat_card") + " : ");

        // Java evaluates + from left to right, so with numeric counts such as 2 and 3 the sum 5 is
        // shown, not "23". getUserInfo later shows match_times alone when it is positive, and
        // call_card_times otherwise, so the number can change once that response arrives.
        binding.tvFreeCallNum.setText(AdminUser.getInstance().getDataUser().config.match_times + AdminUser.getInstance().getDataUser().config.call_card_times + "");
        binding.tvFreeChatNum.setText(AdminUser.getInstance().getDataUser().config.message_card_times + "");

        // Reruns the same refreshes as onResume. The spinner is cleared in getUserInfo's
        // callbacks.
        binding.refresh.setOnRefreshListener(() -> {
            // getLevel is not among these calls, so a pull does not reload level data.
            viewModel.updateNickname();
            getSignList();
            getWhoLikeMe();
            getUserInfo();
            getUserConfig();
        });

        // Whether the Google row appears is decided only here, from the cached user. After a bind
        // succeeds, bindGoogle hides the row directly, because this check will not run again until
        // the view is rebuilt.
        if (AdminUser.getInstance().getDataUser().user.bind_google) {
            binding.llGoogleLogin.setVisibility(View.GONE);
        } else {
            binding.llGoogleLogin.setVisibility(View.VISIBLE);
            binding.llGoogleLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Credential Manager result goes to handlerSignIn. Only an error shows
                    // anything to the user here.
                    GoogleLoginUtils.getInstance().googleSign(getContext(), new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                        @Override
                        public void onResult(GetCredentialResponse result) {
                            LogUtils.e("sjc", "login success");
                            handlerSignIn(result);
                        }

                        @Override
                        public void onError(@NonNull GetCredentialException e) {
                            // The context is checked first because the fragment may already be
                            // detached when the error arrives.
                            if (getContext() != null) {
                                ((Activity) getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.e("sjc", "error" + e.toString());
                                        Toast.makeText(getContext(), "google service is not available", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });
                }
            });
        }

        binding.tvToNext.setText(AdminUser.getInstance().getTranslateValue("to_next_level"));
        // The VIP tag follows every emission, unlike the observer in onViewCreated, which reacts
        // only to the first upgrade.
        AdminUser.getInstance().getIsVipLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            binding.ivVipTag.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        });

        binding.imgCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the user id with no prefix, unlike the "ID:" text shown in tvId.
                ClipboardUtil.copyToClipboard(getContext(), AdminUser.getInstance().getUserId());
            }
        });

        // Paints the avatar, id and counts from cached data so the header is filled before
        // getUserInfo answers. The spinner is also stopped here so it does not start out spinning.
        if (AdminUser.getInstance().getDataUser() != null) {
            // The avatar URL is the cached showAvatar with AdminUser's thumbnail parameter
            // appended.
            GlideUtils.with().load(AdminUser.getInstance().getDataUser().user.showAvatar + AdminUser.getInstance().getThumb_param()).transform(new CircleCrop()).into(binding.ivAvatar);
            binding.tvId.setText("ID:" + AdminUser.getInstance().getDataUser().user.id);
            binding.tvFreeCallNum.setText(AdminUser.getInstance().getDataUser().config.match_times + AdminUser.getInstance().getDataUser().config.call_card_times + "");
            binding.tvFreeChatNum.setText(AdminUser.getInstance().getDataUser().config.message_card_times + "");
            binding.refresh.setRefreshing(false);
        }

        binding.tvPrivil.setText(AdminUser.getInstance().getTranslateValue("cora_vip_privilege"));
        binding.mtvPrivilDetail.setText(AdminUser.getInstance().getTranslateValue("distribution_completed_7_days"));
        binding.tvSche.setText(AdminUser.getInstance().getTranslateValue("sign_schedule"));
        binding.tvScheDetail.setText(AdminUser.getInstance().getTranslateValue("automatic_deposit"));

        binding.mtvPrivilDetail.setFocus();

        binding.vipCardBg.setOnClickListener(v -> {
            VipActivity.startVipActivity(getActivity(), "user_center",0);
        });

        binding.clVipSign.setOnClickListener(v -> {
            // VIP state is read when the tap happens, so the tap opens the reward dialog for VIP
            // users and the purchase screen for everyone else.
            if (AdminUser.getInstance().getIsVip()) {
                new VipSignRewardDialog(getContext()).show();
            } else {
                VipActivity.startVipActivity(getActivity(), "user_center",0);
            }
        });
    }

    /**
     * Only a Google ID token credential leads to a server call. Passkey and password credentials
     * are just logged, and any other custom type is ignored. Runs on whatever thread the
     * Credential Manager callback uses.
     */
    public void handlerSignIn(GetCredentialResponse result) {
        // Handle the successfully returned credential.
        Credential credential = result.getCredential();

        if (credential instanceof PublicKeyCredential) {
            String responseJson = ((PublicKeyCredential) credential).getAuthenticationResponseJson();
            LogUtils.e("sjc", "resp_json==" + responseJson);
        } else if (credential instanceof PasswordCredential) {
            PasswordCredential passwordCredential = (PasswordCredential) credential;
            String username = passwordCredential.getId();
            LogUtils.e("sjc", "username==" + username);
        } else if (credential instanceof CustomCredential) {

            // CustomCredential also covers types other than Google's, so the type string is
            // compared before the data bundle is parsed.
            if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
                // createFrom rebuilds the typed credential from the raw Bundle in getData().
                GoogleIdTokenCredential googleIdTokenCredential =
                        GoogleIdTokenCredential.createFrom(credential.getData());
                bindGoogle(googleIdTokenCredential);
            }
        }
    }

    /**
     * Sends the Google account id and ID token to the server through BindGoogleModel. On success
     * the returned user replaces the cached one and the Google row is hidden.
     */
    private void bindGoogle(GoogleIdTokenCredential googleIdTokenCredential) {

        BodyLogin bodyLogin = new BodyLogin();
        // auth_id and auth_token carry the credential's id and the signed ID token.
        bodyLogin.auth_id = googleIdTokenCredential.getId();
        bodyLogin.auth_token = googleIdTokenCredential.getIdToken();
        BindGoogleModel.getInstance().request(bodyLogin, getContext(), new ResponseCallback<DataUser>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataUser response) {
                if (response != null) {
                    // A null response leaves the cached user as it was, but the row is still
                    // hidden below because the request itself succeeded.
                    AdminUser.getInstance().setDataUser(response);
                }
                if (binding != null) {
                    binding.llGoogleLogin.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, Throwable e, String message) {
                if (getContext() != null) {
                    // Shows the server's message as it stands. The context check covers a fragment
                    // that has already been detached.
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseFinish() {

            }
        });
    }

    /**
     * Draws the VIP card and sign schedule in one of three states. With an empty schedule or no
     * entry for today it shows the not-activated look. With a schedule and a VIP user it shows the
     * tier look with totals and today's and tomorrow's rewards. Otherwise it shows the
     * not-activated look again. The first test reads the response, but the VIP test reads the
     * cached user in AdminUser, not the response.
     */
    public void getSignList() {
        VipSignModel.getInstance().sign(new ResponseCallback<DataVipSign>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataVipSign response) {
                if (binding == null) {
                    return;
                }
                // This check comes before any use of today_schedule or schedule, so the code below
                // can index both without further null tests.
                if (response.schedule == null || response.schedule.isEmpty() || response.today_schedule == null) {
                    binding.llOpenVip1.setVisibility(View.VISIBLE);
                    binding.llOpenVip2.setVisibility(View.VISIBLE);
                    binding.clSignTotal.setVisibility(View.GONE);
                    binding.clSignJh.setVisibility(View.GONE);
                    binding.clVipSign.setBackgroundResource(R.mipmap.bronze_vip_sign_bg);
                    binding.vipCardBg.setImageResource(R.mipmap.vip_card_dark_bg);
                    binding.ivVipIc.setImageResource(R.mipmap.icon_no_vip);
                    binding.tvVipLevel.setText(AdminUser.getInstance().getTranslateValue("non_activated_caps"));
                    binding.tvVipExpire.setText(AdminUser.getInstance().getTranslateValue("invalid"));

                    binding.tvVipLevel.setTextColor(Color.parseColor("#979797"));
                    binding.tvVipExpire.setTextColor(Color.parseColor("#56534E"));
                    // The early return keeps the VIP branch below from reading the missing
                    // schedule.
                    return;
                }
                // VIP status is taken from the cached user, so it reflects the last getUserInfo or
                // bind result rather than this response.
                if (AdminUser.getInstance().getDataUser().user.user_vip.is_vip) {
                    binding.llOpenVip1.setVisibility(View.GONE);
                    binding.llOpenVip2.setVisibility(View.GONE);
                    binding.clSignTotal.setVisibility(View.VISIBLE);
                    binding.clSignJh.setVisibility(View.VISIBLE);
                    // A vip_level of 12 selects the silver resources and the lv12 label, 13
                    // selects gold and lv13, and any other value falls to bronze and lv11.
                    if (AdminUser.getInstance().getDataUser().user.user_vip.vip_level == 12) {
                        binding.clVipSign.setBackgroundResource(R.mipmap.sliver_vip_sign_bg);
                        binding.vipCardBg.setImageResource(R.mipmap.vip_card_sliver_bg);
                        binding.clSignJh.setBackgroundResource(R.mipmap.sliver_vip_schedule_bg);
                        binding.ivVipIc.setImageResource(R.mipmap.icon_sliver_vip);
                        binding.ivVipLevel.setImageResource(R.mipmap.silver_level_vip);

                        binding.tvVipLevel.setText(AdminUser.getInstance().getTranslateValue("cora_vip_lv12"));
                        binding.tvVipLevel.setTextColor(Color.parseColor("#593C13"));
                        binding.tvVipExpire.setTextColor(Color.parseColor("#593C13"));
                        binding.tvHeaderVipLevel.setText(AdminUser.getInstance().getTranslateValue("cora_vip_lv12"));
                    } else if (AdminUser.getInstance().getDataUser().user.user_vip.vip_level == 13) {
                        binding.clVipSign.setBackgroundResource(R.mipmap.gold_vip_sign_bg);
                        binding.vipCardBg.setImageResource(R.mipmap.vip_card_bg);
                        binding.clSignJh.setBackgroundResource(R.mipmap.gold_vip_schedule_bg);
                        binding.ivVipIc.setImageResource(R.mipmap.icon_gold_vip);
                        binding.ivVipLevel.setImageResource(R.mipmap.gold_level_vip);

                        binding.tvVipLevel.setText(AdminUser.getInstance().getTranslateValue("cora_vip_lv13"));
                        binding.tvVipLevel.setTextColor(Color.parseColor("#593C13"));
                        binding.tvVipExpire.setTextColor(Color.parseColor("#593C13"));
                        binding.tvHeaderVipLevel.setText(AdminUser.getInstance().getTranslateValue("cora_vip_lv13"));
                    } else {
                        binding.clVipSign.setBackgroundResource(R.mipmap.bronze_vip_sign_bg);
                        binding.vipCardBg.setImageResource(R.mipmap.vip_card_bronze_bg);
                        binding.clSignJh.setBackgroundResource(R.mipmap.bronze_vip_schedule_bg);
                        binding.ivVipIc.setImageResource(R.mipmap.icon_bronze_vip);
                        binding.ivVipLevel.setImageResource(R.mipmap.bronze_level_vip);

                        binding.tvVipLevel.setText(AdminUser.getInstance().getTranslateValue("cora_vip_lv11"));
                        binding.tvVipLevel.setTextColor(Color.parseColor("#593C13"));
                        binding.tvVipExpire.setTextColor(Color.parseColor("#593C13"));
                        binding.tvHeaderVipLevel.setText(AdminUser.getInstance().getTranslateValue("cora_vip_lv11"));
                    }

                    // Expiry is printed with a year-month-day pattern in the device locale,
                    // followed by the translated "valid until" text.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    binding.tvVipExpire.setText(format.format(AdminUser.getInstance().getDataUser().user.user_vip.expire_at) + " " + AdminUser.getInstance().getTranslateValue("valid_until"));

                    LogUtils.d("chat:" + response.free_chat);
                    LogUtils.d("card:" + response.free_card);
                    LogUtils.d("today chat:" + response.today_schedule.free_chat);
                    LogUtils.d("today card:" + response.today_schedule.free_card);

                    // Integer division drops the remainder, so a coins value of 250 is shown as 2.
                    binding.tvCoinTotalCount.setText(String.valueOf(response.coins / 100));
                    binding.tvChatTotalCount.setText("x" + response.free_chat);
                    binding.tvCardTotalCount.setText("x" + response.free_card);

                    binding.tvCoinTodayCount.setText(String.valueOf(response.today_schedule.coins / 100));
                    binding.tvChatTodayCount.setText("x" + response.today_schedule.free_chat);
                    binding.tvCardTodayCount.setText("x" + response.today_schedule.free_card);

                    binding.tvCoinTotal.setText(AdminUser.getInstance().getTranslateValue("txt_withdraw_coins"));
                    binding.tvCoinToday.setText(AdminUser.getInstance().getTranslateValue("txt_withdraw_coins"));

                    // today_schedule.day is used as a direct index into schedule for the next
                    // reward. With 7 entries and day 3, entry 3 (the fourth) is shown. With day 7
                    // the test fails and all tomorrow views are hidden, so get() is never called
                    // past the end.
                    if (response.today_schedule.day < response.schedule.size()) {
                        binding.tvCoinTomorrow.setVisibility(View.VISIBLE);
                        binding.tvCoinTomorrowCount.setVisibility(View.VISIBLE);
                        binding.tvChatTomorrowCount.setVisibility(View.VISIBLE);
                        binding.tvCardTomorrowCount.setVisibility(View.VISIBLE);
                        binding.ivCard2.setVisibility(View.VISIBLE);
                        binding.ivChat2.setVisibility(View.VISIBLE);
                        binding.iconCoinTomorrow.setVisibility(View.VISIBLE);

                        binding.tvCoinTomorrow.setText(AdminUser.getInstance().getTranslateValue("txt_withdraw_coins"));
                        // The same integer division by 100 applies as for the totals above.
                        binding.tvCoinTomorrowCount.setText(String.valueOf(response.schedule.get(response.today_schedule.day).coins / 100));
                        binding.tvChatTomorrowCount.setText("x" + response.schedule.get(response.today_schedule.day).free_chat);
                        binding.tvCardTomorrowCount.setText("x" + response.schedule.get(response.today_schedule.day).free_card);
                    } else {
                        binding.tvCoinTomorrow.setVisibility(View.GONE);
                        binding.tvCoinTomorrowCount.setVisibility(View.GONE);
                        binding.tvChatTomorrowCount.setVisibility(View.GONE);
                        binding.tvCardTomorrowCount.setVisibility(View.GONE);
                        binding.ivCard2.setVisibility(View.GONE);
                        binding.ivChat2.setVisibility(View.GONE);
                        binding.iconCoinTomorrow.setVisibility(View.GONE);
                    }
                } else {
                    // Same not-activated look as the empty-schedule branch, but without a return,
                    // since nothing follows it.
                    binding.llOpenVip1.setVisibility(View.VISIBLE);
                    binding.llOpenVip2.setVisibility(View.VISIBLE);
                    binding.clSignTotal.setVisibility(View.GONE);
                    binding.clSignJh.setVisibility(View.GONE);
                    binding.clVipSign.setBackgroundResource(R.mipmap.bronze_vip_sign_bg);
                    binding.vipCardBg.setImageResource(R.mipmap.vip_card_dark_bg);
                    binding.ivVipIc.setImageResource(R.mipmap.icon_no_vip);
                    binding.tvVipLevel.setText(AdminUser.getInstance().getTranslateValue("non_activated_caps"));
                    binding.tvVipExpire.setText(AdminUser.getInstance().getTranslateValue("invalid"));

                    binding.tvVipLevel.setTextColor(Color.parseColor("#979797"));
                    binding.tvVipExpire.setTextColor(Color.parseColor("#56534E"));
                }
            }

            // Errors leave whatever the card last showed.
            @Override
            public void onError(int code, Throwable e, String message) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext());
    }

    /**
     * Loads up to three avatars of users from the home page feed requested with argument 8, and
     * hides the whole row when that list is empty or the request fails. Non-VIP users see the
     * avatars blurred.
     */
    public void getWhoLikeMe() {
        HomePageModel.getInstance().request(8, new ResponseCallback<DataHomePage>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataHomePage response) {
                if (response == null) {
                    return;
                }

                // isAdded is checked as well as binding, because the click listener and Glide
                // loads below need a live fragment.
                if (isAdded() && binding != null) {
                    if (response.list.isEmpty()) {
                        binding.lyWhoSeeMe.setVisibility(View.GONE);
                    } else {
                        binding.lyWhoSeeMe.setVisibility(View.VISIBLE);
                        binding.tvWhoSeeMe.setText(AdminUser.getInstance().getTranslateValue("who_see_me"));
                        // The listener is replaced on every successful response, so only one is
                        // ever attached.
                        binding.lyWhoSeeMe.setOnClickListener(view -> {
                            Intent intent = new Intent(getContext(), WhoLikesMeActivity.class);
                            startActivity(intent);
                        });
                        // image2, image3 and the more icon are reset first, so a shorter list does
                        // not leave stale avatars from an earlier response. image1 is always
                        // reloaded because the list is known to be non-empty here.
                        binding.ivMore.setVisibility(View.GONE);
                        binding.image2.setImageDrawable(null);
                        binding.image3.setImageDrawable(null);
                        // With a list of 2, index 0 fills image1, index 1 fills image2, and index
                        // 2 falls to the last branch, where the size test fails, so image3 stays
                        // empty and ivMore stays hidden. A list of 1 also sends i == 1 to the last
                        // branch, where nothing happens.
                        for (int i = 0; i < 3; i++) {
                            if (i == 0) {
                                if (AdminUser.getInstance().getIsVip()) {
                                    GlideUtils.with().load(response.list.get(0).avatar + AdminUser.getInstance().getThumb_param()).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image1);
                                } else {
                                    // The non-VIP path adds a blur together with the circle crop,
                                    // so faces cannot be made out until the user upgrades.
                                    GlideUtils.with().load(response.list.get(0).avatar + AdminUser.getInstance().getThumb_param()).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleCrop(), new BlurTransformation(getContext(), 40)).into(binding.image1);
                                }
                            } else if (i == 1 && response.list.size() > 1) {
                                if (AdminUser.getInstance().getIsVip()) {
                                    GlideUtils.with().load(response.list.get(1).avatar + AdminUser.getInstance().getThumb_param()).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image2);
                                } else {
                                    GlideUtils.with().load(response.list.get(1).avatar + AdminUser.getInstance().getThumb_param()).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleCrop(), new BlurTransformation(getContext(), 40)).into(binding.image2);
                                }
                            } else {
                                if (response.list.size() > 2) {
                                    // The more icon appears only when there are at least three
                                    // entries.
                                    binding.ivMore.setVisibility(View.VISIBLE);

                                    if (AdminUser.getInstance().getIsVip()) {
                                        GlideUtils.with().load(response.list.get(2).avatar + AdminUser.getInstance().getThumb_param()).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image3);
                                    } else {
                                        GlideUtils.with().load(response.list.get(2).avatar + AdminUser.getInstance().getThumb_param()).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleCrop(), new BlurTransformation(getContext(), 40)).into(binding.image3);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, Throwable e, String message) {
                // On failure the row is hidden rather than left showing the previous avatars.
                if (isAdded() && getActivity() != null && binding != null) {
                    binding.lyWhoSeeMe.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext(), "");
    }

    /**
     * Refreshes the cached user and repaints the header. Every path through onSuccess and onError
     * stops the pull-to-refresh spinner whenever a view exists.
     */
    public void getUserInfo() {
        UserInfoModel.getInstance().request(new ResponseCallback<DataUser>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataUser response) {
                if (response == null) {
                    if (binding != null) {
                        binding.refresh.setRefreshing(false);
                    }
                    return;
                }
                // The cache is updated before the view check, so AdminUser gets the fresh user
                // even if the view has already been destroyed.
                AdminUser.getInstance().setDataUser(response);

                if (binding == null || !isAdded()) {
                    return;
                }

                // Here the avatar URL is built from the response as showAvatar, "?" and
                // config.thumb_param, unlike the cached-data path in initUI.
                GlideUtils.with().load(response.user.showAvatar + "?" + response.config.thumb_param).transform(new CircleCrop()).into(binding.ivAvatar);
                binding.tvId.setText("ID:" + response.user.id);
                // match_times is shown when it is positive. Otherwise call_card_times is read
                // through AdminUser, which was given this response by the setDataUser call above.
                binding.tvFreeCallNum.setText((response.config.match_times > 0 ? response.config.match_times : AdminUser.getInstance().getDataUser().config.call_card_times) + "");
                binding.tvFreeChatNum.setText(response.config.message_card_times + "");
                binding.refresh.setRefreshing(false);
            }

            @Override
            public void onError(int code, Throwable e, String message) {
                if (binding != null) {
                    binding.refresh.setRefreshing(false);
                }
            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext());
    }

    /**
     * Stores the user config in AdminUser and touches no view, so it needs no binding check.
     * Failures are ignored and the old config stays.
     */
    public void getUserConfig() {
        UserInfoModel.getInstance().requestConfig(new ResponseCallback<DataUserConfig>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataUserConfig response) {
                AdminUser.getInstance().setDataUserConfig(response);
            }

            @Override
            public void onError(int code, Throwable e, String message) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes only observers whose owner is the fragment itself. Observers tied to the view
        // lifecycle owner are removed by LiveData when the view is destroyed.
        AdminUser.getInstance().getBalanceLiveData().removeObservers(this);
    }
}
