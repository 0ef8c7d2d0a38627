/*
 * Keeps one process-wide AMap location client that, once started, reports a high-accuracy fix
 * about every minute until stopped. Each successful fix is cached in the fields read by the
 * getters and posted on the default EventBus as a LocationEvent. The single optional
 * AMapLocationListener is then called for every result, failed or not. The client is built when
 * getInstence first creates the instance, so startLocation, stopLocation and destroyLocation all
 * act on that one client.
 */
package com.dralero.dsuser.util.map;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.socks.library.KLog;
import com.dralero.dsuser.MyApplication;
import com.dralero.dsuser.bean.event.LocationEvent;
import com.dralero.dsuser.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Descrip: 定位
 */
public class LocationManager {

    private static LocationManager manager;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private AMapLocationListener listener;
    private double latitude;//纬度
    private double longitude;//经度
    private AMapLocation location;
    /**
     * Set to true after the first successful fix and never set back to false here.
     */
    private boolean locationSucess;
    private String cityName,cityCode;

    /**
     * Double-checked locking: only the first caller constructs the instance and its client, and
     * later calls return the same object.
     */
    public static LocationManager getInstence() {
        if (null == manager) {
            synchronized (LocationManager.class) {
                if (null == manager) {
                    manager = new LocationManager();
                }
            }
        }
        return manager;
    }

    private LocationManager() {
        Log.e("location", "init");
        initLocation();
    }

    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(MyApplication.getContext());
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 关闭单次定位，持续定位
        locationOption.setOnceLocation(false);
        // 设置网络请求超时时间,单位毫秒
        locationOption.setHttpTimeOut(3000);
        // 设置发送定位请求的时间间隔,单位毫秒
        locationOption.setInterval(60000);//定位间隔
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(loc -> {
            // Success means a non-null result with error code 0. Any other result leaves the
            // previous fix's cached values in place and shows a toast.
            if (null != loc && loc.getErrorCode() == 0) {
                location = loc;
                locationSucess = true;
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                cityName =location.getCity();
                cityCode = location.getCityCode();
                KLog.e("longitude" + "纬度=" + longitude + ",latitude" + "经度=" + latitude+",cityName="+cityName+",cityCode="+cityCode);
                // Longitude is passed first and latitude second, each turned into a string by
                // concatenation.
                EventBus.getDefault().post(new LocationEvent(longitude+"",latitude+""));
            } else {
                ToastUtils.showToast("定位失败，loc is null");
            }
            // Called for failures too, so the listener must handle a null loc.
            if (null!=listener){
                listener.onLocationChanged(loc);
            }
        });
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * 启动定位
     */
    public void startLocation() {
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    public void destroyLocation() {
        // The singleton itself stays alive with a null client, so startLocation and stopLocation
        // must not be called after this.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 获取最近一次定位的纬度
     */
    public double getWeidu() {
        // Before any successful fix this is 0.0, and getCityName and getCityCode return null.
        return latitude;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public double getJingDu() {
        return longitude;
    }

    public boolean isLocationSucess() {
        return locationSucess;
    }


    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }
}
