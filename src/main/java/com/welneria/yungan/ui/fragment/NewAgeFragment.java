package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseVideoContentFragment;

/**
 * 新时代
 */
public class NewAgeFragment extends BaseVideoContentFragment {

}
