package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.user.UserService;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserBindedGateway;

import java.util.List;
import java.util.Map;

/**
 * The user service that getService hands out in the cloud (XC) set-up. It also refreshes the
 * logged-in user's families after a login.
 */
public class XCUserService extends UserService {

    /**
     * Asks the cloud for the user's bound gateways and brings the matching families of loginBean
     * (same gateway MAC) up to date: name, administrator and state. The callback gets loginBean.
     */
    public void refreshFamilyBean(final LoginBean loginBean, final Callback<LoginBean> callback) {
        queryUserBindGateway(new Callback<List<UserBindedGateway>>() {
            @Override
            public void handle(List<UserBindedGateway> gateways) {
                Map<String, FamilyBean> families = loginBean.getBindFamilyMap();
                if (families != null) {
                    for (UserBindedGateway gateway : gateways) {
                        for (FamilyBean family : families.values()) {
                            if (family != null && gateway.getDeviceId() != null
                                    && gateway.getDeviceId().equalsIgnoreCase(family.getMac())) {
                                family.setFamilyName(gateway.getGatewayNickname());
                                family.setAdminAccount(gateway.getManagerAccount());
                                family.setState(gateway.getServiceState());
                            }
                        }
                    }
                }
                callback.handle(loginBean);
            }

            @Override
            public void exception(ActionException exception) {
                callback.exception(exception);
            }
        });
    }
}
