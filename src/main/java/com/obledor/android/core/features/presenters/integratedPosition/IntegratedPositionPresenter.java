/*
 * Presenter that loads a customer's overall integrated position and reshapes it for the view into
 * currency groups of assets and liabilities. A request stores the component tag, shows loading
 * when nothing is pending for that tag and asks a new IntegratedPositionModel to load; the custom
 * variant also stores the product type lists that decide which values count as assets or
 * liabilities. On success the response's groups and values are folded into the shared
 * integratedPositionObject: values are filtered by currency, merged by product type into products
 * with summed totals, then group totals and percentages are computed. The filled object and the
 * raw body go to the view together.
 */
package com.obledor.android.core.features.presenters.integratedPosition;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionGroupObject;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionObject;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionProductObject;
import com.obledor.android.core.features.views.integratedPosition.IntegratedPositionView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.integratedPosition.IntegratedPositionCustomInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.integratedPosition.GroupObj;
import com.obledor.android.core.model.network.objects.integratedPosition.Value;
import com.obledor.android.core.model.network.response.integratedPosition.ResponseIntegratedPosition;
import com.obledor.android.core.model.output.integratedPosition.IntegratedPositionOutput;

import core.IntegratedPositionModel;

import app.network.api.AppResources;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class IntegratedPositionPresenter<T extends IntegratedPositionView> extends BasePresenter<T> implements IntegratedPositionModel.IntegratedPositionCallback {
    private static final String TAG = "IntegratedPositionPresenter";

    /**
     * Tag of the latest request, read by the callbacks to decide whether loading may be hidden.
     */
    private Integer componentTag;
    /**
     * Replaced by a new model on each load request.
     */
    private IntegratedPositionModel integratedPositionModel;
    /**
     * Created once and reused; each successful response replaces its currency groups.
     */
    private IntegratedPositionObject integratedPositionObject = new IntegratedPositionObject();

    /**
     * When null, the built-in type codes below are used; once set by a custom request, these lists
     * stay in effect for later plain requests as well, since only the custom path assigns them.
     */
    private List<Integer> assetsProductsTypeList = null;
    private List<Integer> liabilitiesProductsTypeList = null;

    public IntegratedPositionPresenter() {
    }

    /**
     * Builds the asset products of one currency: a value is kept when its currency matches and its
     * type is in the asset types, and values sharing a type merge into one product whose total is
     * their sum. For example two type 1 values of 100 and 50 in the same currency give one product
     * with total 150 and both values as items.
     */
    private List<IntegratedPositionProductObject> createAssetsForGroup(List<Value> values, String currency) {
        List<IntegratedPositionProductObject> products = new ArrayList<>();

        for (Value val : values) {
            if (val.getCurrency().equals(currency)) {
                // Without a custom list, only the fixed asset type codes are accepted.
                if (assetsProductsTypeList == null) {
                    if (val.getType() == 1 || val.getType() == 3 || val.getType() == 21) {
                        int position = getTypePositionOnArray(val.getType(), products);

                        if (position == -1) {
                            IntegratedPositionProductObject product = new IntegratedPositionProductObject();
                            product.setProductType(val.getType());
                            product.setTotalValue(val.getValue());
                            product.getItems().add(val);
                            products.add(product);
                        } else {
                            // An existing product of this type already holds a total, so the value
                            // is added to it and appended to its items.
                            BigDecimal total = products.get(position).getTotalValue();
                            products.get(position).setTotalValue(total.add(val.getValue()));
                            products.get(position).getItems().add(val);
                        }

                    }
                } else {
                    // With a custom list, the value's type is checked against each listed type in
                    // turn.
                    for (int i : assetsProductsTypeList) {
                        if (val.getType() == i) {
                            int position = getTypePositionOnArray(val.getType(), products);

                            if (position == -1) {
                                IntegratedPositionProductObject product = new IntegratedPositionProductObject();
                                product.setProductType(val.getType());
                                product.setTotalValue(val.getValue());
                                product.getItems().add(val);
                                products.add(product);
                            } else {
                                BigDecimal total = products.get(position).getTotalValue();
                                products.get(position).setTotalValue(total.add(val.getValue()));
                                products.get(position).getItems().add(val);
                            }

                        }
                    }
                }
            }
        }

        return products;
    }

    /**
     * Same grouping as the asset builder, but with the liability type codes or the custom
     * liability list.
     */
    private List<IntegratedPositionProductObject> createLiabilitiesForGroup(List<Value> values, String currency) {
        List<IntegratedPositionProductObject> products = new ArrayList<>();

        for (Value val : values) {
            if (val.getCurrency().equals(currency)) {
                if (liabilitiesProductsTypeList == null) {
                    if (val.getType() == 2 || val.getType() == 5 || val.getType() == 6 || val.getType() == 12 || val.getType() == 23 || val.getType() == 22) {
                        int position = getTypePositionOnArray(val.getType(), products);

                        if (position == -1) {
                            IntegratedPositionProductObject product = new IntegratedPositionProductObject();
                            product.setProductType(val.getType());
                            product.setTotalValue(val.getValue());
                            product.getItems().add(val);
                            products.add(product);
                        } else {
                            BigDecimal total = products.get(position).getTotalValue();
                            products.get(position).setTotalValue(total.add(val.getValue()));
                            products.get(position).getItems().add(val);
                        }

                    }
                } else {
                    for (int i : liabilitiesProductsTypeList) {
                        if (val.getType() == i) {
                            int position = getTypePositionOnArray(val.getType(), products);

                            if (position == -1) {
                                IntegratedPositionProductObject product = new IntegratedPositionProductObject();
                                product.setProductType(val.getType());
                                product.setTotalValue(val.getValue());
                                product.getItems().add(val);
                                products.add(product);
                            } else {
                                BigDecimal total = products.get(position).getTotalValue();
                                products.get(position).setTotalValue(total.add(val.getValue()));
                                products.get(position).getItems().add(val);
                            }

                        }
                    }
                }
            }
        }

        return products;
    }

    /**
     * Rewrites the shared integratedPositionObject from the response: holder name and default
     * currency are copied, then one group object is built per response group, each drawing its
     * products from the full value list filtered by that group's currency.
     */
    private void getIntegratedPositionParsed(ResponseIntegratedPosition response) {
        List<GroupObj> list = response.getResult().getGroups();
        List<Value> values = response.getResult().getValues();

        integratedPositionObject.setFirstHolderName(response.getResult().getFirstHolderName());
        integratedPositionObject.setDefaultCurrency(response.getResult().getDefaultCurrency());
        // Groups from an earlier response are cleared first so they do not pile up on the reused
        // object.
        integratedPositionObject.getCurrencyGroups().clear();

        for (GroupObj group : list) {
            IntegratedPositionGroupObject integratedPositionGroupObject = new IntegratedPositionGroupObject();

            integratedPositionGroupObject.setCurrency(group.getCurrency());

            // compareTo is used so zeros of any scale, such as 0.00, count as zero. When the
            // response reports both totals as zero, products are still built but every group total
            // and percentage is set to zero, and product percentages are left unset.
            if (group.getTotalLiabilities().compareTo(BigDecimal.ZERO) == 0 & group.getTotalAssets().compareTo(BigDecimal.ZERO) == 0) {
                integratedPositionGroupObject.setAssets(createAssetsForGroup(values, group.getCurrency()));
                integratedPositionGroupObject.setLiabilities(createLiabilitiesForGroup(values, group.getCurrency()));
                integratedPositionGroupObject.setTotalAssetsValue(BigDecimal.ZERO);
                integratedPositionGroupObject.setTotalLiabilitiesValue(BigDecimal.ZERO);
                integratedPositionGroupObject.setTotalValue(BigDecimal.ZERO);
                integratedPositionGroupObject.setTotalLiabilitiesPercentage(BigDecimal.ZERO);
                integratedPositionGroupObject.setTotalAssetsPercentage(BigDecimal.ZERO);
            } else {

                integratedPositionGroupObject.setAssets(createAssetsForGroup(values, group.getCurrency()));
                integratedPositionGroupObject.setLiabilities(createLiabilitiesForGroup(values, group.getCurrency()));
                integratedPositionGroupObject.setTotalAssetsValue(getTotalByGroup(integratedPositionGroupObject.getAssets()));
                integratedPositionGroupObject.setTotalLiabilitiesValue(getTotalByGroup(integratedPositionGroupObject.getLiabilities()));

                // The absolute value of liabilities is subtracted, so the net works whether
                // liabilities arrive signed or not: assets 300 and liabilities -100 give 200.
                integratedPositionGroupObject.setTotalValue(integratedPositionGroupObject.getTotalAssetsValue().subtract(integratedPositionGroupObject.getTotalLiabilitiesValue().abs()));

                // The sum of both sides' sizes is the base for every percentage; for assets 300
                // and liabilities -100 it is 400.
                BigDecimal sumAux = integratedPositionGroupObject.getTotalAssetsValue().add(integratedPositionGroupObject.getTotalLiabilitiesValue().abs());
                // A zero base would make the division throw, so both percentages are set to zero
                // and products get none.
                if (sumAux.compareTo(BigDecimal.ZERO) == 0) {
                    integratedPositionGroupObject.setTotalAssetsPercentage(BigDecimal.ZERO);
                    integratedPositionGroupObject.setTotalLiabilitiesPercentage(BigDecimal.ZERO);
                } else {
                    // Division keeps six decimals with half-up rounding before scaling to percent:
                    // 300 / 400 gives 75.000000 for assets and -100 / 400 gives 25.000000 for
                    // liabilities after abs.
                    integratedPositionGroupObject.setTotalAssetsPercentage(integratedPositionGroupObject.getTotalAssetsValue().divide(sumAux, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));
                    integratedPositionGroupObject.setTotalLiabilitiesPercentage(integratedPositionGroupObject.getTotalLiabilitiesValue().divide(sumAux, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));

                    // Each side's products are measured against the same base, while their items
                    // are measured against that side's total.
                    setPercentageValueForProduct(integratedPositionGroupObject.getAssets(), sumAux, integratedPositionGroupObject.getTotalAssetsValue());
                    setPercentageValueForProduct(integratedPositionGroupObject.getLiabilities(), sumAux, integratedPositionGroupObject.getTotalLiabilitiesValue());
                }

            }

            integratedPositionObject.getCurrencyGroups().add(integratedPositionGroupObject);
        }
    }

    /**
     * Sums the totals of the given products; an empty list gives zero.
     */
    private BigDecimal getTotalByGroup(List<IntegratedPositionProductObject> productObjects) {
        BigDecimal total = BigDecimal.ZERO;

        for (IntegratedPositionProductObject productObject : productObjects) {
            total = total.add(productObject.getTotalValue());
        }

        return total;
    }

    /**
     * Linear search returning the index of the first product whose type matches, or -1 when none
     * does, which tells the callers to create a new product.
     */
    private int getTypePositionOnArray(Integer type, List<IntegratedPositionProductObject> products) {
        if (products == null && products.isEmpty()) return -1;

        for (IntegratedPositionProductObject product : products) {
            if (product.getProductType() == type) {
                return products.indexOf(product);
            }
        }

        return -1;
    }

    /**
     * Gives each item two shares in percent: against its product's total, and against the total of
     * its side of the group.
     */
    private void setPercentageValueForItem(List<Value> values, BigDecimal totalValue, BigDecimal divisor) {

        for (Value val : values) {
            // A zero product total makes the division throw ArithmeticException, which is turned
            // into a zero share; for an item of 50 in a product of 200 the share is 25.000000.
            try {
                val.setTotalValuePercentageFromParent(val.getValue().divide(totalValue, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));
            } catch (ArithmeticException e) {
                val.setTotalValuePercentageFromParent(new BigDecimal(0));
            }
            // Same guard for the side total; an item of 50 against an asset side of 300 gives
            // 16.666700.
            try {
                val.setTotalValuePercentageFromGroup(val.getValue().divide(divisor, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));
            } catch (ArithmeticException e) {
                val.setTotalValuePercentageFromGroup(new BigDecimal(0));
            }
        }

    }

    /**
     * Sets each product's share of the group base, then has its items' shares computed from the
     * product total and the side total, both taken as absolute values.
     */
    private void setPercentageValueForProduct(List<IntegratedPositionProductObject> products, BigDecimal totalGroup, BigDecimal totalProductValue) {

        for (IntegratedPositionProductObject product : products) {
            // The base is never zero here, since the caller only reaches this when it is not; a
            // product of 150 in a base of 400 gives 37.500000.
            product.setTotalValuePercentage(product.getTotalValue().divide(totalGroup, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));

            setPercentageValueForItem(product.getItems(), product.getTotalValue().abs(), totalProductValue.abs());
        }

    }

    /**
     * Asks NetworkService to drop the cached response stored under the overall integrated position
     * path.
     */
    public void cleanCacheOverallIntegratedPosition() {
        NetworkService.cleanResponseFromCache("private/customer/overallIntegratedPosition");
    }

    /**
     * Loads with whatever type lists are already stored; a null input fails through the view with
     * a fixed error code and no request is made.
     */
    public void getOverallIntegratedPosition(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetIntegratedPositionFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        integratedPositionModel = new IntegratedPositionModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();


        integratedPositionModel.loadIntegratedPosition(input);
    }

    public void getOverallIntegratedPositionCustom(IntegratedPositionCustomInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetIntegratedPositionFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        integratedPositionModel = new IntegratedPositionModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The lists are stored before the load starts so they are in place when the success
        // callback parses the response.
        assetsProductsTypeList = input.getAssetsProductsTypeList();
        liabilitiesProductsTypeList = input.getLiabilitiesProductsTypeList();

        integratedPositionModel.loadIntegratedPosition(input);
    }

    @Override
    public void onGetIntegratedPositionFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetIntegratedPositionFailed(message, errorObj);
    }

    @Override
    public void onGetIntegratedPositionSuccess(Response<ResponseIntegratedPosition> output) {
        // Loading is hidden first, under the same pending-task check used when it was shown.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        IntegratedPositionOutput integratedPositionOutput = null;

        if (output != null && output.body() != null) {
            // Parsing fills the shared integratedPositionObject, so the output built next refers
            // to that object rather than a copy of it.
            getIntegratedPositionParsed(output.body());
            integratedPositionOutput = new IntegratedPositionOutput(output.body().getError(), output.body().getStatus(), output.body().getResult().getExtendedProperties(), output.body().getHeaders(), integratedPositionObject, output.body());

            getViewState().onGetIntegratedPositionSuccess(integratedPositionOutput);
        }else{
            // With no response or body the view still receives the success callback, with a null
            // output.
            getViewState().onGetIntegratedPositionSuccess(integratedPositionOutput);
        }
    }


}
