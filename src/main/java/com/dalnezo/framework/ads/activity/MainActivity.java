/*
 * Runs the Android activity that hosts the Unity player and connects it to ads, in-app payment,
 * account sign-in, update checks and analytics. onCreate attaches an empty banner container to the
 * window, builds the reward ad loader and starts analytics and the permission request on a
 * background thread. The first onResume runs initHms, which starts the ID sign-in activity. Each
 * payment writes its request ID and goods ID to a private SharedPreferences file before paying and
 * removes them when a result arrives; login() later reads that file to query leftover orders.
 * Results go to the Unity object "SDKManager" through UnitySendMessage, and the static mActivity
 * and isOpenReward are shared with callbacks on other threads.
 */
package com.dalnezo.framework.ads.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gamemeng.sdk.GGSdk2;
import com.gamesdk.common.utils.DebugUtil;
import com.gamesdk.common.utils.Utils;
import com.huawei.android.ads.AdIds;
import com.huawei.android.ads.interstitial.NativeActivity;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.game.IDTokenParser;
import com.huawei.hms.game.common.ConnectClientSupport;
import com.huawei.hms.game.common.ICallBack;
import com.huawei.hms.game.common.SignInCenter;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.game.GameLoginHandler;
import com.huawei.hms.support.api.game.GameLoginResult;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.dalnezo.common.dialog.UsualDialog;

