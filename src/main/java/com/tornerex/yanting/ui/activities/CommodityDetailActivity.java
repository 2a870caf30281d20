/*
 * Shows a mall item as a web page and lets a logged-in user redeem it for points. onCreate makes
 * the two intent URLs absolute and loads the page with the data URL attached. It then starts two
 * requests: one fills goodsBean with the item, and the other loads the user's addresses and picks
 * the one with status 1. The redeem button opens CommodityBuyFragment, which calls back
 * onAddressClick to choose an address and onBuyClick to place the order. selectAddr is shared by
 * the address callbacks, the dialog and the order.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.beans.AddrInfo;
import com.tornerex.yanting.beans.FUsers;
import com.tornerex.yanting.beans.GoodsBean;
import com.tornerex.yanting.beans.GoodsBeanInfo;
import com.tornerex.yanting.beans.ResidualIntegral;
import com.tornerex.yanting.beans.UserInfoBean;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.dialog.CommodityBuyFragment;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.utils.ListTypeUtils;
import com.tornerex.yanting.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommodityDetailActivity extends BaseIntegralWebActivity implements
        CommodityBuyFragment.IBuyClick {
    protected String h5Url, dataUrl;
    private GoodsBean goodsBean;
    private CommodityBuyFragment buyDialog;
    private boolean isGettingData;
    private AddrInfo selectAddr;
    private ArrayList<AddrInfo> addrs;
    private boolean isBuying = false;

    /**
     * Both strings may be relative paths, and onCreate prefixes them with the mall host.
     */
    public static void StartThis(Context context, String h5Url, String dataUrl) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("ex_url", h5Url);
        intent.putExtra("ex_json", dataUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.commodity_detail);
        Intent it = getIntent();
        if (it != null) {
            h5Url = it.getStringExtra("ex_url");
            dataUrl = it.getStringExtra("ex_json");
            // A URL without an http or https scheme is treated as a path on the mall host, so
            // "goods/7.html" becomes the mall host followed by "goods/7.html".
            if (!(h5Url.contains("http://") || h5Url.contains("https://"))) {
                h5Url = NetUtils.getMallHost() + h5Url;
            }
            if (!(dataUrl.contains("http://") || dataUrl.contains("https://"))) {
                dataUrl = NetUtils.getMallHost() + dataUrl;
            }
        }
        JLog.e("detail----", "h5Url=" + h5Url + "    dataUrl=" + dataUrl);
        if (!TextUtils.isEmpty(h5Url)) {
            // The page gets the data URL as its gjson query parameter, and getDetailData fetches
            // the same URL natively so the redeem dialog has the item's price and points.
            String url = h5Url + "?gjson=" + dataUrl;
            loadUrl(url);
            getDetailData(dataUrl);
        }
        getAddressInfos();
    }

    @Override
    protected int getWevViewId() {
        return R.id.commodity_detail_web;
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_commodity_detail);
    }

    @OnClick(R.id.commodity_detail_redeem)
    public void btnClick(View view) {
        // A null goodsBean means the detail request is still running or ended without data, and
        // isGettingData tells the two cases apart for the toast.
        if (goodsBean == null) {
            if (isGettingData)
                toast(R.string.data_getting_wait);
            else
                toast(R.string.data_wrong);
        } else {
            showOrderDialog();
        }
    }

    @Override
    public void onBuyClick(int count) {
        if (this.selectAddr == null) {
            toast("请选择收货地址!");
        } else {
            // Ignores taps while an order request is running; buyProduct sets isBuying and onError
            // clears it.
            if (isBuying) {
                return;
            }
            buyProduct(selectAddr.getAddrId(), count, goodsBean.getGoodsId());
        }
    }

    @Override
    public void onAddressClick() {
        Intent it = new Intent(this, AddressSelectActivity.class);
        // Passes the loaded address list to the picker, which returns its choice to
        // onActivityResult under request code 999.
        it.putExtra("ex_data", addrs);
        startActivityForResult(it, 999);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the address request that carry an intent are handled, and the dialog's
        // address text is refreshed at once.
        if (requestCode == 999 && data != null) {
            selectAddr = (AddrInfo) data.getSerializableExtra("ex_data");
            if (selectAddr != null) {
                refreshAddress();
                boolean isExited = false;
                // Marks the returned address as the only one with status 1; an empty list is used
                // if addrs has not been loaded.
                if (addrs == null) {
                    addrs = new ArrayList<>();
                }
                for (AddrInfo addr : addrs) {
                    if (addr.getAddrId().equals(selectAddr.getAddrId())) {
                        isExited = true;
                        addr.setStatus(1);
                    } else {
                        addr.setStatus(0);
                    }
                }
                if (!isExited) { //不存在的时候添加到集合里
                    addrs.add(0, this.selectAddr);
                }
            }
        }
    }

    /**
     * The order uses the item id from goodsBean rather than the idCommodity argument, and sends
     * the user's phone number and token as userId and token.
     */
    private synchronized void buyProduct(final String addrId, final int num, String idCommodity) {
        // A logged-out user is sent to login and isBuying stays false, so the button can be tapped
        // again.
        if (!UserManager.isLoginS()) {
            toLogin();
            return;
        }
        isBuying = true;
        FUsers users = UserManager.getInstance().getUser();
        HashMap<String, Object> map = new HashMap<>();
        map.put("addrId", addrId);
        map.put("count", num);
        map.put("goodsId", goodsBean.getGoodsId());
        map.put("userId", users.getPhoneNumber());
        map.put("token", users.getToken());
        NetUtils.getNetAdapter().addGoodsOrder(getOwnerName(), map,new AbsNetCallBack<ResidualIntegral>(ResidualIntegral.class) {
            @Override
            public void onSuc(ResidualIntegral residualIntegral) {
                toast("兑换成功,剩余积分:" + residualIntegral.getIntegral());
                // If user info is cached, the remaining points are written into it and the success
                // screen replaces this one. Otherwise initUserData fetches fresh user data and
                // finishes the activity itself.
                if (Cache.getInstance().getUserInfo() != null) {
                    Cache.getInstance().getUserInfo().setIntegral(residualIntegral.getIntegral());
                    startActivity(new Intent(CommodityDetailActivity.this, CommodityExchangeSuccessActivity.class));
                    finish();

                } else {
                    initUserData();
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
                JLog.e(msg);
                toast(msg);
                // Resetting the flag here lets the user retry after a failed order.
                isBuying = false;
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }

    private synchronized void getDetailData(String url) {
        // A call made while a request is running is dropped, not queued.
        if (isGettingData)
            return;
        isGettingData = true;
        NetUtils.getNetAdapter().getMallStringData(getOwnerName(), url, new AbsNetCallBack<GoodsBeanInfo>(GoodsBeanInfo.class) {
            @Override
            public void onSuc(GoodsBeanInfo data) {
                goodsBean = data.getData();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Cleared in onEnd, so a later call can fetch again whether or not the request
                // succeeded.
                isGettingData = false;
            }

            @Override
            public void onError(Throwable e, String msg, int code) {
                super.onError(e, msg, code);
            }

            @Override
            public boolean whenLoginExpiredBackGround() {
                return true;
            }
        });
    }

    private void getAddressInfos() {
        // Without a logged-in user no addresses are requested.
        FUsers users = UserManager.getInstance().getUser();
        if (users == null) {
            return;
        }
        NetUtils.getNetAdapter().getAddrList(this.getOwnerName(), users.getPhoneNumber(), users.getToken(), new AbsListNetCallback<AddrInfo>(ListTypeUtils.AddrInfo()) {
            @Override
            public void onSuc(List<AddrInfo> list) {
                // A fresh copy replaces any earlier list, including one built in onActivityResult.
                addrs = new ArrayList<>();
                addrs.addAll(list);
            }

            @Override
            public List<AddrInfo> doInBackground(List<AddrInfo> list) {
                // When several addresses have status 1, the last one in the list becomes
                // selectAddr; for statuses 1, 0, 1 the third is selected.
                if (ListUtils.isListValued(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        AddrInfo addr = list.get(i);
                        if (addr.getStatus() == 1) {
                            selectAddr = addr;
                        }
                    }
                }
                return super.doInBackground(list);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Updates an open buy dialog with the default address whether or not the request
                // succeeded.
                refreshAddress();
            }

            @Override
            public boolean whenLoginExpiredBackGround() {
                return true;
            }
        });
    }

    private void initUserData() {
        // Runs after a purchase when the user-info cache was empty; if there is no user, it sends
        // them to login instead.
        if (UserManager.getInstance().getUser() != null) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            map.put("token", UserManager.getInstance().getUser().getToken());
            NetUtils.getNetAdapter().postGetUserData(getOwnerName(),map, new AbsNetCallBack<UserInfoBean>(UserInfoBean.class) {
                @Override
                public void onSuc(UserInfoBean data) {
                    Cache.getInstance().setUserInfo(data);
                }

                @Override
                public void onError(Throwable e, String msg) {
                    super.onError(e, msg);
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    finish();
                }
            });
        } else {
            toLogin();
        }
    }

    private void showOrderDialog() {
        String imageUrl = null;
        // The first icon becomes the dialog image, and a null or empty first entry leaves imageUrl
        // null.
        if (ListUtils.isListValued(goodsBean.getGoodsIcon())) {
            imageUrl = goodsBean.getGoodsIcon().get(0);
            if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
                imageUrl = null;
            }
        }
        // A dialog from an earlier tap is dismissed before a new one is made. Any exception from
        // dismiss is printed and ignored, so the new dialog still shows.
        if (buyDialog != null) {
            try {
                buyDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A price or point value that cannot be parsed falls back to 0, and an empty address
        // string is passed when none is selected.
        buyDialog = CommodityBuyFragment.newInstance(parseToFloat(goodsBean.getGoodsPrice(), 0), parseToInteger(goodsBean.getGoodsIntegral(), 0), imageUrl, this.selectAddr == null ? "" : this.selectAddr.getAddress());
        buyDialog.setBuyClick(this);
        safeShowDialog(buyDialog, "commodityBuy");
    }

    private void refreshAddress() {
        // Does nothing before the first showOrderDialog call, because buyDialog is still null.
        if (buyDialog != null)
            buyDialog.setAddress(this.selectAddr != null ? this.selectAddr.getAddress() : null);
    }


    private float parseToFloat(String str, int defult) {
        // Accepts digits alone, or digits, any single character and digits. For example "12.5"
        // gives 12.5f, while "" or "abc" gives the default.
        if (!TextUtils.isEmpty(str) && (str.matches("\\d+") || str.matches("\\d+.\\d+"))) {
            return Float.parseFloat(str);
        } else {
            return defult;
        }
    }

    private int parseToInteger(String str, int defult) {
        // Only plain digit strings parse, so "500" gives 500 but "5.0" or "-3" gives the default.
        if (!TextUtils.isEmpty(str) && str.matches("\\d+")) {
            return Integer.parseInt(str);
        } else {
            return defult;
        }
    }

    private GoodsBean creatTestingGoods() {
        GoodsBean goodsBean = new GoodsBean();
        // (int)(random * 501) gives a whole number from 0 to 500, and the price is a float from 0
        // up to but not including 20.
        goodsBean.setGoodsIntegral("" + (int) (Math.random() * 501));
        goodsBean.setGoodsPrice("" + Math.random() * 20);
        return goodsBean;
    }
}
