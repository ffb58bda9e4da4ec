/*
 * Holds short videos with their like state and comment count. Each entry is Parcelable, so it can
 * be handed to another screen and rebuilt there. Unlike the other entries, res and count are ints,
 * and tp_nub, res and count have setters, so a screen can update a like or a count in place
 * without refetching.
 */
package com.welneria.yungan.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of s_videos.php: short videos (res 0 = not liked, count = comments).
 */
public class Wuli {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String id;
        private String uid;
        private String title;
        private String pic;
        private String url;
        private String tp_nub;
        private int res;
        private int count;

        /**
         * A public no-argument constructor is kept because the Parcel constructor below would
         * otherwise be the only one.
         */
        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public String getTp_nub() {
            return tp_nub;
        }

        public void setTp_nub(String tp_nub) {
            this.tp_nub = tp_nub;
        }

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Reads six strings and then two ints, in the order writeToParcel writes them. Any
         * mismatch in order or in type shifts every later field.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            uid = in.readString();
            title = in.readString();
            pic = in.readString();
            url = in.readString();
            tp_nub = in.readString();
            res = in.readInt();
            count = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(uid);
            dest.writeString(title);
            dest.writeString(pic);
            dest.writeString(url);
            dest.writeString(tp_nub);
            // The ints go last, after all the strings, to match the constructor's two readInt
            // calls.
            dest.writeInt(res);
            dest.writeInt(count);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by name when unparcelling, so its name and its public static
         * final modifiers must stay as they are.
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
