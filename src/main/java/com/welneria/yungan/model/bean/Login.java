/*
 * Models the login reply as a state plus the user's data, with both levels Parcelable so the
 * logged-in user can be passed between screens. The user's id has no setter, but username, text
 * and src do. An edit can therefore update those three values in the held object while the user's
 * identity stays fixed.
 */
package com.welneria.yungan.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of login.php / pw_login.php; cached under Constants.LOGIN_CACHE while logged in.
 */
public class Login implements Parcelable {
    private int state;
    private DataBean data;

    public Login() {
    }

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Reads state then data, in the order writeToParcel writes them; readParcelable returns null
     * when data was null.
     */
    protected Login(Parcel in) {
        state = in.readInt();
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Login> CREATOR = new Creator<Login>() {
        @Override
        public Login createFromParcel(Parcel in) {
            return new Login(in);
        }

        @Override
        public Login[] newArray(int size) {
            return new Login[size];
        }
    };

    /**
     * BaseActivity gets this part from LoginStateUtils.getLoginState on each resume and passes it
     * to isLogin.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String username;
        private String text;
        private String src;

        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        /**
         * Reads id, username, text and src in the same order writeToParcel uses; any change to one
         * side must be made to the other.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            username = in.readString();
            text = in.readString();
            src = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(username);
            dest.writeString(text);
            dest.writeString(src);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer Login's readParcelable, through DataBean's class loader, to rebuild
         * the user data.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
