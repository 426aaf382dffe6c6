/*
 * Shows a horizontal slider of enhanced marketing messages and hides itself when there are none.
 * onCreateView inflates the layout and at once asks the marketing presenter for messages with type
 * code 201. The success callback copies the items into messageItemsArray and builds the ViewPager,
 * its adapter and the page indicator, while a failure or an empty result hides the whole view.
 * Closing a page removes its message from that same list, which the adapter also holds, then
 * requests that message's details and refreshes the pager. Read-more opens the messages overview
 * page with the message's data.
 */
package ca.com.melvono.celero.newbase.components.enhancedMessages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.pageIndicator.IndefinitePagerIndicator;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.messages.marketingMessages.MarketingMessagesPresenter;
import ca.com.melvono.celero.pvt.messages.marketingMessages.MarketingMessagesRequest;
import ca.com.melvono.celero.pvt.messages.marketingMessages.MarketingMessagesView;
import ca.com.melvono.celero.utils.CollectionUtils;

import com.obledor.android.core.features.constants.MessageListType;
import com.obledor.android.core.features.presenters.messages.MessageDetailsPresenter;
import com.obledor.android.core.features.views.messages.MessageDetailsView;
import com.obledor.android.core.model.input.messages.MessageDetailsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;
import com.obledor.android.core.model.output.messages.MessageListOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;


