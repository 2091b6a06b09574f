/*
 * Shows local weather. After location permission is granted, it takes one AMap location fix and
 * reverse-geocodes the coordinates to a city, district and area code. It then fetches the current
 * weather and a multi-day forecast for that code. Control passes along a chain of callbacks: the
 * location listener calls getAddress(String), its response calls getWeather(String), and that
 * response calls getWeather(String, Integer). Each HTTP callback parses JSON off the main thread
 * and posts view updates to the activity's UI thread, skipping them when the fragment has no
 * activity. Tapping the address asks for permissions again, and the permission result restarts the
 * chain.
 */
package com.dortaro.csdapp.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.dortaro.csdapp.R;
import com.dortaro.csdapp.adapter.WeatherAdapter;
import com.dortaro.csdapp.base.AddressBean;
import com.dortaro.csdapp.base.BaseEventBean;
import com.dortaro.csdapp.base.BaseFragment;
import com.dortaro.csdapp.base.ToastUtils;
import com.dortaro.csdapp.base.WeatherSevenDataBean;
import com.dortaro.csdapp.bean.WeatherBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WeatherFragment extends BaseFragment {

    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDu)
    TextView tvDu;
    @BindView(R.id.tvWeather)
    TextView tvWeather;
    @BindView(R.id.tvNull)
    TextView tvNull;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvShi)
    TextView tvShi;
    @BindView(R.id.tvTemperature1)
    TextView tvTemperature1;
    @BindView(R.id.tvTemperature2)
    TextView tvTemperature2;
    @BindView(R.id.tvTemperature3)
    TextView tvTemperature3;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Created in onViewCreated; the forecast callback hands it the whole day list, so it must
     * exist before any forecast response arrives.
     */
    private WeatherAdapter weatherAdapter;


    @Override
    protected void initView(View view) {
        // The annotated view fields and the tvAddress click handler stay unset until this binding
        // runs against the inflated layout.
        ButterKnife.bind(this, view);
        Log.e("WeatherFragment", "initView");
    }


    /**
     * Requested together on each address tap; getAddress goes ahead when either one of them is
     * held.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Assigned in onViewCreated; launching it before then would dereference null.
     */
    ActivityResultLauncher<String[]> launcher;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("WeatherFragment", "onViewCreated");
        // Privacy display and agreement are recorded with the map SDK here, before getAddress
        // builds any location client.
        MapsInitializer.updatePrivacyShow(getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getContext(), true);


        // The result map is ignored whatever the user answers, because getAddress checks both
        // permissions itself.
        launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            getAddress();
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        // Horizontal orientation lays the forecast days out side by side in one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);

        weatherAdapter = new WeatherAdapter();
        recycler.setAdapter(weatherAdapter);

        // Starts the chain at once; if neither permission is held yet it returns silently, and the
        // user must tap the address to be asked.
        getAddress();


    }

    /**
     * Both checks must fail to return early, so holding only coarse or only fine location is
     * enough to continue.
     */
    private void getAddress() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The AMap client constructor declares a checked exception. It is rethrown unchecked, so a
        // failure here ends the calling lifecycle or permission callback. Every call builds a new
        // client and replaces the field, after destroying the one it held.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        try {
            mLocationClient = new AMapLocationClient(getContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        mLocationClient.setLocationListener(mAMapLocationListener);
        // A fresh option object is made on each call and is applied to the client further down,
        // after the first start.
        mLocationOption = new AMapLocationClientOption();

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);


        // The listener field is assigned when the fragment is constructed, so this branch runs:
        // the client takes the sign-in purpose option, then stops and starts.
        if (mAMapLocationListener != null) {
            mLocationClient.setLocationOption(option);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }


        // The second option then replaces the first: battery-saving mode and a single fix, after
        // which location starts again under these settings.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    /**
     * Both are replaced on every getAddress call; onDestroy releases whichever client is current.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;

    /**
     * The listener passes the coordinates of a fix on; a failed fix (error code not 0) only toasts.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Any non-zero error code counts as a failed fix, so no request is made.
            if (aMapLocation.getErrorCode() != 0) {
                ToastUtils.showToast("定位失败");
                return;
            }
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            // Longitude comes first, so a fix at latitude 31.2 and longitude 121.5 is sent as
            // "121.5,31.2".
            getAddress(longitude + "," + latitude);
        }
    };

    /**
     * Each call builds its own OkHttpClient and queues the request, so both callbacks run on an
     * OkHttp worker thread, not the UI thread.
     */
    private void getAddress(String latlong) {
        String url = "https://restapi.amap.com/v3/geocode/regeo?location=" + latlong + "&key=YOUR_AMAP_API_KEY";
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                ToastUtils.showToast("定位失败,请稍后再试");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read fully as a string here; an empty body gives a failure toast and
                // ends the chain.
                String data = response.body().string();
                Log.e("data", "" + data);
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showToast("定位失败");
                    return;
                }
                try {
                    AddressBean addressBean = JSON.parseObject(data, AddressBean.class);
                    // Only status "1" counts as success; any other status is dropped without a
                    // toast, as is a response that arrives after the fragment has lost its
                    // activity.
                    if ("1".equals(addressBean.getStatus()) && getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // City and district are joined with no separator, and the weather
                                // lookup receives the area code rather than this text.
                                String address = addressBean.getRegeocode().getAddressComponent().getCity() + addressBean.getRegeocode().getAddressComponent().getDistrict();
                                tvAddress.setText(address);
                                getWeather(addressBean.getRegeocode().getAddressComponent().getAdcode());


                            }
                        });

                    }
                } catch (Exception e) {

                    // Catches exceptions thrown on this worker thread, such as from parsing; the
                    // posted Runnable runs later on the UI thread, outside this block.
                    ToastUtils.showToast("定位失败,请稍后再试");
                }
            }
        });
    }

    @OnClick({R.id.tvAddress})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tvAddress:
                // Each tap asks for both location permissions; the launcher callback then calls
                // getAddress whatever the answer.
                launcher.launch(permissions);

                break;
        }

    }

    /**
     * Fetches current conditions with type=1 for an area code. The forecast request is made only
     * after this one succeeds, from inside its UI update.
     */
    private void getWeather(String city) {
        String url = "https://apis.tianapi.com/tianqi/index?key=YOUR_TIANAPI_KEY&city=" + city + "&type=1";

        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                ToastUtils.showToast("获取天气信息失败,请稍后再试");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String data = response.body().string();
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showToast("获取天气信息失败");
                    return;
                }
                try {
                    WeatherBean dataBean = JSON.parseObject(data, WeatherBean.class);
                    if (dataBean.getCode() == 200 && getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WeatherBean.ResultDTO result = dataBean.getResult();
                                // The degree sign is stripped from the reading, so "23℃" is shown
                                // as "23".
                                tvDu.setText(result.getReal().replace("℃", ""));
                                tvWeather.setText(result.getWeather());
                                tvNull.setText(result.getWind() + result.getWindsc() + "  空气质量" + result.getQuality());
                                tvTime.setText("日出时间" + result.getSunrise() + "   日落时间" + result.getSunset());
                                tvShi.setText(result.getTips());
                                // Runs on the UI thread but only queues the forecast request, so
                                // it does not block.
                                getWeather(city, 7);


                                // Fishing index derived from the weather icon name
                                String weatherimg = result.getWeatherimg();
                                // Exact names are tested before the substring checks because
                                // "duoyun.png" also contains "yu": it shows 85 rather than the
                                // rain value 76. A name such as "xiaoyu.png" falls to the rain
                                // branch, one containing "xue" shows 60, and anything unmatched
                                // shows 79.
                                if ("yin.png".equals(weatherimg)) {
                                    tvCount.setText("钓鱼指数  79");


                                } else if ("duoyun.png".equals(weatherimg)) {
                                    tvCount.setText("钓鱼指数  85");
                                } else if ("qing.png".equals(weatherimg)) {
                                    tvCount.setText("钓鱼指数  70");
                                } else if (weatherimg.contains("yu")) {
                                    tvCount.setText("钓鱼指数  76");
                                } else if (weatherimg.contains("xue")) {

                                    tvCount.setText("钓鱼指数  60");
                                } else {
                                    tvCount.setText("钓鱼指数  79");
                                }
                            }
                        });

                    } else {

                        // A non-200 code shows the service's own message as the toast.
                        ToastUtils.showToast(dataBean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast("获取天气信息失败,请稍后再试");
                }
            }
        });
    }

    /**
     * Same endpoint as the current-weather call, with type set to the days argument; only 7 is
     * passed from this fragment.
     */
    private void getWeather(String city, Integer days) {
        String url = "https://apis.tianapi.com/tianqi/index?key=YOUR_TIANAPI_KEY&city=" + city + "&type=" + days;
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                ToastUtils.showToast("获取7日天气信息失败 , 请稍后再试");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String data = response.body().string();
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showToast("获取7日天气信息失败");
                    return;
                }
                try {
                    WeatherSevenDataBean dataBean = JSON.parseObject(data, WeatherSevenDataBean.class);
                    if (dataBean.getCode() == 200 && getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                List<WeatherSevenDataBean.ResultDTO.ListDTO> list = dataBean.getResult()
                                        .getList();
                                // The three summary slots read indexes 0 to 2 and are filled only
                                // when the list holds at least four days; shorter lists still
                                // reach the adapter below.
                                if (list.size() > 3) {
                                    tvTemperature1.setText(list.get(0).getLowest() + "~" + list.get(0).getHighest());
                                    setImage(image1, list.get(0));
                                    setImage(image2, list.get(1));
                                    setImage(image3, list.get(2));
                                    tvTemperature2.setText(list.get(1).getLowest() + "~" + list.get(1).getHighest());
                                    tvTemperature3.setText(list.get(2).getLowest() + "~" + list.get(2).getHighest());
                                }

                                // The adapter receives every day, including the ones already shown
                                // in the summary slots.
                                weatherAdapter.setList(list);

                            }
                        });

                    } else {

                        ToastUtils.showToast(dataBean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast("获取7日天气信息失败 , 请稍后再试");
                }
            }
        });
    }

    /**
     * Uses the same matching order as the fishing index: exact names first, then rain and snow
     * substrings, with R.mipmap.yin as the fallback image.
     */
    private void setImage(ImageView image, WeatherSevenDataBean.ResultDTO.ListDTO listDTO) {
        String weatherimg = listDTO.getWeatherimg();
        if ("yin.png".equals(weatherimg)) {

            image.setImageDrawable(getContext().getDrawable(R.mipmap.yin));
        } else if ("duoyun.png".equals(weatherimg)) {
            image.setImageDrawable(getContext().getDrawable(R.mipmap.duoyun));
        } else if ("qing.png".equals(weatherimg)) {
            image.setImageDrawable(getContext().getDrawable(R.mipmap.qing));
        } else if (weatherimg.contains("yu")) {
            image.setImageDrawable(getContext().getDrawable(R.mipmap.yu));
        } else if (weatherimg.contains("xue")) {

            image.setImageDrawable(getContext().getDrawable(R.mipmap.xue));
        } else {
            image.setImageDrawable(getContext().getDrawable(R.mipmap.yin));
        }

    }


    @Override
    protected int initContentView() {

        return R.layout.fragment_weather;
    }

    @Override
    public void onDestroy() {
        // Releases the last client built by getAddress; any earlier client was destroyed there
        // when it was replaced.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public boolean onEventBus(BaseEventBean eventBean) {

        // Every event is ignored and false is returned.
        return false;
    }


}
