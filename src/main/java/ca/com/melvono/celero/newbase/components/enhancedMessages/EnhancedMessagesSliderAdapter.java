/*
 * Turns a list of messages into ViewPager pages, each a WebView showing the message's HTML body
 * with close and read-more buttons. instantiateItem builds a page and wires its buttons to the
 * click interface with that page's message, destroyItem removes the page, and the page view itself
 * is the key object ViewPager tracks. The list is held by reference, so the owner can remove items
 * and then call notifyDataSetChanged to change the page count.
 */
package ca.com.melvono.celero.newbase.components.enhancedMessages;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.objects.messages.MessageItem;

import java.util.ArrayList;

public class EnhancedMessagesSliderAdapter extends PagerAdapter {

    private final EnhancedMessagesClickInterface enhancedMessagesClickInterface;
    private ArrayList<MessageItem> messagesList;

    public EnhancedMessagesSliderAdapter(ArrayList<MessageItem> messagesList, EnhancedMessagesClickInterface
            enhancedMessagesClickInterface) {
        this.messagesList = messagesList;
        this.enhancedMessagesClickInterface = enhancedMessagesClickInterface;
    }

    /**
     * Each lambda captures this page's own message, so a tap reports the message shown on that
     * page rather than whatever position is current.
     */
    private void setListeners(final ViewGroup itemView, final MessageItem messageItem) {
        ImageView closeIcon;
        Button readMore;
        closeIcon = itemView.findViewById(R.id.close_icon);
        readMore = itemView.findViewById(R.id.read_more);

        closeIcon.setOnClickListener(v -> enhancedMessagesClickInterface.onCloseAction(messageItem));
        readMore.setOnClickListener(v -> enhancedMessagesClickInterface.onReadMoreAction(messageItem));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return messagesList.size();
    }

    /**
     * Returning POSITION_NONE makes each notifyDataSetChanged destroy and rebuild every page, so
     * the page of a removed message does not linger.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup itemView;
        WebView webView;
        itemView = (ViewGroup) LayoutInflater
                .from(MobileApplicationClass.getInstance().getTopActivity())
                .inflate(R.layout.adapter_horizontal_enhanced_message_slider,
                        container,
                        false);

        MessageItem messageItem = messagesList.get(position);

        webView = itemView.findViewById(R.id.webView);
        webView.setBackgroundColor(container.getResources().getColor(R.color.white));
        // The body is loaded as UTF-8 HTML with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, messageItem.getMessage(),  "text/html; charset=utf-8",  "UTF-8", null);

        setListeners(itemView, messageItem);

        // The page was inflated with attachToRoot false, so it has to be added here; destroyItem
        // removes the same view later.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