public class EnhancedMessagesSliderFragment extends NewBaseFragment implements MarketingMessagesView,
        EnhancedMessagesClickInterface,
        MessageDetailsView {

    /**
     * Tag sent with each details request; it comes from the class hash, so every instance in a run
     * uses the same value.
     */
    private static final Integer COMPONENT_TAG = EnhancedMessagesSliderFragment.class.hashCode();
    private static final int ENHANCED_MESSAGE_CODE = 201;
    private RelativeLayout fragmentView;
    private ViewPager viewPager;
    private int messagesListSize;
    private View accountSlider;
    private SuperRelativeLayout loadingView;
    private ArrayList<MessageItem> messageItemsArray;
    private IndefinitePagerIndicator horizontalViewPagerIndicator;

    /**
     * Assigned by the presenter binder, so this field and the one below must not be private.
     */
    @InjectPresenter
    MarketingMessagesPresenter marketingMessagesPresenter;

    @InjectPresenter
    MessageDetailsPresenter messageDetailsPresenter;

    public static EnhancedMessagesSliderFragment newInstance() {
        return new EnhancedMessagesSliderFragment();
    }

    private void getEnhancedMessages() {
        List<Integer> messageTypeIdList = new ArrayList<>();
        messageTypeIdList.add(ENHANCED_MESSAGE_CODE);

        MarketingMessagesRequest marketingMessagesRequest =  new MarketingMessagesRequest(messageTypeIdList);
        marketingMessagesPresenter.getMarketingMessages(marketingMessagesRequest);
    }

    /**
     * Runs only from the success callback, so fragmentView and the indicator already exist; the
     * list passed in becomes the adapter's list as well.
     */
    private void setupSlider(ArrayList<MessageItem> messageItems) {
        viewPager = fragmentView.findViewById(R.id.messages_horizontal_vp);

        messagesListSize = messageItems.size();
        horizontalViewPagerIndicator.setItemCount(messagesListSize);
        horizontalViewPagerIndicator.setVisibility(View.VISIBLE);

        EnhancedMessagesSliderAdapter enhancedMessagesSliderAdapter = new EnhancedMessagesSliderAdapter(
                messageItems,
                this);

        // Forwards scroll and selection events so the indicator follows the current page.
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                horizontalViewPagerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                horizontalViewPagerIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setAdapter(enhancedMessagesSliderAdapter);
        viewPager.setCurrentItem(0, true);

        if (messageItems.size() == 1) {
            viewPager.beginFakeDrag();
        }
    }

    /**
     * Hides the whole fragment view once the last message has been closed.
     */
    private void showOrHideEnhancedViewPager() {
        int visibility = CollectionUtils.isEmpty(messageItemsArray) ? View.GONE : View.VISIBLE;
        fragmentView.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (RelativeLayout) inflater.inflate(R.layout.fragment_enhanced_messages_horizontal_slider, container, false);
        loadingView = fragmentView.findViewById(R.id.loadingView);
        accountSlider = fragmentView.findViewById(R.id.messages_slider);
        horizontalViewPagerIndicator = fragmentView.findViewById(R.id.messages_vp_indicator);
        accountSlider.setVisibility(View.VISIBLE);
        // The fetch starts on each view creation, so a recreated view sends a new request.
        getEnhancedMessages();
        return fragmentView;
    }

    /**
     * Example: with three messages, closing the second leaves two, the indicator count becomes 2,
     * and notifyDataSetChanged rebuilds both remaining pages. Closing the only message skips the
     * indicator update, because a count of zero is never set, and showOrHideEnhancedViewPager then
     * hides the view.
     */
    @Override
    public void onCloseAction(MessageItem messageItem) {

        if (CollectionUtils.isNotEmpty(messageItemsArray)) {
            // Removal relies on MessageItem equality; the adapter sees the change because it holds
            // this same list.
            messageItemsArray.remove(messageItem);
            if (horizontalViewPagerIndicator != null && messageItemsArray.size() > 0) {
                horizontalViewPagerIndicator.setItemCount(messageItemsArray.size());
            }
        }

        MessageDetailsInput messageDetailsRequest = new MessageDetailsInput(COMPONENT_TAG,
                null,
                messageItem.getMessageID());

        // Requests details for the closed message's ID under this component's tag; the details
        // callbacks below do nothing with the result.
        messageDetailsPresenter.getMessageDetails(messageDetailsRequest);
        // viewPager is assigned in setupSlider, which has already run, since close buttons exist
        // only on slider pages.
        viewPager.getAdapter().notifyDataSetChanged();
        showOrHideEnhancedViewPager();
    }

    /**
     * Builds the navigation payload for the overview page: the message's type, ID, creation date
     * and subject, the received tab, and reply and delete both enabled.
     */
    @Override
    public void onReadMoreAction(MessageItem messageItem) {
        HashMap<String, Object> map = new HashMap<>();
        PageData data = new PageData(null, null, null, null, map);

        map.put("SELECTED_TAG", MessageListType.RECEIVED);
        map.put("messageType", messageItem.getMessageTypeID());
        map.put("MessageId", messageItem.getMessageID());
        map.put("Date", messageItem.getCreationDate());
        map.put("messageSubject", messageItem.getSubject());
        map.put("canReply", true);
        map.put("canDelete", true);

        goToPage(ApplicationPageTag.GOTO_OVERVIEW_MESSAGES, null, null, data);
    }

    @Override
    public void onGetMarketingMessagesSuccess(MessageListOutput messageListOutput) {
        hideLoading();
        if (messageListOutput != null) {
            // A non-empty item list and a positive total count are both required; otherwise the
            // fragment view is hidden.
            if (CollectionUtils.isNotEmpty(messageListOutput.getItems()) && messageListOutput.getTotalResults() > 0) {
                // A fresh list is made on each success, so the adapter built from it is new as
                // well.
                messageItemsArray = new ArrayList<>();
                messageItemsArray.addAll(messageListOutput.getItems());

                setupSlider(messageItemsArray);
            } else {
                fragmentView.setVisibility(View.GONE);
            }
        } else {
            fragmentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMarketingMessagesFailed(String message, ErrorObj errorObj) {
        hideLoading();
        fragmentView.setVisibility(View.GONE);
    }

    /**
     * The null check covers calls that arrive before onCreateView has found the loading view.
     */
    @Override
    public void showLoading() {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
            this.loadingView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (this.loadingView != null) {
            this.loadingView.hideLoadingView();
            this.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessageDetailsFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onMessageDetailsSuccess(MessageDetailsOutput messageDetailsOutput) {

    }
}
