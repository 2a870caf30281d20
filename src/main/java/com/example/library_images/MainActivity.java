package com.example.library_images;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.library.images.R;

public class MainActivity extends Activity {

	/**
	 * Inflates the activity_main layout from com.library.images resources.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	/**
	 * Returning true makes the inflated menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