import java.io.Serializable;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AbstractActivity {
    private final static String TAG = MainActivity.class.getSimpleName();
    /**
     * Goods ID reported to Unity for recovered orders; checkPay sets it to the last positive
     * integer entry it reaches in the pending-order file, and it defaults to 1.
     */
    private static int checkGoodsId = 1;
    /**
     * Set in onCreate and cleared only when the quit dialog is confirmed; runnables and listeners
     * reach the activity through it.
     */
    public static MainActivity mActivity = null;
    private static UsualDialog mUsualDialog;
    /**
     * File of pending orders, holding two kinds of entries: request ID mapped to boolean false,
     * and the goods ID as a string mapped to the same number as an int.
     */
    private static final String UNCHECK_PAYREQUESTID_FILE = "pay_request_ids";
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    PayReq payReq;

    /**
     * Cleared before a reward video load starts and set again by the failure, close and error
     * callbacks, so at most one request runs at a time.
     */
    public static boolean isOpenReward = true;//广告开关，防止一直弹广告

    private static int rewardVideoShowIndex = 0;


    //广告
    private PPSBannerView bannerView;
    private RelativeLayout mBannerBottomContainer;
    private RewardAdLoader rewardAdLoader;


    /**
     * Filled by preloadedBannerAd from AdIds.bannerAdIds.
     */
    private AdIds.AdId curBannerAdId;


    /**
     * Parallel to mPayMoneyInfo and indexed by goodsId - 1, so valid goods IDs are 1 to 7; goodsId
     * 1 is "钻石20" at 1 yuan and goodsId 7 is "夜班经理" at 12 yuan.
     */
    private String[] mPayBillingInfo = {"钻石20", "钻石200", "钻石600", "钻石2000", "钻石6000", "钻石24200", "夜班经理"};
    /**
     * Prices in yuan that createPayReq formats to two decimals.
     */
    private int[] mPayMoneyInfo = {1, 6, 12, 30, 68, 128, 12};
    /**
     * Collects the permissions that checkAndRequestPermissions found missing.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Set by initHms so that showFloatWindowNewWay runs HMS init and sign-in only on the first
     * resume.
     */
    private boolean hasInit = false;
    /**
     * Picks the product name in createPayReq; pay sets it before posting the payment to the UI
     * thread.
     */
    private static int mPayId = 1;

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the banner container must exist before showBannerAd can fill it, and
        // rewardAdLoader must exist before openRewardVideoAd checks it for null.
        super.onCreate(savedInstanceState);
        mActivity = this;
        addBannerViewToContentView(mActivity, Gravity.BOTTOM);
        preloadedRewardVideoAd(1);//提前准备好视频广告
        init();

    }

    /**
     * umeng初始化
     */
    private void init() {
        // Analytics init and the permission check run off the UI thread; the check runs only on
        // API 23 and up, because LOLLIPOP_MR1 is 22.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UMGameAgent.init(mActivity);
                UMConfigure.setLogEnabled(false);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    checkAndRequestPermissions();
                }
            }
        }).start();
    }


    public void initHms() {
        // Builds the client from the account SignInCenter holds at this point, then initialises it
        // before sign-in starts.
        JosAppsClient appsClient = JosApps.getJosAppsClient(mActivity, getAuthHuaweiId());

        appsClient.init();
        DebugUtil.e(TAG, "init success");
        // Add a marker to explain that initis has been complete.
        hasInit = true;
        // Starts the ID sign-in activity; its result is handled in onActivityResult under request
        // code 1002.
        huaWeiLogin();
    }

    /**
     * 华为登录
     */
    public void login() {
        // Connects an API client first; game login, the update check and the pending-order check
        // all run inside this callback and reuse that client. payOrderAttachStart calls this on a
        // new thread.
        ConnectClientSupport.get().connect(mActivity, new ConnectClientSupport.IConnectCallBack() {
            @Override
            public void onResult(HuaweiApiClient client) {
                if (client != null) {
                    HuaweiGame.HuaweiGameApi.login(client, MainActivity.this, 1, new GameLoginHandler() {

                        @Override
                        public void onResult(int requestCode, GameUserData data) {
                            DebugUtil.e("MainActivity", "login result:" + requestCode);
                            // The update check and the check of unconfirmed orders run only when
                            // the login result code is 0 and player data is present.
                            if (requestCode == 0) {
                                if (data != null) {
                                    DebugUtil.e("MainActivity", "login displayName:" + data.getDisplayName());
                                    DebugUtil.e("MainActivity", "login playerId:" + data.getPlayerId());
                                    checkUpdate();
                                    // Re-queries every pending order saved by addRequestIdToCache,
                                    // using the same connected client.
                                    checkPay(client);

                                }
                            }
                        }

                        @Override
                        public void onChange() {
                        }
                    }).setResultCallback(new ResultCallback<GameLoginResult>() {

                        @Override
                        public void onResult(GameLoginResult result) {
                        }
                    });

                }
            }
        });
    }

    public void checkUpdate() {
        // The outcome comes back asynchronously through UpdateCallBack.
        JosApps.getAppUpdateClient(this).checkAppUpdate(this, new UpdateCallBack(this));
    }

    /**
     * A static nested class that keeps an explicit reference to the activity, so the update dialog
     * can be shown on it and apkUpgradeInfo stored.
     */
    private static class UpdateCallBack implements CheckUpdateCallBack {

        private MainActivity apiActivity;

        private UpdateCallBack(MainActivity activity) {
            apiActivity = activity;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                // The defaults 500 and 5000 apply when the extras are absent; these values are
                // only logged.
                int status = intent.getIntExtra("status", 500);
                int failcause = intent.getIntExtra("failcause", 5000);
                String rtnMessage = intent.getStringExtra("failreason");
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                // Only an ApkUpgradeInfo payload opens the update dialog; any other or missing
                // payload falls through to the log line below.
                if (info instanceof ApkUpgradeInfo) {
                    DebugUtil.e(TAG, "There is a new update");
                    apiActivity.apkUpgradeInfo = (ApkUpgradeInfo) info;
                    //弹框提示用户升级
                    JosApps.getAppUpdateClient(apiActivity)
                            .showUpdateDialog(apiActivity, apiActivity.apkUpgradeInfo, false);
                    DebugUtil.e(TAG, "checkUpdatePop success");
                }
                DebugUtil.e(TAG, "check update onUpdateInfo status: " + status
                        + ", rtnCode: " + failcause + ", rtnMessage: " + rtnMessage);
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            DebugUtil.e(TAG, "AppUpdateManager info not instanceof ApkUpgradeInfo");
            DebugUtil.e(TAG, "check update failed");
        }

        @Override
        public void onMarketStoreError(int i) {
            DebugUtil.e(TAG, "check update failed");
        }

        @Override
        public void onUpdateStoreError(int i) {
            DebugUtil.e(TAG, "check update failed");
        }
    }

    private ApkUpgradeInfo apkUpgradeInfo;

    /**
     * Android6.0以上需要动态申请权限
     */

    private void checkAndRequestPermissions() {
        // Each of the three permissions that is not yet granted is added to mNeedRequestPMSList.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Requests only when something is missing, so a fully granted app shows no system prompt;
        // the answer arrives in onRequestPermissionsResult with code 100.
        if (mNeedRequestPMSList.size() != 0) {
            String[] array = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(array);
            ActivityCompat.requestPermissions(this, array, REQUEST_PERMISSIONS_CODE);
        }
    }

    //为权限申请添加结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // hasNecessaryPMSGranted tests only READ_PHONE_STATE, so denying the storage
            // permissions alone shows no toast.
            if (hasNecessaryPMSGranted()) {
                //必须的权限已经授予

            } else {
                //必须的权限未授权
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, "应用缺少SDK运行必须的READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE两个权限！请点击\"应用权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                    }
                });

            }
        }
    }

    /**
     * Returns true only when READ_PHONE_STATE has been granted.
     */
    private boolean hasNecessaryPMSGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so analytics can track the foreground session.
        MobclickAgent.onResume(this);
        // Besides showing the floating window, this runs initHms on the first resume.
        showFloatWindowNewWay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        hideFloatWindowNewWay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 获取华为账户ID
     *
     * @return
     */
    protected AuthHuaweiId getAuthHuaweiId() {
        return SignInCenter.get().getAuthHuaweiId();
    }



    /**
     * 创建广告实例
     */
    @Override
    protected void preloadedBannerAd() {
        /**
         * 是否允许广告获取个性化推荐的用户信息（包括应用安装列表和用户位置信息），true表示允许，false表示不允许，如果不调用该接口则默认允许
         */
        HiAd.getInstance(mActivity).enableUserInfo(true);
        // A new banner view is built on every call, and showBannerAd calls this before each show,
        // so every show loads a fresh ad.
        bannerView = new PPSBannerView(mActivity);

        bannerView.setAdListener(new BannerAdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                DebugUtil.e(TAG, "Banner广告获取失败");
            }

            @Override
            public void onAdLoaded() {
                DebugUtil.e(TAG, "Banner广告获取成功");
            }

            @Override
            public void onAdClosed() {
                DebugUtil.e(TAG, "Banner广告被关闭");
            }

        });

        // The last entry whose adIdDesc is "1080*170" wins. AdIds.bannerAdIds must contain such an
        // entry; otherwise curBannerAdId is still null on the first call and the log line below
        // throws NullPointerException.
        for(AdIds.AdId bannerAdId : AdIds.bannerAdIds){
            if(bannerAdId.adIdDesc.equals("1080*170")){
                curBannerAdId = bannerAdId;
            }
        }
        DebugUtil.e(TAG, "curBannerAdId=" + curBannerAdId.adId);

        //横幅尺寸
        BannerSize bannerSize = BannerSize.BANNER;/*320*50*/
        bannerView.setAdId(curBannerAdId.adId);
        bannerView.setBannerSize(bannerSize);
        //设置自动刷新
        bannerView.setBannerRefresh(60L);

        //加载广告
        bannerView.loadAd();

    }

    /**
     * 创建视频广告实例
     */
    @Override
    protected void preloadedRewardVideoAd(int adPosId) {

        HiAd.getInstance(this).enableUserInfo(true);
        // Loads a single ad ID; onAdsLoaded later reads its list from the result map under this
        // same key.
        String[] adIds = new String[]{AdIds.rewardAdId};
        rewardAdLoader = new RewardAdLoader(this, adIds);

    }

    /**
     * 支付
     *
     * @param goodsId 计费点序号
     */
    public void pay(int goodsId) {
        // Delegates with an empty description, which is only logged.
        pay(goodsId, "");
    }

    public void pay(final int goodsId, String goodsDesc) {
        DebugUtil.e(TAG, "计费点序号:goodsId=" + goodsId + ", goodsDesc=" + goodsDesc);

        // createPayReq takes the product name from mPayId but the price from the goodsId argument.
        mPayId = goodsId;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // huaWeipay is run on the UI thread.
                huaWeipay(goodsId);
            }
        });


    }


    private void huaWeiLogin() {
        signIn();
    }

    private void huaWeipay(final int goodsId) {
        // The price comes from goodsId - 1: for goodsId 3 it is mPayMoneyInfo[2] = 12, which
        // createPayReq formats as "12.00".
        payReq = createPayReq(mPayMoneyInfo[goodsId - 1]);
        final PayReq req = payReq;
        // Saved before connecting, so an order whose result never arrives is still found by
        // checkPay after the next login.
        addRequestIdToCache(req.requestId, goodsId);
        ConnectClientSupport.get().connect(mActivity, new ConnectClientSupport.IConnectCallBack() {
            @Override
            public void onResult(HuaweiApiClient client) {
                if (client != null) {
                    HuaweiPay.HuaweiPayApi.pay(client, req).setResultCallback(new ResultCallback<PayResult>() {
                        @Override
                        public void onResult(PayResult result) {
                            // The cache entries are removed whether or not the order was paid, and
                            // Unity gets the goods ID as a string with a success or failure method
                            // name.
                            removeCacheRequestId(req.requestId, goodsId);
                            UnityPlayer.UnitySendMessage("SDKManager", result.isPaid() ? "OnPaySuccessed" : "OnPayFailed", String.valueOf(goodsId));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void quit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancel only dismisses; confirm finishes the activity, clears the static
                // reference and ends the process with System.exit(0).
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("是否退出游戏？")
                        .setCancelable(true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                        .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                mActivity.finish();
                                mActivity = null;
                                System.exit(0);
                            }
                        });


                builder.show();
            }
        });
    }

    /**
     * 创建订单信息
     * amount	总价，单位元，精度0.01
     *
     * @return
     */
    private PayReq createPayReq(float price) {
        /**
         * HW 创建订单信息
         */
        PayReq payReq = new PayReq();

        // Timestamp of 17 digits: date, hour on a 12-hour clock (hh), minutes, seconds and
        // milliseconds.
        DateFormat format = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        SecureRandom rand = new SecureRandom();
        // nextInt() % 100000 lies between -99999 and 99999; negating a negative result keeps it
        // between 0 and 99999.
        int randNum = rand.nextInt() % 100000;
        if (randNum < 0) {
            randNum = -randNum;
        }
        // The random part is zero-padded to five digits, so randNum 42 becomes "00042" and the
        // request ID is 22 digits long.
        String requestId = String.format("%s%05d", format.format(new Date()), randNum);
        /** 总价，单位元，精度0.01 */
        String amount = String.format("%.2f", price);

        /** 商品名称 */
        payReq.productName = mPayBillingInfo[mPayId - 1];
        /** 商品描述 */
        payReq.productDesc = "购买" + mPayBillingInfo[mPayId - 1];
        /** 商户id,由华为支付提供 */
        payReq.merchantId = "YOUR_MERCHANT_ID";
        /** 应用id,开发者在开发者联盟上注册的app的id */
        payReq.applicationID = "YOUR_APP_ID";
        /** 总金额 */
        payReq.amount = amount;
        /** 商户订单号 */
        payReq.requestId = requestId;
        /** 国家码 */
        payReq.country = "CN";
        /** 币种 */
        payReq.currency = "CNY";
        /** CP渠道 */
        payReq.sdkChannel = 1;
        /** URL 版本号，固定传2 */
        payReq.urlVer = "2";
        /** 商户名 */
        payReq.merchantName = "示例商户";
        /** 服务目录 */
        payReq.serviceCatalog = "X6";
        /** 商户可以根据需要填写，支付完成后会原样返回 */
        payReq.extReserved = "Here to fill in the Merchant reservation information";

        return payReq;
    }

    /**
     * 检查未完成的订单
     */
    private void checkPay(HuaweiApiClient client) {

        // Reads every entry in the pending-order file; the boolean and int entries are told apart
        // by value type, not by key.
        SharedPreferences sp = getSharedPreferences(UNCHECK_PAYREQUESTID_FILE, Context.MODE_PRIVATE);
        Map<String, ?> map = sp.getAll();
        Set<? extends Map.Entry<String, ?>> entrys = map.entrySet();
        Iterator<? extends Map.Entry<String, ?>> itr = entrys.iterator();
        while (itr.hasNext()) {
            Map.Entry<String, ?> entry = itr.next();
            if (entry == null) {
                continue;
            }
            Object value = entry.getValue();
            // An int entry holds a goods ID; only positive ones replace checkGoodsId, so every
            // recovered order reports whichever goods ID the iteration reaches last.
            if (value != null && value instanceof Integer) {
                int goodsId = Integer.parseInt(value.toString());
                if (goodsId > 0) {
                    checkGoodsId = goodsId;
                }
            }
            // A false boolean marks a request ID whose result never came back, and its order
            // status is queried.
            if (value != null && value instanceof Boolean) {
                if (!(Boolean) value) {
                    getOrderDetail(client, entry.getKey());
                }
            }
        }
    }

    private void getOrderDetail(HuaweiApiClient client, final String requestId) {
        final OrderRequest orderRequest = new OrderRequest();
        DebugUtil.e(TAG, "checkPay: begin=" + requestId);
        orderRequest.setRequestId(requestId);
        // The query time is the current epoch time in milliseconds, as a string.
        orderRequest.setTime(String.valueOf(System.currentTimeMillis()));
        orderRequest.setKeyType("1");
        orderRequest.setMerchantId("YOUR_MERCHANT_ID");
        HuaweiPay.HuaweiPayApi.getOrderDetail(client, orderRequest).setResultCallback(new ResultCallback<PayResult>() {
            @Override
            public void onResult(PayResult result) {
                // A paid order is reported to Unity as a success, its cache entries are removed so
                // it is not reported again, and the player sees a toast; an unpaid order stays
                // cached and is only logged.
                if (result.isPaid()) {
                    UnityPlayer.UnitySendMessage("SDKManager", "OnPaySuccessed", String.valueOf(checkGoodsId));
                    removeCacheRequestId(requestId, checkGoodsId);
                    payOrderAttachSuccessed();
                } else {
                    DebugUtil.e(TAG, "checkPay: unpaid=" + requestId);
                }
            }
        });
    }


    /**
     * 显示banner广告
     */
    public void showBannerAd() {
        showBannerAd("BOTTOM");
    }

    /**
     * 展示广告
     *
     * @param position 广告位置
     */
    public void showBannerAd(String position) {
        DebugUtil.e(TAG, "展示Banner广告：" + position);
        // View changes must run on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The container is assigned in onCreate, so this guard matters only for calls that
                // come before onCreate.
                if (mBannerBottomContainer != null) {

                    // Builds a new banner view; removeAllViews then drops any earlier one so the
                    // container holds exactly one.
                    preloadedBannerAd();

                    mBannerBottomContainer.removeAllViews();
                    mBannerBottomContainer.addView(bannerView);

                }
            }
        });

    }

    /**
     * 关闭Banner广告
     */
    public void closeBannerAd() {
        DebugUtil.e(TAG, "关闭Banner广告");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerBottomContainer != null) {
                    mBannerBottomContainer.removeAllViews();
                }
            }
        });
    }

    /**
     * 刷新Banner广告
     */
    protected void onRefreshBanner() {
        // A one-shot timer: 60 * 2000 = 120000 ms after the call, showBannerAd runs once.
        final Timer mTimer = new Timer();
        long mLoopSleepTime = 60;
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                showBannerAd();

                // Cancelling the timer, not just the task, ends its thread after this one run.
                mTimer.cancel();
            }
        }, mLoopSleepTime * 2000);
    }


    /**
     * 展示插屏广告
     */
    public void showInterstitialAd(int adPosId) {
        DebugUtil.e(TAG, "展示插屏广告位：" + "adPosId=" + adPosId);
        // Nothing is shown when the device is offline or GGSdk2 reports that ads are off.
        if (!Utils.isNetworkConnected(mActivity) || !GGSdk2.getInstance().isShowAd()) {
            return;
        } else {

            final Timer mTimer = new Timer();
            // After a 400 ms delay the timer thread opens NativeActivity and then cancels its
            // timer, ending the thread.
            long mLoopSleepTime = 400;
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Intent intent = new Intent(mActivity, NativeActivity.class);
                    startActivity(intent);
                    mTimer.cancel();
                }
            }, mLoopSleepTime);
        }
    }


    /**
     * 显示激励视频
     *
     * @param adPosId 广告ID
     */
    public void showRewardVideoAd(int adPosId) {
        DebugUtil.e(TAG, "展示激励视频广告位：" + "adPosId=" + adPosId);
        // isOpenReward blocks a second request while one is loading or showing. It becomes true
        // again when the load fails, when the loaded map fails checkAdMap or holds no valid ad,
        // when the ad closes, or when the ad reports an error.
        if (isOpenReward) {
            isOpenReward = false;
            openRewardVideoAd(adPosId);
        }
    }

    /**
     * Sets a new listener on each call before loading, so the latest call's callbacks handle the
     * result.
     */
    public void openRewardVideoAd(int adPosId) {
        DebugUtil.e(TAG, "展示激励视频广告， adPosId=" + adPosId);
        if (rewardAdLoader != null) {
            rewardAdLoader.setListener(new RewardAdListener() {
                @Override
                public void onAdsLoaded(Map<String, List<IRewardAd>> ad) {
                    // checkAdMap fails when the activity is finishing or destroyed or the map is
                    // null or empty; the flag is reset so another request can start.
                    if (!checkAdMap(ad)) {
                        DebugUtil.e(TAG, "RewardAdListener.onAdsLoaded, ad.size:" + (ad == null ? null : ad.size()));
                        isOpenReward = true;
                        return;
                    }

                    // Takes the list stored under the ad ID that preloadedRewardVideoAd gave the
                    // loader.
                    addRewardAdView(ad.get(AdIds.rewardAdId));
                }

                @Override
                public void onAdFailed(int errorCode) {
                    DebugUtil.e(TAG, "RewardAdListener.onAdFailed, errorCode:" + errorCode);
                    isOpenReward = true;
                    // Unity hears of the failure with an empty argument, and the player gets a
                    // toast.
                    UnityPlayer.UnitySendMessage("SDKManager", "OnShowVideoFailed", "");
                    Toast.makeText(mActivity, "获取广告失败，请稍候再试", Toast.LENGTH_LONG).show();
                }
            });

            rewardAdLoader.loadAds(4, false);
        }
    }

    private void addRewardAdView(final List<IRewardAd> rewardAdList) {
        if (rewardAdList == null || rewardAdList.isEmpty()) {
            DebugUtil.e(TAG, "addRewardAdView, rewardAdList is empty");
            isOpenReward = true;
            return;
        }

        DebugUtil.e(TAG, "addRewardAdView, ad.id:" + AdIds.rewardAdId + ", ad.size:" + (rewardAdList == null ? 0 : rewardAdList.size()));

        // Only the first ad in the list is shown; a null or invalid one ends the request and
        // clears the guard.
        IRewardAd rewardAd = rewardAdList.get(0);
        if (rewardAd == null || !rewardAd.isValid()) {
            isOpenReward = true;
            return;
        }

        rewardAd.show(this, new IRewardAdStatusListener() {
            @Override
            public void onRewarded() {
                //发放道具逻辑
                DebugUtil.e(TAG, "发放道具");
                // The reward is delivered to Unity on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnityPlayer.UnitySendMessage("SDKManager", "OnShowVideoSuccessed", "");
                    }
                });
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClosed() {
                // Closing the ad allows the next reward video request.
                isOpenReward = true;
            }

            @Override
            public void onAdCompleted() {
            }

            @Override
            public void onAdError(int errorCode, int extra) {
                // An error also clears the guard and tells Unity that the video failed.
                isOpenReward = true;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnityPlayer.UnitySendMessage("SDKManager", "OnShowVideoFailed", "");
                    }
                });
            }

            @Override
            public void onAdClicked() {
            }

        });
    }

    private boolean checkAdMap(Map<String, List<IRewardAd>> ad) {
        // Ads that arrive after the activity is finishing or destroyed are not shown.
        if (isDestroyed() || isFinishing()) {
            DebugUtil.e(TAG, "checkAdMap failed, activity.isDestoryed:" + isDestroyed() + ", activity.isFinishing:" + isFinishing());
            return false;
        }
        if (ad == null || ad.isEmpty()) {
            DebugUtil.e(TAG, "checkAdMap failed, ad.size:" + (ad == null ? null : ad.size()));
            return false;
        }
        return true;
    }


    @Override
    public boolean isShowShopButton() {
        // Reports a fixed false.
        return false;
    }

    public boolean isShowAdButton() {
        // Follows GGSdk2's ad setting, the same one checked before interstitials.
        return GGSdk2.getInstance().isShowAd();
    }

    public boolean isOpenShare() {
        return false;
    }


    public void payOrderAttachStart() {
        DebugUtil.e(TAG, "开始补单");
        // Login is started from a new thread; its success path calls checkPay, which resends any
        // paid order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                login();
            }
        }).start();
    }

    public void payOrderAttachSuccessed() {
        DebugUtil.e(TAG, "补单成功");
        // Called after each recovered order is confirmed paid, so several recovered orders show
        // several toasts.
        showMessage("购买道具已补发，请查收！");
    }

    @Override
    protected void preloadedInterstitialAd(int adPosId) {
    }



    //公有函数部分
    protected void addBannerViewToContentView(Context context, int gravity) {
        // The container is created at once so later null checks pass, while adding it to the decor
        // view is posted to the UI thread.
        mBannerBottomContainer = new RelativeLayout(context);
        final ViewGroup v = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With Gravity.BOTTOM (0x50) OR Gravity.CENTER (0x11) the result is 0x51; BOTTOM already
        // includes the vertical-axis bit, so the banner sits at the bottom edge, centred
        // horizontally.
        params.gravity = gravity | Gravity.CENTER;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                v.addView(mBannerBottomContainer, params);
            }
        });
    }



    /**
     * 登录代码
     */
    private void signIn() {
        DebugUtil.e(TAG, "调用登录");
        // 登录新增接口
        mAuthParam = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .setAccessToken()
                .createParams();
        mAuthManager = HuaweiIdAuthManager.getService(mActivity, mAuthParam);
        // Request code 1002 sends the result to the matching branch of onActivityResult.
        startActivityForResult(mAuthManager.getSignInIntent(), 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For 1002 the ID token of a successful sign-in is verified; a failure logs the status
        // code of the exception, cast to ApiException.
        if (requestCode == 1002) {
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            if (authHuaweiIdTask.isSuccessful()) {
                // 已经登录成功
                AuthHuaweiId huaweiId = authHuaweiIdTask.getResult();
                DebugUtil.e(TAG, huaweiId.getDisplayName() + " signIn success ");
                DebugUtil.e(TAG, "AccessToken received: " + !TextUtils.isEmpty(huaweiId.getAccessToken()));
                // 验证IdToken
                validateIdToken(huaweiId.getIdToken());


            } else {
                DebugUtil.e(TAG, "signIn failed: " +((ApiException) authHuaweiIdTask.getException()).getStatusCode());
            }
        }

        // For 1003 the result is checked only for an authorization code, and that is logged.
        if (requestCode == 1003) {
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            if (authHuaweiIdTask.isSuccessful()) {
                // The sign-in is successful, and the user's ID information and authorization code are obtained successfully.
                AuthHuaweiId huaweiId = authHuaweiIdTask.getResult();
                DebugUtil.e(TAG, "signIn get code success.");
                DebugUtil.e(TAG, "ServerAuthCode received: " + !TextUtils.isEmpty(huaweiId.getAuthorizationCode()));
            } else {
                DebugUtil.e(TAG, "signIn get code failed: " + ((ApiException) authHuaweiIdTask.getException()).getStatusCode());
            }
        }
    }


    /**
     * 验证id Token
     *
     * @param idToken
     */
    private void validateIdToken(String idToken) {
        // An empty or null token is only logged and nothing is verified.
        if (TextUtils.isEmpty(idToken)) {
            DebugUtil.e(TAG, "ID Token is empty");
        } else {

            IDTokenParser idTokenParser = new IDTokenParser();
            try {
                // Success means onSuccess was called with a non-empty signature; every outcome is
                // only logged.
                idTokenParser.verify(idToken, new ICallBack() {
                    @Override
                    public void onSuccess(String signature) {
                        if (!TextUtils.isEmpty(signature)) {
                            DebugUtil.e(TAG, "id Token Validate Success, verify signature: " + signature);
                        } else {
                            DebugUtil.e(TAG, "Id token validate failed.");
                        }
                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed() {
                        DebugUtil.e(TAG, "Id token validate failed.");
                    }
                });
            } catch (Exception e) {
                DebugUtil.e(TAG, "id Token validate failed." + e.getClass().getSimpleName());
            } catch (Error e) {
                DebugUtil.e(TAG, "id Token validate failed." + e.getClass().getSimpleName());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    DebugUtil.e(TAG, "android SDK Version is not support. Current version is: " + Build.VERSION.SDK_INT);
                }
            }
        }
    }

    /**
     * Both fields are set in signIn.
     */
    private HuaweiIdAuthService mAuthManager;
    private HuaweiIdAuthParams mAuthParam;

    /**
     * 显示悬浮窗
     */
    private void showfloat() {
        DebugUtil.e(TAG, "game showfloat");
    }

    /**
     * 隐藏悬浮窗
     */
    private void hidefloat() {
        DebugUtil.e(TAG, "game hidefloat");
    }

    private void showFloatWindowNewWay() {
        // The HMS client is initialised on the first resume only, and later resumes only show the
        // floating window.
        if (!hasInit) {
            initHms();
        }
        Games.getBuoyClient(this).showFloatWindow();
    }

    private void hideFloatWindowNewWay() {
        Games.getBuoyClient(this).hideFloatWindow();
    }

    private void showMessage(final String message) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 添加未完成的订单到缓存中
     *
     * @param requestId 华为订单号
     * @param goodsId   计费点
     */
    private void addRequestIdToCache(String requestId, int goodsId) {
        DebugUtil.e(TAG, "addRequestIdToCache requestId=" + requestId + ", goodsId=" + goodsId);
        SharedPreferences sp = getSharedPreferences(UNCHECK_PAYREQUESTID_FILE, Context.MODE_PRIVATE);
        // Writes two entries, for example request ID to false and "3" to 3 for goodsId 3; commit
        // writes them synchronously, before the connection starts. A second order for the same
        // goods ID overwrites the int entry.
        sp.edit().putBoolean(requestId, false).putInt(String.valueOf(goodsId), goodsId).commit();
    }

    /**
     * 删除已经处理过的订单
     *
     * @param requestId 华为订单号
     * @param goodsId   计费点
     */
    private void removeCacheRequestId(String requestId, int goodsId) {
        DebugUtil.e(TAG, "removeCacheRequestId requestId=" + requestId + ", goodsId=" + goodsId);
        SharedPreferences sp = getSharedPreferences(UNCHECK_PAYREQUESTID_FILE, Context.MODE_PRIVATE);
        // Removes both the request ID entry and the goods ID entry written by addRequestIdToCache.
        sp.edit().remove(requestId).remove(String.valueOf(goodsId)).commit();
    }


}
