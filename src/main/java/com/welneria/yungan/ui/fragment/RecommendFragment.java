package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseHomeNewsFragment;

/**
 * 推荐
 */
public class RecommendFragment extends BaseHomeNewsFragment {

}
