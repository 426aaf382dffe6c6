/*
 * Fetches three card-related lists, credit cards, card cancellation reasons and card payment
 * options, each reported to its own listener. Each constructor fills exactly one listener field.
 * The three request methods share one shape: a callback bound to this model, an empty request
 * holding only extended properties, and headers from the input's custom extra headers. In each,
 * the Retrofit call is created inside the network service callback and passed to executeTask under
 * the input's component tag, and every one of them passes true to the service factory.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cardCancellation.ResponseCardCancellationReasons;
import com.obledor.android.core.model.network.response.cardPaymentOptions.ResponseCardPaymentOptions;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import java.util.HashMap;

/**
 * Cards model.
 */
public final class CardsModel extends BaseModel {

    /**
     * Only one of these three fields is set per instance, by whichever constructor was used. The
     * other two stay null unless assigned, as they are public and non-final.
     */
    public CreditCardsListener creditCardsListener;
    public CardCancellationReasonsListener cancellationReasonsListener;
    public CardPaymentOptionsListener cardPaymentOptionsListener;

    /**
     * Card cancellation reasons model initialization.
     *
     * @param cardCancellationReasonsListener The card cancellation reasons listener
     */
    public CardsModel(CardCancellationReasonsListener cardCancellationReasonsListener) {
        this.cancellationReasonsListener = cardCancellationReasonsListener;
    }

    /**
     * Card payment options model initialization.
     *
     * @param cardPaymentOptionsListener The payment options listener
     */
    public CardsModel(CardPaymentOptionsListener cardPaymentOptionsListener) {
        this.cardPaymentOptionsListener = cardPaymentOptionsListener;
    }

    /**
     * Credit cards model initialization.
     *
     * @param listener The listener
     */
    public CardsModel(CreditCardsListener listener) {
        this.creditCardsListener = listener;
    }

    /**
     * Get card cancellation reasons.
     *
     * @param generalInput The general input
     */
    public void getCancellationReasons(BaseInput generalInput) {
        // The callback receives this model, which holds the listener fields.
        BaseModelInterface<ResponseCardCancellationReasons> callback = new CardCancellationReasonsCallback(this);

        // None of these lookups takes parameters, so the body carries only the extended
        // properties.
        RequestEmpty request = new RequestEmpty(generalInput.getExtendedProperties());

        HashMap<String, String> headers = mergeMaps(null, generalInput.getCustomExtraHeaders());

        // The flag is true here, as in the other two requests of this class.
        NetworkService.getInstance().createWithCallback(headers, true, service -> {

            retrofit2.Call<ResponseCardCancellationReasons> call = service.fetchCardCancellationReasons(request);

            executeTask(generalInput.getComponentTag(), call, callback);
        });
    }

    /**
     * Get credit cards.
     *
     * @param percentageInput The card list input
     */
    public void getCreditCards(CardListInput percentageInput) {
        // Only the extended properties, custom extra headers and component tag are read from this
        // input, the same fields the other two methods read from a BaseInput.
        BaseModelInterface<ResponseGenericCards> callback = new CreditCardsCallback(this);

        RequestEmpty request = new RequestEmpty(percentageInput.getExtendedProperties());

        HashMap<String, String> headers = mergeMaps(null, percentageInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers, true, service -> {

            retrofit2.Call<ResponseGenericCards> call = service.fetchCreditCards(request);

            executeTask(percentageInput.getComponentTag(), call, callback);
        });
    }

    /**
     * Get card payment options.
     *
     * @param generalInput The general input
     */
    public void getPaymentOptions(BaseInput generalInput) {

        // Same flow as the cancellation reasons request; only the endpoint, response type and
        // callback class differ.
        BaseModelInterface<ResponseCardPaymentOptions> callback = new CardPaymentOptionsCallback(this);

        RequestEmpty request = new RequestEmpty(generalInput.getExtendedProperties());

        HashMap<String, String> headers = mergeMaps(null, generalInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers, true, service -> {

            retrofit2.Call<ResponseCardPaymentOptions> call = service.fetchCardPaymentOptions(request);

            executeTask(generalInput.getComponentTag(), call, callback);
        });
    }

    /**
     * Cards.
     *
     */
    public interface CreditCardsListener {
        void onCreditCardsSuccess(retrofit2.Response<ResponseGenericCards> response);

        void onCreditCardsFailed(String message, ErrorObj errorObj);
    }

    /**
     * The cards payment methods.
     *
     */
    public interface CardPaymentOptionsListener {
        void onCardPaymentOptionsSuccess(retrofit2.Response<ResponseCardPaymentOptions> response);

        void onCardPaymentOptionsFailed(String message, ErrorObj errorObj);
    }

    /**
     * Card cancellations.
     *
     */
    public interface CardCancellationReasonsListener {
        void onCardCancellationReasonsSuccess(retrofit2.Response<ResponseCardCancellationReasons> response);

        void onCardCancellationReasonsFailed(String message, ErrorObj errorObj);
    }
}
