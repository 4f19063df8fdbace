/*
 * Declares the two sides of the phone-change screen: the Presenter methods the activity calls with
 * phone numbers and codes, and the View callbacks the activity implements to get each response
 * bean. Send requests are answered with CodeForDownBean and verify requests with TestCodeForDown.
 */
package com.norlemex.estore.module.mine.resetphone;

import com.norlemex.estore.data.bean.CodeForDownBean;
import com.norlemex.estore.data.bean.TestCodeForDown;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface ResetPhoneNumberContract {
    interface View extends IBaseView {
        void sendCodeForDownData(CodeForDownBean data);

        void setTestCodeForDown(TestCodeForDown data);

        void sendCodeForUp(CodeForDownBean data);

        void setTestCodeForUpData(TestCodeForDown data);

    }

    interface Presenter extends IBasePresenter {
        void sendCodeForDown(String phoneNumber);

        void testCodeForDown(String phoneNumber, String code);

        /**
         * Takes both numbers: the current one for the account, the new one for the code.
         */
        void sendCodeForUp(String phoneNumber, String newPhoneNumber);

        /**
         * Verifies the code sent to the new number; the current number is passed as well.
         */
        void testCodeForUp(String phoneNumber, String newPhoneNumber, String code);
    }
}
