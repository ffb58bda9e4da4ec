/*
 * Subclass adding no members, so BaseHomeNewsFragment supplies all its behavior.
 */
package com.welneria.yungan.ui.fragment;

import com.welneria.yungan.base.BaseHomeNewsFragment;

public class SocietyFragment extends BaseHomeNewsFragment {
}
