package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush client SDK (not served): told the result of setting tags.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
