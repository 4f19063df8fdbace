/*
 * Callbacks a list screen offers for filling its adapter (new, appended, inserted or replaced
 * items), refreshing it, and ending, failing or erroring a page load.
 */
package com.norlemex.estore.module.base;

import java.util.List;

public interface IListView extends IBaseView {

    void setNewData(List datas);

    void addData(Object data);

    void addData(int position, Object data);

    void addData(List datas);

    void addData(int position, List datas);

    void replaceData(List datas);

    void notifyDataSetChanged();

    void loadComplete();

    void loadEnd();

    void loadEnd(boolean hasMore);

    void loadError();

    void loadFailed();

}
