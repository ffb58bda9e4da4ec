package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseVideoContentFragment;

/**
 * 房产
 */
public class HouseFragment extends BaseVideoContentFragment {

}
