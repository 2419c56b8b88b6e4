/*
 * Handles the reply of a WeChat OpenSDK authorization and turns it into a login attempt and a
 * message for the user. onCreate and onNewIntent pass the intent to the shared API in
 * WXAccountProvider.instance, which calls back onReq or onResp here. onResp maps the error code to
 * a message. For a successful SendAuth reply it checks the returned state against the provider's
 * WX_APP_STATE before passing the code to WxPhoneLogin, then clears that state, shows the message
 * and closes.
 */
package com.telnorel.wxsdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garreren.gsdk.core.PlatformBase;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.telnorel.wxsdk.wxlogin.WXAccountProvider;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            Intent intent = getIntent();
            // If the provider or its wx_api is null this throws, and the catch finishes the
            // activity instead of leaving it open and empty.
            WXAccountProvider.instance.wx_api.handleIntent(intent, this);
        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


        try {
            // setIntent keeps getIntent current; unlike onCreate, a failure here does not finish
            // the activity.
            setIntent(intent);
            WXAccountProvider.instance.wx_api.handleIntent(intent, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result = "";

        if (WXAccountProvider.instance == null) {
            result = "登陆失败\n101";
            Log.i(PlatformBase.TAG, "onResp: WXAccountProvider的instance为null");
        } else {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "拒绝授权";
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    result = "不支持错误";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "取消授权";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                        try {
                            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                            // A null stored state makes equals false (result 102), while a null
                            // returned state throws and ends in the 103 branch.
                            if (authResp.state.equals(WXAccountProvider.instance.WX_APP_STATE)) {
                                WXAccountProvider.instance.WxPhoneLogin(authResp.code);
                                result = "授权成功";
                            } else {
                                result = "登陆失败\n102";
                                Log.i(PlatformBase.TAG, "onResp: 状态码错误");
                            }
                        } catch (Exception ex) {
                            result = "登陆失败\n103";
                            Log.i(PlatformBase.TAG, "onResp: baseResp类型转换失败");
                        }
                        // Clearing the state after every SendAuth reply means a second reply
                        // carrying the same state fails the check.
                        WXAccountProvider.instance.WX_APP_STATE = null;
                    } else {
                        result = "登陆失败\n104-" + baseResp.getType();
                        Log.i(PlatformBase.TAG, "onResp: baseResp.getType()类型错误");
                    }
                    break;
                default:
                    result = "未知错误";
                    break;
            }
        }


        // Without a provider the 101 result is only logged, since there is nothing to show it
        // through.
        if (WXAccountProvider.instance != null) {
            WXAccountProvider.instance.ShowMessage(result);
        }
        finish();
    }
}
