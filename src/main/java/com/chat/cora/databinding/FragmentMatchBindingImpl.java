/*
 * Concrete binding for the match screen that keeps four views in step with LiveData values from a
 * MatchViewModel. Its state is a bit mask, mDirtyFlags, guarded by synchronizing on this.
 * setViewModel, invalidateAll and the LiveData change callbacks set bits and request a rebind, and
 * executeBindings later takes and clears the mask in one step and refreshes only the views whose
 * bits are set. Bits 0 to 3 stand for the four LiveData fields, bit 4 for the view model itself
 * and bit 5 for a full refresh, so each refresh test combines one field bit with 0x30.
 * executeBindings re-registers an observer whenever it re-reads a LiveData, which links later
 * value changes back to onFieldChange.
 */
package com.chat.cora.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chat.cora.R;

public class FragmentMatchBindingImpl extends FragmentMatchBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 4 are not in this map; the
        // constructor casts them to root, tvCoin, tvMatchPeople, clMatchTimes and tvMatchCount,
        // the five views whose tags it clears, and executeBindings writes to four of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_balance, 5);
        sViewsWithIds.put(R.id.ll_match_people, 6);
        sViewsWithIds.put(R.id.ll_recharge_vip, 7);
        sViewsWithIds.put(R.id.tv_subscribe, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.iv_match, 10);
        sViewsWithIds.put(R.id.tv_tap, 11);
        sViewsWithIds.put(R.id.cl_free_container, 12);
        sViewsWithIds.put(R.id.tv_free_match, 13);
        sViewsWithIds.put(R.id.cl_recover_duration, 14);
        sViewsWithIds.put(R.id.tv_free_chance, 15);
        sViewsWithIds.put(R.id.tv_hour, 16);
        sViewsWithIds.put(R.id.tv_minute, 17);
        sViewsWithIds.put(R.id.tv_second, 18);
        sViewsWithIds.put(R.id.ll_match, 19);
        sViewsWithIds.put(R.id.tv_match, 20);
        sViewsWithIds.put(R.id.tv_matchPrice, 21);
        sViewsWithIds.put(R.id.vip_price, 22);
    }

    public FragmentMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the length of the bindings array, slots 0 through 22, where 22 is the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData fields, local ids 0 to 3, matching the cases in
        // onFieldChange and the registration calls in executeBindings. Each array slot is cast to
        // the view type its parameter expects.
        super(bindingComponent, root, 4
            , (com.chat.cora.match.view.MatchHostHeaderBanner) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags on the bound views, tags the root with this binding, and then schedules
        // the first full bind.
        this.clMatchTimes.setTag(null);
        this.root.setTag(null);
        this.tvCoin.setTag(null);
        this.tvMatchCount.setTag(null);
        this.tvMatchPeople.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is the full-refresh bit and every refresh test in
                // executeBindings includes it, so this one bit updates every bound view. Any
                // pending bits are replaced, but 0x20 already covers their views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change; the all-ones
            // starting value makes this true from construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is viewModel
        if (1 == variableId) {
            setViewModel((com.chat.cora.main.fragment.match.MatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.chat.cora.main.fragment.match.MatchViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind this call requests reads the
        // new model. 0x10 is part of the 0x31, 0x32, 0x34 and 0x38 masks, so a new model re-reads
        // all four LiveData objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 1 is the viewModel variable id, the same id setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler sets its bit
        // only when fieldId is 0 and returns true, and that true makes the superclass request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFreeTimeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelGetCoins((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetMatchPeople((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMatchTimes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFreeTimeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFreeTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetCoins(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetCoins, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetMatchPeople(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetMatchPeople, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMatchTimes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMatchTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock, so a change that arrives while the rest of
        // this method runs sets new bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetCoinsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFreeTimeVisibility = null;
        java.lang.String viewModelGetMatchPeopleGetValue = null;
        com.chat.cora.main.fragment.match.MatchViewModel viewModel = mViewModel;
        java.lang.String viewModelMatchTimesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetCoins = null;
        int viewModelFreeTimeVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetMatchPeople = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMatchTimes = null;

        // 0x3f covers all six flags, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the freeTimeVisibility bit plus the view-model and full-refresh bits.
            // Example: a new freeTimeVisibility value sets only 0x1, so 0x1 & 0x31 is non-zero
            // here while the 0x32, 0x34 and 0x38 tests fail and the other views keep their text.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.freeTimeVisibility()
                        viewModelFreeTimeVisibility = viewModel.freeTimeVisibility();
                    }
                    // Called even when the LiveData is null, so observer slot 0 follows the
                    // current model's LiveData or is released when there is none.
                    updateLiveDataRegistration(0, viewModelFreeTimeVisibility);


                    // read viewModel.freeTimeVisibility().getValue(), 0 when null
                    viewModelFreeTimeVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelFreeTimeVisibility != null ? viewModelFreeTimeVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCoins()
                        viewModelGetCoins = viewModel.getCoins();
                    }
                    updateLiveDataRegistration(1, viewModelGetCoins);


                    // With no LiveData or no value, the text stays null.
                    if (viewModelGetCoins != null) {
                        // read viewModel.getCoins().getValue()
                        viewModelGetCoinsGetValue = viewModelGetCoins.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMatchPeople()
                        viewModelGetMatchPeople = viewModel.getMatchPeople();
                    }
                    updateLiveDataRegistration(2, viewModelGetMatchPeople);


                    if (viewModelGetMatchPeople != null) {
                        // read viewModel.getMatchPeople().getValue()
                        viewModelGetMatchPeopleGetValue = viewModelGetMatchPeople.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMatchTimes()
                        viewModelMatchTimes = viewModel.getMatchTimes();
                    }
                    updateLiveDataRegistration(3, viewModelMatchTimes);


                    if (viewModelMatchTimes != null) {
                        // read viewModel.getMatchTimes().getValue()
                        viewModelMatchTimesGetValue = viewModelMatchTimes.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The integer goes straight to setVisibility, so the LiveData must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.clMatchTimes.setVisibility(viewModelFreeTimeVisibilityGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so equal
            // values do not touch the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoin, viewModelGetCoinsGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchCount, viewModelMatchTimesGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchPeople, viewModelGetMatchPeopleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.freeTimeVisibility()
        flag 1 (0x2L): viewModel.getCoins()
        flag 2 (0x4L): viewModel.getMatchPeople()
        flag 3 (0x8L): viewModel.getMatchTimes()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
