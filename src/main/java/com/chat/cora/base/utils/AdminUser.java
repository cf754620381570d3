/*
 * Holds the signed-in user's session and profile in one lazily created instance, pairing most
 * in-memory fields with a SharedPreferences entry. Setters write both the field and the stored
 * entry. Most getters read the field first and reload from storage only when it is empty, null or
 * at its unset marker. setDataUser is the main entry point: it stores the whole user as JSON, then
 * passes its parts to the id, token, balance, match, VIP, do-not-disturb and image-parameter
 * setters. LiveData fields let screens observe balance, match count, recovery time, VIP state,
 * match people and payment country, and destroy ends the session.
 */
package com.chat.cora.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.chat.cora.base.model.WebSocketManager;
import com.chat.cora.login.bean.DataCountryList;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.login.bean.DataUserConfig;
import com.chat.cora.main.service.GlobalWebSocketService;
import com.chat.cora.match.bean.Country;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 单例模式（懒汉）储存用户信息
 */
public class AdminUser {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AdminUser instance;
    //主播列表页参数
    public String list_param = "";
    //图片缩略图参数
    public String detail_photo_param = "";
    //页面主播头像参数
    public String thumb_param = "";

    //余额
    private MutableLiveData<String> balanceLiveData = new MutableLiveData<>();
    //非会员剩余次数
    private MutableLiveData<Integer> timesLiveData = new MutableLiveData<>();
    /**
     * -1 means "not loaded yet"; getTimes reloads from MATCH_TIMES only while the field holds -1.
     */
    private int times = -1;
    //剩余次数恢复时间
    private MutableLiveData<Long> recoverDuration = new MutableLiveData<>();
    //用户当前是否是vip
    private MutableLiveData<Boolean> isVipLiveData = new MutableLiveData<>();
    //当前匹配人数
    private MutableLiveData<String> matchPeopleLiveData = new MutableLiveData<>();
    //主播id
    private String giftTargetId;

    /**
     * Cached token; an empty value makes getAccessToken re-read ACCESS_TOKEN from storage.
     */
    private String accessToken;
    public static final String TAG = "AdminUser";
    private String userId;
    private String appId;
    // 当前语言翻译json
    private HashMap<String, String> translate;
    // 默认翻译json
    private HashMap<String, String> translateLocal;
    /**
     * Deserialized from the USER entry on first use; stays null while nothing has been saved.
     */
    private DataUser dataUser;
    private DataUserConfig dataUserConfig;
    private String balance;
    /**
     * A false isVip and a zero vipExpireTime double as "not loaded", so their getters reload from
     * storage when they hold those values.
     */
    private boolean isVip = false;
    private long vipExpireTime;

    /**
     * countryList is held only in memory and is not written to SharedPreferences.
     */
    private DataCountryList countryList = null;
    private MutableLiveData<Country> pay_country = new MutableLiveData<>();
    /**
     * Do-not-disturb expiry, compared against System.currentTimeMillis in getDndExpire, so it is
     * read as epoch milliseconds; 0 means not loaded.
     */
    private long dndDisturb;

    /**
     * 单例模式，构造器私有
     */
    private AdminUser() {
        // Loads the stored user into dataUser when the instance is built; the getCountry result is
        // not kept.
        getDataUser();
        getCountry();
    }

    /**
     * 获取单例对象
     */
    public static AdminUser getInstance() {
        // There is no locking here: the first caller creates the instance.
        if (instance == null) {
            instance = new AdminUser();
        }
        return instance;
    }

    /**
     * 设置礼物发送id
     */
    public void setGiftTargetId(String giftTargetId) {
        // Null or empty ids are ignored, so this cannot clear the target; the previous value and
        // stored entry stay.
        if (TextUtils.isEmpty(giftTargetId)) {
            return;
        }
        this.giftTargetId = giftTargetId;
        SharedPreferenceUtils.getInstance().putString("GIFT_TARGET_ID", giftTargetId);
    }

    /**
     * 获取礼物发送id
     */
    public String getGiftTargetId() {
        // Falls back to GIFT_TARGET_ID, which survives restarts; returns "" when it was never set.
        if (TextUtils.isEmpty(giftTargetId)) {
            giftTargetId = SharedPreferenceUtils.getInstance().getString("GIFT_TARGET_ID", "");
        }
        return giftTargetId;
    }

    /**
     * 设置用户id
     */
    public void setUserId(String userId) {
        // Null or empty ids are ignored; use removeUserId to clear the id.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        this.userId = userId;
        SharedPreferenceUtils.getInstance().putString("USER_ID", userId);
        LogUtils.w(TAG, "userId 设置为： " + userId);
    }

