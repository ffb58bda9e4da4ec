/*
 * Models one page of the feed as the reply state, a data object and a list of entries, all
 * Parcelable so a page can be handed to another component in one piece. Each entry keeps every
 * field, type included, as a String, so callers tell news from ads by comparing text. Parcelling
 * follows the same pattern as the tab list: state as an int, data with writeParcelable, entries as
 * a typed list and seven strings per entry.
 */
package com.welneria.yungan.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of title.php: one page of the news feed (type "0" news, "1"-"4" ads).
 */
public class ListTitleBean implements Parcelable {
    private int state;
    private DataBean data;

    public ListTitleBean() {
    }

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Reads state first as an int, then data, matching writeToParcel; both sides must keep this
     * order.
     */
    protected ListTitleBean(Parcel in) {
        state = in.readInt();
        // The class loader lets readParcelable find DataBean.CREATOR; a page written with null
        // data reads back with null data.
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

    public static final Creator<ListTitleBean> CREATOR = new Creator<ListTitleBean>() {
        @Override
        public ListTitleBean createFromParcel(Parcel in) {
            return new ListTitleBean(in);
        }

        @Override
        public ListTitleBean[] newArray(int size) {
            return new ListTitleBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        private List<TitleBean> title;

        public DataBean() {
        }

        public List<TitleBean> getTitle() {
            return title;
        }

        protected DataBean(Parcel in) {
            // Rebuilt through TitleBean.CREATOR because writeTypedList stores no class names; a
            // null title list is still null after the round trip.
            title = in.createTypedArrayList(TitleBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        public static class TitleBean implements Parcelable {
            private String id;
            private String uid;
            /**
             * Held as text, so callers need a string comparison such as type.equals("0") rather
             * than a numeric one; it is null if the reply leaves it out.
             */
            private String type;
            private String title;
            private String issue;
            private String img;
            private String url;

            public TitleBean() {
            }

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getType() {
                return type;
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
             * Reads the seven strings in the order writeToParcel writes them, id through url; a
             * new field has to be added at the same position in both methods.
             */
            protected TitleBean(Parcel in) {
                id = in.readString();
                uid = in.readString();
                type = in.readString();
                title = in.readString();
                issue = in.readString();
                img = in.readString();
                url = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(uid);
                dest.writeString(type);
                dest.writeString(title);
                dest.writeString(issue);
                dest.writeString(img);
                dest.writeString(url);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * DataBean's createTypedArrayList uses this to rebuild each entry.
             */
            public static final Creator<TitleBean> CREATOR = new Creator<TitleBean>() {
                @Override
                public TitleBean createFromParcel(Parcel in) {
                    return new TitleBean(in);
                }

                @Override
                public TitleBean[] newArray(int size) {
                    return new TitleBean[size];
                }
            };
        }
    }
}
