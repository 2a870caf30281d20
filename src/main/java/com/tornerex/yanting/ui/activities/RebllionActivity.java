package com.tornerex.yanting.ui.activities;

import android.os.Bundle;

import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.ui.fragment.ApplyFragment;

/**
 * Screen that only shows an ApplyFragment in R.id.fragment_container.
 */
public class RebllionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebllion);

        // The fragment gets the single argument "my" = "my", which ApplyFragment can read to know
        // it was opened from here.
        Bundle bundle = new Bundle();
        bundle.putString("my", "my");
        ApplyFragment applyFragment = new ApplyFragment();
        applyFragment.setArguments(bundle);
        // The fragment is added only on the first onCreate; after recreation the fragment manager
        // restores it from savedInstanceState.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, applyFragment).commit();
        }
    }
}
