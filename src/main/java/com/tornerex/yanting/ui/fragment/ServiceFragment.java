/*
 * Builds a services screen with three parts: a live weather panel for the located district, a row
 * of up to four recently used services kept in shared preferences as JSON, and a tabbed pager of
 * service categories loaded over the network. On view creation it builds the recent row, starts
 * locating if the last successful weather update is at least an hour old, and requests the
 * categories. A location result drives a live-weather query, and its callback fills the panel.
 * Taps from the recent row or from a category page open the service's H5 page, but only taps from
 * category pages are added to the recent list.
 */
package com.tornerex.yanting.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanting.R;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.base.BaseFragment;
import com.tornerex.yanting.beans.ServiceBean;
import com.tornerex.yanting.beans.ServiceDataBean;
import com.tornerex.yanting.beans.ServiceVo;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.activities.H5NormalActivity;
import com.tornerex.yanting.ui.activities.LoginActivity;
import com.tornerex.yanting.ui.activities.NewH5Activity;
import com.tornerex.yanting.ui.adapter.ServicePagerAdapter;
import com.tornerex.yanting.ui.adapter.ServiceRecentlyUsedServiceAdapter;
import com.tornerex.yanting.utils.GaoDeLocationUtil;
import com.tornerex.yanting.utils.UserManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 微服务
 * */
