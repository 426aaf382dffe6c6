/*
 * Builds Android InputFilter instances that drop disallowed characters from text as it is typed or
 * pasted. Each public factory only sets three switches: whether spaces pass, which extra symbols
 * pass, and whether digits pass. All of them delegate to getInputFilter. The symbol strings are
 * preset lists that callers can pass in as the allowed symbols.
 */
package ca.com.melvono.celero.utils.security;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import textutils.StringUtils2;

public class MobileFilterUtils {

    public static String USERNAME_SYMBOLS = "-_.@";

    public static String SYMBOLS = "ÀÁÂÃÄÅÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖÙÚÛÜÝàáâãäåçèéêëìíîïðñòóôõöùúûüýÿ-";

    public static String PAYEE_SYMBOLS = "\\\"!#$%'()*+,./:;=>?@[]&-";
    //region ==============================    Input Filters    ===============================

    /**
     * Gets the input filter that allows spaces, letters and numbers
     */
    public static InputFilter getInputFilterWithSpaces(){
        return getInputFilter(true, null , true);
    }

    /**
     * Gets the input filter that allows spaces, symbols, and numbers
     */
    public static InputFilter getInputFilterWithSpacesAndSymbols(String symbolsAllowed){
        return getInputFilter(true, symbolsAllowed , true);
    }

    /**
     * Gets the input filter that allows symbols and numbers
     */
    public static InputFilter getInputFilterWithSymbols(String symbolsAllowed){
        return getInputFilter(false, symbolsAllowed , true);
    }


    /**
     * Gets the input filter that allows spaces and letters
     */
    public static InputFilter getInputFilterWithoutNumbersAndSymbols(){
        return getInputFilter(true, null , false);
    }

    /**
     * Gets the input filter that allows letters and numbers only
     */
    public static InputFilter getInputFilterWithoutSpacesAndSymbols(){
        return getInputFilter(false, null , true);
    }



    /**
     * Each character of the inserted range is kept or dropped on its own. If nothing is dropped
     * the filter returns null, which the InputFilter contract treats as accepting the source
     * unchanged.
     */
    private static InputFilter getInputFilter(boolean spacesAllowed, String symbolsAllowed, boolean numbersAllowed){

        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                boolean keepOriginal = true;
                StringBuilder sb = new StringBuilder(end - start);
                for (int i = start; i < end; i++) {
                    char currentCharacter = source.charAt(i);
                    boolean isCharacterAllowed = true;
                    // Space characters are decided only by spacesAllowed, never by the symbol
                    // list.
                    if(Character.isSpaceChar(currentCharacter)){
                        isCharacterAllowed = spacesAllowed;
                    } else {
                        isCharacterAllowed = isSymbolsAllowed(currentCharacter, symbolsAllowed, numbersAllowed);
                    }
                    if (isCharacterAllowed) {
                        sb.append(currentCharacter);
                    } else {
                        keepOriginal = false;
                    }
                }
                if (keepOriginal)
                    return null;
                else {
                    // For styled input, the kept text is wrapped in a SpannableString and spans
                    // from the source are copied onto it.
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(sb);
                        TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                        return sp;
                    } else {
                        return sb;
                    }
                }
            }

            // With numbersAllowed false, only letters pass and symbolsAllowed is ignored.
            // Otherwise letters, digits and any character in a non-empty symbolsAllowed pass. For
            // example, with "-_.@" and spaces off, "jo hn@1!" becomes "john@1".
            private boolean isSymbolsAllowed(char source, String symbolsAllowed, boolean numbersAllowed) {
                boolean allowedSymbol;

                if(!numbersAllowed){
                    return Character.isLetter(source);
                }
                allowedSymbol = Character.isLetterOrDigit(source) || (StringUtils2.isNotEmpty(symbolsAllowed) && symbolsAllowed.contains(String.valueOf(source)));

                return allowedSymbol;
            }
        };
    }
    //endregion

}
