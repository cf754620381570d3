/*
 * Customer service page that fetches a list of questions from CustomerServiceModel and shows them
 * with CustomerQuestionAdapter. Its service icon opens CustomerChatActivity. The chat intent
 * carries a private conversation type, the target id "8888" and a matching ConversationIdentifier,
 * which is the same id CustomerChatActivity uses for its fragment.
 */
package com.chat.cora.personal.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityCustomerServiceBinding;
import com.chat.cora.personal.adapter.CustomerQuestionAdapter;
import com.chat.cora.personal.bean.DataCustomerService;
import com.chat.cora.personal.model.CustomerServiceModel;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

public class CustomerServiceActivity extends BaseTitleActivity {


    private ActivityCustomerServiceBinding binding;

    @Override
    protected void initToolbar(TitleView titleView) {
        super.initToolbar(titleView);
        titleView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("customer_service"));
        titleView.setBackListener(view -> finish());
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityCustomerServiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void inflatePageView(int viewId, @NonNull View rootView) {
        super.inflatePageView(viewId, rootView);
        // The request is sent once, when the page view is inflated, with no refresh or retry.
        CustomerServiceModel.getInstance().request(new ResponseCallback<DataCustomerService>() {
            @Override
            public void onRequestStart(Disposable disposable) {
            }

            @Override
            public void onSuccess(DataCustomerService data) {
                // Runs on every success. data and data.list must be non-null here, because there
                // is no null check.
                binding.rv.setLayoutManager(new LinearLayoutManager(CustomerServiceActivity.this));
                binding.rv.setAdapter(new CustomerQuestionAdapter(CustomerServiceActivity.this, data.list));
            }

            // Failures are ignored, so the list stays empty.
            @Override
            public void onError(int code, Throwable e, String message) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, CustomerServiceActivity.this);


        binding.ivCustomerService.setOnClickListener(v -> {
            Intent intent = new Intent(CustomerServiceActivity.this, CustomerChatActivity.class);
            // The enum conversation type is stored as a Serializable extra under the key
            // "ConversationType".
            intent.putExtra("ConversationType", Conversation.ConversationType.PRIVATE);
            intent.putExtra("targetId", "8888");
            ConversationIdentifier conversationIdentifier = new ConversationIdentifier(Conversation.ConversationType.PRIVATE, "8888");
            intent.putExtra("ConversationIdentifier", conversationIdentifier);
            startActivity(intent);
        });
    }
}
