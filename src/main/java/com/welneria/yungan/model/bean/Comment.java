/*
 * Models a comment page: the outer object holds the totals and the list, and each entry is
 * Parcelable so a single comment can travel to another screen inside an Intent or Bundle. Only
 * count, res and tp_nub have setters, so a screen can adjust the total and a comment's like flag
 * and like count in place without reloading.
 */
package com.welneria.yungan.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the comment endpoints: one page of comments plus the totals count and rep.
 */
public class Comment {
    private int state;
    private int count;
    private int rep;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public int getCount() {
        return count;
    }

    /**
     * Settable so the shown total can change without refetching the page.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public int getRep() {
        return rep;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment; res "0" = not liked by the asking user, tp_nub = like count.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String username;
        private String time;
        private String text;
        private String src;
        private int rep;
        private String res;
        private String tp_nub;

        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getTime() {
            return time;
        }

        public String getText() {
            return text;
        }

        public String getSrc() {
            return src;
        }

        public int getRep() {
            return rep;
        }

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public String getTp_nub() {
            return tp_nub;
        }

        /**
         * tp_nub is text, so changing the count means parsing and rewriting it; for example, "4"
         * becomes "5".
         */
        public void setTp_nub(String tp_nub) {
            this.tp_nub = tp_nub;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
         * would shift every value, for example putting the username into id.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            username = in.readString();
            time = in.readString();
            text = in.readString();
            src = in.readString();
            rep = in.readInt();
            res = in.readString();
            tp_nub = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(username);
            dest.writeString(time);
            dest.writeString(text);
            dest.writeString(src);
            // rep is the only int and uses writeInt, so its readInt must stay at the same position
            // in the Parcel constructor.
            dest.writeInt(rep);
            dest.writeString(res);
            dest.writeString(tp_nub);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable: Android looks up this field by the name CREATOR when it rebuilds
         * a DataBean from a Parcel.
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
