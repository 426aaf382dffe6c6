/*
 * Declares the single result callback, setConfigurationsResult, which passes no data.
 */
package com.obledor.android.core.features.views.configurations;

import com.obledor.android.core.features.views.BaseView;

/**
 * Screen contract of the Configurations requests; loading calls come from BaseView.
 */
public interface ConfigurationsView extends BaseView {

    void setConfigurationsResult();
}
