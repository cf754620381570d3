/*
 * Runs in-app purchases through the Play Billing library and reports each purchase to the app
 * server, including purchases found later that were never finished. payWithGoogle creates a server
 * order first. pay then connects the shared client if needed, querySkuDetailsAsync fetches the
 * product, and launchBilling opens the purchase screen tagged with the user id and server order
 * id. Results arrive in the listener built by initBilling, which passes purchased items to the
 * current callback; checkOrderV2 consumes them and sends them to the server check. queryPurchases
 * lists owned subscriptions and one-time products and sends each unacknowledged one to
 * checkOrderV2 once, using checkedList. endConnection clears the client so the next call builds a
 * new one.
 */
package com.chat.cora.base.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.personal.bean.BodyCheckOrder;
import com.chat.cora.personal.bean.BodyCreateOrder;
import com.chat.cora.personal.bean.DataCheckOrder;
import com.chat.cora.personal.bean.DataCreateOrder;
import com.chat.cora.personal.bean.GoldGoods;
import com.chat.cora.personal.model.CheckOrderModel;
import com.chat.cora.personal.model.CreateOrderModel;
import com.chat.cora.personal.model.EventUploadModel;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Static wrapper around one shared BillingClient. Every method reads the static field, so a call
 * that rebuilds the client changes the client used by all the others. Purchase updates go to the
 * listener given to the latest pay or initBilling.
 */
public class GooglePayUtil {
    /**
     * Null until initBilling runs and null again after endConnection. startConnection,
     * querySkuDetailsAsync, launchBilling and checkOrderV2 dereference it without a check, so one
     * of the building paths (pay, queryPurchases or initBilling) must run first.
     */
    private static BillingClient billingClient;

    /**
     * Receives the purchase updates of the shared client: set by initBilling and by each pay.
     */
    private static GooglePayListener<Purchase> callback;

    /**
     * Generic result listener, used with Purchase everywhere here; onFailure receives a readable
     * message rather than a code.
     */
    public interface GooglePayListener<T> {
        void onSuccess(T t);

        void onFailure(String e);
    }

    /**
     * Payload-free signal, used by startConnection to run the next step once setup finishes with
     * OK.
     */
    public interface NoDataCallBack {
        void onSuccess();
    }

    /**
     * Purchases already handed to checkOrderV2 by the recovery paths, so repeated queries do not
     * send the same purchase to the server twice. Membership relies on Purchase equality. Entries
     * leave only through removeItem, so a purchase whose server check succeeds stays here for the
     * life of the process.
     */
    private static List<Purchase> checkedList = new ArrayList<>();

    /**
     * Called when the server check fails, so a later queryPurchases can send the same purchase
     * again; a null item or a null list is ignored.
     */
    public static void removeItem(Purchase item) {
        if (item != null && checkedList != null)
            checkedList.remove(item);
    }

    /**
     * 谷歌支付
     */
    public static void payWithGoogle(final Activity activity, final GoldGoods goods) {
        // The server order comes first; its payOrderId is later written into the billing flow and
        // sent with the purchase check, linking the Play purchase to this order.
        BodyCreateOrder bodyCreateOrder = new BodyCreateOrder();
        bodyCreateOrder.product_id = goods.product_id;
        bodyCreateOrder.pay_type = 1;
        bodyCreateOrder.channel = "Google";
        // Integer.parseInt throws NumberFormatException on a non-numeric country id, before any
        // request is made.
        bodyCreateOrder.country_id = Integer.parseInt(AdminUser.getInstance().getCountry().id);
        // onError is empty, so a failed server order shows nothing and the billing flow never
        // starts.
        CreateOrderModel.getInstance().request(bodyCreateOrder, new ResponseCallback<DataCreateOrder>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataCreateOrder data) {
                // goods.sku is the Play product id, separate from goods.product_id sent to the
                // server; product_type 2 selects the subscription path, for example the SUBS query
                // and the offer token in launchBilling.
                pay(activity, goods.sku, new GooglePayListener<Purchase>() {
                    @Override
                    public void onSuccess(Purchase purchase) {
                        // The toast appears as soon as the check is sent, not after the server
                        // answers.
                        checkOrderV2(data.payOrderId, purchase);
                        Toast.makeText(activity, "buy success", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String e) {
                        // e is the billing debug message with the response code name appended,
                        // built in initBilling's listener.
                        LogUtils.i("create order", "create order failed" + e);
                        Toast.makeText(activity, e, Toast.LENGTH_SHORT).show();
                    }
                }, goods.product_type == 2, data.payOrderId);
            }

            @Override
            public void onError(int code, Throwable throwable, String msg) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, activity);
    }

