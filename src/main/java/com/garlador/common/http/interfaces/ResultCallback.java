/*
 * Result of a platform request whose answer the game reads: the body on err_code 0, else the
 * error.
 */
package com.garlador.common.http.interfaces;

public interface ResultCallback {

	void onSuccess(String result);

	void onError(String error);
}
