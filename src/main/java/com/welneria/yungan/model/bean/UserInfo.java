/*
 * Holds the user's profile, which callers read from the first element of data. All fields are
 * strings, and sex "0" means 男. Phone has the only setter, so it is the one field a caller can
 * change on the parsed object.
 */
package com.welneria.yungan.model.bean;

import java.util.List;

/**
 * Reply of user.php / update_user.php: the profile in data[0] (sex "0" = 男).
 */
public class UserInfo {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String phone;
        private String sex;
        private String src;
        private String username;
        private String text;
        private String birthday;
        private String address;

        public String getPhone() {
            return phone;
        }

        /**
         * This is the only mutator in the bean; any other profile change needs a fresh reply.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSex() {
            return sex;
        }

        public String getSrc() {
            return src;
        }

        public String getUsername() {
            return username;
        }

        public String getText() {
            return text;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }
    }
}
