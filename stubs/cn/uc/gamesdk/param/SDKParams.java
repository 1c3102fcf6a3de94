/*
 * Stand-in for the channel SDK's parameter map (see UCGameSdk).
 */
package cn.uc.gamesdk.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
