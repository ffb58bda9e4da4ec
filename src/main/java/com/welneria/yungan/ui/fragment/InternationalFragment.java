package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseHomeNewsFragment;

/**
 * 国际
 */
public class InternationalFragment extends BaseHomeNewsFragment {

}
