/*
 * Builds a fixed list of nineteen TypeBean entries, each pairing an integer id with a Chinese
 * label, with ids running consecutively from 13 to 31 in list order. A new list is created on
 * every call, so a caller may add to or reorder it without affecting later calls.
 */
package com.norlemex.estore.utils;

import com.norlemex.estore.data.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 *手动添加数据
 */
public class AddDataUtils {
    public static List<TypeBean> addType() {
            // Nothing is read from storage or the network, so changing an id or label here changes
            // it for every caller.
            List<TypeBean> typeBeans = new ArrayList<>();
            typeBeans.add(new TypeBean(13, "服饰鞋包"));
            typeBeans.add(new TypeBean(14, "美容护理"));
            typeBeans.add(new TypeBean(15, "母婴用品"));
            typeBeans.add(new TypeBean(16, "3C数码类"));
            typeBeans.add(new TypeBean(17, "运动户外"));
            typeBeans.add(new TypeBean(18, "家装家饰"));
            typeBeans.add(new TypeBean(19, "家居用品"));
            typeBeans.add(new TypeBean(20, "食品保健"));
            typeBeans.add(new TypeBean(21, "珠宝首饰"));
            typeBeans.add(new TypeBean(22, "游戏话费"));
            typeBeans.add(new TypeBean(23, "生活服务"));
            typeBeans.add(new TypeBean(24, "汽车配件"));
            typeBeans.add(new TypeBean(25, "书籍音像"));
            typeBeans.add(new TypeBean(26, "玩乐收藏"));
            typeBeans.add(new TypeBean(27, "万用百搭"));
            typeBeans.add(new TypeBean(28, "其它行业"));
            typeBeans.add(new TypeBean(29, "医疗健康"));
            typeBeans.add(new TypeBean(30, "大家电"));
            typeBeans.add(new TypeBean(31, "淘宝新行业"));
            return typeBeans;
    }
}
