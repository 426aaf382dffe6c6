package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;

/**
 * Screen contract of the MultiStepLogin requests; loading calls come from BaseView.
 */
public interface MultiStepLoginView extends BaseView {

}
