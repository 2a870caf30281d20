/*
 * Shows weather for a fixed city: the current temperature and icon, today's temperature, weather
 * and wind, and three more days. WeatherLoader runs once at startup and again each time the
 * header's refresh text is tapped. A loading indicator is shown before each request and dismissed
 * on both success and failure. showWeather fills the views from the result's list, with index 0 as
 * today and indices 1 to 3 as the days after, and looks up each icon by drawable name.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvebex.zbmy.main.loader.WeatherLoader;
import com.belvebex.zbmy.main.model.WeatherStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.TypedNetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.DateTool;
import com.evnoto.util.ObjTool;

public class WeatherActivity extends BaseActivity {
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
	/**
	 * Used only as the address label text; the loader is run with an empty argument.
	 */
	private String cityName = "绵阳";
	private ImageView topIcon;
	private TextView addressTv;
	private TextView tempTv;
	private TextView dateTv;
	private TextView todayTempTv;
	private TextView todayWeatherTv;
	private TextView todayWindTv;
	private TextView day1WeekTv;
	private TextView day1TempTv;
	private ImageView day1IconView;
	private TextView day1DescTv;
	private TextView day2WeekTv;
	private TextView day2TempTv;
	private ImageView day2IconView;
	private TextView day2DescTv;
	private TextView day3WeekTv;
	private TextView day3TempTv;
	private ImageView day3IconView;
	private TextView day3DescTv;
	private TextView timeTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather);
		initActivity();
	}
	
	void initActivity() {
		// context must be set before initListeners, whose load callbacks use it for toasts and
		// icon lookup.
		context = this;
		initViews();
		initListeners();
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		addressTv = (TextView) findViewById(R.id.tv_address);
		addressTv.setText(cityName);
		tempTv = (TextView) findViewById(R.id.tv_top_temp);
		topIcon = (ImageView) findViewById(R.id.img_top_weather);
		
		dateTv = (TextView) findViewById(R.id.tv_right0);
		todayTempTv = (TextView) findViewById(R.id.tv_right1);
		todayWeatherTv = (TextView) findViewById(R.id.tv_right2);
		todayWindTv= (TextView) findViewById(R.id.tv_right3);
		
		day1WeekTv = (TextView) findViewById(R.id.tv_weather_week0);
		day1TempTv= (TextView) findViewById(R.id.tv_weather_temp0);
		day1IconView= (ImageView) findViewById(R.id.img_weater_bottom0);
		day1DescTv= (TextView) findViewById(R.id.tv_weather_desc0);
		
		day2WeekTv = (TextView) findViewById(R.id.tv_weather_week1);
		day2TempTv= (TextView) findViewById(R.id.tv_weather_temp1);
		day2IconView= (ImageView) findViewById(R.id.img_weater_bottom1);
		day2DescTv= (TextView) findViewById(R.id.tv_weather_desc1);
		
		day3WeekTv = (TextView) findViewById(R.id.tv_weather_week2);
		day3TempTv= (TextView) findViewById(R.id.tv_weather_temp2);
		day3IconView= (ImageView) findViewById(R.id.img_weater_bottom2);
		day3DescTv= (TextView) findViewById(R.id.tv_weather_desc2);
		
		timeTv = (TextView) findViewById(R.id.tv_time);
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText("天气");
		headerHolder.headRightTv.setText("刷新");
		headerHolder.headRightTv.setVisibility(View.VISIBLE);
		headerHolder.headRightTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loadWeather();
			}
		});
		// Initial load; the refresh click above repeats the same call.
		loadWeather();
	}
	
	/**
	 * 天气数据加载
	 */
	final void loadWeather() {
		// Both outcomes dismiss this loader; a null result just leaves the previous values on
		// screen.
		showLoading();
		new WeatherLoader(new TypedNetCallBack<WeatherStruct>() {

			@Override
			protected void onMyStart() {
			}
			
			@Override
			protected void onMySuccess(WeatherStruct result) {
				dismissLoading();
				if (ObjTool.isNotNull(result)) {
					showWeather(result);
				}
			}
			
			@Override
			protected void onMyFailure(Throwable error, String msg) {
				dismissLoading();
				// Shows the loader's failure message as a toast.
				AppTool.tsMsg(context, msg);
			}

			@Override
			protected void onMyFinish() {
			}
		}).execute("");
	}
	/**
	 * 天气信息 
	 * @param struct
	 */
	protected void showWeather(WeatherStruct struct) {
		// Stamps the local time of this refresh, not a time from the response.
		timeTv.setText(DateTool.parseDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")+"  更新");
		tempTv.setText(struct.currentTemp+"°");
		// The result's list must hold at least four entries (indices 0 to 3). Icons are named "p"
		// plus weather_id, e.g. weather_id 7 looks up drawable "p7".
		topIcon.setImageResource(getWeatherIconId(context,"p"+struct.list.get(0).weather_id));
		
		dateTv.setText(struct.dateTime);
		todayTempTv.setText(""+struct.list.get(0).temperature);
		todayWeatherTv.setText(""+struct.list.get(0).weather);
		todayWindTv.setText(""+struct.list.get(0).wind);
		
		day1WeekTv.setText(""+struct.list.get(1).week);
		day1TempTv.setText(""+struct.list.get(1).temperature);
		day1IconView.setImageResource(getWeatherIconId(context,"p"+struct.list.get(1).weather_id));
		day1DescTv.setText(""+struct.list.get(1).weather);
		
		day2WeekTv.setText(""+struct.list.get(2).week);
		day2TempTv.setText(""+struct.list.get(2).temperature);
		day2IconView.setImageResource(getWeatherIconId(context,"p"+struct.list.get(2).weather_id));
		day2DescTv.setText(""+struct.list.get(2).weather);
		
		day3WeekTv.setText(""+struct.list.get(3).week);
		day3TempTv.setText(""+struct.list.get(3).temperature);
		day3IconView.setImageResource(getWeatherIconId(context,"p"+struct.list.get(3).weather_id));
		day3DescTv.setText(""+struct.list.get(3).weather);
	}
	
	private int getWeatherIconId(Context context, String iconName){
		// Resolves a drawable by name in this app's package; getIdentifier returns 0 when no
		// drawable has that name.
		return context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
	}
}
