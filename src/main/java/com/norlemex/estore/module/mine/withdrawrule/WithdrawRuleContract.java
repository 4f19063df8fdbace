/*
 * Declares empty view and presenter roles for the withdraw-rule screen, adding nothing to the base
 * interfaces.
 */
package com.norlemex.estore.module.mine.withdrawrule;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface WithdrawRuleContract {
    interface View extends IBaseView{
      
    }

    interface Presenter extends IBasePresenter {
        
    }
}
