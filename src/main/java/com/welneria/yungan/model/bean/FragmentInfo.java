/*
 * Pairs a tab title with the class of its fragment; storing the class instead of an instance means
 * no fragment exists until something instantiates it.
 */
package com.welneria.yungan.model.bean;

/**
 * A tab page: its title and the fragment class to instantiate.
 */
public class FragmentInfo {
    private String title;
    private Class<?> fragment;

    public FragmentInfo(String title, Class<?> fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public Class<?> getFragment() {
        return fragment;
    }
}
