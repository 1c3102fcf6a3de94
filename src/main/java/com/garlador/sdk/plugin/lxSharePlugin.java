/*
 * Passes share setup and share-page requests by reflection to the class named in shareClass, so
 * that class is only needed at run time. Each call loads the class, makes a fresh object with
 * newInstance, and calls the named method with the exact parameter types given. Any exception is
 * caught and logged, including a missing class, so callers never see a failure.
 */
package com.garlador.sdk.plugin;

import android.content.Context;

import com.garlador.common.Util.LogUtils;
import com.garlador.sdk.utils.ReflectUtil;

public class lxSharePlugin {

	public static final String shareClass = "com.garlador.sharesdk.lxxdShares";
	private static final String mInit="init";
	private static final String mShowShare = "showShare";

    /**
     * Created on first use by getInstance; the plugin keeps no fields, so every instance acts the
     * same.
     */
    private static lxSharePlugin instance=null;

    public static lxSharePlugin getInstance(){
        if(instance==null){
            instance=new lxSharePlugin();
        }
        return instance;
    }
    //初始化
    public void initShare(Context context,String appkey,String appSecret){
    	LogUtils.doLog("分享初始化");
    	try {
    		// These types must match the target's init signature exactly, two Strings, or
    		// reflection won't find the method.
    		Class[] c=new Class[]{String.class,String.class};
            // A new target object is made here on every call, so state kept on that object by init
            // is not on the object that later runs showShare.
            ReflectUtil.invokeNoException(shareClass,
            		Class.forName(shareClass).newInstance(),
                    mInit, c,appkey,appSecret);
		} catch (Exception e) {
			LogUtils.doLog("Exception:" + e.getMessage());
        }
    }
    
    public void ShowShare(Context context,String title,String content,String url,String imagePath,String imageUrl){
    	LogUtils.doLog("调起分享页面");
    	try {
    		// Context comes first, then five Strings, in the same order as the arguments passed on
    		// the next call.
    		Class[] c=new Class[]{Context.class,String.class,String.class,String.class,String.class,String.class};
            ReflectUtil.invokeNoException(shareClass,
            		Class.forName(shareClass).newInstance(),
                    mShowShare, c,context,title,content,url,imagePath,imageUrl);
		} catch (Exception e) {
			LogUtils.doLog("Exception:" + e.getMessage());
        }
    }
    

}
