/*
 * Shows the user's VIP activation history as a vertical list, fetched once when the page is built.
 * RechargeRecordModel's request without a type argument returns a list of VipRecordBean, and each
 * success shows that data through a new adapter. No loading indicator, error message or
 * empty-state view is shown, so a failure leaves the list blank.
 */
package com.chat.cora.personal.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityVipActiveRecordBinding;
import com.chat.cora.personal.adapter.VIPActiveRecordAdapter;
import com.chat.cora.personal.bean.VipRecordBean;
import com.chat.cora.personal.model.RechargeRecordModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 功能描述:VIP激活记录
 */
public class VIPActiveRecordActivity extends BaseTitleActivity {
    private ActivityVipActiveRecordBinding binding;

    @Override
    protected void initToolbar(TitleView termsOfUse) {
        super.initToolbar(termsOfUse);
        termsOfUse.setTextViewTitle(AdminUser.getInstance().getTranslateValue("activation_history"));
        termsOfUse.setBackListener(view -> finish());
    }

    @Override
    protected View initLayoutBindingView() {
        binding=ActivityVipActiveRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void inflatePageView(int titleHeight, View currentView) {
        super.inflatePageView(titleHeight, currentView);
        // The layout manager is set before the request so that the adapter can render as soon as
        // it is attached.
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getVipActiveRecord();
    }

    /**
     * 获取VIP激活记录
     */
    public void getVipActiveRecord(){
        RechargeRecordModel.getInstance().request(new ResponseCallback<List<VipRecordBean>>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(List<VipRecordBean> data) {
                // Each call builds a fresh adapter rather than updating the old one, so calling
                // getVipActiveRecord again replaces the whole list.
                VIPActiveRecordAdapter adapter = new VIPActiveRecordAdapter(VIPActiveRecordActivity.this,data);
                binding.rvRecord.setAdapter(adapter);
            }

            @Override
            public void onError(int code, Throwable e, String message) {

            }

            @Override
            public void onResponseFinish() {

            }
        },this);
    }
}
