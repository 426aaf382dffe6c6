/*
 * Strips trailing newline characters from styled text while keeping its spans, and turns blank
 * input into an empty builder.
 */
package ca.com.melvono.celero.utils

import android.text.SpannableStringBuilder
import android.text.Spanned

class TextUtils {

    companion object {
        @JvmStatic
         fun trimSpanned(spannedString: Spanned): SpannableStringBuilder {
            if (spannedString.isBlank() || SpannableStringBuilder(spannedString).isBlank()) {
                return  SpannableStringBuilder("")
            } else {
                var spanBuilder = SpannableStringBuilder(spannedString)
                // The blank check guarantees a non-whitespace character, so the scan stops before
                // index zero, and only '\n' is trimmed. For "ab\n\n", i stops at 1 and delete(2,
                // 4) leaves "ab".
                var i = spanBuilder.length - 1;

                // Skip trailing line breaks
                while (spanBuilder[i] == '\n') {
                    i--
                }

                if (i < spanBuilder.length - 1) {
                    spanBuilder = spanBuilder.delete(i + 1, spanBuilder.length)
                }

                return spanBuilder
            }
        }
    }
}
