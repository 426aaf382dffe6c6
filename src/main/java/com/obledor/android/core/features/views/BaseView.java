/*
 * Declares the loading pair that every presenter-driven screen inherits; the generated states
 * below queue both calls under OneExecutionStateStrategy, matching the interface annotation.
 */
package com.obledor.android.core.features.views;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Base contract of every screen driven by a presenter: the loading calls shared by all of them.
 * Each command runs once and is not replayed when the view attaches again.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface BaseView extends MvpView {
    void showLoading();

    void hideLoading();
}
