/*
 * Finds the channel id in the installed package by scanning its zip entries for the first one
 * whose name starts with META-INF/channel_ and returning the rest of that name.
 */
package com.fentenix.apk.channel;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 从安装包读取渠道号：渠道包在 META-INF 下放一个名为 channel_<渠道号> 的空文件
 */
public class ApkChannelReader {

	private static final String PREFIX = "META-INF/channel_";

	public static String read(Context context) {
		String apk = context.getApplicationInfo().sourceDir;
		if (apk == null) {
			return null;
		}
		// try-with-resources closes the zip on every path; a read error yields null, the same as a
		// package with no matching entry.
		try (ZipFile zip = new ZipFile(apk)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				String name = entries.nextElement().getName();
				if (name.startsWith(PREFIX)) {
					// For an entry named META-INF/channel_abc this returns "abc"; an entry named
					// just the prefix gives an empty string.
					return name.substring(PREFIX.length());
				}
			}
		} catch (IOException e) {
			return null;
		}
		return null;
	}
}
