package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseVideoContentFragment;

/**
 * 娱乐
 */
public class MusicFragment extends BaseVideoContentFragment {

}
