/*
 * Abstract transaction-manager fragment whose only addition is the widgets presenter. Moxy fills
 * productsWidgetsPresenter through ProductsWidgetsPresenterWrapper$$PresentersBinder, hence the
 * package-private field, and getProductsWidgetsPresenter exposes it to callers outside the
 * package.
 */
package ca.com.melvono.celero.pvt.settings.widgets;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;

import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;

import moxy.presenter.InjectPresenter;

/**
 * Transaction manager that holds the widgets presenter (products and favourites widgets, their
 * stored order and enabled flags) for a Kotlin subclass, which receives its PreLoginWidgetsView
 * callbacks.
 */
public abstract class ProductsWidgetsPresenterWrapper extends NewBaseTransactionManagerFragment implements PreLoginWidgetsView {

    /**
     * Null until Moxy has bound the presenters.
     */
    @InjectPresenter
    PreLoginWidgetsPresenter productsWidgetsPresenter;

    public PreLoginWidgetsPresenter getProductsWidgetsPresenter() {
        return productsWidgetsPresenter;
    }
}
