package com.chat.cora.base.utils;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.chat.cora.base.model.WebSocketManager;
import com.chat.cora.base.rongCloud.conversation.message.AlbumMessage;
import com.chat.cora.base.rongCloud.conversation.message.CMDMessage;
import com.chat.cora.base.rongCloud.conversation.message.ClaimGiftMessage;
import com.chat.cora.base.rongCloud.conversation.message.IceMessage;
import com.chat.cora.base.rongCloud.conversation.message.RechargeForAnchorMessage;
import com.chat.cora.base.rongCloud.conversation.message.SendGiftMessage;
import com.chat.cora.base.rongCloud.conversation.message.SystemImageMessage;
import com.chat.cora.base.rongCloud.conversation.message.SystemMessage;
import com.chat.cora.base.rongCloud.conversation.message.UnLockAlbumMessage;
import com.chat.cora.event.UnReadCountEvent;
import com.chat.cora.login.bean.DataUser;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton around the IM SDK. Received messages go out on EventBus, except command messages, which go to
 * WebSocketManager. The conversation list is fed through the two LiveData: customer service ("8888") on its own, every
 * other conversation in normalConversation.
 */
public class RongCloudUtils {
    private static final String TAG = "RongCloudUtils";
    private static RongCloudUtils instance;
    private static final int PAGE_SIZE = 20;
    private static final String SERVICE_ID = "8888";

    public static MutableLiveData<List<Conversation>> normalConversation = new MutableLiveData<>();
    public static MutableLiveData<Conversation> serviceConversation = new MutableLiveData<>();

    /**
     * How many conversations the list holds: one page after a reload, one more page for each load-more.
     */
    private int conversationCount = PAGE_SIZE;
    /**
     * The last count posted as UnReadCountEvent; -1 before the first one.
     */
    private int unReadCount = -1;

    private final IRongCoreListener.OnReceiveMessageListener receiveMessageListener = message -> {
        LogUtils.d(TAG, "收到消息 message = " + message.toString());
        if (message.getContent() instanceof CMDMessage) {
            WebSocketManager.getInstance().receiveRongMessage(((CMDMessage) message.getContent()).getData());
            return;
        }
        EventBus.getDefault().post(message);
        getUnReadCount();
    };

    /**
     * 单例模式，构造器私有
     */
    private RongCloudUtils() {
    }

    /**
     * 获取单例对象
     */
    public static RongCloudUtils getInstance() {
        if (instance == null) {
            instance = new RongCloudUtils();
        }
        return instance;
    }

    /**
     * Inits the SDK, registers the app's message types and connects with the signed-in user's IM token. Calling it
     * again (a new MainActivity) reconnects and posts the unread count afresh.
     */
    public void init(Application application) {
        DataUser dataUser = AdminUser.getInstance().getDataUser();
        RongCoreClient.init(application, dataUser != null ? dataUser.user.rongcloudAppID : null);
        RongCoreClient.getInstance().registerMessageType(Arrays.asList(AlbumMessage.class, CMDMessage.class,
                ClaimGiftMessage.class, IceMessage.class, RechargeForAnchorMessage.class, SendGiftMessage.class,
                SystemImageMessage.class, SystemMessage.class, UnLockAlbumMessage.class));
        RongCoreClient.getInstance().addOnReceiveMessageListener(receiveMessageListener);
        if (dataUser != null && !TextUtils.isEmpty(dataUser.user.rongcloudToken)) {
            RongCoreClient.getInstance().connect(dataUser.user.rongcloudToken);
        }
        unReadCount = -1;
        getConversation(false);
    }

    public void disconnect() {
        RongCoreClient.getInstance().disconnect();
    }

    /**
     * false reloads the first page and true loads one page more. Either way the whole loaded list is posted and the
     * unread count is refreshed. The customer service row is posted only once it has a message, as its row shows the
     * time of that message.
     */
    public void getConversation(boolean more) {
        conversationCount = more ? conversationCount + PAGE_SIZE : PAGE_SIZE;
        RongCoreClient.getInstance().getConversationList(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<Conversation> list = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    if (!SERVICE_ID.equals(conversation.getTargetId())) {
                        list.add(conversation);
                    } else if (conversation.getMessage() != null) {
                        serviceConversation.setValue(conversation);
                    }
                }
                normalConversation.setValue(list);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }
        }, conversationCount);
        getUnReadCount();
    }

    /**
     * Posts UnReadCountEvent (MainActivity's badge) when the total has changed.
     */
    private void getUnReadCount() {
        RongCoreClient.getInstance().getTotalUnreadCount(new IRongCoreCallback.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (count != unReadCount) {
                    unReadCount = count;
                    EventBus.getDefault().post(new UnReadCountEvent(count));
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }
        });
    }
}
