package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseVideoContentFragment;

/**
 * 美食
 */
public class CateFragment extends BaseVideoContentFragment {


}
