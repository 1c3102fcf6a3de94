/*
 * The share plugin that lxSharePlugin reaches by reflection: showShare opens Android's share
 * chooser with the given texts.
 */
package com.garlador.sharesdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class lxxdShares {

	private String appKey;
	private String appSecret;

	public void init(String appKey, String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	/**
	 * Shares title as the subject, and content, url, imagePath and imageUrl, those that are not
	 * empty, one a line, as the text.
	 */
	public void showShare(Context context, String title, String content, String url, String imagePath, String imageUrl) {
		List<String> lines = new ArrayList<String>();
		for (String text : new String[]{content, url, imagePath, imageUrl}) {
			if (!TextUtils.isEmpty(text)) {
				lines.add(text);
			}
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", lines));
		context.startActivity(Intent.createChooser(send, title));
	}
}
