/*
 * Serializable response wrapper holding a status code and a raw pagination JsonObject, filled by
 * Gson in BaseDao.parseBaseEntity.
 */
package com.norlemex.estore.base;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class BaseEntity implements Serializable {

	private JsonObject pagination;
	public JsonObject getPagination() {
		return pagination;
	}
	public void setPagination(JsonObject pagination) {
		this.pagination = pagination;
	}

	@Override
	public String toString() {
		return "BaseEntity{" +
				"pagination=" + pagination +
				", status=" + status +
				'}';
	}

	/**
	 * 请求网络状态
	 */
	private int status = -1;
	/**
	 * Gives -1 when the status was never set, for example JSON without a status field, since Gson
	 * uses the no-argument constructor.
	 */
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	public BaseEntity(){

	}

	public BaseEntity(int status){
		this.status = status;
	}
}
