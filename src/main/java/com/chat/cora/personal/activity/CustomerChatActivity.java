/*
 * Opens a chat with the customer service account by embedding a CoraConversationFragment for the
 * target id "8888". Before adding the fragment, it puts a UserInfo into the RongCloud user info
 * cache with that id, the name "Customer service" and an avatar URI. The cache therefore already
 * holds a name and picture for that id when the conversation is created.
 */
package com.chat.cora.personal.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.chat.cora.R;
import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityCustomerChatBinding;
import com.chat.cora.message.fragment.CoraConversationFragment;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class CustomerChatActivity extends BaseTitleActivity {

    @Override
    protected void initToolbar(TitleView titleView) {
        super.initToolbar(titleView);
        titleView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("customer_service"));
        titleView.setBackListener(view -> finish());
    }

    @Override
    protected View initLayoutBindingView() {
        // The binding stays local because the fragment container is found by R.id.container, so
        // nothing else here needs it.
        ActivityCustomerChatBinding binding = ActivityCustomerChatBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void inflatePageView(int viewId, @NonNull View rootView) {
        super.inflatePageView(viewId, rootView);

        UserInfo admin = new UserInfo("8888", "Customer service", Uri.parse("https://s3.chatapp.example/wetop/1737532457479477340.png"));
        RongUserInfoManager.getInstance().refreshUserInfoCache(admin);


        CoraConversationFragment conversationFragment = CoraConversationFragment.newInstance("8888", "Customer service");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, conversationFragment);
        // commit() schedules the transaction, so the fragment appears after this method returns.
        transaction.commit();
    }
}
