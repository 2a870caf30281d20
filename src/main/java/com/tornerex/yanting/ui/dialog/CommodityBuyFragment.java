/*
 * An order sheet dialog for one goods. newInstance stores the price, points, picture and address
 * in the arguments, and onCreateView draws them and wires four clicks. onClick then changes the
 * count, asks the IBuyClick for a new address, or confirms with the count. The screen pushes a
 * chosen address back through setAddress.
 */
package com.tornerex.yanting.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.utils.GlideUtil;

/**
 * The order sheet of a goods: its picture, points and price, the delivery address (a tap asks the screen for
 * another) and how many (one at least); redeem hands the count to the screen.
 */
public class CommodityBuyFragment extends DialogFragment implements View.OnClickListener {
    private IBuyClick buyClick;
    private TextView addressView, countView;
    /**
     * Lives only in this field, not in the arguments, and starts at 1 in each new instance.
     */
    private int count = 1;

    public interface IBuyClick {
        void onBuyClick(int count);

        void onAddressClick();
    }

    /**
     * Kept in the arguments so the values come back when the system recreates the fragment.
     */
    public static CommodityBuyFragment newInstance(float price, int integral, String imageUrl, String address) {
        Bundle args = new Bundle();
        args.putFloat("price", price);
        args.putInt("integral", integral);
        args.putString("image", imageUrl);
        args.putString("address", address);
        CommodityBuyFragment fragment = new CommodityBuyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setBuyClick(IBuyClick buyClick) {
        this.buyClick = buyClick;
    }

    public void setAddress(String address) {
        // Relies on the arguments set by newInstance. Writing them here means a view created later
        // also shows the new address.
        getArguments().putString("address", address);
        // Before onCreateView, the view is null and only the arguments change.
        if (addressView != null) addressView.setText(address);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_commodity_buy, container, false);
        Bundle args = getArguments();
        // A price above zero shows points and price; zero or below shows only the points, as with
        // 100 points and price 0.
        float price = args.getFloat("price");
        ((TextView) view.findViewById(R.id.commodity_buy_points)).setText(price > 0
                ? getString(R.string.commodity_points_price, args.getInt("integral"), price)
                : getString(R.string.commodity_points, args.getInt("integral")));
        // The image path is joined to the mall host; with no path, the image view keeps its layout
        // default.
        if (!TextUtils.isEmpty(args.getString("image"))) {
            GlideUtil.loadImgWith11Def(getContext(), UrlUtils.linkUrls(NetUtils.getMallHost(), args.getString("image")),
                    (ImageView) view.findViewById(R.id.commodity_buy_image));
        }
        addressView = view.findViewById(R.id.commodity_buy_address);
        addressView.setText(args.getString("address"));
        countView = view.findViewById(R.id.commodity_buy_count);
        countView.setText(String.valueOf(count));
        addressView.setOnClickListener(this);
        view.findViewById(R.id.commodity_buy_minus).setOnClickListener(this);
        view.findViewById(R.id.commodity_buy_plus).setOnClickListener(this);
        view.findViewById(R.id.commodity_buy_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.commodity_buy_minus || v.getId() == R.id.commodity_buy_plus) {
            // Never below 1: minus at 1 gives max(1, 0) = 1. Plus has no upper limit here.
            count = Math.max(1, count + (v.getId() == R.id.commodity_buy_plus ? 1 : -1));
            countView.setText(String.valueOf(count));
        } else if (buyClick != null && v.getId() == R.id.commodity_buy_address) {
            buyClick.onAddressClick();
        } else if (buyClick != null) {
            buyClick.onBuyClick(count);
        }
    }
}
