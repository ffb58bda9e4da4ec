package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseHomeNewsFragment;

/**
 * 游戏
 */
public class GemeFragment extends BaseHomeNewsFragment {

}