public class ServiceFragment extends BaseFragment implements OnTabSelectListener,
        WeatherSearch.OnWeatherSearchListener, GaoDeLocationUtil.LocationChangeListener, ServiceRecentlyUsedServiceAdapter.OnServiceItemClickListener, ServiceColumnFragment.OnServiceUsedListener{

    /**
     * Shared-preferences key holding the recent-services list as a JSON array.
     */
    private static final String RECENTLY_USED_SERVICE="recently_used_service";
    /**
     * One hour in milliseconds: 1000*60*60 = 3,600,000. A new location run starts only when this
     * long has passed since the last successful weather update.
     */
    private static final long TIME_LONG=1000*60*60;
    @BindView(R.id.weather_num)
    protected CustomFontTextView weahterTemperature;
    @BindView(R.id.weather)
    protected CustomFontTextView weather;
    @BindView(R.id.wind_direction)
    protected CustomFontTextView windDirection;
    @BindView(R.id.wind_power)
    protected CustomFontTextView windPower;
    @BindView(R.id.humidity_tip)
    protected CustomFontTextView humidityTip;
    @BindView(R.id.humidity)
    protected CustomFontTextView humidity;
    @BindView(R.id.local_address)
    protected CustomFontTextView localAddress;

    @BindView(R.id.recently_used_layout)
    protected LinearLayout recentlyLayout;
    @BindView(R.id.recently_used_list)
    protected RecyclerView recentlyList;
    private ServiceRecentlyUsedServiceAdapter recentlyAdapter;
    /**
     * In-memory recent list: initRecentlyView seeds it from preferences, and
     * saveRecentlyUsedService edits it and writes it back.
     */
    private List<ServiceDataBean> recentlyUsedServices;

    @BindView(R.id.service_tablay)
    protected SlidingTabLayout serviceTab;
    @BindView(R.id.service_content_vp)
    protected ViewPager serviceContentVp;
    private  ServicePagerAdapter pagerAdapter;

    private List<ServiceBean> localServiceList;

    /**
     * 高德天气
     * */
    private WeatherSearchQuery mquery=null;
    private WeatherSearch mweathersearch=null;

    private AMapLocation location;
    /**
     * Zero until the first weather success, so the first requestLocation always starts locating.
     */
    private long lastWeatherTime=0;
    /**
     * Counts location callbacks in the current run; requestLocation resets it and onLocationChange
     * stops retrying at three.
     */
    private int requestLocationCount=0;

    private static final int TO_EXCHANGE_CITY=1;
    private static final int CODE_REQUEST_LOGIN = 2;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView=inflater.inflate(R.layout.fragment_service,container,false);
        ButterKnife.bind(this,contentView);
        // Resets the channel id held by the shared Cache singleton each time this view is built.
        Cache.getInstance().setCurrentChannelId("");

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        isCoverStatusColor=false;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The recent row is built first, then location and the category request start; both of
        // those finish asynchronously.
        initRecentlyView();

        requestLocation();

        requestService();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initRecentlyView() {
        recentlyUsedServices=new ArrayList<>();
        List<ServiceDataBean> services=getRecentlyUsedService();
        if(ListUtils.isListValued(services)){
            recentlyUsedServices.addAll(services);
        }
        GridLayoutManager manager=new GridLayoutManager(getContext(),4);
        recentlyList.setLayoutManager(manager);

        recentlyAdapter=new ServiceRecentlyUsedServiceAdapter();
        recentlyAdapter.setServiceItemClickListener(this);
        recentlyList.setAdapter(recentlyAdapter);

        refreshRecentLyService();
    }

    /**
     * Reads from preferences rather than recentlyUsedServices, so the row shows exactly what was
     * last saved; with nothing stored, the whole recent row is hidden.
     */
    private void refreshRecentLyService() {
        List<ServiceDataBean> services=getRecentlyUsedService();
        if(ListUtils.isListValued(services)){
            recentlyLayout.setVisibility(View.VISIBLE);
            recentlyAdapter.setData(services);
        }else{
            recentlyLayout.setVisibility(View.GONE);
        }
    }

    private void requestLocation(){
        // Skipped when weather was updated less than an hour ago; for example, a weather time 20
        // minutes old leaves the panel as it is.
        if(System.currentTimeMillis()-lastWeatherTime>=TIME_LONG ) {
            requestLocationCount=0;
            location=null;
            GaoDeLocationUtil.getInstance().registerOnLocatedListener(this);
            GaoDeLocationUtil.getInstance().startLocate(getContext());
        }
    }

    /**
     * 定位接口返回
     * */
    @Override
    public void onLocationChange(AMapLocation aMapLocation) {
        // Each callback ends the current locate call, and a retry registers and starts a fresh
        // one.
        GaoDeLocationUtil.getInstance().unregisterOnLocatedListener(this);
        GaoDeLocationUtil.getInstance().stopLocate();
        requestLocationCount++;
        // A null result or one with an empty province counts as a failure. Callbacks 1 and 2
        // restart locating. On callback 3 it falls back to the stored location if one is held,
        // otherwise to a fixed default district and address.
        if(aMapLocation==null|| TextUtils.isEmpty(aMapLocation.getProvince())){
            if(requestLocationCount<3){
                GaoDeLocationUtil.getInstance().registerOnLocatedListener(this);
                GaoDeLocationUtil.getInstance().startLocate(getContext());
            }else{
                if(location!=null) {
                    String adddress = location.getCity() + location.getDistrict();
                    String district = location.getDistrict();
                    requestWeather(district);
                    localAddress.setText(adddress);
                }else{
                    requestWeather("盐亭县");
                    localAddress.setText("四川省盐亭县");
                }
            }
        }else {
            // A good fix is kept and no further locate is started. The weather query uses only the
            // district, while the address line shows city plus district.
            this.location=aMapLocation;
            String adddress = aMapLocation.getCity() + aMapLocation.getDistrict();
            String district = aMapLocation.getDistrict();
            requestWeather(district);
            localAddress.setText(adddress);
        }
    }

    /**
     * 高德地图天气
     * */
    private void requestWeather(String cityName){
        // Each call builds a new live (not forecast) weather query and a new WeatherSearch; the
        // answer arrives in onWeatherLiveSearched.
        mquery = new WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        // 实时天气
        mweathersearch = new WeatherSearch(getContext());
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); // 异步搜索
    }

    /**
     * 天气返回
     * */
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // Only result code 1000 with a non-null live result counts as success and resets the
        // hourly timer. Any other outcome shows a toast and leaves lastWeatherTime unchanged, so
        // the next view creation locates again.
        if(rCode==1000) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                lastWeatherTime=System.currentTimeMillis();
                LocalWeatherLive liveResult = weatherLiveResult.getLiveResult();
                // An empty weather text leaves the panel untouched, even though the timer has
                // already been reset.
                if (!TextUtils.isEmpty(liveResult.getWeather())) {
                    weather.setText(liveResult.getWeather());
                    weahterTemperature.setText(liveResult.getTemperature());
                    // Direction, wind power and humidity get fixed suffixes appended to the raw
                    // values from the result.
                    windDirection.setText(liveResult.getWindDirection() + "风");
                    windPower.setText(liveResult.getWindPower() + "级");
                    humidityTip.setText("湿度");
                    humidity.setText(liveResult.getHumidity() + "%");
                }
            } else {
                Toast.makeText(getContext(), "未获取到天气", Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(getContext(), "未获取到天气", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * requestWeather only asks for live weather, so this callback is left empty.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    private void requestService() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("1", "1");

        NetUtils.getNetAdapter().getServiceData(getOwnerName(), map, new AbsNetCallBack<ServiceVo>(ServiceVo.class) {
            @Override
            public void onSuc(ServiceVo respInfo) {
                // A response without a service list leaves the pager as it is; errors and
                // completion fall through to AbsNetCallBack's default handling.
                if (respInfo.getServiceList() != null) {
                    localServiceList=respInfo.getServiceList();
                    initServicePager(respInfo.getServiceList());
                }
            }

            @Override
            public void onError(Throwable ex, String paramErrorMsg, int paramErrorId) {
                super.onError(ex, paramErrorMsg, paramErrorId);
            }
            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }

    private void initServicePager(List<ServiceBean> list) {
        // The adapter and tab binding are made once per view; later responses only swap the category list.
        if(pagerAdapter==null||serviceContentVp.getAdapter()==null){
            pagerAdapter=new ServicePagerAdapter(getChildFragmentManager(),list,this);
            serviceContentVp.setAdapter(pagerAdapter);
            // Keeps one category page on each side of the current one alive.
            serviceContentVp.setOffscreenPageLimit(1);
            serviceTab.setViewPager(serviceContentVp);
        }else{
            pagerAdapter.setServiceTypeList(list);
        }
        // Registered again on every call; the three tab callbacks below are empty.
        serviceTab.setOnTabSelectListener(this);
        // Tab padding depends on the new category count, so it is recomputed after each list
        // change.
        refreshColumnTab();


    }

    @Override
    public void onTabSelect(int i) {

    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void onTabScrollTo(int i) {

    }

    /**
     * 服务点击事件
     * */
    @Override
    public void onServiceItemClick(ServiceDataBean serviceBean) {
        // Taps in the recent row only open the page; they do not reorder the recent list.
        toH5(serviceBean);
    }

    @Override
    public void onUsedService(ServiceDataBean serviceBean) {
        //跳转
        toH5(serviceBean);
        //记录刚刚点击过的服务
        saveRecentlyUsedService(serviceBean);
    }

    /**
     * One fixed page address requires a logged-in user and opens in NewH5Activity, while every
     * other service opens in H5NormalActivity. Both pass the service name and URL under the extras
     * ex_title and ex_html.
     */
    private void toH5(ServiceDataBean serviceBean){
        //该页面需要登录后才能打开，其余直接跳转到h5
        if (serviceBean.getCommH5Url().equalsIgnoreCase("http://file.media.example/logo/page.html")){
            if (UserManager.isLoginS()){
                Intent intent = new Intent(getContext(), NewH5Activity.class);
                intent.putExtra("ex_title",serviceBean.getCommName());
                intent.putExtra("ex_html",serviceBean.getCommH5Url());
                startActivity(intent);
            }else {
                // Login is started for a result, but onActivityResult only calls super, so the
                // page is not opened automatically after logging in.
                toLogin();
            }
        }else {
            Intent intent = new Intent(getContext(), H5NormalActivity.class);
            intent.putExtra("ex_title",serviceBean.getCommName());
            intent.putExtra("ex_html",serviceBean.getCommH5Url());
            startActivity(intent);
        }
    }

    private void refreshColumnTab(){
        // Returns early when there are no categories, leaving the padding unchanged.
        int count=pagerAdapter.getCount();
        if(count==0)return;

        float padding=getResources().getDimension(R.dimen.tab_home_padding_m);
        // Fewer tabs get wider padding: up to 6 tabs use tab_home_padding_l, exactly 7 use
        // tab_home_padding, and 8 or more keep tab_home_padding_m. For example, 5 categories take
        // the l size.
        if (count<=6){
            padding=getResources().getDimension(R.dimen.tab_home_padding_l);
        }else if(count==7){
            padding=getResources().getDimension(R.dimen.tab_home_padding);
        }
        serviceTab.setTabPaddingPx(padding);
        serviceTab.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Stops any location run still in progress before the view goes away, since location
        // callbacks write into the bound views.
        GaoDeLocationUtil.getInstance().stopLocate();
        super.onDestroyView();
    }

    protected void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivityForResult(intent, CODE_REQUEST_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private List<ServiceDataBean> getRecentlyUsedService(){
        // The string 0000 is the default when nothing is stored. It yields null rather than an
        // empty list, as an empty value does.
        String services=(String)SharedPreferencesUtil.getParam(getContext(),RECENTLY_USED_SERVICE,"0000");
        if(TextUtils.isEmpty(services)||"0000".equalsIgnoreCase(services))return null;
        Type type = new TypeToken<List<ServiceDataBean>>() {}.getType();
        // A TypeToken gives Gson the generic List<ServiceDataBean> type to rebuild from the stored
        // JSON array.
        List<ServiceDataBean> serviceData=new Gson().fromJson(services, type);
        return serviceData;
    }

    /**
     * Keeps at most four entries, oldest first and newest last, comparing names
     * case-insensitively. For example, [A,B,C,D] then B gives [A,C,D,B], and [A,B,C,D] then E
     * drops A to give [B,C,D,E].
     */
    private void saveRecentlyUsedService(ServiceDataBean serviceBean){
        if(recentlyUsedServices==null||serviceBean==null)return;
        //去重复
        for(int i=0;i<recentlyUsedServices.size();i++){
            if(serviceBean.getCommName().equalsIgnoreCase(recentlyUsedServices.get(i).getCommName())){
                recentlyUsedServices.remove(i);
                break;
            }
        }
        if(recentlyUsedServices.size()>=4){
            recentlyUsedServices.remove(0);
        }
        recentlyUsedServices.add(serviceBean);
        String services=new Gson().toJson(recentlyUsedServices);
        // Writes the whole list back as JSON, then refreshes the row from what was just stored.
        SharedPreferencesUtil.setParam(getContext(),RECENTLY_USED_SERVICE,services);
        refreshRecentLyService();
    }
}
