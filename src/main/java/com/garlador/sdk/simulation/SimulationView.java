/*
 * Puts dialogs and toasts in place of real SDK screens, so a game can run through init, login,
 * pay, logout and exit without a backend. Each dialog turns the tapped list item into a fixed
 * result code and message sent to LxxdInterfaceCenter, or to LxxdSDK for exit. simulationInit must
 * run first, because it saves the Activity that every later dialog and toast uses. A successful
 * login fills LxxdConstant.loginEntity and a successful logout clears it.
 */
package com.garlador.sdk.simulation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garlador.common.Util.InfoUtils;
import com.garlador.common.Util.LogUtils;
import com.garlador.sdk.Entity.LxxdConstant;
import com.garlador.sdk.Entity.LxxdLoginEntity;
import com.garlador.sdk.Entity.PayData;
import com.garlador.sdk.Entity.RoleInfo;
import com.garlador.sdk.LxxdInterfaceCenter;
import com.garlador.sdk.LxxdSDK;

public class SimulationView {
	
	/**
	 * Public and static, and filled lazily by getInstance with no locking.
	 */
	public static SimulationView simulationView;
	
	public static SimulationView getInstance(){
		if(simulationView==null){
			simulationView = new SimulationView();
		}
		return simulationView;
	}
	
	/**
	 * Set only in simulationInit; until then this is null and any other method has no Activity to
	 * show its dialog or toast on.
	 */
	private Activity activity;
	//模拟初始化界面
		public void simulationInit(final Activity activity){
			this.activity = activity;
			LogUtils.doToasta(activity, "模拟初始化");
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// The back key can't close the list, so the user must tap an item and one callback is
			// always sent.
			builder.setCancelable(false);
			builder.setTitle("模拟初始化选项");
			String[] initArray = { "模拟初始化成功", "模拟初始化失败" };
			builder.setItems(initArray,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// which is the tapped item's index in initArray: 0 sends code 1 and 1
							// sends code 2.
							switch (which) {
							case 0:
								LogUtils.doToasta(activity, "模拟初始化成功");
								LxxdInterfaceCenter.getInstance().initCallBack(
										1,
										"模拟初始化成功");
								break;

							case 1:
								LogUtils.doToasta(activity, "模拟初始化失败");
								LxxdInterfaceCenter.getInstance().initCallBack(
										2, "模拟初始化失败");
								break;

								
							}
						}
					});
			builder.create().show();
		}

		//模拟角色信息
		public void simulationSendRoleInfo(RoleInfo roleInfo) {
			// The role object's fields are turned into text by InfoUtils and only toasted and
			// logged; no callback is sent.
			String s = InfoUtils.getInstance().getClassInfo(roleInfo);
			LogUtils.doToasta(activity, "模拟角色上报信息 = " + s);
			LogUtils.doLog("模拟角色上报信息 = " + s);
		}
		
		//模拟支付
		public void simulationPay(final PayData payData) {
			
			String s = InfoUtils.getInstance().getClassInfo(payData);
			LogUtils.doToasta(activity, "模拟支付上报信息 = " + s);
			LogUtils.doLog("模拟支付上报信息 = " + s);
			
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			dialog.setCancelable(false);
			dialog.setTitle("模拟支付");
			// Item index 0, 1 or 2 sends code 11, 12 or 13.
			String[] initArray = { "模拟支付成功", "模拟支付失败", "模拟支付取消" };
			dialog.setItems(initArray, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case 0:
						LogUtils.doToasta(activity, "模拟支付成功");
						LxxdInterfaceCenter.getInstance().payCallBack(
								11,
								"模拟支付成功");
						break;
					case 1:
						LogUtils.doToasta(activity, "模拟支付失败");
						LxxdInterfaceCenter.getInstance().payCallBack(
								12,
								"模拟支付失败");
						break;
					case 2:
						LogUtils.doToasta(activity, "模拟支付取消");
						LxxdInterfaceCenter.getInstance().payCallBack(
								13,
								"模拟支付取消");
						break;

					default:
						break;
					}
				}
			});
			dialog.create().show();
		}
		
		//模拟登录
		public void simulationLogin() {

			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			dialog.setCancelable(false);
			dialog.setTitle("模拟登录");
			String[] initArray = { "模拟登录成功", "模拟登录失败", "模拟登录取消" };
			dialog.setItems(initArray, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case 0:
						// Only success replaces the shared entity with a fixed token "tokenId" and
						// id "useId" and passes that same object to the callback; failure and
						// cancel send null and leave the old entity as it was.
						LxxdConstant.loginEntity = new LxxdLoginEntity();
						LxxdConstant.loginEntity.setUserToken("tokenId");
						LxxdConstant.loginEntity.setUserId("useId");
						LogUtils.doToasta(activity, "模拟登录成功");
						LxxdInterfaceCenter.getInstance().loginCallBack(
								4,
								"模拟支登录成功", LxxdConstant.loginEntity);
						break;

					case 1:
						LogUtils.doToasta(activity, "模拟登录失败");
						LxxdInterfaceCenter.getInstance().loginCallBack(
								5,
								"模拟登录失败", null);
						break;
					case 2:
						LogUtils.doToasta(activity, "模拟登录取消");
						LxxdInterfaceCenter.getInstance().loginCallBack(
								6,
								"模拟登录取消", null);
						break;
						
					}
				}
			});
			dialog.create().show();
		}
		
		
		//模拟注销
		public void simulationLogout() {

			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			dialog.setCancelable(false);
			dialog.setTitle("模拟注销");
			String[] initArray = { "模拟注销成功", "模拟注销失败" };
			dialog.setItems(initArray, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case 0:
						// The entity is cleared before the callback runs, so the callback already
						// sees the logged-out state.
						LxxdConstant.loginEntity = null;
						LogUtils.doToasta(activity, "模拟注销成功");
						LxxdInterfaceCenter.getInstance().logoutCallBack(
								9,
								"模拟注销成功");
						break;

					case 1:
						LogUtils.doToasta(activity, "模拟注销失败");
						LxxdInterfaceCenter.getInstance().logoutCallBack(
								10,
								"模拟注销失败");
						break;

					}
				}
			});
			dialog.create().show();
		}

	public void simulationUserCenter() {
		LogUtils.doToasta(activity, "模拟打开用户中心");
	}
	
	//模拟退出游戏
	public void simulationExitGame() {

		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("是否退出游戏？");
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				// Exit is reported through LxxdSDK with code 14, not through LxxdInterfaceCenter
				// as the other results are.
				LxxdSDK.getInstance().exitGameCallBack(14,"模拟退出成功");
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				// The tapped button already closes the shown dialog; choosing cancel sends no
				// callback.
				builder.create().dismiss();
			}
		});
		builder.create().show();
	}
	
	//模拟悬浮窗
	public void simulationShowWindow(Boolean isShow) {

		// isShow is a Boolean that is unboxed here, so passing null throws NullPointerException.
		if(isShow){
			LogUtils.doToasta(activity, "打开悬浮窗");
		}else{
			LogUtils.doToasta(activity, "关闭悬浮窗");
		}
	}

	public boolean isExitGame() {
		// Always true, whatever state the simulation is in.
		return true;
	}
	
}
