/*
 * Connects the personal-center layout to a PersonalViewModel. It finds the layout's views and
 * hands them to the base class fields, pushes six LiveData values and six title strings into
 * TextViews and a ProgressBar, and routes nine click targets to the view model's navigate methods.
 * Each change only sets a bit in mDirtyFlags and requests a rebind: a new view model through
 * setViewModel, a LiveData update through onFieldChange, or invalidateAll. executeBindings later
 * takes and clears those bits under the object lock and updates only the views tied to the bits
 * that are set. Each click reads the view model current at the time of the click.
 */
package com.chat.cora.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chat.cora.R;

/**
 * Implements the generated click-callback listener interface so that all nine OnClickListener
 * instances report back into _internalCallbackOnClick, each with its own source id.
 */
public class FragmentPersonalCenterBindingImpl extends FragmentPersonalCenterBinding implements com.chat.cora.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are bound, so this stays null and mapBindings has nothing extra to
     * expand.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to fixed slots in the bindings array that mapBindings fills. These entries
     * cover slots 22 through 75. Slots 0 through 21 are the 22 views whose tags the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in the static initializer and only read afterwards by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs an R.id with a slot index. The private constructor reads the same slot
        // numbers back as bindings[...], so changing a slot here means changing the matching index
        // there as well.
        sViewsWithIds.put(R.id.iv_vip_tag, 22);
        sViewsWithIds.put(R.id.iv_avatar, 23);
        sViewsWithIds.put(R.id.tv_id, 24);
        sViewsWithIds.put(R.id.img_copy, 25);
        sViewsWithIds.put(R.id.iv_navigate, 26);
        sViewsWithIds.put(R.id.iv_vip_level, 27);
        sViewsWithIds.put(R.id.tv_header_vip_level, 28);
        sViewsWithIds.put(R.id.iv_star, 29);
        sViewsWithIds.put(R.id.tv_to_next, 30);
        sViewsWithIds.put(R.id.tv_coin, 31);
        sViewsWithIds.put(R.id.tv_free_call, 32);
        sViewsWithIds.put(R.id.tv_free_call_num, 33);
        sViewsWithIds.put(R.id.tv_free_chat, 34);
        sViewsWithIds.put(R.id.tv_free_chat_num, 35);
        sViewsWithIds.put(R.id.cl_vip_sign, 36);
        sViewsWithIds.put(R.id.vip_card_bg, 37);
        sViewsWithIds.put(R.id.tv_vip_level, 38);
        sViewsWithIds.put(R.id.tv_vip_expire, 39);
        sViewsWithIds.put(R.id.iv_vip_ic, 40);
        sViewsWithIds.put(R.id.tv_privil, 41);
        sViewsWithIds.put(R.id.mtv_privil_detail, 42);
        sViewsWithIds.put(R.id.tv_sche, 43);
        sViewsWithIds.put(R.id.tv_sche_detail, 44);
        sViewsWithIds.put(R.id.ll_open_vip_1, 45);
        sViewsWithIds.put(R.id.ll_open_vip_2, 46);
        sViewsWithIds.put(R.id.cl_sign_total, 47);
        sViewsWithIds.put(R.id.tv_coin_total, 48);
        sViewsWithIds.put(R.id.tv_coin_total_count, 49);
        sViewsWithIds.put(R.id.iv_card, 50);
        sViewsWithIds.put(R.id.tv_card_total_count, 51);
        sViewsWithIds.put(R.id.iv_chat, 52);
        sViewsWithIds.put(R.id.tv_chat_total_count, 53);
        sViewsWithIds.put(R.id.cl_sign_jh, 54);
        sViewsWithIds.put(R.id.tv_coin_today, 55);
        sViewsWithIds.put(R.id.tv_coin_today_count, 56);
        sViewsWithIds.put(R.id.iv_card_1, 57);
        sViewsWithIds.put(R.id.tv_card_today_count, 58);
        sViewsWithIds.put(R.id.iv_chat_1, 59);
        sViewsWithIds.put(R.id.tv_chat_today_count, 60);
        sViewsWithIds.put(R.id.tv_coin_tomorrow, 61);
        sViewsWithIds.put(R.id.icon_coin_tomorrow, 62);
        sViewsWithIds.put(R.id.tv_coin_tomorrow_count, 63);
        sViewsWithIds.put(R.id.iv_card_2, 64);
        sViewsWithIds.put(R.id.tv_card_tomorrow_count, 65);
        sViewsWithIds.put(R.id.iv_chat_2, 66);
        sViewsWithIds.put(R.id.tv_chat_tomorrow_count, 67);
        sViewsWithIds.put(R.id.ly_who_see_me, 68);
        sViewsWithIds.put(R.id.image1, 69);
        sViewsWithIds.put(R.id.image2, 70);
        sViewsWithIds.put(R.id.image3, 71);
        sViewsWithIds.put(R.id.iv_more, 72);
        sViewsWithIds.put(R.id.tv_who_see_me, 73);
        sViewsWithIds.put(R.id.iv_arrow, 74);
        // Slot 75 is the highest index. The array size of 76 passed to mapBindings must stay one
        // above the highest slot when entries are added.
        sViewsWithIds.put(R.id.ll_google_login, 75);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Slot 15 (the field above) and this slot 18 are click targets that have no base-class field.
     * executeBindings gives them callbacks 7 and 8, which call navigateToCustomerService and
     * navigateToSetting.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * ProgressBar from slot 7. executeBindings sets its progress from viewModel.progress and uses
     * 0 when that value or the view model is null.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener forwards to _internalCallbackOnClick with the number in its name. All are
     * created once in the constructor and attached to views only when the 0x80 bit is set.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point. mapBindings walks the inflated tree once and returns a 76-slot array,
     * with views placed by their binding tags or by sViewsWithIds; the private constructor then
     * unpacks it.
     */
    public FragmentPersonalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 sizes the base class's table of observed LiveData fields and matches registration
        // ids 0 through 5 used by updateLiveDataRegistration. The remaining arguments hand each
        // slot to a base-class field by position, so their order must follow that constructor's
        // parameter list.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[68]
            , (com.chat.cora.base.view.MarqueeTv) bindings[42]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[73]
            , (android.widget.ImageView) bindings[37]
            );
        // Clears the binding tags on the 22 views in slots 0 through 21 that mapBindings read to
        // place them, so those markers do not stay on the views.
        this.clLevel.setTag(null);
        this.clPersonalInfo.setTag(null);
        this.llBecomeHost.setTag(null);
        this.llCard.setTag(null);
        this.llCoin.setTag(null);
        this.llCoinHistory.setTag(null);
        this.llReward.setTag(null);
        // The three views with no base-class field are taken from their slots and kept here.
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.refresh.setTag(null);
        this.tvBecomeHost.setTag(null);
        this.tvCoinCount.setTag(null);
        this.tvCoinHistory.setTag(null);
        this.tvCustomerService.setTag(null);
        this.tvDetailedLevel.setTag(null);
        this.tvLevel.setTag(null);
        this.tvNextLevel.setTag(null);
        this.tvNickname.setTag(null);
        this.tvRewardTask.setTag(null);
        this.tvSetting.setTag(null);
        this.tvSignIn.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.chat.cora.generated.callback.OnClickListener(this, 2);
        // The source ids 1 to 9 given here must match the case labels in _internalCallbackOnClick.
        // An id with no case would make the click do nothing.
        mCallback9 = new com.chat.cora.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.chat.cora.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.chat.cora.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.chat.cora.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.chat.cora.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.chat.cora.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.chat.cora.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.chat.cora.generated.callback.OnClickListener(this, 3);
        // Called last, after every field and listener exists, because it sets the 0x80 bit and
        // requests a rebind whose executeBindings touches all of them.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 instead of ORing it in. Every mask in executeBindings includes
     * 0x80, so the next pass rereads all values and reattaches all listeners, and the individual
     * bits no longer matter.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. It reads under the same lock as the
     * writers, so it agrees with executeBindings, which clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the viewModel, is known here. Any other id returns false and leaves the
     * binding unchanged, so a caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: viewModel
        if (1 == variableId) {
            // The cast throws ClassCastException if id 1 is given an object of another type. Null
            // is accepted and clears the view model.
            setViewModel((com.chat.cora.main.fragment.personal.PersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the view model raises bit 0x40, which is part of every data mask in executeBindings.
     * All six LiveData registrations and all six titles are then reread from the new object, but
     * the listener block, which depends on 0x80 alone, does not rerun.
     */
    @Override
    public void setViewModel(@Nullable com.chat.cora.main.fragment.personal.PersonalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Property id 1 is the same viewModel id that setVariable checks, so observers of this
        // binding learn that the variable changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it here, so the views update on the rebind
        // pass rather than inside this setter.
        super.requestRebind();
    }

    /**
     * Called by the base class when a LiveData registered through updateLiveDataRegistration
     * changes. localFieldId is the registration slot: 0 level, 1 exp, 2 coins, 3 nickname, 4
     * progress and 5 nextLevel. A true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: posting a new coins value arrives as localFieldId 2 with fieldId 0 and sets bit
        // 0x4. The next executeBindings then runs only the blocks guarded by 0xc4, so it rereads
        // coins and rewrites tvCoinCount alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLevel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelExp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCoins((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelNextLevel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot id reports no change, so no rebind is requested.
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that a LiveData observer reports. Any other fieldId is
     * ignored and returns false. The five methods below repeat this pattern, each with its own bit
     * from the flag mapping.
     */
    private boolean onChangeViewModelLevel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoins(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCoins, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only slot whose LiveData holds an Integer rather than a String, so its value is unboxed
     * before use.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextLevel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNextLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass. It takes the dirty bits, reads only the values whose bit or 0x40 or
     * 0x80 is set, and only then writes to the views tied to those bits, so all reads finish
     * before any view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, or 0 for the unboxed progress. When the view model is null, the
        // text setters below receive null and the progress bar receives 0.
        java.lang.String viewModelLevelGetValue = null;
        java.lang.String customerServiceTitleViewModel = null;
        java.lang.String settingTitleViewModel = null;
        java.lang.String viewModelExpGetValue = null;
        // Read once into a local, so every block in this pass uses the same view model even if
        // mViewModel is replaced meanwhile.
        com.chat.cora.main.fragment.personal.PersonalViewModel viewModel = mViewModel;
        java.lang.String viewModelCoinsGetValue = null;
        java.lang.String viewModelNicknameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLevel = null;
        java.lang.Integer viewModelProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNextLevel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExp = null;
        java.lang.String rewardTaskTitleViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCoins = null;
        java.lang.String becomeHostTitleViewModel = null;
        java.lang.String viewModelNextLevelGetValue = null;
        java.lang.String coinHistoryTitleViewModel = null;
        java.lang.String signInTitleViewModel = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;

        // 0xff covers all eight flag bits. When none are set nothing is read, and the later blocks
        // are skipped too, because each of their masks lies within 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the level bit 0x1 plus the view-model bit 0x40 plus the full-invalidate bit
            // 0x80. Every data block below uses this form with its own bit, for example 0xc4 for
            // coins, 0xd0 for progress and 0xe0 for nextLevel.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null view model the LiveData local stays null, so the registration
                    // below clears slot 0 and tvLevel is later set to null.
                    if (viewModel != null) {
                        // read viewModel.level
                        viewModelLevel = viewModel.getLevel();
                    }
                    // Runs even when viewModelLevel is null. It points observation slot 0 at the
                    // current LiveData and drops observation of an old view model's LiveData, so
                    // later level changes reach onFieldChange as slot 0.
                    updateLiveDataRegistration(0, viewModelLevel);


                    // getValue returns null until a value has been set, and tvLevel then receives
                    // null.
                    if (viewModelLevel != null) {
                        // read viewModel.level.getValue()
                        viewModelLevelGetValue = viewModelLevel.getValue();
                    }
            }
            // The six titles are plain method results, not LiveData. They are reread only when the
            // view model is replaced or everything is invalidated, so a new value from these
            // methods alone does not refresh the text.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customerServiceTitle()
                        customerServiceTitleViewModel = viewModel.customerServiceTitle();
                        // read viewModel.settingTitle()
                        settingTitleViewModel = viewModel.settingTitle();
                        // read viewModel.rewardTaskTitle()
                        rewardTaskTitleViewModel = viewModel.rewardTaskTitle();
                        // read viewModel.becomeHostTitle()
                        becomeHostTitleViewModel = viewModel.becomeHostTitle();
                        // read viewModel.coinHistoryTitle()
                        coinHistoryTitleViewModel = viewModel.coinHistoryTitle();
                        // read viewModel.signInTitle()
                        signInTitleViewModel = viewModel.signInTitle();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exp
                        viewModelExp = viewModel.getExp();
                    }
                    // Slot 1 follows the same registration rule as slot 0, here for exp, whose
                    // value ends up in tvDetailedLevel.
                    updateLiveDataRegistration(1, viewModelExp);


                    if (viewModelExp != null) {
                        // read viewModel.exp.getValue()
                        viewModelExpGetValue = viewModelExp.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coins
                        viewModelCoins = viewModel.getCoins();
                    }
                    // Slot 2 registration, so coin updates arrive in onFieldChange as localFieldId
                    // 2.
                    updateLiveDataRegistration(2, viewModelCoins);


                    if (viewModelCoins != null) {
                        // read viewModel.coins.getValue()
                        viewModelCoinsGetValue = viewModelCoins.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    // Slot 3 registration for the nickname LiveData.
                    updateLiveDataRegistration(3, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGetValue = viewModelNickname.getValue();
                    }
            }
            // Progress is an Integer LiveData. safeUnbox turns a null value into 0, so the
            // ProgressBar never receives null, even before a value is set or with no view model.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Slot 4 registration, the one onChangeViewModelProgress handles with bit
                    // 0x10.
                    updateLiveDataRegistration(4, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextLevel
                        viewModelNextLevel = viewModel.getNextLevel();
                    }
                    // Slot 5 registration for nextLevel, handled with bit 0x20.
                    updateLiveDataRegistration(5, viewModelNextLevel);


                    if (viewModelNextLevel != null) {
                        // read viewModel.nextLevel.getValue()
                        viewModelNextLevelGetValue = viewModelNextLevel.getValue();
                    }
            }
        }
        // This block depends only on 0x80, which in this class only invalidateAll sets. Listeners
        // are attached on the first pass after construction and on an explicit full invalidation,
        // never on data or view-model changes; they need no reattaching because each reads
        // mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            // View-to-source mapping: clLevel uses 2 (navigateToGrade), clPersonalInfo 1
            // (navigateToPersonalInformation), llBecomeHost 9, llCard 4 (navigateToVip), llCoin 3
            // (navigateToRechargeCoin), llCoinHistory 6 and llReward 5.
            this.clLevel.setOnClickListener(mCallback2);
            this.clPersonalInfo.setOnClickListener(mCallback1);
            this.llBecomeHost.setOnClickListener(mCallback9);
            this.llCard.setOnClickListener(mCallback4);
            this.llCoin.setOnClickListener(mCallback3);
            this.llCoinHistory.setOnClickListener(mCallback6);
            this.llReward.setOnClickListener(mCallback5);
            this.mboundView15.setOnClickListener(mCallback7);
            this.mboundView18.setOnClickListener(mCallback8);
        }
        // Uses the same 0xd0 mask as the read block, so the unboxed value written here is always
        // the one computed in this pass.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView7.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue1);
        }
        // Each write block uses exactly the mask of its read block. A mismatch would write a
        // still-null local over valid text.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBecomeHost, becomeHostTitleViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinHistory, coinHistoryTitleViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerService, customerServiceTitleViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardTask, rewardTaskTitleViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSetting, settingTitleViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignIn, signInTitleViewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The coins string is shown as given; no number formatting happens here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinCount, viewModelCoinsGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // tvDetailedLevel receives the exp value, not the level value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailedLevel, viewModelExpGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // tvLevel receives viewModel.level and is rewritten only for bits 0x1, 0x40 or 0x80.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, viewModelLevelGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNextLevel, viewModelNextLevelGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // tvNickname is rewritten only when bit 0x8, 0x40 or 0x80 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, viewModelNicknameGetValue);
        }
    }
    /**
     * Receives clicks from the nine listeners by source id. Each case reads mViewModel at the
     * moment of the click, so clicks after setViewModel go to the new view model, and an id with
     * no case does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 2 is attached to clLevel.
            case 2: {
                // viewModel
                com.chat.cora.main.fragment.personal.PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The null check is the only guard. With no view model set, the click is silently
                // dropped, and every case below follows the same rule.
                if (viewModelJavaLangObjectNull) {








                    viewModel.navigateToGrade();
                }
                break;
            }
            // Source 9 is attached to llBecomeHost.
            case 9: {
                // viewModel
                com.chat.cora.main.fragment.personal.PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {








                    viewModel.navigateToBecomeHost();
                }
                break;
            }
            // Source 1 is attached to clPersonalInfo.
            case 1: {
                // viewModel
                com.chat.cora.main.fragment.personal.PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {








                    viewModel.navigateToPersonalInformation();
                }
                break;
            }
            // Source 8 is attached to the slot-18 layout.
            case 8: {
                // viewModel
                com.chat.cora.main.fragment.personal.PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {








                    viewModel.navigateToSetting();
                }
                break;
            }
            // Source 7 is attached to the slot-15 layout.
            case 7: {
                // viewModel
                com.chat.cora.main.fragment.personal.PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {








                    viewModel.navigateToCustomerService();
                }
                break;
            }
            // Source 6 is attached to llCoinHistory.
            case 6: {
                // viewModel
                com.chat.cora.main.fragment.personal.PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {








                    viewModel.navigateToCoinHistory();
                }
                break;
            }
            // Source 5 is attached to llReward.
            case 5: {
                // viewModel
                com.chat.cora.main.fragment.personal.PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {








                    viewModel.navigateToRewardTask();
                }
                break;
            }
            // Source 4 is attached to llCard, yet it opens the VIP screen.
            case 4: {
                // viewModel
                com.chat.cora.main.fragment.personal.PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {








                    viewModel.navigateToVip();
                }
                break;
            }
            // Source 3 is attached to llCoin.
            case 3: {
                // viewModel
                com.chat.cora.main.fragment.personal.PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {








                    viewModel.navigateToRechargeCoin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.level
        flag 1 (0x2L): viewModel.exp
        flag 2 (0x4L): viewModel.coins
        flag 3 (0x8L): viewModel.nickname
        flag 4 (0x10L): viewModel.progress
        flag 5 (0x20L): viewModel.nextLevel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
