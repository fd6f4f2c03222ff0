/*
 * Builds one ConsentRequestHandler when the class loads and publishes it as HANDLER. Eight of its
 * fields are set, each to a newly constructed object, and the numeric constructor arguments are
 * passed as they stand.
 */
package app.consent;

import app.core.WrappedAdapter;
import app.layout.TextAlignParser;
import app.parsing.DataParserUtils;
import app.rewards2.DomainProvider;
import app.support2.UiUtils;
import androidx.compose.foundation.text.input.internal.v_2;
import consent.config.ConfigMapper;

public abstract class Services {

    public static final ConsentRequestHandler HANDLER;

    static {
        ConsentRequestHandler handler;
        WrappedAdapter wrappedAdapter;

        handler = new ConsentRequestHandler();
        wrappedAdapter = new WrappedAdapter(14);
        handler.blobLocation = wrappedAdapter;
        handler.requestContext = new com.lansano.otpublishers.headless.Internal.Helper.c_2();
        handler.domain = new DomainProvider(1);
        handler.languageCode = new DataParserUtils(0);
        handler.countryCode = new v_2(11);
        handler.regionCode = new ConfigMapper(4);
        handler.uiMode = new TextAlignParser(5);
        handler.apiVersion = new UiUtils(8);
        // HANDLER is assigned only after every field has been set, so it never exposes a
        // half-filled handler.
        HANDLER = handler;
    }
}
