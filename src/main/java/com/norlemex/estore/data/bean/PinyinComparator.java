/*
 * Orders BankBean entries with a letter pinyin initial before all others, letters by full pinyin,
 * and treats non-letter initials as equal.
 */
package com.norlemex.estore.data.bean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<BankBean> {
    @Override
    public int compare(BankBean o1, BankBean o2) {
        //按照名字排序
        return sort(o1, o2);
    }

    private  int sort(BankBean str1, BankBean str2) {
        // An empty first pinyin makes charAt(0) throw; e.g. initials b and # return -1, so b sorts
        // first.
        char ch1 = str1.getFirstPinYin().toUpperCase().charAt(0);
        char ch2 = str2.getFirstPinYin().toUpperCase().charAt(0);
        //排序规则 是字母在前
        if (ch1 >= 'A' && ch1 <= 'Z') {//如果是字母
            if (ch2 >= 'A' && ch2 <= 'Z') {//同为字母
                return str1.getPinYin().compareTo(str2.getPinYin());//同为字母顺序排，根据拼音全拼比较
            } else {
                return -1;
            }
        } else if (ch2 >= 'A' && ch2 <= 'Z') {//第二个是字母 那么第一个为特殊字符 第一个大
            return 1;
        } else {//都是特殊字符
            return 0;
        }
    }
}
