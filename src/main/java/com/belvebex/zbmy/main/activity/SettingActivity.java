/*
 * Settings screen that shows and clears the size of the mytv_mobile folder on external storage.
 * The size is computed when the listeners are set up and again right after a clear, both on the
 * main thread. It is shown in megabytes with at most two decimals.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.AppTool;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 设置
 * 
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 清理缓存布局
     */
    private LinearLayout clearCacheLayout = null;
    /** 大小 **/
    private TextView sizeTv = null;
    /** sdcard上的缓存目录 **/
    private File cacheDir = null;
    /** 格式化大小 **/
    private DecimalFormat sizeFormat = null;// 显示缓存大小，单位：M

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        context = this;
        initViews();
        initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        clearCacheLayout = (LinearLayout) findViewById(R.id.clearCache);
        sizeTv = (TextView) findViewById(R.id.size);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        headerHolder.headTitleTv.setText("设置");

        // 显示缓存大小
        cacheDir = new File(Environment.getExternalStorageDirectory()
                + File.separator + "mytv_mobile");
        if (ObjTool.isNotNull(cacheDir)) {
            sizeFormat = new DecimalFormat("#0.##");
            // Bytes are divided by 1048576 (1024 × 1024). For example, 1572864 bytes gives 1.5,
            // which "#0.##" prints as "1.5MB", while 0.333 prints as "0.33MB".
            float size = FileTool.getFolderSize(cacheDir) / 1048576F;

            sizeTv.setText(sizeFormat.format(size) + "MB");
        }
        clearCacheLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearCache:
                if (ObjTool.isNotNull(cacheDir)) {
                    AppTool.tlMsg(context, "开始清理");
                    // Deletion runs before the size is read again, so the label shows whatever
                    // remains in the folder.
                    FileTool.delSDFileRecursion(cacheDir);
                    AppTool.tlMsg(context, "清理成功");
                    float size = FileTool.getFolderSize(cacheDir) / 1048576F;
                    sizeTv.setText(sizeFormat.format(size) + "MB");
                }
                break;
        }
    }

}
