/*
 * Shows a dismissible banner fragment with a title and an HTML description that toggles between a
 * two-line preview and the full text. newInstance stores the title and description in the
 * arguments bundle. onCreateView reads them back, inflates the layout, then runs createUI and
 * setListeners in that order. A layout listener decides whether the show-more button appears. Taps
 * on the close button go to the ITopBanner callback, and taps on show-more flip the extended flag.
 */
package ca.com.melvono.celero.components.topBanner

import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ca.com.melvono.celero.R
import ca.com.melvono.celero.utils.FormatterUtils

class TopBanner(val listener: ITopBanner) : Fragment() {

    private lateinit var view: View

    private var bannerTitleText: String? = null
    private var bannerDescriptionText: String? = null

    private var extendButton: TextView? = null
    private var closeButton: ImageView? = null
    private var descriptionTextView: TextView? = null

    /**
     * False means collapsed; each show-more tap flips it, and the new value picks which branch of
     * the click handler runs.
     */
    private var extended = false

    private val MIN_LINES = 2

    companion object {
        private const val BANNER_TITLE = "banner_title"
        private const val BANNER_DESCRIPTION = "banner_description"

        fun newInstance(
            title: String,
            description: String,
            listener: ITopBanner
        ): TopBanner {
            val fragment = TopBanner(listener)
            fragment.arguments = bundleOf(
                BANNER_TITLE to title,
                BANNER_DESCRIPTION to description
            )
            return fragment
        }
    }

    /**
     * Creates the UI elements of the fragment.
     */
    private fun createUI() {
        // Set title
        view.findViewById<TextView>(R.id.banner_title)?.text = bannerTitleText

        extendButton = view.findViewById(R.id.btn_show_more)
        closeButton = view.findViewById(R.id.close_banner)
        descriptionTextView = view.findViewById(R.id.description_banner)

        // Description text: show the extend button only when the text does not fit
        descriptionTextView?.viewTreeObserver?.addOnGlobalLayoutListener {
            descriptionTextView?.layout?.let { layout ->
                val lines = layout.lineCount
                when {
                    // With links, visibility depends on line count alone: three laid-out lines
                    // exceed MIN_LINES of 2 and show the button, while two lines hide it.
                    FormatterUtils.hasLinksInString(descriptionTextView?.text) ->
                        extendButton?.let { if (lines > MIN_LINES) it.visibility = View.VISIBLE else it.visibility = View.GONE }
                    // A positive ellipsis count on the last laid-out line means the text was cut
                    // off, so the button is shown.
                    layout.getEllipsisCount(lines - 1) > 0 -> extendButton?.visibility = View.VISIBLE
                    // Once expanded, the text is no longer ellipsized, so this early return keeps
                    // the button visible instead of falling through to hide it.
                    extendButton?.text == activity?.getString(R.string.login_see_less_banner) -> return@addOnGlobalLayoutListener
                    else -> extendButton?.visibility = View.GONE
                }
            }
        }

        descriptionTextView?.apply {
            text = FormatterUtils.getHTMLText(bannerDescriptionText)
            // Links in a TextView respond to taps only with a movement method, so
            // LinkMovementMethod is set only when the converted text contains links.
            movementMethod = if (FormatterUtils.hasLinksInString(descriptionTextView?.text)) LinkMovementMethod.getInstance()
            else null
        }

    }

    // Only close button and show more button have listeners
    private fun setListeners() {
        closeButton?.setOnClickListener {
            listener.closeBanner()
        }
        extendButton?.setOnClickListener {
            extended = !extended
            if (extended) {
                // Expanded: show the whole description
                extendButton?.apply {
                    text = activity?.getString(R.string.login_see_less_banner)
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                }

                descriptionTextView?.apply {
                    text = this.text
                    maxLines = Int.MAX_VALUE
                }
            } else {
                // Collapsed: limit the description to MIN_LINES
                extendButton?.apply {
                    text = activity?.getString(R.string.login_see_more_banner)
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                }

                descriptionTextView?.apply {
                    text = this.text
                    maxLines = MIN_LINES
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = inflater.inflate(R.layout.fragment_top_banner, container, false)
        // Arguments are read before createUI because it writes bannerTitleText and
        // bannerDescriptionText into the views; a missing key leaves the field null.
        arguments?.let {
            bannerTitleText = it.getString(BANNER_TITLE)
            bannerDescriptionText = it.getString(BANNER_DESCRIPTION)
        }
        createUI()
        // Must follow createUI, which looks up the buttons; called earlier, the safe calls would
        // find null and attach no listeners.
        setListeners()
        return view
    }
}
