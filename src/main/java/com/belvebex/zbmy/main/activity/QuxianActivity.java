/*
 * Shows the sub-menu entries from the "subMenu" extra as a three-column grid under the title from
 * the "name" extra. Each cell loads its icon through the application's image loader and shows the
 * entry's name, and a tap starts the intent that CommonFactory.getListIntent builds for that
 * entry. The header is recoloured only for theme index 2.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrirex.protollib.model.OnClickInfo;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.security.MD5Tool;

import java.util.List;

public class QuxianActivity extends Activity {

    private RecyclerView recyclerView;

    private TextView backTv;
    private TextView titleTv;

    List<LeftMenu> subMenu;

    private String menuTitle;

    OnClickInfo clickInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quxian);
        initViews();
    }


    private void initViews()
    {
        clickInfo = new OnClickInfo();
        Intent intent = getIntent();
        // getItemCount calls size on this list, so the extra must be present or the grid cannot be
        // filled.
        subMenu = (List<LeftMenu>) intent.getSerializableExtra("subMenu");
        menuTitle = intent.getStringExtra("name");

        titleTv = (TextView) findViewById(R.id.headTitle);
        backTv = (TextView) findViewById(R.id.headLeft);
        titleTv.setText(menuTitle);
        backTv.setBackgroundResource(R.drawable.back_btn_selector);
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // Three columns that scroll vertically, with items laid out in normal order.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new QuxianAdapter());

        RelativeLayout headRl = (RelativeLayout) findViewById(R.id.headRl);
        // Only theme 2 recolours the header; any other value keeps the layout's own colour.
        int themeIndex = CustomApplication.themeIndex;
        switch (themeIndex) {
            case 2:{
                headRl.setBackgroundColor(getResources().getColor(R.color.zizhou_titlebar_background));
            }break;
            default:
                break;
        }
    }

    class QuxianAdapter extends RecyclerView.Adapter
    {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(QuxianActivity.this, R.layout.view_quxian_item, null);
            // Leaves one pixel free on the right and bottom of each cell.
            view.setPadding(0, 0, 1, 1);
            return new MenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MenuViewHolder viewHolder = (MenuViewHolder) holder;
            CustomApplication.instance.getImageLoader().displayImage(subMenu.get(position).getIcon(), viewHolder.iconImg, CustomApplication.newsImageOptions, null);
            viewHolder.nameTv.setText(subMenu.get(position).getName());
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the entry, its if_detail value and its position, plus the MD5 of its
                    // menu_url joined with its nickname.
                    startActivity(CommonFactory.getListIntent(QuxianActivity.this, subMenu.get(position).getIf_detail(), position, subMenu.get(position), null, MD5Tool.md5(subMenu.get(position).getMenu_url() + subMenu.get(position).getNickname()), 2));
                }
            });
        }

        @Override
        public int getItemCount() {
            return subMenu.size();
        }

        class MenuViewHolder extends RecyclerView.ViewHolder
        {
            public View rootView;
            public ImageView iconImg;
            public TextView nameTv;
            public MenuViewHolder(View view) {
                super(view);
                rootView = view;
                iconImg = (ImageView) view.findViewById(R.id.iv);
                nameTv = (TextView) view.findViewById(R.id.tv);
            }
        }
    }
}
