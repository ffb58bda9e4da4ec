package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseHomeNewsFragment;

/**
 * 财神
 */
public class CSNFragment extends BaseHomeNewsFragment {

}
