/*
 * Stand-in for the channel SDK's exception of that name (see UCGameSdk).
 */
package cn.uc.gamesdk.exception;

public class AliNotInitException extends Exception {
}
