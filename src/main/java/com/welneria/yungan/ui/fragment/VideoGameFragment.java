package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseVideoContentFragment;

/**
 * 游戏
 */
public class VideoGameFragment extends BaseVideoContentFragment {


}
