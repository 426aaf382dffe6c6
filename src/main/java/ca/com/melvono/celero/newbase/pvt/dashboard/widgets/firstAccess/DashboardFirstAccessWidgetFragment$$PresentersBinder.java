/*
 * Tells the Moxy framework which presenter fields DashboardFirstAccessWidgetFragment has and how
 * to fill them. getPresenterFields returns one PresenterField per injected field. Each nested
 * class names its field and creates a fresh presenter in providePresenter. In bind, it writes the
 * presenter Moxy passes back into the fragment. These direct writes depend on the fragment's
 * fields being package-visible and on this class sharing the fragment's package.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.firstAccess;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.productSubscription.ProductListProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// ============ GENERATED FILE ============

public class DashboardFirstAccessWidgetFragment$$PresentersBinder extends PresenterBinder<DashboardFirstAccessWidgetFragment> {
    public DashboardFirstAccessWidgetFragment$$PresentersBinder() {
    }

    public List<PresenterField<? super DashboardFirstAccessWidgetFragment>> getPresenterFields() {
        // The raw list is sized for its two entries: content-group first, then product-list.
        ArrayList presenterFields = new ArrayList(2);
        presenterFields.add(new ContentGroupPresenterBinder());
        presenterFields.add(new ProductListProductsPresenterBinder());
        return presenterFields;
    }

    public class ProductListProductsPresenterBinder extends PresenterField<DashboardFirstAccessWidgetFragment> {
        public ProductListProductsPresenterBinder() {
            super("productListProductsPresenter", null, ProductListProductsPresenter.class);
        }

        public void bind(DashboardFirstAccessWidgetFragment target, MvpPresenter presenter) {
            // This writes straight into the fragment's package-private field, so making that field
            // private would stop this from compiling.
            target.productListProductsPresenter = (ProductListProductsPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(DashboardFirstAccessWidgetFragment target) {
            // The target is never read; each call builds a presenter with its no-argument
            // constructor.
            return new ProductListProductsPresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<DashboardFirstAccessWidgetFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        public void bind(DashboardFirstAccessWidgetFragment target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(DashboardFirstAccessWidgetFragment target) {
            return new ContentGroupPresenter();
        }

    }
}
