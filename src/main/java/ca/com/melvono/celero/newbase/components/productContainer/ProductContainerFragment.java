/*
 * Fragment that inflates the generic products parent layout and casts the inherited pageArgs to
 * ProductContainerPageArgs, keeping both in fields. It implements ProductChooserInterface.
 */
package ca.com.melvono.celero.newbase.components.productContainer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;

public class ProductContainerFragment extends NewBaseFragment implements ProductChooserInterface {

    private View rootView;
    private NewBaseFragment selectedFragment;
    private ProductContainerPageArgs containerPageArgs;

    @Override
    public void onProductSelected(Object productInfo) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_generic_products_parent, container, false);
        // The cast throws ClassCastException if pageArgs holds another type; a null pageArgs casts
        // to null.
        containerPageArgs = (ProductContainerPageArgs) this.pageArgs;

        return rootView;
    }
}
