package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseHomeNewsFragment;

/**
 * 消闲
 */
public class PastimeFragment extends BaseHomeNewsFragment {

}
