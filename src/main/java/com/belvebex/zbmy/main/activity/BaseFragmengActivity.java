/*
 * A FragmentActivity that adds nothing; onCreate only calls the superclass.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class BaseFragmengActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
