/*
 * An HTTP answer: its status code and its body as text.
 */
package com.garlador.common.http;

public class Response {

	private int code;
	private String body;

	public Response(int code, String body) {
		this.code = code;
		this.body = body;
	}

	public int getCode() {
		return code;
	}

	public String getBody() {
		return body;
	}

	/** True for a 2xx status. */
	public boolean isSuccessful() {
		return code >= 200 && code < 300;
	}
}
