/*
 * A video content page that adds nothing to BaseVideoContentFragment.
 */
package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseVideoContentFragment;

public class CommunityFragment extends BaseVideoContentFragment {

}
