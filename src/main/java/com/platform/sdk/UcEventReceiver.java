/*
 * Receives UCGameSdk events through private @Subscribe methods and forwards each outcome to the
 * matching LxxdSDK callback with a fixed code. ChannelActivityListenerImp registers an
 * instance in onCreate and unregisters it in onDestroy, so events arrive only in between. The
 * activity is used only to show the toast when exit is cancelled.
 */
package com.platform.sdk;

import android.app.Activity;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.OrderInfo;

import com.garlador.common.Util.LogUtils;
import com.garlador.sdk.LxxdSDK;

import java.util.HashMap;
import java.util.Map;

public class UcEventReceiver extends SDKEventReceiver {

    private Activity mContext;

    public UcEventReceiver(Activity ctx) {
        super();
        this.mContext =ctx;
    }

    @Subscribe(event = 1)
    private void onInitSucc(){
        LxxdSDK.getInstance().initCallBack(1,"渠道初始化成功");
    }

    @Subscribe(event = 2)
    private void onInitFailed(String data){
        // The SDK's failure data is ignored; only code 2 with a fixed message is passed on.
        LxxdSDK.getInstance().initCallBack(2,"渠道初始化失败");
    }

    @Subscribe(event = 4)
    private void onLoginSucc(String sid){
        // The session id goes into a map under the key "sid" for the login callback.
        Map<String ,Object> token = new HashMap<String, Object>();
        token.put("sid",sid);
        LxxdSDK.getInstance().loginCallBack(4,"登录成功",token);
    }

    @Subscribe(event = 5)
   private void onLoginFailed(String desc){
        LxxdSDK.getInstance().loginCallBack(5,desc,null);
    }

    @Subscribe(event = 7)
    private void onCreateOrderSucc(OrderInfo orderInfo){
        if(orderInfo != null){
            LxxdSDK.getInstance().payCallBack(11,productOrderMsg(orderInfo));
        }
    }

    @Subscribe(event = 8)
    private void onPayUserExit(OrderInfo orderInfo){
        // A null order produces no cancel callback at all.
        if(orderInfo != null){
            productOrderMsg(orderInfo);
            LxxdSDK.getInstance().payCallBack(13,"支付取消");
        }
    }

   /**
    * Joins the four fields with no separator, e.g. orderId A and amount 1 start the result as
    * 'orderId':'A''orderAmount':'1'; a null order gives an empty string.
    */
   public String productOrderMsg(OrderInfo orderInfo){
       StringBuilder sb = new StringBuilder();
        if(orderInfo != null){
            sb.append(String.format("'orderId':'%s'",orderInfo.getOrderId()));
            sb.append(String.format("'orderAmount':'%s'",orderInfo.getOrderAmount()));
            sb.append(String.format("'payWay':'%s'",orderInfo.getPayWay()));
            sb.append(String.format("'payWayName':'%s'",orderInfo.getPayWayName()));
        }
        return sb.toString();
    }

    @Subscribe(event = 13)
    private void onLogoutSucc(){
        LxxdSDK.getInstance().logoutCallBack(9,"退出账号/切换账号-成功");
    }

    @Subscribe(event = 14)
   private void onLogoutFailed(){
        LxxdSDK.getInstance().logoutCallBack(10,"退出账号/切换账号-失败");
    }

    @Subscribe(event = 15)
    private void onExit(String data){
        LxxdSDK.getInstance().exitGameCallBack(14,"渠道退出成功");
    }

    @Subscribe(event = 16)
    private void onExitCanceled(String reason){
        // Only a toast is shown; no LxxdSDK callback is sent, so the game keeps running.
        LogUtils.doToasta(mContext, "放弃，继续游戏");
    }
}
