package com.ls.rxgame.httpservice.api.model;

/**
 * The device report that Util.getLocation sends; the server answers the device's region.
 */
public class DeviceDetailModel {
    String deviceId;
    String brand;
    String model;
    String appName;
    String packageName;
    String operator;

    public DeviceDetailModel(String deviceId, String brand, String model, String appName, String packageName, String operator) {
        this.deviceId = deviceId;
        this.brand = brand;
        this.model = model;
        this.appName = appName;
        this.packageName = packageName;
        this.operator = operator;
    }
}
