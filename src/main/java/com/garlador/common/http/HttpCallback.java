/*
 * Result of one request made through PlatformOperate, called on the main thread.
 */
package com.garlador.common.http;

public interface HttpCallback {

	/** The request could not be made or its answer not read. */
	void onError(Throwable throwable);

	/** The server answered, with any HTTP status. */
	void onComplete(Response response);
}
