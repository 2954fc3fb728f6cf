package com.huawei.netopen.mobile.sdk.service.controller;

/**
 * The gateway controller service that getService hands out: every call of the base controller
 * service.
 */
public interface IControllerService extends IBaseControllerService {
}
