/*
 * Looks up the "null.text" entry of a resource bundle for the given locale without returning the
 * found string. A MissingResourceException is turned into a MissingEntryException.
 */
package resources;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

import org.bouncycastle.i18n.MissingEntryException;

public class ResourceLookup extends Resource {

    public final String lookupText(Locale locale) {
        // The default time zone is fetched and discarded; nothing below uses it.
        TimeZone.getDefault();
        try {
            // Keeps the checked catch clause below legal
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            ResourceBundle.getBundle(null, locale).getString("null.text");
        } catch (MissingResourceException e) {
            // The new exception carries the key and locale, so callers can report which entry was
            // missing and for which locale.
            throw new MissingEntryException("Can't find entry null.text in resource file null.", null, "null.text",
                    locale, null);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        throw null;
    }
}