    /**
     * 获取用户id
     */
    public String getUserId() {
        // Empty in memory, including after removeUserId, triggers a re-read of USER_ID.
        if (TextUtils.isEmpty(userId)) {
            this.userId = SharedPreferenceUtils.getInstance().getString("USER_ID", "");
        }
        return userId;
    }

    /**
     * 设置app_id
     */
    public void setAppId(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        this.appId = appId;
        SharedPreferenceUtils.getInstance().putString("APP_ID", appId);
    }

    /**
     * 获取app_id
     */
    public String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            this.appId = SharedPreferenceUtils.getInstance().getString("APP_ID", "");
        }
        return appId;
    }

    /**
     * 移除用户id
     */
    public void removeUserId() {
        // Writes "" instead of removing the key, so a later getUserId re-reads storage and returns
        // "".
        this.userId = "";
        SharedPreferenceUtils.getInstance().putString("USER_ID", this.userId);
    }

    /**
     * 获取token
     */
    public String getAccessToken() {
        if (TextUtils.isEmpty(accessToken)) {
            this.accessToken = SharedPreferenceUtils.getInstance().getString("ACCESS_TOKEN", "");
        }
        return accessToken;
    }

    /**
     * 设置token
     */
    public void setAccessToken(String accessToken) {
        // Empty tokens are ignored; use removeAccessToken to clear.
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        this.accessToken = accessToken;
        SharedPreferenceUtils.getInstance().putString("ACCESS_TOKEN", this.accessToken);
    }

    /**
     * 移除token
     */
    public void removeAccessToken() {
        // Stores "" so getAccessToken keeps returning "" after a re-read.
        this.accessToken = "";
        SharedPreferenceUtils.getInstance().putString("ACCESS_TOKEN", this.accessToken);
    }

    /**
     * 移除返回的翻译缓存
     */
    public void removeTranslate() {
        // Clears only the stored TRANSLATE entry; the in-memory map is kept, so getTranslate still
        // returns it while it is non-empty.
        SharedPreferenceUtils.getInstance().remove("TRANSLATE");
    }


    /**
     * 设置翻译缓存
     */
    public void setTranslate(HashMap<String, String> translate) {
        if (translate == null) {
            return;
        }
        this.translate = translate;
        // JSONObject turns the map into a flat object of string values, the format getTranslate
        // parses back.
        JSONObject jsonObject = new JSONObject(translate);
        SharedPreferenceUtils.getInstance().putString("TRANSLATE", jsonObject.toString());
    }

    /**
     * 设置回退功能翻译缓存
     */
    public void setTranslateDefault(HashMap<String, String> default_translate) {
        if (default_translate == null) {
            return;
        }
        this.translateLocal = default_translate;
        JSONObject jsonObject = new JSONObject(default_translate);
        SharedPreferenceUtils.getInstance().putString("TRANSLATE_DEFAULT", jsonObject.toString());
    }

    /**
     * 从SharedPreference中获取翻译缓存
     */
    public HashMap<String, String> getTranslate() {
        // An empty map counts as not loaded, so an empty cache is re-read from TRANSLATE on every
        // call; the returned map is never null.
        if (translate == null || translate.isEmpty()) {
            this.translate = new HashMap<>();
            String json = SharedPreferenceUtils.getInstance().getString("TRANSLATE", "");
            try {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        translate.put(key, jsonObject.getString(key));
                    }
                }
            } catch (Exception e) {
                // Malformed stored JSON is printed and leaves an empty or partly filled map
                // instead of throwing.
                e.printStackTrace();
            }
        }
        return translate;
    }

    /**
     * 从SharedPreference中获取回退功能翻译缓存
     */
    public HashMap<String, String> getTranslateDefault() {
        // Same loading rules as getTranslate, applied to the TRANSLATE_DEFAULT entry and
        // translateLocal.
        if (translateLocal == null || translateLocal.isEmpty()) {
            this.translateLocal = new HashMap<>();
            String json = SharedPreferenceUtils.getInstance().getString("TRANSLATE_DEFAULT", "");
            try {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        translateLocal.put(key, jsonObject.getString(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return translateLocal;
    }

    /**
     * 获取当前展示的语言文字
     */
    public String getTranslateValue(String key) {
        String value = "";
        // When both the current and the default maps are empty, the text comes from JsonUtils'
        // local lookup instead.
        if ((getTranslate() == null && getTranslateDefault() == null) || (getTranslate().isEmpty() && getTranslateDefault().isEmpty())) {
            value = JsonUtils.getTranslateFromLocal(ActivityManagerUtils.getInstance().getApplicationContext(), key);
            return value.isEmpty() ? "" : value;
        } else {
            // Lookup order is current language, then default, then "". For example, a key missing
            // from TRANSLATE but present in TRANSLATE_DEFAULT returns the default text. An empty
            // string value counts as missing.
            if (TextUtils.isEmpty(getTranslate().get(key))) {
                if (TextUtils.isEmpty(getTranslateDefault().get(key))) {
                    return value;
                } else {
                    value = getTranslateDefault().get(key);
                }
            } else {
                value = getTranslate().get(key);
            }
        }
        return value;
    }

    /**
     * 从SharedPreference中获取用户信息
     */
    public DataUser getDataUser() {
        if (dataUser == null) {
            // Gson returns null for the empty default, so dataUser stays null until a user is
            // saved, and storage is retried on each call.
            dataUser = new Gson().fromJson(SharedPreferenceUtils.getInstance().getString("USER", ""), DataUser.class);
        }
        return dataUser;
    }

    /**
     * 从SharedPreference中获取用户配置信息
     */
    public DataUserConfig getDataUserConfig() {
        if (dataUserConfig == null) {
            // Same as getDataUser: null until a config is saved, retried on each call while null.
            dataUserConfig = new Gson().fromJson(SharedPreferenceUtils.getInstance().getString("USER_CONFIG", ""), DataUserConfig.class);
        }
        return dataUserConfig;
    }

    /**
     * 保存用户配置信息
     */
    public void setDataUserConfig(DataUserConfig dataUserConfig) {
        // Null is ignored, leaving the previous config in memory and storage.
        if (dataUserConfig == null) {
            return;
        }
        this.dataUserConfig = dataUserConfig;
        //保存数据至本地
        String json = new Gson().toJson(this.dataUserConfig);
        SharedPreferenceUtils.getInstance().putString("USER_CONFIG", json);
    }

    /**
     * 保存用户信息
     */
    public void setDataUser(DataUser dataUser) {
        // Null is ignored; the current user stays.
        if (dataUser == null) {
            return;
        }
        this.dataUser = dataUser;
        //保存数据至本地
        String json = new Gson().toJson(dataUser);
        // USER is written before the calls below, which dereference user, config and
        // user.user_vip. If any of these is null, a NullPointerException is thrown after the JSON
        // is already saved and with some setters not yet run.
        SharedPreferenceUtils.getInstance().putString("USER", json);
        LogUtils.i("personalViewModel", "change Nickname: " + dataUser.user.nickname);
        // Each setter persists its own key, so individual getters work without parsing USER again;
        // empty id, app id or token values are skipped by those setters.
        getInstance().setUserId(dataUser.user.id);
        getInstance().setAppId(dataUser.user.app_id);
        getInstance().setAccessToken(dataUser.accessToken);
        // The raw balance string is passed on; setBalanceLiveData divides it by 100.
        getInstance().setBalanceLiveData(dataUser.user.balance);
        getInstance().setTimesLiveData(dataUser.config.match_times);
        getInstance().setIsVipLiveData(dataUser.user.is_vip, dataUser.user.user_vip.expire_at);
        getInstance().setDndDisturb(dataUser.user.dnd_expire);
        getInstance().setRecoverDuration(dataUser.config.match_recover_duration);
        getInstance().setDetail_photo_param(dataUser.config.detail_photo_param);
        getInstance().setThumb_param(dataUser.config.thumb_param);
        getInstance().setList_param(dataUser.config.list_param);
    }

    /**
     * 移除用户信息
     */
    public void removeDataUser() {
        // Only memory and the USER entry are cleared; id, token, balance and the other keys
        // written by setDataUser stay until their own remove or set calls.
        this.dataUser = null;
        //保存数据至本地
        SharedPreferenceUtils.getInstance().putString("USER", "");
    }

    /**
     * 获取当前匹配人数
     */
    public MutableLiveData<String> getMatchPeopleLiveData() {
        // isInitialized is false until a value has been set, so the first call replaces the field
        // and posts "--" as a placeholder; postValue delivers asynchronously on the main thread.
        if (!matchPeopleLiveData.isInitialized()) {
            this.matchPeopleLiveData = new MutableLiveData<>();
            matchPeopleLiveData.postValue("--");
        }
        return matchPeopleLiveData;
    }

    /**
     * 获取用户余额
     */
    public MutableLiveData<String> getBalanceLiveData() {
        // Same pattern as the match-people getter, posting the stored BALANCE value, "" if none.
        if (!balanceLiveData.isInitialized()) {
            this.balanceLiveData = new MutableLiveData<>();
            balanceLiveData.postValue(SharedPreferenceUtils.getInstance().getString("BALANCE", ""));
        }
        return balanceLiveData;
    }

    /**
     * 获取用户余额
     */
    public String getBalance() {
        // Reads the already divided value saved by setBalanceLiveData.
        if (TextUtils.isEmpty(balance)) {
            balance = SharedPreferenceUtils.getInstance().getString("BALANCE", "");
        }
        return balance;
    }

    /**
     * 设置用户余额
     */
    public void setBalanceLiveData(String balance) {
        if (TextUtils.isEmpty(balance)) {
            return;
        }
        //余额除以100后保存
        balanceLiveData.postValue("" + Integer.parseInt(balance) / 100);
        // Uses the same truncating division as the posted value, so "12345" becomes "123".
        // Non-integer text such as "12.5" throws NumberFormatException at the first parseInt, so
        // nothing is posted or stored.
        this.balance = "" + Integer.parseInt(balance) / 100;
        SharedPreferenceUtils.getInstance().putString("BALANCE", "" + Integer.parseInt(balance) / 100);
    }

    /**
     * 设置用户剩余匹配次数
     */
    public void setTimesLiveData(int times) {
        // Any value is accepted, including 0 and negatives, unlike the string setters that skip
        // empty input.
        this.times = times;
        timesLiveData.postValue(times);
        SharedPreferenceUtils.getInstance().putInt("MATCH_TIMES", times);
    }


    /**
     * 获得用户剩余匹配次数
     */
    public MutableLiveData<Integer> getLiveDataTimes() {
        // If no value has been set yet, the field is replaced and the stored MATCH_TIMES is
        // posted, 0 when absent.
        if (!timesLiveData.isInitialized()) {
            this.timesLiveData = new MutableLiveData<>();
            timesLiveData.postValue(SharedPreferenceUtils.getInstance().getInt("MATCH_TIMES", 0));
        }
        return timesLiveData;
    }

    /**
     * 获得用户剩余匹配次数
     */
    public int getTimes() {
        // Storage defaults to 0 when MATCH_TIMES was never written.
        if (times == -1) {
            times = SharedPreferenceUtils.getInstance().getInt("MATCH_TIMES", 0);
        }
        return times;
    }

    /**
     * 设置剩余次数恢复时间
     */
    public void setRecoverDuration(long recoverDuration) {
        // Accepts any value, 0 included, and stores it under MATCH_RECOVER_DURATION.
        this.recoverDuration.postValue(recoverDuration);
        SharedPreferenceUtils.getInstance().putLong("MATCH_RECOVER_DURATION", recoverDuration);
    }

    /**
     * 获取剩余次数恢复时间
     */
    public MutableLiveData<Long> getRecoverDuration() {
        // Posts the stored duration, 0 when absent, the first time the LiveData is requested
        // without a value.
        if (!recoverDuration.isInitialized()) {
            this.recoverDuration = new MutableLiveData<>();
            recoverDuration.postValue(SharedPreferenceUtils.getInstance().getLong("MATCH_RECOVER_DURATION", 0));
        }
        return recoverDuration;
    }

    /**
     * 设置当前是否是vip
     */
    public void setIsVipLiveData(boolean isVip, long vipExpireTime) {
        // Posts, caches and persists both values together; the expiry is stored as given and is
        // not compared with the current time here.
        isVipLiveData.postValue(isVip);
        this.isVip = isVip;
        this.vipExpireTime = vipExpireTime;
        SharedPreferenceUtils.getInstance().putBoolean("IS_VIP", isVip);
        SharedPreferenceUtils.getInstance().putLong("VIP_EXPIRE", vipExpireTime);
    }

    /**
     * 获取当前是否是vip
     */
    public boolean getIsVip() {
        // Only a false value triggers a reload, so a cached true stays in memory until
        // setIsVipLiveData changes it.
        if (!isVip) {
            isVip = SharedPreferenceUtils.getInstance().getBoolean("IS_VIP", false);
        }
        return isVip;
    }

    /**
     * 获得vip过期时间
     */
    public long getVipExpireTime() {
        // 0 is the unloaded marker, so a stored 0 is re-read on every call.
        if (vipExpireTime == 0) {
            vipExpireTime = SharedPreferenceUtils.getInstance().getLong("VIP_EXPIRE", 0);
        }
        return vipExpireTime;
    }

    /**
     * 获取当前是否是vip
     */
    public MutableLiveData<Boolean> getIsVipLiveData() {
        // Posts the stored IS_VIP flag, false when absent, the first time the LiveData is
        // requested without a value.
        if (!isVipLiveData.isInitialized()) {
            this.isVipLiveData = new MutableLiveData<>();
            isVipLiveData.postValue(SharedPreferenceUtils.getInstance().getBoolean("IS_VIP", false));
        }
        return isVipLiveData;
    }

    /**
     * 设置免打扰到期时间
     */
    public void setDndDisturb(long dnd_expire) {
        // Keeps the field, the DND entry and the cached user's dnd_expire in step.
        this.dndDisturb = dnd_expire;
        SharedPreferenceUtils.getInstance().putLong("DND", dnd_expire);
        // The incoming-call checks read the expiry from the user data.
        if (dataUser != null) dataUser.user.dnd_expire = dnd_expire;
    }

    /**
     * 获取免打扰到期时间
     */
    public long getDndDisturb() {
        // 0 is the unloaded marker; storage defaults to 0 as well.
        if (dndDisturb == 0) {
            dndDisturb = SharedPreferenceUtils.getInstance().getLong("DND", 0);
        }
        return dndDisturb;
    }

    /**
     * 免打扰是否已到期
     */
    public boolean getDndExpire() {
        // Expired when the stored time is at or before now, so a never-set value of 0 reads as
        // expired.
        return AdminUser.getInstance().getDndDisturb() <= System.currentTimeMillis();
    }

    public String getList_param() {
        return list_param;
    }

    public void setList_param(String list_param) {
        // Stores the value with a leading "?", so "w=200" becomes "?w=200"; the other two
        // parameter setters work the same way.
        this.list_param = "?" + list_param;
    }

    public String getDetail_photo_param() {
        return detail_photo_param;
    }

    public void setDetail_photo_param(String detail_photo_param) {
        this.detail_photo_param = "?" + detail_photo_param;
    }

    public String getThumb_param() {
        return thumb_param;
    }

    public void setThumb_param(String thumb_param) {
        this.thumb_param = "?" + thumb_param;
    }

    /**
     * Returns null until setCountryList is called in this process.
     */
    public DataCountryList getCountryList() {
        return countryList;
    }

    public void setCountryList(DataCountryList countryList) {
        this.countryList = countryList;
    }

    public MutableLiveData<Country> getPay_country() {
        if (pay_country.isInitialized()) {
            pay_country = new MutableLiveData<>();
        }
        return pay_country;
    }

    /**
     * 从本地获取当前选择的国家
     */
    public Country getCountry() {
        // Order of preference: the saved "country" JSON, then userCountry of the cached user, then
        // userCountry of the user loaded from USER; null if none exists.
        String local_country_detail = SharedPreferenceUtils.getInstance().getString("country", "");
        if (!local_country_detail.isEmpty()) {
            Country s_country = new Gson().fromJson(local_country_detail, Country.class);
            return s_country;
        } else {
            if (dataUser != null) {
                Country country = dataUser.user.userCountry;
                return country;

            } else {
                if (getDataUser() != null) {
                    Country country = getDataUser().user.userCountry;
                    return country;
                }
            }
        }
        return null;

    }

    public void setPay_country(Country country) {
        // Posts to the LiveData and also passes the country straight to RechargeDialogUtils.
        pay_country.postValue(country);
        RechargeDialogUtils.getInstance().changeCountry(country);
    }

    /**
     * Host details are kept only in memory; null until set.
     */
    private List<DataHostDetail> dataHostDetails;

    public void setDataHostDetails(List<DataHostDetail> dataHostDetails) {
        this.dataHostDetails = dataHostDetails;
    }

    public List<DataHostDetail> getDataHostDetails() {
        return dataHostDetails;
    }

    /**
     * 清除本地缓存的用户信息并关闭相关连接
     */
    public void destroy(Context context) {
        // Clears id, token and user in memory and storage first. Then it closes the socket, logs
        // out of RongIM, stops the global socket service, clears the DataTower account id, ends
        // the Google Pay connection and destroys the RTC engine. Balance, VIP, match, DND and
        // translation entries are not cleared here.
        AdminUser.getInstance().removeUserId();
        AdminUser.getInstance().removeAccessToken();
        AdminUser.getInstance().removeDataUser();
        //关闭全局登录socket连接
        WebSocketManager.getInstance().close();
        //关闭融云
        RongIM.getInstance().logout();
        GlobalWebSocketService.stop(context);
        DataTowerUtil.getInstance().clear();
        GooglePayUtil.endConnection();
        RtcEngineUtil.getInstance().destroyRtcEngine();
    }
}