    /**
     * 初始化谷歌支付
     *
     * @param context 上下文
     */
    public static void initBilling(Context context, GooglePayListener<Purchase> listener) {
        // The purchase listener below reads this static field at call time, so a later pay or
        // queryPurchases redirects updates even for a client built here.
        callback = listener;
        // Enabling pending one-time purchases lets them be delivered; they arrive in the PENDING
        // state and are not forwarded, because only PURCHASED passes the check further down.
        PendingPurchasesParams pendingPurchasesParams= PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        // Builds a fresh client on every call and replaces the shared reference; the application
        // context keeps the client from holding on to the activity.
        billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener((billingResult1, list) -> {
                    LogUtils.i("GooglePay", "debugMessage=" + billingResult1.getDebugMessage());

                    // A null or empty list is treated as a failure and classified by response
                    // code. Codes with no case here, such as OK with an empty list, reach no
                    // callback.
                    if (null == list || list.isEmpty()) {
                        LogUtils.i("GooglePay", "billingResult..getResponseCode()=" + billingResult1.getResponseCode());
                        switch (billingResult1.getResponseCode()) {
                            case BillingResponseCode.USER_CANCELED:
                                LogUtils.i("GooglePay", "取消");
                                callback.onFailure(billingResult1.getDebugMessage() + "USER_CANCELED");
                                break;
                            case BillingResponseCode.ITEM_NOT_OWNED:
                                LogUtils.i("GooglePay", "不可购买");
                                callback.onFailure(billingResult1.getDebugMessage() + "ITEM_NOT_OWNED");
                                // Both ITEM_NOT_OWNED and ITEM_ALREADY_OWNED also start a recovery
                                // query, so an owned but unconsumed item gets consumed and
                                // reported.
                                queryPurchases();
                                break;
                            case BillingResponseCode.SERVICE_UNAVAILABLE:
                                LogUtils.i("GooglePay", "服务不可用");
                                callback.onFailure(billingResult1.getDebugMessage() + "SERVICE_UNAVAILABLE");
                                break;
                            case BillingResponseCode.BILLING_UNAVAILABLE:
                                LogUtils.i("GooglePay", "购买不可用");
                                callback.onFailure(billingResult1.getDebugMessage() + "BILLING_UNAVAILABLE");
                                break;
                            case BillingResponseCode.ITEM_UNAVAILABLE:
                                LogUtils.i("GooglePay", "商品不存在");
                                callback.onFailure(billingResult1.getDebugMessage() + "ITEM_UNAVAILABLE");
                                break;
                            case BillingResponseCode.DEVELOPER_ERROR:
                                LogUtils.i("GooglePay", "提供给 API 的无效参数");
                                callback.onFailure(billingResult1.getDebugMessage() + "DEVELOPER_ERROR");
                                break;
                            case BillingResponseCode.ERROR:
                                LogUtils.i("GooglePay", "错误");
                                callback.onFailure(billingResult1.getDebugMessage() + "ERROR");
                                break;
                            case BillingResponseCode.ITEM_ALREADY_OWNED:
                                LogUtils.i("GooglePay", "未消耗掉");
                                callback.onFailure(billingResult1.getDebugMessage() + "ITEM_ALREADY_OWNED");
                                queryPurchases();
                                break;
                            case BillingResponseCode.SERVICE_DISCONNECTED:
                                LogUtils.i("GooglePay", "服务未连接");
                                callback.onFailure(billingResult1.getDebugMessage() + "SERVICE_DISCONNECTED");
                                break;
                            case BillingResponseCode.FEATURE_NOT_SUPPORTED:
                                LogUtils.i("GooglePay", "不支持的功能");
                                callback.onFailure(billingResult1.getDebugMessage() + "FEATURE_NOT_SUPPORTED");
                                break;
                            case BillingResponseCode.SERVICE_TIMEOUT:
                                LogUtils.d("GooglePay", "服务连接超时");
                                callback.onFailure(billingResult1.getDebugMessage() + "SERVICE_TIMEOUT");
                                break;
                        }
                    } else {
                        LogUtils.i("GooglePay", "getResponseCode=OK");
                        // A non-empty list with a non-OK code is dropped without a callback.
                        if (billingResult1.getResponseCode() == BillingResponseCode.OK) {
                            //检查支付状态
                            for (Purchase purchase : list) {
                                if (null == purchase) {
                                    LogUtils.i("GooglePay", "purchase is null-->");
                                    continue;
                                }
                                LogUtils.i("GooglePay", "purchase state :" + purchase.getPurchaseState());
                                LogUtils.i("GooglePay", "order id :" + purchase.getOrderId());
                                LogUtils.i("GooglePay", "purchase token :" + purchase.getPurchaseToken());

                                // These identifiers carry the user id and server order id written
                                // by launchBilling; they are only logged here.
                                if (purchase.getAccountIdentifiers() != null) {
                                    String userId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
                                    String order_id = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                                    LogUtils.i("GooglePay", "my order_id :" + order_id);
                                    LogUtils.i("GooglePay", "user_id :" + userId);
                                }

                                // Only completed purchases reach the callback. Pending ones are
                                // skipped and are neither consumed nor checked.
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    LogUtils.i("GooglePay", "通知服务端消耗商品");
                                    if (callback != null) {
                                        callback.onSuccess(purchase);
                                    }
                                    LogUtils.i("GooglePay", "回调结束");
                                }
                            }
                        }

                    }
                }).build();
    }

    /**
     * The callback receives the purchase updates from now on, whether a new client is built here or
     * a ready one is used.
     */
    public static void pay(final Activity activity, final String productId, GooglePayListener<Purchase> callback, boolean isSUBS, String pay_order_id) {
        // Set before either branch so that the callback receives updates from a client that is
        // already ready, which initBilling would not reassign.
        GooglePayUtil.callback = callback;
        LogUtils.i("GooglePay", "发起支付，商品id-->" + productId);
        LogUtils.i("GooglePay", "发起支付，activity-->" + activity.toString());
        LogUtils.i("GooglePay", "发起支付，是否为订阅商品-->" + isSUBS);
        // When there is no client, or it is not ready, the product query waits until setup
        // finishes with OK. A non-OK setup only logs, so the callback is never told.
        if (null == billingClient || !billingClient.isReady()) {
            initBilling(activity, callback);
            startConnection(() -> querySkuDetailsAsync(activity, productId, isSUBS, pay_order_id));

            //判断是否为空 空表示无法连接到谷歌支付服务
            LogUtils.i("GooglePay", "billingClient is ready=" + (null != billingClient && billingClient.isReady()));
            if (null == billingClient) {
                LogUtils.i("GooglePay", "客户端同步回调支付失败，原因是为链接到google或者google的支付服务不能使用");
            }
        } else {
            LogUtils.i("GooglePay", "连接已建立");
            // Ready client: the product query runs at once and purchase updates go to the callback
            // set above.
            querySkuDetailsAsync(activity, productId, isSUBS, pay_order_id);
        }
    }

    /**
     * Requires a non-null client. Every setup that finishes with OK runs callBack, including one
     * that follows an automatic reconnect, so the product query and billing flow can run again.
     */
    public static void startConnection(NoDataCallBack callBack) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                //当billingClient未连接或 与 google play的连接已丢失时调用
                if (null != billingClient) {
                    // Retries with this same listener, so the retry's success also reaches
                    // callBack.
                    billingClient.startConnection(this);
                    LogUtils.i("GooglePay", "连接失败 重试中-->");
                }
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                //成功连接后第一步
                LogUtils.i("GooglePay", "onBillingSetupFinished-->");

                // A non-OK setup result is only logged.
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    LogUtils.i("GooglePay", "billingResult is ready");
                    callBack.onSuccess();
                }

            }
        });
    }

    /**
     * Asks for exactly one product, as SUBS when isSUBS is true and INAPP otherwise.
     */
    public static void querySkuDetailsAsync(final Activity activity, final String productId, final boolean isSUBS, String pay_order_id) {
        LogUtils.i("GooglePay", "querySkuDetailsAsync-->");
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(productId)
                                                .setProductType(isSUBS ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();

        LogUtils.i("GooglePay", "billingClient.queryProductDetailsAsync-->");
        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {

                        LogUtils.d("GooglePay", "billingResult-->" + billingResult.toString());
                        for (ProductDetails d : productDetailsList) {
                            LogUtils.d("GooglePay", "productDetailsList-->" + d.toString());
                        }
                        //接受返回数据
                        if (!productDetailsList.isEmpty()) {
                            LogUtils.d("GooglePay", "拉取google支付页面-->");
                            ProductDetails productDetails = productDetailsList.get(0);
                            launchBilling(activity, productDetails, isSUBS, pay_order_id);
                        } else {
                            LogUtils.d("GooglePay", "get product failed");
                        }

                    }
                });
    }

    /**
     * 拉起购买界面
     *
     * @param activity       拉起购买界面的引导界面
     * @param productDetails 待购买的商品参数
     */
    public static void launchBilling(Activity activity, ProductDetails productDetails, boolean isSUBS, String pay_order_id) {
        LogUtils.i("GooglePay", "building-->");
        ProductDetailsParams.Builder productDetailsParamsBuilder =
                ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails);

        // Subscriptions are launched with the first offer's token. When isSUBS is true but there
        // are no offer details, the params are built without a token.
        if (isSUBS && productDetails.getSubscriptionOfferDetails() != null) {
            LogUtils.i("GooglePay", "订阅商品 offerToken-->" + productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
            productDetailsParamsBuilder.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
        } else {
            //普通商品
            LogUtils.i("GooglePay", "普通商品-->");
        }
        LogUtils.i("GooglePay", "building finish-->");

        ProductDetailsParams productDetailsParams = productDetailsParamsBuilder.build();
        LogUtils.i("GooglePay", "拉起-->");
        final ImmutableList<ProductDetailsParams> paramsList = ImmutableList.of(productDetailsParams);
        LogUtils.i("GooglePay", "初始化billingFlowParams-->");
        // The user id goes in as the account id and the server order id as the profile id; both
        // come back in the purchase's account identifiers.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList)
                //写入userId
                .setObfuscatedAccountId(AdminUser.getInstance().getUserId())
                //写入订单号
                .setObfuscatedProfileId(pay_order_id)
                .build();
        LogUtils.i("GooglePay", "处理中-->");
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        LogUtils.i("GooglePay", "billingResult-->" + billingResult.toString());
        // The pay event is uploaded only when the flow opens with OK; any other result is only
        // logged and no callback is told.
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            LogUtils.i("GooglePay", "拉起成功-->");
            EventUploadModel.getInstance().payEventUpload(pay_order_id, activity);
        }
    }

    /**
     * 查询补单信息
     */
    public static void queryPurchases() {
        LogUtils.i("GooglePay", "初始化billingClient");

        // Without a ready client, a new one is built whose listener replaces any pay callback.
        // From then on, every completed purchase update is sent to checkOrderV2 without a server
        // order id, once per checkedList entry.
        if (null == billingClient || !billingClient.isReady()) {
            //没有建立连接需要建立
            initBilling(ActivityManagerUtils.getInstance().getApplicationContext(), new GooglePayListener<Purchase>() {
                @Override
                public void onSuccess(Purchase o) {
                    LogUtils.d("GooglePay", "未兑付订单-->" + o.toString());
                    if (null == checkedList) {
                        checkedList = new ArrayList<>();
                    }
                    if (checkedList.contains(o)) {
                        LogUtils.d("GooglePay", "订单已处理-->" + o.getOrderId());
                    } else {
                        checkOrderV2(o);
                        checkedList.add(o);
                    }
                }

                @Override
                public void onFailure(String e) {

                }
            });
            //判断是否为空 空表示无法连接到谷歌支付服务
            if (null == billingClient) {
                LogUtils.d("GooglePay", "google服务初始化失败 无法查询补单信息-->");
            } else {
                //开始连接谷歌服务
                LogUtils.d("GooglePay", "开始连接并查询-->");
                // After an OK setup, subscriptions and one-time products are queried separately,
                // and each result list is processed on its own.
                billingClient.startConnection(new BillingClientStateListener() {

                    @Override
                    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                        LogUtils.d("GooglePay", "billingClient is ready code-->" + billingResult.getResponseCode());
                        //重连以后并且已经连接谷歌服务以后进行查询
                        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                            LogUtils.d("GooglePay", "billingClient is OK for 查询-->");

                            LogUtils.d("GooglePay", "订阅商品-->");
                            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                                    (billingResult1, purchasesResult) -> processPurchases(billingResult1, purchasesResult, true));

                            LogUtils.d("GooglePay", "一次性商品-->");
                            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                                    (billingResult12, list) -> processPurchases(billingResult12, list, false));

                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Reconnects with this listener, so each later OK setup repeats both
                        // queries.
                        if (null != billingClient)
                            billingClient.startConnection(this);
                        LogUtils.e("GooglePay", "onBillingServiceDisconnected");
                    }
                });
            }

        } else {
            //有连接直接查询
            LogUtils.d("GooglePay", "连接已建立，直接查询补单信息");

            LogUtils.d("GooglePay", "订阅商品-->");
            // Ready client: queries run at once, and live purchase updates keep going to whichever
            // callback is current.
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                    (billingResult1, purchasesResult) -> processPurchases(billingResult1, purchasesResult, true));

            LogUtils.d("GooglePay", "一次性商品-->");
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    (billingResult12, list) -> processPurchases(billingResult12, list, false));
        }

    }

    /**
     * 处理补单内容
     *
     * @param billingResult     响应信息 控制相关流程
     * @param purchasesResult   待处理的订单信息
     */
    private static void processPurchases(BillingResult billingResult, List<Purchase> purchasesResult, boolean isSUBS) {
        // Recovery filter. For example, given three purchases where one is acknowledged, one is
        // already in checkedList and one is new, only the new one is checked and recorded.
        LogUtils.d("GooglePay", "商品类型-->" + (isSUBS ? "订阅商品" : "一次性商品"));
        LogUtils.d("GooglePay", "BillingClient.BillingResponseCode-->" + billingResult.getResponseCode());

        // A non-OK query result or an empty list ends processing with nothing recorded.
        if (BillingClient.BillingResponseCode.OK != billingResult.getResponseCode()) {
            LogUtils.d("GooglePay", "purchase-->");
            return;
        }
        if (purchasesResult.isEmpty()) {
            LogUtils.d("GooglePay", "purchasesResult is empty-->");
            return;
        }
        //检查订单记录，支付是否完成
        for (Purchase purchase : purchasesResult) {
            if (null == purchase) {
                continue;
            }
            LogUtils.d("GooglePay", "purchase-->" + purchase.toString());
            // Acknowledged purchases are treated as already handled and skipped.
            if (purchase.isAcknowledged()) {
                LogUtils.d("GooglePay", "已消耗-->");
                continue;
            }
            if (null == checkedList) {
                checkedList = new ArrayList<>();
            }
            if (checkedList.contains(purchase)) {
                LogUtils.d("GooglePay", "订单已处理-->" + purchase.getOrderId());
            } else {
                LogUtils.d("GooglePay", "check订单-->" + purchase.getOrderId());
                checkOrderV2(purchase);
                checkedList.add(purchase);
            }


        }
    }

    /**
     * Recovery entry point. No server order id is known, so payOrderId stays unset in the request
     * body.
     */
    public static synchronized void checkOrderV2(Purchase purchase) {
        checkOrderV2(null, purchase);
    }

    /**
     * Synchronized on the class. purchase must not be null, because its state is read first. Only
     * PURCHASED items are consumed, but the server check is sent whatever the state.
     */
    public static synchronized void checkOrderV2(String pay_order_id, Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            LogUtils.d("GooglePay", "去消费");
            // 消耗商品库存（Consume这种形式的商品）
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            // Consumption runs on the shared client before the server answers and whatever the
            // server later says; its result is only logged.
            billingClient.consumeAsync(params, (billingResult1, s) -> {
                if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtils.d("GooglePay", "消费成功");
                } else {
                    LogUtils.d("GooglePay", "消费失败 error = " + billingResult1.getDebugMessage());
                }
            });

        }
        BodyCheckOrder bodyCheckOrder = new BodyCheckOrder();
        if (null != purchase) {
            // Only the first product id is sent; the whole Purchase is also serialized with Gson,
            // and the purchase token goes as the receipt.
            bodyCheckOrder.sku = purchase.getProducts().get(0);
            bodyCheckOrder.out_order_id = purchase.getOrderId();
            bodyCheckOrder.payType = 1;
            bodyCheckOrder.jsonPurchaseInfo = new Gson().toJson(purchase);
            bodyCheckOrder.receiptData = purchase.getPurchaseToken();
        }
        // Set only on the pay path, which knows the server order.
        if (pay_order_id != null) {
            bodyCheckOrder.payOrderId = pay_order_id;
        }
        CheckOrderModel.getInstance().request(bodyCheckOrder, new ResponseCallback<DataCheckOrder>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataCheckOrder data) {

            }

            // A failed check removes the purchase from checkedList so that a later recovery query
            // can send it again; a successful check leaves it recorded.
            @Override
            public void onError(int code, Throwable throwable, String msg) {
                if(null!=purchase)
                    removeItem(purchase);
            }

            @Override
            public void onResponseFinish() {

            }
        }, ActivityManagerUtils.getInstance().getApplicationContext());

    }

    /**
     * 断开连接
     */
    public static void endConnection() {
        // Ends and clears the client; the next pay or queryPurchases builds a new one, and the
        // methods that dereference it directly need that rebuild first.
        if (null != billingClient) {
            billingClient.endConnection();
            billingClient = null;
        }
    }
}
