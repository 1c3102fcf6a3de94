/*
 * Implements the user operations (login, logout, exit, role data) on top of UCGameSdk, all bound
 * to the activity given at construction. The constructor also creates a ChannelActivityListenerImp
 * and registers it with LxxdSDK, and that listener calls back into ucNetworkAndInitUCGameSDK on
 * create and after an activity result. Init runs only once the network check passes; otherwise a
 * dialog offers the system settings or quits the process. SDK exceptions are printed and
 * swallowed, so results reach the game through UcEventReceiver's callbacks, except a login before
 * the channel's init, which fails with code 5.
 */
package com.platform.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.garlador.common.Util.HttpTools;
import com.garlador.common.Util.LogUtils;
import com.garlador.sdk.Entity.RoleInfo;
import com.garlador.sdk.LxxdSDK;
import com.garlador.sdk.components.IUser;

public class ChannelUser extends IUser {

    private Activity context;

    public ChannelUser(Activity activity) {
        context = activity;
        // Passing this lets the listener start init from onCreate and retry it from
        // onActivityResult.
        ChannelActivityListenerImp activityListener = new ChannelActivityListenerImp(this, context);
        LxxdSDK.getInstance().lxxdActivityCallBack(activityListener);
    }

    public void ucNetworkAndInitUCGameSDK(String pullUpInfo) {
        if (!HttpTools.checkNetwork(this.context)) {
            AlertDialog.Builder ab = new AlertDialog.Builder(this.context);
            ab.setMessage("网络未连接,请设置网络");
            ab.setPositiveButton("设置", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent("android.settings.SETTINGS");
                    // The request code is not checked on return; the listener retries the network
                    // check on any activity result.
                    ChannelUser.this.context.startActivityForResult(intent, 0);
                }
            });
            ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    // Ends the whole process, not just this activity.
                    System.exit(0);
                }
            });
            ab.show();
        } else {
            ucSdkInit(pullUpInfo);
        }
    }

    private void ucSdkInit(String pullUpInfo) {
        // 创建游戏参数对象
        GameParamInfo gpi = new GameParamInfo();
        // ucGameId must be present in the properties data as an int.
        gpi.setGameId(LxxdSDK.getInstance().propertiesData.getInt("ucGameId"));
        LogUtils.doLog("屏幕：" + LxxdSDK.getInstance().getGameOrientation());
        // Only orientation value 1 selects portrait; any other value, such as 0 or 2, gives
        // landscape.
        if(LxxdSDK.getInstance().getGameOrientation() == 1){
            gpi.setOrientation(UCOrientation.PORTRAIT);
        }else{
            gpi.setOrientation(UCOrientation.LANDSCAPE);
        }

        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gpi);
        // pullUpInfo can be null, as it always is on the retry from onActivityResult.
        sdkParams.put("pullup_info", pullUpInfo);
        try {
            UCGameSdk.defaultSdk().initSdk(context, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login() {
        try {
            UCGameSdk.defaultSdk().login(context, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
            LxxdSDK.getInstance().loginCallBack(5,"渠道未初始化",null);
        }
    }

    @Override
    public void logout() {
        try {
            UCGameSdk.defaultSdk().logout(context,null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void accountCenter() {

    }

    @Override
    public void exitGame() {
        try {
            // Any exception, not only the SDK's own, is printed and swallowed.
            UCGameSdk.defaultSdk().exit(context,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isExitGame() {
        // Always true, with no check of SDK state.
        return true;
    }

    @Override
    public void showWindowManager(boolean isShow) {

    }

    @Override
    public void sendRoleInfo(RoleInfo roleInfo) {
        SDKParams params = new SDKParams();
        params.put("roleId",roleInfo.getRoleId());                               //角色Id
        params.put("roleName",roleInfo.getRoleName());                           //角色名
        // roleLevel is left out when null and is otherwise converted with Long.valueOf before
        // being sent.
        if(roleInfo.getRoleLevel() != null)
            params.put("roleLevel", Long.valueOf(roleInfo.getRoleLevel()));      //角色等级
        params.put("roleCTime", roleInfo.getRoleCTime());        //角色创建时间
        params.put("zoneId", roleInfo.getZoneId());                               //所在游戏区组Id
        params.put("zoneName", roleInfo.getZoneName());                           //所在游戏区组名称

        try {
            UCGameSdk.defaultSdk().submitRoleData(context, params);
            LogUtils.doLog("角色信息已上传sdk，请到开放平台接入联调工具查看");
        } catch (AliNotInitException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }

    }
}
