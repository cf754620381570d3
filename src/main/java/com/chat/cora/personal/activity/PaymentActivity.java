/*
 * Runs checkout for one goods item passed in through start. It shows the item and its payment
 * channels, lets the user switch the pay country, and creates a server order for the chosen
 * channel. Payment then goes either through Google billing or through a third-party URL. Google
 * purchases are sent to checkOrder right after billing succeeds, while for other channels the
 * created order is kept in order so that onResume checks it when the user comes back. A country
 * change reaches the observer set up in inflatePageView, which refetches the goods list and
 * rebuilds the channel list.
 */
package com.chat.cora.personal.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chat.cora.R;
import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.bean.BPSocketMessage;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.model.WebSocketManager;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GooglePayUtil;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.OnItemClickListener;
import com.chat.cora.base.utils.SharedPreferenceUtils;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.databinding.ActivityPaymentBinding;
import com.chat.cora.login.bean.DataCountryList;
import com.chat.cora.login.dialog.CountryPickDialog;
import com.chat.cora.login.model.CountryListModel;
import com.chat.cora.match.bean.Country;
import com.chat.cora.match.dialog.PayRetainDialog;
import com.chat.cora.personal.adapter.PaymentAdapter;
import com.chat.cora.personal.bean.BodyCheckOrder;
import com.chat.cora.personal.bean.BodyCreateOrder;
import com.chat.cora.personal.bean.DataCheckOrder;
import com.chat.cora.personal.bean.DataCreateOrder;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.GoldGoods;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.CheckOrderModel;
import com.chat.cora.personal.model.CreateOrderModel;
import com.chat.cora.personal.model.EventUploadModel;
import com.chat.cora.personal.model.RechargeModel;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class PaymentActivity extends BaseTitleActivity {


    private ActivityPaymentBinding binding;

    private PaymentAdapter adapter;

    /**
     * Country list for the picker, taken from AdminUser's cache or filled in by getCountryList.
     */
    private DataCountryList countryList;

    private static final String GOODS = "GOODS";

    private static final String PATH = "PATH";

    private static final String ANCHOR = "ANCHOR";

    /**
     * Replaced by the matching item from getCoinList after a country change.
     */
    private GoldGoods goldGoods;

    /**
     * Null when the launcher passed an empty path, and then left out of the order.
     */
    private String path;

    /**
     * Set only when createOrder succeeds; onResume re-checks it for non-Google channels.
     */
    private DataCreateOrder order;

    /**
     * Held as a field so the picker's item callback can dismiss it.
     */
    private CountryPickDialog dialog;
    /**
     * 0 means no anchor: start skips the extra and createOrder skips the field.
     */
    private int anchor_id;

    @Override
    protected void initToolbar(TitleView titleView) {
        super.initToolbar(titleView);
        titleView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("payment"));
        // Back in the title bar goes through the retain dialog: only its onSuccess closes the
        // page, and onRePay leaves it open.
        titleView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayRetainDialog dialog = new PayRetainDialog(PaymentActivity.this, new PayRetainDialog.OnBtnClickListener() {
                    @Override
                    public void onSuccess() {
                        finish();
                    }

                    @Override
                    public void onRePay() {

                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * An empty path and anchor 0 are not put, so inflatePageView reads null and the default 0 for
     * them.
     */
    public static void start(Context context, GoldGoods goods, String path, int anchor) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(GOODS, goods);
        if (!TextUtils.isEmpty(path)) {
            intent.putExtra(PATH, path);
        }
        if (anchor != 0) {
            intent.putExtra(ANCHOR, anchor);
        }
        context.startActivity(intent);
    }

    @Override
    public void inflatePageView(int layoutResID, View view) {
        // binding used below must already exist from initLayoutBindingView.
        super.inflatePageView(layoutResID, view);
        Intent intent = getIntent();
        goldGoods = intent.getParcelableExtra(GOODS);
        path = intent.getStringExtra(PATH);
        anchor_id = intent.getIntExtra(ANCHOR, 0);

        binding.rvPayment.setLayoutManager(new LinearLayoutManager(this));

        // Without goods the header, channel list and pay button stay unset and no pay-info event
        // is uploaded.
        if (goldGoods != null) {
            initChannelList();
            EventUploadModel.getInstance().uploadPayInfo(goldGoods.product_id, path, this);
        }
        countryList = AdminUser.getInstance().getCountryList();
        // The country row stays unclickable until getCountryList succeeds and calls
        // setClickCountry.
        if (countryList == null) {
            binding.lyCountry.setClickable(false);
            // 调接口获取国家列表
            getCountryList();
        } else {
            // 设置可点击
            setClickCountry();
        }
        // 设置国家显示
        if (AdminUser.getInstance().getCountry() != null) {
            binding.tvCountry.setText(AdminUser.getInstance().getCountry().title);
            Glide.with(this)
                    .load(AdminUser.getInstance().getCountry().icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivCountry);
        }
        // Each pay-country change refreshes the shown country and refetches goods for it, so the
        // channels follow the new country.
        AdminUser.getInstance().getPay_country().observe(this, new Observer<Country>() {
            @Override
            public void onChanged(Country country) {
                binding.tvCountry.setText(country.title);
                Glide.with(PaymentActivity.this)
                        .load(country.icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.ivCountry);
                // 调接口获取金币列表
                getCoinList();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets cmd on the socket manager's common message to "user_paying" and sends it as JSON as
        // the page is created.
        Gson gson = new Gson();
        BPSocketMessage commonBpSocketMessage = WebSocketManager.getInstance().getCommonBpSocketMessage();
        commonBpSocketMessage.cmd = "user_paying";
        WebSocketManager.getInstance().sendMessage(gson.toJson(commonBpSocketMessage));
    }

    private void setClickCountry() {
        // The click handler compares against the current country's id, so without a current
        // country the row is never made clickable here.
        if (AdminUser.getInstance().getCountry() == null) {
            return ;
        }
        binding.lyCountry.setClickable(true);
        binding.lyCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示国家选择列表
                int index = 0;
                for (Country country : countryList.country_list) {
                    if (country.id.equals(AdminUser.getInstance().getCountry().id)) {
                        index = countryList.country_list.indexOf(country);
                        break;
                    }
                }
                dialog = new CountryPickDialog(countryList,
                        index,
                        PaymentActivity.this,
                        new OnItemClickListener<Country>() {
                            @Override
                            public void onItemClick(int position, Country bean) {
                                dialog.dismiss();
                                binding.tvCountry.setText(bean.title);
                                // Only a different id is saved: the chosen country goes as JSON
                                // under "country" into shared preferences and becomes the pay
                                // country, which the observer in inflatePageView reacts to with a
                                // new goods fetch. Picking the same country only updates the
                                // label.
                                if (!AdminUser.getInstance().getCountry().id.equals(bean.id)) {
                                    LogUtils.d("PaymentActivity", "添加监听支付国家");
                                    String country = new Gson().toJson(bean);
                                    SharedPreferenceUtils.getInstance().putString("country", country);
                                    AdminUser.getInstance().setPay_country(bean);
                                }
                            }
                        });
                dialog.show();
            }
        });
    }

    private void initChannelList() {
        // Types 1 and 3 show the coin amount divided by 100 with integer division, e.g. coin
        // "1550" shows 15, and parseInt throws on a non-numeric coin. Type 2 shows the title;
        // other types leave the header as it was.
        if (goldGoods.product_type == 1) {
            binding.ivGoods.setImageResource(R.drawable.coin);
            binding.tvGoods.setText("" + Integer.parseInt(goldGoods.coin) / 100);
        } else if (goldGoods.product_type == 2) {
            binding.ivGoods.setImageResource(R.drawable.vector_vip);
            binding.tvGoods.setText(goldGoods.title); // 这里是vip名称
        } else if (goldGoods.product_type == 3) {
            binding.ivGoods.setImageResource(R.drawable.coin);
            binding.tvGoods.setText("" + Integer.parseInt(goldGoods.coin) / 100);
        }

        // The first call builds the adapter and the pay button listener; later calls from
        // getCoinList only swap the channel list. The listener reads the goldGoods field at click
        // time, so it pays for the refreshed item.
        if (adapter == null) {
            adapter = new PaymentAdapter(this, (ArrayList) goldGoods.channels);
            binding.rvPayment.setAdapter(adapter);
            binding.llPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createOrder(goldGoods);
                }
            });
        } else {
            adapter.setList((ArrayList) goldGoods.channels);
        }
        binding.tvPay.setText(AdminUser.getInstance().getTranslateValue("pay_now"));
    }

    /**
     * @param goldGoods 商品
     */
    public void createOrder(GoldGoods goldGoods){
        BodyCreateOrder orderParams = new BodyCreateOrder();
        orderParams.product_id = goldGoods.product_id;
        orderParams.pay_type = goldGoods.channels.get(adapter.getChoosePosition()).payType;
        orderParams.channel = goldGoods.channels.get(adapter.getChoosePosition()).channel;
        if (AdminUser.getInstance().getCountry() != null) {
            orderParams.country_id = Integer.parseInt(AdminUser.getInstance().getCountry().id);
        }
        if (anchor_id != 0) {
            orderParams.anchor_id = anchor_id;
        }
        if (!TextUtils.isEmpty(path)) {
            orderParams.path = path;
        }
        CreateOrderModel.getInstance().request(orderParams, new ResponseCallback<DataCreateOrder>() {
            @Override
            public void onRequestStart(Disposable d) {
                // Loading starts here and is hidden again in onResponseFinish, whether the request
                // succeeds or fails.
                Loading.get().setDefaultParams(false, true, true);
                Loading.get().startByActivity(PaymentActivity.this);
            }

            @Override
            public void onSuccess(DataCreateOrder dataCreateOrder) {
                order = dataCreateOrder;
                // payType 1 means Google billing: it buys goldGoods.sku, passes whether the item
                // is a VIP (type 2) and the server's payOrderId, and a successful purchase goes to
                // checkOrder together with the created order.
                if (adapter.getChooseChannel().payType == 1) {
                    GooglePayUtil.pay(PaymentActivity.this, goldGoods.sku, new GooglePayUtil.GooglePayListener<Purchase>() {
                        @Override
                        public void onSuccess(Purchase result) {
                            checkOrder(result, dataCreateOrder);
                        }

                        @Override
                        public void onFailure(String str) {
                            // Billing failures are only logged and shown as a toast; order stays
                            // set.
                            LogUtils.i("google pay", "pay failed " + str);
                            Toast.makeText(PaymentActivity.this, str, Toast.LENGTH_SHORT).show();
                        }
                    }, goldGoods.product_type == 2, dataCreateOrder.payOrderId);
                } else {
                    // external opens the order URL outside the app: when a handler resolves, the
                    // user gets a chooser; otherwise startActivity is tried directly, and an
                    // ActivityNotFoundException ends in the no-browser toast.
                    if (dataCreateOrder.external) {
                        try {
                            String urlString = dataCreateOrder.url;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri paydata = Uri.parse(urlString);
                            intent.setData(paydata);
                            if (intent.resolveActivity(getBaseContext().getPackageManager()) != null) {
                                // 让用户选择浏览器
                                startActivity(Intent.createChooser(intent, "Please select a browser"));
                            } else {
                                // 打开浏览器
                                startActivity(intent);
                            }
                            LogUtils.i("外部三方支付", "url " + dataCreateOrder.url);
                        } catch (ActivityNotFoundException e) {
                            LogUtils.i("外部三方支付", "支付跳转异常 e = " + e);
                            Toast.makeText(getBaseContext(), "No browser could be found to open the link.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Non-external URLs open inside the app's WebActivity.
                        WebActivity.start(PaymentActivity.this, "Payment", dataCreateOrder.url);
                        LogUtils.i("内部三方支付", "url " + dataCreateOrder.url);
                    }
                    // 谷歌支付里面不上报，其它支付都上报获取支付渠道
                    EventUploadModel.getInstance().payEventUpload(order.payOrderId, PaymentActivity.this);
                }
            }

            @Override
            public void onError(int code, Throwable e, String msg) {
                // Order creation errors are only logged; nothing is shown to the user.
                LogUtils.i("create order", "create order failed " + msg);
            }

            @Override
            public void onResponseFinish() {
                Loading.get().hideByActivity(PaymentActivity.this);
            }
        }, this);
    }

    /**
     * Fills purchase fields only when purchase is non-null and order fields only when order is
     * non-null. The Google flow passes both, and onResume passes only the order. The sku is the
     * purchase's first product. The response is not used beyond hiding Loading.
     */
    public void checkOrder(Purchase purchase, DataCreateOrder order) {
        BodyCheckOrder bodyCheckOrder = new BodyCheckOrder();
        if (purchase != null) {
            bodyCheckOrder.receiptData = purchase.getPurchaseToken();
            bodyCheckOrder.jsonPurchaseInfo = new Gson().toJson(purchase);
            bodyCheckOrder.sku = purchase.getProducts().get(0);
        }
        if (order != null) {
            bodyCheckOrder.payOrderId = order.payOrderId;
            bodyCheckOrder.out_order_id = order.outOrderId;
            bodyCheckOrder.payType = order.pay_type;
        }
        CheckOrderModel.getInstance().request(bodyCheckOrder, new ResponseCallback<DataCheckOrder>() {
            @Override
            public void onRequestStart(Disposable d) {
                Loading.get().setDefaultParams(false, true, true);
                Loading.get().startByActivity(PaymentActivity.this);
            }

            @Override
            public void onSuccess(DataCheckOrder dataCheckOrder) {
            }

            @Override
            public void onError(int code, Throwable e, String msg) {
            }

            @Override
            public void onResponseFinish() {
                Loading.get().hideByActivity(PaymentActivity.this);
            }
        }, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume runs after this and reads getIntent, so storing the new intent lets it see the
        // payment redirect data too.
        setIntent(intent);
        handlePaymentResult(intent);  // 处理支付结果
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 接收支付结果
        Intent intent = getIntent();
        handlePaymentResult(intent);
        // Every resume with a non-Google order asks the server to check it again, which covers
        // users returning from a browser or the in-app web page.
        if (order != null && !order.channel.equals("Google")) {
            // 补票
            checkOrder(null, order);
        }
    }

    /**
     * On success the list is cached in AdminUser and the country row enabled; errors leave the row
     * unclickable.
     */
    private void getCountryList() {
        CountryListModel.getInstance().request(new ResponseCallback<DataCountryList>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataCountryList dataCountryList) {
                countryList = dataCountryList;
                AdminUser.getInstance().setCountryList(dataCountryList);
                setClickCountry();
            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, this);
    }

    private void getCoinList() {
        // Country id -1 is sent when no current country is set.
        RechargeModel.getInstance().request(goldGoods.product_type, AdminUser.getInstance().getCountry() != null ? Integer.parseInt(AdminUser.getInstance().getCountry().id) : -1, new ResponseCallback<DataRecharge>() {
            @Override
            public void onRequestStart(Disposable d) {
                Loading.get().setDefaultParams(false, true, true);
                Loading.get().startByActivity(PaymentActivity.this);
            }

            @Override
            public void onSuccess(DataRecharge dataRecharge) {
                // Types 1 and 2 update the recharge dialog's cached data; other types are not
                // cached.
                if (goldGoods.product_type == 1) {
                    RechargeDialogUtils.getInstance().setNormalRecharge(dataRecharge);
                } else if (goldGoods.product_type == 2) {
                    RechargeDialogUtils.getInstance().setVipRecharge(dataRecharge);
                }
                // Replaces goldGoods with the fetched item that has the same product_id and
                // rebuilds the channel list; if none matches, the old item and channels stay.
                for (GoldGoods g : dataRecharge.goldGoods) {
                    if (goldGoods.product_id == g.product_id) {
                        goldGoods = g;
                        initChannelList(); // 刷新支付渠道
                        break;
                    }
                }
            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }

            @Override
            public void onResponseFinish() {
                Loading.get().hideByActivity(PaymentActivity.this);
            }
        }, this);
    }

    /**
     * Reads status and orderId from the intent's data URI. Success, failure and cancel are only
     * logged; any other status, or no URI, does nothing.
     */
    private void handlePaymentResult(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String status = data.getQueryParameter("status");
                String orderId = data.getQueryParameter("orderId");

                // 处理支付结果
                if ("success".equals(status)) {
                    // 支付成功
                    LogUtils.i("三方支付", "支付成功！订单号：" + orderId);
                } else if ("failure".equals(status)) {
                    // 支付失败
                    LogUtils.i("三方支付", "支付失败！订单号：" + orderId);
                } else if ("cancel".equals(status)) {
                    // 支付取消
                    LogUtils.i("三方支付", "支付取消！订单号：" + orderId);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only shows the retain dialog, and the page
        // closes only through its onSuccess.
        PayRetainDialog payRetainDialog = new PayRetainDialog(this, new PayRetainDialog.OnBtnClickListener() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onRePay() {

            }
        });
        payRetainDialog.show();
    }


}
