package com.norlemex.util;

/**
 * 公用常量类
 */
public class Constant {
	/** 日期格式yyyyMMddHHmmss */
	public static final String DATE_FORMAT1 = "yyyyMMddHHmmss";
	/** 图片缓存文件夹名称 */
	public static final String IMAGE_CACHE_FOLDER = "images";
}
