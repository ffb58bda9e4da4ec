package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseHomeNewsFragment;

/**
 * 军事
 */
public class MilFragment extends BaseHomeNewsFragment {

}
