/*
 * Models the tab list in three nested levels: the reply, a data object and a list of id/name
 * pairs. Every level is Parcelable, so the whole list can be passed between components or saved in
 * a Bundle. The outer object writes its data with writeParcelable, the data object writes the list
 * as a typed list, and each entry writes two strings. Parcelling the outer object therefore walks
 * the whole tree.
 */
package com.welneria.yungan.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of list.php / videos_title.php: the tab categories.
 */
public class HomeTitleBean implements Parcelable {
    private DataBean data;

    public HomeTitleBean() {
    }

    public DataBean getData() {
        return data;
    }

    protected HomeTitleBean(Parcel in) {
        // The class loader lets readParcelable find DataBean's CREATOR; data that was null when
        // written comes back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the outer object through this field when unparcelling.
     */
    public static final Creator<HomeTitleBean> CREATOR = new Creator<HomeTitleBean>() {
        @Override
        public HomeTitleBean createFromParcel(Parcel in) {
            return new HomeTitleBean(in);
        }

        @Override
        public HomeTitleBean[] newArray(int size) {
            return new HomeTitleBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        private List<ListBean> list;

        public DataBean() {
        }

        public List<ListBean> getList() {
            return list;
        }

        protected DataBean(Parcel in) {
            // Matches writeTypedList below; a list that was null when written reads back as null,
            // not as an empty list.
            list = in.createTypedArrayList(ListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The entries are written without their class names, which is why the reader has to
            // name ListBean.CREATOR explicitly.
            dest.writeTypedList(list);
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

        public static class ListBean implements Parcelable {
            private String id;
            private String name;

            public ListBean() {
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Reads id then name, the order writeToParcel uses; changing the order on one side
             * would swap the two values.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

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
