/*
 * Video content fragment that takes all of its behaviour from BaseVideoContentFragment.
 */
package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseVideoContentFragment;

public class VideoContentFragment extends BaseVideoContentFragment{

}
