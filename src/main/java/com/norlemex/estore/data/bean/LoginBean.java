package com.norlemex.estore.data.bean;

/**
 * The logged-in member, as returned by login and register; the app caches it as "user". Login:
 * status 0 ok; 1, -1, -2 wrong user name, password or code. Register: 0 ok; 1 bad phone; 2 wrong
 * code; 3 no phone; 4 phone registered; -1 code expired; -2 failed; -3 no user name; -4 user name
 * taken.
 */
public class LoginBean {

    private int status;
    private int userId;
    private String username;
    private String phone;
    private String realName;
    private String IDCard;
    /**
     * When not null, sent with every request as the markOnly query parameter.
     */
    private String markOnly;

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getMarkOnly() {
        return markOnly;
    }
}
