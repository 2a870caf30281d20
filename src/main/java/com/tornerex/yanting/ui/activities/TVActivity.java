/*
 * Sets up a screen for live or radio playback. It binds the title-bar views, hides the logo, and
 * shows a title chosen from the "ex_id" extra. It hides the edit/share control and makes the back
 * view close the activity. It then hosts a TvFragment, which receives the same "ex_url" and
 * "ex_id" extras.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.ui.fragment.TvFragment;

/**
 * 直播
 **/

public class TVActivity extends BaseActivity {


    @BindView(R.id.title_top_layout_edit)
    protected CustomFontTextView share;
    @BindView(R.id.title_top_logo_layout)
    protected LinearLayout title_top_logo_layout;
    @BindView(R.id.title_top_title)
    protected CustomFontTextView title_top_title;
    @BindView(R.id.title_top_layout_back)
    protected ImageView title_top_layout_back;
    public View statusBarView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout; any earlier use of them would hit null.
        ButterKnife.bind(this);

        title_top_logo_layout.setVisibility(View.GONE);
        title_top_title.setVisibility(View.VISIBLE);

        // A missing "ex_id" reads as 0, so only an explicit 1 gives the radio title; 0, 2 or no
        // extra all give the live title.
        if (getIntent().getIntExtra("ex_id", 0) == 1) {
            title_top_title.setText(getText(R.string.text_radio));

        } else {
            title_top_title.setText(getText(R.string.text_live));

        }


        title_top_layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The share control belongs to the shared title bar but has no use on this screen.
        share.setVisibility(View.GONE);
        // The fragment is added only when ex_url is non-empty and only on a fresh start; a rebuilt
        // activity keeps the restored one. Otherwise only the title bar is shown.
        if (savedInstanceState == null && !TextUtils.isEmpty(getIntent().getStringExtra("ex_url"))) {
            Bundle bundle = new Bundle();
            TvFragment fragment = new TvFragment();
            bundle.putString("ex_url", getIntent().getStringExtra("ex_url"));
            //为0是直播，为1是电台
            bundle.putInt("ex_id", getIntent().getIntExtra("ex_id", 0));
            fragment.setArguments(bundle);
            // commit() only schedules the transaction, so the fragment is attached after onCreate
            // returns, not on this line.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

}
