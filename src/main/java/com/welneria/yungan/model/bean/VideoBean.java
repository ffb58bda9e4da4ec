/*
 * Holds one page of a video tab, with the entries nested under data.list. Each entry is
 * Parcelable, so a single video can be put into an Intent or Bundle and rebuilt on the other side.
 * Ids, title, issue, image and play url are all strings.
 */
package com.welneria.yungan.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of videos.php: one page of a video tab.
 */
public class VideoBean {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Parcelable {
            private String id;
            private String uid;
            private String title;
            private String issue;
            private String img;
            private String url;

            /**
             * A public no-argument constructor must be written out, because declaring the Parcel
             * constructor removes the default one.
             */
            public ListBean() {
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

            public String getIssue() {
                return issue;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Reads the six strings in exactly the order writeToParcel writes them. Adding or
             * reordering a field means changing both methods together, or values land in the wrong
             * fields.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                uid = in.readString();
                title = in.readString();
                issue = in.readString();
                img = in.readString();
                url = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(uid);
                dest.writeString(title);
                dest.writeString(issue);
                dest.writeString(img);
                dest.writeString(url);
            }

            @Override
            public int describeContents() {
                // Returns zero because the entry holds no file descriptors.
                return 0;
            }

            /**
             * Android looks up this field by name to rebuild entries, so it must stay public
             * static final and be named CREATOR.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
