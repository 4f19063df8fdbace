package com.norlemex.estore.module.base;

/**
 * Paging state of a list presenter: the page to ask for next and the number of pages there are.
 */
public abstract class ListPresenter implements IListPresenter {
    protected int mCurrentPage = 1;
    protected int mTotalPage = 1;

    /**
     * True once the page just loaded is the last one; otherwise moves on to the next page, which
     * the next load (without refresh) asks for.
     */
    protected boolean isEnd() {
        if (mCurrentPage >= mTotalPage) {
            return true;
        }
        mCurrentPage++;
        return false;
    }

    @Override
    public void refreshData() {
        loadData(true);
    }
}
