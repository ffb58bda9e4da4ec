/*
 * Subclass adding no members, so BaseVideoContentFragment supplies all its behavior.
 */
package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseVideoContentFragment;

public class TelevisionFragment extends BaseVideoContentFragment {
}
