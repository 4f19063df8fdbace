/*
 * Turns a pushed JSON message into a MessageEntity with the inherited gson, returning null when
 * gson is missing, the text is null or empty, or parsing throws.
 */
package com.norlemex.estore.dao;

import com.norlemex.estore.base.BaseDao;
import com.norlemex.estore.entity.MessageEntity;

/**
 * 推送消息的Dao
 */
public class PushDao extends BaseDao {

    /**
     * 消息push
     */
    public MessageEntity parseMessageEntity(String json) {
        try {
            if (gson != null && json != null && json.length() > 0) {
                return gson.fromJson(json, MessageEntity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
